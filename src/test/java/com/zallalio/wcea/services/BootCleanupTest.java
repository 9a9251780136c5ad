/*
 * Checks boot cleanup from end to end. The test puts a lesson file under the courses directory,
 * sends a boot-completed broadcast and drains the main looper. It then reads JobScheduler's
 * pending jobs: there must be exactly one, with id 2, aimed at DeleteDecryptedPackageService.
 * Scheduled jobs are not run here, so the test builds the service and calls onHandleWork itself,
 * after which the courses directory must be gone.
 */
package com.zallalio.wcea.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.Context;
import android.content.Intent;

import com.zallalio.wcea.utils.Utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.List;

/** The boot broadcast reaches the manifest's receiver, which queues DeleteDecryptedPackageService; it deletes the decrypted courses. */
@RunWith(RobolectricTestRunner.class)
public class BootCleanupTest {
    @Test
    public void bootQueuesTheCleanupThatDeletesDecryptedCourses() throws Exception {
        Context ctx = RuntimeEnvironment.getApplication();
        // The file sits one folder down, in 1001, so the final check needs the whole tree removed
        // and not only loose files.
        File lesson = new File(Utils.INSTANCE.getCoursesDirectory(ctx), "1001/index.html");
        assertTrue(lesson.getParentFile().mkdirs());
        assertTrue(lesson.createNewFile());

        ctx.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        // Broadcasts are delivered on the main looper; until it is idled, the receiver has not run
        // and no job is pending.
        shadowOf(android.os.Looper.getMainLooper()).idle();

        List<JobInfo> jobs = ctx.getSystemService(JobScheduler.class).getAllPendingJobs();
        assertEquals(1, jobs.size());
        assertEquals(2, jobs.get(0).getId());
        assertEquals(DeleteDecryptedPackageService.class.getName(), jobs.get(0).getService().getClassName());

        // The job system would now run the service's work.
        DeleteDecryptedPackageService service = Robolectric.buildService(DeleteDecryptedPackageService.class).create().get();
        service.onHandleWork(new Intent(ctx, DeleteDecryptedPackageService.class));
        assertFalse(Utils.INSTANCE.getCoursesDirectory(ctx).exists());
    }
}
