/*
 * Binds a fixed list of accreditor records into RecyclerView rows, rendering each as an HTML
 * bullet pair of name and value in the details text. The constructor flag isCurrent picks one form
 * for every row: text only, or with a title, a Glide-loaded logo and dividers between rows.
 */
package com.zallalio.wcea.presentation.preview

import android.content.Context
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.zallalio.wcea.data.model.AccreditorsInformation
import com.zallalio.wcea.databinding.AccreditorsItemBinding

class AccreditorsInfoAdapter(
    private val mList: List<AccreditorsInformation>,
    val context: Context,
    val isCurrent: Boolean
) : RecyclerView.Adapter<AccreditorsInfoAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = AccreditorsItemBinding.inflate(LayoutInflater.from(context),parent,false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        val itemsViewModel = mList[position]
        var topics = ""
        // isCurrent never changes per adapter, so every row takes the same branch and recycled
        // rows never need their title or logo visibility restored.
        if (isCurrent) {
            // The trailing if expression supplies the closing tag: " - info" is added only when
            // the info type is non-empty and lacks "UAD" (case-sensitive), so a null type or
            // "xUAD" ends right after the value.
            topics =
                "<b>\u2022 " + itemsViewModel.accreditor_name + "</b><br><p style=\"color:#757575;\">\u2022 " + itemsViewModel.accreditor_value + if (!itemsViewModel.accreditors_info_type.isNullOrEmpty() && !itemsViewModel.accreditors_info_type!!.contains(
                        "UAD",
                        false
                    )
                ) " - ${itemsViewModel.accreditors_info}</p>" else "</p>"
            holder.binding.title.visibility=View.GONE
            holder.binding.logo.visibility=View.GONE
            holder.binding.divider.visibility=View.GONE
        } else {
            topics =
                "<b>\u2022 " + itemsViewModel.accreditor_name + "</b><br><p style=\"color:#757575;\">\u2022 " + itemsViewModel.accreditor_value + " - "+itemsViewModel.accreditors_info+"</p>"
            holder.binding.title.text = itemsViewModel.accreditor_title
            Glide.with(context).load(itemsViewModel.accreditor_logo).into(holder.binding.logo)
            // Set explicitly because a recycled holder may have been the last row, whose divider
            // was hidden.
            holder.binding.divider.visibility = View.VISIBLE

        }
        // With 3 items, position 2 hides its divider.
        if (position + 1 == mList.size) {
            holder.binding.divider.visibility = View.GONE
        }
        // API 24 and above use the flags overload; older versions fall back to the single-argument
        // call.
        holder.binding.details.text = if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) Html.fromHtml(
            topics,
            Html.FROM_HTML_MODE_COMPACT
        ) else Html.fromHtml(topics)
    }

    override fun getItemCount(): Int {
        return mList.size
    }

    class ViewHolder(bd: AccreditorsItemBinding) : RecyclerView.ViewHolder(bd.root) {
        val binding = bd
    }
}
