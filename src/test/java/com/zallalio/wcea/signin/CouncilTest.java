/*
 * Signs in an account with two councils, which routes to CouncilActivity, then lays out the
 * council list and taps its second row. That tap must open the dashboard and store three things:
 * position 1, the chosen council's bundle list as JSON, and its categories in DataHolder.
 */
package com.zallalio.wcea.signin;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.pixplicity.easyprefs.library.Prefs;
import com.zallalio.wcea.Learner;
import com.zallalio.wcea.R;
import com.zallalio.wcea.presentation.council.CouncilActivity;
import com.zallalio.wcea.presentation.dashboard.DashBoardActivity;
import com.zallalio.wcea.presentation.registration.DataHolder;
import com.zallalio.wcea.utils.Extras;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A learner of two councils picks one; its licences and categories are stored and the dashboard opens. */
@RunWith(RobolectricTestRunner.class)
public class CouncilTest {
    @Before
    public void newProcess() {
        Flow.freshProcess();
    }

    @Test
    public void choosingTheSecondCouncilStoresItsLicencesAndCategories() throws Exception {
        Intent next = Flow.signIn("rpatel", "Welcome#1");
        assertEquals(CouncilActivity.class.getName(), next.getComponent().getClassName());
        CouncilActivity council = Robolectric.buildActivity(CouncilActivity.class, next).setup().get();
        RecyclerView list = council.findViewById(R.id.council_recyclerview);
        // Views are not laid out on their own here. Measuring them and laying them out at 1080 by
        // 1920 creates the view holders that findViewHolderForAdapterPosition needs; without this
        // it returns null.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        assertEquals(2, list.getAdapter().getItemCount());

        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent dash = Learner.nextStarted();
        assertEquals(DashBoardActivity.class.getName(), dash.getComponent().getClassName());
        // Positions count from zero, so 1 is the second council; the default of -1 makes a missing
        // value fail the check.
        assertEquals(1, Prefs.getInt(Extras.COUNCIL_POSITION, -1));
        assertEquals("[\"PHA-CORE\"]", com.zallalio.wcea.prefs.Prefs.INSTANCE.getSelectedBundles(RuntimeEnvironment.getApplication()));
        assertEquals("Pharmacy practice", DataHolder.Companion.getCouncilCategories().getPayload().getCategory_1().getName());
    }
}
