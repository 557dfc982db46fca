/*
 * Edits the latx and laty text of sixteen boxes stored under map/box1 through map/box16 in a
 * Firebase Realtime Database, next to a row of navigation icons. onCreate binds every view in
 * initialize, wires the icons, and loads their images through Glide. It then asks for one read
 * that copies all 32 stored values into the edit fields, and gives each of the sixteen refresh
 * buttons a listener that writes its own pair back. The edit fields are the shared state: the read
 * callback writes into them and each refresh listener reads from them, so box N always moves
 * between map/boxN and the Nth pair of fields.
 */
package melravio.dmitry.com.grannyby;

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

import com.bumptech.glide.Glide;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

public class ChangeBoxLocation extends AppCompatActivity {

    /**
     * Root reference of the default database, set in initialize. getBoxInfo reads through it and
     * each refresh listener writes under its map child, so it must be assigned before either of
     * them runs.
     */
    private DatabaseReference mDatabaseReference;

    /**
     * Seven navigation icons. Each is bound in initialize, given a click action in clickView and
     * given an image in pushPicture.
     */
    private ImageView ic_home;
    private ImageView ic_call;
    private ImageView ic_box;
    private ImageView ic_rules;
    private ImageView ic_profile;
    private ImageView ic_notimication;
    private ImageView ic_back;
    /**
     * Refresh button N stores the Nth pair of fields into map/boxN. All sixteen are wired one by
     * one in buttonRefresh.
     */
    private Button btn_refresh_one;
    private Button btn_refresh_two;
    private Button btn_refresh_three;
    private Button btn_refresh_four;
    private Button btn_refresh_five;
    private Button btn_refresh_six;
    private Button btn_refresh_seven;
    private Button btn_refresh_eight;
    private Button btn_refresh_nine;
    private Button btn_refresh_ten;
    private Button btn_refresh_eleven;
    private Button btn_refresh_twelve;
    private Button btn_refresh_thirteen;
    private Button btn_refresh_fourteen;
    private Button btn_refresh_fifteen;
    private Button btn_refresh_sixteen;
    /**
     * Fields come in pairs: et_latx_N holds the latx text and et_laty_N the laty text of map/boxN.
     * getBoxInfo fills them and the refresh buttons read them.
     */
    private EditText et_latx_one;
    private EditText et_laty_one;
    private EditText et_latx_two;
    private EditText et_laty_two;
    private EditText et_latx_three;
    private EditText et_laty_three;
    private EditText et_latx_four;
    private EditText et_laty_four;
    private EditText et_latx_five;
    private EditText et_laty_five;
    private EditText et_latx_six;
    private EditText et_laty_six;
    private EditText et_latx_seven;
    private EditText et_laty_seven;
    private EditText et_latx_eight;
    private EditText et_laty_eight;
    private EditText et_latx_nine;
    private EditText et_laty_nine;
    private EditText et_latx_ten;
    private EditText et_laty_ten;
    private EditText et_latx_eleven;
    private EditText et_laty_eleven;
    private EditText et_latx_twelve;
    private EditText et_laty_twelve;
    private EditText et_latx_thirteen;
    private EditText et_laty_thirteen;
    private EditText et_latx_fourteen;
    private EditText et_laty_fourteen;
    private EditText et_latx_fifteen;
    private EditText et_laty_fifteen;
    private EditText et_latx_sixteen;
    private EditText et_laty_sixteen;


    /**
     * setContentView must come before initialize, because findViewById only finds views in the
     * inflated layout. initialize must come before every later call, because they all use the
     * fields it sets. An id missing from the layout leaves its field null, and the first use of
     * that field throws.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_box_location);
        initialize();
        clickView();
        pushPicture();
        // The read is requested before the buttons are wired. Its callback fills the fields with
        // the stored values, so a refresh tapped after that writes back what was loaded unless the
        // user changed it.
        getBoxInfo();
        buttonRefresh();
    }


    /**
     * Binds the root database reference and all 55 views: 7 icons, 16 buttons and 32 fields.
     * Nothing here reads data, so the fields hold only their layout text until getBoxInfo's
     * callback runs.
     */
    private void initialize(){
        // getReference() with no path points at the root, so callers add map and boxN themselves
        // through child().
        mDatabaseReference = FirebaseDatabase.getInstance().getReference();

        ic_home = findViewById(R.id.ic_home);
        ic_call = findViewById(R.id.ic_call);
        ic_rules = findViewById(R.id.ic_rules);
        ic_box = findViewById(R.id.ic_box);
        ic_profile = findViewById(R.id.ic_profile);
        ic_notimication = findViewById(R.id.ic_notimication);
        ic_back = findViewById(R.id.ic_back);
        btn_refresh_one = findViewById(R.id.btn_refresh_one);
        btn_refresh_two = findViewById(R.id.btn_refresh_two);
        btn_refresh_three = findViewById(R.id.btn_refresh_three);
        btn_refresh_four = findViewById(R.id.btn_refresh_four);
        btn_refresh_five = findViewById(R.id.btn_refresh_five);
        btn_refresh_six = findViewById(R.id.btn_refresh_six);
        btn_refresh_seven = findViewById(R.id.btn_refresh_seven);
        btn_refresh_eight = findViewById(R.id.btn_refresh_eight);
        btn_refresh_nine = findViewById(R.id.btn_refresh_nine);
        btn_refresh_ten = findViewById(R.id.btn_refresh_ten);
        btn_refresh_eleven = findViewById(R.id.btn_refresh_eleven);
        btn_refresh_twelve = findViewById(R.id.btn_refresh_twelve);
        btn_refresh_thirteen = findViewById(R.id.btn_refresh_thirteen);
        btn_refresh_fourteen = findViewById(R.id.btn_refresh_fourteen);
        btn_refresh_fifteen = findViewById(R.id.btn_refresh_fifteen);
        btn_refresh_sixteen = findViewById(R.id.btn_refresh_sixteen);
        et_latx_one = findViewById(R.id.et_latx_one);
        et_laty_one = findViewById(R.id.et_laty_one);
        et_latx_two = findViewById(R.id.et_latx_two);
        et_laty_two = findViewById(R.id.et_laty_two);
        et_latx_three = findViewById(R.id.et_latx_three);
        et_laty_three = findViewById(R.id.et_laty_three);
        et_latx_four = findViewById(R.id.et_latx_four);
        et_laty_four = findViewById(R.id.et_laty_four);
        et_latx_five = findViewById(R.id.et_latx_five);
        et_laty_five = findViewById(R.id.et_laty_five);
        et_latx_six = findViewById(R.id.et_latx_six);
        et_laty_six = findViewById(R.id.et_laty_six);
        et_latx_seven = findViewById(R.id.et_latx_seven);
        et_laty_seven = findViewById(R.id.et_laty_seven);
        et_latx_eight = findViewById(R.id.et_latx_eight);
        et_laty_eight = findViewById(R.id.et_laty_eight);
        et_latx_nine = findViewById(R.id.et_latx_nine);
        et_laty_nine = findViewById(R.id.et_laty_nine);
        et_latx_ten = findViewById(R.id.et_latx_ten);
        et_laty_ten = findViewById(R.id.et_laty_ten);
        et_latx_eleven = findViewById(R.id.et_latx_eleven);
        et_laty_eleven = findViewById(R.id.et_laty_eleven);
        et_latx_twelve = findViewById(R.id.et_latx_twelve);
        et_laty_twelve = findViewById(R.id.et_laty_twelve);
        et_latx_thirteen = findViewById(R.id.et_latx_thirteen);
        et_laty_thirteen = findViewById(R.id.et_laty_thirteen);
        et_latx_fourteen = findViewById(R.id.et_latx_fourteen);
        et_laty_fourteen = findViewById(R.id.et_laty_fourteen);
        et_latx_fifteen = findViewById(R.id.et_latx_fifteen);
        et_laty_fifteen = findViewById(R.id.et_laty_fifteen);
        et_latx_sixteen = findViewById(R.id.et_latx_sixteen);
        et_laty_sixteen = findViewById(R.id.et_laty_sixteen);

    }


    /**
     * Gives each navigation icon its action. Six of the seven start another activity with a plain
     * Intent and do not finish this one, so it stays beneath on the back stack. The call icon
     * opens a dialog instead.
     */
    private void clickView(){
        ic_home.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No intent flags or extras are set, so the target activity gets no data from this
                // screen.
                Intent intent = new Intent(ChangeBoxLocation.this, MainMenuActivity.class);
                startActivity(intent);
            }
        });

        ic_rules.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ChangeBoxLocation.this, RulesActivity.class);
                startActivity(intent);
            }
        });

        // The box icon shows the box_pink image loaded in pushPicture and opens
        // PinkBoxOnMapActivity.
        ic_box.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ChangeBoxLocation.this, PinkBoxOnMapActivity.class);
                startActivity(intent);

            }
        });

        ic_call.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the call icon keeps the user on this screen; popupMenu builds a new dialog
                // on each tap.
                popupMenu();

            }
        });

        ic_profile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ChangeBoxLocation.this, ProfileActivity.class);
                startActivity(intent);

            }
        });

        ic_notimication.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ChangeBoxLocation.this, NotificationActivity.class);
                startActivity(intent);

            }
        });

        // Leads to MainMenuActivity, the same target as ic_home, whereas the system back key in
        // onBackPressed leads to AdminMenuActivity.
        ic_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ChangeBoxLocation.this, MainMenuActivity.class);
                startActivity(intent);
            }
        });

    }

    /**
     * Loads each icon from a bundled drawable through Glide, with requests bound to this
     * activity's lifecycle by Glide.with(this). It must run after initialize, because each target
     * view has to be bound already.
     */
    private void pushPicture(){
        Glide.with(this).load(R.drawable.home).into(ic_home);
        Glide.with(this).load(R.drawable.call).into(ic_call);
        Glide.with(this).load(R.drawable.rules).into(ic_rules);
        Glide.with(this).load(R.drawable.box_pink).into(ic_box);
        Glide.with(this).load(R.drawable.profile).into(ic_profile);
        Glide.with(this).load(R.drawable.back).into(ic_back);
        Glide.with(this).load(R.drawable.notification).into(ic_notimication);

    }

    /**
     * Builds and shows a dialog that offers to open the dialer. The positive slot carries the
     * cancel text and only dismisses the dialog. The negative slot carries the call text and
     * starts the dial, so the button roles do not follow the slot names.
     */
    private void popupMenu(){
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // setCancelable(false) stops a back press or an outside tap from closing the dialog, so
        // the user must pick one of the two buttons.
        builder
                .setTitle(R.string.contact_granny)
                .setMessage(R.string.you_contact_with)
                .setIcon(R.drawable.logo)
                .setCancelable(false)
                .setPositiveButton(R.string.cancel,
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                // cancel() only dismisses the dialog; nothing is dialled.
                                dialog.cancel();
                            }
                        })
                .setNegativeButton(R.string.call,
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                //call phone

                                String number = getString(R.string.my_number);
                                // ACTION_DIAL opens the dialer with the my_number string filled in
                                // and leaves placing the call to the user, so no call permission
                                // is needed. fromParts builds the tel URI with the number as its
                                // scheme-specific part.
                                Intent callIntent = new Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", number, null));
                                startActivity(callIntent);
                            }
                        });
        // create() then show() puts the dialog up over this activity.
        AlertDialog alert = builder.create();
        alert.show();
    }

    /**
     * Replaces the default back handling. super is not called, so this activity is not finished,
     * and AdminMenuActivity is started on top of it instead of returning to the previous screen.
     */
    @Override
    public void onBackPressed() {
        startActivity(new Intent(ChangeBoxLocation.this,AdminMenuActivity.class));
    }

    /**
     * Fills the 32 fields once from map/boxN in the database.
     */
    private void getBoxInfo(){
        // A single read of the root: later writes, such as a refresh of one box, do not rewrite
        // the fields, so text typed but not yet saved in the other boxes stays.
        mDatabaseReference.addListenerForSingleValueEvent(new ValueEventListener() {
            // Runs once with a snapshot of the whole database root. Each lookup walks map, then
            // boxN, then latx or laty.
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {

                // getValue returns null when a node is absent, and String.valueOf turns that into
                // the text null. For example, with no map/box5/latx node, the fifth latx field
                // shows the word null.
                String box1x = String.valueOf(dataSnapshot.child("map").child("box1").child("latx").getValue(String.class));
                String box2x = String.valueOf(dataSnapshot.child("map").child("box2").child("latx").getValue(String.class));
                String box3x = String.valueOf(dataSnapshot.child("map").child("box3").child("latx").getValue(String.class));
                String box4x = String.valueOf(dataSnapshot.child("map").child("box4").child("latx").getValue(String.class));
                String box5x = String.valueOf(dataSnapshot.child("map").child("box5").child("latx").getValue(String.class));
                String box6x = String.valueOf(dataSnapshot.child("map").child("box6").child("latx").getValue(String.class));
                String box7x = String.valueOf(dataSnapshot.child("map").child("box7").child("latx").getValue(String.class));
                String box8x = String.valueOf(dataSnapshot.child("map").child("box8").child("latx").getValue(String.class));
                String box9x = String.valueOf(dataSnapshot.child("map").child("box9").child("latx").getValue(String.class));
                String box10x = String.valueOf(dataSnapshot.child("map").child("box10").child("latx").getValue(String.class));
                String box11x = String.valueOf(dataSnapshot.child("map").child("box11").child("latx").getValue(String.class));
                String box12x = String.valueOf(dataSnapshot.child("map").child("box12").child("latx").getValue(String.class));
                String box13x = String.valueOf(dataSnapshot.child("map").child("box13").child("latx").getValue(String.class));
                String box14x = String.valueOf(dataSnapshot.child("map").child("box14").child("latx").getValue(String.class));
                String box15x = String.valueOf(dataSnapshot.child("map").child("box15").child("latx").getValue(String.class));
                String box16x = String.valueOf(dataSnapshot.child("map").child("box16").child("latx").getValue(String.class));

                // Same lookups for laty. All 32 values come from the one snapshot, so they reflect
                // the database at a single moment.
                String box1y = String.valueOf(dataSnapshot.child("map").child("box1").child("laty").getValue(String.class));
                String box2y = String.valueOf(dataSnapshot.child("map").child("box2").child("laty").getValue(String.class));
                String box3y = String.valueOf(dataSnapshot.child("map").child("box3").child("laty").getValue(String.class));
                String box4y = String.valueOf(dataSnapshot.child("map").child("box4").child("laty").getValue(String.class));
                String box5y = String.valueOf(dataSnapshot.child("map").child("box5").child("laty").getValue(String.class));
                String box6y = String.valueOf(dataSnapshot.child("map").child("box6").child("laty").getValue(String.class));
                String box7y = String.valueOf(dataSnapshot.child("map").child("box7").child("laty").getValue(String.class));
                String box8y = String.valueOf(dataSnapshot.child("map").child("box8").child("laty").getValue(String.class));
                String box9y = String.valueOf(dataSnapshot.child("map").child("box9").child("laty").getValue(String.class));
                String box10y = String.valueOf(dataSnapshot.child("map").child("box10").child("laty").getValue(String.class));
                String box11y = String.valueOf(dataSnapshot.child("map").child("box11").child("laty").getValue(String.class));
                String box12y = String.valueOf(dataSnapshot.child("map").child("box12").child("laty").getValue(String.class));
                String box13y = String.valueOf(dataSnapshot.child("map").child("box13").child("laty").getValue(String.class));
                String box14y = String.valueOf(dataSnapshot.child("map").child("box14").child("laty").getValue(String.class));
                String box15y = String.valueOf(dataSnapshot.child("map").child("box15").child("laty").getValue(String.class));
                String box16y = String.valueOf(dataSnapshot.child("map").child("box16").child("laty").getValue(String.class));

                // Firebase delivers this callback on the main thread, so the views can be changed
                // directly. Box N goes into the Nth latx field.
                et_latx_one.setText(box1x);
                et_latx_two.setText(box2x);
                et_latx_three.setText(box3x);
                et_latx_four.setText(box4x);
                et_latx_five.setText(box5x);
                et_latx_six.setText(box6x);
                et_latx_seven.setText(box7x);
                et_latx_eight.setText(box8x);
                et_latx_nine.setText(box9x);
                et_latx_ten.setText(box10x);
                et_latx_eleven.setText(box11x);
                et_latx_twelve.setText(box12x);
                et_latx_thirteen.setText(box13x);
                et_latx_fourteen.setText(box14x);
                et_latx_fifteen.setText(box15x);
                et_latx_sixteen.setText(box16x);

                // The laty fields are filled the same way, box N into et_laty_N. setText replaces
                // any text the user typed before the read arrived.
                et_laty_one.setText(box1y);
                et_laty_two.setText(box2y);
                et_laty_three.setText(box3y);
                et_laty_four.setText(box4y);
                et_laty_five.setText(box5y);
                et_laty_six.setText(box6y);
                et_laty_seven.setText(box7y);
                et_laty_eight.setText(box8y);
                et_laty_nine.setText(box9y);
                et_laty_ten.setText(box10y);
                et_laty_eleven.setText(box11y);
                et_laty_twelve.setText(box12y);
                et_laty_thirteen.setText(box13y);
                et_laty_fourteen.setText(box14y);
                et_laty_fifteen.setText(box15y);
                et_laty_sixteen.setText(box16y);
            }

            // A failed read does nothing here, so the fields keep whatever text they had, and a
            // later refresh stores that text.
            @Override
            public void onCancelled(DatabaseError databaseError) {

            }
        });
    }

    /**
     * Attaches one listener per button, all of the same shape: read the Nth pair of fields, trim
     * both, and write them to map/boxN/latx and map/boxN/laty. Nothing is parsed as a number, so
     * the stored values stay strings, the type getBoxInfo asks for. An empty field stores an empty
     * string.
     */
    private void buttonRefresh(){
        btn_refresh_one.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both fields are read into locals before either write.
                String box1x = et_latx_one.getText().toString().trim();
                String box1y = et_laty_one.getText().toString().trim();
                // Example: if et_latx_one holds " 55.80 " and et_laty_one holds "37.61", trim
                // gives "55.80", which goes to map/box1/latx, and "37.61" is written again to laty
                // even if it did not change. Each setValue is its own write, so a box's two values
                // are stored by two separate operations.
                mDatabaseReference.child("map").child("box1").child("latx").setValue(box1x);
                mDatabaseReference.child("map").child("box1").child("laty").setValue(box1y);
            }
        });

        // Box two repeats the box-one pattern; only the field pair and the boxN path change. These
        // must be edited together if a box is added or renumbered.
        btn_refresh_two.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String box2x = et_latx_two.getText().toString().trim();
                String box2y = et_laty_two.getText().toString().trim();
                mDatabaseReference.child("map").child("box2").child("latx").setValue(box2x);
                mDatabaseReference.child("map").child("box2").child("laty").setValue(box2y);

            }
        });

        btn_refresh_three.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String box3x = et_latx_three.getText().toString().trim();
                String box3y = et_laty_three.getText().toString().trim();
                mDatabaseReference.child("map").child("box3").child("latx").setValue(box3x);
                mDatabaseReference.child("map").child("box3").child("laty").setValue(box3y);

            }
        });

        btn_refresh_four.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String box4x = et_latx_four.getText().toString().trim();
                String box4y = et_laty_four.getText().toString().trim();
                mDatabaseReference.child("map").child("box4").child("latx").setValue(box4x);
                mDatabaseReference.child("map").child("box4").child("laty").setValue(box4y);

            }
        });

        btn_refresh_five.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String box5x = et_latx_five.getText().toString().trim();
                String box5y = et_laty_five.getText().toString().trim();
                mDatabaseReference.child("map").child("box5").child("latx").setValue(box5x);
                mDatabaseReference.child("map").child("box5").child("laty").setValue(box5y);

            }
        });

        btn_refresh_six.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String box6x = et_latx_six.getText().toString().trim();
                String box6y = et_laty_six.getText().toString().trim();
                // Box six, like every box, writes the whole pair even when only one field changed.
                mDatabaseReference.child("map").child("box6").child("latx").setValue(box6x);
                mDatabaseReference.child("map").child("box6").child("laty").setValue(box6y);
            }
        });

        btn_refresh_seven.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String box7x = et_latx_seven.getText().toString().trim();
                String box7y = et_laty_seven.getText().toString().trim();
                mDatabaseReference.child("map").child("box7").child("latx").setValue(box7x);
                mDatabaseReference.child("map").child("box7").child("laty").setValue(box7y);

            }
        });

        btn_refresh_eight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String box8x = et_latx_eight.getText().toString().trim();
                String box8y = et_laty_eight.getText().toString().trim();
                mDatabaseReference.child("map").child("box8").child("latx").setValue(box8x);
                mDatabaseReference.child("map").child("box8").child("laty").setValue(box8y);

            }
        });

        btn_refresh_nine.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String box9x = et_latx_nine.getText().toString().trim();
                String box9y = et_laty_nine.getText().toString().trim();
                mDatabaseReference.child("map").child("box9").child("latx").setValue(box9x);
                mDatabaseReference.child("map").child("box9").child("laty").setValue(box9y);

            }
        });

        btn_refresh_ten.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String box10x = et_latx_ten.getText().toString().trim();
                String box10y = et_laty_ten.getText().toString().trim();
                // The path uses the digit, box10, while the field names spell the number, ten.
                // Both spellings must agree when this block is copied for another box.
                mDatabaseReference.child("map").child("box10").child("latx").setValue(box10x);
                mDatabaseReference.child("map").child("box10").child("laty").setValue(box10y);

            }
        });

        btn_refresh_eleven.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String box11x = et_latx_eleven.getText().toString().trim();
                String box11y = et_laty_eleven.getText().toString().trim();
                mDatabaseReference.child("map").child("box11").child("latx").setValue(box11x);
                mDatabaseReference.child("map").child("box11").child("laty").setValue(box11y);

            }
        });

        btn_refresh_twelve.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String box12x = et_latx_twelve.getText().toString().trim();
                String box12y = et_laty_twelve.getText().toString().trim();
                mDatabaseReference.child("map").child("box12").child("latx").setValue(box12x);
                mDatabaseReference.child("map").child("box12").child("laty").setValue(box12y);

            }
        });

        btn_refresh_thirteen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String box13x = et_latx_thirteen.getText().toString().trim();
                String box13y = et_laty_thirteen.getText().toString().trim();
                mDatabaseReference.child("map").child("box13").child("latx").setValue(box13x);
                mDatabaseReference.child("map").child("box13").child("laty").setValue(box13y);

            }
        });

        btn_refresh_fourteen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String box14x = et_latx_fourteen.getText().toString().trim();
                String box14y = et_laty_fourteen.getText().toString().trim();
                mDatabaseReference.child("map").child("box14").child("latx").setValue(box14x);
                mDatabaseReference.child("map").child("box14").child("laty").setValue(box14y);

            }
        });

        btn_refresh_fifteen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String box15x = et_latx_fifteen.getText().toString().trim();
                String box15y = et_laty_fifteen.getText().toString().trim();
                mDatabaseReference.child("map").child("box15").child("latx").setValue(box15x);
                mDatabaseReference.child("map").child("box15").child("laty").setValue(box15y);

            }
        });

        // The sixteenth and last pair. A seventeenth box would need a new button and pair of
        // fields in the layout, new fields bound in initialize, new lines in getBoxInfo and a new
        // listener here.
        btn_refresh_sixteen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String box16x = et_latx_sixteen.getText().toString().trim();
                String box16y = et_laty_sixteen.getText().toString().trim();
                mDatabaseReference.child("map").child("box16").child("latx").setValue(box16x);
                mDatabaseReference.child("map").child("box16").child("laty").setValue(box16y);

            }
        });
    }
}
