/*
 * Shows a shipping-method screen with four picture buttons, each revealing one of four matching
 * panels, plus a bar of icons that open other screens or a contact dialog. onCreate inflates the
 * layout, binds every view into fields, attaches the click handlers, and then has Glide load the
 * icon drawables. All methods share those view fields, so binding must happen before any handler
 * or image load uses them. The contact dialog offers to close itself or to open the phone dialer
 * with a number taken from string resources.
 */
package melravio.dmitry.com.grannyby;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;

public class ShippingMethodActivity extends AppCompatActivity {
    /**
     * The four panels that switch with the picture buttons; after any picture tap exactly one of
     * them is VISIBLE and the other three are GONE.
     */
    private RelativeLayout rel_five,rel_six,rel_seven,rel_eight;
    /**
     * Image views used both as tap targets and as Glide targets; each is filled once by initialize
     * and read by clickView and pushPicture.
     */
    private ImageView ic_pic_one,ic_pic_two,ic_pic_three,ic_pic_four,ic_back,ic_notimication,ic_home,ic_rules,ic_box
            ,ic_call,ic_profile;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be inflated first, because findViewById in initialize returns views only
        // from the content view already set.
        setContentView(R.layout.activity_shipping_method);
        // Binding has to come before clickView and pushPicture, since both dereference the fields
        // and would fail on null otherwise.
        initialize();
        clickView();
        pushPicture();
    }
    /**
     * The lint suppression only silences a static warning about view ids and has no effect at run
     * time.
     */
    @SuppressLint("CutPasteId")
    private void initialize(){
        rel_five = findViewById(R.id.rel_five);
        rel_six = findViewById(R.id.rel_six);
        rel_seven  = findViewById(R.id.rel_seven);
        rel_eight = findViewById(R.id.rel_eight);
        ic_pic_one = findViewById(R.id.ic_pic_one);
        ic_pic_two = findViewById(R.id.ic_pic_two);
        ic_pic_three = findViewById(R.id.ic_pic_three);
        ic_pic_four = findViewById(R.id.ic_pic_four);
        ic_back = findViewById(R.id.ic_back);
        ic_notimication = findViewById(R.id.ic_notimication);
        ic_home = findViewById(R.id.ic_home);
        ic_rules = findViewById(R.id.ic_rules);
        ic_box = findViewById(R.id.ic_box);
        ic_call = findViewById(R.id.ic_call);
        ic_profile = findViewById(R.id.ic_profile);
    }
    /**
     * Wires every tap target; nothing in this method changes the views until a user actually taps.
     */
    private void clickView(){
        ic_pic_one.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each picture handler sets all four panels explicitly rather than tracking the
                // previous one, so any tap order ends in a single visible panel; tapping the third
                // picture, for example, leaves only rel_seven shown.
                rel_six.setVisibility(View.GONE);
                rel_seven.setVisibility(View.GONE);
                rel_eight.setVisibility(View.GONE);
                rel_five.setVisibility(View.VISIBLE);
            }
        });
        ic_pic_two.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rel_five.setVisibility(View.GONE);
                rel_six.setVisibility(View.VISIBLE);
                rel_seven.setVisibility(View.GONE);
                rel_eight.setVisibility(View.GONE);
            }
        });
        ic_pic_three.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rel_five.setVisibility(View.GONE);
                rel_six.setVisibility(View.GONE);
                rel_seven.setVisibility(View.VISIBLE);
                rel_eight.setVisibility(View.GONE);
            }
        });
        ic_pic_four.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rel_five.setVisibility(View.GONE);
                rel_six.setVisibility(View.GONE);
                rel_seven.setVisibility(View.GONE);
                rel_eight.setVisibility(View.VISIBLE);
            }
        });
        // Back and home both start MainMenuActivity; neither calls finish, so this screen stays on
        // the back stack underneath the new one.
        ic_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ShippingMethodActivity.this,MainMenuActivity.class);
                startActivity(intent);
            }
        });
        ic_notimication.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ShippingMethodActivity.this,NotificationActivity.class);
                startActivity(intent);
            }
        });
        ic_home.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ShippingMethodActivity.this,MainMenuActivity.class);
                startActivity(intent);
            }
        });
        ic_rules.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ShippingMethodActivity.this,RulesActivity.class);
                startActivity(intent);
            }
        });
        ic_box.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ShippingMethodActivity.this,PinkBoxOnMapActivity.class);
                startActivity(intent);
            }
        });
        // The call icon does not dial directly; it opens the confirmation dialog built in
        // popupMenu.
        ic_call.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupMenu();
            }
        });
        ic_profile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ShippingMethodActivity.this,ProfileActivity.class);
                startActivity(intent);
            }
        });
    }
    /**
     * Each Glide.with(this) request is tied to this activity's lifecycle, so loads still pending
     * stop when the activity is destroyed.
     */
    private void pushPicture(){
        Glide.with(this)
                .load(R.drawable.home)
                .into(ic_home);
        Glide.with(this)
                .load(R.drawable.call)
                .into(ic_call);
        Glide.with(this)
                .load(R.drawable.rules)
                .into(ic_rules);
        Glide.with(this)
                .load(R.drawable.box_pink)
                .into(ic_box);
        Glide.with(this)
                .load(R.drawable.profile)
                .into(ic_profile);
        Glide.with(this)
                .load(R.drawable.back)
                .into(ic_back);
        Glide.with(this)
                .load(R.drawable.notification)
                .into(ic_notimication);
        // The four picture buttons get their images here; which panel each one reveals is decided
        // only in clickView.
        Glide.with(this)
                .load(R.drawable.mouse)
                .into(ic_pic_one);
        Glide.with(this)
                .load(R.drawable.dog)
                .into(ic_pic_two);
        Glide.with(this)
                .load(R.drawable.cow)
                .into(ic_pic_three);
        Glide.with(this)
                .load(R.drawable.shark)
                .into(ic_pic_four);
    }
    /**
     * Builds a new dialog on every call, so repeated taps each create a fresh instance.
     */
    private void popupMenu(){
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // Turning cancelling off means the back key and taps outside cannot close the dialog; only
        // its two buttons do.
        builder.setTitle(getString(R.string.contact_granny))
                .setMessage(getString(R.string.you_contact_with))
                .setIcon(R.drawable.logo)
                .setCancelable(false)
                .setPositiveButton(getString(R.string.cancel),
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                dialog.cancel();
                            }
                        })
                .setNegativeButton(getString(R.string.call),
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                // The number comes from string resources, so changing it needs no
                                // code change.
                                String phoneNumber = getString(R.string.my_number);
                                // ACTION_DIAL with a tel URI opens the dialer with the number
                                // filled in; the user still has to start the call.
                                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.fromParts(
                                        "tel", phoneNumber, null));
                                startActivity(intent);
                            }
                        });
        AlertDialog alert = builder.create();
        alert.show();
    }
}
