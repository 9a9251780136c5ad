package com.zallalio.wcea.presentation.main

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.zallalio.wcea.R
import com.zallalio.wcea.data.model.Buckets
import kotlin.jvm.internal.Ref

/**
 * Reacts to a specialties selection from the bottom sheet. The generated filter text goes into the
 * shared Ref so the caller sees the new value.
 */
class SearchFilterItemsListener(
    private val activity: HomeActivity,
    private val currentSpecialties: Ref.ObjectRef<String>
) : ItemBottomSheetDialogFragment.OnItemsSelectedListener {

    override fun onItemsSelected(selectedItems: List<Buckets>, allItems: List<Buckets>) {
        // Compare selected items to previously selected items
        val areSelectionsEqual = activity.areExactlyEqual(
            activity.selectedSpecialties,
            selectedItems.toMutableList()
        )

        // If selections are identical, keep the current filter
        if (areSelectionsEqual) {
            // Returning here skips rebuilding the query and repeating the search when the
            // selection has not changed.
            return
        }

        // Save selected items to activity variable
        activity.selectedSpecialties = selectedItems.toMutableList()

        // Update advanced filter data based on selected items
        activity.advancedFilterData!!.specialties!!.buckets = allItems as ArrayList<Buckets>
        // The text is stored once so both labels and the visibility check below use the same
        // value.
        currentSpecialties.element = activity.getGeneratedFilterText(selectedItems)

        // Update UI with generated filter text
        activity.findViewById<TextView>(R.id.selectSpecialtiesText).text = currentSpecialties.element
        activity.findViewById<TextView>(R.id.specialties).text = currentSpecialties.element

        // Show or hide specialties view based on filter text
        activity.findViewById<LinearLayout>(R.id.specialtiesView).visibility =
            if (currentSpecialties.element!!.isEmpty()) View.GONE else View.VISIBLE

        // Apply selected filters and perform advanced search
        activity.finalAdvanceQuery = activity.generateAdvanceQuery()

        // Runs last, so the search uses the selection and buckets saved above.
        activity.preformAdvanceSearch()
    }

}
