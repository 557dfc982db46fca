/*
 * Drives the admin menu screen through Robolectric, using helpers inherited from ScreenTestBase.
 * publish fills the notification form and long-presses its tile. confirm presses one button of the
 * latest alert dialog. The tests then check the values stored under notifications. The other tests
 * cover the price calculator and the three admin tiles. Both publish and confirm end with idle()
 * before anything is asserted.
 */
package melravio.dmitry.com.grannyby;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

public class AdminMenuTest extends ScreenTestBase {
    private static void fill(AdminMenuActivity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    private static void publish(AdminMenuActivity screen, String title, String description, boolean call) {
        fill(screen, R.id.et_title_name, title);
        fill(screen, R.id.et_news_descrip, description);
        ((Switch) screen.findViewById(R.id.sw_noti)).setChecked(call);
        // A long click, not a plain click, on rel_one opens the publish confirmation; publish
        // itself writes nothing.
        screen.findViewById(R.id.rel_one).performLongClick();
        idle();
    }

    /**
     * Returns the dialog after the press, so callers can still read its button labels.
     */
    private static AlertDialog confirm(int button) {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(button).performClick();
        idle();
        return dialog;
    }

    @Test
    public void longPressAndConfirmPublishTheNotificationWithTheSwitchAsCall() {
        AdminMenuActivity screen = open(AdminMenuActivity.class);
        publish(screen, "Скидки", "Печать за полцены", true);
        // Before confirming, the title is still the one that was there before the test, which
        // shows that the long press alone writes nothing.
        assertEquals("Новая коллекция фигурок", stored("notifications/title"));
        // BUTTON_NEGATIVE, labelled R.string.skippy, is the button that publishes.
        AlertDialog dialog = confirm(AlertDialog.BUTTON_NEGATIVE);

        assertEquals(screen.getString(R.string.skippy), dialog.getButton(AlertDialog.BUTTON_NEGATIVE).getText().toString());
        assertEquals("Скидки", stored("notifications/title"));
        assertEquals("Печать за полцены", stored("notifications/description"));
        // A checked switch is stored as "enable". The second publish stores an unchecked one as
        // "disable" and replaces both title and description.
        assertEquals("enable", stored("notifications/call"));

        publish(screen, "Ящик #3 закрыт", "Ремонт до пятницы", false);
        confirm(AlertDialog.BUTTON_NEGATIVE);
        assertEquals("Ящик #3 закрыт", stored("notifications/title"));
        assertEquals("Ремонт до пятницы", stored("notifications/description"));
        assertEquals("disable", stored("notifications/call"));
    }

    @Test
    public void anEmptyFieldOnlyToastsAndWritesNothing() {
        AdminMenuActivity screen = open(AdminMenuActivity.class);
        // A description of only spaces counts as empty: the toast appears, and neither title nor
        // call changes, even after confirming.
        publish(screen, "Скидки", "   ", false);
        confirm(AlertDialog.BUTTON_NEGATIVE);

        assertEquals(screen.getString(R.string.text_input_empty), ShadowToast.getTextOfLatestToast());
        assertEquals("Новая коллекция фигурок", stored("notifications/title"));
        assertEquals("enable", stored("notifications/call"));
    }

    @Test
    public void calculatorShowsThePlasticPriceAndToastsOnEmptyInput() {
        AdminMenuActivity screen = open(AdminMenuActivity.class);
        fill(screen, R.id.et_price, "630");
        fill(screen, R.id.et_metres, "2");
        fill(screen, R.id.et_time, "10");
        click(screen, R.id.btn_calculate);
        // Price 630, metres 2 and time 10 must display exactly "5.5$", so any change to the
        // formula or to its rounding shows up here.
        assertEquals("5.5$", ((TextView) screen.findViewById(R.id.txt_final)).getText().toString());

        // Clearing just one of the three inputs is enough to block the calculation with the
        // empty-input toast.
        fill(screen, R.id.et_time, "");
        click(screen, R.id.btn_calculate);
        assertEquals(screen.getString(R.string.text_input_empty), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void tilesOpenPaymentCodesBoxOrdersAndBoxLocationsAfterTheWarning() {
        AdminMenuActivity screen = open(AdminMenuActivity.class);
        click(screen, R.id.ic_scan);
        // getNextStartedActivity removes the intent it returns, so each assertion sees only the
        // start caused by the click just before it.
        assertEquals(PaymentCodesActivity.class, classOf(shadowOf(screen).getNextStartedActivity()));
        click(screen, R.id.ic_new_order);
        assertEquals(AdminBoxActivity.class, classOf(shadowOf(screen).getNextStartedActivity()));

        click(screen, R.id.ic_new_order_four);
        // The fourth tile first shows the attention dialog and starts nothing; only the dialog's
        // negative button opens ChangeBoxLocation.
        assertNull(shadowOf(screen).getNextStartedActivity());
        assertEquals(screen.getString(R.string.attention),
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
        confirm(AlertDialog.BUTTON_NEGATIVE);
        assertEquals(ChangeBoxLocation.class, classOf(shadowOf(screen).getNextStartedActivity()));
    }
}
