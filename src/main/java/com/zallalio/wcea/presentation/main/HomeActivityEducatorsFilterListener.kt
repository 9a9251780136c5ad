/*
 * Handles a new educator selection from the bottom sheet. A changed selection is stored on
 * HomeActivity along with the full bucket list, which is kept under organizations. The generated
 * text goes into the shared Ref.ObjectRef and both educator labels, and an empty text collapses
 * the row. The advanced query is then rebuilt and the search rerun.
 */
package com.zallalio.wcea.presentation.main

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import com.zallalio.wcea.R
import com.zallalio.wcea.data.model.Buckets

import kotlin.jvm.internal.Ref

public class HomeActivityEducatorsFilterListener(
    private val homeActivity: HomeActivity,
    private val currentEducators: Ref.ObjectRef<String>
) :
    ItemBottomSheetDialogFragment.OnItemsSelectedListener {
    override fun onItemsSelected(selectedItems: List<Buckets>, allItems: List<Buckets>) {

        // When the selection matches the stored one exactly, the method returns before any state
        // or UI changes and no search is issued.
        if (!homeActivity.areExactlyEqual(
                homeActivity.selectedEducators,
                selectedItems.toMutableList()
            )
        ) {
            // not exactly equal
        } else {
            // exactly equal
            return
        }

        homeActivity.selectedEducators = selectedItems.toMutableList()

        // The cast requires the dialog to pass an ArrayList. advancedFilterData and its
        // organizations must already exist, or this throws.
        homeActivity.advancedFilterData!!.organizations!!.buckets = allItems as ArrayList<Buckets>
        currentEducators.element = homeActivity.getGeneratedFilterText(selectedItems)
        homeActivity.findViewById<TextView>(R.id.selectEducatorsText).text = currentEducators.element
        homeActivity.findViewById<TextView>(R.id.educators).text = currentEducators.element

        // No chosen educators yields empty text, which hides the row. Otherwise the row is
        // visible.
        if(currentEducators.element!!.isEmpty()) {
            homeActivity.findViewById<LinearLayout>(R.id.educatorsView).visibility = View.GONE
        } else {
            homeActivity.findViewById<LinearLayout>(R.id.educatorsView).visibility = View.VISIBLE
        }

        // The query is rebuilt after the selection is saved so that the search uses it.
        homeActivity.finalAdvanceQuery = homeActivity.generateAdvanceQuery()
        homeActivity.preformAdvanceSearch()
    }
}
