/*
 * Checks the order scanners. A QR text is fed to the screen's handleResult, the dialog that
 * follows is confirmed with its neutral button, and the test reads back what the screen wrote to
 * the database. A code naming a box writes an order under that box and the user id, sets last_scan
 * and returns to the menu; a code without a box number writes nothing. QRScanActivity and
 * QRScanLolliActivity face the same order checks. The camera permission flow and the camera
 * lifecycle are checked separately.
 */
package melravio.dmitry.com.grannyby;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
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
import org.robolectric.shadows.ShadowToast;

public class OrderScanTest extends ScreenTestBase {
    /**
     * Path of the order that the box 3 code creates for the test user; the trailing slash lets
     * field names be appended directly.
     */
    private static final String ORDER = "order/box3/" + UID + "/";

    /**
     * Grants through the application shadow so that the screen opened next finds the permission
     * already given.
     */
    private static void grantCamera() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
    }

    /**
     * Calls handleResult directly, then presses the neutral button; each idle lets the dialog
     * appear and then lets the click's work finish before the caller reads the database.
     */
    private static void scanAndConfirm(Activity scanner, String code) {
        ((ZXingScannerView.ResultHandler) scanner).handleResult(new Result(code, null, null, BarcodeFormat.QR_CODE));
        idle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        idle();
    }

    private static void assertOrdersBox3Once(Activity scanner) {
        // A code with no box number must write no order, leave last_scan at none and start
        // nothing.
        scanAndConfirm(scanner, "Granny.BY");
        assertNull(stored("order"));
        assertEquals("none", stored("users/" + UID + "/last_scan"));
        assertNull(shadowOf(scanner).getNextStartedActivity());

        // The box 3 code fills the order with the user's name, mobile and address. Stage one must
        // be ok, the other four none, and the order must carry the uid.
        scanAndConfirm(scanner, "Ящик #3 Granny.BY");
        assertEquals("Анна Ковалёва", stored(ORDER + "name_surname"));
        assertEquals("+375291112233", stored(ORDER + "mobile"));
        assertEquals("Гродно, ул. Советская, 12", stored(ORDER + "adress"));
        assertEquals("ok", stored(ORDER + "status_one"));
        for (String status : new String[]{"status_two", "status_three", "status_four", "status_five"}) {
            assertEquals(status, "none", stored(ORDER + status));
        }
        assertEquals(UID, stored(ORDER + "uid"));
        assertEquals("box3", stored("users/" + UID + "/last_scan"));
        assertEquals(scanner.getString(R.string.succes_order), ShadowToast.getTextOfLatestToast());
        // A successful order shows the success toast and starts the main menu.
        assertEquals(MainMenuActivity.class, classOf(shadowOf(scanner).getNextStartedActivity()));

        // Once written, the order must not be rewritten: a stage changed afterwards must keep its
        // new value after idle.
        db(ORDER + "status_two").setValue("ok");
        idle();
        assertEquals("ok", stored(ORDER + "status_two"));
    }

    @Test
    public void scanningABoxOrdersItOnceForTheUser() {
        grantCamera();
        assertOrdersBox3Once(open(QRScanActivity.class));
    }

    @Test
    public void scanningABoxBelowApi23OrdersItOnceForTheUser() {
        // This screen is opened without granting the camera, and it must still order the box.
        assertOrdersBox3Once(open(QRScanLolliActivity.class));
    }

    @Test
    public void boxLabelOneAndElevenOrderOnlyTheirOwnBox() {
        grantCamera();
        QRScanActivity scanner = open(QRScanActivity.class);

        scanAndConfirm(scanner, "Ящик #1 Granny.BY");
        assertEquals(UID, stored("order/box1/" + UID + "/uid"));
        for (int box = 2; box <= 16; box++) {
            assertNull("box" + box, stored("order/box" + box));
        }
        assertEquals("box1", stored("users/" + UID + "/last_scan"));

        // Clearing order between scans means only the second scan could write box11, and box1 must
        // stay empty.
        db("order").removeValue();
        scanAndConfirm(scanner, "Ящик #11 Granny.BY");
        assertEquals(UID, stored("order/box11/" + UID + "/uid"));
        assertNull(stored("order/box1"));
        assertEquals("box11", stored("users/" + UID + "/last_scan"));
    }

    @Test
    public void cameraPermissionIsCheckedRequestedAndAnsweredWithoutAskingAgain() {
        // Built without the camera granted, so setup must request exactly the camera permission.
        ActivityController<QRScanActivity> controller = Robolectric.buildActivity(QRScanActivity.class).setup();
        QRScanActivity asking = controller.get();
        ShadowActivity.PermissionsRequest request = shadowOf(asking).getLastRequestedPermission();
        assertArrayEquals(new String[]{Manifest.permission.CAMERA}, request.requestedPermissions);

        // A denial shows the denied toast; pausing and resuming must not ask again, which
        // assertSame proves by finding the same request object.
        asking.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals(asking.getString(R.string.permission_denied), ShadowToast.getTextOfLatestToast());
        controller.pause().resume();
        assertSame(request, shadowOf(asking).getLastRequestedPermission());
        // Answering with a grant shows camera_ok, while opening with the permission already held
        // shows permission_granted instead.
        asking.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals(asking.getString(R.string.camera_ok), ShadowToast.getTextOfLatestToast());

        grantCamera();
        QRScanActivity granted = open(QRScanActivity.class);
        assertEquals(granted.getString(R.string.permission_granted), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theCameraIsHeldOnlyWhileTheScannerIsShownAndScansOnAfterAnUnknownCode() throws Exception {
        grantCamera();
        // Both scanner screens go through the same steps in turn.
        for (Class<? extends Activity> screen : new Class[]{QRScanActivity.class, QRScanLolliActivity.class}) {
            ActivityController<? extends Activity> controller = start(screen);
            Activity scanner = controller.get();
            assertTrue(screen.getSimpleName(), scanning(scanner));

            // decode stops the preview and clears the handler first. After confirming an unknown
            // code, and after cancelling its dialog, the screen must have taken back both the
            // camera and the handler.
            decode(scanner, "Granny.BY");
            ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
            idle();
            assertTrue(screen.getSimpleName(), scanning(scanner));
            decode(scanner, "Granny.BY");
            ShadowDialog.getLatestDialog().cancel();
            idle();
            assertTrue(screen.getSimpleName(), scanning(scanner));

            // Pause must release the camera, resume must take it again, and the screen is then
            // destroyed before the next class.
            assertCameraHeldOnlyWhileShown(controller);
        }
    }
}
