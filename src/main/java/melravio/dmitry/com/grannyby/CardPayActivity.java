/*
 * Scans QR codes with the camera and turns a recognised dollar amount in the scanned text into a
 * start of ButtonPayActivity. On API 23 and above, onCreate and onResume check the camera
 * permission and ask for it through requestPermission, and onResume starts the camera once the
 * permission is held. onRequestPermissionsResult reports the answer and, after a refusal the
 * system still allows to be explained, offers to ask again. Each decoded code arrives in
 * handleResult, which shows a dialog: its next button matches the text against a fixed list of
 * amounts and passes the match as the "message" extra, and closing the dialog resumes scanning.
 * onPause and onDestroy stop the camera, and back opens the main menu.
 */
package melravio.dmitry.com.grannyby;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.widget.Toast;

import com.google.zxing.Result;

import me.dm7.barcodescanner.zxing.ZXingScannerView;

/**
 * Acts as the scanner's ResultHandler: onResume registers it with setResultHandler, and after each
 * result resumeCameraPreview registers it again.
 */
public class CardPayActivity extends AppCompatActivity implements ZXingScannerView.ResultHandler {

    /**
     * Created in onCreate and used as the whole content view. The lifecycle methods start and stop
     * its camera, so it must exist before onResume, onPause or onDestroy run.
     */
    private ZXingScannerView scannerView;
    /**
     * Request code shared by the first request and by the rationale dialog's second request;
     * onRequestPermissionsResult acts only on answers that carry it.
     */
    private static final int REQUEST_CAMERA = 1;
    /**
     * Set once requestPermission() has asked, so that the screen asks only once by itself.
     */
    private boolean permissionRequested;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The view is built and shown before any permission check, so the screen has content even
        // while the permission is missing; the camera itself is started only in onResume.
        scannerView = new ZXingScannerView(this);
        setContentView(scannerView);
        // Below API 23 this block does nothing, since runtime permission requests exist only from
        // API 23 on.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M){
            if(checkPermission()){
                // Already granted: only a toast here, and starting the camera is left to onResume,
                // which runs after onCreate.
                Toast.makeText(getApplicationContext(), getString(R.string.permission_granted), Toast.LENGTH_LONG).show();
            } else {
                requestPermission();
            }

        }

    }
    /**
     * Reads the grant state on every call instead of caching it, so a permission changed in system
     * settings while the activity was paused is seen on the next onResume.
     */
    private boolean checkPermission(){
        return ( ContextCompat.checkSelfPermission (getApplicationContext(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED);
    }

    /**
     * Asks once per screen: the system dialog pauses and resumes this activity, and asking again on
     * that resume would loop. After a refusal the rationale dialog asks again.
     */
    private void requestPermission(){
        if (!permissionRequested) {
            permissionRequested = true;
            ActivityCompat.requestPermissions (this, new String[] {Manifest.permission.CAMERA},  REQUEST_CAMERA);
        }
    }

    @Override
    public void onResume(){
        super.onResume();
        if(android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M){
            if (checkPermission()){
                if (scannerView == null)
                {
                    scannerView = new ZXingScannerView(this);
                    setContentView (scannerView);
                }
                // The handler is set before startCamera on every resume, so decoded frames reach
                // handleResult from the first frame after the camera opens.
                scannerView.setResultHandler(this);
                scannerView.startCamera();
            } else {
                // Without the permission the camera is never started. The user is asked here
                // only if this screen has not asked yet.
                requestPermission();
            }
        }

    }

    /**
     * Releases the camera while the activity is in the background, for example under the payment
     * screen or the main menu. onResume starts it again.
     */
    @Override
    public void onPause(){
        super.onPause();
        scannerView.stopCamera();
    }

    /**
     * onPause runs before onDestroy and has already stopped the camera, so this stops the same
     * view a second time.
     */
    @Override
    public void onDestroy(){
        super.onDestroy();
        scannerView.stopCamera();
    }
    @Override
    public void onRequestPermissionsResult (int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Answers that carry any other request code fall through the switch and are ignored.
        switch (requestCode) {
            case REQUEST_CAMERA:
                // An empty result array, which the platform delivers when the request is
                // interrupted, is treated as no answer: no toast and no second request.
                if (grantResults.length > 0){
                    boolean cameraAccepted = grantResults[0] == PackageManager.PERMISSION_GRANTED;
                    // After a grant only the toast is shown; the camera is started by onResume,
                    // not here.
                    if (cameraAccepted){
                        Toast.makeText(getApplicationContext(), getString(R.string.camera_ok), Toast.LENGTH_LONG).show();
                    } else {
                        Toast.makeText(getApplicationContext(), getString(R.string.permission_denied), Toast.LENGTH_LONG).show();
                        if(android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M){
                            // True only after a refusal where the user did not also choose not to
                            // be asked again. Then the dialog offers to ask again; otherwise only
                            // the toast is shown.
                            if (shouldShowRequestPermissionRationale (Manifest.permission.CAMERA)) {
                                showMessageOKCancel(new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        // Calls requestPermissions directly rather than
                                        // requestPermission, so the flag that requestPermission
                                        // has already set does not block this second request. Its
                                        // answer returns here with the same request code, so every
                                        // further refusal that may still be explained offers the
                                        // dialog again.
                                        requestPermissions(new String[]{Manifest.permission.CAMERA},
                                                REQUEST_CAMERA);
                                    }
                                });
                            }
                        }
                    }

                }
                }
        }
    /**
     * OK runs the given listener; Cancel passes no listener, so it only closes the dialog, and
     * nothing on this screen instance asks for the permission again by itself.
     */
    private void showMessageOKCancel(DialogInterface.OnClickListener onClickListener){
        new android.support.v7.app.AlertDialog.Builder(CardPayActivity.this)
                .setMessage(R.string.all_permiss)
                .setPositiveButton(getString(R.string.ok), onClickListener)
                .setNegativeButton(getString(R.string.cancel), null)
                .create()
                .show();
    }

    /**
     * Called by the scanner with each decoded code. The scanner delivers no further result until
     * resumeCameraPreview hands this activity back to it as handler, which the done button and the
     * dismiss listener both do.
     */
    @Override
    public void handleResult(Result result) {
        // Final so the anonymous listeners below can read it. Example: scanned text "5 dollars"
        // becomes " 5 dollars", so an amount at the very start of the text still matches the
        // space-prefixed patterns.
        final String myResult = " " + result.getText();
        android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(this);
        builder.setTitle(getString(R.string.scan_result));
        builder.setIcon(R.drawable.logo);
        builder.setPositiveButton(getString(R.string.ended), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The dismiss listener below also runs when this button closes the dialog, so the
                // preview is resumed here and again there.
                scannerView.resumeCameraPreview(CardPayActivity.this);
            }
        });
        // Reads the amount out of the scanned text. Each check looks for " N dollars" in the
        // text with a space put before it, so an amount matches only where no digit or decimal
        // point stands right before it ("15 dollars" is not also "5 dollars"). A scanned amount
        // starts one ButtonPayActivity, and text with no listed amount starts nothing.
        builder.setNeutralButton(getString(R.string.next), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                // Example: scanned text "Tea 15 dollars" becomes " Tea 15 dollars". The " 5
                // dollars" check fails because "1", not a space, stands before "5", and only the "
                // 15 dollars" check further down matches, starting ButtonPayActivity with message
                // "15".
                if(myResult.contains(" 1 dollars")){
                    Intent intent = new Intent(CardPayActivity.this, ButtonPayActivity.class);
                    intent.putExtra("message", "1");
                    startActivity(intent);
                }
                // The checks are separate ifs with no else, so every one of them runs. Text that
                // holds two listed amounts, such as " 2 dollars then 10 dollars", starts two
                // ButtonPayActivity instances, in the order of these checks.
                if(myResult.contains(" 2 dollars")){
                    Intent intent = new Intent(CardPayActivity.this, ButtonPayActivity.class);
                    intent.putExtra("message", "2");
                    startActivity(intent);
                }
                if(myResult.contains(" 3 dollars")){
                    Intent intent = new Intent(CardPayActivity.this, ButtonPayActivity.class);
                    intent.putExtra("message", "3");
                    startActivity(intent);
                }
                if(myResult.contains(" 4 dollars")){
                    Intent intent = new Intent(CardPayActivity.this, ButtonPayActivity.class);
                    intent.putExtra("message", "4");
                    startActivity(intent);
                }
                if(myResult.contains(" 5 dollars")){
                    Intent intent = new Intent(CardPayActivity.this, ButtonPayActivity.class);
                    intent.putExtra("message", "5");
                    startActivity(intent);
                }
                if(myResult.contains(" 6 dollars")){
                    Intent intent = new Intent(CardPayActivity.this, ButtonPayActivity.class);
                    intent.putExtra("message", "6");
                    startActivity(intent);
                }
                if(myResult.contains(" 7 dollars")){
                    Intent intent = new Intent(CardPayActivity.this, ButtonPayActivity.class);
                    intent.putExtra("message", "7");
                    startActivity(intent);
                }
                if(myResult.contains(" 8 dollars")){
                    Intent intent = new Intent(CardPayActivity.this, ButtonPayActivity.class);
                    intent.putExtra("message", "8");
                    startActivity(intent);
                }
                if(myResult.contains(" 9 dollars")){
                    Intent intent = new Intent(CardPayActivity.this, ButtonPayActivity.class);
                    intent.putExtra("message", "9");
                    startActivity(intent);
                }
                if(myResult.contains(" 10 dollars")){
                    Intent intent = new Intent(CardPayActivity.this, ButtonPayActivity.class);
                    intent.putExtra("message", "10");
                    startActivity(intent);
                }
                if(myResult.contains(" 11 dollars")){
                    Intent intent = new Intent(CardPayActivity.this, ButtonPayActivity.class);
                    intent.putExtra("message", "11");
                    startActivity(intent);
                }
                if(myResult.contains(" 12 dollars")){
                    Intent intent = new Intent(CardPayActivity.this, ButtonPayActivity.class);
                    intent.putExtra("message", "12");
                    startActivity(intent);
                }
                if(myResult.contains(" 13 dollars")){
                    Intent intent = new Intent(CardPayActivity.this, ButtonPayActivity.class);
                    intent.putExtra("message", "13");
                    startActivity(intent);
                }
                if(myResult.contains(" 14 dollars")){
                    Intent intent = new Intent(CardPayActivity.this, ButtonPayActivity.class);
                    intent.putExtra("message", "14");
                    startActivity(intent);
                }
                if(myResult.contains(" 15 dollars")){
                    Intent intent = new Intent(CardPayActivity.this, ButtonPayActivity.class);
                    intent.putExtra("message", "15");
                    startActivity(intent);
                }
                // Above 15 only the listed steps match: " 16 dollars" or " 17 dollars" meets no
                // check. Decimals must be written with one digit after the point, so " 17.50
                // dollars" matches neither this check nor the " 50 dollars" check, because "."
                // stands before "50".
                if(myResult.contains(" 17.5 dollars")){
                    Intent intent = new Intent(CardPayActivity.this, ButtonPayActivity.class);
                    intent.putExtra("message", "17.5");
                    startActivity(intent);
                }
                if(myResult.contains(" 20 dollars")){
                    Intent intent = new Intent(CardPayActivity.this, ButtonPayActivity.class);
                    intent.putExtra("message", "20");
                    startActivity(intent);
                }
                if(myResult.contains(" 22.5 dollars")){
                    Intent intent = new Intent(CardPayActivity.this, ButtonPayActivity.class);
                    intent.putExtra("message", "22.5");
                    startActivity(intent);
                }
                if(myResult.contains(" 25 dollars")){
                    Intent intent = new Intent(CardPayActivity.this, ButtonPayActivity.class);
                    intent.putExtra("message", "25");
                    startActivity(intent);
                }
                if(myResult.contains(" 27.5 dollars")){
                    Intent intent = new Intent(CardPayActivity.this, ButtonPayActivity.class);
                    intent.putExtra("message", "27.5");
                    startActivity(intent);
                }
                if(myResult.contains(" 30 dollars")){
                    Intent intent = new Intent(CardPayActivity.this, ButtonPayActivity.class);
                    intent.putExtra("message", "30");
                    startActivity(intent);
                }
                if(myResult.contains(" 35 dollars")){
                    Intent intent = new Intent(CardPayActivity.this, ButtonPayActivity.class);
                    intent.putExtra("message", "35");
                    startActivity(intent);
                }
                if(myResult.contains(" 40 dollars")){
                    Intent intent = new Intent(CardPayActivity.this, ButtonPayActivity.class);
                    intent.putExtra("message", "40");
                    startActivity(intent);
                }
                if(myResult.contains(" 45 dollars")){
                    Intent intent = new Intent(CardPayActivity.this, ButtonPayActivity.class);
                    intent.putExtra("message", "45");
                    startActivity(intent);
                }
                if(myResult.contains(" 50 dollars")){
                    Intent intent = new Intent(CardPayActivity.this, ButtonPayActivity.class);
                    intent.putExtra("message", "50");
                    startActivity(intent);
                }
                if(myResult.contains(" 55 dollars")){
                    Intent intent = new Intent(CardPayActivity.this, ButtonPayActivity.class);
                    intent.putExtra("message", "55");
                    startActivity(intent);
                }
                if(myResult.contains(" 60 dollars")){
                    Intent intent = new Intent(CardPayActivity.this, ButtonPayActivity.class);
                    intent.putExtra("message", "60");
                    startActivity(intent);
                }
                if(myResult.contains(" 70 dollars")){
                    Intent intent = new Intent(CardPayActivity.this, ButtonPayActivity.class);
                    intent.putExtra("message", "70");
                    startActivity(intent);
                }
                if(myResult.contains(" 80 dollars")){
                    Intent intent = new Intent(CardPayActivity.this, ButtonPayActivity.class);
                    intent.putExtra("message", "80");
                    startActivity(intent);
                }
                if(myResult.contains(" 90 dollars")){
                    Intent intent = new Intent(CardPayActivity.this, ButtonPayActivity.class);
                    intent.putExtra("message", "90");
                    startActivity(intent);
                }
                // " 100 dollars" is not found inside " 1000 dollars", because "0" and not a space
                // follows "100" there, so larger amounts do not also set off the smaller checks.
                if(myResult.contains(" 100 dollars")){
                    Intent intent = new Intent(CardPayActivity.this, ButtonPayActivity.class);
                    intent.putExtra("message", "100");
                    startActivity(intent);
                }
                if(myResult.contains(" 120 dollars")){
                    Intent intent = new Intent(CardPayActivity.this, ButtonPayActivity.class);
                    intent.putExtra("message", "120");
                    startActivity(intent);
                }
                if(myResult.contains(" 130 dollars")){
                    Intent intent = new Intent(CardPayActivity.this, ButtonPayActivity.class);
                    intent.putExtra("message", "130");
                    startActivity(intent);
                }
                if(myResult.contains(" 150 dollars")){
                    Intent intent = new Intent(CardPayActivity.this, ButtonPayActivity.class);
                    intent.putExtra("message", "150");
                    startActivity(intent);
                }
                if(myResult.contains(" 200 dollars")){
                    Intent intent = new Intent(CardPayActivity.this, ButtonPayActivity.class);
                    intent.putExtra("message", "200");
                    startActivity(intent);
                }
                if(myResult.contains(" 250 dollars")){
                    Intent intent = new Intent(CardPayActivity.this, ButtonPayActivity.class);
                    intent.putExtra("message", "250");
                    startActivity(intent);
                }
                if(myResult.contains(" 300 dollars")){
                    Intent intent = new Intent(CardPayActivity.this, ButtonPayActivity.class);
                    intent.putExtra("message", "300");
                    startActivity(intent);
                }
                if(myResult.contains(" 350 dollars")){
                    Intent intent = new Intent(CardPayActivity.this, ButtonPayActivity.class);
                    intent.putExtra("message", "350");
                    startActivity(intent);
                }
                if(myResult.contains(" 400 dollars")){
                    Intent intent = new Intent(CardPayActivity.this, ButtonPayActivity.class);
                    intent.putExtra("message", "400");
                    startActivity(intent);
                }
                if(myResult.contains(" 450 dollars")){
                    Intent intent = new Intent(CardPayActivity.this, ButtonPayActivity.class);
                    intent.putExtra("message", "450");
                    startActivity(intent);
                }
                if(myResult.contains(" 500 dollars")){
                    Intent intent = new Intent(CardPayActivity.this, ButtonPayActivity.class);
                    intent.putExtra("message", "500");
                    startActivity(intent);
                }
                if(myResult.contains(" 600 dollars")){
                    Intent intent = new Intent(CardPayActivity.this, ButtonPayActivity.class);
                    intent.putExtra("message", "600");
                    startActivity(intent);
                }
                if(myResult.contains(" 700 dollars")){
                    Intent intent = new Intent(CardPayActivity.this, ButtonPayActivity.class);
                    intent.putExtra("message", "700");
                    startActivity(intent);
                }
                if(myResult.contains(" 800 dollars")){
                    Intent intent = new Intent(CardPayActivity.this, ButtonPayActivity.class);
                    intent.putExtra("message", "800");
                    startActivity(intent);
                }
                if(myResult.contains(" 900 dollars")){
                    Intent intent = new Intent(CardPayActivity.this, ButtonPayActivity.class);
                    intent.putExtra("message", "900");
                    startActivity(intent);
                }

                // Amounts from here on are matched without thousands separators, so text written
                // as " 1,000 dollars" matches no check.
                if(myResult.contains(" 1000 dollars")){
                    Intent intent = new Intent(CardPayActivity.this, ButtonPayActivity.class);
                    intent.putExtra("message", "1000");
                    startActivity(intent);
                }
                if(myResult.contains(" 2000 dollars")){
                    Intent intent = new Intent(CardPayActivity.this, ButtonPayActivity.class);
                    intent.putExtra("message", "2000");
                    startActivity(intent);
                }
                if(myResult.contains(" 5000 dollars")){
                    Intent intent = new Intent(CardPayActivity.this, ButtonPayActivity.class);
                    intent.putExtra("message", "5000");
                    startActivity(intent);
                }
                // The neutral button also closes the dialog, so the dismiss listener resumes
                // scanning. When a started activity covers this one, onPause stops the camera, and
                // onResume starts it again on return.
                if(myResult.contains(" 10000 dollars")){
                    Intent intent = new Intent(CardPayActivity.this, ButtonPayActivity.class);
                    intent.putExtra("message", "10000");
                    startActivity(intent);
                }

            }
                });
        // However the dialog closes, even when no listed amount was found, scanning resumes.
        builder.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                scannerView.resumeCameraPreview(CardPayActivity.this);
            }
        });
        // show() does not wait for a button, so handleResult returns at once. Scanning stays
        // paused until the done button or the dialog's dismissal resumes it.
        builder.setMessage(getString(R.string.qr_succes_scan));
        builder.create().show();
    }
    @Override
    public void onBackPressed(){
        // Does not call super, so back does not finish this activity. It opens the main menu as a
        // new activity on top, and onPause then stops the camera here.
        startActivity(new Intent(this, MainMenuActivity.class));
    }
}
