/*
 * Checks three screens. On the business screen, each level icon must open the contact dialog, and
 * on the vacancy screen the mobile icon and the CV row must do the same, all checked through
 * BottomBarTest.assertContactDialogDials. On the shipping-method screen, tapping each of four
 * pictures must show only the panel at the same index. open and click come from ScreenTestBase,
 * and PICTURES and PANELS pair up by position.
 */
package melravio.dmitry.com.grannyby;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import org.junit.Test;

public class SectionsTest extends ScreenTestBase {
    private static final int[] PICTURES = {R.id.ic_pic_one, R.id.ic_pic_two, R.id.ic_pic_three, R.id.ic_pic_four};
    private static final int[] PANELS = {R.id.rel_five, R.id.rel_six, R.id.rel_seven, R.id.rel_eight};

    /**
     * shown is 1-based and 0 expects every panel hidden; for example, shown = 2 expects only
     * rel_six to be visible and the other three hidden.
     */
    private static void assertPanelShown(Activity screen, int shown) {
        for (int i = 0; i < PANELS.length; i++) {
            assertEquals("panel " + (i + 1) + " with picture " + shown, i + 1 == shown,
                    screen.findViewById(PANELS[i]).isShown());
        }
    }

    @Test
    public void eachBusinessLevelOpensTheContactDialog() {
        Activity business = open(BusinessActivity.class);
        for (int level : new int[] {R.id.ic_start, R.id.ic_medium, R.id.ic_hard}) {
            BottomBarTest.assertContactDialogDials(business, level);
        }
    }

    @Test
    public void vacancyMobileAndCvOpenTheContactDialog() {
        Activity vacancy = open(VacancyActivity.class);
        BottomBarTest.assertContactDialogDials(vacancy, R.id.ic_mobile);
        BottomBarTest.assertContactDialogDials(vacancy, R.id.rel_cv);
    }

    @Test
    public void eachShippingPictureShowsOnlyItsOwnPanel() {
        Activity shipping = open(ShippingMethodActivity.class);
        assertPanelShown(shipping, 0);
        // Taps go in order with no reset between them, so each step also checks that the panel
        // shown by the previous picture hides again.
        for (int i = 0; i < PICTURES.length; i++) {
            click(shipping, PICTURES[i]);
            assertPanelShown(shipping, i + 1);
        }
    }
}
