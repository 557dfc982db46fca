/*
 * Runs the app's launcher activity under Robolectric from a plain main method and prints its
 * visible view tree as text. main runs the nested Screen class through JUnitCore, prints each
 * failure's stack trace to standard error and exits with 0 on success or 1 otherwise. Screen.show
 * finds the launcher activity, starts it, runs queued main-thread work, then passes the content
 * view to print, which walks it depth first.
 */
package melravio.dmitry.com.grannyby;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import static org.robolectric.Shadows.shadowOf;

/** Not a test: `mvn -q test-compile exec:exec@start` runs the launcher activity in Robolectric and prints its screen. */
public class StartApp {
    public static void main(String[] args) {
        // Going through JUnit lets the RobolectricTestRunner on Screen provide the Android
        // environment that show needs.
        org.junit.runner.Result result = JUnitCore.runClasses(Screen.class);
        result.getFailures().forEach(failure -> System.err.println(failure.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @RunWith(RobolectricTestRunner.class)
    public static class Screen {
        @Test
        public void show() throws Exception {
            Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                    .setPackage(RuntimeEnvironment.getApplication().getPackageName());
            // Takes the first launcher match; with none in the package, get(0) throws
            // IndexOutOfBoundsException, which JUnit reports as a failure.
            ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(main, 0).get(0);
            Class<? extends Activity> type = Class.forName(info.activityInfo.name).asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(type).setup().get();
            // Tasks posted to the main looper during setup run here, so the printed screen
            // includes what they changed.
            shadowOf(android.os.Looper.getMainLooper()).idle();
            System.out.println("Screen of " + type.getSimpleName() + ":");
            print(activity.getWindow().getDecorView().findViewById(android.R.id.content));
        }

        private static void print(View view) {
            // A view that is not VISIBLE is skipped together with its whole subtree.
            if (view.getVisibility() != View.VISIBLE) return;
            // A view without an id prints as "-", others by resource entry name such as rel_five.
            String id = view.getId() == View.NO_ID ? "-" : view.getResources().getResourceEntryName(view.getId());
            String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
            System.out.println(id + " " + view.getClass().getSimpleName() + text);
            if (view instanceof ViewGroup)
                for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) print(((ViewGroup) view).getChildAt(i));
        }
    }
}
