/*
 * Shows the signed-in user's stored profile in editable fields and writes the edited values back
 * to the Firebase Realtime Database after a confirmation dialog. onCreate runs four steps in
 * order: look up the views and the database reference, attach click handlers, load the icon images
 * with Glide, then read the profile once into the fields. The profile is stored under users/<uid>
 * with the children name, surname, email, password, mobile and adress, and reading and writing use
 * the same paths. The bar icons open other screens or a call dialog, and the check icon saves.
 */
package melravio.dmitry.com.grannyby;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

public class EditProfileActivity extends AppCompatActivity{

    /**
     * In the icon bar, ic_notimication shows the check image and acts as the save button, while
     * ic_back and ic_profile both open ProfileActivity.
     */
    private ImageView ic_home, ic_call, ic_rules, ic_box, ic_profile, ic_notimication, ic_back;

    private EditText et_name, et_surname, et_mail, et_password, et_mobile, et_adress;

    /**
     * This is the root of the database. Both reads and writes start here and go down to
     * users/<uid>.
     */
    private DatabaseReference mDatabaseReference;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_profile);
        // initialize must come first, because the next three calls use the views and the database
        // reference it assigns.
        initialize();
        clickView();
        pushPicture();
        pushUserInfo();

    }
    private void initialize(){
        mDatabaseReference = FirebaseDatabase.getInstance().getReference();
        ic_home = findViewById(R.id.ic_home);
        ic_call = findViewById(R.id.ic_call);
        ic_rules = findViewById(R.id.ic_rules);
        ic_box = findViewById(R.id.ic_box);
        ic_profile = findViewById(R.id.ic_profile);
        ic_notimication = findViewById(R.id.ic_notimication);
        ic_back = findViewById(R.id.ic_back);

        et_name = findViewById(R.id.et_name);
        et_surname = findViewById(R.id.et_surname);
        et_mail = findViewById(R.id.et_mail);
        et_password = findViewById(R.id.et_password);
        et_mobile = findViewById(R.id.et_mobile);
        et_adress = findViewById(R.id.et_adress);
    }

    private void clickView(){
        ic_home.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(EditProfileActivity.this, MainMenuActivity.class);
                startActivity(intent);
            }
        });

        ic_rules.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(EditProfileActivity.this, RulesActivity.class);
                startActivity(intent);
            }
        });

        ic_box.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(EditProfileActivity.this, PinkBoxOnMapActivity.class);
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
                Intent intent = new Intent(EditProfileActivity.this, ProfileActivity.class);
                startActivity(intent);
            }
        });

        // Saving goes through the confirmation dialog in pushNewUserData rather than writing at
        // once.
        ic_notimication.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pushNewUserData();
            }
        });

        ic_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(EditProfileActivity.this, ProfileActivity.class);
                startActivity(intent);
            }
        });
    }

    /**
     * Each bar icon gets its drawable here through Glide, and ic_notimication receives the check
     * drawable that marks it as the save control.
     */
    private void pushPicture(){
        Glide.with(this).load(R.drawable.home).into(ic_home);
        Glide.with(this).load(R.drawable.call).into(ic_call);
        Glide.with(this).load(R.drawable.rules).into(ic_rules);
        Glide.with(this).load(R.drawable.box_pink).into(ic_box);
        Glide.with(this).load(R.drawable.profile).into(ic_profile);
        Glide.with(this).load(R.drawable.back).into(ic_back);
        Glide.with(this).load(R.drawable.check).into(ic_notimication);

    }

    private void popupMenu(){
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
        // The dialog cannot be cancelled, so back or an outside tap does not close it; only the
        // two buttons do. The positive slot is labelled cancel and the negative slot call.
        alertDialog.setTitle(R.string.contact_granny).setMessage(R.string.you_contact_with).setIcon(R.drawable.logo).setCancelable(false).setPositiveButton(R.string.cancel, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.cancel();
            }
        }).setNegativeButton(R.string.call, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                String phone = getString(R.string.my_number);
                // ACTION_DIAL opens the dialer with the number from the my_number resource filled
                // in. The user still places the call, so no call permission is needed.
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.fromParts("tel",phone,null));
                startActivity(intent);
            }
        });
        alertDialog.create().show();

    }

    private void pushUserInfo(){
        // Read once, so a later change in the database does not overwrite what is being typed.
        mDatabaseReference.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                // Needs a signed-in user: the uid comes from FirebaseAuth's current user and
                // selects the profile under users.
                String userId = FirebaseAuth.getInstance().getCurrentUser().getUid();

                // The listener is on the database root, so the snapshot holds the whole tree and
                // each value is picked out by path. A missing child gives null.
                String adress = dataSnapshot.child("users").child(userId).child("adress").getValue(String.class);
                String mail = dataSnapshot.child("users").child(userId).child("email").getValue(String.class);
                String mobile = dataSnapshot.child("users").child(userId).child("mobile").getValue(String.class);
                String name = dataSnapshot.child("users").child(userId).child("name").getValue(String.class);
                String surname = dataSnapshot.child("users").child(userId).child("surname").getValue(String.class);
                String password = dataSnapshot.child("users").child(userId).child("password").getValue(String.class);

                et_name.setText(name);
                et_surname.setText(surname);
                et_password.setText(password);
                et_mail.setText(mail);
                et_mobile.setText(mobile);
                et_adress.setText(adress);
            }

            // A failed or denied read is ignored, and the fields stay as the layout set them.
            @Override
            public void onCancelled(DatabaseError databaseError) {

            }
        });
    }

    private void pushNewUserData(){
        // The fields are read and trimmed when the check icon is tapped, before the dialog
        // appears, so the dialog confirms exactly these values. An empty field is stored as an
        // empty string.
        final String userId = FirebaseAuth.getInstance().getCurrentUser().getUid();

        final String name = et_name.getText().toString().trim();
        final String surname = et_surname.getText().toString().trim();
        final String mail = et_mail.getText().toString().trim();
        final String password = et_password.getText().toString().trim();
        final String mobile = et_mobile.getText().toString().trim();
        final String adress = et_adress.getText().toString().trim();

        AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
        alertDialog.setTitle(getString(R.string.change_user_data));
        alertDialog.setMessage(getString(R.string.not_wrong));
        alertDialog.setIcon(R.drawable.logo);
        alertDialog.setCancelable(false);

        alertDialog.setPositiveButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });

        // The negative slot holds the confirm label. Each child is written with its own setValue,
        // so there are six separate writes. The screen then moves to MainMenuActivity and shows
        // the saved toast right away, without waiting for the writes to finish.
        alertDialog.setNegativeButton(getString(R.string.yes_true), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                mDatabaseReference.child("users").child(userId).child("name").setValue(name);
                mDatabaseReference.child("users").child(userId).child("surname").setValue(surname);
                mDatabaseReference.child("users").child(userId).child("email").setValue(mail);
                mDatabaseReference.child("users").child(userId).child("password").setValue(password);
                mDatabaseReference.child("users").child(userId).child("mobile").setValue(mobile);
                mDatabaseReference.child("users").child(userId).child("adress").setValue(adress);

                Intent intent = new Intent(EditProfileActivity.this, MainMenuActivity.class);
                startActivity(intent);
                Toast.makeText(EditProfileActivity.this, getString(R.string.data_safe), Toast.LENGTH_SHORT).show();
            }
        });
        alertDialog.create().show();
    }
}
