/*
 * Binds course disclosure records into RecyclerView rows showing the author name, an author image
 * and the disclosure HTML. Each holder records the logo size from its inflated layout, so binding
 * can switch between a loaded image at that size and a 56-pixel placeholder, and back again, as
 * rows are recycled.
 */
package com.zallalio.wcea.presentation.preview

import android.content.Context
import android.os.Build
import android.text.Html
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.zallalio.wcea.R
import com.zallalio.wcea.data.model.CourseDisclosure
import com.zallalio.wcea.databinding.DisclosureItemBinding

class DisclosureAdapter(
    private val mList: List<CourseDisclosure>,
    val context: Context
) : RecyclerView.Adapter<DisclosureAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = DisclosureItemBinding.inflate(LayoutInflater.from(context),parent,false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        val itemsViewModel = mList[position]
        val details = itemsViewModel.disclosure
        if(!itemsViewModel.disclosure_author_file_url.isNullOrEmpty()){
            // Restores the inflated size, since a recycled holder may still carry the 56 x 56
            // placeholder size.
            holder.binding.logo.layoutParams.height=holder.logoHeight
            holder.binding.logo.layoutParams.width=holder.logoWidth
            Glide.with(context).load(itemsViewModel.disclosure_author_file_url).into(holder.binding.logo)
        }else{
            // Layout params are in pixels, so the placeholder is 56 px regardless of screen
            // density.
            holder.binding.logo.layoutParams.height=56
            holder.binding.logo.layoutParams.width=56
            holder.binding.logo.setImageDrawable(context.getDrawable(R.drawable.empty_author))
        }
        holder.binding.title.text=itemsViewModel.disclosure_author_name
        // On API 24 and above the flags overload is used; older versions use the single-argument
        // form.
        holder.binding.details.text = if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) Html.fromHtml(
            details,
            Html.FROM_HTML_MODE_COMPACT
        ) else Html.fromHtml(details)
    }

    override fun getItemCount(): Int {
        return mList.size
    }

    class ViewHolder(bd: DisclosureItemBinding) : RecyclerView.ViewHolder(bd.root) {
        val binding = bd
        val logoWidth = bd.logo.layoutParams.width
        val logoHeight = bd.logo.layoutParams.height
    }
}
