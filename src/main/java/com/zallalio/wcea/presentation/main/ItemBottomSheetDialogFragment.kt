package com.zallalio.wcea.presentation.main

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.zallalio.wcea.R
import com.zallalio.wcea.data.model.Buckets

// Declare a class `ItemBottomSheetDialogFragment` that extends `BottomSheetDialogFragment`.
class ItemBottomSheetDialogFragment(
    private val items: List<Buckets>,
    private var isMultiple: Boolean
) : BottomSheetDialogFragment() {

    // The framework re-creates a restored sheet through this constructor; it comes back empty.
    constructor() : this(emptyList(), false)

    // Declare an interface `OnItemsSelectedListener` that contains a single function `onItemsSelected()` to be implemented by any class that wants to listen to when items are selected.
    interface OnItemsSelectedListener {
        /**
         * selectedItems holds the entries with isSelected set. allItems is the full list, so the
         * caller can keep every bucket's selection state.
         */
        fun onItemsSelected(selectedItems: List<Buckets>, allItems: List<Buckets>)
    }

    // Notified by the adapter when the dialog should be dismissed.
    interface OnDialogDismissListener {
        fun onDismiss(allItems: List<Buckets>)
    }

    // Declare a variable `listener` of type `OnItemsSelectedListener?` to hold the listener for when items are selected.
    var listener: OnItemsSelectedListener? = null

    // Declare variables `recyclerView`, `adapter`, and `cancelBtn` to hold the RecyclerView, AdvancedFilterItemAdapter, and cancelBtn view, respectively.
    private lateinit var recyclerView: RecyclerView
    private lateinit var adapter: AdvancedFilterItemAdapter
    private lateinit var cancelBtn: Button

    // Override the `onCreateView` function to inflate and return the layout for this fragment.
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.new_course_filter_bottomsheet, container, false)
    }

    // Override the `onViewCreated` function to initialize views and handle click events.
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The lateinit fields are assigned from here on; reading them earlier throws
        // UninitializedPropertyAccessException.
        recyclerView = view.findViewById(R.id.recycler_view)
        cancelBtn = view.findViewById(R.id.cancelBtn)


        // Set the layout manager for the RecyclerView to a LinearLayoutManager.
        recyclerView.layoutManager = LinearLayoutManager(context)

        // Set the adapter for the RecyclerView to an instance of AdvancedFilterItemAdapter with the given `items` list.
        adapter = AdvancedFilterItemAdapter(items.toMutableList(), isMultiple, object : OnDialogDismissListener {
            override fun onDismiss(allItems: List<Buckets>) {



                // Filters the list the adapter hands back, but the fragment's own items are what
                // gets passed as allItems.
                val selectedItems = allItems.filter { it.isSelected }

                listener?.onItemsSelected(selectedItems,items)

                // Every exit path tells the listener before dismissing, so the caller always
                // receives the final selection.
                dismiss()


            }
        })
        recyclerView.adapter = adapter

        val doneBtn = view.findViewById<Button>(R.id.button_done)

        // In single-choice mode there is no Done button. The sheet closes through the adapter's
        // dismiss callback, or through Cancel.
        if (!isMultiple){
            cancelBtn.visibility = View.VISIBLE
            doneBtn.visibility = View.GONE
        }

        // Set an OnClickListener for the `doneBtn` view to pass the selected items to the listener and dismiss the fragment.
        doneBtn.setOnClickListener {
            val selectedItems = items.filter { it.isSelected }

            listener?.onItemsSelected(selectedItems,items)

            dismiss()
        }

        cancelBtn.setOnClickListener {
            // Cancel reports the items' current isSelected state in the same way Done does.
            val selectedItems = items.filter { it.isSelected }

            listener?.onItemsSelected(selectedItems,items)

            dismiss()
        }
    }
}
