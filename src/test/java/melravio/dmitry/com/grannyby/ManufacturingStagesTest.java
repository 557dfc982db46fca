/*
 * Checks the order-stage screen, whose five status icons show complete or close from the stage
 * values of the user's last scanned box. The icons must update while the screen is open and the
 * database changes. With no order, the screen shows five close icons and a not-found toast.
 * assertStages reads each icon's drawable through picture, which waits for Glide.
 */
package melravio.dmitry.com.grannyby;

import static org.junit.Assert.assertEquals;

import android.widget.ImageView;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class ManufacturingStagesTest extends ScreenTestBase {
    private static final int[] STATUS = {R.id.ic_status_one, R.id.ic_status_two, R.id.ic_status_three,
            R.id.ic_status_four, R.id.ic_status_five};

    /**
     * pictures needs one drawable per entry of STATUS, in the same order; passing fewer throws
     * ArrayIndexOutOfBoundsException.
     */
    private static void assertStages(ManufacturingStagesActivity screen, int... pictures) throws Exception {
        for (int i = 0; i < STATUS.length; i++) {
            assertEquals("stage " + (i + 1), pictures[i], picture((ImageView) screen.findViewById(STATUS[i])));
        }
    }

    @Test
    public void noOrderShowsFiveCloseIconsAndTheNotFoundToast() throws Exception {
        ManufacturingStagesActivity screen = open(ManufacturingStagesActivity.class);

        assertStages(screen, R.drawable.close, R.drawable.close, R.drawable.close, R.drawable.close, R.drawable.close);
        assertEquals(screen.getString(R.string.details_not_found), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void stagesMarkedOkShowCompleteAndFollowTheDatabase() throws Exception {
        // Only the value ok shows complete: status_three holds none and stages four and five have
        // no value, and all three show close.
        String order = "order/box3/" + UID + "/";
        db(order + "status_one").setValue("ok");
        db(order + "status_two").setValue("ok");
        db(order + "status_three").setValue("none");
        // last_scan names the box whose order the screen reads, so it must point at box3 for the
        // values above to count.
        db("users/" + UID + "/last_scan").setValue("box3");
        ManufacturingStagesActivity screen = open(ManufacturingStagesActivity.class);
        assertStages(screen, R.drawable.complete, R.drawable.complete, R.drawable.close, R.drawable.close, R.drawable.close);

        db(order + "status_five").setValue("ok");
        idle();
        assertStages(screen, R.drawable.complete, R.drawable.complete, R.drawable.close, R.drawable.close, R.drawable.complete);
    }

    @Test
    public void aClosedStagesScreenNoLongerFollowsTheDatabase() {
        // There is no assertion: the test fails only if writing last_scan after destroy makes
        // something throw while idle runs.
        start(ManufacturingStagesActivity.class).pause().stop().destroy();
        db("users/" + UID + "/last_scan").setValue("box3");
        idle();
    }
}
