/*
 * Fills five text fields from the signed-in user's entry in the database and keeps them current.
 * onCreate inflates the layout, initialize stores the root reference and the views, the edit
 * button goes to EditProfileActivity through startOnClick, and pushUserInfo attaches a listener
 * that stays on.
 */
package melravio.dmitry.com.grannyby;

import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

/**
 * Shows the signed-in user's record from users/<uid> and opens EditProfileActivity to change it.
 */
public class ProfileActivity extends BottomBarActivity {

    private TextView txt_name, txt_surname, txt_mail, txt_mobile, txt_adress;
    private Button btn_edit;
    private DatabaseReference mDatabaseReference;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile);

        initialize();
        bottomBar();
        startOnClick(btn_edit, EditProfileActivity.class);
        pushUserInfo();
    }

    private void initialize() {
        mDatabaseReference = FirebaseDatabase.getInstance().getReference();

        txt_name = findViewById(R.id.txt_name);
        txt_surname = findViewById(R.id.txt_surname);
        txt_mail = findViewById(R.id.txt_mail);
        txt_mobile = findViewById(R.id.txt_mobile);
        txt_adress = findViewById(R.id.txt_adress);
        btn_edit = findViewById(R.id.btn_edit);
    }

    private void pushUserInfo() {
        // The listener sits on the database root, not on the user's node. It therefore fires once
        // with the whole tree and again after any change anywhere under the root, and each time it
        // rewrites all five fields.
        mDatabaseReference.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                // The uid is read on each callback, so the fields follow whichever user is signed
                // in when data arrives, and a user must be signed in then. A missing child gives
                // null, which leaves that TextView empty.
                String userId = FirebaseAuth.getInstance().getCurrentUser().getUid();
                DataSnapshot user = dataSnapshot.child("users").child(userId);

                txt_name.setText(user.child("name").getValue(String.class));
                txt_surname.setText(user.child("surname").getValue(String.class));
                txt_mail.setText(user.child("email").getValue(String.class));
                txt_mobile.setText(user.child("mobile").getValue(String.class));
                txt_adress.setText(user.child("adress").getValue(String.class));
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
            }
        });
    }
}
