/*
 * Shows the five manufacturing stages of the signed-in user's latest scanned order, under a shared
 * bar of navigation icons; each stage is a fixed picture paired with a complete or close mark.
 * onCreate binds the views, wires the icon taps, loads the pictures and then attaches one value
 * listener to the database root. Each time that listener fires, it looks up the user's last_scan
 * id under users and, if there is one, reads the five status fields of that user's entry under
 * order. The listener handle is kept in a field so onDestroy can detach it.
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
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

public class ManufacturingStagesActivity extends AppCompatActivity {

    /**
     * Navigation icons; each one opens another screen or the call dialog, and their tap handlers
     * are set in clickView.
     */
    private ImageView ic_home, ic_call, ic_rules, ic_box,
            ic_profile, ic_notimication, ic_back;

    /**
     * Five fixed stage pictures, filled once in pushPicture; ic_first lines up with ic_status_one,
     * and so on through ic_fives with ic_status_five.
     */
    private ImageView ic_first, ic_second, ic_third,
            ic_fourth, ic_fives;

    /**
     * Five status marks, redrawn on every database change: complete when the matching stage field
     * contains "ok", close otherwise.
     */
    private ImageView ic_status_one, ic_status_two, ic_status_three,
            ic_status_four, ic_status_five;

    /**
     * Points at the database root, so each snapshot handed to the listener holds both the users
     * branch and the order branch needed for one lookup.
     */
    private DatabaseReference mDatabaseReference;
    /**
     * Handle of the root listener added in pushData, kept so onDestroy can remove exactly that
     * listener.
     */
    private ValueEventListener mStagesListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_manufacturing_stages);

        // initialize must run first, because the later calls use the views and the database
        // reference it assigns and would hit null fields otherwise.
        initialize();
        clickView();
        pushPicture();
        // Runs last, so the status marks it fills are already bound when the first snapshot
        // arrives.
        pushData();
    }

    // The stages stop following the database once the screen is gone.
    @Override
    protected void onDestroy() {
        super.onDestroy();
        mDatabaseReference.removeEventListener(mStagesListener);
    }

    private void initialize() {

        mDatabaseReference = FirebaseDatabase.getInstance().getReference();

        ic_home = findViewById(R.id.ic_home);
        ic_call = findViewById(R.id.ic_call);
        ic_rules = findViewById(R.id.ic_rules);
        ic_box = findViewById(R.id.ic_box);
        ic_profile = findViewById(R.id.ic_profile);
        ic_notimication = findViewById(R.id.ic_notimication);
        ic_back = findViewById(R.id.ic_back);

        ic_first = findViewById(R.id.ic_first);
        ic_second = findViewById(R.id.ic_second);
        ic_third = findViewById(R.id.ic_third);
        ic_fourth = findViewById(R.id.ic_fourth);
        ic_fives = findViewById(R.id.ic_fives);

        ic_status_one = findViewById(R.id.ic_status_one);
        ic_status_two = findViewById(R.id.ic_status_two);
        ic_status_three = findViewById(R.id.ic_status_three);
        ic_status_four = findViewById(R.id.ic_status_four);
        ic_status_five = findViewById(R.id.ic_status_five);

    }

    private void clickView() {
        // Home and back both start MainMenuActivity without finishing this screen, so it stays on
        // the back stack and its database listener keeps running until the system destroys it.
        ic_home.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ManufacturingStagesActivity.this, MainMenuActivity.class);
                startActivity(intent);
            }
        });

        ic_rules.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ManufacturingStagesActivity.this, RulesActivity.class);
                startActivity(intent);
            }
        });

        ic_box.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ManufacturingStagesActivity.this, PinkBoxOnMapActivity.class);
                startActivity(intent);
            }
        });

        // The call icon opens a confirmation dialog instead of dialing straight away.
        ic_call.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupMenu();
            }
        });

        ic_profile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ManufacturingStagesActivity.this, ProfileActivity.class);
                startActivity(intent);
            }
        });

        ic_notimication.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ManufacturingStagesActivity.this, NotificationActivity.class);
                startActivity(intent);
            }
        });

        // Does the same as the home icon rather than returning to whichever screen opened this
        // one.
        ic_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ManufacturingStagesActivity.this, MainMenuActivity.class);
                startActivity(intent);
            }
        });
    }

    private void popupMenu() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getString(R.string.contact_granny));
        // The dialog cannot be dismissed by tapping outside or pressing back, so one of its two
        // buttons must be used; the positive slot carries the cancel label and the negative slot
        // the call label.
        builder.setMessage(getString(R.string.you_contact_with))
                .setIcon(R.drawable.logo)
                .setCancelable(false)
                .setPositiveButton(getString(R.string.cancel),
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int id) {
                                dialog.cancel();
                            }
                        })
                .setNegativeButton(getString(R.string.call),
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int id) {
                                // ACTION_DIAL only opens the dialer with the number filled in and
                                // leaves placing the call to the user, so no call permission is
                                // needed; Uri.fromParts builds the tel: URI and encodes the number
                                // as needed.
                                String phoneNumber = getString(R.string.my_number);
                                Intent dialIntent = new Intent(Intent.ACTION_DIAL,
                                        Uri.fromParts("tel", phoneNumber, null));
                                startActivity(dialIntent);
                            }
                        });
        AlertDialog alert = builder.create();
        alert.show();
    }

    private void pushPicture() {
        // Each icon gets its bundled drawable through Glide, whose requests are tied to this
        // activity's lifecycle.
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

        // Stage pictures in order, from the first stage in ic_first to the last in ic_fives; only
        // the status marks beside them change later.
        Glide.with(this)
                .load(R.drawable.box_leg)
                .into(ic_first);

        Glide.with(this)
                .load(R.drawable.kurier_leg)
                .into(ic_second);

        Glide.with(this)
                .load(R.drawable.d_leg)
                .into(ic_third);

        Glide.with(this)
                .load(R.drawable.print_leg)
                .into(ic_fourth);

        Glide.with(this)
                .load(R.drawable.complete_leg)
                .into(ic_fives);
    }

    private void pushData() {
        try {
            // The listener stays registered until the screen is destroyed. Every later change
            // redraws all five status icons.
            mStagesListener = mDatabaseReference.addValueEventListener(new ValueEventListener() {
                @Override
                public void onDataChange(DataSnapshot dataSnapshot) {
                    // The signed-in user's uid is used twice: to find last_scan under users and to
                    // pick that user's entry inside the scanned order.
                    String key = FirebaseAuth.getInstance().getCurrentUser().getUid();
                    // Reads the id of the order the user scanned last; a missing node yields null.
                    String scanID = dataSnapshot.child("users").child(key).child("last_scan").getValue(String.class);

                    // Either no last_scan node or a value containing "none" means there is no
                    // order to show, so a toast tells the user and all five marks are set to
                    // close.
                    if (scanID == null || scanID.contains("none")) {
                        Toast.makeText(ManufacturingStagesActivity.this, getString(R.string.details_not_found), Toast.LENGTH_SHORT).show();
                        Glide.with(ManufacturingStagesActivity.this)
                                .load(R.drawable.close)
                                .into(ic_status_one);

                        Glide.with(ManufacturingStagesActivity.this)
                                .load(R.drawable.close)
                                .into(ic_status_two);

                        Glide.with(ManufacturingStagesActivity.this)
                                .load(R.drawable.close)
                                .into(ic_status_three);

                        Glide.with(ManufacturingStagesActivity.this)
                                .load(R.drawable.close)
                                .into(ic_status_four);

                        Glide.with(ManufacturingStagesActivity.this)
                                .load(R.drawable.close)
                                .into(ic_status_five);
                    } else {
                        // Each stage field sits at order/<scanID>/<uid>/status_one through
                        // status_five; for scanID "A1" and uid "u7", the first is read from
                        // order/A1/u7/status_one.
                        String status_one = dataSnapshot.child("order").child(scanID).child(key).child("status_one").getValue(String.class);
                        String status_two = dataSnapshot.child("order").child(scanID).child(key).child("status_two").getValue(String.class);
                        String status_three = dataSnapshot.child("order").child(scanID).child(key).child("status_three").getValue(String.class);
                        String status_four = dataSnapshot.child("order").child(scanID).child(key).child("status_four").getValue(String.class);
                        String status_five = dataSnapshot.child("order").child(scanID).child(key).child("status_five").getValue(String.class);

                        // The five checks are independent: for the values "ok", "ok", null,
                        // "wait", "ok", the marks come out complete, complete, close, close,
                        // complete. Because contains is a substring test, any value that includes
                        // "ok" counts as done.
                        if (status_one != null && status_one.contains("ok")) {
                            Glide.with(ManufacturingStagesActivity.this)
                                    .load(R.drawable.complete)
                                    .into(ic_status_one);
                        } else {
                            Glide.with(ManufacturingStagesActivity.this)
                                    .load(R.drawable.close)
                                    .into(ic_status_one);
                        }

                        if (status_two != null && status_two.contains("ok")) {
                            Glide.with(ManufacturingStagesActivity.this)
                                    .load(R.drawable.complete)
                                    .into(ic_status_two);
                        } else {
                            Glide.with(ManufacturingStagesActivity.this)
                                    .load(R.drawable.close)
                                    .into(ic_status_two);
                        }

                        if (status_three != null && status_three.contains("ok")) {
                            Glide.with(ManufacturingStagesActivity.this)
                                    .load(R.drawable.complete)
                                    .into(ic_status_three);
                        } else {
                            Glide.with(ManufacturingStagesActivity.this)
                                    .load(R.drawable.close)
                                    .into(ic_status_three);
                        }

                        if (status_four != null && status_four.contains("ok")) {
                            Glide.with(ManufacturingStagesActivity.this)
                                    .load(R.drawable.complete)
                                    .into(ic_status_four);
                        } else {
                            Glide.with(ManufacturingStagesActivity.this)
                                    .load(R.drawable.close)
                                    .into(ic_status_four);
                        }

                        if (status_five != null && status_five.contains("ok")) {
                            Glide.with(ManufacturingStagesActivity.this)
                                    .load(R.drawable.complete)
                                    .into(ic_status_five);
                        } else {
                            Glide.with(ManufacturingStagesActivity.this)
                                    .load(R.drawable.close)
                                    .into(ic_status_five);
                        }
                    }
                }

                @Override
                public void onCancelled(DatabaseError databaseError) {

                }
            });
        } catch (Exception e) {

        }
    }
}
