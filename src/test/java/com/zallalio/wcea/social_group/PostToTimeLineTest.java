/*
 * Tests the timeline-post screen under Robolectric. The first test registers a new user on the
 * social server over HTTP, opens PostToTimeLineActivity with that user's guid, waits for the
 * course image to load and for the screen to finish posting, then reads the user's wall back over
 * HTTP. The second test opens the screen with a fixed guid and checks that an empty message is
 * refused and that the post button's enabled state follows the text. Both tests use the open and
 * get helpers, and only the first starts StandInServer.
 */
package com.zallalio.wcea.social_group;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.zallalio.wcea.Learner;
import com.zallalio.wcea.R;
import com.zallalio.wcea.presentation.social_group.PostToTimeLineActivity;
import com.zallalio.wcea.server.StandInServer;
import com.zallalio.wcea.utils.Extras;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.URL;
import java.time.Duration;
import java.util.Scanner;

/** The timeline post screen posts a message to the social server, and refuses an empty one. */
@RunWith(RobolectricTestRunner.class)
public class PostToTimeLineTest {
    /**
     * KEY begins with the question mark that opens the query string, so every parameter added
     * after it starts with an ampersand.
     */
    private static final String API = "http://social.learning.example/api/v1.0/", KEY = "?api_key_token=social-key-5d21";

    /**
     * Puts the course name, image URI and guid extras that the screen reads into the launch
     * intent.
     */
    private static PostToTimeLineActivity open(String guid) {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), PostToTimeLineActivity.class)
                .putExtra(Extras.COURSE_NAME, "Hand Hygiene Essentials")
                .putExtra(Extras.IMAGE_URI, "//api.learning.example/files/img/course-1001.png")
                .putExtra(Extras.GUID, guid);
        // setup() takes the activity through create, start and resume, so its views are populated
        // when this returns.
        return Robolectric.buildActivity(PostToTimeLineActivity.class, i).setup().get();
    }

    private static String get(String url) throws Exception {
        // The \A delimiter matches only at the start of the input, so next() returns the whole
        // response body as one token. An empty body would make next() throw
        // NoSuchElementException. Try-with-resources closes the scanner and then the stream.
        try (InputStream in = new URL(url).openStream(); Scanner s = new Scanner(in, "UTF-8").useDelimiter("\\A")) {
            return s.next();
        }
    }

    /** The message, under the course name, reaches the poster's wall on the social server. */
    @Test
    public void aMessageIsPostedToTheWall() throws Exception {
        StandInServer.start();
        String name = "jane" + System.nanoTime();   // a social user as Splash registers one
        // With (?s), .* spans newlines, so the whole response is replaced by the digits captured
        // from the guid field. If no guid field matches, the body is returned unchanged.
        String guid = get(API + "user_add" + KEY + "&username=" + name + "&password=" + name + "123&email=" + name + "%40mail.example")
                .replaceAll("(?s).*\"guid\"\\s*:\\s*\"(\\d+)\".*", "$1");
        PostToTimeLineActivity screen = open(guid);
        ImageView image = screen.findViewById(R.id.ivImage);
        // One 20-second deadline covers both waits below, so time spent loading the image shortens
        // the time left for posting.
        long end = System.currentTimeMillis() + 20000;
        while (!(image.getDrawable() instanceof BitmapDrawable) && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); // lays the image out: Glide waits for its size
            Thread.sleep(50);
        }
        ((EditText) screen.findViewById(R.id.message)).setText("Great course");
        screen.findViewById(R.id.post_to_timeline_btn).performClick();
        // Learner.step is called until the screen finishes itself after a successful post or the
        // deadline passes. The assertions below then show which of the two happened.
        while (!screen.isFinishing() && System.currentTimeMillis() < end) {
            Learner.step();
            Thread.sleep(50);
        }
        // The latest toast must be the success message, not an error from the post.
        assertEquals(screen.getString(R.string.successfully_posted), ShadowToast.getTextOfLatestToast());
        // In the wall listing the title and message are joined by an escaped newline inside the
        // JSON text. That is why the expected string has a literal backslash followed by n.
        assertTrue(get(API + "wall_list_user" + KEY + "&guid=" + guid).contains("Hand Hygiene Essentials\\nGreat course"));
    }

    /**
     * The server is not started here, so only local behaviour is checked. The title comes from the
     * extra, and a click with no text gives the fill-in toast and leaves the screen open.
     */
    @Test
    public void anEmptyMessageIsNotPosted() {
        PostToTimeLineActivity screen = open("1001");
        assertEquals("Hand Hygiene Essentials", ((TextView) screen.findViewById(R.id.tvTitle)).getText().toString());
        Button post = screen.findViewById(R.id.post_to_timeline_btn);
        EditText message = screen.findViewById(R.id.message);

        post.performClick();
        Learner.step();
        assertEquals(screen.getString(R.string.please_fill_to_message), ShadowToast.getTextOfLatestToast());
        assertFalse(screen.isFinishing());

        message.setText("Great course");
        // The enabled state tracks the text: the button is enabled once there is text and disabled
        // again when the text is cleared.
        assertTrue(post.isEnabled());
        message.setText("");
        assertFalse(post.isEnabled());
    }
}
