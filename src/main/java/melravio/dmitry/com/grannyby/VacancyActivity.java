/*
 * Shows a vacancy screen whose icons either open other app screens or a contact dialog that can
 * hand a phone number to the dialer. onCreate inflates the layout, binds views into fields,
 * attaches click handlers and then loads every icon image through Glide, and that order matters
 * because the later steps read the fields set by initialize. The phone icon, the call icon and the
 * rel_cv section all lead to the same popupMenu dialog. Several image views only display pictures,
 * because no click listener is attached to them here.
 */
package melravio.dmitry.com.grannyby;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

public class VacancyActivity extends AppCompatActivity {
    /**
     * Some of these views only receive an image in pushPicture and never get a click listener.
     */
    private ImageView ic_mobile,ic_mail,ic_cart,ic_print,ic_android,ic_full,ic_home,ic_call,ic_rules,ic_box,
            ic_profile,ic_notimication,ic_back;
    /**
     * A whole layout section used as one tap target for the contact dialog.
     */
    private ConstraintLayout rel_cv;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflating the layout first lets findViewById in initialize find the views.
        setContentView(R.layout.activity_vacancy);
        initialize();
        clickView();
        pushPicture();
    }
    /**
     * Fills every view field; clickView and pushPicture both depend on it having run first.
     */
    private void initialize(){
        ic_mobile = findViewById(R.id.ic_mobile);
        rel_cv = findViewById(R.id.rel_cv);
        ic_print = findViewById(R.id.ic_print);
        ic_android = findViewById(R.id.ic_android);
        ic_full = findViewById(R.id.ic_full);
        ic_cart = findViewById(R.id.ic_cart);
        ic_mobile = findViewById(R.id.ic_mobile);
        ic_mail = findViewById(R.id.ic_mail);
        ic_home = findViewById(R.id.ic_home);
        ic_call = findViewById(R.id.ic_call);
        ic_rules = findViewById(R.id.ic_rules);
        ic_box = findViewById(R.id.ic_box);
        ic_profile = findViewById(R.id.ic_profile);
        ic_notimication = findViewById(R.id.ic_notimication);
        ic_back = findViewById(R.id.ic_back);
    }
    /**
     * Three different targets share one outcome: ic_mobile, rel_cv and ic_call each just call
     * popupMenu.
     */
    private void clickView(){
        ic_mobile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupMenu();
            }
        });
        rel_cv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupMenu();
            }
        });
        // Home and back both open MainMenuActivity without finishing this activity, so returning
        // leaves this screen in the stack.
        ic_home.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(VacancyActivity.this,MainMenuActivity.class);
                startActivity(intent);
            }
        });
        ic_rules.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(VacancyActivity.this,RulesActivity.class);
                startActivity(intent);
            }
        });
        ic_box.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(VacancyActivity.this,PinkBoxOnMapActivity.class);
                startActivity(intent);
            }
        });
        ic_call.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupMenu();
            }
        });
        ic_profile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(VacancyActivity.this,ProfileActivity.class);
                startActivity(intent);
            }
        });
        ic_notimication.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(VacancyActivity.this,NotificationActivity.class);
                startActivity(intent);
            }
        });
        ic_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(VacancyActivity.this,MainMenuActivity.class);
                startActivity(intent);
            }
        });
    }
    /**
     * Loads each icon drawable with Glide bound to this activity, so pending loads end with its
     * lifecycle.
     */
    private void pushPicture(){
        // ic_mail, ic_cart, ic_print, ic_android and ic_full are only decorated here and have no
        // tap behaviour in this class.
        Glide.with(this)
                .load(R.drawable.mail)
                .into(ic_mail);
        Glide.with(this)
                .load(R.drawable.mobile)
                .into(ic_mobile);
        Glide.with(this)
                .load(R.drawable.carts)
                .into(ic_cart);
        Glide.with(this)
                .load(R.drawable.print)
                .into(ic_print);
        Glide.with(this)
                .load(R.drawable.android)
                .into(ic_android);
        Glide.with(this)
                .load(R.drawable.full_st)
                .into(ic_full);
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
    }

    /**
     * A new non-cancelable dialog is built on every tap, so it can only be closed with one of its
     * two buttons.
     */
    private void popupMenu(){
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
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
                                // The number is read from string resources when the button is
                                // pressed.
                                String phoneNumber = getString(R.string.my_number);
                                // Uri.fromParts builds a tel URI for ACTION_DIAL, which shows the
                                // number in the dialer but leaves placing the call to the user.
                                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.fromParts(
                                        "tel", phoneNumber, null));
                                startActivity(intent);
                            }
                        });
        AlertDialog alert = builder.create();
        alert.show();
    }
}
