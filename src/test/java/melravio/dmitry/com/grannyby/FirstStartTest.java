/*
 * Walks the app's first run. It first checks that a launcher intent for this package resolves to
 * the tutorial. It then taps through the tutorial's three pages, checking that exactly one page is
 * shown at a time. From there it follows each started activity, first into the privacy screen,
 * where the checkbox is toggled, and then into the main menu. Each screen is reached with follow,
 * so every step relies on the previous screen having started the next one.
 */
package melravio.dmitry.com.grannyby;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class FirstStartTest extends ScreenTestBase {

    /**
     * isShown is true only when the view and all of its ancestors are visible, so a page hidden
     * through its parent also counts as not shown.
     */
    private static boolean shown(Activity screen, int id) {
        return screen.findViewById(id).isShown();
    }

    @Test
    public void launcherTutorialAndTickedPrivacyLeadToTheMenuWithAWelcome() {
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        // Asks the package manager which activity answers a launcher intent limited to this
        // package, so this checks the manifest's launcher entry.
        assertEquals(TutorialActivity.class.getName(), RuntimeEnvironment.getApplication().getPackageManager()
                .resolveActivity(launch, 0).activityInfo.name);

        Activity tutorial = open(TutorialActivity.class);
        assertTrue(shown(tutorial, R.id.rel_two));
        assertFalse(shown(tutorial, R.id.rel_three) || shown(tutorial, R.id.rel_four));
        click(tutorial, R.id.txt_skip_one);
        assertTrue(shown(tutorial, R.id.rel_three));
        assertFalse(shown(tutorial, R.id.rel_two) || shown(tutorial, R.id.rel_four));
        click(tutorial, R.id.txt_skip_two);
        assertTrue(shown(tutorial, R.id.rel_four));
        assertFalse(shown(tutorial, R.id.rel_two) || shown(tutorial, R.id.rel_three));
        click(tutorial, R.id.txt_skip_three);

        Activity privacy = follow(tutorial);
        assertEquals(PrivacypoliticsActivity.class, privacy.getClass());
        assertFalse(shown(privacy, R.id.btn_skip));
        // The skip button appears only while the box is ticked: it is ticked, unticked and ticked
        // again before skip is pressed.
        click(privacy, R.id.checkBox);
        assertTrue(shown(privacy, R.id.btn_skip));
        click(privacy, R.id.checkBox);
        assertFalse(shown(privacy, R.id.btn_skip));
        click(privacy, R.id.checkBox);
        click(privacy, R.id.btn_skip);

        // The welcome toast is expected once the privacy screen hands over to the menu.
        assertEquals(MainMenuActivity.class, follow(privacy).getClass());
        assertEquals(privacy.getString(R.string.welcome_to_granny), ShadowToast.getTextOfLatestToast());
    }
}
