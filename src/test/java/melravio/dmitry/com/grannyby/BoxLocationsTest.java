/*
 * Checks the box-location editor against the map/box entries. field and move turn a box number
 * into the ids of its two text fields and its refresh button. storedBoxes reads all sixteen stored
 * pairs. The tests compare what is shown, what is written and what is later drawn on the boxes
 * map.
 */
package melravio.dmitry.com.grannyby;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

public class BoxLocationsTest extends ScreenTestBase {
    private static final String[] WORDS = {"one", "two", "three", "four", "five", "six", "seven", "eight", "nine",
            "ten", "eleven", "twelve", "thirteen", "fourteen", "fifteen", "sixteen"};

    private static EditText field(ChangeBoxLocation screen, String axis, int box) {
        // Ids are looked up by name; for example, axis "x" and box 5 give et_latx_five. Box
        // numbers run from 1 to 16, and anything else falls outside WORDS.
        int id = screen.getResources().getIdentifier("et_lat" + axis + "_" + WORDS[box - 1], "id", screen.getPackageName());
        return screen.findViewById(id);
    }

    private static void move(ChangeBoxLocation screen, int box, String latx, String laty) {
        field(screen, "x", box).setText(latx);
        field(screen, "y", box).setText(laty);
        click(screen, screen.getResources().getIdentifier("btn_refresh_" + WORDS[box - 1], "id", screen.getPackageName()));
    }

    private static List<String> storedBoxes() {
        List<String> boxes = new ArrayList<>();
        // Each entry is latx and laty joined by one space, at index box - 1.
        for (int box = 1; box <= 16; box++) {
            boxes.add(stored("map/box" + box + "/latx") + " " + stored("map/box" + box + "/laty"));
        }
        return boxes;
    }

    @Test
    public void fieldsShowEveryBoxAndRefreshFiveWritesOnlyBoxFive() {
        ChangeBoxLocation screen = open(ChangeBoxLocation.class);
        assertEquals("53.677834", field(screen, "x", 1).getText().toString());
        assertEquals("none", field(screen, "y", 16).getText().toString());
        List<String> before = storedBoxes();
        for (int box = 1; box <= 16; box++) {
            String shown = field(screen, "x", box).getText() + " " + field(screen, "y", box).getText();
            // On opening, every field pair must equal the stored pair of its box.
            assertEquals("box " + box, before.get(box - 1), shown);
        }

        field(screen, "x", 3).setText("53.6999");
        // Box 3 is edited but not refreshed, and box 5's latitude carries spaces that must be
        // trimmed before it is written.
        move(screen, 5, " 53.7011 ", "23.9102");

        // Index 4 is box 5. Every other box, box 3 included, must be stored unchanged, while box
        // 3's field keeps its unsaved text.
        before.set(4, "53.7011 23.9102");
        assertEquals(before, storedBoxes());
        assertEquals("53.6999", field(screen, "x", 3).getText().toString());
    }

    @Test
    public void everyRefreshButtonWritesItsOwnBox() {
        ChangeBoxLocation screen = open(ChangeBoxLocation.class);
        for (int box = 1; box <= 16; box++) {
            // Box n stores 50.n and 20.n; for example, box 12 stores 50.12 and 20.12.
            move(screen, box, "50." + box, "20." + box);
        }
        List<String> after = storedBoxes();
        for (int box = 1; box <= 16; box++) {
            assertEquals("box " + box, "50." + box + " 20." + box, after.get(box - 1));
        }
    }

    @Test
    public void aMovedBoxShowsAtItsNewPlaceOnTheBoxesMap() {
        ChangeBoxLocation screen = open(ChangeBoxLocation.class);
        move(screen, 5, "53.7011", "23.9102");
        move(screen, 1, "none", "none");
        click(screen, R.id.ic_box);
        PinkBoxOnMapActivity map = (PinkBoxOnMapActivity) follow(screen);

        // In these tests the map fragment's view is a TextView listing one marker per line.
        String markers = ((TextView) map.getSupportFragmentManager().findFragmentById(R.id.map).getView()).getText().toString();
        assertTrue(markers, markers.contains("Ящик #5 Granny.BY: 53.7011, 23.9102\n"));
        assertFalse(markers, markers.contains("Ящик #5 Granny.BY: 53.673918"));
        // Box 1, set to none for both values, gets no marker at all, and box 5 is drawn only at
        // its new place.
        assertFalse(markers, markers.contains("Ящик #1 Granny.BY:"));
        assertTrue(markers, markers.contains("Ящик #2 Granny.BY: 53.684421, 23.838715\n"));
    }
}
