/*
 * Runs a full-screen QR camera scanner and turns a recognised box label into an order record in
 * the Firebase Realtime Database for the signed-in user. onCreate builds the scanner view, and
 * onResume and onPause start and stop the camera. Each decoded text reaches handleResult, which
 * shows a dialog containing that text. The dialog's neutral button checks the text against sixteen
 * box labels. For a match it reads the user's profile from users/<uid>, copies name, mobile and
 * address into order/boxN/<uid> with five fresh status fields, records boxN as the user's
 * last_scan and opens the main menu. The positive button opens the main menu without writing
 * anything, and closing the dialog in any way hands decoding back to the scanner.
 */
package melravio.dmitry.com.grannyby;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.widget.Toast;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.google.zxing.Result;

import me.dm7.barcodescanner.zxing.ZXingScannerView;

/**
 * Acts as its own ZXingScannerView.ResultHandler, so the view calls handleResult on this activity
 * with each decoded code. The activity keeps only two fields, the view and the root database
 * reference. All state for one scan lives in final locals that the dialog and database listeners
 * capture.
 */
public class QRScanLolliActivity extends AppCompatActivity implements ZXingScannerView.ResultHandler{

    /**
     * Created in scan() during onCreate and used as the whole content view. onResume, onPause and
     * the dismiss listener all act on this same instance, so it has to exist before the first
     * onResume.
     */
    private ZXingScannerView zXingScannerView;
    /**
     * Points at the database root, not at a child path. Every read and write below starts here
     * with a full path such as users/<uid>/last_scan or order/box5/<uid>/mobile.
     */
    private DatabaseReference mDatabaseReference;

    /**
     * Prepares the database reference and then the scanner view, but does not start the camera;
     * that is left to onResume, which runs after onCreate each time the activity becomes visible.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must be set before onResume() starts the camera, since a result can arrive as soon as
        // scanning runs and handleResult() writes through this reference.
        mDatabaseReference = FirebaseDatabase.getInstance().getReference();
        // Runs inside onCreate, and onCreate always comes before the first onResume, so the view
        // is in place whenever the lifecycle methods below use it.
        scan();
    }

    /**
     * Builds the scanner view and makes it the whole screen. onResume() starts the camera.
     */
    private void scan() {
        // A new view is made every time onCreate runs. A recreated activity, for example after a
        // rotation, therefore gets a fresh view tied to its own onResume and onPause calls.
        zXingScannerView = new ZXingScannerView(getApplicationContext());
        // No layout resource is inflated. The scanner fills the window, and the dialog built in
        // handleResult is drawn over it.
        setContentView(zXingScannerView);
    }

    /**
     * Registers this activity for decoded results and starts the camera, each time the activity
     * comes to the foreground. The handler is set before startCamera() so no result arrives
     * without a receiver.
     */
    @Override
    protected void onResume() {
        super.onResume();
        zXingScannerView.setResultHandler(this);
        zXingScannerView.startCamera();
    }

    /**
     * Stops the camera whenever the activity leaves the foreground, including when a dialog button
     * starts MainMenuActivity. The camera is therefore not held while another screen is shown.
     */
    @Override
    protected void onPause() {
        super.onPause();
        // onResume() starts the camera again.
        zXingScannerView.stopCamera();
    }

    /**
     * Called by the scanner view with one decoded code. It reads the text and the user id at once,
     * builds a dialog that shows the text, and returns. Database writes happen later, and only if
     * the neutral button is tapped with a text that matches a box label.
     */
    @Override
    public void handleResult(Result result) {
        // Declared final so the click and database listeners below can capture it. Every label
        // check tests this one string.
        final String myResult = result.getText();
        // The uid is taken once, when the result arrives, and reused for every path written below.
        // All writes from one scan therefore go to the same user, even those issued after the read
        // completes. The code expects a signed-in user at this point.
        final String uid = FirebaseAuth.getInstance().getCurrentUser().getUid();

        // Built on the activity rather than the application context, since an AlertDialog needs an
        // activity window to attach to.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // Title and icon come from resources. Only the message set at the end carries the scanned
        // text.
        builder.setTitle(getString(R.string.scan_result));
        builder.setIcon(R.drawable.logo);
        // The positive button only opens the main menu: nothing is written, whatever the scanned
        // text. Like every AlertDialog button, a tap also dismisses the dialog, which fires the
        // dismiss listener set below.
        builder.setPositiveButton(getString(R.string.ended), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // This activity is not finished, so it stays on the back stack under the menu.
                // Leaving it calls onPause, which stops the camera.
                Intent intent = new Intent(QRScanLolliActivity.this, MainMenuActivity.class);
                startActivity(intent);
            }
        });
        // The neutral button does the work. Its listener runs sixteen separate checks, one per
        // box. Each matching check does the same steps: one-shot read of the tree, order write
        // inside the read callback, last_scan write, success toast, menu start.
        builder.setNeutralButton(getString(R.string.next), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The checks use contains, so the label may sit anywhere in the scanned text with
                // other characters around it. The space after the number keeps this check from
                // matching the labels of boxes 10 to 16. In those labels the 1 is followed by
                // another digit, not by a space, so none of them contains this one.
                if (myResult.contains("Ящик #1 Granny.BY")) {
                    // The listener is attached to the database root, so the snapshot holds the
                    // whole tree and the user's fields are read from users/uid inside it. It is a
                    // single read, so onDataChange runs once and the order is written once.
                    mDatabaseReference.addListenerForSingleValueEvent(new ValueEventListener() {
                        // Runs once, after the whole tree has been read. By then onClick has
                        // already returned and the menu has been started. uid is the value
                        // captured when the result arrived, not a fresh lookup.
                        @Override
                        public void onDataChange(DataSnapshot dataSnapshot) {
                            // Fields are read through child paths of the root snapshot, and a
                            // missing child yields null rather than an error. The key is spelled
                            // adress here and in the order node written below, so both places must
                            // change together.
                            String adress = dataSnapshot.child("users").child(uid).child("adress").getValue(String.class);
                            String mobile = dataSnapshot.child("users").child(uid).child("mobile").getValue(String.class);
                            // Joins first name and surname with a single space: name A and surname
                            // B give the text A B, stored as one field in the order.
                            String name_surname = dataSnapshot.child("users").child(uid).child("name").getValue(String.class) + " " + dataSnapshot.child("users").child(uid).child("surname").getValue(String.class);
                            // The order node is keyed by uid under the box, so one user has at
                            // most one order per box. Scanning the same box again writes the same
                            // nine children over the earlier values.
                            mDatabaseReference.child("order").child("box1").child(uid).child("name_surname").setValue(name_surname);
                            mDatabaseReference.child("order").child("box1").child(uid).child("mobile").setValue(mobile);
                            mDatabaseReference.child("order").child("box1").child(uid).child("adress").setValue(adress);
                            // Whatever the five status fields held before, after these writes they
                            // read ok, none, none, none, none. A repeat scan of the same box
                            // therefore puts its statuses back to this starting set.
                            mDatabaseReference.child("order").child("box1").child(uid).child("status_one").setValue("ok");
                            mDatabaseReference.child("order").child("box1").child(uid).child("status_two").setValue("none");
                            mDatabaseReference.child("order").child("box1").child(uid).child("status_three").setValue("none");
                            mDatabaseReference.child("order").child("box1").child(uid).child("status_four").setValue("none");
                            mDatabaseReference.child("order").child("box1").child(uid).child("status_five").setValue("none");
                            // The uid is also stored as a child value, so a reader of the order
                            // node finds it among the fields as well as in the key. Each of these
                            // nine setValue calls is its own write; the node is not set in one
                            // update.
                            mDatabaseReference.child("order").child("box1").child(uid).child("uid").setValue(uid);
                        }

                        // If the read is cancelled nothing is written and its error is shown. The
                        // toast and navigation below have already run by then.
                        @Override
                        public void onCancelled(DatabaseError databaseError) {
                            Toast.makeText(QRScanLolliActivity.this, databaseError.getMessage(), Toast.LENGTH_LONG).show();
                        }
                    });
                    // Issued right after the read is requested, without waiting for it, so
                    // last_scan can reach the database before the order fields do. It holds one
                    // box name and is overwritten by every matching scan, so it names only the
                    // latest box.
                    mDatabaseReference.child("users").child(uid).child("last_scan").setValue("box1");
                    // The message is shown once the writes are requested. It does not wait for the
                    // database to confirm any of them.
                    Toast.makeText(QRScanLolliActivity.this, getString(R.string.succes_order), Toast.LENGTH_LONG).show();
                    // A new MainMenuActivity is started for each matching block, and this screen
                    // stays underneath it.
                    Intent intent = new Intent(QRScanLolliActivity.this, MainMenuActivity.class);
                    startActivity(intent);
                }
                // Each box check is a plain if, not else-if. A text holding two labels runs both
                // blocks, writing two orders and starting the menu twice. Box 2 repeats the box 1
                // steps with node box2 and last_scan box2.
                if (myResult.contains("Ящик #2 Granny.BY")) {
                    // A separate one-shot read is registered for this box; no listener object is
                    // shared between the sixteen blocks.
                    mDatabaseReference.addListenerForSingleValueEvent(new ValueEventListener() {
                        @Override
                        public void onDataChange(DataSnapshot dataSnapshot) {
                            String adress = dataSnapshot.child("users").child(uid).child("adress").getValue(String.class);
                            String mobile = dataSnapshot.child("users").child(uid).child("mobile").getValue(String.class);
                            String name_surname = dataSnapshot.child("users").child(uid).child("name").getValue(String.class) + " " + dataSnapshot.child("users").child(uid).child("surname").getValue(String.class);
                            // Same nine children as box 1, under order/box2/<uid>. An order under
                            // box1 for the same user is left as it is.
                            mDatabaseReference.child("order").child("box2").child(uid).child("name_surname").setValue(name_surname);
                            mDatabaseReference.child("order").child("box2").child(uid).child("mobile").setValue(mobile);
                            mDatabaseReference.child("order").child("box2").child(uid).child("adress").setValue(adress);
                            mDatabaseReference.child("order").child("box2").child(uid).child("status_one").setValue("ok");
                            mDatabaseReference.child("order").child("box2").child(uid).child("status_two").setValue("none");
                            mDatabaseReference.child("order").child("box2").child(uid).child("status_three").setValue("none");
                            mDatabaseReference.child("order").child("box2").child(uid).child("status_four").setValue("none");
                            mDatabaseReference.child("order").child("box2").child(uid).child("status_five").setValue("none");
                            mDatabaseReference.child("order").child("box2").child(uid).child("uid").setValue(uid);
                        }

                        @Override
                        public void onCancelled(DatabaseError databaseError) {
                            // If this read fails, nothing is written under order/box2. last_scan
                            // below is still set to box2, because that write sits outside the
                            // listener.
                            Toast.makeText(QRScanLolliActivity.this, databaseError.getMessage(), Toast.LENGTH_LONG).show();
                        }
                    });
                    // box2 here must match the node name used in onDataChange above. The two
                    // literals appear separately in this block and are not derived from one value.
                    mDatabaseReference.child("users").child(uid).child("last_scan").setValue("box2");
                    Toast.makeText(QRScanLolliActivity.this, getString(R.string.succes_order), Toast.LENGTH_LONG).show();
                    Intent intent = new Intent(QRScanLolliActivity.this, MainMenuActivity.class);
                    startActivity(intent);
                }

                // Box 3: a code whose text is exactly the box 3 label, or contains it, writes
                // order/box3/<uid> and sets users/<uid>/last_scan to box3.
                if (myResult.contains("Ящик #3 Granny.BY")) {
                    mDatabaseReference.addListenerForSingleValueEvent(new ValueEventListener() {
                        @Override
                        public void onDataChange(DataSnapshot dataSnapshot) {
                            String adress = dataSnapshot.child("users").child(uid).child("adress").getValue(String.class);
                            String mobile = dataSnapshot.child("users").child(uid).child("mobile").getValue(String.class);
                            String name_surname = dataSnapshot.child("users").child(uid).child("name").getValue(String.class) + " " + dataSnapshot.child("users").child(uid).child("surname").getValue(String.class);
                            mDatabaseReference.child("order").child("box3").child(uid).child("name_surname").setValue(name_surname);
                            mDatabaseReference.child("order").child("box3").child(uid).child("mobile").setValue(mobile);
                            mDatabaseReference.child("order").child("box3").child(uid).child("adress").setValue(adress);
                            // As in every block, status_one is written as ok, and status_two to
                            // status_five are written as none on the lines that follow.
                            mDatabaseReference.child("order").child("box3").child(uid).child("status_one").setValue("ok");
                            mDatabaseReference.child("order").child("box3").child(uid).child("status_two").setValue("none");
                            mDatabaseReference.child("order").child("box3").child(uid).child("status_three").setValue("none");
                            mDatabaseReference.child("order").child("box3").child(uid).child("status_four").setValue("none");
                            mDatabaseReference.child("order").child("box3").child(uid).child("status_five").setValue("none");
                            mDatabaseReference.child("order").child("box3").child(uid).child("uid").setValue(uid);
                        }

                        @Override
                        public void onCancelled(DatabaseError databaseError) {
                            Toast.makeText(QRScanLolliActivity.this, databaseError.getMessage(), Toast.LENGTH_LONG).show();
                        }
                    });
                    // Trace for box 3: with uid X, the paths written are users/X/last_scan set to
                    // box3 here, and order/X's siblings under order/box3/X set from the callback
                    // whenever the read completes.
                    mDatabaseReference.child("users").child(uid).child("last_scan").setValue("box3");
                    Toast.makeText(QRScanLolliActivity.this, getString(R.string.succes_order), Toast.LENGTH_LONG).show();
                    Intent intent = new Intent(QRScanLolliActivity.this, MainMenuActivity.class);
                    startActivity(intent);
                }

                // Box 4. contains compares characters exactly, case included. A label with another
                // digit, different spacing or different letter case matches no box and writes
                // nothing.
                if (myResult.contains("Ящик #4 Granny.BY")) {
                    mDatabaseReference.addListenerForSingleValueEvent(new ValueEventListener() {
                        @Override
                        public void onDataChange(DataSnapshot dataSnapshot) {
                            String adress = dataSnapshot.child("users").child(uid).child("adress").getValue(String.class);
                            String mobile = dataSnapshot.child("users").child(uid).child("mobile").getValue(String.class);
                            String name_surname = dataSnapshot.child("users").child(uid).child("name").getValue(String.class) + " " + dataSnapshot.child("users").child(uid).child("surname").getValue(String.class);
                            // The profile values are copied at the time of this read. A later
                            // change to users/<uid> does not reach this order node unless the box
                            // is scanned again.
                            mDatabaseReference.child("order").child("box4").child(uid).child("name_surname").setValue(name_surname);
                            mDatabaseReference.child("order").child("box4").child(uid).child("mobile").setValue(mobile);
                            mDatabaseReference.child("order").child("box4").child(uid).child("adress").setValue(adress);
                            mDatabaseReference.child("order").child("box4").child(uid).child("status_one").setValue("ok");
                            mDatabaseReference.child("order").child("box4").child(uid).child("status_two").setValue("none");
                            mDatabaseReference.child("order").child("box4").child(uid).child("status_three").setValue("none");
                            mDatabaseReference.child("order").child("box4").child(uid).child("status_four").setValue("none");
                            mDatabaseReference.child("order").child("box4").child(uid).child("status_five").setValue("none");
                            mDatabaseReference.child("order").child("box4").child(uid).child("uid").setValue(uid);
                        }

                        @Override
                        public void onCancelled(DatabaseError databaseError) {
                            Toast.makeText(QRScanLolliActivity.this, databaseError.getMessage(), Toast.LENGTH_LONG).show();
                        }
                    });
                    // last_scan is a single string. After a box 2 scan followed by a box 4 scan,
                    // it reads box4, while the box 2 order node stays in place, since nothing in
                    // this class deletes order nodes.
                    mDatabaseReference.child("users").child(uid).child("last_scan").setValue("box4");
                    Toast.makeText(QRScanLolliActivity.this, getString(R.string.succes_order), Toast.LENGTH_LONG).show();
                    Intent intent = new Intent(QRScanLolliActivity.this, MainMenuActivity.class);
                    startActivity(intent);
                }

                // Box 5 follows the same steps with node box5 and last_scan box5.
                if (myResult.contains("Ящик #5 Granny.BY")) {
                    mDatabaseReference.addListenerForSingleValueEvent(new ValueEventListener() {
                        @Override
                        public void onDataChange(DataSnapshot dataSnapshot) {
                            String adress = dataSnapshot.child("users").child(uid).child("adress").getValue(String.class);
                            String mobile = dataSnapshot.child("users").child(uid).child("mobile").getValue(String.class);
                            String name_surname = dataSnapshot.child("users").child(uid).child("name").getValue(String.class) + " " + dataSnapshot.child("users").child(uid).child("surname").getValue(String.class);
                            // The name_surname written here is the one built from the snapshot
                            // just above, not copied from any earlier order.
                            mDatabaseReference.child("order").child("box5").child(uid).child("name_surname").setValue(name_surname);
                            mDatabaseReference.child("order").child("box5").child(uid).child("mobile").setValue(mobile);
                            mDatabaseReference.child("order").child("box5").child(uid).child("adress").setValue(adress);
                            mDatabaseReference.child("order").child("box5").child(uid).child("status_one").setValue("ok");
                            mDatabaseReference.child("order").child("box5").child(uid).child("status_two").setValue("none");
                            mDatabaseReference.child("order").child("box5").child(uid).child("status_three").setValue("none");
                            mDatabaseReference.child("order").child("box5").child(uid).child("status_four").setValue("none");
                            mDatabaseReference.child("order").child("box5").child(uid).child("status_five").setValue("none");
                            mDatabaseReference.child("order").child("box5").child(uid).child("uid").setValue(uid);
                        }

                        @Override
                        public void onCancelled(DatabaseError databaseError) {
                            Toast.makeText(QRScanLolliActivity.this, databaseError.getMessage(), Toast.LENGTH_LONG).show();
                        }
                    });
                    // box5 here and box5 in the order paths above are separate literals. Renaming
                    // a node means changing both in the same block.
                    mDatabaseReference.child("users").child(uid).child("last_scan").setValue("box5");
                    Toast.makeText(QRScanLolliActivity.this, getString(R.string.succes_order), Toast.LENGTH_LONG).show();
                    Intent intent = new Intent(QRScanLolliActivity.this, MainMenuActivity.class);
                    startActivity(intent);
                }

                // Box 6. The blocks do not depend on each other's order. No label contains
                // another, so for a text with one label only its own block runs, wherever it sits
                // in the list.
                if (myResult.contains("Ящик #6 Granny.BY")) {
                    mDatabaseReference.addListenerForSingleValueEvent(new ValueEventListener() {
                        @Override
                        public void onDataChange(DataSnapshot dataSnapshot) {
                            String adress = dataSnapshot.child("users").child(uid).child("adress").getValue(String.class);
                            String mobile = dataSnapshot.child("users").child(uid).child("mobile").getValue(String.class);
                            String name_surname = dataSnapshot.child("users").child(uid).child("name").getValue(String.class) + " " + dataSnapshot.child("users").child(uid).child("surname").getValue(String.class);
                            mDatabaseReference.child("order").child("box6").child(uid).child("name_surname").setValue(name_surname);
                            mDatabaseReference.child("order").child("box6").child(uid).child("mobile").setValue(mobile);
                            mDatabaseReference.child("order").child("box6").child(uid).child("adress").setValue(adress);
                            mDatabaseReference.child("order").child("box6").child(uid).child("status_one").setValue("ok");
                            // status_two to status_five start as none, as in every box.
                            mDatabaseReference.child("order").child("box6").child(uid).child("status_two").setValue("none");
                            mDatabaseReference.child("order").child("box6").child(uid).child("status_three").setValue("none");
                            mDatabaseReference.child("order").child("box6").child(uid).child("status_four").setValue("none");
                            mDatabaseReference.child("order").child("box6").child(uid).child("status_five").setValue("none");
                            mDatabaseReference.child("order").child("box6").child(uid).child("uid").setValue(uid);
                        }

                        @Override
                        public void onCancelled(DatabaseError databaseError) {
                            Toast.makeText(QRScanLolliActivity.this, databaseError.getMessage(), Toast.LENGTH_LONG).show();
                        }
                    });
                    // Written through the root reference to users/<uid>, not under the order node,
                    // like in every block.
                    mDatabaseReference.child("users").child(uid).child("last_scan").setValue("box6");
                    Toast.makeText(QRScanLolliActivity.this, getString(R.string.succes_order), Toast.LENGTH_LONG).show();
                    Intent intent = new Intent(QRScanLolliActivity.this, MainMenuActivity.class);
                    startActivity(intent);
                }

                // Box 7 repeats the steps with node box7 and last_scan box7.
                if (myResult.contains("Ящик #7 Granny.BY")) {
                    mDatabaseReference.addListenerForSingleValueEvent(new ValueEventListener() {
                        @Override
                        public void onDataChange(DataSnapshot dataSnapshot) {
                            String adress = dataSnapshot.child("users").child(uid).child("adress").getValue(String.class);
                            String mobile = dataSnapshot.child("users").child(uid).child("mobile").getValue(String.class);
                            String name_surname = dataSnapshot.child("users").child(uid).child("name").getValue(String.class) + " " + dataSnapshot.child("users").child(uid).child("surname").getValue(String.class);
                            mDatabaseReference.child("order").child("box7").child(uid).child("name_surname").setValue(name_surname);
                            mDatabaseReference.child("order").child("box7").child(uid).child("mobile").setValue(mobile);
                            mDatabaseReference.child("order").child("box7").child(uid).child("adress").setValue(adress);
                            mDatabaseReference.child("order").child("box7").child(uid).child("status_one").setValue("ok");
                            mDatabaseReference.child("order").child("box7").child(uid).child("status_two").setValue("none");
                            mDatabaseReference.child("order").child("box7").child(uid).child("status_three").setValue("none");
                            mDatabaseReference.child("order").child("box7").child(uid).child("status_four").setValue("none");
                            mDatabaseReference.child("order").child("box7").child(uid).child("status_five").setValue("none");
                            // After this last write, order/box7/<uid> holds nine children:
                            // name_surname, mobile, adress, the five status fields and uid.
                            mDatabaseReference.child("order").child("box7").child(uid).child("uid").setValue(uid);
                        }

                        @Override
                        public void onCancelled(DatabaseError databaseError) {
                            Toast.makeText(QRScanLolliActivity.this, databaseError.getMessage(), Toast.LENGTH_LONG).show();
                        }
                    });
                    // The write is requested even while offline or before the read has answered;
                    // the toast below does not wait for it.
                    mDatabaseReference.child("users").child(uid).child("last_scan").setValue("box7");
                    Toast.makeText(QRScanLolliActivity.this, getString(R.string.succes_order), Toast.LENGTH_LONG).show();
                    Intent intent = new Intent(QRScanLolliActivity.this, MainMenuActivity.class);
                    startActivity(intent);
                }

                // Box 8. Changing the set of fields written means editing all sixteen onDataChange
                // bodies the same way, since each block carries its own copy.
                if (myResult.contains("Ящик #8 Granny.BY")) {
                    mDatabaseReference.addListenerForSingleValueEvent(new ValueEventListener() {
                        @Override
                        public void onDataChange(DataSnapshot dataSnapshot) {
                            String adress = dataSnapshot.child("users").child(uid).child("adress").getValue(String.class);
                            String mobile = dataSnapshot.child("users").child(uid).child("mobile").getValue(String.class);
                            String name_surname = dataSnapshot.child("users").child(uid).child("name").getValue(String.class) + " " + dataSnapshot.child("users").child(uid).child("surname").getValue(String.class);
                            // Same path shape as the other boxes: order, then the box node, then
                            // the uid, then the field name.
                            mDatabaseReference.child("order").child("box8").child(uid).child("name_surname").setValue(name_surname);
                            mDatabaseReference.child("order").child("box8").child(uid).child("mobile").setValue(mobile);
                            mDatabaseReference.child("order").child("box8").child(uid).child("adress").setValue(adress);
                            mDatabaseReference.child("order").child("box8").child(uid).child("status_one").setValue("ok");
                            mDatabaseReference.child("order").child("box8").child(uid).child("status_two").setValue("none");
                            mDatabaseReference.child("order").child("box8").child(uid).child("status_three").setValue("none");
                            mDatabaseReference.child("order").child("box8").child(uid).child("status_four").setValue("none");
                            mDatabaseReference.child("order").child("box8").child(uid).child("status_five").setValue("none");
                            mDatabaseReference.child("order").child("box8").child(uid).child("uid").setValue(uid);
                        }

                        @Override
                        public void onCancelled(DatabaseError databaseError) {
                            Toast.makeText(QRScanLolliActivity.this, databaseError.getMessage(), Toast.LENGTH_LONG).show();
                        }
                    });
                    // Overwrites any earlier last_scan value, for example box2, with box8.
                    mDatabaseReference.child("users").child(uid).child("last_scan").setValue("box8");
                    Toast.makeText(QRScanLolliActivity.this, getString(R.string.succes_order), Toast.LENGTH_LONG).show();
                    Intent intent = new Intent(QRScanLolliActivity.this, MainMenuActivity.class);
                    startActivity(intent);
                }

                // Box 9 follows the same steps with node box9 and last_scan box9.
                if (myResult.contains("Ящик #9 Granny.BY")) {
                    mDatabaseReference.addListenerForSingleValueEvent(new ValueEventListener() {
                        @Override
                        public void onDataChange(DataSnapshot dataSnapshot) {
                            String adress = dataSnapshot.child("users").child(uid).child("adress").getValue(String.class);
                            String mobile = dataSnapshot.child("users").child(uid).child("mobile").getValue(String.class);
                            String name_surname = dataSnapshot.child("users").child(uid).child("name").getValue(String.class) + " " + dataSnapshot.child("users").child(uid).child("surname").getValue(String.class);
                            mDatabaseReference.child("order").child("box9").child(uid).child("name_surname").setValue(name_surname);
                            mDatabaseReference.child("order").child("box9").child(uid).child("mobile").setValue(mobile);
                            mDatabaseReference.child("order").child("box9").child(uid).child("adress").setValue(adress);
                            mDatabaseReference.child("order").child("box9").child(uid).child("status_one").setValue("ok");
                            mDatabaseReference.child("order").child("box9").child(uid).child("status_two").setValue("none");
                            mDatabaseReference.child("order").child("box9").child(uid).child("status_three").setValue("none");
                            mDatabaseReference.child("order").child("box9").child(uid).child("status_four").setValue("none");
                            mDatabaseReference.child("order").child("box9").child(uid).child("status_five").setValue("none");
                            mDatabaseReference.child("order").child("box9").child(uid).child("uid").setValue(uid);
                        }

                        @Override
                        public void onCancelled(DatabaseError databaseError) {
                            // Shows the error message text from the database, as in the other
                            // blocks; the order for box9 is then not written.
                            Toast.makeText(QRScanLolliActivity.this, databaseError.getMessage(), Toast.LENGTH_LONG).show();
                        }
                    });
                    mDatabaseReference.child("users").child(uid).child("last_scan").setValue("box9");
                    Toast.makeText(QRScanLolliActivity.this, getString(R.string.succes_order), Toast.LENGTH_LONG).show();
                    Intent intent = new Intent(QRScanLolliActivity.this, MainMenuActivity.class);
                    startActivity(intent);
                }

                // Box 10. A text holding this label fails the box 1 check above, because the box 1
                // label needs a space right after the 1, while here the 1 is followed by 0.
                if (myResult.contains("Ящик #10 Granny.BY")) {
                    mDatabaseReference.addListenerForSingleValueEvent(new ValueEventListener() {
                        @Override
                        public void onDataChange(DataSnapshot dataSnapshot) {
                            String adress = dataSnapshot.child("users").child(uid).child("adress").getValue(String.class);
                            String mobile = dataSnapshot.child("users").child(uid).child("mobile").getValue(String.class);
                            String name_surname = dataSnapshot.child("users").child(uid).child("name").getValue(String.class) + " " + dataSnapshot.child("users").child(uid).child("surname").getValue(String.class);
                            // Written under order/box10, a node separate from box1 even though
                            // both labels start with the same digit.
                            mDatabaseReference.child("order").child("box10").child(uid).child("name_surname").setValue(name_surname);
                            mDatabaseReference.child("order").child("box10").child(uid).child("mobile").setValue(mobile);
                            mDatabaseReference.child("order").child("box10").child(uid).child("adress").setValue(adress);
                            mDatabaseReference.child("order").child("box10").child(uid).child("status_one").setValue("ok");
                            mDatabaseReference.child("order").child("box10").child(uid).child("status_two").setValue("none");
                            mDatabaseReference.child("order").child("box10").child(uid).child("status_three").setValue("none");
                            mDatabaseReference.child("order").child("box10").child(uid).child("status_four").setValue("none");
                            mDatabaseReference.child("order").child("box10").child(uid).child("status_five").setValue("none");
                            mDatabaseReference.child("order").child("box10").child(uid).child("uid").setValue(uid);
                        }

                        @Override
                        public void onCancelled(DatabaseError databaseError) {
                            Toast.makeText(QRScanLolliActivity.this, databaseError.getMessage(), Toast.LENGTH_LONG).show();
                        }
                    });
                    // Sets last_scan to box10, the two-digit node name used in this block's order
                    // paths.
                    mDatabaseReference.child("users").child(uid).child("last_scan").setValue("box10");
                    Toast.makeText(QRScanLolliActivity.this, getString(R.string.succes_order), Toast.LENGTH_LONG).show();
                    Intent intent = new Intent(QRScanLolliActivity.this, MainMenuActivity.class);
                    startActivity(intent);
                }

                // Box 11. As with box 10, this label does not contain the box 1 label, since a
                // second 1 follows the first instead of a space.
                if (myResult.contains("Ящик #11 Granny.BY")) {
                    mDatabaseReference.addListenerForSingleValueEvent(new ValueEventListener() {
                        @Override
                        public void onDataChange(DataSnapshot dataSnapshot) {
                            String adress = dataSnapshot.child("users").child(uid).child("adress").getValue(String.class);
                            String mobile = dataSnapshot.child("users").child(uid).child("mobile").getValue(String.class);
                            String name_surname = dataSnapshot.child("users").child(uid).child("name").getValue(String.class) + " " + dataSnapshot.child("users").child(uid).child("surname").getValue(String.class);
                            // Same nine children as the other boxes, under order/box11/<uid>.
                            mDatabaseReference.child("order").child("box11").child(uid).child("name_surname").setValue(name_surname);
                            mDatabaseReference.child("order").child("box11").child(uid).child("mobile").setValue(mobile);
                            mDatabaseReference.child("order").child("box11").child(uid).child("adress").setValue(adress);
                            mDatabaseReference.child("order").child("box11").child(uid).child("status_one").setValue("ok");
                            mDatabaseReference.child("order").child("box11").child(uid).child("status_two").setValue("none");
                            mDatabaseReference.child("order").child("box11").child(uid).child("status_three").setValue("none");
                            mDatabaseReference.child("order").child("box11").child(uid).child("status_four").setValue("none");
                            mDatabaseReference.child("order").child("box11").child(uid).child("status_five").setValue("none");
                            mDatabaseReference.child("order").child("box11").child(uid).child("uid").setValue(uid);
                        }

                        @Override
                        public void onCancelled(DatabaseError databaseError) {
                            Toast.makeText(QRScanLolliActivity.this, databaseError.getMessage(), Toast.LENGTH_LONG).show();
                        }
                    });
                    // box11 must stay in step with the order node name used in onDataChange above.
                    mDatabaseReference.child("users").child(uid).child("last_scan").setValue("box11");
                    Toast.makeText(QRScanLolliActivity.this, getString(R.string.succes_order), Toast.LENGTH_LONG).show();
                    Intent intent = new Intent(QRScanLolliActivity.this, MainMenuActivity.class);
                    startActivity(intent);
                }

                // Box 12 follows the same steps with node box12 and last_scan box12.
                if (myResult.contains("Ящик #12 Granny.BY")) {
                    mDatabaseReference.addListenerForSingleValueEvent(new ValueEventListener() {
                        @Override
                        public void onDataChange(DataSnapshot dataSnapshot) {
                            String adress = dataSnapshot.child("users").child(uid).child("adress").getValue(String.class);
                            String mobile = dataSnapshot.child("users").child(uid).child("mobile").getValue(String.class);
                            // With name A and surname B for this user, the order gets the text A B
                            // here.
                            String name_surname = dataSnapshot.child("users").child(uid).child("name").getValue(String.class) + " " + dataSnapshot.child("users").child(uid).child("surname").getValue(String.class);
                            mDatabaseReference.child("order").child("box12").child(uid).child("name_surname").setValue(name_surname);
                            mDatabaseReference.child("order").child("box12").child(uid).child("mobile").setValue(mobile);
                            mDatabaseReference.child("order").child("box12").child(uid).child("adress").setValue(adress);
                            mDatabaseReference.child("order").child("box12").child(uid).child("status_one").setValue("ok");
                            mDatabaseReference.child("order").child("box12").child(uid).child("status_two").setValue("none");
                            mDatabaseReference.child("order").child("box12").child(uid).child("status_three").setValue("none");
                            mDatabaseReference.child("order").child("box12").child(uid).child("status_four").setValue("none");
                            mDatabaseReference.child("order").child("box12").child(uid).child("status_five").setValue("none");
                            mDatabaseReference.child("order").child("box12").child(uid).child("uid").setValue(uid);
                        }

                        @Override
                        public void onCancelled(DatabaseError databaseError) {
                            Toast.makeText(QRScanLolliActivity.this, databaseError.getMessage(), Toast.LENGTH_LONG).show();
                        }
                    });
                    // Requested at once after the read is registered, like every last_scan write.
                    mDatabaseReference.child("users").child(uid).child("last_scan").setValue("box12");
                    Toast.makeText(QRScanLolliActivity.this, getString(R.string.succes_order), Toast.LENGTH_LONG).show();
                    Intent intent = new Intent(QRScanLolliActivity.this, MainMenuActivity.class);
                    startActivity(intent);
                }

                // Box 13 follows the same steps with node box13 and last_scan box13.
                if (myResult.contains("Ящик #13 Granny.BY")) {
                    mDatabaseReference.addListenerForSingleValueEvent(new ValueEventListener() {
                        @Override
                        public void onDataChange(DataSnapshot dataSnapshot) {
                            String adress = dataSnapshot.child("users").child(uid).child("adress").getValue(String.class);
                            String mobile = dataSnapshot.child("users").child(uid).child("mobile").getValue(String.class);
                            String name_surname = dataSnapshot.child("users").child(uid).child("name").getValue(String.class) + " " + dataSnapshot.child("users").child(uid).child("surname").getValue(String.class);
                            mDatabaseReference.child("order").child("box13").child(uid).child("name_surname").setValue(name_surname);
                            mDatabaseReference.child("order").child("box13").child(uid).child("mobile").setValue(mobile);
                            mDatabaseReference.child("order").child("box13").child(uid).child("adress").setValue(adress);
                            // Resets status_one to ok on every box 13 scan, even when an order
                            // node for this user already exists.
                            mDatabaseReference.child("order").child("box13").child(uid).child("status_one").setValue("ok");
                            mDatabaseReference.child("order").child("box13").child(uid).child("status_two").setValue("none");
                            mDatabaseReference.child("order").child("box13").child(uid).child("status_three").setValue("none");
                            mDatabaseReference.child("order").child("box13").child(uid).child("status_four").setValue("none");
                            mDatabaseReference.child("order").child("box13").child(uid).child("status_five").setValue("none");
                            mDatabaseReference.child("order").child("box13").child(uid).child("uid").setValue(uid);
                        }

                        @Override
                        public void onCancelled(DatabaseError databaseError) {
                            Toast.makeText(QRScanLolliActivity.this, databaseError.getMessage(), Toast.LENGTH_LONG).show();
                        }
                    });
                    // A failed read still leaves last_scan at box13, since this write does not
                    // depend on the read.
                    mDatabaseReference.child("users").child(uid).child("last_scan").setValue("box13");
                    Toast.makeText(QRScanLolliActivity.this, getString(R.string.succes_order), Toast.LENGTH_LONG).show();
                    Intent intent = new Intent(QRScanLolliActivity.this, MainMenuActivity.class);
                    startActivity(intent);
                }

                // Box 14 follows the same steps with node box14 and last_scan box14.
                if (myResult.contains("Ящик #14 Granny.BY")) {
                    mDatabaseReference.addListenerForSingleValueEvent(new ValueEventListener() {
                        @Override
                        public void onDataChange(DataSnapshot dataSnapshot) {
                            String adress = dataSnapshot.child("users").child(uid).child("adress").getValue(String.class);
                            String mobile = dataSnapshot.child("users").child(uid).child("mobile").getValue(String.class);
                            String name_surname = dataSnapshot.child("users").child(uid).child("name").getValue(String.class) + " " + dataSnapshot.child("users").child(uid).child("surname").getValue(String.class);
                            mDatabaseReference.child("order").child("box14").child(uid).child("name_surname").setValue(name_surname);
                            mDatabaseReference.child("order").child("box14").child(uid).child("mobile").setValue(mobile);
                            mDatabaseReference.child("order").child("box14").child(uid).child("adress").setValue(adress);
                            mDatabaseReference.child("order").child("box14").child(uid).child("status_one").setValue("ok");
                            mDatabaseReference.child("order").child("box14").child(uid).child("status_two").setValue("none");
                            mDatabaseReference.child("order").child("box14").child(uid).child("status_three").setValue("none");
                            mDatabaseReference.child("order").child("box14").child(uid).child("status_four").setValue("none");
                            mDatabaseReference.child("order").child("box14").child(uid).child("status_five").setValue("none");
                            // The stored uid equals the key of this order node.
                            mDatabaseReference.child("order").child("box14").child(uid).child("uid").setValue(uid);
                        }

                        @Override
                        public void onCancelled(DatabaseError databaseError) {
                            Toast.makeText(QRScanLolliActivity.this, databaseError.getMessage(), Toast.LENGTH_LONG).show();
                        }
                    });
                    // Sets last_scan to box14 regardless of the outcome of the read above.
                    mDatabaseReference.child("users").child(uid).child("last_scan").setValue("box14");
                    Toast.makeText(QRScanLolliActivity.this, getString(R.string.succes_order), Toast.LENGTH_LONG).show();
                    Intent intent = new Intent(QRScanLolliActivity.this, MainMenuActivity.class);
                    startActivity(intent);
                }

                // Box 15 follows the same steps with node box15 and last_scan box15.
                if (myResult.contains("Ящик #15 Granny.BY")) {
                    mDatabaseReference.addListenerForSingleValueEvent(new ValueEventListener() {
                        @Override
                        public void onDataChange(DataSnapshot dataSnapshot) {
                            String adress = dataSnapshot.child("users").child(uid).child("adress").getValue(String.class);
                            String mobile = dataSnapshot.child("users").child(uid).child("mobile").getValue(String.class);
                            String name_surname = dataSnapshot.child("users").child(uid).child("name").getValue(String.class) + " " + dataSnapshot.child("users").child(uid).child("surname").getValue(String.class);
                            // Writes under order/box15/<uid>; any order this user has under
                            // another box is not touched.
                            mDatabaseReference.child("order").child("box15").child(uid).child("name_surname").setValue(name_surname);
                            mDatabaseReference.child("order").child("box15").child(uid).child("mobile").setValue(mobile);
                            mDatabaseReference.child("order").child("box15").child(uid).child("adress").setValue(adress);
                            mDatabaseReference.child("order").child("box15").child(uid).child("status_one").setValue("ok");
                            mDatabaseReference.child("order").child("box15").child(uid).child("status_two").setValue("none");
                            mDatabaseReference.child("order").child("box15").child(uid).child("status_three").setValue("none");
                            mDatabaseReference.child("order").child("box15").child(uid).child("status_four").setValue("none");
                            mDatabaseReference.child("order").child("box15").child(uid).child("status_five").setValue("none");
                            mDatabaseReference.child("order").child("box15").child(uid).child("uid").setValue(uid);
                        }

                        @Override
                        public void onCancelled(DatabaseError databaseError) {
                            Toast.makeText(QRScanLolliActivity.this, databaseError.getMessage(), Toast.LENGTH_LONG).show();
                        }
                    });
                    // box15 here matches the node name used in the writes above.
                    mDatabaseReference.child("users").child(uid).child("last_scan").setValue("box15");
                    Toast.makeText(QRScanLolliActivity.this, getString(R.string.succes_order), Toast.LENGTH_LONG).show();
                    Intent intent = new Intent(QRScanLolliActivity.this, MainMenuActivity.class);
                    startActivity(intent);
                }

                // Same steps as box 1, writing to node box16 and last_scan "box16". A text that
                // matches none of the sixteen labels writes nothing, shows no message, and leaves
                // the user on this screen, scanning again, after the dialog closes.
                if (myResult.contains("Ящик #16 Granny.BY")) {
                    mDatabaseReference.addListenerForSingleValueEvent(new ValueEventListener() {
                        @Override
                        public void onDataChange(DataSnapshot dataSnapshot) {
                            String adress = dataSnapshot.child("users").child(uid).child("adress").getValue(String.class);
                            String mobile = dataSnapshot.child("users").child(uid).child("mobile").getValue(String.class);
                            String name_surname = dataSnapshot.child("users").child(uid).child("name").getValue(String.class) + " " + dataSnapshot.child("users").child(uid).child("surname").getValue(String.class);
                            mDatabaseReference.child("order").child("box16").child(uid).child("name_surname").setValue(name_surname);
                            mDatabaseReference.child("order").child("box16").child(uid).child("mobile").setValue(mobile);
                            mDatabaseReference.child("order").child("box16").child(uid).child("adress").setValue(adress);
                            mDatabaseReference.child("order").child("box16").child(uid).child("status_one").setValue("ok");
                            mDatabaseReference.child("order").child("box16").child(uid).child("status_two").setValue("none");
                            mDatabaseReference.child("order").child("box16").child(uid).child("status_three").setValue("none");
                            mDatabaseReference.child("order").child("box16").child(uid).child("status_four").setValue("none");
                            mDatabaseReference.child("order").child("box16").child(uid).child("status_five").setValue("none");
                            // After this write, order/box16/<uid> has the same nine children as
                            // every other box node.
                            mDatabaseReference.child("order").child("box16").child(uid).child("uid").setValue(uid);
                        }

                        @Override
                        public void onCancelled(DatabaseError databaseError) {
                            // A cancelled read shows the database error and writes nothing under
                            // order/box16.
                            Toast.makeText(QRScanLolliActivity.this, databaseError.getMessage(), Toast.LENGTH_LONG).show();
                        }
                    });
                    // Like every block, sets last_scan even when the read above later fails.
                    mDatabaseReference.child("users").child(uid).child("last_scan").setValue("box16");
                    Toast.makeText(QRScanLolliActivity.this, getString(R.string.succes_order), Toast.LENGTH_LONG).show();
                    Intent intent = new Intent(QRScanLolliActivity.this, MainMenuActivity.class);
                    // Starts the menu only when the box 16 label is found. Texts matching none of
                    // the labels leave the user here.
                    startActivity(intent);
                }
            }
        });
        // However the dialog closes, scanning resumes; a screen left for the menu starts its
        // camera again in onResume().
        builder.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // Passes this activity as the handler again, so the next decoded code comes back
                // to handleResult. Every button tap also dismisses the dialog, so this runs after
                // either button as well as on a back press or outside touch.
                zXingScannerView.resumeCameraPreview(QRScanLolliActivity.this);
            }
        });
        // The message is the two string resources with the raw scanned text between them, joined
        // without any separator, so any spacing has to come from the resources themselves.
        builder.setMessage(getString(R.string.stay_for) + result.getText() + getString(R.string.if_ok));
        // show() returns at once and handleResult ends here. Everything else happens later in the
        // button and dismiss listeners.
        builder.create().show();
    }
}
