/*
 * Checks the box map screen, whose map fragment's view is read as a TextView listing one row per
 * marker as name: latitude, longitude, with a camera row last. The tests cover the markers shown
 * on open and the no-network dialog that leads to Wi-Fi settings. They also cover updates from the
 * map node while the screen is open, and the absence of updates after it is destroyed.
 */
package melravio.dmitry.com.grannyby;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.provider.Settings;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Arrays;
import java.util.List;

public class MapTest extends ScreenTestBase {

    private static List<String> mapRows(PinkBoxOnMapActivity screen) {
        TextView map = (TextView) screen.getSupportFragmentManager().findFragmentById(R.id.map).getView();
        // Splits the text into rows on newlines; an empty text still yields one empty row, so
        // counts below include only real rows when the text is filled.
        return Arrays.asList(map.getText().toString().split("\n"));
    }

    @Test
    public void mapShowsAMarkerForEachPlacedBoxAndNoDialogWhenOnline() {
        PinkBoxOnMapActivity screen = open(PinkBoxOnMapActivity.class);

        List<String> rows = mapRows(screen);
        assertTrue(rows.contains(screen.getString(R.string.box_1) + ": 53.677834, 23.829529"));
        // Boxes 13, 14 and 16 must have no row, which is checked by their name followed by a colon
        // at the start of any row.
        for (int unplaced : new int[]{R.string.box_13, R.string.box_14, R.string.box_16}) {
            for (String row : rows) {
                assertFalse(row, row.startsWith(screen.getString(unplaced) + ":"));
            }
        }
        // Thirteen box markers plus the camera row, which must be the last row.
        assertEquals(13 + 1, rows.size());
        assertTrue(rows.get(rows.size() - 1).startsWith("camera: 53.678866, 23.830963"));
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void withoutNetworkTheDialogOpensWifiSettings() {
        ConnectivityManager connectivity = (ConnectivityManager)
                RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // With a null active network the screen sees no connection, so the dialog is expected as
        // soon as it opens.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        PinkBoxOnMapActivity screen = open(PinkBoxOnMapActivity.class);

        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals(screen.getString(R.string.check_internet_connection), shadowOf(dialog).getTitle());
        // The negative button is the one that must open Wi-Fi settings; idle lets its click run
        // before the started intent is read.
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idle();
        assertEquals(Settings.ACTION_WIFI_SETTINGS, shadowOf(screen).getNextStartedActivity().getAction());
    }

    @Test
    public void markersFollowMovedBoxesOnceLeaveOutBoxesWithoutCoordinatesAndStopWhenTheMapCloses() {
        // Removing box7's laty leaves it without full coordinates, so only 12 box rows plus the
        // camera row are expected.
        db("map/box7/laty").removeValue();
        ActivityController<PinkBoxOnMapActivity> controller = start(PinkBoxOnMapActivity.class);
        PinkBoxOnMapActivity screen = controller.get();
        assertEquals(12 + 1, mapRows(screen).size());

        // Moving box5 must update its row; setting box2's latx to none must drop box2, leaving 11
        // boxes plus the camera row.
        db("map/box5/latx").setValue("53.7011");
        db("map/box2/latx").setValue("none");
        idle();
        List<String> rows = mapRows(screen);
        assertEquals(11 + 1, rows.size());
        assertTrue(rows.contains(screen.getString(R.string.box_5) + ": 53.7011, 23.847201"));
        for (String row : rows) {
            // Besides the names, no row may still carry box2's old latitude.
            assertFalse(row, row.startsWith(screen.getString(R.string.box_2) + ":")
                    || row.startsWith(screen.getString(R.string.box_7) + ":") || row.contains("53.673918"));
        }

        // Keeps a handle on the view so its text can still be read after the screen is destroyed.
        TextView map = (TextView) screen.getSupportFragmentManager().findFragmentById(R.id.map).getView();
        controller.pause().stop().destroy();
        db("map/box2/latx").setValue("53.684421");
        idle();
        // After destroy, the box2 change must leave the rows exactly as they were before it.
        assertEquals(rows, Arrays.asList(map.getText().toString().split("\n")));
    }
}
