/*
 * Opens a webinar's detail screen directly with a course extra and checks the places-left count,
 * registering and joining. The places count is parsed out of its label so it can be compared
 * before and after registering. Toasts show what join and register did, and a started ACTION_VIEW
 * intent shows that join opened the webinar's link. A second webinar id checks that an ended
 * webinar refuses registration.
 */
package com.zallalio.wcea.preview;

import static com.zallalio.wcea.Learner.app;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.zallalio.wcea.Learner;
import com.zallalio.wcea.R;
import com.zallalio.wcea.presentation.webinars.WebinarDetailActivity;
import com.zallalio.wcea.utils.Extras;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** A webinar's places left, registering, joining before and after registering, and an ended webinar. */
@RunWith(RobolectricTestRunner.class)
public class WebinarDetailTest {

    /**
     * Builds the screen as a list would open it: the course object under the course extra, not yet
     * registered, and an empty pending-webinars list.
     */
    static WebinarDetailActivity open(String id) throws Exception {
        Intent intent = new Intent(app(), WebinarDetailActivity.class);
        intent.putExtra(Extras.Companion.getCOURSE(), Learner.course(id));
        intent.putExtra(Extras.IS_REGISTERED_TO_WEBINAR, false);
        intent.putStringArrayListExtra(Extras.PENDING_WEBINARS, new ArrayList<>());
        return Robolectric.buildActivity(WebinarDetailActivity.class, intent).setup().get();
    }

    /**
     * Removes the localized prefix and parses what is left, e.g. "Places left 12" gives 12; any
     * remainder that is not all digits, such as an unfilled label, gives -1 so waits keep polling.
     */
    static int placesLeft(WebinarDetailActivity w) {
        String text = ((TextView) w.findViewById(R.id.places_left)).getText().toString();
        String n = text.replace(w.getString(R.string.places_left), "").trim();
        return n.matches("\\d+") ? Integer.parseInt(n) : -1;
    }

    @Test
    public void registeringTakesAPlaceAndAnEndedWebinarRefuses() throws Exception {
        Learner.signIn("jsmith", "Nurse#2024");
        WebinarDetailActivity webinar = open("2001");
        // Waiting for a positive count makes sure the server's answer is on screen before it is
        // taken as the baseline.
        Learner.waitFor("the places left", () -> placesLeft(webinar) > 0);
        int before = placesLeft(webinar);

        webinar.findViewById(R.id.join).performClick();
        // Before registering, join only shows a toast asking the user to register.
        assertEquals(webinar.getString(R.string.please_register_to_webinar), ShadowToast.getTextOfLatestToast());

        webinar.findViewById(R.id.register).performClick();
        Learner.waitFor("the registration", () -> webinar.getString(R.string.successfully_register_to_webinar).equals(ShadowToast.getTextOfLatestToast()));
        // Registering must take exactly one place, e.g. 12 before gives 11.
        Learner.waitFor("one place fewer", () -> placesLeft(webinar) == before - 1);
        assertEquals(View.GONE, webinar.findViewById(R.id.register).getVisibility());
        // once registered, join opens the webinar's link
        Intent[] link = new Intent[1];
        // Join is clicked again on every poll because the registered state may reach the screen
        // after the toast; the one-slot array lets the lambda hand the intent back.
        Learner.waitFor("the webinar's link", () -> {
            webinar.findViewById(R.id.join).performClick();
            return (link[0] = shadowOf(app()).getNextStartedActivity()) != null;
        });
        assertEquals(Intent.ACTION_VIEW, link[0].getAction());
        assertEquals("https://meet.learning.example/j/2001", link[0].getDataString());

        // Webinar 2002 is one the server reports as ended, so registering shows the expired toast.
        WebinarDetailActivity ended = open("2002");
        ended.findViewById(R.id.register).performClick();
        assertEquals(ended.getString(R.string.webinar_expired), ShadowToast.getTextOfLatestToast());
    }
}
