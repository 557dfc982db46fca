/*
 * Checks the notification screen: its title and description show notifications/title and
 * notifications/description from the database. While the screen is open they must follow later
 * writes, and once it is destroyed they must stop following them.
 */
package melravio.dmitry.com.grannyby;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;

public class NotificationTest extends ScreenTestBase {

    /**
     * Reads a view's text as a plain String so it compares equal to values from stored.
     */
    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void notificationShowsTitleAndDescriptionAndFollowsTheDatabase() {
        Activity screen = open(NotificationActivity.class);
        assertEquals(stored("notifications/title"), text(screen, R.id.txt_title));
        assertEquals(stored("notifications/description"), text(screen, R.id.txt_description));

        db("notifications/title").setValue("Ящик #5 переехал");
        db("notifications/description").setValue("Теперь он стоит у входа в парк.");
        idle();
        assertEquals("Ящик #5 переехал", text(screen, R.id.txt_title));
        assertEquals("Теперь он стоит у входа в парк.", text(screen, R.id.txt_description));
    }

    @Test
    public void aClosedNotificationScreenNoLongerFollowsTheDatabase() {
        ActivityController<NotificationActivity> controller = start(NotificationActivity.class);
        Activity screen = controller.get();
        assertEquals(stored("notifications/title"), text(screen, R.id.txt_title));

        controller.pause().stop().destroy();
        db("notifications/title").setValue("Ящик #5 переехал");
        idle();
        // This literal must equal the initial notifications/title that the earlier stored
        // assertion read, so it changes with the starting data.
        assertEquals("Новая коллекция фигурок", text(screen, R.id.txt_title));
    }
}
