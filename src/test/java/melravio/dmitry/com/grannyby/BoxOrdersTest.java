/*
 * Tests the admin order lists. order writes one client order under order/box<n>/<uid>, with its
 * five stages set to none. openBox goes from the box tiles to the ListActivity for one box, and
 * row and press work on a row view of that list. The first test walks one order through every
 * stage button and the delete confirmation. The second opens all sixteen tiles and checks that
 * each list holds only its own box.
 */
package melravio.dmitry.com.grannyby;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.database.DataSetObserver;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

public class BoxOrdersTest extends ScreenTestBase {
    /**
     * TILES[box - 1] is the tile of box n, in box order from 1 to 16.
     */
    private static final int[] TILES = {R.id.rel_one, R.id.rel_two, R.id.rel_three, R.id.rel_four, R.id.rel_five,
            R.id.rel_six, R.id.rel_seven, R.id.rel_eight, R.id.rel_nine, R.id.rel_ten, R.id.rel_eleven, R.id.rel_tvelve,
            R.id.rel_thirty, R.id.rel_fourteen, R.id.rel_fifteen, R.id.rel_sixteen};

    private static void order(int box, String uid, String name) {
        String order = "order/box" + box + "/" + uid + "/";
        db(order + "name_surname").setValue(name);
        db(order + "mobile").setValue("+375291112233");
        db(order + "adress").setValue("Гродно, ул. Советская, 12");
        db(order + "uid").setValue(uid);
        for (String stage : new String[]{"one", "two", "three", "four", "five"}) {
            db(order + "status_" + stage).setValue("none");
        }
    }

    private static ListActivity openBox(int box) {
        AdminBoxActivity tiles = open(AdminBoxActivity.class);
        click(tiles, TILES[box - 1]);
        return (ListActivity) follow(tiles);
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    private static View row(ListActivity list, int position) {
        ListView rows = list.findViewById(R.id.listView);
        // getView with a null convertView builds a fresh row from the adapter instead of reading
        // one off the screen; the tests rely on its buttons still acting on the order at that
        // position.
        return rows.getAdapter().getView(position, null, rows);
    }

    private static void press(View row, int button) {
        row.findViewById(button).performClick();
        idle();
    }

    @Test
    public void boxTileListsItsOrdersWhoseButtonsMarkStagesAndDropAfterConfirm() {
        order(7, UID, "Анна Ковалёва");
        String stage = "order/box7/" + UID + "/status_";
        ListActivity list = openBox(7);
        assertEquals("Заказы с ящика #7 Granny.BY", text(list.getWindow().getDecorView(), R.id.txt_box_number));
        View row = row(list, 0);
        assertEquals("Анна Ковалёва", text(row, R.id.txt_name));

        // The first stage button only toasts and leaves status_one at none. The next four each set
        // just their own stage to ok, which is checked by the following stage staying none.
        press(row, R.id.btn_complete_one);
        assertEquals(list.getString(R.string.also_ok_detail), ShadowToast.getTextOfLatestToast());
        assertEquals("none", stored(stage + "one"));
        press(row, R.id.btn_complete_courier);
        assertEquals("ok", stored(stage + "two"));
        assertEquals("none", stored(stage + "three"));
        press(row, R.id.btn_complete_modelling);
        assertEquals("ok", stored(stage + "three"));
        press(row, R.id.btn_complete_printing);
        assertEquals("ok", stored(stage + "four"));
        assertEquals("none", stored(stage + "five"));
        press(row, R.id.btn_complete_delivery);
        assertEquals("ok", stored(stage + "five"));

        press(row, R.id.btn_drop_order);
        // The positive button of the delete dialog keeps the order. The negative one, labelled
        // R.string.next_r, removes the whole order node, so stored returns null.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals("Анна Ковалёва", stored("order/box7/" + UID + "/name_surname"));
        press(row, R.id.btn_drop_order);
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(list.getString(R.string.next_r), confirm.getButton(AlertDialog.BUTTON_NEGATIVE).getText().toString());
        confirm.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idle();
        assertNull(stored("order/box7/" + UID));
    }

    @Test
    public void everyTileListsOnlyItsOwnBoxEvenWhenItsWordContainsAnotherNumber() {
        for (int box = 1; box <= 16; box++) {
            order(box, "client" + box, "Клиент " + box);
        }
        for (int box = 1; box <= 16; box++) {
            AdminBoxActivity tiles = open(AdminBoxActivity.class);
            click(tiles, TILES[box - 1]);
            // The list is created by hand so that the observer can be registered on its adapter
            // before start and resume; registered later, it would miss a notification sent during
            // those steps.
            ActivityController<ListActivity> controller = Robolectric.buildActivity(ListActivity.class,
                    shadowOf(tiles).getNextStartedActivity()).create();
            ListActivity list = controller.get();
            ListView rows = list.findViewById(R.id.listView);
            // A one-element array lets the anonymous observer set a flag that the enclosing method
            // then reads.
            final boolean[] told = {false};
            rows.getAdapter().registerDataSetObserver(new DataSetObserver() {
                @Override
                public void onChanged() {
                    told[0] = true;
                }
            });
            controller.start().resume().visible();
            idle();
            assertTrue("box " + box + " read without telling the list", told[0]);
            assertEquals("Заказы с ящика #" + box + " Granny.BY", text(list.getWindow().getDecorView(), R.id.txt_box_number));
            // There must be exactly one row per box; for example, box 4 must not list box 14's
            // order, and box 1 must list none of boxes 10 to 16.
            assertEquals("box " + box, 1, rows.getAdapter().getCount());
            assertEquals("Клиент " + box, text(row(list, 0), R.id.txt_name));
        }
    }
}
