/*
 * Handles a new group selection from the bottom sheet. An unchanged selection is ignored.
 * Otherwise the selection is copied onto HomeActivity, the full bucket list is saved under
 * topologyLevel2, and the generated text is published through the shared Ref.ObjectRef and written
 * to both group labels. The group row is hidden when that text is empty, then the advanced query
 * is regenerated and the search performed.
 */
package com.zallalio.wcea.presentation.main

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import com.zallalio.wcea.R
import com.zallalio.wcea.data.model.Buckets

import kotlin.jvm.internal.Ref

public class HomeActivityGroupFilterListener(
    private val homeActivity: HomeActivity,
    private val currentGroup: Ref.ObjectRef<String>
) :
    ItemBottomSheetDialogFragment.OnItemsSelectedListener {
    override fun onItemsSelected(selectedItems: List<Buckets>, allItems: List<Buckets>) {

        // Handle the selected items here
        if (!homeActivity.areExactlyEqual(
                homeActivity.selectedGroup,
                selectedItems.toMutableList()
            )
        ) {
            // not exactly equal
        } else {
            // exactly equal
            return
        }

        homeActivity.selectedGroup = selectedItems.toMutableList()
        // The cast requires an ArrayList from the dialog. advancedFilterData and topologyLevel2
        // must be non-null here.
        homeActivity.advancedFilterData!!.topologyLevel2!!.buckets =
            allItems as ArrayList<Buckets>
        currentGroup.element = homeActivity.getGeneratedFilterText(selectedItems)
        homeActivity.findViewById<TextView>(R.id.selectGroupText).text = currentGroup.element
        homeActivity.findViewById<TextView>(R.id.groups).text = currentGroup.element

        // hide and show filters view
        if(currentGroup.element!!.isEmpty()) {
            homeActivity.findViewById<LinearLayout>(R.id.groupView).visibility = View.GONE
        } else {
            homeActivity.findViewById<LinearLayout>(R.id.groupView).visibility = View.VISIBLE
        }

        // The query is generated only after the stored selection is updated.
        homeActivity.finalAdvanceQuery = homeActivity.generateAdvanceQuery()
        homeActivity.preformAdvanceSearch()
    }
}
