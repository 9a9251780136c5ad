/*
 * Checks the whole path of a received notification, run as one ordered scenario against the
 * application's single NotificationDao. Three pushes go through WceaNotificationReceivedHandler
 * into the DAO, and one row is marked read. The list screen must then sort the rows, and a tap
 * must open the detail screen and mark that row read. The test then checks a linkified message, a
 * row delete and clear-all with its confirmation. Last, the private open handler is called by
 * reflection, which stores the notification again and starts the splash screen. Each step counts
 * rows left by the step before, so the order cannot change.
 */
package com.zallalio.wcea.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.onesignal.core.internal.time.ITime;
import com.onesignal.notifications.INotification;
import com.onesignal.notifications.INotificationReceivedEvent;
import com.onesignal.notifications.internal.Notification;
import com.zallalio.wcea.Learner;
import com.zallalio.wcea.R;
import com.zallalio.wcea.common.ApplicationClass;
import com.zallalio.wcea.dao.NotificationDao;
import com.zallalio.wcea.data.model.NotificationData;
import com.zallalio.wcea.one_signal.WceaNotificationReceivedHandler;
import com.zallalio.wcea.presentation.my_notification.ImageNotificationActivity;
import com.zallalio.wcea.presentation.my_notification.MyNotificationActivity;
import com.zallalio.wcea.presentation.splash.SplashActivity;
import com.zallalio.wcea.utils.Extras;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;

import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.List;

/** OneSignal notifications stored, listed, opened, deleted. */
@RunWith(RobolectricTestRunner.class)
public class NotificationsTest {
    /**
     * The message has a bare domain with no scheme, so the detail screen's link must add one
     * (checked as an https URL below).
     */
    private static final String FLU = "Book your flu shot at clinic.learning.example/flu today";

    /** A notification as OneSignal 5 builds it from a push payload. */
    static INotification push(int androidId, String id, String title, String body, String url) throws Exception {
        // The "custom" value is put in as a JSON string, not a nested object, with keys "i" and
        // "u" holding the id and URL.
        JSONObject custom = new JSONObject().put("i", id).put("u", url);
        JSONObject payload = new JSONObject().put("title", title).put("alert", body)
                .put("custom", custom.toString());
        // Proxies answer any other method with null, which would throw if a caller unboxed it to a
        // primitive, so only getCurrentTimeMillis gets a value.
        ITime time = (ITime) Proxy.newProxyInstance(ITime.class.getClassLoader(), new Class<?>[]{ITime.class},
                (p, m, a) -> m.getName().equals("getCurrentTimeMillis") ? System.currentTimeMillis() : null);
        Notification n = new Notification(payload, time);
        n.setAndroidNotificationId(androidId); // given when OneSignal displays it
        return n;
    }

    static INotificationReceivedEvent received(INotification n) {
        // Only getNotification returns something; every other event method does nothing and
        // returns null.
        return (INotificationReceivedEvent) Proxy.newProxyInstance(INotificationReceivedEvent.class.getClassLoader(),
                new Class<?>[]{INotificationReceivedEvent.class},
                (p, m, a) -> m.getName().equals("getNotification") ? n : null);
    }

    @Test
    public void receivedNotificationsAreListedOpenedAndDeleted() throws Exception {
        ApplicationClass app = (ApplicationClass) RuntimeEnvironment.getApplication();
        NotificationDao dao = app.getNotificatioDao();
        WceaNotificationReceivedHandler p2 = new WceaNotificationReceivedHandler(dao);

        INotification old = push(101, "n1", "Old news", "Read me at www.learning.example/x", "https://learning.example/1");
        p2.onNotificationReceived(received(old));
        // The pauses give the three pushes different times, so the newest-first order checked
        // below is strict.
        Thread.sleep(5);
        p2.onNotificationReceived(received(push(102, "n2", "Middle", FLU, "")));
        Thread.sleep(5);
        p2.onNotificationReceived(received(push(103, "n3", "Newest", "third", "")));
        List<NotificationData> rows = dao.getAllNotification();
        assertEquals(3, rows.size());
        // Row 0 is "Old news", the first stored; being the only read row, it must sort last.
        String firstId = rows.get(0).getNotificationID();
        dao.updateNotification(firstId, true); // the oldest one was already read

        MyNotificationActivity list = Robolectric.buildActivity(MyNotificationActivity.class).setup().get();
        RecyclerView rv = list.findViewById(R.id.my_notification_recyclerview);
        Learner.waitFor(() -> rv.getAdapter().getItemCount() == 3);
        // Without a measure and layout pass, findViewHolderForAdapterPosition returns null. A
        // 3000-pixel height leaves room for all three rows.
        rv.measure(0, 0);
        rv.layout(0, 0, 1000, 3000);
        // unread first, newest first within each group
        assertEquals("Newest", title(rv, 0));
        assertEquals("Middle", title(rv, 1));
        assertEquals("Old news", title(rv, 2));

        // tap: the notification detail screen opens with the row, and the row is marked read
        rv.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.noti_main_lay).performClick();
        // Runs the click's posted work before the started activity is read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent detail = shadowOf(list).getNextStartedActivity();
        assertEquals(ImageNotificationActivity.class.getName(), detail.getComponent().getClassName());
        // One row was read before; the tap makes "Middle" read too, so of 3 rows only "Newest"
        // stays unread.
        Learner.waitFor(() -> dao.getUnreadNotification(false).size() == 1);
        // The detail screen is built from the intent the tap produced, so it shows exactly what
        // the list passed on.
        ImageNotificationActivity a32 = Robolectric.buildActivity(ImageNotificationActivity.class, detail).setup().get();
        assertEquals("Middle", ((androidx.appcompat.widget.Toolbar) a32.findViewById(R.id.toolbar)).getTitle().toString());
        // the message reads as text, its link tappable
        TextView msg = a32.findViewById(R.id.id_notification_msg);
        assertEquals(FLU, msg.getText().toString().trim());
        URLSpan[] links = ((Spanned) msg.getText()).getSpans(0, msg.getText().length(), URLSpan.class);
        // The only link found must be the bare domain from FLU, turned into an https URL.
        assertEquals("https://clinic.learning.example/flu", links[0].getURL());
        assertTrue(msg.getMovementMethod() instanceof LinkMovementMethod);

        // swipe delete of the first row
        rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.right_view).performClick();
        // Deleting row 0 ("Newest") leaves 2 rows in both the adapter and the DAO.
        Learner.waitFor(() -> rv.getAdapter().getItemCount() == 2);
        assertEquals(2, dao.getAllNotification().size());

        // clear all with its confirmation
        list.onOptionsItemSelected(new RoboMenuItem(R.id.item_clear_all));
        // Clear-all only asks first; the rows go only after the positive button.
        Learner.press(DialogInterface.BUTTON_POSITIVE);
        Learner.waitFor(() -> list.findViewById(R.id.id_no_notification).getVisibility() == View.VISIBLE);
        assertEquals(0, dao.getAllNotification().size());

        // a clicked notification is stored and opens the splash screen with it
        Method open = ApplicationClass.class.getDeclaredMethod("handleOpenNotification", INotification.class);
        // The handler is not public, so reflection has to open it.
        open.setAccessible(true);
        // The table is empty after clear-all, so sending "n1" again stores exactly 1 row.
        open.invoke(app, old);
        assertEquals(1, dao.getAllNotification().size());
        Intent splash = shadowOf(app).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), splash.getComponent().getClassName());
        assertTrue(splash.getStringExtra(Extras.NOTIFICATION_DATA).contains("Old news"));
        // The earlier read row for "n1" was removed, so the stored copy starts unread.
        assertFalse(dao.getAllNotification().get(0).isAlreadyRead());
    }

    /**
     * Needs the layout pass above, or the holder is null.
     */
    private static String title(RecyclerView rv, int pos) {
        return ((TextView) rv.findViewHolderForAdapterPosition(pos).itemView.findViewById(R.id.notification)).getText().toString();
    }
}
