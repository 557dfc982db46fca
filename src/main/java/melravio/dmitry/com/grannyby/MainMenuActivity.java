/*
 * Builds the main menu. onCreate inflates the layout, then initialize stores the database root and
 * the seven section buttons. bottomBar wires the inherited bar, clickView maps each button to its
 * screen through startOnClick, and pushNotification reads the notifications node once. The order
 * matters: clickView uses the buttons that initialize sets, pushNotification uses its reference,
 * and every findViewById needs setContentView to have run first.
 */
package melravio.dmitry.com.grannyby;

import android.app.AlertDialog;
import android.os.Bundle;
import android.widget.Button;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

/**
 * Main menu. Opens each section of the app, and on opening shows the current notification while
 * the admin has published it with notifications/call set to "enable".
 */
public class MainMenuActivity extends BottomBarActivity {

    private Button btn_business, btn_vacancy, btn_shipping, btn_order, btn_stages, btn_pay, btn_admin;
    private DatabaseReference mDatabaseReference;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_menu);

        // Each onCreate, including one after a configuration change, runs pushNotification again,
        // so an enabled notice is shown again every time the screen is created.
        initialize();
        bottomBar();
        clickView();
        pushNotification();
    }

    private void initialize() {
        mDatabaseReference = FirebaseDatabase.getInstance().getReference();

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
        // The SDK check picks between two activity classes once, at wiring time; for example, on
        // API 22 the order button opens QRScanLolliActivity and the pay button
        // CardPayLolliActivity.
        startOnClick(btn_order, runtimePermissions ? QRScanActivity.class : QRScanLolliActivity.class);
        startOnClick(btn_stages, ManufacturingStagesActivity.class);
        startOnClick(btn_pay, runtimePermissions ? CardPayActivity.class : CardPayLolliActivity.class);
        startOnClick(btn_admin, AdminPasswordActivity.class);
    }

    // AdminMenuActivity writes notifications/call from its switch: "enable" or "disable".
    private void pushNotification() {
        // addListenerForSingleValueEvent delivers the notifications subtree once and then
        // detaches, so the admin's later edits are not shown until the menu is created again.
        mDatabaseReference.child("notifications").addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                String call = dataSnapshot.child("call").getValue(String.class);
                // Calling equals on the literal means a missing call value (null) or "disable"
                // shows nothing; title and description come from the same snapshot, so all three
                // values belong to one read.
                if ("enable".equals(call)) {
                    // The OK button has a null listener, so pressing it only dismisses the dialog.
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
