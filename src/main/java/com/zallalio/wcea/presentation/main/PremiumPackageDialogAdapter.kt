/*
 * Shows premium packages as selectable rows for a list-style view, with one row checked at a time.
 * For each position, getView inflates a new row, renders the package's HTML message and icon, and
 * styles the row from checkState. A tap rewrites checkState in place, redraws every row and then
 * reports the position to the click listener. checkState is the caller's array, so the caller sees
 * each change too.
 */
package com.zallalio.wcea.presentation.main

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.text.Html
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.bumptech.glide.Glide
import com.zallalio.wcea.R
import com.zallalio.wcea.common.RecyclerViewClickListener
import com.zallalio.wcea.data.model.PremiumPackage

class PremiumPackageDialogAdapter(

    // Context in which the adapter will operate.
    var context: Context,
    // List of PremiumPackage objects containing data for each row item.
    var rowItem: List<PremiumPackage>,
    // Array of boolean values indicating which row items have been selected by the user.
    var checkState: BooleanArray,
    // Instance of a listener interface that will be notified of user interactions with each row item.
    private var recyclerViewClickListener: RecyclerViewClickListener

) :
    BaseAdapter() {

    @SuppressLint("ViewHolder", "InflateParams")
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {

        val mInflater =
            context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val rowView = mInflater.inflate(R.layout.premium_dialog_item, null, true)

        val message = rowView.findViewById(R.id.packageMessage) as TextView
        val icon = rowView.findViewById(R.id.packageIcon) as ImageView
        val rootView = rowView.findViewById(R.id.rootView) as LinearLayout
        val checked = rowView.findViewById(R.id.checked) as ImageView


        val model = rowItem[position]

        message.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14f)

        // The HTML message is parsed with the compact flag on Android N and later; older versions
        // use the single-argument form.
        message.text = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Html.fromHtml(model.packageMessage, Html.FROM_HTML_MODE_COMPACT)
        } else {
            Html.fromHtml(model.packageMessage)
        }

        Glide.with(context).load(model.packageIcon).into(icon)

        // checkState needs an entry for every index of rowItem, because it is read with the same
        // position and a shorter array throws here.
        if (checkState[position]) {
            rootView.background = context.resources.getDrawable(R.drawable.border_grey_back)
            checked.visibility = View.VISIBLE
        } else {
            rootView.background = context.resources.getDrawable(R.drawable.border_blscl)
            checked.visibility = View.GONE
        }

        rowView.setOnClickListener {
            // Each pass clears every slot and sets only the tapped one, which keeps a single
            // choice: with three rows, tapping position 1 leaves false, true, false.
            for (i in checkState.indices) {
                checkState[i] = i == position
            }
            // Redrawing every row removes the border and tick from the row that was checked
            // before.
            notifyDataSetChanged()

            recyclerViewClickListener.itemClicked(position)
        }
        return rowView
    }

    override fun getItem(position: Int): Any {
        return rowItem[position]
    }

    /**
     * Ids are just positions, so they change if rowItem is reordered.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getCount(): Int {
        return rowItem.size
    }

}
