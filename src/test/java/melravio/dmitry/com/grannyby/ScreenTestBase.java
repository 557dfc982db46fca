package melravio.dmitry.com.grannyby;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.GenericRequest;
import com.bumptech.glide.request.Request;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;

import me.dm7.barcodescanner.core.BarcodeScannerView;
import me.dm7.barcodescanner.zxing.ZXingScannerView;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/** Shared steps of the screen tests: a fresh database from the data file, and a user's taps. */
@RunWith(RobolectricTestRunner.class)
public abstract class ScreenTestBase {
    static final String UID = "u7Kx2mQp9LrT";

    @Before
    public void freshProcess() throws Exception {
        Field database = FirebaseDatabase.class.getDeclaredField("instance");
        database.setAccessible(true);
        database.set(null, null);
        Method glide = Glide.class.getDeclaredMethod("tearDown");
        glide.setAccessible(true);
        glide.invoke(null);
    }

    static DatabaseReference db(String path) {
        return FirebaseDatabase.getInstance().getReference().child(path);
    }

    /** What the database holds at path, read as the app reads it. */
    static String stored(String path) {
        final DataSnapshot[] read = new DataSnapshot[1];
        db(path).addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                read[0] = dataSnapshot;
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
            }
        });
        idle();
        Object value = read[0].getValue(Object.class);
        return value == null ? null : value.toString();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static <T extends Activity> T open(Class<T> screen) {
        return open(screen, new Intent(RuntimeEnvironment.getApplication(), screen));
    }

    static <T extends Activity> T open(Class<T> screen, Intent intent) {
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        idle();
        return activity;
    }

    /** Opens a screen and hands back its controller, to pause, resume or close it as Android would. */
    static <T extends Activity> ActivityController<T> start(Class<T> screen) {
        ActivityController<T> controller = Robolectric.buildActivity(screen).setup();
        idle();
        return controller;
    }

    /** Opens the screen that activity started last, as Android would. */
    static Activity follow(Activity from) {
        Intent started = shadowOf(from).getNextStartedActivity();
        return open(classOf(started), started);
    }

    @SuppressWarnings("unchecked")
    static Class<Activity> classOf(Intent intent) {
        try {
            return (Class<Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    static void click(Activity activity, int id) {
        View view = activity.findViewById(id);
        view.performClick();
        idle();
    }

    /** The drawable resource that Glide has shown in the view, waiting a little for Glide's threads. */
    static int picture(ImageView view) throws Exception {
        for (int i = 0; i < 100 && !(view.getDrawable() != null && ((Request) view.getTag()).isComplete()); i++) {
            Thread.sleep(20);
            idle();
        }
        Field model = GenericRequest.class.getDeclaredField("model");
        model.setAccessible(true);
        return (Integer) model.get(view.getTag());
    }

    private static ZXingScannerView scannerView(Activity scanner) {
        return (ZXingScannerView) ((ViewGroup) scanner.findViewById(android.R.id.content)).getChildAt(0);
    }

    /** Hands a decoded code to a scanner screen as its scanner view does: the view stops decoding first. */
    static void decode(Activity scanner, String code) {
        scannerView(scanner).stopCameraPreview();
        scannerView(scanner).setResultHandler(null);
        ((ZXingScannerView.ResultHandler) scanner).handleResult(new Result(code, null, null, BarcodeFormat.QR_CODE));
        idle();
    }

    /** Whether the scanner screen holds the camera and takes the next decoded code, waiting a little for the camera's thread. */
    static boolean scanning(Activity scanner) throws Exception {
        Field camera = BarcodeScannerView.class.getDeclaredField("mCameraWrapper");
        Field handler = ZXingScannerView.class.getDeclaredField("mResultHandler");
        camera.setAccessible(true);
        handler.setAccessible(true);
        for (int i = 0; i < 50 && camera.get(scannerView(scanner)) == null; i++) {
            Thread.sleep(20);
            idle();
        }
        return camera.get(scannerView(scanner)) != null && handler.get(scannerView(scanner)) == scanner;
    }

    /** Pauses, resumes and closes a scanner screen: it holds the camera only while it is shown. */
    static void assertCameraHeldOnlyWhileShown(ActivityController<? extends Activity> controller) throws Exception {
        Activity scanner = controller.get();
        controller.pause();
        assertFalse(scanner.getClass().getSimpleName(), scanning(scanner));
        controller.resume();
        assertTrue(scanner.getClass().getSimpleName(), scanning(scanner));
        controller.pause().stop().destroy();
    }
}
