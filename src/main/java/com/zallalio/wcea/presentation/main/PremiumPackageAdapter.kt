package com.zallalio.wcea.presentation.main

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.zallalio.wcea.R
import com.zallalio.wcea.common.RecyclerViewClickListener
import com.zallalio.wcea.data.model.PremiumPackage

/**
 * Shows one icon per package. A click reports only the adapter position, so the listener must look
 * the package up in the same list.
 */
class PremiumPackageAdapter(
    // List of packages to display in the adapter
    private var packageList: List<PremiumPackage>,
    private val context: Context,
    // Listener for click events on each item in the adapter
    private var recyclerViewClickListener: RecyclerViewClickListener
) :
    RecyclerView.Adapter<PremiumPackageAdapter.MyViewHolder>() {

    // Create and return a new ViewHolder instance for an item in the adapter
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val itemView = LayoutInflater.from(parent.context)
            .inflate(R.layout.premium_package_item, parent, false)
        return MyViewHolder(itemView)
    }

    // Bind data from a PremiumPackage object to an item in the adapter
    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        // position is always in 0 until packageList.size, as reported by getItemCount.
        val current = packageList[position]
        // Load the package icon image using Glide library
        Glide.with(context).load(current.packageIcon).into(holder.packageIcon)
        // Set an onClick listener for the item view to call itemClicked on the recyclerViewClickListener
        holder.itemView.setOnClickListener {
            // position is captured at bind time. It matches the clicked package only as long as
            // every list change is followed by a rebind.
            recyclerViewClickListener.itemClicked(position)
        }
    }

    override fun getItemCount(): Int {
        return packageList.size
    }

    inner class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var packageIcon: ImageView = itemView.findViewById(R.id.packageIcon)
    }
}
