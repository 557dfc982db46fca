/*
 * Checks the card-payment scanners. A QR text is fed to handleResult and its dialog is confirmed
 * with the neutral button. Every ButtonPayActivity start that followed is collected through its
 * message extra, which holds the amount read from the text. Both CardPayActivity and
 * CardPayLolliActivity are checked, along with the single camera request and holding the camera
 * only while shown.
 */
package melravio.dmitry.com.grannyby;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.v7.app.AlertDialog;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;

import me.dm7.barcodescanner.zxing.ZXingScannerView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class PayScanTest extends ScreenTestBase {

    /** The amounts of the payment screens that scanning code and tapping "next" started, in order. */
    private static List<String> amountsSent(Activity scanner, String code) {
        ((ZXingScannerView.ResultHandler) scanner).handleResult(new Result(code, null, null, BarcodeFormat.QR_CODE));
        // The first idle lets the dialog appear; the second lets the neutral click start its
        // activities.
        idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        idle();
        List<String> amounts = new ArrayList<>();
        // Drains the started-activity queue, so each call sees only its own starts and a repeated
        // match shows up as a second amount; every start must be ButtonPayActivity.
        for (Intent started; (started = shadowOf(scanner).getNextStartedActivity()) != null; ) {
            assertEquals(ButtonPayActivity.class, classOf(started));
            amounts.add(started.getStringExtra("message"));
        }
        return amounts;
    }

    @Test
    public void scannedAmountOpensOnePaymentScreenForIt() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // 15 dollars must send 15 exactly once, on both screens.
        assertEquals(Collections.singletonList("15"), amountsSent(open(CardPayActivity.class), "15 dollars"));
        assertEquals(Collections.singletonList("15"), amountsSent(open(CardPayLolliActivity.class), "15 dollars"));
    }

    @Test
    public void anAmountMatchesOnlyWhereNoDigitOrPointPrecedesIt() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        CardPayActivity scanner = open(CardPayActivity.class);

        // 130 must come through whole, not as 30 or 0; 17.5 must come through as 17.5, not 5.
        assertEquals(Collections.singletonList("130"), amountsSent(scanner, "130 dollars"));
        assertEquals(Collections.singletonList("17.5"), amountsSent(scanner, "17.5 dollars"));
        // Text before and after the amount must not change what is sent.
        assertEquals(Collections.singletonList("150"), amountsSent(scanner, "Оплата: 150 dollars Granny.BY"));
    }

    @Test
    public void theCameraPermissionIsAskedOnceAndNotAgainAfterADenial() {
        // setup runs without the camera granted, so the screen must ask for it.
        ActivityController<CardPayActivity> controller = Robolectric.buildActivity(CardPayActivity.class).setup();
        CardPayActivity asking = controller.get();
        ShadowActivity.PermissionsRequest request = shadowOf(asking).getLastRequestedPermission();
        assertArrayEquals(new String[]{Manifest.permission.CAMERA}, request.requestedPermissions);

        asking.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED});
        // After a denial, pausing and resuming must leave the same request object as the last one,
        // so no new request was made.
        controller.pause().resume();
        assertSame(request, shadowOf(asking).getLastRequestedPermission());
    }

    @Test
    public void theCameraIsHeldOnlyWhileTheScannerIsShown() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // Each screen must hold the camera and the handler after start, release them on pause and
        // take them again on resume.
        for (Class<? extends Activity> screen : new Class[]{CardPayActivity.class, CardPayLolliActivity.class}) {
            ActivityController<? extends Activity> controller = start(screen);
            assertTrue(screen.getSimpleName(), scanning(controller.get()));
            assertCameraHeldOnlyWhileShown(controller);
        }
    }
}
