package com.zallalio.wcea.social_group;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.zallalio.wcea.Learner;
import com.zallalio.wcea.R;
import com.zallalio.wcea.presentation.social_group.PostToTimeLineActivity;
import com.zallalio.wcea.utils.Extras;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** A43: the timeline post screen refuses an empty message. */
@RunWith(RobolectricTestRunner.class)
public class PostToTimeLineTest {
    @Test
    public void anEmptyMessageIsNotPosted() {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), PostToTimeLineActivity.class)
                .putExtra(Extras.COURSE_NAME, "Hand Hygiene Essentials")
                .putExtra(Extras.IMAGE_URI, "//courses.learning.example/images/1001.png")
                .putExtra(Extras.GUID, "1001");
        PostToTimeLineActivity screen = Robolectric.buildActivity(PostToTimeLineActivity.class, i).setup().get();
        assertEquals("Hand Hygiene Essentials", ((TextView) screen.findViewById(R.id.tvTitle)).getText().toString());
        Button post = screen.findViewById(R.id.post_to_timeline_btn);
        EditText message = screen.findViewById(R.id.message);

        post.performClick();
        Learner.step();
        assertEquals(screen.getString(R.string.please_fill_to_message), ShadowToast.getTextOfLatestToast());
        assertFalse(screen.isFinishing());

        message.setText("Great course");
        assertTrue(post.isEnabled());
        message.setText("");
        assertFalse(post.isEnabled());
    }
}
