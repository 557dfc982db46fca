/*
 * Shows a scrollable list of images, each loaded from a drawable named by an amount, and lets the
 * user enlarge one: a tap hides the list and loads the same drawable into one large view, and a
 * tap on that view brings the list back. onCreate runs the setup in a fixed order: bind views,
 * wire navigation, load images, wire image taps. The only state shared between the methods is the
 * opposite visibility of scroll_one and ic_scanny. Navigation icons start other activities, the
 * call icon opens a confirmation dialog that fills in the phone dialer, and the back key opens the
 * admin menu.
 */
package melravio.dmitry.com.grannyby;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;

import com.bumptech.glide.Glide;

/**
 * Nothing is written to the Bundle by this class, so the list-or-single-image choice lives only in
 * the visibility of scroll_one and ic_scanny at any moment.
 */
public class PaymentCodesActivity extends AppCompatActivity {

    /**
     * Navigation icons wired in clickView: each one starts another activity, except ic_call, which
     * opens the contact dialog from popupMenu instead.
     */
    private ImageView ic_home;
    private ImageView ic_call;
    private ImageView ic_rules;
    private ImageView ic_box;
    private ImageView ic_profile;
    private ImageView ic_notimication;
    /**
     * Leads to AdminMenuActivity, the same target as onBackPressed, so the on-screen back icon and
     * the system back key go to the same place.
     */
    private ImageView ic_back;
    /**
     * Container of all the amount images; kept in the opposite visibility state to ic_scanny by
     * disableMain and by ic_scanny's own listener.
     */
    private ScrollView scroll_one;
    /**
     * Large single view for the tapped amount; pushPicture loads nothing into it, so its content
     * comes only from the clickImage listeners, and it is hidden again by tapping it.
     */
    private ImageView ic_scanny;
    /**
     * Each ic_dolN view pairs with drawable aN_dollars in both pushPicture and clickImage. Adding
     * an amount therefore takes four matching edits: a field here, a findViewById in initialize, a
     * load in pushPicture and a listener in clickImage, with the same drawable used in the last
     * two.
     */
    private ImageView ic_dol1;
    private ImageView ic_dol2;
    private ImageView ic_dol3;
    private ImageView ic_dol4;
    private ImageView ic_dol5;
    private ImageView ic_dol6;
    private ImageView ic_dol7;
    private ImageView ic_dol8;
    private ImageView ic_dol9;
    private ImageView ic_dol10;
    private ImageView ic_dol11;
    private ImageView ic_dol12;
    private ImageView ic_dol13;
    private ImageView ic_dol14;
    private ImageView ic_dol15;
    /**
     * Sits between ic_dol15 and ic_dol20 and is matched to a175_dollars; initialize, pushPicture
     * and clickImage all keep it in this same position, as they do for ic_dol225 and ic_dol275.
     */
    private ImageView ic_dol175;
    private ImageView ic_dol20;
    private ImageView ic_dol225;
    private ImageView ic_dol25;
    private ImageView ic_dol275;
    private ImageView ic_dol30;
    private ImageView ic_dol35;
    private ImageView ic_dol40;
    private ImageView ic_dol45;
    private ImageView ic_dol50;
    private ImageView ic_dol55;
    private ImageView ic_dol60;
    private ImageView ic_dol70;
    private ImageView ic_dol80;
    private ImageView ic_dol90;
    private ImageView ic_dol100;
    private ImageView ic_dol120;
    private ImageView ic_dol130;
    private ImageView ic_dol150;
    private ImageView ic_dol200;
    private ImageView ic_dol250;
    private ImageView ic_dol300;
    private ImageView ic_dol350;
    private ImageView ic_dol400;
    private ImageView ic_dol450;
    private ImageView ic_dol500;
    private ImageView ic_dol600;
    private ImageView ic_dol700;
    private ImageView ic_dol800;
    private ImageView ic_dol900;
    private ImageView ic_dol1000;
    private ImageView ic_dol2000;
    private ImageView ic_dol5000;
    private ImageView ic_dol10000;


    /**
     * setContentView has to run before initialize because the lookups search that layout.
     * initialize has to run before the other three calls because each of them dereferences the
     * fields it fills, so a view that was not found fails there and not during lookup.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Android requires the superclass onCreate to be called first; leaving it out makes the
        // framework throw when the activity starts.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment_codes);

        initialize();
        clickView();
        pushPicture();
        // clickImage only attaches listeners and loads nothing until a tap, so it could run before
        // or after pushPicture; both depend only on initialize having run.
        clickImage();
    }

    /**
     * Binds each field to the view with the same id in activity_payment_codes. findViewById
     * returns null for an id that is not in that layout, and such a null surfaces later as a
     * NullPointerException in clickView, pushPicture or clickImage.
     */
    private void initialize() {
        ic_home = findViewById(R.id.ic_home);
        ic_call = findViewById(R.id.ic_call);
        ic_rules = findViewById(R.id.ic_rules);
        ic_box = findViewById(R.id.ic_box);
        ic_profile = findViewById(R.id.ic_profile);
        ic_notimication = findViewById(R.id.ic_notimication);
        ic_back = findViewById(R.id.ic_back);
        scroll_one = findViewById(R.id.scroll_one);
        ic_scanny = findViewById(R.id.ic_scanny);
        // The ic_dol lookups follow the field declaration order, which makes a missing or
        // mismatched id easy to spot when an amount is added or removed.
        ic_dol1 = findViewById(R.id.ic_dol1);
        ic_dol2 = findViewById(R.id.ic_dol2);
        ic_dol3 = findViewById(R.id.ic_dol3);
        ic_dol4 = findViewById(R.id.ic_dol4);
        ic_dol5 = findViewById(R.id.ic_dol5);
        ic_dol6 = findViewById(R.id.ic_dol6);
        ic_dol7 = findViewById(R.id.ic_dol7);
        ic_dol8 = findViewById(R.id.ic_dol8);
        ic_dol9 = findViewById(R.id.ic_dol9);
        ic_dol10 = findViewById(R.id.ic_dol10);
        ic_dol11 = findViewById(R.id.ic_dol11);
        ic_dol12 = findViewById(R.id.ic_dol12);
        ic_dol13 = findViewById(R.id.ic_dol13);
        ic_dol14 = findViewById(R.id.ic_dol14);
        ic_dol15 = findViewById(R.id.ic_dol15);
        ic_dol175 = findViewById(R.id.ic_dol175);
        ic_dol20 = findViewById(R.id.ic_dol20);
        ic_dol225 = findViewById(R.id.ic_dol225);
        ic_dol25 = findViewById(R.id.ic_dol25);
        ic_dol275 = findViewById(R.id.ic_dol275);
        ic_dol30 = findViewById(R.id.ic_dol30);
        ic_dol35 = findViewById(R.id.ic_dol35);
        ic_dol40 = findViewById(R.id.ic_dol40);
        ic_dol45 = findViewById(R.id.ic_dol45);
        ic_dol50 = findViewById(R.id.ic_dol50);
        ic_dol55 = findViewById(R.id.ic_dol55);
        ic_dol60 = findViewById(R.id.ic_dol60);
        ic_dol70 = findViewById(R.id.ic_dol70);
        ic_dol80 = findViewById(R.id.ic_dol80);
        ic_dol90 = findViewById(R.id.ic_dol90);
        ic_dol100 = findViewById(R.id.ic_dol100);
        ic_dol120 = findViewById(R.id.ic_dol120);
        ic_dol130 = findViewById(R.id.ic_dol130);
        ic_dol150 = findViewById(R.id.ic_dol150);
        ic_dol200 = findViewById(R.id.ic_dol200);
        ic_dol250 = findViewById(R.id.ic_dol250);
        ic_dol300 = findViewById(R.id.ic_dol300);
        ic_dol350 = findViewById(R.id.ic_dol350);
        ic_dol400 = findViewById(R.id.ic_dol400);
        ic_dol450 = findViewById(R.id.ic_dol450);
        ic_dol500 = findViewById(R.id.ic_dol500);
        ic_dol600 = findViewById(R.id.ic_dol600);
        ic_dol700 = findViewById(R.id.ic_dol700);
        ic_dol800 = findViewById(R.id.ic_dol800);
        ic_dol900 = findViewById(R.id.ic_dol900);
        ic_dol1000 = findViewById(R.id.ic_dol1000);
        ic_dol2000 = findViewById(R.id.ic_dol2000);
        ic_dol5000 = findViewById(R.id.ic_dol5000);
        ic_dol10000 = findViewById(R.id.ic_dol10000);

    }

    /**
     * Attaches one listener to each navigation view and the toggle listener to ic_scanny. Each
     * target is started with startActivity, and this activity is never finished here, so it stays
     * behind the started screen.
     */
    private void clickView() {

        // Explicit intents name the target class directly, so they resolve inside this app without
        // any intent filter.
        ic_home.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(PaymentCodesActivity.this, MainMenuActivity.class);
                startActivity(intent);
            }
        });

        ic_rules.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(PaymentCodesActivity.this, RulesActivity.class);
                startActivity(intent);
            }
        });

        ic_box.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(PaymentCodesActivity.this, PinkBoxOnMapActivity.class);
                startActivity(intent);
            }
        });

        // Unlike the other icons, this one starts no activity; it only shows the dialog built in
        // popupMenu, and the dialer opens only if the user picks the call button there.
        ic_call.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupMenu();
            }
        });

        ic_profile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(PaymentCodesActivity.this, ProfileActivity.class);
                startActivity(intent);
            }
        });

        ic_notimication.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(PaymentCodesActivity.this, NotificationActivity.class);
                startActivity(intent);
            }
        });
        ic_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(PaymentCodesActivity.this, AdminMenuActivity.class);
                startActivity(intent);
            }
        });

        // Reverses disableMain: tapping the enlarged image hides it and shows the list again. The
        // drawable stays in ic_scanny while it is hidden, and the next amount tap replaces it.
        ic_scanny.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // GONE, unlike INVISIBLE, takes no layout space, so the scroll view can use the
                // whole area once it is visible again.
                ic_scanny.setVisibility(View.GONE);
                scroll_one.setVisibility(View.VISIBLE);
            }
        });

    }

    /**
     * Loads each navigation icon and each amount drawable into its view through Glide. Glide
     * decodes the resource off the main thread, scales it to the target view, and ties the request
     * to this activity's lifecycle, so loads still pending when the activity is destroyed are
     * cancelled rather than delivered to dead views.
     */
    private void pushPicture() {
        // Here this is the activity itself, because the call is not inside an anonymous class,
        // unlike the loads in clickImage.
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
        // Amount images start here. Each drawable must match the one loaded in the view's
        // clickImage listener, or the enlarged image will differ from the one the user tapped.
        Glide.with(this)
                .load(R.drawable.a1_dollars)
                .into(ic_dol1);
        Glide.with(this)
                .load(R.drawable.a2_dollars)
                .into(ic_dol2);
        Glide.with(this)
                .load(R.drawable.a3_dollars)
                .into(ic_dol3);
        Glide.with(this)
                .load(R.drawable.a4_dollars)
                .into(ic_dol4);
        Glide.with(this)
                .load(R.drawable.a5_dollars)
                .into(ic_dol5);
        Glide.with(this)
                .load(R.drawable.a6_dollars)
                .into(ic_dol6);
        Glide.with(this)
                .load(R.drawable.a7_dollars)
                .into(ic_dol7);
        Glide.with(this)
                .load(R.drawable.a8_dollars)
                .into(ic_dol8);
        Glide.with(this)
                .load(R.drawable.a9_dollars)
                .into(ic_dol9);
        Glide.with(this)
                .load(R.drawable.a10_dollars)
                .into(ic_dol10);
        Glide.with(this)
                .load(R.drawable.a11_dollars)
                .into(ic_dol11);
        Glide.with(this)
                .load(R.drawable.a12_dollars)
                .into(ic_dol12);
        Glide.with(this)
                .load(R.drawable.a13_dollars)
                .into(ic_dol13);
        Glide.with(this)
                .load(R.drawable.a14_dollars)
                .into(ic_dol14);
        Glide.with(this)
                .load(R.drawable.a15_dollars)
                .into(ic_dol15);
        Glide.with(this)
                .load(R.drawable.a175_dollars)
                .into(ic_dol175);
        Glide.with(this)
                .load(R.drawable.a20_dollars)
                .into(ic_dol20);
        Glide.with(this)
                .load(R.drawable.a225_dollars)
                .into(ic_dol225);
        Glide.with(this)
                .load(R.drawable.a25_dollars)
                .into(ic_dol25);
        Glide.with(this)
                .load(R.drawable.a275_dollars)
                .into(ic_dol275);
        Glide.with(this)
                .load(R.drawable.a30_dollars)
                .into(ic_dol30);
        Glide.with(this)
                .load(R.drawable.a35_dollars)
                .into(ic_dol35);
        Glide.with(this)
                .load(R.drawable.a40_dollars)
                .into(ic_dol40);
        Glide.with(this)
                .load(R.drawable.a45_dollars)
                .into(ic_dol45);
        Glide.with(this)
                .load(R.drawable.a50_dollars)
                .into(ic_dol50);
        Glide.with(this)
                .load(R.drawable.a55_dollars)
                .into(ic_dol55);
        Glide.with(this)
                .load(R.drawable.a60_dollars)
                .into(ic_dol60);
        Glide.with(this)
                .load(R.drawable.a70_dollars)
                .into(ic_dol70);
        Glide.with(this)
                .load(R.drawable.a80_dollars)
                .into(ic_dol80);
        Glide.with(this)
                .load(R.drawable.a90_dollars)
                .into(ic_dol90);
        Glide.with(this)
                .load(R.drawable.a100_dollars)
                .into(ic_dol100);
        Glide.with(this)
                .load(R.drawable.a120_dollars)
                .into(ic_dol120);
        Glide.with(this)
                .load(R.drawable.a130_dollars)
                .into(ic_dol130);
        Glide.with(this)
                .load(R.drawable.a150_dollars)
                .into(ic_dol150);
        Glide.with(this)
                .load(R.drawable.a200_dollars)
                .into(ic_dol200);
        Glide.with(this)
                .load(R.drawable.a250_dollars)
                .into(ic_dol250);
        Glide.with(this)
                .load(R.drawable.a300_dollars)
                .into(ic_dol300);
        Glide.with(this)
                .load(R.drawable.a350_dollars)
                .into(ic_dol350);
        Glide.with(this)
                .load(R.drawable.a400_dollars)
                .into(ic_dol400);
        Glide.with(this)
                .load(R.drawable.a450_dollars)
                .into(ic_dol450);
        Glide.with(this)
                .load(R.drawable.a500_dollars)
                .into(ic_dol500);
        Glide.with(this)
                .load(R.drawable.a600_dollars)
                .into(ic_dol600);
        Glide.with(this)
                .load(R.drawable.a700_dollars)
                .into(ic_dol700);
        Glide.with(this)
                .load(R.drawable.a800_dollars)
                .into(ic_dol800);
        Glide.with(this)
                .load(R.drawable.a900_dollars)
                .into(ic_dol900);
        Glide.with(this)
                .load(R.drawable.a1000_dollars)
                .into(ic_dol1000);
        Glide.with(this)
                .load(R.drawable.a2000_dollars)
                .into(ic_dol2000);
        Glide.with(this)
                .load(R.drawable.a5000_dollars)
                .into(ic_dol5000);
        // Last amount in the list. An amount added after it needs a line here as well, or its view
        // shows only what the layout gives it, while its tap in clickImage still enlarges the
        // image.
        Glide.with(this)
                .load(R.drawable.a10000_dollars)
                .into(ic_dol10000);


    }

    /**
     * Builds a modal dialog that asks the user to confirm before the dialer opens.
     * setCancelable(false) blocks both the back key and outside taps from dismissing it, so the
     * dialog closes only through one of its two buttons.
     */
    private void popupMenu() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.contact_granny)
                .setMessage(R.string.you_contact_with)
                .setIcon(R.drawable.logo)
                .setCancelable(false)
                .setPositiveButton(R.string.cancel,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int id) {
                                // cancel dismisses the dialog, and it would also fire an
                                // OnCancelListener if one were set; none is set on this builder.
                                dialog.cancel();
                            }
                        })
                .setNegativeButton(R.string.call,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int id) {
                                // The number is read from a string resource, so it can change
                                // through resources alone without touching this listener.
                                String number = getString(R.string.my_number);
                                // ACTION_DIAL opens the dialer with the number filled in but does
                                // not place the call, so no call permission is needed.
                                // Uri.fromParts encodes the number as the scheme-specific part, so
                                // characters such as '#' survive as part of the number.
                                Intent callIntent = new Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", number, null));
                                startActivity(callIntent);

                            }
                        });
        // create builds the dialog from the chain above, and show attaches it to this activity's
        // window. A new dialog is built on every tap of ic_call, so no dialog state carries over
        // between taps.
        AlertDialog alert = builder.create();
        alert.show();
    }

    /**
     * Overrides the default back handling. super is not called, so the system back key does not
     * finish this activity and starts AdminMenuActivity instead, just like the ic_back icon.
     */
    @Override
    public void onBackPressed() {
        startActivity(new Intent(this, AdminMenuActivity.class));
    }

    /**
     * Switches from the list to the single-image view. It only changes visibility and loads
     * nothing, so every caller loads the right drawable into ic_scanny right after calling it.
     */
    private void disableMain(){
        scroll_one.setVisibility(View.GONE);
        ic_scanny.setVisibility(View.VISIBLE);
    }

    /**
     * Gives each ic_dol view a listener that first calls disableMain, then loads into ic_scanny
     * the same drawable that pushPicture put in that view. The listeners differ only in the
     * drawable id, so a new amount copies one block and changes that id.
     */
    private void clickImage(){
        ic_dol1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                disableMain();
                // PaymentCodesActivity.this is needed because, inside the anonymous listener, this
                // refers to the listener object rather than the activity Glide needs to bind the
                // request's lifecycle.
                Glide.with(PaymentCodesActivity.this)
                        .load(R.drawable.a1_dollars)
                        .into(ic_scanny);
            }
        });
        ic_dol2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                disableMain();
                Glide.with(PaymentCodesActivity.this)
                        .load(R.drawable.a2_dollars)
                        .into(ic_scanny);
            }
        });
        // Glide cancels any earlier request on the same target when a new load starts. After two
        // quick taps on different amounts, ic_scanny therefore ends with the later one, even if
        // the earlier image would have finished decoding afterwards.
        ic_dol3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                disableMain();
                Glide.with(PaymentCodesActivity.this)
                        .load(R.drawable.a3_dollars)
                        .into(ic_scanny);
            }
        });
        ic_dol4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                disableMain();
                Glide.with(PaymentCodesActivity.this)
                        .load(R.drawable.a4_dollars)
                        .into(ic_scanny);
            }
        });
        ic_dol5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                disableMain();
                Glide.with(PaymentCodesActivity.this)
                        .load(R.drawable.a5_dollars)
                        .into(ic_scanny);
            }
        });
        ic_dol6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                disableMain();
                Glide.with(PaymentCodesActivity.this)
                        .load(R.drawable.a6_dollars)
                        .into(ic_scanny);
            }
        });
        ic_dol7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                disableMain();
                Glide.with(PaymentCodesActivity.this)
                        .load(R.drawable.a7_dollars)
                        .into(ic_scanny);
            }
        });
        ic_dol8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                disableMain();
                Glide.with(PaymentCodesActivity.this)
                        .load(R.drawable.a8_dollars)
                        .into(ic_scanny);
            }
        });
        ic_dol9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                disableMain();
                Glide.with(PaymentCodesActivity.this)
                        .load(R.drawable.a9_dollars)
                        .into(ic_scanny);
            }
        });
        ic_dol10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                disableMain();
                Glide.with(PaymentCodesActivity.this)
                        .load(R.drawable.a10_dollars)
                        .into(ic_scanny);
            }
        });
        ic_dol11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                disableMain();
                Glide.with(PaymentCodesActivity.this)
                        .load(R.drawable.a11_dollars)
                        .into(ic_scanny);
            }
        });
        ic_dol12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                disableMain();
                Glide.with(PaymentCodesActivity.this)
                        .load(R.drawable.a12_dollars)
                        .into(ic_scanny);
            }
        });
        ic_dol13.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                disableMain();
                Glide.with(PaymentCodesActivity.this)
                        .load(R.drawable.a13_dollars)
                        .into(ic_scanny);
            }
        });
        ic_dol14.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                disableMain();
                Glide.with(PaymentCodesActivity.this)
                        .load(R.drawable.a14_dollars)
                        .into(ic_scanny);
            }
        });
        ic_dol15.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                disableMain();
                Glide.with(PaymentCodesActivity.this)
                        .load(R.drawable.a15_dollars)
                        .into(ic_scanny);
            }
        });
        ic_dol175.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                disableMain();
                Glide.with(PaymentCodesActivity.this)
                        .load(R.drawable.a175_dollars)
                        .into(ic_scanny);
            }
        });
        ic_dol20.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                disableMain();
                Glide.with(PaymentCodesActivity.this)
                        .load(R.drawable.a20_dollars)
                        .into(ic_scanny);
            }
        });
        ic_dol225.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                disableMain();
                Glide.with(PaymentCodesActivity.this)
                        .load(R.drawable.a225_dollars)
                        .into(ic_scanny);
            }
        });
        ic_dol25.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                disableMain();
                Glide.with(PaymentCodesActivity.this)
                        .load(R.drawable.a25_dollars)
                        .into(ic_scanny);
            }
        });
        ic_dol275.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                disableMain();
                Glide.with(PaymentCodesActivity.this)
                        .load(R.drawable.a275_dollars)
                        .into(ic_scanny);
            }
        });
        ic_dol30.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                disableMain();
                Glide.with(PaymentCodesActivity.this)
                        .load(R.drawable.a30_dollars)
                        .into(ic_scanny);
            }
        });
        ic_dol35.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                disableMain();
                Glide.with(PaymentCodesActivity.this)
                        .load(R.drawable.a35_dollars)
                        .into(ic_scanny);
            }
        });
        ic_dol40.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                disableMain();
                Glide.with(PaymentCodesActivity.this)
                        .load(R.drawable.a40_dollars)
                        .into(ic_scanny);
            }
        });
        ic_dol45.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                disableMain();
                Glide.with(PaymentCodesActivity.this)
                        .load(R.drawable.a45_dollars)
                        .into(ic_scanny);
            }
        });
        // Worked example: tapping ic_dol50 sets scroll_one to GONE and ic_scanny to VISIBLE, then
        // loads a50_dollars into ic_scanny. A tap on ic_scanny then sets it to GONE and scroll_one
        // to VISIBLE, which brings the list back.
        ic_dol50.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                disableMain();
                Glide.with(PaymentCodesActivity.this)
                        .load(R.drawable.a50_dollars)
                        .into(ic_scanny);
            }
        });
        ic_dol55.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                disableMain();
                Glide.with(PaymentCodesActivity.this)
                        .load(R.drawable.a55_dollars)
                        .into(ic_scanny);
            }
        });
        ic_dol60.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                disableMain();
                Glide.with(PaymentCodesActivity.this)
                        .load(R.drawable.a60_dollars)
                        .into(ic_scanny);
            }
        });
        ic_dol70.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                disableMain();
                Glide.with(PaymentCodesActivity.this)
                        .load(R.drawable.a70_dollars)
                        .into(ic_scanny);
            }
        });
        ic_dol80.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                disableMain();
                Glide.with(PaymentCodesActivity.this)
                        .load(R.drawable.a80_dollars)
                        .into(ic_scanny);
            }
        });
        ic_dol90.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                disableMain();
                Glide.with(PaymentCodesActivity.this)
                        .load(R.drawable.a90_dollars)
                        .into(ic_scanny);
            }
        });
        ic_dol100.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                disableMain();
                Glide.with(PaymentCodesActivity.this)
                        .load(R.drawable.a100_dollars)
                        .into(ic_scanny);
            }
        });
        ic_dol120.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                disableMain();
                Glide.with(PaymentCodesActivity.this)
                        .load(R.drawable.a120_dollars)
                        .into(ic_scanny);
            }
        });
        ic_dol130.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                disableMain();
                Glide.with(PaymentCodesActivity.this)
                        .load(R.drawable.a130_dollars)
                        .into(ic_scanny);
            }
        });
        ic_dol150.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                disableMain();
                Glide.with(PaymentCodesActivity.this)
                        .load(R.drawable.a150_dollars)
                        .into(ic_scanny);
            }
        });
        ic_dol200.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                disableMain();
                Glide.with(PaymentCodesActivity.this)
                        .load(R.drawable.a200_dollars)
                        .into(ic_scanny);
            }
        });
        ic_dol250.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                disableMain();
                Glide.with(PaymentCodesActivity.this)
                        .load(R.drawable.a250_dollars)
                        .into(ic_scanny);
            }
        });
        ic_dol300.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                disableMain();
                Glide.with(PaymentCodesActivity.this)
                        .load(R.drawable.a300_dollars)
                        .into(ic_scanny);
            }
        });
        ic_dol350.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                disableMain();
                Glide.with(PaymentCodesActivity.this)
                        .load(R.drawable.a350_dollars)
                        .into(ic_scanny);
            }
        });
        ic_dol400.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                disableMain();
                Glide.with(PaymentCodesActivity.this)
                        .load(R.drawable.a400_dollars)
                        .into(ic_scanny);
            }
        });
        ic_dol450.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                disableMain();
                Glide.with(PaymentCodesActivity.this)
                        .load(R.drawable.a450_dollars)
                        .into(ic_scanny);
            }
        });
        ic_dol500.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                disableMain();
                Glide.with(PaymentCodesActivity.this)
                        .load(R.drawable.a500_dollars)
                        .into(ic_scanny);
            }
        });
        ic_dol600.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                disableMain();
                Glide.with(PaymentCodesActivity.this)
                        .load(R.drawable.a600_dollars)
                        .into(ic_scanny);
            }
        });
        ic_dol700.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                disableMain();
                Glide.with(PaymentCodesActivity.this)
                        .load(R.drawable.a700_dollars)
                        .into(ic_scanny);
            }
        });
        ic_dol800.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                disableMain();
                Glide.with(PaymentCodesActivity.this)
                        .load(R.drawable.a800_dollars)
                        .into(ic_scanny);
            }
        });
        ic_dol900.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                disableMain();
                Glide.with(PaymentCodesActivity.this)
                        .load(R.drawable.a900_dollars)
                        .into(ic_scanny);
            }
        });
        ic_dol1000.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                disableMain();
                Glide.with(PaymentCodesActivity.this)
                        .load(R.drawable.a1000_dollars)
                        .into(ic_scanny);
            }
        });
        ic_dol2000.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                disableMain();
                Glide.with(PaymentCodesActivity.this)
                        .load(R.drawable.a2000_dollars)
                        .into(ic_scanny);
            }
        });
        ic_dol5000.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                disableMain();
                Glide.with(PaymentCodesActivity.this)
                        .load(R.drawable.a5000_dollars)
                        .into(ic_scanny);
            }
        });
        // Last listener. The order here mirrors pushPicture, and a view left out of this method
        // would still show its image but would do nothing when tapped.
        ic_dol10000.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                disableMain();
                Glide.with(PaymentCodesActivity.this)
                        .load(R.drawable.a10000_dollars)
                        .into(ic_scanny);
            }
        });
    }
}
