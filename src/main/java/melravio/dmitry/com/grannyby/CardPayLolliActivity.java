/*
 * Opens the camera as a full-screen QR scanner and, for each decoded code, shows a dialog that
 * either returns to MainMenuActivity or moves on to ButtonPayActivity with an amount read from the
 * scanned text. The scanner view is built once in onCreate and shared by the lifecycle methods:
 * onResume registers this activity as the result handler and starts the camera, and onPause stops
 * it. A decoded result arrives in handleResult, which keeps the text only for the amount match
 * done when the next button is pressed. Closing the dialog in any way hands the scanner this
 * handler again, so further codes can be read.
 */
package melravio.dmitry.com.grannyby;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;

import com.google.zxing.Result;

import me.dm7.barcodescanner.zxing.ZXingScannerView;

/**
 * Acts as its own ZXing result handler, so decoded text is delivered straight to handleResult
 * below.
 */
public class CardPayLolliActivity extends AppCompatActivity implements ZXingScannerView.ResultHandler {

    /**
     * Created in scan() during onCreate and used by onResume, onPause and the dialog's dismiss
     * listener; Android runs onCreate before onResume, so the field is set by the time the camera
     * starts.
     */
    private ZXingScannerView zXingScannerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Builds the scanner once per activity instance, and onResume and onPause reuse that same
        // view.
        scan();

    }
    private void scan(){
        zXingScannerView = new ZXingScannerView(getApplicationContext());
        // The scanner view fills the whole screen and no layout resource is inflated, so the
        // activity has no other widgets.
        setContentView(zXingScannerView);

    }
    // The camera starts each time the screen comes to the foreground, and stops in onPause.
    @Override
    protected void onResume() {
        super.onResume();
        // The handler is registered before startCamera, so results from the new camera session are
        // delivered to handleResult.
        zXingScannerView.setResultHandler(CardPayLolliActivity.this);
        zXingScannerView.startCamera();
    }
    @Override
    protected void onPause() {
        super.onPause();
        // Stopping here releases the camera whenever the screen leaves the foreground, and
        // onResume starts it again.
        zXingScannerView.stopCamera();

    }

    /**
     * Called with each decoded code and builds a new dialog for each result; the text goes into a
     * final local so the button listener created here can still read it after this method returns.
     */
    @Override
    public void handleResult(Result rawResult) {
        // A space is put in front of the decoded text so that an amount at the very start still
        // matches the patterns below, which all begin with a space: a code reading "5 dollars"
        // becomes " 5 dollars" and matches the 5 check. The same leading space keeps short amounts
        // from matching inside longer ones, as traced at the checks below.
        final String myResult = " " + rawResult.getText();

        // The dialog has three outcomes: the positive button, the neutral button and dismissal,
        // and both buttons also end in dismissal.
        final AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
        alertDialog.setTitle(getString(R.string.scan_result));
        alertDialog.setIcon(R.drawable.logo);
        // The positive button goes to MainMenuActivity without reading the scanned text. The
        // dialog then closes, and its dismiss listener resumes the preview.
        alertDialog.setPositiveButton(getString(R.string.ended), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Intent intent = new Intent(CardPayLolliActivity.this, MainMenuActivity.class);
                startActivity(intent);
            }
        });

        // The neutral button tests the scanned text against a fixed list of amounts and, on a
        // match, opens ButtonPayActivity with the amount as the string extra "message". The checks
        // are separate if statements rather than an else-if chain, so the whole list is tested
        // every time. A text with no listed amount, such as " 16 dollars", starts nothing and the
        // dialog just closes.
        alertDialog.setNeutralButton(getString(R.string.next), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // contains finds the phrase anywhere in the text, so surrounding words are
                // allowed: a scanned "Pay 1 dollars now" matches here. The leading space in the
                // pattern keeps " 11 dollars" or " 21 dollars" from matching, because in those
                // texts the 1 follows a digit, not a space.
                if (myResult.contains(" 1 dollars")) {
                    Intent intent = new Intent(CardPayLolliActivity.this, ButtonPayActivity.class);
                    // The amount is passed as text, exactly as written in the pattern, so the
                    // receiving screen gets "1" rather than a number; "message" is the only extra
                    // set.
                    intent.putExtra("message", "1");
                    startActivity(intent);
                }
                if (myResult.contains(" 2 dollars")) {
                    Intent intent = new Intent(CardPayLolliActivity.this, ButtonPayActivity.class);
                    intent.putExtra("message", "2");
                    startActivity(intent);
                }
                if (myResult.contains(" 3 dollars")) {
                    Intent intent = new Intent(CardPayLolliActivity.this, ButtonPayActivity.class);
                    intent.putExtra("message", "3");
                    startActivity(intent);
                }
                if (myResult.contains(" 4 dollars")) {
                    Intent intent = new Intent(CardPayLolliActivity.this, ButtonPayActivity.class);
                    intent.putExtra("message", "4");
                    startActivity(intent);
                }
                if (myResult.contains(" 5 dollars")) {
                    Intent intent = new Intent(CardPayLolliActivity.this, ButtonPayActivity.class);
                    intent.putExtra("message", "5");
                    startActivity(intent);
                }
                if (myResult.contains(" 6 dollars")) {
                    Intent intent = new Intent(CardPayLolliActivity.this, ButtonPayActivity.class);
                    intent.putExtra("message", "6");
                    startActivity(intent);
                }
                if (myResult.contains(" 7 dollars")) {
                    Intent intent = new Intent(CardPayLolliActivity.this, ButtonPayActivity.class);
                    intent.putExtra("message", "7");
                    startActivity(intent);
                }
                if (myResult.contains(" 8 dollars")) {
                    Intent intent = new Intent(CardPayLolliActivity.this, ButtonPayActivity.class);
                    intent.putExtra("message", "8");
                    startActivity(intent);
                }
                if (myResult.contains(" 9 dollars")) {
                    Intent intent = new Intent(CardPayLolliActivity.this, ButtonPayActivity.class);
                    intent.putExtra("message", "9");
                    startActivity(intent);
                }
                if (myResult.contains(" 10 dollars")) {
                    Intent intent = new Intent(CardPayLolliActivity.this, ButtonPayActivity.class);
                    intent.putExtra("message", "10");
                    startActivity(intent);
                }
                if (myResult.contains(" 11 dollars")) {
                    Intent intent = new Intent(CardPayLolliActivity.this, ButtonPayActivity.class);
                    intent.putExtra("message", "11");
                    startActivity(intent);
                }
                if (myResult.contains(" 12 dollars")) {
                    Intent intent = new Intent(CardPayLolliActivity.this, ButtonPayActivity.class);
                    intent.putExtra("message", "12");
                    startActivity(intent);
                }
                if (myResult.contains(" 13 dollars")) {
                    Intent intent = new Intent(CardPayLolliActivity.this, ButtonPayActivity.class);
                    intent.putExtra("message", "13");
                    startActivity(intent);
                }
                if (myResult.contains(" 14 dollars")) {
                    Intent intent = new Intent(CardPayLolliActivity.this, ButtonPayActivity.class);
                    intent.putExtra("message", "14");
                    startActivity(intent);
                }
                if (myResult.contains(" 15 dollars")) {
                    Intent intent = new Intent(CardPayLolliActivity.this, ButtonPayActivity.class);
                    intent.putExtra("message", "15");
                    startActivity(intent);
                }
                // Fractional amounts use a dot and match only in that form. " 17.5 dollars" does
                // not trigger the " 5 dollars" check, because the 5 there follows a dot, not a
                // space. Amounts between the listed steps, such as 16 or 18, have no check.
                if (myResult.contains(" 17.5 dollars")) {
                    Intent intent = new Intent(CardPayLolliActivity.this, ButtonPayActivity.class);
                    intent.putExtra("message", "17.5");
                    startActivity(intent);
                }
                if (myResult.contains(" 20 dollars")) {
                    Intent intent = new Intent(CardPayLolliActivity.this, ButtonPayActivity.class);
                    intent.putExtra("message", "20");
                    startActivity(intent);
                }
                if (myResult.contains(" 22.5 dollars")) {
                    Intent intent = new Intent(CardPayLolliActivity.this, ButtonPayActivity.class);
                    intent.putExtra("message", "22.5");
                    startActivity(intent);
                }
                if (myResult.contains(" 25 dollars")) {
                    Intent intent = new Intent(CardPayLolliActivity.this, ButtonPayActivity.class);
                    intent.putExtra("message", "25");
                    startActivity(intent);
                }
                if (myResult.contains(" 27.5 dollars")) {
                    Intent intent = new Intent(CardPayLolliActivity.this, ButtonPayActivity.class);
                    intent.putExtra("message", "27.5");
                    startActivity(intent);
                }
                if (myResult.contains(" 30 dollars")) {
                    Intent intent = new Intent(CardPayLolliActivity.this, ButtonPayActivity.class);
                    intent.putExtra("message", "30");
                    startActivity(intent);
                }
                if (myResult.contains(" 35 dollars")) {
                    Intent intent = new Intent(CardPayLolliActivity.this, ButtonPayActivity.class);
                    intent.putExtra("message", "35");
                    startActivity(intent);
                }
                if (myResult.contains(" 40 dollars")) {
                    Intent intent = new Intent(CardPayLolliActivity.this, ButtonPayActivity.class);
                    intent.putExtra("message", "40");
                    startActivity(intent);
                }
                if (myResult.contains(" 45 dollars")) {
                    Intent intent = new Intent(CardPayLolliActivity.this, ButtonPayActivity.class);
                    intent.putExtra("message", "45");
                    startActivity(intent);
                }
                if (myResult.contains(" 50 dollars")) {
                    Intent intent = new Intent(CardPayLolliActivity.this, ButtonPayActivity.class);
                    intent.putExtra("message", "50");
                    startActivity(intent);
                }
                if (myResult.contains(" 55 dollars")) {
                    Intent intent = new Intent(CardPayLolliActivity.this, ButtonPayActivity.class);
                    intent.putExtra("message", "55");
                    startActivity(intent);
                }
                if (myResult.contains(" 60 dollars")) {
                    Intent intent = new Intent(CardPayLolliActivity.this, ButtonPayActivity.class);
                    intent.putExtra("message", "60");
                    startActivity(intent);
                }
                if (myResult.contains(" 70 dollars")) {
                    Intent intent = new Intent(CardPayLolliActivity.this, ButtonPayActivity.class);
                    intent.putExtra("message", "70");
                    startActivity(intent);
                }
                if (myResult.contains(" 80 dollars")) {
                    Intent intent = new Intent(CardPayLolliActivity.this, ButtonPayActivity.class);
                    intent.putExtra("message", "80");
                    startActivity(intent);
                }
                if (myResult.contains(" 90 dollars")) {
                    Intent intent = new Intent(CardPayLolliActivity.this, ButtonPayActivity.class);
                    intent.putExtra("message", "90");
                    startActivity(intent);
                }
                // A text of " 100 dollars" matches only here: " 10 dollars" needs a space right
                // after the 10, and in " 100" it is followed by another 0.
                if (myResult.contains(" 100 dollars")) {
                    Intent intent = new Intent(CardPayLolliActivity.this, ButtonPayActivity.class);
                    intent.putExtra("message", "100");
                    startActivity(intent);
                }
                if (myResult.contains(" 120 dollars")) {
                    Intent intent = new Intent(CardPayLolliActivity.this, ButtonPayActivity.class);
                    intent.putExtra("message", "120");
                    startActivity(intent);
                }
                if (myResult.contains(" 130 dollars")) {
                    Intent intent = new Intent(CardPayLolliActivity.this, ButtonPayActivity.class);
                    intent.putExtra("message", "130");
                    startActivity(intent);
                }
                if (myResult.contains(" 150 dollars")) {
                    Intent intent = new Intent(CardPayLolliActivity.this, ButtonPayActivity.class);
                    intent.putExtra("message", "150");
                    startActivity(intent);
                }
                if (myResult.contains(" 200 dollars")) {
                    Intent intent = new Intent(CardPayLolliActivity.this, ButtonPayActivity.class);
                    intent.putExtra("message", "200");
                    startActivity(intent);
                }
                if (myResult.contains(" 250 dollars")) {
                    Intent intent = new Intent(CardPayLolliActivity.this, ButtonPayActivity.class);
                    intent.putExtra("message", "250");
                    startActivity(intent);
                }
                if (myResult.contains(" 300 dollars")) {
                    Intent intent = new Intent(CardPayLolliActivity.this, ButtonPayActivity.class);
                    intent.putExtra("message", "300");
                    startActivity(intent);
                }
                if (myResult.contains(" 350 dollars")) {
                    Intent intent = new Intent(CardPayLolliActivity.this, ButtonPayActivity.class);
                    intent.putExtra("message", "350");
                    startActivity(intent);
                }
                if (myResult.contains(" 400 dollars")) {
                    Intent intent = new Intent(CardPayLolliActivity.this, ButtonPayActivity.class);
                    intent.putExtra("message", "400");
                    startActivity(intent);
                }
                if (myResult.contains(" 450 dollars")) {
                    Intent intent = new Intent(CardPayLolliActivity.this, ButtonPayActivity.class);
                    intent.putExtra("message", "450");
                    startActivity(intent);
                }
                if (myResult.contains(" 500 dollars")) {
                    Intent intent = new Intent(CardPayLolliActivity.this, ButtonPayActivity.class);
                    intent.putExtra("message", "500");
                    startActivity(intent);
                }
                if (myResult.contains(" 600 dollars")) {
                    Intent intent = new Intent(CardPayLolliActivity.this, ButtonPayActivity.class);
                    intent.putExtra("message", "600");
                    startActivity(intent);
                }
                if (myResult.contains(" 700 dollars")) {
                    Intent intent = new Intent(CardPayLolliActivity.this, ButtonPayActivity.class);
                    intent.putExtra("message", "700");
                    startActivity(intent);
                }
                if (myResult.contains(" 800 dollars")) {
                    Intent intent = new Intent(CardPayLolliActivity.this, ButtonPayActivity.class);
                    intent.putExtra("message", "800");
                    startActivity(intent);
                }
                if (myResult.contains(" 900 dollars")) {
                    Intent intent = new Intent(CardPayLolliActivity.this, ButtonPayActivity.class);
                    intent.putExtra("message", "900");
                    startActivity(intent);
                }
                if (myResult.contains(" 1000 dollars")) {
                    Intent intent = new Intent(CardPayLolliActivity.this, ButtonPayActivity.class);
                    intent.putExtra("message", "1000");
                    startActivity(intent);
                }
                if (myResult.contains(" 2000 dollars")) {
                    Intent intent = new Intent(CardPayLolliActivity.this, ButtonPayActivity.class);
                    intent.putExtra("message", "2000");
                    startActivity(intent);
                }
                if (myResult.contains(" 5000 dollars")) {
                    Intent intent = new Intent(CardPayLolliActivity.this, ButtonPayActivity.class);
                    intent.putExtra("message", "5000");
                    startActivity(intent);
                }
                // This is the largest listed amount. " 10000 dollars" matches this check alone,
                // because " 1000 dollars" would need a space after the fourth digit, where this
                // text has a 0.
                if (myResult.contains(" 10000 dollars")) {
                    Intent intent = new Intent(CardPayLolliActivity.this, ButtonPayActivity.class);
                    intent.putExtra("message", "10000");
                    startActivity(intent);
                }

            }
        });

        // However the dialog closes, even when no listed amount was found, scanning resumes.
        alertDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // Passes this activity as the handler again, so the next decoded code comes back
                // to handleResult.
                zXingScannerView.resumeCameraPreview(CardPayLolliActivity.this);
            }
        });
        // The message is a fixed string resource. The decoded text itself is never shown to the
        // user; only the neutral button uses it, for matching.
        alertDialog.setMessage(getString(R.string.qr_succes_scan));
        alertDialog.create().show();
    }

}
