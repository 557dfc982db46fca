/*
 * Checks the profile screens against users/<UID> in the database. The profile shows the stored
 * fields and the edit screen is filled with them. Saving through the confirmation dialog writes
 * all six edited values and returns to the menu. Cancelling writes nothing and starts nothing.
 */
package melravio.dmitry.com.grannyby;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.widget.Button;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

public class ProfileTest extends ScreenTestBase {
    /**
     * FIELDS, SHOWN, EDITS and EDITED are parallel by index; SHOWN has no password entry, so
     * checks against SHOWN cover only the first five fields.
     */
    private static final String[] FIELDS = {"name", "surname", "email", "mobile", "adress", "password"};
    private static final int[] SHOWN = {R.id.txt_name, R.id.txt_surname, R.id.txt_mail, R.id.txt_mobile, R.id.txt_adress};
    private static final int[] EDITS = {R.id.et_name, R.id.et_surname, R.id.et_mail, R.id.et_mobile, R.id.et_adress,
            R.id.et_password};
    private static final String[] EDITED = {"Ольга", "Петрова", "olga.petrova@example.com", "+375297654321",
            "Минск, пр. Независимости, 4", "newpass7"};

    private static String[] record() {
        String[] values = new String[FIELDS.length];
        for (int i = 0; i < FIELDS.length; i++) {
            // stored returns null for a missing field, so record holds null in that slot.
            values[i] = stored("users/" + UID + "/" + FIELDS[i]);
        }
        return values;
    }

    private static void assertShows(Activity screen, int[] ids, String[] values) {
        // Loops over ids, so values may be longer than ids, as when all six record values are
        // checked against the five SHOWN views.
        for (int i = 0; i < ids.length; i++) {
            assertEquals(FIELDS[i], values[i], ((TextView) screen.findViewById(ids[i])).getText().toString());
        }
    }

    private static AlertDialog editAndSave(Activity edit) {
        for (int i = 0; i < EDITS.length; i++) {
            ((TextView) edit.findViewById(EDITS[i])).setText(EDITED[i]);
        }
        // The click must open the confirmation dialog that is returned here; the edited texts are
        // set before it.
        click(edit, R.id.ic_notimication);
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    @Test
    public void profileShowsTheUserAndEditSavesTheConfirmedChanges() {
        String[] before = record();
        Activity profile = open(ProfileActivity.class);
        assertShows(profile, SHOWN, before);
        click(profile, R.id.btn_edit);
        Activity edit = follow(profile);
        assertShows(edit, EDITS, before);
        ((TextView) edit.findViewById(R.id.et_name)).setText(EDITED[0]);
        // A change elsewhere under users must not refill the edit screen over what was typed.
        db("users/another/name").setValue("Пётр");
        idle();
        assertEquals(EDITED[0], ((TextView) edit.findViewById(R.id.et_name)).getText().toString());

        // The negative button carries the yes label and saves, while the positive one cancels.
        Button yes = editAndSave(edit).getButton(AlertDialog.BUTTON_NEGATIVE);
        assertEquals(edit.getString(R.string.yes_true), yes.getText().toString());
        yes.performClick();
        idle();

        assertArrayEquals(EDITED, record());
        Activity menu = follow(edit);
        assertEquals(MainMenuActivity.class, menu.getClass());
        click(menu, R.id.ic_profile);
        // Reopening the profile from the menu must show the saved values.
        assertShows(follow(menu), SHOWN, EDITED);
    }

    @Test
    public void cancellingTheSaveDialogKeepsTheRecord() {
        String[] before = record();
        Activity edit = open(EditProfileActivity.class);
        editAndSave(edit).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();

        assertArrayEquals(before, record());
        // Cancelling must neither write nor start another screen.
        assertNull(shadowOf(edit).getNextStartedActivity());
    }
}
