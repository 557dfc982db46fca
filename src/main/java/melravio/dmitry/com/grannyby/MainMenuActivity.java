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

import com.bumptech.glide.Glide;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

/**
 * Main menu. Opens each section of the app, and on opening shows the current notification while
 * the admin has published it with notifications/call set to "enable".
 */
public class MainMenuActivity extends AppCompatActivity {

    private ImageView ic_home, ic_call, ic_rules, ic_box, ic_profile, ic_notimication, ic_back;
    private Button btn_business, btn_vacancy, btn_shipping, btn_order, btn_stages, btn_pay, btn_admin;
    private DatabaseReference mDatabaseReference;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_menu);

        initialize();
        clickView();
        pushPicture();
        pushNotification();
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

        btn_business = findViewById(R.id.btn_business);
        btn_vacancy = findViewById(R.id.btn_vacancy);
        btn_shipping = findViewById(R.id.btn_shipping);
        btn_order = findViewById(R.id.btn_order);
        btn_stages = findViewById(R.id.btn_stages);
        btn_pay = findViewById(R.id.btn_pay);
        btn_admin = findViewById(R.id.btn_admin);
    }

    private void clickView() {
        // The scanners ask for the camera permission at run time from API 23 (M) on; below that
        // the *Lolli* variants start the camera straight away.
        boolean runtimePermissions = android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M;

        startOnClick(btn_business, BusinessActivity.class);
        startOnClick(btn_vacancy, VacancyActivity.class);
        startOnClick(btn_shipping, ShippingMethodActivity.class);
        startOnClick(btn_order, runtimePermissions ? QRScanActivity.class : QRScanLolliActivity.class);
        startOnClick(btn_stages, ManufacturingStagesActivity.class);
        startOnClick(btn_pay, runtimePermissions ? CardPayActivity.class : CardPayLolliActivity.class);
        startOnClick(btn_admin, AdminPasswordActivity.class);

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
                Intent intent = new Intent(MainMenuActivity.this, screen);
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

    // AdminMenuActivity writes notifications/call from its switch: "enable" or "disable".
    private void pushNotification() {
        mDatabaseReference.child("notifications").addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                String call = dataSnapshot.child("call").getValue(String.class);
                if ("enable".equals(call)) {
                    new AlertDialog.Builder(MainMenuActivity.this)
                            .setTitle(dataSnapshot.child("title").getValue(String.class))
                            .setMessage(dataSnapshot.child("description").getValue(String.class))
                            .setIcon(R.drawable.logo)
                            .setPositiveButton(R.string.ok, null)
                            .create()
                            .show();
                }
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
            }
        });
    }
}
