/*
 * A bottom sheet whose two text views each send a fixed string to the host and then close the
 * sheet. The listener is set in onAttach and cleared in onDetach, and the call through it is
 * null-safe, so clicks reach the host only while the fragment is attached.
 */
package com.zallalio.wcea.presentation.certificate_viewer

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.zallalio.wcea.databinding.BottomSheetShareBinding

/**
 * Offers to share or to save the certificate. The choice, "Share" or "Save", goes to the hosting
 * activity, which must implement ItemClickListener.
 */
class ShareBottomSheetFragment : BottomSheetDialogFragment() {

    interface ItemClickListener {
        fun onItemClick(item: String)
    }

    private var listener: ItemClickListener? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Casts the attach context, so a host that is not an ItemClickListener makes this throw
        // ClassCastException.
        listener = context as ItemClickListener
    }

    override fun onDetach() {
        listener = null
        super.onDetach()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = BottomSheetShareBinding.inflate(inflater, container, false)
        binding.txtShare.setOnClickListener { choose("Share") }
        binding.txtSave.setOnClickListener { choose("Save") }
        return binding.root
    }

    /**
     * The listener receives the literal "Share" or "Save", and the sheet dismisses after every
     * choice, even when no listener is set.
     */
    private fun choose(item: String) {
        listener?.onItemClick(item)
        dismiss()
    }
}
