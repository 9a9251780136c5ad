/*
 * Shared helpers for the listing tests. fromDashboard builds the start intent. rows, titles and
 * row read a RecyclerView after forcing a layout tall enough that every bound item becomes a child
 * view. layOut instead gives a short viewport, which the paging tests need so that scrolling
 * reaches the end.
 */
package com.zallalio.wcea.main;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zallalio.wcea.presentation.main.HomeActivity;
import com.zallalio.wcea.utils.Extras;

import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** The listing screens as the dashboard starts them, and their rows. */
public final class Listing {
    private Listing() {}

    /** The dashboard's "view all courses" intent. */
    public static Intent fromDashboard() {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class);
        // The extras match what the dashboard passes: the text "null" as the count, no pending
        // webinars and "{}" as the registrations.
        i.putExtra(Extras.CONTENT_DATA_COUNT, "null");
        i.putStringArrayListExtra(Extras.PENDING_WEBINARS, new ArrayList<>());
        i.putExtra("show_webinar", true);
        i.putExtra(Extras.REGISTERED_WEBINAR_RESPONSE, "{}");
        return i;
    }

    /** The rows laid out, all of them. */
    public static List<View> rows(RecyclerView list) {
        // A RecyclerView creates child views only for the area it lays out, so a 20000-pixel
        // height turns rows that fit within it into children.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        List<View> rows = new ArrayList<>();
        // Children are collected in layout order, so titles keeps the list's order.
        for (int i = 0; i < list.getChildCount(); i++) rows.add(list.getChildAt(i));
        return rows;
    }

    public static List<String> titles(RecyclerView list, int titleId) {
        List<String> out = new ArrayList<>();
        for (View row : rows(list)) {
            TextView t = row.findViewById(titleId);
            // A row laid out with zero height is left out, so a collapsed item never counts as a
            // title.
            if (t != null && row.getHeight() > 0) out.add(t.getText().toString());
        }
        return out;
    }

    public static View row(RecyclerView list, int titleId, String title) {
        for (View row : rows(list)) {
            TextView t = row.findViewById(titleId);
            // contentEquals compares the characters of the CharSequence, so styled text still
            // matches by its content.
            if (t != null && title.contentEquals(t.getText())) return row;
        }
        // The error lists the visible titles, which shows what was on screen when no row matched.
        throw new AssertionError("no row " + title + " in " + titles(list, titleId));
    }

    /** A screen-sized list: five rows in view. */
    public static void layOut(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 800);
    }
}
