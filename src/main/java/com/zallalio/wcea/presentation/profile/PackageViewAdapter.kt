/*
 * Shows one row per lead subscription. Each row is matched by license to the first premium package
 * with the same license to show the package name, an expiry line and the package icon loaded
 * through Glide. The row count comes from the subscription list alone, so a null list shows
 * nothing and onBindViewHolder is never called. CouncilViewHolder looks up its three views once
 * per inflated row so recycled rows reuse them.
 */
package com.zallalio.wcea.presentation.profile

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.zallalio.wcea.R
import com.zallalio.wcea.common.RecyclerViewClickListener
import com.zallalio.wcea.data.model.LeadSubscription
import com.zallalio.wcea.data.model.PremiumPackage

class PackageViewAdapter(
    private val context: Context,
    private val councilList: List<PremiumPackage>?,
    private val subscription: List<LeadSubscription>?
) : RecyclerView.Adapter<PackageViewAdapter.CouncilViewHolder>() {

    private var recyclerViewClickListener: RecyclerViewClickListener? = null
    /**
     * Holds the most recently inflated row.
     */
    lateinit var v : View

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CouncilViewHolder {
         v =
            LayoutInflater.from(context).inflate(R.layout.profile_package_item, parent, false)
        return CouncilViewHolder(v)
    }

    override fun onBindViewHolder(holder: CouncilViewHolder, position: Int) {
        if (subscription!=null)
        {
            var packageData : PremiumPackage? = null
            // Linear search on every bind: the first matching license wins, and later duplicates
            // are ignored.
            for (i in 0 until (councilList as ArrayList<PremiumPackage>).size){
                if (subscription!![position].license == councilList[i].license){
                    packageData = councilList[i]
                    break
                }
            }

            if (packageData!=null){
                holder.description?.setText(packageData.premiumPackage)
                holder.date?.setText(context.getText(R.string.expiry_date).toString() + subscription!![position].renewalDate)


                Glide.with(context)
                    .load(packageData.packageIcon)
                    .into(holder.icon!!)
            } else {
                holder.description?.setText("")
                holder.date?.setText("")
                Glide.with(context).clear(holder.icon!!)
                holder.icon?.setImageDrawable(null)
            }
        }
    }

    fun setClickListener(recyclerViewClickListener: RecyclerViewClickListener) {
        this.recyclerViewClickListener = recyclerViewClickListener
    }

    override fun getItemCount(): Int {
        return if (subscription!=null) subscription.size else 0
    }

    inner class CouncilViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var icon : ImageView? = null
        var description : TextView? = null
        var date : TextView? = null
        init {
            icon = itemView.findViewById(R.id.icon) as ImageView
            description = itemView.findViewById(R.id.description) as TextView
            date = itemView.findViewById(R.id.date) as TextView
        }
    }

}
