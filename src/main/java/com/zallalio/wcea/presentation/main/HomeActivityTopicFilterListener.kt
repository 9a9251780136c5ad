/*
 * Handles a new topic selection from the bottom sheet. When the selection differs from the stored
 * one, it is saved on HomeActivity with the full bucket list under topologyLevel3. The generated
 * text goes into the shared Ref.ObjectRef and both topic labels, and the topics row is hidden when
 * that text is empty. The advanced query is then rebuilt and the search rerun.
 */
package com.zallalio.wcea.presentation.main

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import com.zallalio.wcea.R
import com.zallalio.wcea.data.model.Buckets

import kotlin.jvm.internal.Ref

public class HomeActivityTopicFilterListener(
    private val homeActivity: HomeActivity,
    private val currentTopic: Ref.ObjectRef<String>
) :
    ItemBottomSheetDialogFragment.OnItemsSelectedListener {
    override fun onItemsSelected(selectedItems: List<Buckets>, allItems: List<Buckets>) {

        // An exactly equal selection returns immediately, so nothing is updated and no search
        // runs.
        if (!homeActivity.areExactlyEqual(
                homeActivity.selectedTopic,
                selectedItems.toMutableList()
            )
        ) {
            // not exactly equal
        } else {
            // exactly equal
            return
        }

        homeActivity.selectedTopic = selectedItems.toMutableList()
        // The cast requires the dialog to supply an ArrayList. advancedFilterData and
        // topologyLevel3 must be non-null.
        homeActivity.advancedFilterData!!.topologyLevel3!!.buckets =
            allItems as ArrayList<Buckets>
        currentTopic.element = homeActivity.getGeneratedFilterText(selectedItems)
        homeActivity.findViewById<TextView>(R.id.selectTopicText).text = currentTopic.element
        homeActivity.findViewById<TextView>(R.id.topics).text = currentTopic.element

        // hide and show filters view
        if(currentTopic.element!!.isEmpty()) {
            homeActivity.findViewById<LinearLayout>(R.id.topicsView).visibility = View.GONE
        } else {
            homeActivity.findViewById<LinearLayout>(R.id.topicsView).visibility = View.VISIBLE
        }

        // The query is rebuilt after the new topics are stored, then the search is triggered.
        homeActivity.finalAdvanceQuery = homeActivity.generateAdvanceQuery()
        homeActivity.preformAdvanceSearch()
    }
}
