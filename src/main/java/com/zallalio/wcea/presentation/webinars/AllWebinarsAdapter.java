/*
 * Binds webinar DataItem entries into webinar_layout_item rows, showing the name, the description,
 * the raw start string, and a day, month and time range taken from the UTC start time. The
 * Register button is hidden when the item's course id is a key in the supplied map. Taps on the
 * row and on Register both pass the bound DataItem to a ClickListener, which must be set through
 * setClickListener first. Unlike the Course listing adapter, this one has no Join button, no
 * duration text, no zone label and no way to replace the map.
 */
package com.zallalio.wcea.presentation.webinars;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zallalio.wcea.R;
import com.zallalio.wcea.data.model.webinar.DataItem;
import com.zallalio.wcea.data.model.webinar.PayloadItem;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.TimeZone;

public class AllWebinarsAdapter extends RecyclerView.Adapter<AllWebinarsAdapter.WebinarViewHolder> {

    private ClickListener mClickListener;
    private List<DataItem> mDataItem;
    private HashMap<String, PayloadItem> mMap;
    private Activity mActivity;

    public AllWebinarsAdapter(
            Activity activity, List<DataItem> mDataItem, HashMap<String, PayloadItem> map
    ){
        super();
        this.mActivity = activity;
        this.mDataItem = mDataItem;
        this.mMap = map;
    }

    public void setClickListener(ClickListener listener){
        this.mClickListener = listener;
    }

    @NonNull
    @Override
    public WebinarViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.webinar_layout_item, parent, false);
        return new WebinarViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull WebinarViewHolder holder, final int position) {

        final DataItem dataItem = mDataItem.get(position);

        String courseId = dataItem.getCourseId();
        // Hides Register for a registered course and shows it otherwise. The course id is used
        // as-is as the map key.
        if (mMap.containsKey(courseId)){
            holder.mRegisterButton.setVisibility(View.GONE);
        } else {
            holder.mRegisterButton.setVisibility(View.VISIBLE);
        }

        holder.mGroupName.setText(dataItem.getName());
        holder.mDescription.setText(dataItem.getDescription());
        holder.mDateTime.setText(dataItem.getWebinarStartTime());

        String inputPattern = "yyyy-MM-dd HH:mm:ss";
        String formattedStartTime = dataItem.getWebinarStartTime();

        SimpleDateFormat inputFormat = new SimpleDateFormat(inputPattern);
        // The start string is read as UTC, and the formatters below render it in the device's
        // default zone.
        inputFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        Date date = null;

        try{
            date = inputFormat.parse(formattedStartTime);

            SimpleDateFormat formatForStartTime =
                    new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

            formatForStartTime.setTimeZone(TimeZone.getDefault());
            String timeZoneToDate  = formatForStartTime.format(date);

            // Formatting and then parsing with the same default-zone formatter gives back the
            // instant parsed from UTC.
            Date startTime = formatForStartTime.parse(timeZoneToDate);

            // getDuration() is treated as seconds and scaled to milliseconds to find the end
            // instant.
            long nextHour =
                    startTime.getTime() +
                            dataItem.getDuration() * 1000;

            Date endTime = new Date(nextHour);

            SimpleDateFormat dateFormat = new SimpleDateFormat("dd");
            String day = dateFormat.format(startTime);

            SimpleDateFormat month = new SimpleDateFormat("MMM");
            String monthName = month.format(startTime);

            // The start has no AM/PM marker but the end does, so a 14:00 start with a 5400-second
            // duration on a device set to UTC, in an English locale, reads "02:00 - 03:30 PM".
            SimpleDateFormat timeFormat = new SimpleDateFormat("hh:mm");
            String formattedTime = timeFormat.format(startTime);

            SimpleDateFormat timeFormat2 = new SimpleDateFormat("hh:mm aa");
            String formattedEndTime = timeFormat2.format(endTime);

            holder.mDay.setText(day);
            holder.mMonth.setText(monthName);

            String timeLabel = formattedTime + " - " + formattedEndTime;
            holder.mTime.setText(timeLabel);

        } catch (ParseException e){
            e.printStackTrace();
        }

        // Both listeners are set again on every bind so that each one captures this row's
        // DataItem.
        holder.mRegisterButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mClickListener.registerClicked(dataItem);
            }
        });

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mClickListener.clickedItem(dataItem);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mDataItem.size();
    }

    /**
     * Holds the row's views. It uses the register_webinar and time ids, which are not the ones the
     * Course listing adapter uses in the same layout.
     */
    class WebinarViewHolder extends RecyclerView.ViewHolder{

        public TextView mGroupName;
        public TextView mDescription;
        public TextView mDateTime;
        public Button mRegisterButton;

        public TextView mDay;
        public TextView mMonth;
        public TextView mTime;

        public WebinarViewHolder(@NonNull View itemView) {
            super(itemView);

            mGroupName = itemView.findViewById(R.id.group_name);
            mDescription = itemView.findViewById(R.id.description);
            mDateTime = itemView.findViewById(R.id.date_time);
            mRegisterButton = itemView.findViewById(R.id.register_webinar);

            mDay = itemView.findViewById(R.id.day);
            mMonth = itemView.findViewById(R.id.month);
            mTime = itemView.findViewById(R.id.time);
        }
    }

    /**
     * Receives the DataItem of the row whose Register button or body was tapped.
     */
    public interface ClickListener{
        void registerClicked(DataItem datItem);
        void clickedItem(DataItem dataItem);
    }
}
