/*
 * Checks the inherited bottom bar on the main menu and profile screens. Each navigation icon must
 * start its screen. The call icon's dialog must either close without starting anything or hand
 * over a dial intent carrying the resource number.
 */
package melravio.dmitry.com.grannyby;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.widget.TextView;

import java.util.Arrays;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

public class BottomBarTest extends ScreenTestBase {
    /**
     * ICONS and SCREENS run in parallel: the icon at index i must start SCREENS[i], so both home
     * and back expect MainMenuActivity. ic_call is left out because it opens a dialog instead.
     */
    private static final int[] ICONS = {R.id.ic_home, R.id.ic_rules, R.id.ic_box, R.id.ic_profile,
            R.id.ic_notimication, R.id.ic_back};
    private static final Class<?>[] SCREENS = {MainMenuActivity.class, RulesActivity.class,
            PinkBoxOnMapActivity.class, ProfileActivity.class, NotificationActivity.class, MainMenuActivity.class};

    static void assertContactDialogDials(Activity screen, int id) {
        AlertDialog dialog = contactDialog(screen, id);
        // The negative button is the one labelled call, so pressing it must produce an ACTION_DIAL
        // intent whose tel data carries R.string.my_number.
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idle();
        Intent dial = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel", dial.getData().getScheme());
        assertEquals(screen.getString(R.string.my_number), dial.getData().getSchemeSpecificPart());
        assertFalse(dialog.isShowing());
    }

    private static AlertDialog contactDialog(Activity screen, int id) {
        click(screen, id);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals(screen.getString(R.string.contact_granny), shadowOf(dialog).getTitle().toString());
        return dialog;
    }

    @Test
    public void barIconsOpenTheirScreensAndCallDialsGrannyUnlessCancelled() {
        for (Class<? extends Activity> type : Arrays.asList(MainMenuActivity.class, ProfileActivity.class)) {
            Activity screen = open(type);
            for (int i = 0; i < ICONS.length; i++) {
                click(screen, ICONS[i]);
                // The failure message names both the screen and the icon, for example
                // "ProfileActivity ic_box".
                assertEquals(type.getSimpleName() + " " + screen.getResources().getResourceEntryName(ICONS[i]),
                        SCREENS[i], classOf(shadowOf(screen).getNextStartedActivity()));
            }
            AlertDialog dialog = contactDialog(screen, R.id.ic_call);
            // The positive (cancel) button must close the dialog and start nothing; the dial check
            // then reopens the dialog on the same screen.
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            idle();
            assertFalse(dialog.isShowing());
            assertNull(shadowOf(screen).getNextStartedActivity());
            assertContactDialogDials(screen, R.id.ic_call);
        }
    }

    @Test
    public void rulesIconOpensTheRulesText() {
        Activity menu = open(MainMenuActivity.class);
        click(menu, R.id.ic_rules);
        // The screen opened from the menu must show txt_rules, holding exactly
        // R.string.rules_text.
        Activity rules = follow(menu);
        TextView text = rules.findViewById(R.id.txt_rules);
        assertTrue(text.isShown());
        assertEquals(rules.getString(R.string.rules_text), text.getText().toString());
    }
}
