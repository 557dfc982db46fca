/*
 * Builds the admin hub: a shared icon bar; shortcuts to payment codes, the box screen and a
 * box-location changer; a form that writes an app-wide notification to Firebase; and a cost
 * calculator. onCreate runs initialize, which also takes the database root reference, and then
 * runs clickView and pushPicture, which depend on those fields being bound. The notification form
 * is sent only after a long press on rel_one and a confirmation dialog. The calculator runs on a
 * button tap and reports bad input with a toast. The back key opens MainMenuActivity instead of
 * closing this screen.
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
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

public class AdminMenuActivity extends AppCompatActivity {

    private ImageView ic_home, ic_call, ic_rules, ic_box, ic_profile, ic_notimication, ic_back;
    private RelativeLayout rel_one;
    //Create new notification for app;
    private EditText et_title_name, et_news_descrip;
    private Switch sw_noti;
    private ImageView ic_scan, ic_new_order, ic_new_order_four;
    /**
     * Root of the Firebase Realtime Database. pushNewNotiInfo writes under its notifications
     * child.
     */
    private DatabaseReference mDatabaseReference;


    //Calculate plastic for order
    private EditText et_price, et_time, et_metres;
    /**
     * Receives the calculated total as text from calculatePlastic.
     */
    private TextView txt_final;
    private Button btn_calculate;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_admin_menu);

        initialize();
        clickView();
        pushPicture();
    }

    private void initialize() {
        // The reference is taken before any listener can fire, because pushNewNotiInfo uses it
        // without a null check.
        mDatabaseReference = FirebaseDatabase.getInstance().getReference();

        sw_noti = findViewById(R.id.sw_noti);
        rel_one = findViewById(R.id.rel_one);
        ic_home = findViewById(R.id.ic_home);
        ic_call = findViewById(R.id.ic_call);
        ic_rules = findViewById(R.id.ic_rules);
        ic_box = findViewById(R.id.ic_box);
        ic_profile = findViewById(R.id.ic_profile);
        ic_notimication = findViewById(R.id.ic_notimication);
        ic_back = findViewById(R.id.ic_back);
        et_title_name = findViewById(R.id.et_title_name);
        et_news_descrip = findViewById(R.id.et_news_descrip);
        ic_scan = findViewById(R.id.ic_scan);
        ic_new_order = findViewById(R.id.ic_new_order);
        ic_new_order_four = findViewById(R.id.ic_new_order_four);
        et_price = findViewById(R.id.et_price);
        et_time = findViewById(R.id.et_time);
        et_metres = findViewById(R.id.et_metres);
        txt_final = findViewById(R.id.txt_final);
        btn_calculate = findViewById(R.id.btn_calculate);
    }

    private void clickView() {
        ic_home.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(AdminMenuActivity.this, MainMenuActivity.class);
                startActivity(intent);
            }
        });
        ic_rules.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(AdminMenuActivity.this, RulesActivity.class);
                startActivity(intent);
            }
        });
        ic_box.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(AdminMenuActivity.this, PinkBoxOnMapActivity.class);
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
                Intent intent = new Intent(AdminMenuActivity.this, ProfileActivity.class);
                startActivity(intent);
            }
        });
        ic_notimication.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(AdminMenuActivity.this, NotificationActivity.class);
                startActivity(intent);
            }
        });
        // The back icon, like the back key, goes to a new MainMenuActivity instance.
        ic_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(AdminMenuActivity.this, MainMenuActivity.class);
                startActivity(intent);
            }
        });
        //Create New Notification
        rel_one.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Nothing is written here directly; the confirmation dialog decides whether
                // pushNewNotiInfo runs.
                areYouReally();
                // Returning false leaves the long press unconsumed, so it is not reported as
                // handled and the view gives no long-press haptic feedback.
                return false;
            }
        });
        ic_scan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(AdminMenuActivity.this, PaymentCodesActivity.class);
                startActivity(intent);
            }
        });
        ic_new_order.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(AdminMenuActivity.this, AdminBoxActivity.class);
                startActivity(intent);
            }
        });
        // This icon goes through boxWarning before ChangeBoxLocation opens, unlike ic_new_order,
        // which opens AdminBoxActivity at once.
        ic_new_order_four.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boxWarning();
            }
        });
        btn_calculate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                calculatePlastic();
            }
        });
    }

    private void pushPicture() {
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
     * This dialog cannot be dismissed by the back key or an outside tap. The cancel label sits on
     * the positive button, and the dialing button uses ACTION_DIAL, which opens the dialer with
     * the number prefilled without placing the call.
     */
    private void popupMenu() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.contact_granny)
                .setMessage(R.string.you_contact_with)
                .setIcon(R.drawable.logo)
                .setCancelable(false)
                .setPositiveButton(R.string.cancel,
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                dialog.cancel();
                            }
                        })
                .setNegativeButton(R.string.call,
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                String phoneNumber = getString(R.string.my_number);
                                Intent callIntent = new Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", phoneNumber, null));
                                startActivity(callIntent);
                            }
                        });
        AlertDialog alert = builder.create();
        alert.show();
    }

    /**
     * The confirming action sits on the negative button under the skippy label, and cancel only
     * dismisses. setCancelable(false) forces a choice between the two buttons.
     */
    private void areYouReally() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getString(R.string.confirm_admin))
                .setMessage(getString(R.string.if_you))
                .setIcon(R.drawable.logo)
                .setCancelable(false)
                .setPositiveButton(R.string.cancel,
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                dialog.cancel();
                            }
                        })
                .setNegativeButton(getString(R.string.skippy),
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                pushNewNotiInfo();
                            }
                        });
        AlertDialog alert = builder.create();
        alert.show();
    }

    private void pushNewNotiInfo() {
        // Both fields are trimmed, so whitespace-only input counts as empty and is rejected with a
        // toast. Nothing is written in that case.
        String title = et_title_name.getText().toString().trim();
        String description = et_news_descrip.getText().toString().trim();
        if (title.equals("") || description.equals("")) {
            Toast.makeText(this, getString(R.string.text_input_empty), Toast.LENGTH_SHORT).show();
        } else {
            // The switch only chooses the call flag, enable or disable. Description and title are
            // written the same way in both branches.
            if (sw_noti.isChecked()) {
                // These are three separate setValue calls rather than one update, so a listener on
                // notifications can see call change before the text does. The returned tasks are
                // not observed, so this method does not learn whether the writes succeeded.
                mDatabaseReference.child("notifications").child("call").setValue("enable");
                mDatabaseReference.child("notifications").child("description").setValue(description);
                mDatabaseReference.child("notifications").child("title").setValue(title);
            } else {
                mDatabaseReference.child("notifications").child("call").setValue("disable");
                mDatabaseReference.child("notifications").child("description").setValue(description);
                mDatabaseReference.child("notifications").child("title").setValue(title);
            }
        }
    }

    /**
     * Confirmation step before ChangeBoxLocation. The skip-labelled negative button opens it, and
     * cancel only dismisses.
     */
    private void boxWarning() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getString(R.string.attention))
                .setMessage(getString(R.string.your_refresh_box_location))
                .setIcon(R.drawable.logo)
                .setCancelable(false)
                .setPositiveButton(R.string.cancel,
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                dialog.cancel();
                            }
                        })
                .setNegativeButton(getString(R.string.skip),
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                Intent intent = new Intent(AdminMenuActivity.this, ChangeBoxLocation.class);
                                startActivity(intent);
                            }
                        });
        AlertDialog alert = builder.create();
        alert.show();
    }

    /**
     * super.onBackPressed is not called, so this activity stays on the back stack beneath the new
     * MainMenuActivity instance.
     */
    @Override
    public void onBackPressed() {
        Intent intent = new Intent(AdminMenuActivity.this, MainMenuActivity.class);
        startActivity(intent);
    }

    /**
     * Suppresses the lint warning about passing concatenated text to setText.
     */
    @SuppressLint("SetTextI18n")
    private void calculatePlastic() {
        String price = et_price.getText().toString().trim();
        String time = et_time.getText().toString().trim();
        String metres = et_metres.getText().toString().trim();

        // An empty or non-numeric field makes parseDouble throw NumberFormatException, which is
        // caught below with a toast, and txt_final is left unchanged. Strings such as NaN or
        // Infinity do parse and pass through the formula.
        try {
            double p = Double.parseDouble(price);
            double t = Double.parseDouble(time);
            double m = Double.parseDouble(metres);

            // Worked example: price 630, metres 2 and time 10 give second = 630*2/315 = 4 and t =
            // 10*0.15 = 1.5, so result is 5.5, shown as 5.5$. No rounding is applied, so price 1
            // and metres 1 show a long decimal fraction.
            double second = p * m / 315;
            t *= 0.15;
            double result = second + t;

            // Double's default string form is used as is, so results of ten million or more appear
            // in exponent form, for example 1.0E7$.
            txt_final.setText(result + "$");
        } catch (NumberFormatException e) {
            // empty or non-numeric input
            Toast.makeText(this, getString(R.string.text_input_empty), Toast.LENGTH_SHORT).show();
        }
    }
}
