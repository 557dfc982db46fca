/*
 * Checks the main menu. Each button must start its own section. Opening the menu shows a dialog
 * with the stored notification title and description only while notifications/call holds enable.
 */
package melravio.dmitry.com.grannyby;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

public class MainMenuTest extends ScreenTestBase {
    /**
     * BUTTONS and SECTIONS are parallel: the button at index i must start the activity at the same
     * index, so both arrays must change together.
     */
    private static final int[] BUTTONS = {R.id.btn_business, R.id.btn_vacancy, R.id.btn_shipping, R.id.btn_order,
            R.id.btn_stages, R.id.btn_pay, R.id.btn_admin};
    private static final Class<?>[] SECTIONS = {BusinessActivity.class, VacancyActivity.class,
            ShippingMethodActivity.class, QRScanActivity.class, ManufacturingStagesActivity.class,
            CardPayActivity.class, AdminPasswordActivity.class};

    @Test
    public void eachMenuButtonOpensItsSection() {
        Activity menu = open(MainMenuActivity.class);
        for (int i = 0; i < BUTTONS.length; i++) {
            click(menu, BUTTONS[i]);
            // The menu stays open across all clicks; getNextStartedActivity takes each start off
            // the queue, so each pass reads only the start its own click made. The button's
            // resource entry name labels a failing assertion.
            assertEquals(menu.getResources().getResourceEntryName(BUTTONS[i]), SECTIONS[i],
                    classOf(shadowOf(menu).getNextStartedActivity()));
        }
    }

    @Test
    public void openingTheMenuShowsTheNotificationOnlyWhileCallIsEnabled() {
        // With call set to disable, no dialog may appear at all, so the latest dialog must still
        // be null after the first open.
        db("notifications/call").setValue("disable");
        open(MainMenuActivity.class);
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        db("notifications/call").setValue("enable");
        db("notifications/title").setValue("Скидки недели");
        db("notifications/description").setValue("Печать фигурок дешевле на 20%.");
        open(MainMenuActivity.class);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Скидки недели", shadowOf(dialog).getTitle().toString());
        assertEquals("Печать фигурок дешевле на 20%.", shadowOf(dialog).getMessage().toString());
    }
}
