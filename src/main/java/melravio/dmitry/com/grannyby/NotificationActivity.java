/*
 * Shows a single notification, a title and a description kept under the notifications node of the
 * database, and keeps both texts in step with later changes through one value listener on the
 * database root. The screen shares the navigation bar and call dialog of the other screens.
 * pushNotificationInfo is the only place the listener is attached: onCreate calls it once, a tap
 * on the notification icon calls it again, and onDestroy detaches whichever listener is current.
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
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

public class NotificationActivity extends AppCompatActivity {

    /**
     * Navigation icons; the notification icon here refreshes this screen instead of opening it
     * again.
     */
    private ImageView ic_home, ic_call, ic_rules, ic_box,
            ic_profile, ic_notimication, ic_back;

    /**
     * Points at the database root; the snapshot at that level contains the notifications node the
     * listener reads.
     */
    private DatabaseReference mDatabaseReference;
    /**
     * The one listener currently attached, or null before the first call to pushNotificationInfo.
     */
    private ValueEventListener mNotificationListener;
    /**
     * Filled from notifications/title and notifications/description on every change.
     */
    private TextView txt_title, txt_description;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notification);

        initialize();
        clickView();
        pushPicture();
        // Runs last so txt_title and txt_description are bound before the listener can write to
        // them.
        pushNotificationInfo();
    }

    // The title and description stop following the database once the screen is gone.
    @Override
    protected void onDestroy() {
        super.onDestroy();
        mDatabaseReference.removeEventListener(mNotificationListener);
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

        txt_title = findViewById(R.id.txt_title);
        txt_description = findViewById(R.id.txt_description);
    }

    private void clickView() {
        ic_home.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(NotificationActivity.this, MainMenuActivity.class);
                startActivity(intent);
            }
        });

        ic_rules.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(NotificationActivity.this, RulesActivity.class);
                startActivity(intent);
            }
        });

        ic_box.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(NotificationActivity.this, PinkBoxOnMapActivity.class);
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
                Intent intent = new Intent(NotificationActivity.this, ProfileActivity.class);
                startActivity(intent);
            }
        });

        ic_notimication.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Toast.makeText(NotificationActivity.this, getString(R.string.also_tab_notifi), Toast.LENGTH_SHORT).show();
                // Each tap reads the notification again through a new listener on the root, which
                // takes the place of the one before it.
                pushNotificationInfo();
            }
        });

        ic_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(NotificationActivity.this, MainMenuActivity.class);
                startActivity(intent);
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

    private void popupMenu() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // Resource ids are passed directly here; the builder resolves them to the same strings the
        // other screen fetches with getString.
        builder.setTitle(R.string.contact_granny);
        // Not cancelable by back or an outside tap; the positive slot holds the cancel label, and
        // the negative slot holds the call label, which opens the dialer with the number taken
        // from resources.
        builder.setMessage(R.string.you_contact_with)
                .setIcon(R.drawable.logo)
                .setCancelable(false)
                .setPositiveButton(R.string.cancel,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int id) {
                                dialog.cancel();
                            }
                        })
                .setNegativeButton(R.string.call,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int id) {
                                String phoneNumber = getString(R.string.my_number);
                                Intent dialIntent = new Intent(Intent.ACTION_DIAL,
                                        Uri.fromParts("tel", phoneNumber, null));
                                startActivity(dialIntent);
                            }
                        });
        AlertDialog alert = builder.create();
        alert.show();
    }

    private void pushNotificationInfo() {
        // Removing the previous listener before adding a new one keeps at most one attached, so
        // repeated taps do not stack listeners that would each rewrite the texts; on the first
        // call from onCreate the field is still null and nothing is removed.
        if (mNotificationListener != null) {
            mDatabaseReference.removeEventListener(mNotificationListener);
        }
        mNotificationListener = mDatabaseReference.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                // Both values come from the same snapshot; a missing child gives null, which the
                // TextView shows as empty text.
                String title = dataSnapshot.child("notifications").child("title").getValue(String.class);
                String description = dataSnapshot.child("notifications").child("description").getValue(String.class);

                txt_title.setText(title);
                txt_description.setText(description);
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {

            }
        });
    }
}
