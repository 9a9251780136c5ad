/*
 * Handles a new accreditor selection from the bottom sheet. When the selection differs from the
 * one stored on HomeActivity, it saves the selection and bucket list on the activity and writes
 * the generated filter text into the shared Ref.ObjectRef, so whoever holds that ref sees it. It
 * then updates two labels, shows or hides the accreditor row, and reruns the advanced search.
 */
package com.zallalio.wcea.presentation.main

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import com.zallalio.wcea.R
import com.zallalio.wcea.data.model.Buckets

import kotlin.jvm.internal.Ref

public class HomeActivityAccreditorsFilterListener(
    private val homeActivity: HomeActivity,
    private val currentAccreditors: Ref.ObjectRef<String>
) :
    ItemBottomSheetDialogFragment.OnItemsSelectedListener {
    override fun onItemsSelected(selectedItems: List<Buckets>, allItems: List<Buckets>) {

        // If the stored and new selections are exactly equal, the method returns early, so
        // reopening and confirming an unchanged list does not trigger a new search.
        if (!homeActivity.areExactlyEqual(
                homeActivity.selectedAccreditors,
                selectedItems.toMutableList()
            )
        ) {
            // not exactly equal
        } else {
            return
            // exactly equal
        }

        homeActivity.selectedAccreditors = selectedItems.toMutableList()
        // The cast requires the dialog to pass an ArrayList. advancedFilterData and its
        // accreditors must be non-null, or this line throws.
        homeActivity.advancedFilterData!!.accreditors!!.buckets = allItems as ArrayList<Buckets>
        currentAccreditors.element = homeActivity.getGeneratedFilterText(selectedItems)
        homeActivity.findViewById<TextView>(R.id.selectAccreditorsText).text = currentAccreditors.element
        homeActivity.findViewById<TextView>(R.id.accreditors).text = currentAccreditors.element

        // Empty generated text (no accreditor chosen) hides the whole row. Any text shows it.
        if(currentAccreditors.element!!.isEmpty()) {
            homeActivity.findViewById<LinearLayout>(R.id.accreditorsView).visibility = View.GONE
        } else {
            homeActivity.findViewById<LinearLayout>(R.id.accreditorsView).visibility = View.VISIBLE
        }

        // The query is rebuilt only after the new selection and buckets are stored, and the search
        // then runs with it.
        homeActivity.finalAdvanceQuery = homeActivity.generateAdvanceQuery()
        homeActivity.preformAdvanceSearch()
    }
}
