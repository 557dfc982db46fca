package melravio.dmitry.com.grannyby;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

/**
 * Shows the signed-in user's record from users/<uid> and opens EditProfileActivity to change it.
 */
public class ProfileActivity extends AppCompatActivity {

    private ImageView ic_home, ic_call, ic_rules, ic_box, ic_profile, ic_notimication, ic_back;
    private TextView txt_name, txt_surname, txt_mail, txt_mobile, txt_adress;
    private Button btn_edit;
    private DatabaseReference mDatabaseReference;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile);

        initialize();
        clickView();
        pushPicture();
        pushUserInfo();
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

        txt_name = findViewById(R.id.txt_name);
        txt_surname = findViewById(R.id.txt_surname);
        txt_mail = findViewById(R.id.txt_mail);
        txt_mobile = findViewById(R.id.txt_mobile);
        txt_adress = findViewById(R.id.txt_adress);
        btn_edit = findViewById(R.id.btn_edit);
    }

    private void clickView() {
        startOnClick(btn_edit, EditProfileActivity.class);

        startOnClick(ic_home, MainMenuActivity.class);
        startOnClick(ic_rules, RulesActivity.class);
        startOnClick(ic_box, PinkBoxOnMapActivity.class);
        startOnClick(ic_profile, ProfileActivity.class);
        startOnClick(ic_notimication, NotificationActivity.class);
        startOnClick(ic_back, MainMenuActivity.class);
        ic_call.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupMenu();
            }
        });
    }

    private void startOnClick(View view, final Class<?> screen) {
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ProfileActivity.this, screen);
                startActivity(intent);
            }
        });
    }

    private void pushPicture() {
        Glide.with(this).load(R.drawable.home).into(ic_home);
        Glide.with(this).load(R.drawable.call).into(ic_call);
        Glide.with(this).load(R.drawable.rules).into(ic_rules);
        Glide.with(this).load(R.drawable.box_pink).into(ic_box);
        Glide.with(this).load(R.drawable.profile).into(ic_profile);
        Glide.with(this).load(R.drawable.back).into(ic_back);
        Glide.with(this).load(R.drawable.notification).into(ic_notimication);
    }

    private void popupMenu() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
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
                        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", number, null));
                        startActivity(intent);
                    }
                });
        builder.create().show();
    }

    private void pushUserInfo() {
        mDatabaseReference.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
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
