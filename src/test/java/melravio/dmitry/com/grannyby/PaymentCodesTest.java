/*
 * Checks the payment-code list. It collects every view whose id entry name starts with ic_dol and
 * expects 49 such tiles. Tapping any tile must hide the list and show the enlarged image with
 * drawable a<amount>_dollars, and tapping that image must bring the list back.
 */
package melravio.dmitry.com.grannyby;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

public class PaymentCodesTest extends ScreenTestBase {
    private static void collectTiles(View view, List<ImageView> tiles) {
        // Views without an id are skipped first, because NO_ID has no entry name to look up; child
        // views are then walked depth-first.
        if (view.getId() != View.NO_ID && view.getResources().getResourceEntryName(view.getId()).startsWith("ic_dol")) {
            tiles.add((ImageView) view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTiles(((ViewGroup) view).getChildAt(i), tiles);
            }
        }
    }

    @Test
    public void eachAmountTileEnlargesItsOwnCodeAndATapOnItReturnsToTheList() throws Exception {
        PaymentCodesActivity screen = open(PaymentCodesActivity.class);
        View list = screen.findViewById(R.id.scroll_one);
        ImageView enlarged = screen.findViewById(R.id.ic_scanny);
        List<ImageView> tiles = new ArrayList<>();
        collectTiles(list, tiles);
        assertEquals(49, tiles.size());
        assertEquals(View.VISIBLE, list.getVisibility());
        assertEquals(View.GONE, enlarged.getVisibility());

        click(screen, R.id.ic_dol15);
        assertEquals(View.GONE, list.getVisibility());
        assertEquals(View.VISIBLE, enlarged.getVisibility());
        assertEquals(R.drawable.a15_dollars, picture(enlarged));
        click(screen, R.id.ic_scanny);
        assertEquals(View.VISIBLE, list.getVisibility());
        assertEquals(View.GONE, enlarged.getVisibility());

        for (ImageView tile : tiles) {
            // The amount is the id's suffix: ic_dol15 gives 15, and 15 gives the expected drawable
            // a15_dollars.
            String amount = screen.getResources().getResourceEntryName(tile.getId()).substring("ic_dol".length());
            int code = screen.getResources().getIdentifier("a" + amount + "_dollars", "drawable", screen.getPackageName());
            tile.performClick();
            idle();
            assertEquals("tile " + amount, code, picture(enlarged));
            // The tile itself must show the same code as the enlarged image.
            assertEquals("tile " + amount, code, picture(tile));
            click(screen, R.id.ic_scanny);
        }
    }
}
