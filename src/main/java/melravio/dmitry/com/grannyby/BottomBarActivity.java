/*
 * Gives each screen that extends it the same bottom navigation bar. bottomBar finds the seven icon
 * views in the subclass's layout, hands six of them to startOnClick with their target screens and
 * routes the call icon to popupMenu. Subclasses also use startOnClick for their own buttons, so
 * each such click starts the target activity from this one. popupMenu builds a dialog that cannot
 * be cancelled, and its call button opens the phone dialer with the number from resources.
 */
package melravio.dmitry.com.grannyby;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * The shared bottom bar of the main menu, profile and rules screens, wired as on every other
 * screen: home, call (the "contact Granny" dialog), rules, boxes map, profile, notifications, back.
 */
abstract class BottomBarActivity extends AppCompatActivity {

    // Call after setContentView: looks the bar up, sets its clicks and loads its icons.
    protected void bottomBar() {
        // Every lookup needs these ids in the subclass's layout; a missing id gives null, and the
        // setOnClickListener in startOnClick then throws.
        ImageView ic_home = findViewById(R.id.ic_home);
        ImageView ic_call = findViewById(R.id.ic_call);
        ImageView ic_rules = findViewById(R.id.ic_rules);
        ImageView ic_box = findViewById(R.id.ic_box);
        ImageView ic_profile = findViewById(R.id.ic_profile);
        ImageView ic_notimication = findViewById(R.id.ic_notimication);
        ImageView ic_back = findViewById(R.id.ic_back);

        startOnClick(ic_home, MainMenuActivity.class);
        startOnClick(ic_rules, RulesActivity.class);
        startOnClick(ic_box, PinkBoxOnMapActivity.class);
        startOnClick(ic_profile, ProfileActivity.class);
        startOnClick(ic_notimication, NotificationActivity.class);
        // Back does not finish this screen; like home, it starts MainMenuActivity.
        startOnClick(ic_back, MainMenuActivity.class);
        ic_call.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupMenu();
            }
        });

        // Glide sets each icon image from its drawable asynchronously, with the requests tied to
        // this activity's lifecycle.
        Glide.with(this).load(R.drawable.home).into(ic_home);
        Glide.with(this).load(R.drawable.call).into(ic_call);
        Glide.with(this).load(R.drawable.rules).into(ic_rules);
        Glide.with(this).load(R.drawable.box_pink).into(ic_box);
        Glide.with(this).load(R.drawable.profile).into(ic_profile);
        Glide.with(this).load(R.drawable.back).into(ic_back);
        Glide.with(this).load(R.drawable.notification).into(ic_notimication);
    }

    protected void startOnClick(View view, final Class<?> screen) {
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // screen is captured when the listener is made, so each view keeps its own target;
                // a new Intent is built on every tap, even when the target is the current screen's
                // own class.
                Intent intent = new Intent(BottomBarActivity.this, screen);
                startActivity(intent);
            }
        });
    }

    private void popupMenu() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // setCancelable(false) leaves the two buttons as the only way to close the dialog. The
        // positive button carries the cancel label and the negative one the call label, which is
        // why dialing means pressing BUTTON_NEGATIVE.
        builder.setTitle(R.string.contact_granny)
                .setMessage(R.string.you_contact_with)
                .setIcon(R.drawable.logo)
                .setCancelable(false)
                .setPositiveButton(R.string.cancel, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                    }
                })
                .setNegativeButton(R.string.call, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        String number = getString(R.string.my_number);
                        // ACTION_DIAL only opens the dialer with the number filled in and needs no
                        // call permission; Uri.fromParts puts the number in the scheme-specific
                        // part of a tel URI.
                        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", number, null));
                        startActivity(intent);
                    }
                });
        builder.create().show();
    }
}
