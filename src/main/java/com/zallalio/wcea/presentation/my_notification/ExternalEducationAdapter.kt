/*
 * Binds a list of PayloadV2 training records into rows of the education_item_dialog layout, using
 * EducationViewHolder for the views. The isDialog flag chooses which click callback fires and
 * whether the icon shows. The disable overlay, internal tag, expand button and category label are
 * shown or hidden by training_type being PATHWAY (in any case), the certificate URL and duration.
 * Row and expand clicks go to the RecyclerViewListenerForExternal given through setClickListener.
 */
package com.zallalio.wcea.presentation.my_notification

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.zallalio.wcea.R
import com.zallalio.wcea.common.RecyclerViewListenerForExternal
import com.zallalio.wcea.data.model.PayloadV2
import com.zallalio.wcea.utils.CourseCategoryHelper

class ExternalEducationAdapter(private val context: Context, private val payLoads: List<PayloadV2>?, private val isDialog: Boolean) : RecyclerView.Adapter<EducationViewHolder>() {

    private var recyclerViewClickListener: RecyclerViewListenerForExternal? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EducationViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.education_item_dialog, parent, false)
        return EducationViewHolder(view)
    }

    override fun getItemCount(): Int {
        return payLoads!!.size
    }

    override fun onBindViewHolder(holder: EducationViewHolder, position: Int) {
        val payload = payLoads!![position]
        holder.educationName.text = payload.training_name
        holder.date.text = payload.training_date

        // The lambda captures the position from bind time. In dialog mode a tap goes to
        // dialogItemClicked, and otherwise to itemClicked, with the training type in both cases.
        holder.itemView.setOnClickListener {
           if (isDialog){
               recyclerViewClickListener!!.dialogItemClicked(position, payload.training_type)
           }else {
               recyclerViewClickListener!!.itemClicked(position, payload.training_type)
           }
        }

        // The tag is reset to visible on every bind, because recycled holders may keep the GONE
        // state from an earlier PATHWAY row.
        holder.id_internal_tag.visibility = View.VISIBLE
        // A PATHWAY row with a null or blank certificate_file_url gets the disable overlay and
        // loses its tag. Any other row has the overlay removed.
        if ("PATHWAY".equals(payload.training_type, ignoreCase = true)) {
            if (payload.certificate_file_url.isNullOrBlank()){
                holder.disableView.visibility = View.VISIBLE
                holder.id_internal_tag.visibility = View.GONE
            }else{
                holder.disableView.visibility = View.GONE
            }

        } else {
            holder.disableView.visibility = View.GONE
        }

        // The expand button shows only for PATHWAY rows whose duration is the exact string "0".
        if ("PATHWAY".equals(payload.training_type, ignoreCase = true) && payload.duration == "0") {
            holder.expand.visibility = View.VISIBLE
        } else {
            holder.expand.visibility = View.GONE
        }

        // When hours is null the text becomes "0 " plus the measurement. Otherwise hours is
        // formatted to two decimals in the default locale, so 1.5 shows as "1.50" followed by the
        // measurement.
        if (payload.hours==null){
             holder.units.text="0 "+payload.measurement
        }else {
            val number = payload.hours!!.toFloat()
            val twoDecimalPlaces = "%.2f".format(number)
            holder.units.text = "$twoDecimalPlaces ${payload.measurement}"
        }
        holder.expand.setOnClickListener {
            recyclerViewClickListener!!.expandClicked(position)
        }

        // The icon is hidden in dialog mode and shown in list mode.
        if (isDialog){
            holder.icon.visibility = View.GONE
        }else{
            holder.icon.visibility = View.VISIBLE
        }
        // A PATHWAY row with duration "0" (the expandable kind) always hides the category view.
        // Every other row lets CourseCategoryHelper decide.
        if ("PATHWAY".equals(payload.training_type, ignoreCase = true)) {
            if ( payload.duration != "0"){
                CourseCategoryHelper().showCategoryLabelIfNeededForExternalEducation(payload,holder.categoryView,holder.categoryName)
            }else{
                holder.categoryView.visibility = View.GONE
            }
        }else{
            CourseCategoryHelper().showCategoryLabelIfNeededForExternalEducation(payload,holder.categoryView,holder.categoryName)
        }
    }

    /**
     * This must be called before any row or expand tap, because the click handlers dereference the
     * listener with !!.
     */
    fun setClickListener(recyclerViewClickListener: RecyclerViewListenerForExternal) {
        this.recyclerViewClickListener = recyclerViewClickListener
    }

}
