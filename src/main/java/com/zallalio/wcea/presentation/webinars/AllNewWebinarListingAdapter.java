/*
 * Binds a list of Course items into webinar_layout_item rows and turns each UTC start time into a
 * day, a month, a start-to-end time range with a zone label, and a duration text. A map keyed by
 * the course id string decides for each row whether Register is hidden and, together with the
 * current clock, whether Join is shown. setMap swaps that map and rebinds every row. Row taps,
 * Register and Join each pass the bound Course to the ClickListener, which must be set through
 * setClickListener before any click.
 */
package com.zallalio.wcea.presentation.webinars;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zallalio.wcea.R;
import com.zallalio.wcea.data.model.Course;
import com.zallalio.wcea.data.model.webinar.PayloadItem;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.TimeZone;

public class AllNewWebinarListingAdapter extends RecyclerView.Adapter<AllNewWebinarListingAdapter.WebinarViewHolder> {

    private ClickListener mClickListener;
    private List<Course> mDataItem;
    /**
     * Keyed by the Course id as a string; this adapter only checks whether a key is present and
     * never reads the PayloadItem values.
     */
    private HashMap<String, PayloadItem> mMap;
    private Activity mActivity;

    public AllNewWebinarListingAdapter(
            Activity activity, List<Course> mDataItem, HashMap<String, PayloadItem> map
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

        final Course dataItem = mDataItem.get(position);

        String courseId = dataItem.getId().toString();
        // Visibility is set in both branches because a recycled holder still has the previous
        // row's state.
        if (mMap.containsKey(courseId)){
            holder.mRegisterButton.setVisibility(View.GONE);
        } else {
            holder.mRegisterButton.setVisibility(View.VISIBLE);
        }

        // Join visibility is decided separately, after Register, and depends on both map
        // membership and the current time.
        checkForJoinNow(holder, dataItem);

        holder.mGroupName.setText(dataItem.getName());
        holder.mDescription.setText(dataItem.getDescription());
        // The raw start string is shown as it arrives, while the parsed form below fills the day,
        // month and time views.
        holder.mDateTime.setText(dataItem.getWebinar_start_time());

        String inputPattern = "yyyy-MM-dd HH:mm:ss";
        String formattedStartTime = dataItem.getWebinar_start_time();

        SimpleDateFormat inputFormat = new SimpleDateFormat(inputPattern);
        // The start string is read as UTC, so "2024-01-05 14:00:00" means 14:00 UTC whatever the
        // device zone is.
        inputFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        Date date = null;

        try{
            date = inputFormat.parse(formattedStartTime);

            SimpleDateFormat formatForStartTime =
                    new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

            formatForStartTime.setTimeZone(TimeZone.getDefault());
            String timeZoneToDate  = formatForStartTime.format(date);

            // Parsing the device-zone string back with the same formatter gives the same instant
            // as date. Because the formatters below use the default zone, they render that instant
            // in local time.
            Date startTime = formatForStartTime.parse(timeZoneToDate);

            // The duration string counts seconds and is scaled to milliseconds, so "3600" moves
            // the end 3,600,000 ms past the start.
            long nextHour =
                    startTime.getTime() +
                            Integer.parseInt(dataItem.getDuration()) * 1000;

            Date endTime = new Date(nextHour);

            SimpleDateFormat dateFormat = new SimpleDateFormat("dd");
            String day = dateFormat.format(startTime);

            SimpleDateFormat month = new SimpleDateFormat("MMM");
            String monthName = month.format(startTime);

            SimpleDateFormat timeFormat = new SimpleDateFormat("hh:mm aa");
            String formattedTime = timeFormat.format(startTime);
            String formattedEndTime = timeFormat.format(endTime);

            holder.mDay.setText(day);
            holder.mMonth.setText(monthName);

            // The zone label comes from the default zone at the current moment, not at the
            // webinar's date.
            String timeZone = new SimpleDateFormat("z").format(new Date());
            // For example, a 14:00 UTC start with duration 3600 on a device set to UTC in an
            // English locale gives "02:00 PM - 03:00 PM UTC".
            String timeLabel = formattedTime + " - " + formattedEndTime + " " + timeZone;
            System.out.println("TimeLabel " + timeLabel);
            holder.mTime.setText(timeLabel);

            // Duration is given in seconds
            int seconds = Integer.parseInt(
                    dataItem.getDuration()
                    );

            // Worked cases: 5400 seconds gives 1 hour and 30 minutes, so both labels are appended;
            // 3600 gives only the hour label; 1800 gives "30" plus the minutes label; anything
            // under 60 seconds gives 0 minutes.
            int hours = seconds / 3600;
            int minutes = (seconds % 3600) / 60;

            String durationText = "";

            if (hours != 0){
                durationText += String.valueOf(hours);
                if (minutes != 0){
                    durationText += " "
                            + mActivity.getString(R.string.hour) +
                            minutes +
                            " "
                            + mActivity.getString(R.string.minutes);
                } else {
                    durationText += " " + mActivity.getString(R.string.hour);
                }
            }
            else {
                durationText += minutes + " " + mActivity.getString(R.string.minutes);
            }
            holder.mDuration.setText(durationText.toUpperCase());

        } catch (ParseException e){
            e.printStackTrace();
        }

        // All three listeners are set again on every bind so that each one captures this row's
        // Course and not one from an earlier binding of the recycled holder.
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

        holder.mJoinButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mClickListener.joinNowClicked(dataItem);
            }
        });
    }

    /**
     * Hides Join first so a recycled row can never keep it visible, then works out start and end
     * the same way as onBindViewHolder. Join is shown only for a mapped course while the current
     * time is strictly after the start and before the end: a 14:00 UTC start with duration 3600
     * shows Join from just after 14:00 until just before 15:00 UTC. If parsing fails, Join stays
     * hidden.
     */
    private void checkForJoinNow(WebinarViewHolder holder, Course dataItem) {
        holder.mJoinButton.setVisibility(View.GONE);

        String inputPattern = "yyyy-MM-dd HH:mm:ss";
        String formattedStartTime = dataItem.getWebinar_start_time();

        SimpleDateFormat inputFormat = new SimpleDateFormat(inputPattern);
        inputFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        Date date = null;

        try{
            date = inputFormat.parse(formattedStartTime);

            SimpleDateFormat formatForStartTime =
                    new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

            formatForStartTime.setTimeZone(TimeZone.getDefault());
            String timeZoneToDate  = formatForStartTime.format(date);

            Date startTime = formatForStartTime.parse(timeZoneToDate);

            long nextHour =
                    startTime.getTime() +
                            Integer.parseInt(dataItem.getDuration()) * 1000;

            Date endTime = new Date(nextHour);

            Date currentDate = new Date();

            // Join is only offered to registered users while the webinar is running
            if (mMap.containsKey(dataItem.getId().toString())){

                if (currentDate.after(startTime) && currentDate.before(endTime)){
                    holder.mJoinButton.setVisibility(View.VISIBLE);
                }

            }

        } catch (ParseException e){
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        return mDataItem.size();
    }

    /**
     * Looks up each child view once per inflated row, so binding only sets text, visibility and
     * listeners.
     */
    class WebinarViewHolder extends RecyclerView.ViewHolder{

        public TextView mGroupName;
        public TextView mDescription;
        public TextView mDateTime;
        public Button mRegisterButton;

        public TextView mDay;
        public TextView mMonth;
        public TextView mTime;

        public Button mJoinButton;
        public RelativeLayout mWebinarItemLayout;
        public TextView mDuration;

        public WebinarViewHolder(@NonNull View itemView) {
            super(itemView);

            mGroupName = itemView.findViewById(R.id.group_name);
            mDescription = itemView.findViewById(R.id.description);
            mDateTime = itemView.findViewById(R.id.date_time);
            mRegisterButton = itemView.findViewById(R.id.register_webinar_listing);

            mDay = itemView.findViewById(R.id.day);
            mMonth = itemView.findViewById(R.id.month);
            mTime = itemView.findViewById(R.id.time_listing);
            mWebinarItemLayout = itemView.findViewById(R.id.webinar_item);
            mJoinButton = itemView.findViewById(R.id.join_webinar_listing);
            mDuration = itemView.findViewById(R.id.duration_webinar_listing);
        }
    }

    /**
     * Receives the Course of the row that was tapped, whose Register was pressed, or whose Join
     * was pressed.
     */
    public interface ClickListener{
        void registerClicked(Course datItem);
        void clickedItem(Course dataItem);
        void joinNowClicked(Course dataItem);
    }

    /**
     * notifyDataSetChanged rebinds every row, so the Register and Join visibility is worked out
     * again against the new map.
     */
    public void setMap(HashMap<String, PayloadItem> map) {
        this.mMap = map;
        notifyDataSetChanged();
    }
}
