/*
 * Tests the external-education screens against the server. Covered are adding an entry with a
 * certificate file; its row and unit total in the CPD tracker; the tracker's date-range filter and
 * PDF report; opening the entry in view mode and downloading its certificate; the form's field
 * checks; a reload after a saved date range; and a pathway row's modules dialog. Small shared
 * helpers drive a date picker, type into fields, find a row by name and read the latest toast, and
 * addWithCertificate chains them into a complete add. DataHolder's cached list is reset before
 * each test.
 */
package com.zallalio.wcea.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zallalio.wcea.Learner;
import com.zallalio.wcea.R;
import com.zallalio.wcea.presentation.externanal_education.addeducation.AddExternalEducationActivity;
import com.zallalio.wcea.presentation.externanal_education.addeducation.ExternalEducationActivity;
import com.zallalio.wcea.prefs.Prefs;
import com.zallalio.wcea.utils.Extras;

import org.junit.Before;
import org.junit.BeforeClass;
import com.zallalio.wcea.presentation.registration.DataHolder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/** Add / view external education and the CPD tracker against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class EducationTest {
    /** A new process: no education list cached yet (Robolectric keeps statics between tests). */
    @Before
    public void freshProcess() {
        // Setting the shared list to null makes each tracker fetch from the server, instead of
        // reusing a list that an earlier test left in the static.
        DataHolder.Companion.setExternalEducationData(null);
    }

    /**
     * Clicks the field to open its picker, sets the date, presses OK, then idles the main looper
     * so the date listener runs before the caller asserts. Months are zero-based, as in Calendar,
     * so 5 means June.
     */
    static void pickDate(Activity a, int viewId, int year, int month, int day) {
        a.findViewById(viewId).performClick();
        // The cast assumes the click opened a DatePickerDialog and that this is now the latest
        // dialog.
        DatePickerDialog d = (DatePickerDialog) ShadowDialog.getLatestDialog();
        d.updateDate(year, month, day);
        d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /** The adapter position of the row showing this name, or -1. */
    static int rowOf(RecyclerView rv, String name) {
        // Measuring and then laying out the list in a 1000 by 20000 pixel box makes it bind
        // holders for every row that fits. findViewHolderForAdapterPosition returns null for
        // positions that are not bound.
        rv.measure(0, 0);
        rv.layout(0, 0, 1000, 20000);
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            // A null holder means the position was not laid out and is skipped, so a row below the
            // laid-out height is reported as -1.
            RecyclerView.ViewHolder h = rv.findViewHolderForAdapterPosition(i);
            if (h != null && name.equals(((TextView) h.itemView.findViewById(R.id.education_name)).getText().toString())) return i;
        }
        return -1;
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Fills and saves the external-education form with one certificate file; returns the screen it opens next. */
    static Intent addWithCertificate(String name, Calendar on) throws Exception {
        // The form is built without an intent, so it opens as an empty add form.
        AddExternalEducationActivity add = Robolectric.buildActivity(AddExternalEducationActivity.class).setup().get();
        type(add, R.id.name, name);
        ((Spinner) add.findViewById(R.id.format)).setSelection(4); // Seminar
        pickDate(add, R.id.date_layout, on.get(Calendar.YEAR), on.get(Calendar.MONTH), on.get(Calendar.DAY_OF_MONTH));
        type(add, R.id.hour, "2");
        type(add, R.id.mins, "30");
        // Writes a small non-empty file into the cache directory, so the picked certificate exists
        // and has content.
        File cert = new File(RuntimeEnvironment.getApplication().getCacheDir(), "ward-cert.jpg");
        try (FileOutputStream out = new FileOutputStream(cert)) { out.write(new byte[]{(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, 0x00}); }
        add.findViewById(R.id.add_file).performClick();
        // The add-file click must start an ACTION_GET_CONTENT picker for a result. That intent is
        // kept so the result can be delivered against it.
        Intent pick = shadowOf(add).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        // Taking the picker's launch out of the application's queue leaves the screen opened by
        // the save as the next one that Learner.nextStarted returns.
        shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity(); // the picker, answered below
        // receiveResult passes the file URI to the screen's result handler with RESULT_OK, as if
        // the user had chosen the file.
        shadowOf(add).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(cert)));
        add.findViewById(R.id.submut).performClick();
        // Returns the intent of the screen launched after a successful save, so callers can check
        // it and open it.
        return Learner.nextStarted();
    }

    @Test
    public void addedEducationShowsInTrackerAndOpensInViewMode() throws Exception {
        Learner.signIn("jsmith", "Nurse#2024");
        Calendar yesterday = Calendar.getInstance();
        yesterday.add(Calendar.DAY_OF_MONTH, -1);
        // The nanoTime suffix, taken modulo 100000 to keep at most five digits, makes the name
        // differ between runs. rowOf therefore finds this entry and not one left by an earlier
        // run.
        String name = "Ward Safety Workshop " + System.nanoTime() % 100000;

        // the form, a certificate file, save → the tracker
        Intent next = addWithCertificate(name, yesterday);
        // A successful save goes on to the tracker and shows the certificate-added toast.
        assertEquals(ExternalEducationActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.certificate_added_succesfully), toast());

        // the list with its units total
        ExternalEducationActivity tracker = Robolectric.buildActivity(ExternalEducationActivity.class, next).setup().get();
        RecyclerView rv = tracker.findViewById(R.id.education_item_recyclerview);
        // The adapter is attached only after the list arrives, hence the null check before rowOf
        // is polled.
        Learner.waitFor(() -> rv.getAdapter() != null && rowOf(rv, name) >= 0);
        String units = ((TextView) tracker.findViewById(R.id.units)).getText().toString();
        // The units text starts with a number followed by a space. For example, a text beginning
        // "12.5 " gives 12.5, which must be at least 2.5 because the entry adds 2 h 30 min. The
        // text itself is the assertion message if the check fails.
        assertTrue(units, Float.parseFloat(units.trim().split(" ")[0]) >= 2.5f); // the sum includes 2 h 30 min

        // the date range: an end before the start is refused, a range without the item empties the list
        pickDate(tracker, R.id.from_date_layout, 2020, 5, 10);
        // With 10 June as the start, choosing 1 June as the end must be rejected with a toast.
        pickDate(tracker, R.id.to_date_layout, 2020, 5, 1);
        assertEquals(tracker.getString(R.string.please_select_end_date_greater_than_start_date), toast());
        // An end of 20 June is accepted. The new entry, dated yesterday, falls outside 10 to 20
        // June 2020, so the empty view shows.
        pickDate(tracker, R.id.to_date_layout, 2020, 5, 20);
        assertEquals(View.VISIBLE, tracker.findViewById(R.id.view_empty).getVisibility());
        // Clearing both dates removes the filter, so the list must become visible again and
        // contain the new row.
        tracker.findViewById(R.id.cancel_from_date).performClick();
        tracker.findViewById(R.id.cancel_to_date).performClick();
        Learner.waitFor(() -> rv.getVisibility() == View.VISIBLE && rowOf(rv, name) >= 0);

        // the CPD report: the PDF opened in a browser
        tracker.findViewById(R.id.download).performClick();
        // The download button must open the report as an https URL ending in .pdf, viewed by a
        // browser.
        Intent pdf = Learner.nextStarted();
        assertEquals(Intent.ACTION_VIEW, pdf.getAction());
        assertTrue(pdf.getData().toString().startsWith("https://"));
        assertTrue(pdf.getData().toString().endsWith(".pdf"));

        // tap the external item → the external-education form in view mode, with "download certificate"
        rv.findViewHolderForAdapterPosition(rowOf(rv, name)).itemView.performClick();
        // Tapping the entry's row must reopen AddExternalEducationActivity, with the entry passed
        // in the PAYLOAD extra.
        Intent view = Learner.nextStarted();
        assertEquals(AddExternalEducationActivity.class.getName(), view.getComponent().getClassName());
        assertNotNull(view.getSerializableExtra(Extras.PAYLOAD));
        AddExternalEducationActivity viewer = Robolectric.buildActivity(AddExternalEducationActivity.class, view).setup().get();
        assertEquals(name, ((EditText) viewer.findViewById(R.id.name)).getText().toString());
        assertEquals("2", ((EditText) viewer.findViewById(R.id.hour)).getText().toString());
        assertEquals("30", ((EditText) viewer.findViewById(R.id.mins)).getText().toString());
        // In view mode the fields show the saved values, the submit button is hidden and the
        // certificate download button is shown.
        assertEquals(View.GONE, viewer.findViewById(R.id.submut).getVisibility());
        assertEquals(View.VISIBLE, viewer.findViewById(R.id.download_certificate).getVisibility());
        viewer.findViewById(R.id.download_certificate).performClick();
        // The certificate download must open a local file URI, and the length check confirms the
        // saved file is not empty.
        Intent file = Learner.nextStarted();
        assertEquals(Intent.ACTION_VIEW, file.getAction());
        assertEquals("file", file.getData().getScheme());
        assertTrue(new File(file.getData().getPath()).length() > 0);
    }

    /**
     * Each submit is made with exactly one check failing, so the toast names that check: first the
     * missing date, then 0 hours, then 60 minutes, then a pass mark without its "out of" value.
     */
    @Test
    public void externalEducationFieldChecks() throws Exception {
        Learner.signIn("jsmith", "Nurse#2024");
        AddExternalEducationActivity add = Robolectric.buildActivity(AddExternalEducationActivity.class).setup().get();
        type(add, R.id.name, "Audit");
        type(add, R.id.hour, "1");
        type(add, R.id.mins, "0");
        add.findViewById(R.id.submut).performClick(); // no date
        assertEquals(add.getString(R.string.please_fill_all_mandatory_fields), toast());

        pickDate(add, R.id.date_layout, 2024, 0, 15);
        type(add, R.id.hour, "0");
        add.findViewById(R.id.submut).performClick();
        assertEquals(add.getString(R.string.please_add_hour_between_zero_to_hundred_str), toast());

        type(add, R.id.hour, "1");
        type(add, R.id.mins, "60");
        add.findViewById(R.id.submut).performClick();
        assertEquals(add.getString(R.string.please_add_minute_between_zero_to_sixty_str), toast());

        type(add, R.id.mins, "15");
        ((Spinner) add.findViewById(R.id.did_you_pass_exam)).setSelection(1);
        // Idling after choosing item 1 of the pass-exam spinner lets its selection listener run
        // before the pass rate is typed.
        shadowOf(Looper.getMainLooper()).idle();
        type(add, R.id.passrate, "80");
        add.findViewById(R.id.submut).performClick(); // no "out of"
        assertEquals(add.getString(R.string.please_fill_all_mandatory_fields), toast());
        // None of the failed submits may have started another screen.
        assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        // below Android 13 the screen asks for storage, and the answer comes back through BaseActivity
        add.onRequestPermissionsResult(2, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                new int[]{PackageManager.PERMISSION_GRANTED});
        // the form in fragment form, as the screen's newInstance gives it, gets its view model
        add.getSupportFragmentManager().beginTransaction()
                .add(AddExternalEducationActivity.Companion.newInstance(), "form").commitNow();
    }

    /** After a restart with a saved date range and no cached list, clearing a date reloads the list. */
    @Test
    public void clearingASavedDateWithNothingCachedReloads() throws Exception {
        // Sets up a restart: a rating stored on the server, a saved date range, and no cached list
        // because of freshProcess.
        Learner.signIn("jsmith", "Nurse#2024");
        // Stores a rating for course 3001. The final wait expects this to put a row named Sepsis
        // in Five Minutes into the reloaded list.
        Learner.put("courseRating", "{\"ratings\":[{\"course_id\":\"3001\",\"pathway_id\":\"\",\"stars\":\"4\",\"comment\":\"\"}]}");
        // The saved range from 1 to 20 June 2020 is applied when the tracker starts, so its first
        // load shows the empty view.
        Prefs.INSTANCE.setStartDate(RuntimeEnvironment.getApplication(), "2020-06-01");
        Prefs.INSTANCE.setEndDate(RuntimeEnvironment.getApplication(), "2020-06-20");

        ExternalEducationActivity tracker = Robolectric.buildActivity(ExternalEducationActivity.class).setup().get();
        RecyclerView rv = tracker.findViewById(R.id.education_item_recyclerview);
        Learner.waitFor("the empty range", () -> tracker.findViewById(R.id.view_empty).getVisibility() == View.VISIBLE);
        // Clearing only the end date, with nothing cached, must make the tracker fetch the list
        // again instead of filtering an empty one.
        tracker.findViewById(R.id.cancel_to_date).performClick();
        Learner.waitFor("the reloaded list", () -> rv.getVisibility() == View.VISIBLE && rowOf(rv, "Sepsis in Five Minutes") >= 0);
    }

    /** A pathway row (a collection, duration 0) expands to its modules in a dialog that closes. */
    @Test
    public void aPathwayRowOpensItsModules() throws Exception {
        Learner.signIn("jsmith", "Nurse#2024");
        // the learner rated article 3001, a module of collection 4002 (as RatingActivity sends it)
        String token = com.pixplicity.easyprefs.library.Prefs.getString(Extras.USER_DATA, "");
        // The X-Authorization token is the USER_DATA preference that sign-in stored. The PUT
        // executes synchronously on the test thread, and close() releases the response.
        new okhttp3.OkHttpClient().newCall(new okhttp3.Request.Builder().url("https://api.learning-portal.example/mobileApp/courseRating")
                .header("X-Authorization", token).put(okhttp3.RequestBody.create(okhttp3.MediaType.parse("application/json"),
                        "{\"ratings\":[{\"course_id\":\"3001\",\"pathway_id\":\"\",\"stars\":\"4\",\"comment\":\"\"}]}")).build()).execute().close();

        ExternalEducationActivity tracker = Robolectric.buildActivity(ExternalEducationActivity.class).setup().get();
        RecyclerView rv = tracker.findViewById(R.id.education_item_recyclerview);
        Learner.waitFor(() -> rv.getAdapter() != null && rowOf(rv, "Infection Basics Collection") >= 0);
        // The expand control sits on the collection's row and must be visible for a pathway entry.
        View expand = rv.findViewHolderForAdapterPosition(rowOf(rv, "Infection Basics Collection")).itemView.findViewById(R.id.expand);
        assertEquals(View.VISIBLE, expand.getVisibility());
        expand.performClick();
        // The dialog appears asynchronously, so the test waits until it exists and is showing.
        Learner.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        android.app.Dialog d = ShadowDialog.getLatestDialog();
        RecyclerView modules = d.findViewById(R.id.pathway_cert_recyclerview);
        // The collection has exactly one module, shown at position 0.
        assertEquals(1, modules.getAdapter().getItemCount());
        assertEquals(0, rowOf(modules, "Sepsis in Five Minutes"));
        // The dialog's cancel button must close it.
        d.findViewById(R.id.cancel_dialog).performClick();
        assertFalse(d.isShowing());
    }
}
