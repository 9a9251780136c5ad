/*
 * Follows one signed-in learner, whose council shows advertising, through the terms screen, the
 * dashboard, the full recommended list, a course's rating screen and the completion screen. At
 * each of these screens it waits until AdButler.recorded holds a request for that screen's zone,
 * then checks that the screen goes on without an ad. The zone numbers are those each screen asks
 * for. Flow.freshProcess runs before the test.
 */
package com.zallalio.wcea.dashboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import com.zallalio.wcea.Learner;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.RadioGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.sparklit.adbutler.AdButler;
import com.zallalio.wcea.R;
import com.zallalio.wcea.main.Listing;
import com.zallalio.wcea.presentation.course_completion.CourseCompletedActivity;
import com.zallalio.wcea.presentation.dashboard.DashBoardActivity;
import com.zallalio.wcea.presentation.main.HomeActivity;
import com.zallalio.wcea.presentation.rating.RatingActivity;
import com.zallalio.wcea.presentation.terms_and_condition.TermAndConditionActivity;
import com.zallalio.wcea.presentation.terms_and_condition.TermsAcceptJSInterface;
import com.zallalio.wcea.signin.Flow;
import com.zallalio.wcea.utils.Extras;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Ads: lchen's council shows advertising. The dashboard, the catalogue list, the rating and the
 * completion screens each ask for their placement (the LMS zones: lchen is in an LMS group), get none, and go on.
 */
@RunWith(RobolectricTestRunner.class)
public class AdPlacementsTest {
    @Before
    public void newProcess() {
        Flow.freshProcess();
    }

    private static void requested(int zone) throws Exception {
        // The timeout message includes the requests recorded so far; a match is the text "request
        // " followed by the zone number.
        Learner.waitFor("a request for zone " + zone + " in " + AdButler.recorded, () -> AdButler.recorded.contains("request " + zone));
    }

    @Test
    public void eachScreenRequestsItsPlacementAndShowsWithoutOne() throws Exception {
        TermAndConditionActivity tnc = Robolectric.buildActivity(TermAndConditionActivity.class, Flow.signIn("lchen", "Midwife!55")).setup().get();
        ((TermsAcceptJSInterface) shadowOf((WebView) tnc.findViewById(R.id.tnc_webview)).getJavascriptInterface("JSInterface")).toastMe("accepted");
        DashBoardActivity d = Robolectric.buildActivity(DashBoardActivity.class, Learner.nextStarted()).setup().get();
        requested(43);  // the multi-ad grid
        requested(42);  // the banner
        assertFalse(d.isFinishing());

        d.findViewById(R.id.view_all_recomended_courses).performClick();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, Learner.nextStarted()).setup().get();
        RecyclerView list = home.findViewById(R.id.recyclerView);
        // Two rows are expected: the single course and the ad slot added after it.
        Learner.waitFor("the course and, a second later, the ad slot", () -> Listing.rows(list).size() == 2);
        requested(44);
        View course = null;
        for (View row : Listing.rows(list)) {
            if (row.findViewById(R.id.tvTitle) != null) course = row;
            else Learner.waitFor("the empty ad row to close", () -> row.getLayoutParams().height == 0);
        }
        // course stays null if no row has a title, and the click then throws NullPointerException.
        course.performClick();
        // The course JSON the list passes on to the next screen is handed to the rating screen
        // below.
        String json = Learner.nextStarted().getStringExtra(Extras.Companion.getCOURSE());

        // the rating screen as the course detail opens it
        Intent rate = new Intent(RuntimeEnvironment.getApplication(), RatingActivity.class).putExtra("courseId", "1001")
                .putExtra("from", "preview_activity").putExtra("examPassed", false).putExtra(Extras.Companion.getCOURSE(), json);
        RatingActivity rating = Robolectric.buildActivity(RatingActivity.class, rate).setup().get();
        requested(45);
        ((RadioGroup) rating.findViewById(R.id.reviewGroup)).check(R.id.goodButton);
        // Choosing a rating and submitting it must lead to the completion screen.
        rating.findViewById(R.id.next_submit).performClick();
        Intent completed = Learner.nextStarted();
        assertEquals(CourseCompletedActivity.class.getName(), completed.getComponent().getClassName());
        CourseCompletedActivity done = Robolectric.buildActivity(CourseCompletedActivity.class, completed).setup().get();
        requested(46);
        // A completion screen still open after its ad request means the missing ad did not close
        // it.
        assertFalse(done.isFinishing());
    }
}
