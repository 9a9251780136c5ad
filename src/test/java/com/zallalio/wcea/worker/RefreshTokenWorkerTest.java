package com.zallalio.wcea.worker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;

import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import com.zallalio.wcea.Learner;
import com.zallalio.wcea.prefs.Prefs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The token refresh worker, run by WorkManager, signs in with the stored username and password and stores a new ID token. */
@RunWith(RobolectricTestRunner.class)
public class RefreshTokenWorkerTest {
    @Test
    public void theWorkerStoresAFreshToken() throws Exception {
        Learner.signIn("jsmith", "Nurse#2024");
        Thread.sleep(1100); // a token made a second later differs
        String before = Learner.token();
        assertNotNull(before);

        OneTimeWorkRequest work = OneTimeWorkRequest.from(RefreshTokenWorker.class);
        WorkManager wm = WorkManager.getInstance(RuntimeEnvironment.getApplication());
        wm.enqueue(work);
        Learner.waitFor("a fresh token", () -> !before.equals(Learner.token()));
        assertNotEquals(before, Learner.token());
        Learner.waitFor("the work to end", () -> wm.getWorkInfoById(work.getId()).get().getState().isFinished());
        assertEquals(WorkInfo.State.SUCCEEDED, wm.getWorkInfoById(work.getId()).get().getState());

        // a stored password the sign-in rejects fails the work and leaves the token as it was
        String fresh = Learner.token();
        Prefs.INSTANCE.setPassword(RuntimeEnvironment.getApplication(), "Nurse#2023");
        OneTimeWorkRequest rejected = OneTimeWorkRequest.from(RefreshTokenWorker.class);
        wm.enqueue(rejected);
        Learner.waitFor("the work to end", () -> wm.getWorkInfoById(rejected.getId()).get().getState().isFinished());
        assertEquals(WorkInfo.State.FAILED, wm.getWorkInfoById(rejected.getId()).get().getState());
        assertEquals(fresh, Learner.token());
    }
}
