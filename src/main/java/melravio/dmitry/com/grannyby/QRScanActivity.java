/*
 * Runs a full-screen camera QR scanner that turns a scanned box label into a delivery order in the
 * Firebase Realtime Database. On API 23 and later, onCreate and onResume check the camera
 * permission and ask for it at most once per screen through requestPermission. onResume starts the
 * camera and onPause stops it. Each decoded code reaches handleResult, which shows the text in a
 * dialog. Confirming with the neutral button compares the text with sixteen box labels; on a match
 * it copies the signed-in user's profile into order/boxN/<uid>, sets users/<uid>/last_scan to boxN
 * and opens MainMenuActivity. Closing the dialog resumes the preview.
 */
package melravio.dmitry.com.grannyby;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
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

import static android.Manifest.permission.CAMERA;
import static android.content.pm.PackageManager.PERMISSION_GRANTED;

/**
 * The activity registers itself with the scanner view as its result handler in onResume, so this
 * one instance receives every decoded code while the camera runs.
 */
public class QRScanActivity extends AppCompatActivity implements ZXingScannerView.ResultHandler{

    /**
     * Created in onCreate and set as the whole content view. onResume rebuilds it only when it is
     * null. onPause, onDestroy and both dialog paths call it directly, so they rely on onCreate
     * having set it.
     */
    private ZXingScannerView scannerView;                  // Виджет для QR-сканирования.
    /**
     * Root reference of the default database. Every read and write in handleResult is an absolute
     * path from here, such as users/<uid>/last_scan or order/box3/<uid>/mobile.
     */
    private DatabaseReference mDatabaseReference;          // Ссылка на базу данных.
    /**
     * Request code passed to both permission requests. onRequestPermissionsResult acts only when
     * the code equals it; any other code falls through the switch with no effect.
     */
    private static final int REQUEST_CAMERA = 1;           // Разрешение.
    /**
     * Starts false with each new activity instance and is set only inside requestPermission, never
     * reset. The OK button of the rationale dialog calls requestPermissions directly, so that
     * second request does not depend on this flag.
     */
    private boolean permissionRequested;                    // Разрешение уже запрошено.

    /**
     * Builds the scanner view and, on API 23 and later, checks or requests camera access. Starting
     * the camera is left to onResume, which the framework calls right after onCreate.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // getReference with no path points at the database root, so each child chain below names
        // its full path from the top.
        mDatabaseReference = FirebaseDatabase.getInstance().getReference();
        // The view is built in code rather than inflated from a layout, and setContentView makes
        // it fill the screen. The camera is not opened here.
        scannerView = new ZXingScannerView(this);
        setContentView(scannerView);

        // Runtime permissions exist only from API 23 (M). On older versions the permission is
        // granted at install time, and this block is skipped, like the matching check in onResume.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            if (checkPermission()) {
                // When access is already granted, only a notice is shown; the camera start happens
                // in onResume.
                Toast.makeText(getApplicationContext(), getString(R.string.permission_granted), Toast.LENGTH_LONG).show();
            } else {
                // requestPermission sets permissionRequested, so the onResume that follows right
                // after onCreate does not ask a second time while the system dialog is still open.
                requestPermission();
            }
        }
    }


    //Проверка разрешения.
    private boolean checkPermission() {
        // Permissions are granted per package, so checking through the application context gives
        // the same answer as checking through the activity.
        return (ContextCompat.checkSelfPermission(getApplicationContext(), CAMERA) == PERMISSION_GRANTED);
    }


    //Запрашивает разрешение на использование камеры.
    private void requestPermission() {
        // Asked once per screen: the system dialog pauses and resumes this activity, and asking
        // again on that resume would loop. After a refusal the rationale dialog asks again.
        if (!permissionRequested) {
            permissionRequested = true;
            // The answer arrives later in onRequestPermissionsResult under REQUEST_CAMERA. Until
            // the user grants access, checkPermission keeps returning false.
            ActivityCompat.requestPermissions(this, new String[]{CAMERA}, REQUEST_CAMERA);
        }
    }


    //onResume - вызывается перед взаимодействием между пользователем и активити.
    @Override
    public void onResume() {
        // On API 23 and later, the camera is started only here and only when access is granted. It
        // runs on every return to the screen, including the return from the system permission
        // dialog.
        super.onResume();

        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            if (checkPermission()) {
                // scannerView is normally set by onCreate. This branch rebuilds and reattaches it
                // only when it is null.
                if (scannerView == null) {
                    scannerView = new ZXingScannerView(this);
                    setContentView(scannerView);
                }
                // The handler is set again before each startCamera, so that codes decoded after a
                // resume reach handleResult. startCamera reopens the camera that onPause released.
                scannerView.setResultHandler(this);
                scannerView.startCamera();
            } else {
                // With the permission still missing, it is requested unless this screen has
                // asked already.
                requestPermission();
            }
        }
    }

    //Активити на паузе - освобождаем камеру, onResume запускает её снова.
    @Override
    public void onPause() {
        super.onPause();
        // stopCamera releases the camera when the screen loses focus, for example when
        // MainMenuActivity is started from the result dialog, so the next onResume can open it
        // again.
        scannerView.stopCamera();
    }

    //Активити уничтожена - останавливаем камеру.
    @Override
    public void onDestroy() {
        super.onDestroy();
        // onPause always comes before onDestroy, so the camera has normally been stopped already
        // when this call runs.
        scannerView.stopCamera();
    }

    //Обрабатывает ответ пользователя.
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String permissions[], @NonNull int[] grantResults) {

        // Only REQUEST_CAMERA is handled. Results for other request codes are ignored.
        switch (requestCode) {
            case REQUEST_CAMERA:
                // An empty grantResults array means the request was interrupted, for example when
                // the system dialog was cancelled. In that case neither toast nor the rationale
                // dialog is shown.
                if (grantResults.length > 0) {

                    // Only index 0 is read, because every request in this class asks for CAMERA
                    // alone, so the first entry is its result.
                    boolean cameraAccepted = grantResults[0] == PackageManager.PERMISSION_GRANTED;

                    if (cameraAccepted) {
                        // A grant only shows a message here. The camera starts in the onResume
                        // that follows the closing of the system dialog.
                        Toast.makeText(getApplicationContext(), getString(R.string.camera_ok), Toast.LENGTH_LONG).show();
                    } else {
                        Toast.makeText(getApplicationContext(), getString(R.string.permission_denied), Toast.LENGTH_LONG).show();
                        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
                            // This returns true after an earlier refusal without "don't ask
                            // again", and false once that option was chosen. In the false case the
                            // user sees only the denial toast, and the system dialog will not
                            // appear again from this screen.
                            if (shouldShowRequestPermissionRationale(CAMERA)) {
                                showMessageOKCancel(new DialogInterface.OnClickListener() {
                                        // The lint suppression is there because
                                        // Activity.requestPermissions exists only from API 23,
                                        // which the enclosing SDK check already ensures.
                                        @SuppressLint("NewApi")
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            // The answer comes back through this same method, so
                                            // another refusal can bring up the rationale dialog
                                            // again. The loop ends when the user grants access,
                                            // chooses Cancel, or picks "don't ask again".
                                            requestPermissions(new String[]{CAMERA}, REQUEST_CAMERA);
                                        }
                                });
                            }
                        }
                    }
                }
                break;
        }
    }

    //Отмена/продолжение разрешения.
    private void showMessageOKCancel(DialogInterface.OnClickListener okListener) {
        // OK runs the caller's listener. Cancel has a null listener, so it only closes the dialog
        // and makes no further request; the camera stays unavailable until the next start of this
        // screen asks again.
        new android.support.v7.app.AlertDialog.Builder(QRScanActivity.this)
                .setMessage(R.string.all_permiss)
                .setPositiveButton(getString(R.string.ok), okListener)
                .setNegativeButton(getString(R.string.cancel), null)
                .create()
                .show();
    }


    //Обрабатывает полученный результат.
    @Override
    public void handleResult(Result result) {

        // The decoded text is kept in a final local so the button listeners, which run later, can
        // read it.
        final String myResult = result.getText();
        // The uid is read once, when the result arrives, and reused in every database path below.
        // A signed-in Firebase user is a precondition, because getCurrentUser() is dereferenced
        // directly.
        final String uid = FirebaseAuth.getInstance().getCurrentUser().getUid();

        // The dialog offers three outcomes: the positive button resumes scanning, the neutral
        // button places the order, and dismissing it resumes scanning too.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getString(R.string.scan_result));
        builder.setIcon(R.drawable.logo);

        //Возобновление сканирования.
        builder.setPositiveButton(getString(R.string.ended), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The scanner delivers no further results after calling handleResult until
                // resumeCameraPreview is called with a handler. Pressing this button also closes
                // the dialog, so the dismiss listener then calls the same method a second time.
                scannerView.resumeCameraPreview(QRScanActivity.this);
            }
        });


        //Ввод данных по заказу.
        builder.setNeutralButton(getString(R.string.next), new DialogInterface.OnClickListener() {
            // If the scanned text matches none of the sixteen labels, pressing this button only
            // closes the dialog, and scanning resumes.
            @Override
            public void onClick(DialogInterface dialog, int which) {


                // Each label is tested with contains in its own if, not an else-if chain. The text
                // only has to include the label somewhere, and a text holding several labels would
                // run every matching block in turn. The space before Granny keeps this test from
                // matching "#10" to "#16". For example, the text "Ящик #12 Granny.BY" fails this
                // test and passes only the #12 test.
                if (myResult.contains("Ящик #1 Granny.BY")) {
                    // The user's record is read once from the database root, so onDataChange
                    // runs once and a confirmed scan writes the order node once. Later changes
                    // under the root, such as a stage marked "ok", are not overwritten.
                    mDatabaseReference.addListenerForSingleValueEvent(new ValueEventListener() {
                        @Override
                        public void onDataChange(DataSnapshot dataSnapshot) {

                            // Every value is taken from users/<uid> inside the snapshot of the
                            // whole database root. A child that does not exist yields null from
                            // getValue.
                            String userAdress = dataSnapshot.child("users").child(uid).child("adress").getValue(String.class);
                            String userMobile =  dataSnapshot.child("users").child(uid).child("mobile").getValue(String.class);
                            // The full name is name, one space, then surname; for example, name X
                            // and surname Y are stored as "X Y".
                            String userNameSurname =  dataSnapshot.child("users").child(uid).child("name").getValue(String.class)+" "+dataSnapshot.child("users").child(uid).child("surname").getValue(String.class);

                            // Each field is a separate setValue call, and each call is its own
                            // write to order/box1/<uid>/<field>. A reader watching that node can
                            // therefore see it while only some of the fields are set.
                            mDatabaseReference.child("order").child("box1").child(uid).child("name_surname").setValue(userNameSurname);
                            mDatabaseReference.child("order").child("box1").child(uid).child("mobile").setValue(userMobile);
                            mDatabaseReference.child("order").child("box1").child(uid).child("adress").setValue(userAdress);

                            // A new order starts with the first status set to "ok" and the other
                            // four set to "none".
                            mDatabaseReference.child("order").child("box1").child(uid).child("status_one").setValue("ok");
                            mDatabaseReference.child("order").child("box1").child(uid).child("status_two").setValue("none");
                            mDatabaseReference.child("order").child("box1").child(uid).child("status_three").setValue("none");
                            mDatabaseReference.child("order").child("box1").child(uid).child("status_four").setValue("none");
                            mDatabaseReference.child("order").child("box1").child(uid).child("status_five").setValue("none");

                            // The uid is stored inside the node as well as used as its key, so
                            // code that holds only the node's value still knows whose order it is.
                            mDatabaseReference.child("order").child("box1").child(uid).child("uid").setValue(uid);
                        }

                        // A failed or denied read writes nothing to the order, and its error is
                        // shown. last_scan is still set below.
                        @Override
                        public void onCancelled(DatabaseError databaseError) {
                            Toast.makeText(QRScanActivity.this, databaseError.getMessage(), Toast.LENGTH_LONG).show();
                        }
                    });

                    // This write, the toast and the activity start run as soon as the read is
                    // registered, before onDataChange fires, because the single-value read
                    // completes asynchronously. last_scan can therefore be set before the order
                    // node exists.
                    mDatabaseReference.child("users").child(uid).child("last_scan").setValue("box1");
                    Toast.makeText(QRScanActivity.this, getString(R.string.succes_order), Toast.LENGTH_LONG).show();
                    // MainMenuActivity is started without finishing this activity, so the scanner
                    // stays in the back stack. Its onPause stops the camera, and coming back runs
                    // onResume again.
                    Intent intent = new Intent(QRScanActivity.this, MainMenuActivity.class);
                    startActivity(intent);
                }



                // Same sequence as box 1, with box2 in every path: the profile is copied to
                // order/box2/<uid>, status_one is set to "ok", the other statuses to "none", and
                // last_scan to "box2".
                if (myResult.contains("Ящик #2 Granny.BY")) {
                    // A new one-shot listener is registered for each confirmed scan and is dropped
                    // after its single callback. Scanning the same box again later registers a
                    // fresh listener and writes the node again.
                    mDatabaseReference.addListenerForSingleValueEvent(new ValueEventListener() {
                        @Override
                        public void onDataChange(DataSnapshot dataSnapshot) {

                            String userAdress = dataSnapshot.child("users").child(uid).child("adress").getValue(String.class);
                            String userMobile =  dataSnapshot.child("users").child(uid).child("mobile").getValue(String.class);
                            String userNameSurname =  dataSnapshot.child("users").child(uid).child("name").getValue(String.class)+" "+dataSnapshot.child("users").child(uid).child("surname").getValue(String.class);

                            // Writing to order/box2/<uid> replaces whatever those fields held. A
                            // second scan of box 2 by the same user therefore sets all five
                            // statuses back to the new-order values.
                            mDatabaseReference.child("order").child("box2").child(uid).child("name_surname").setValue(userNameSurname);
                            mDatabaseReference.child("order").child("box2").child(uid).child("mobile").setValue(userMobile);
                            mDatabaseReference.child("order").child("box2").child(uid).child("adress").setValue(userAdress);

                            mDatabaseReference.child("order").child("box2").child(uid).child("status_one").setValue("ok");
                            mDatabaseReference.child("order").child("box2").child(uid).child("status_two").setValue("none");
                            mDatabaseReference.child("order").child("box2").child(uid).child("status_three").setValue("none");
                            mDatabaseReference.child("order").child("box2").child(uid).child("status_four").setValue("none");
                            mDatabaseReference.child("order").child("box2").child(uid).child("status_five").setValue("none");

                            mDatabaseReference.child("order").child("box2").child(uid).child("uid").setValue(uid);
                        }

                        @Override
                        public void onCancelled(DatabaseError databaseError) {
                            Toast.makeText(QRScanActivity.this, databaseError.getMessage(), Toast.LENGTH_LONG).show();
                        }
                    });

                    // last_scan holds only the most recent box key. A later scan of another box
                    // replaces it, while the earlier order stays under its own box node.
                    mDatabaseReference.child("users").child(uid).child("last_scan").setValue("box2");
                    Toast.makeText(QRScanActivity.this, getString(R.string.succes_order), Toast.LENGTH_LONG).show();
                    Intent intent = new Intent(QRScanActivity.this, MainMenuActivity.class);
                    startActivity(intent);
                }



                // For a user with uid U and a code containing "Ящик #3 Granny.BY", the order
                // writes land under order/box3/U/, and users/U/last_scan becomes "box3".
                if (myResult.contains("Ящик #3 Granny.BY")) {
                    mDatabaseReference.addListenerForSingleValueEvent(new ValueEventListener() {
                        @Override
                        public void onDataChange(DataSnapshot dataSnapshot) {

                            String userAdress = dataSnapshot.child("users").child(uid).child("adress").getValue(String.class);
                            String userMobile =  dataSnapshot.child("users").child(uid).child("mobile").getValue(String.class);
                            // Name and surname are read from the same snapshot, so they reflect
                            // one state of users/<uid> as of the moment of the read.
                            String userNameSurname =  dataSnapshot.child("users").child(uid).child("name").getValue(String.class)+" "+dataSnapshot.child("users").child(uid).child("surname").getValue(String.class);

                            mDatabaseReference.child("order").child("box3").child(uid).child("name_surname").setValue(userNameSurname);
                            mDatabaseReference.child("order").child("box3").child(uid).child("mobile").setValue(userMobile);
                            mDatabaseReference.child("order").child("box3").child(uid).child("adress").setValue(userAdress);

                            mDatabaseReference.child("order").child("box3").child(uid).child("status_one").setValue("ok");
                            mDatabaseReference.child("order").child("box3").child(uid).child("status_two").setValue("none");
                            mDatabaseReference.child("order").child("box3").child(uid).child("status_three").setValue("none");
                            mDatabaseReference.child("order").child("box3").child(uid).child("status_four").setValue("none");
                            mDatabaseReference.child("order").child("box3").child(uid).child("status_five").setValue("none");

                            mDatabaseReference.child("order").child("box3").child(uid).child("uid").setValue(uid);
                        }

                        @Override
                        public void onCancelled(DatabaseError databaseError) {
                            Toast.makeText(QRScanActivity.this, databaseError.getMessage(), Toast.LENGTH_LONG).show();
                        }
                    });

                    mDatabaseReference.child("users").child(uid).child("last_scan").setValue("box3");
                    Toast.makeText(QRScanActivity.this, getString(R.string.succes_order), Toast.LENGTH_LONG).show();
                    Intent intent = new Intent(QRScanActivity.this, MainMenuActivity.class);
                    startActivity(intent);
                }



                // In all sixteen blocks the label number and the node key match: label #4 writes
                // box4 paths and sets last_scan to "box4". Adding a box means adding a block with
                // both changed together.
                if (myResult.contains("Ящик #4 Granny.BY")) {
                    mDatabaseReference.addListenerForSingleValueEvent(new ValueEventListener() {
                        @Override
                        public void onDataChange(DataSnapshot dataSnapshot) {

                            String userAdress = dataSnapshot.child("users").child(uid).child("adress").getValue(String.class);
                            String userMobile =  dataSnapshot.child("users").child(uid).child("mobile").getValue(String.class);
                            String userNameSurname =  dataSnapshot.child("users").child(uid).child("name").getValue(String.class)+" "+dataSnapshot.child("users").child(uid).child("surname").getValue(String.class);

                            mDatabaseReference.child("order").child("box4").child(uid).child("name_surname").setValue(userNameSurname);
                            mDatabaseReference.child("order").child("box4").child(uid).child("mobile").setValue(userMobile);
                            mDatabaseReference.child("order").child("box4").child(uid).child("adress").setValue(userAdress);

                            mDatabaseReference.child("order").child("box4").child(uid).child("status_one").setValue("ok");
                            mDatabaseReference.child("order").child("box4").child(uid).child("status_two").setValue("none");
                            mDatabaseReference.child("order").child("box4").child(uid).child("status_three").setValue("none");
                            mDatabaseReference.child("order").child("box4").child(uid).child("status_four").setValue("none");
                            mDatabaseReference.child("order").child("box4").child(uid).child("status_five").setValue("none");

                            mDatabaseReference.child("order").child("box4").child(uid).child("uid").setValue(uid);
                        }

                        @Override
                        public void onCancelled(DatabaseError databaseError) {
                            // The database's own error message is shown as is, and the read is not
                            // retried.
                            Toast.makeText(QRScanActivity.this, databaseError.getMessage(), Toast.LENGTH_LONG).show();
                        }
                    });

                    mDatabaseReference.child("users").child(uid).child("last_scan").setValue("box4");
                    // The success toast appears whether or not the pending read later succeeds,
                    // because it does not wait for onDataChange.
                    Toast.makeText(QRScanActivity.this, getString(R.string.succes_order), Toast.LENGTH_LONG).show();
                    Intent intent = new Intent(QRScanActivity.this, MainMenuActivity.class);
                    startActivity(intent);
                }



                // This block can also run after an earlier block has already handled the same
                // text, because the checks do not stop after a match.
                if (myResult.contains("Ящик #5 Granny.BY")) {
                    mDatabaseReference.addListenerForSingleValueEvent(new ValueEventListener() {
                        @Override
                        public void onDataChange(DataSnapshot dataSnapshot) {

                            String userAdress = dataSnapshot.child("users").child(uid).child("adress").getValue(String.class);
                            String userMobile =  dataSnapshot.child("users").child(uid).child("mobile").getValue(String.class);
                            String userNameSurname =  dataSnapshot.child("users").child(uid).child("name").getValue(String.class)+" "+dataSnapshot.child("users").child(uid).child("surname").getValue(String.class);

                            // name_surname, mobile and adress are copies taken at scan time. Later
                            // edits under users/<uid> do not change an order that has already been
                            // written.
                            mDatabaseReference.child("order").child("box5").child(uid).child("name_surname").setValue(userNameSurname);
                            mDatabaseReference.child("order").child("box5").child(uid).child("mobile").setValue(userMobile);
                            mDatabaseReference.child("order").child("box5").child(uid).child("adress").setValue(userAdress);

                            mDatabaseReference.child("order").child("box5").child(uid).child("status_one").setValue("ok");
                            mDatabaseReference.child("order").child("box5").child(uid).child("status_two").setValue("none");
                            mDatabaseReference.child("order").child("box5").child(uid).child("status_three").setValue("none");
                            mDatabaseReference.child("order").child("box5").child(uid).child("status_four").setValue("none");
                            mDatabaseReference.child("order").child("box5").child(uid).child("status_five").setValue("none");

                            mDatabaseReference.child("order").child("box5").child(uid).child("uid").setValue(uid);
                        }

                        @Override
                        public void onCancelled(DatabaseError databaseError) {
                            Toast.makeText(QRScanActivity.this, databaseError.getMessage(), Toast.LENGTH_LONG).show();
                        }
                    });

                    mDatabaseReference.child("users").child(uid).child("last_scan").setValue("box5");
                    Toast.makeText(QRScanActivity.this, getString(R.string.succes_order), Toast.LENGTH_LONG).show();
                    Intent intent = new Intent(QRScanActivity.this, MainMenuActivity.class);
                    startActivity(intent);
                }



                // Box 6 follows the same steps: one-shot read, profile copy to order/box6/<uid>,
                // five statuses, uid, then last_scan "box6" and the switch to the main menu.
                if (myResult.contains("Ящик #6 Granny.BY")) {
                    mDatabaseReference.addListenerForSingleValueEvent(new ValueEventListener() {
                        @Override
                        public void onDataChange(DataSnapshot dataSnapshot) {

                            String userAdress = dataSnapshot.child("users").child(uid).child("adress").getValue(String.class);
                            String userMobile =  dataSnapshot.child("users").child(uid).child("mobile").getValue(String.class);
                            String userNameSurname =  dataSnapshot.child("users").child(uid).child("name").getValue(String.class)+" "+dataSnapshot.child("users").child(uid).child("surname").getValue(String.class);

                            mDatabaseReference.child("order").child("box6").child(uid).child("name_surname").setValue(userNameSurname);
                            mDatabaseReference.child("order").child("box6").child(uid).child("mobile").setValue(userMobile);
                            mDatabaseReference.child("order").child("box6").child(uid).child("adress").setValue(userAdress);

                            // status_one is "ok" from creation, so the first stage counts as done
                            // as soon as the order exists. This class writes the other four
                            // statuses only here, as "none".
                            mDatabaseReference.child("order").child("box6").child(uid).child("status_one").setValue("ok");
                            mDatabaseReference.child("order").child("box6").child(uid).child("status_two").setValue("none");
                            mDatabaseReference.child("order").child("box6").child(uid).child("status_three").setValue("none");
                            mDatabaseReference.child("order").child("box6").child(uid).child("status_four").setValue("none");
                            mDatabaseReference.child("order").child("box6").child(uid).child("status_five").setValue("none");

                            mDatabaseReference.child("order").child("box6").child(uid).child("uid").setValue(uid);
                        }

                        @Override
                        public void onCancelled(DatabaseError databaseError) {
                            Toast.makeText(QRScanActivity.this, databaseError.getMessage(), Toast.LENGTH_LONG).show();
                        }
                    });

                    mDatabaseReference.child("users").child(uid).child("last_scan").setValue("box6");
                    Toast.makeText(QRScanActivity.this, getString(R.string.succes_order), Toast.LENGTH_LONG).show();
                    // Each matching block creates its own Intent, so a text that matched several
                    // labels would start MainMenuActivity once for each match.
                    Intent intent = new Intent(QRScanActivity.this, MainMenuActivity.class);
                    startActivity(intent);
                }


                // Box 7: the same write sequence, with box7 as the node key under order and as the
                // last_scan value.
                if (myResult.contains("Ящик #7 Granny.BY")) {
                    mDatabaseReference.addListenerForSingleValueEvent(new ValueEventListener() {
                        @Override
                        public void onDataChange(DataSnapshot dataSnapshot) {

                            String userAdress = dataSnapshot.child("users").child(uid).child("adress").getValue(String.class);
                            String userMobile =  dataSnapshot.child("users").child(uid).child("mobile").getValue(String.class);
                            String userNameSurname =  dataSnapshot.child("users").child(uid).child("name").getValue(String.class)+" "+dataSnapshot.child("users").child(uid).child("surname").getValue(String.class);

                            mDatabaseReference.child("order").child("box7").child(uid).child("name_surname").setValue(userNameSurname);
                            mDatabaseReference.child("order").child("box7").child(uid).child("mobile").setValue(userMobile);
                            mDatabaseReference.child("order").child("box7").child(uid).child("adress").setValue(userAdress);

                            mDatabaseReference.child("order").child("box7").child(uid).child("status_one").setValue("ok");
                            mDatabaseReference.child("order").child("box7").child(uid).child("status_two").setValue("none");
                            mDatabaseReference.child("order").child("box7").child(uid).child("status_three").setValue("none");
                            mDatabaseReference.child("order").child("box7").child(uid).child("status_four").setValue("none");
                            mDatabaseReference.child("order").child("box7").child(uid).child("status_five").setValue("none");

                            mDatabaseReference.child("order").child("box7").child(uid).child("uid").setValue(uid);
                        }

                        @Override
                        public void onCancelled(DatabaseError databaseError) {
                            Toast.makeText(QRScanActivity.this, databaseError.getMessage(), Toast.LENGTH_LONG).show();
                        }
                    });

                    mDatabaseReference.child("users").child(uid).child("last_scan").setValue("box7");
                    Toast.makeText(QRScanActivity.this, getString(R.string.succes_order), Toast.LENGTH_LONG).show();
                    Intent intent = new Intent(QRScanActivity.this, MainMenuActivity.class);
                    startActivity(intent);
                }

                // Box 8: the label must appear exactly as written, with the same characters,
                // spacing and letter case, because contains compares character by character.
                if (myResult.contains("Ящик #8 Granny.BY")) {
                    mDatabaseReference.addListenerForSingleValueEvent(new ValueEventListener() {
                        @Override
                        public void onDataChange(DataSnapshot dataSnapshot) {

                            String userAdress = dataSnapshot.child("users").child(uid).child("adress").getValue(String.class);
                            String userMobile =  dataSnapshot.child("users").child(uid).child("mobile").getValue(String.class);
                            // A missing name or surname child gives null from getValue, and Java
                            // string concatenation then writes the text "null" in its place.
                            String userNameSurname =  dataSnapshot.child("users").child(uid).child("name").getValue(String.class)+" "+dataSnapshot.child("users").child(uid).child("surname").getValue(String.class);

                            mDatabaseReference.child("order").child("box8").child(uid).child("name_surname").setValue(userNameSurname);
                            mDatabaseReference.child("order").child("box8").child(uid).child("mobile").setValue(userMobile);
                            mDatabaseReference.child("order").child("box8").child(uid).child("adress").setValue(userAdress);

                            mDatabaseReference.child("order").child("box8").child(uid).child("status_one").setValue("ok");
                            mDatabaseReference.child("order").child("box8").child(uid).child("status_two").setValue("none");
                            mDatabaseReference.child("order").child("box8").child(uid).child("status_three").setValue("none");
                            mDatabaseReference.child("order").child("box8").child(uid).child("status_four").setValue("none");
                            mDatabaseReference.child("order").child("box8").child(uid).child("status_five").setValue("none");

                            mDatabaseReference.child("order").child("box8").child(uid).child("uid").setValue(uid);
                        }

                        @Override
                        public void onCancelled(DatabaseError databaseError) {
                            Toast.makeText(QRScanActivity.this, databaseError.getMessage(), Toast.LENGTH_LONG).show();
                        }
                    });

                    mDatabaseReference.child("users").child(uid).child("last_scan").setValue("box8");
                    Toast.makeText(QRScanActivity.this, getString(R.string.succes_order), Toast.LENGTH_LONG).show();
                    Intent intent = new Intent(QRScanActivity.this, MainMenuActivity.class);
                    startActivity(intent);
                }


                // Box 9: the same one-shot read and order write, with box9 as the key.
                if (myResult.contains("Ящик #9 Granny.BY")) {
                    mDatabaseReference.addListenerForSingleValueEvent(new ValueEventListener() {
                        @Override
                        public void onDataChange(DataSnapshot dataSnapshot) {

                            String userAdress = dataSnapshot.child("users").child(uid).child("adress").getValue(String.class);
                            String userMobile =  dataSnapshot.child("users").child(uid).child("mobile").getValue(String.class);
                            String userNameSurname =  dataSnapshot.child("users").child(uid).child("name").getValue(String.class)+" "+dataSnapshot.child("users").child(uid).child("surname").getValue(String.class);

                            mDatabaseReference.child("order").child("box9").child(uid).child("name_surname").setValue(userNameSurname);
                            mDatabaseReference.child("order").child("box9").child(uid).child("mobile").setValue(userMobile);
                            mDatabaseReference.child("order").child("box9").child(uid).child("adress").setValue(userAdress);

                            mDatabaseReference.child("order").child("box9").child(uid).child("status_one").setValue("ok");
                            mDatabaseReference.child("order").child("box9").child(uid).child("status_two").setValue("none");
                            mDatabaseReference.child("order").child("box9").child(uid).child("status_three").setValue("none");
                            mDatabaseReference.child("order").child("box9").child(uid).child("status_four").setValue("none");
                            mDatabaseReference.child("order").child("box9").child(uid).child("status_five").setValue("none");

                            mDatabaseReference.child("order").child("box9").child(uid).child("uid").setValue(uid);
                        }

                        @Override
                        public void onCancelled(DatabaseError databaseError) {
                            Toast.makeText(QRScanActivity.this, databaseError.getMessage(), Toast.LENGTH_LONG).show();
                        }
                    });

                    mDatabaseReference.child("users").child(uid).child("last_scan").setValue("box9");
                    Toast.makeText(QRScanActivity.this, getString(R.string.succes_order), Toast.LENGTH_LONG).show();
                    Intent intent = new Intent(QRScanActivity.this, MainMenuActivity.class);
                    startActivity(intent);
                }


                // The label "Ящик #10 Granny.BY" contains "#1" but not "#1 Granny", so this text
                // matches only this block and not the box 1 block.
                if (myResult.contains("Ящик #10 Granny.BY")) {
                    mDatabaseReference.addListenerForSingleValueEvent(new ValueEventListener() {
                        @Override
                        public void onDataChange(DataSnapshot dataSnapshot) {

                            String userAdress = dataSnapshot.child("users").child(uid).child("adress").getValue(String.class);
                            String userMobile =  dataSnapshot.child("users").child(uid).child("mobile").getValue(String.class);
                            String userNameSurname =  dataSnapshot.child("users").child(uid).child("name").getValue(String.class)+" "+dataSnapshot.child("users").child(uid).child("surname").getValue(String.class);

                            mDatabaseReference.child("order").child("box10").child(uid).child("name_surname").setValue(userNameSurname);
                            mDatabaseReference.child("order").child("box10").child(uid).child("mobile").setValue(userMobile);
                            mDatabaseReference.child("order").child("box10").child(uid).child("adress").setValue(userAdress);

                            mDatabaseReference.child("order").child("box10").child(uid).child("status_one").setValue("ok");
                            mDatabaseReference.child("order").child("box10").child(uid).child("status_two").setValue("none");
                            mDatabaseReference.child("order").child("box10").child(uid).child("status_three").setValue("none");
                            mDatabaseReference.child("order").child("box10").child(uid).child("status_four").setValue("none");
                            mDatabaseReference.child("order").child("box10").child(uid).child("status_five").setValue("none");

                            mDatabaseReference.child("order").child("box10").child(uid).child("uid").setValue(uid);
                        }

                        @Override
                        public void onCancelled(DatabaseError databaseError) {
                            Toast.makeText(QRScanActivity.this, databaseError.getMessage(), Toast.LENGTH_LONG).show();
                        }
                    });

                    // The last_scan value is the node key "box10", not the scanned label, so the
                    // two use different spellings.
                    mDatabaseReference.child("users").child(uid).child("last_scan").setValue("box10");
                    Toast.makeText(QRScanActivity.this, getString(R.string.succes_order), Toast.LENGTH_LONG).show();
                    Intent intent = new Intent(QRScanActivity.this, MainMenuActivity.class);
                    startActivity(intent);
                }


                // Box 11: like box 10, this two-digit label does not trigger the box 1 check,
                // because of the space after the number.
                if (myResult.contains("Ящик #11 Granny.BY")) {
                    mDatabaseReference.addListenerForSingleValueEvent(new ValueEventListener() {
                        @Override
                        public void onDataChange(DataSnapshot dataSnapshot) {

                            String userAdress = dataSnapshot.child("users").child(uid).child("adress").getValue(String.class);
                            String userMobile =  dataSnapshot.child("users").child(uid).child("mobile").getValue(String.class);
                            String userNameSurname =  dataSnapshot.child("users").child(uid).child("name").getValue(String.class)+" "+dataSnapshot.child("users").child(uid).child("surname").getValue(String.class);

                            mDatabaseReference.child("order").child("box11").child(uid).child("name_surname").setValue(userNameSurname);
                            mDatabaseReference.child("order").child("box11").child(uid).child("mobile").setValue(userMobile);
                            mDatabaseReference.child("order").child("box11").child(uid).child("adress").setValue(userAdress);

                            mDatabaseReference.child("order").child("box11").child(uid).child("status_one").setValue("ok");
                            mDatabaseReference.child("order").child("box11").child(uid).child("status_two").setValue("none");
                            mDatabaseReference.child("order").child("box11").child(uid).child("status_three").setValue("none");
                            mDatabaseReference.child("order").child("box11").child(uid).child("status_four").setValue("none");
                            mDatabaseReference.child("order").child("box11").child(uid).child("status_five").setValue("none");

                            mDatabaseReference.child("order").child("box11").child(uid).child("uid").setValue(uid);
                        }

                        @Override
                        public void onCancelled(DatabaseError databaseError) {
                            Toast.makeText(QRScanActivity.this, databaseError.getMessage(), Toast.LENGTH_LONG).show();
                        }
                    });

                    mDatabaseReference.child("users").child(uid).child("last_scan").setValue("box11");
                    Toast.makeText(QRScanActivity.this, getString(R.string.succes_order), Toast.LENGTH_LONG).show();
                    Intent intent = new Intent(QRScanActivity.this, MainMenuActivity.class);
                    startActivity(intent);
                }

                // Box 12: the same sequence, writing order/box12/<uid> and setting last_scan to
                // "box12".
                if (myResult.contains("Ящик #12 Granny.BY")) {
                    mDatabaseReference.addListenerForSingleValueEvent(new ValueEventListener() {
                        @Override
                        public void onDataChange(DataSnapshot dataSnapshot) {

                            String userAdress = dataSnapshot.child("users").child(uid).child("adress").getValue(String.class);
                            String userMobile =  dataSnapshot.child("users").child(uid).child("mobile").getValue(String.class);
                            String userNameSurname =  dataSnapshot.child("users").child(uid).child("name").getValue(String.class)+" "+dataSnapshot.child("users").child(uid).child("surname").getValue(String.class);

                            mDatabaseReference.child("order").child("box12").child(uid).child("name_surname").setValue(userNameSurname);
                            mDatabaseReference.child("order").child("box12").child(uid).child("mobile").setValue(userMobile);
                            mDatabaseReference.child("order").child("box12").child(uid).child("adress").setValue(userAdress);

                            mDatabaseReference.child("order").child("box12").child(uid).child("status_one").setValue("ok");
                            mDatabaseReference.child("order").child("box12").child(uid).child("status_two").setValue("none");
                            mDatabaseReference.child("order").child("box12").child(uid).child("status_three").setValue("none");
                            mDatabaseReference.child("order").child("box12").child(uid).child("status_four").setValue("none");
                            mDatabaseReference.child("order").child("box12").child(uid).child("status_five").setValue("none");

                            mDatabaseReference.child("order").child("box12").child(uid).child("uid").setValue(uid);
                        }

                        @Override
                        public void onCancelled(DatabaseError databaseError) {
                            Toast.makeText(QRScanActivity.this, databaseError.getMessage(), Toast.LENGTH_LONG).show();
                        }
                    });

                    mDatabaseReference.child("users").child(uid).child("last_scan").setValue("box12");
                    Toast.makeText(QRScanActivity.this, getString(R.string.succes_order), Toast.LENGTH_LONG).show();
                    Intent intent = new Intent(QRScanActivity.this, MainMenuActivity.class);
                    startActivity(intent);
                }

                // Box 13: the same sequence, writing order/box13/<uid> and setting last_scan to
                // "box13".
                if (myResult.contains("Ящик #13 Granny.BY")) {
                    mDatabaseReference.addListenerForSingleValueEvent(new ValueEventListener() {
                        @Override
                        public void onDataChange(DataSnapshot dataSnapshot) {

                            String userAdress = dataSnapshot.child("users").child(uid).child("adress").getValue(String.class);
                            String userMobile =  dataSnapshot.child("users").child(uid).child("mobile").getValue(String.class);
                            String userNameSurname =  dataSnapshot.child("users").child(uid).child("name").getValue(String.class)+" "+dataSnapshot.child("users").child(uid).child("surname").getValue(String.class);

                            mDatabaseReference.child("order").child("box13").child(uid).child("name_surname").setValue(userNameSurname);
                            mDatabaseReference.child("order").child("box13").child(uid).child("mobile").setValue(userMobile);
                            mDatabaseReference.child("order").child("box13").child(uid).child("adress").setValue(userAdress);

                            mDatabaseReference.child("order").child("box13").child(uid).child("status_one").setValue("ok");
                            mDatabaseReference.child("order").child("box13").child(uid).child("status_two").setValue("none");
                            mDatabaseReference.child("order").child("box13").child(uid).child("status_three").setValue("none");
                            mDatabaseReference.child("order").child("box13").child(uid).child("status_four").setValue("none");
                            mDatabaseReference.child("order").child("box13").child(uid).child("status_five").setValue("none");

                            mDatabaseReference.child("order").child("box13").child(uid).child("uid").setValue(uid);
                        }

                        @Override
                        public void onCancelled(DatabaseError databaseError) {
                            Toast.makeText(QRScanActivity.this, databaseError.getMessage(), Toast.LENGTH_LONG).show();
                        }
                    });

                    mDatabaseReference.child("users").child(uid).child("last_scan").setValue("box13");
                    Toast.makeText(QRScanActivity.this, getString(R.string.succes_order), Toast.LENGTH_LONG).show();
                    Intent intent = new Intent(QRScanActivity.this, MainMenuActivity.class);
                    startActivity(intent);
                }

                // Box 14: the same sequence, writing order/box14/<uid> and setting last_scan to
                // "box14".
                if (myResult.contains("Ящик #14 Granny.BY")) {
                    mDatabaseReference.addListenerForSingleValueEvent(new ValueEventListener() {
                        @Override
                        public void onDataChange(DataSnapshot dataSnapshot) {

                            String userAdress = dataSnapshot.child("users").child(uid).child("adress").getValue(String.class);
                            String userMobile =  dataSnapshot.child("users").child(uid).child("mobile").getValue(String.class);
                            String userNameSurname =  dataSnapshot.child("users").child(uid).child("name").getValue(String.class)+" "+dataSnapshot.child("users").child(uid).child("surname").getValue(String.class);

                            mDatabaseReference.child("order").child("box14").child(uid).child("name_surname").setValue(userNameSurname);
                            mDatabaseReference.child("order").child("box14").child(uid).child("mobile").setValue(userMobile);
                            mDatabaseReference.child("order").child("box14").child(uid).child("adress").setValue(userAdress);

                            mDatabaseReference.child("order").child("box14").child(uid).child("status_one").setValue("ok");
                            mDatabaseReference.child("order").child("box14").child(uid).child("status_two").setValue("none");
                            mDatabaseReference.child("order").child("box14").child(uid).child("status_three").setValue("none");
                            mDatabaseReference.child("order").child("box14").child(uid).child("status_four").setValue("none");
                            mDatabaseReference.child("order").child("box14").child(uid).child("status_five").setValue("none");

                            mDatabaseReference.child("order").child("box14").child(uid).child("uid").setValue(uid);
                        }

                        @Override
                        public void onCancelled(DatabaseError databaseError) {
                            Toast.makeText(QRScanActivity.this, databaseError.getMessage(), Toast.LENGTH_LONG).show();
                        }
                    });

                    mDatabaseReference.child("users").child(uid).child("last_scan").setValue("box14");
                    Toast.makeText(QRScanActivity.this, getString(R.string.succes_order), Toast.LENGTH_LONG).show();
                    Intent intent = new Intent(QRScanActivity.this, MainMenuActivity.class);
                    startActivity(intent);
                }

                // Box 15: the same sequence, writing order/box15/<uid> and setting last_scan to
                // "box15".
                if (myResult.contains("Ящик #15 Granny.BY")) {
                    mDatabaseReference.addListenerForSingleValueEvent(new ValueEventListener() {
                        @Override
                        public void onDataChange(DataSnapshot dataSnapshot) {

                            String userAdress = dataSnapshot.child("users").child(uid).child("adress").getValue(String.class);
                            String userMobile =  dataSnapshot.child("users").child(uid).child("mobile").getValue(String.class);
                            String userNameSurname =  dataSnapshot.child("users").child(uid).child("name").getValue(String.class)+" "+dataSnapshot.child("users").child(uid).child("surname").getValue(String.class);

                            mDatabaseReference.child("order").child("box15").child(uid).child("name_surname").setValue(userNameSurname);
                            mDatabaseReference.child("order").child("box15").child(uid).child("mobile").setValue(userMobile);
                            mDatabaseReference.child("order").child("box15").child(uid).child("adress").setValue(userAdress);

                            mDatabaseReference.child("order").child("box15").child(uid).child("status_one").setValue("ok");
                            mDatabaseReference.child("order").child("box15").child(uid).child("status_two").setValue("none");
                            mDatabaseReference.child("order").child("box15").child(uid).child("status_three").setValue("none");
                            mDatabaseReference.child("order").child("box15").child(uid).child("status_four").setValue("none");
                            mDatabaseReference.child("order").child("box15").child(uid).child("status_five").setValue("none");

                            mDatabaseReference.child("order").child("box15").child(uid).child("uid").setValue(uid);
                        }

                        @Override
                        public void onCancelled(DatabaseError databaseError) {
                            Toast.makeText(QRScanActivity.this, databaseError.getMessage(), Toast.LENGTH_LONG).show();
                        }
                    });

                    mDatabaseReference.child("users").child(uid).child("last_scan").setValue("box15");
                    Toast.makeText(QRScanActivity.this, getString(R.string.succes_order), Toast.LENGTH_LONG).show();
                    Intent intent = new Intent(QRScanActivity.this, MainMenuActivity.class);
                    startActivity(intent);
                }

                // Box 16 is the last of the sixteen checks. After it the click handler returns,
                // and the dialog closes because a button was pressed, which triggers the dismiss
                // listener.
                if (myResult.contains("Ящик #16 Granny.BY")) {
                    mDatabaseReference.addListenerForSingleValueEvent(new ValueEventListener() {
                        @Override
                        public void onDataChange(DataSnapshot dataSnapshot) {

                            String userAdress = dataSnapshot.child("users").child(uid).child("adress").getValue(String.class);
                            String userMobile =  dataSnapshot.child("users").child(uid).child("mobile").getValue(String.class);
                            String userNameSurname =  dataSnapshot.child("users").child(uid).child("name").getValue(String.class)+" "+dataSnapshot.child("users").child(uid).child("surname").getValue(String.class);

                            mDatabaseReference.child("order").child("box16").child(uid).child("name_surname").setValue(userNameSurname);
                            mDatabaseReference.child("order").child("box16").child(uid).child("mobile").setValue(userMobile);
                            mDatabaseReference.child("order").child("box16").child(uid).child("adress").setValue(userAdress);

                            mDatabaseReference.child("order").child("box16").child(uid).child("status_one").setValue("ok");
                            mDatabaseReference.child("order").child("box16").child(uid).child("status_two").setValue("none");
                            mDatabaseReference.child("order").child("box16").child(uid).child("status_three").setValue("none");
                            mDatabaseReference.child("order").child("box16").child(uid).child("status_four").setValue("none");
                            mDatabaseReference.child("order").child("box16").child(uid).child("status_five").setValue("none");

                            mDatabaseReference.child("order").child("box16").child(uid).child("uid").setValue(uid);
                        }

                        @Override
                        public void onCancelled(DatabaseError databaseError) {
                            Toast.makeText(QRScanActivity.this, databaseError.getMessage(), Toast.LENGTH_LONG).show();
                        }
                    });

                    // As in every block, this runs before the pending read returns. If that read
                    // then fails, users/<uid>/last_scan names box16 even though no order node was
                    // written.
                    mDatabaseReference.child("users").child(uid).child("last_scan").setValue("box16");
                    Toast.makeText(QRScanActivity.this, getString(R.string.succes_order), Toast.LENGTH_LONG).show();
                    Intent intent = new Intent(QRScanActivity.this, MainMenuActivity.class);
                    startActivity(intent);
                }
            }
        });
        //Возобновление сканирования, как бы ни закрылся диалог.
        builder.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // This still runs after the neutral button has started MainMenuActivity. The
                // camera is then stopped by onPause, and it is restarted with the handler in
                // onResume when the user comes back.
                scannerView.resumeCameraPreview(QRScanActivity.this);
            }
        });
        // The message is stay_for, then the raw decoded text, then if_ok, joined with no added
        // spaces, so any spacing has to be in the string resources.
        builder.setMessage(getString(R.string.stay_for)+result.getText()+getString(R.string.if_ok));
        // show() returns at once, and handling continues in the button and dismiss listeners.
        // Until one of them resumes the preview, the scanner delivers no further codes.
        builder.create().show();
    }
}
