/*
 * Types codes on the admin keypad by clicking digit buttons, then checks the text shown in
 * txt_password and what OK does with it.
 */
package melravio.dmitry.com.grannyby;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class AdminPasswordTest extends ScreenTestBase {
    private static final int[] DIGIT_KEYS = {R.id.btn_zero, R.id.btn_one, R.id.btn_two, R.id.btn_three,
            R.id.btn_four, R.id.btn_five, R.id.btn_six, R.id.btn_seven, R.id.btn_eight, R.id.btn_nine};

    private static void type(AdminPasswordActivity screen, String code) {
        for (char digit : code.toCharArray()) {
            // digit - '0' turns a character into its key index; for example, '7' gives 7 and so
            // btn_seven. A non-digit character gives an index outside 0 to 9 and throws.
            click(screen, DIGIT_KEYS[digit - '0']);
        }
    }

    private static String typed(AdminPasswordActivity screen) {
        return ((TextView) screen.findViewById(R.id.txt_password)).getText().toString();
    }

    @Test
    public void keypadEntersTheStoredCodeAndOkOpensTheAdminMenu() {
        AdminPasswordActivity screen = open(AdminPasswordActivity.class);
        type(screen, "1234567890");
        assertEquals("1234567890", typed(screen));
        // The drop key clears the whole entry, not only the last digit, so the next code starts
        // from empty.
        click(screen, R.id.btn_drop);
        assertEquals("", typed(screen));

        type(screen, "4827");
        click(screen, R.id.btn_ok);

        assertEquals(AdminMenuActivity.class, classOf(shadowOf(screen).getNextStartedActivity()));
        assertEquals(screen.getString(R.string.admin_panel_succes), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aCodeOtherThanTheStoredOneIsRefused() {
        AdminPasswordActivity screen = open(AdminPasswordActivity.class);
        // The accepted code followed by one more digit is refused with a toast and nothing is
        // started, so the entry must match as a whole.
        type(screen, "48270");
        click(screen, R.id.btn_ok);

        assertEquals(screen.getString(R.string.password_wrong), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(screen).getNextStartedActivity());
    }
}
