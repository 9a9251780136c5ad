/*
 * Binds dashboard cards for courses, each showing a start day, month, local time range, duration
 * label and a live-event or webinar tag. onBindViewHolder parses the UTC start string and works
 * out the end from the duration in seconds. For items that are not live events it calls
 * checkForJoinNow, which shows the join button only when the course id is a key in mMap and the
 * current time falls inside that window. Taps on the card, the register button and the join button
 * go to the ClickListener given to setClickListener. setMap swaps the id map and rebinds every
 * row, so join visibility is worked out again.
 */
package com.zallalio.wcea.presentation.webinars;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zallalio.wcea.R;
import com.zallalio.wcea.data.model.Course;
import com.zallalio.wcea.data.model.PremiumPackage;
import com.zallalio.wcea.data.model.webinar.PayloadItem;
import com.zallalio.wcea.presentation.main.PremiumPackageAdapter;
import com.zallalio.wcea.presentation.registration.DataHolder;
import com.zallalio.wcea.utils.PremiumPackageHelper;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.TimeZone;

public class WebinarAdapterForDashboard extends RecyclerView.Adapter<WebinarAdapterForDashboard.WebinarViewHolder> {
    /**
     * Held by reference, not copied; only the first two entries are ever bound, because of
     * getItemCount.
     */
    private List<Course> mDataItem;
    private Activity mActivity;
    private ClickListener mClickListener;
    /**
     * Keys are course ids as strings; only whether a key is present is read, in checkForJoinNow,
     * to decide if a course can be joined.
     */
    private HashMap<String, PayloadItem> mMap;

    /**
     * Gives the premium package list for each course, used for the package row and the card
     * border.
     */
    private PremiumPackageHelper premiumPackageHelper = new PremiumPackageHelper();

    public WebinarAdapterForDashboard() {
    }

    public WebinarAdapterForDashboard(Activity activity, List<Course> eventDateItems,HashMap<String, PayloadItem> map) {
        mActivity = activity;
        mDataItem = eventDateItems;
        mMap = map;

    }

    public void setClickListener(ClickListener clickListener) {
        mClickListener = clickListener;
    }

    @NonNull
    @Override
    public WebinarViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.webinar_layout_item_dashbaord, null);
        return new WebinarViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull WebinarViewHolder holder, final int position) {
        // A holder may be recycled, so each bind sets labels, visibility and listeners again for
        // this row.
        final Course dataItem = mDataItem.get(position);
        dataItem.getId();

        // Content type 4 gets the live-event label and no register button; every other type gets
        // the webinar label and the join-now check.
        if (dataItem.getContent_type() == 4) {
            holder.mIsLiveEventOrWebinar.setText(mActivity.getString(R.string.live_event));
            holder.mRegisterButton.setVisibility(View.GONE);
        } else {
            checkForJoinNow(holder, dataItem);
            holder.mIsLiveEventOrWebinar.setText(mActivity.getString(R.string.webinar));
        }


        holder.mGroupName.setText(dataItem.getName());
        holder.mDescription.setText(dataItem.getDescription());
        // This view shows the start string exactly as received, before any zone conversion.
        holder.mDateTime.setText(dataItem.getWebinar_start_time());

        // Start time arrives in UTC; convert it to the device's time zone
        String dStart = dataItem.getWebinar_start_time();
        // This formatter reads the start string's wall-clock digits as UTC.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        formatter.setTimeZone(TimeZone.getTimeZone("UTC"));
        try{
            Date date_s = formatter.parse(dStart);
            SimpleDateFormat formatter1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            formatter1.setTimeZone(TimeZone.getDefault());
            // The result is a Date for the same moment; the pattern-only formatters below use the
            // default zone, so every value shown is device-local.
            Date date_t = formatter1.parse(formatter1.format(date_s));
            long startMills = date_t.getTime();
            // Duration is a count of seconds; a non-numeric value throws NumberFormatException,
            // which the ParseException catch below does not cover.
            int duration = Integer.parseInt(dataItem.getDuration());
            // For example, a start of 10:00 with duration 5400 gives an end 5,400,000 ms later, at
            // 11:30.
            long endMilli = startMills + (duration*1000);
            Date end_dateS = new Date(endMilli);

            String pattern = "dd";
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat(pattern);
            // "dd" gives a two-digit day of month and "MMM" gives the short month name in the
            // default locale.
            String dayOfTheMonth = simpleDateFormat.format(date_t);

            pattern = "MMM";
            simpleDateFormat = new SimpleDateFormat(pattern);
            String dayOfMonth = simpleDateFormat.format(date_t);

            pattern = "hh:mm aa";
            simpleDateFormat = new SimpleDateFormat(pattern);
            String startTime = simpleDateFormat.format(date_t);

            pattern = "hh:mm aa";
            simpleDateFormat = new SimpleDateFormat(pattern);
            String endTime = simpleDateFormat.format(end_dateS);

            holder.mDay.setText(dayOfTheMonth);
            holder.mMonth.setText(dayOfMonth);

            // This is the default zone's short name at the present moment, added after the range,
            // as in "10:00 AM - 11:30 AM" followed by that name.
            String timeZone = new SimpleDateFormat("z").format(new Date());

            holder.mTime.setText(startTime+" - "+endTime+" "+timeZone);

            // Splits seconds into whole hours and leftover minutes and drops any seconds. With
            // 5400, hr is 1 and mn is 30, so the label is "1", a space, the hour string, "30", a
            // space and the minutes string. With 3600 it is "1" plus the hour string, and with
            // 2700 it is "45" plus the minutes string.
            int hr = duration / 3600;
            int rem = duration % 3600;
            int mn = rem / 60;

            String durationForButton = "";
            if(hr == 0){
                durationForButton = mn+" "+ mActivity.getString(R.string.minutes);
            }else{
                durationForButton = String.valueOf(hr);
                if(mn != 0){
                    durationForButton = durationForButton+" "+mActivity.getString(R.string.hour)+mn+" "+mActivity.getString(R.string.minutes);
                }else{
                    durationForButton = durationForButton+" "+mActivity.getString(R.string.hour);
                }
            }

            holder.mDuration.setText(durationForButton.toUpperCase());

        }catch (ParseException e) {
            e.printStackTrace();
        }

        // Each listener captures this row's Course and reads mClickListener only at tap time, so
        // setClickListener must have been called before the user taps.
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

        holder.mJoinNowButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mClickListener.joinNowClicked(dataItem);
            }
        });

        // The package row and free banner are changed only when the course has codes; otherwise
        // they keep their earlier state.
        if(dataItem.getCodes()!=null){
            boolean showFreeIcon=false;
            try {
                // Any failure while reading the first council's flag, such as absent profile data
                // or an empty council list, leaves showFreeIcon false.
                showFreeIcon=DataHolder.profileData.getCouncils().get(0).getShowFreeIcon();
            }catch (Exception ignored){}

            List<PremiumPackage> premiumPackages=premiumPackageHelper.getPremiumPackages(dataItem);
            if (!premiumPackages.isEmpty()){

                // The golden border marks courses that have packages, but only when the free icon
                // is not shown.
                if(!showFreeIcon)
                    holder.mainView.setBackground(mActivity.getDrawable(R.drawable.golden_border));

                holder.packageView.setVisibility(View.VISIBLE);;

                // Each bind gives the inner list a new horizontal layout manager and adapter; the
                // adapter's item callback only prints the tapped position.
                LinearLayoutManager horizontalLayoutManagaer
                        = new LinearLayoutManager(mActivity);
                horizontalLayoutManagaer.setOrientation(LinearLayoutManager.HORIZONTAL);
                holder.premiumPackages.setLayoutManager(horizontalLayoutManagaer);
                holder.premiumPackages.setItemAnimator(new DefaultItemAnimator());
                PremiumPackageAdapter premiumPackageAdapter
                        =new PremiumPackageAdapter(premiumPackages, mActivity,
                        position1 -> System.out.println(position1));
                holder.premiumPackages.setAdapter(premiumPackageAdapter);
            }else if(showFreeIcon){
                holder.freeBannerView.setVisibility(View.VISIBLE);;
            }else{
                holder.freeBannerView.setVisibility(View.GONE);
            }
        }
    }

    // Shows the join button for mapped webinars that are running right now
    private void checkForJoinNow(WebinarViewHolder holder, Course dataItem) {
        String dStart = dataItem.getWebinar_start_time();
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        formatter.setTimeZone(TimeZone.getTimeZone("UTC"));
        try {
            Date date_s = formatter.parse(dStart);
            SimpleDateFormat formatter1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            formatter1.setTimeZone(TimeZone.getDefault());
            Date date_t = formatter1.parse(formatter1.format(date_s));
            long startMills = date_t.getTime();
            int duration = Integer.parseInt(dataItem.getDuration());
            long endMilli = startMills + (duration * 1000);
            Date end_dateS = new Date(endMilli);

            Date currentTime = new Date();

            // Joining needs an entry in mMap and a current time strictly after the start and
            // strictly before start plus duration; otherwise this method does not touch the
            // button's visibility.
            if(mMap.containsKey(dataItem.getId().toString())){
                if(currentTime.after(date_t) && currentTime.before(end_dateS)){
                    holder.mJoinNowButton.setVisibility(View.VISIBLE);
                }
            }

        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    // The dashboard lists at most two webinars
    @Override
    public int getItemCount() {
        int count = 0;
        // A list of five gives 2, a list of one gives 1 and an empty list gives 0.
        if(mDataItem.size()>2){
            count = 2;
        }else{
            count = mDataItem.size();
        }
        return count;
    }

    /**
     * Rebinding after the swap makes every visible row recheck join eligibility against the new
     * keys.
     */
    public void setMap(HashMap<String, PayloadItem> map){
        mMap = map;
        notifyDataSetChanged();
    }

    /**
     * Looks up each child view once per inflated item so that binding does not search the view
     * tree again.
     */
    class WebinarViewHolder extends RecyclerView.ViewHolder {
        public TextView mGroupName, mDescription, mDateTime, mDay, mMonth, mTime, mDuration, mIsLiveEventOrWebinar;
        public Button mRegisterButton, mJoinNowButton;
        public RelativeLayout mWebinarItemLayout, freeBannerView;
        public LinearLayout mainView,packageView;
        public RecyclerView premiumPackages;


        public WebinarViewHolder(@NonNull View itemView) {
            super(itemView);
            mGroupName = itemView.findViewById(R.id.group_name);
            mDescription = itemView.findViewById(R.id.description);
            mDateTime = itemView.findViewById(R.id.date_time);
            mRegisterButton = itemView.findViewById(R.id.register_button);
            mDay = itemView.findViewById(R.id.day);
            mMonth = itemView.findViewById(R.id.month);
            mTime = itemView.findViewById(R.id.time);
            mWebinarItemLayout = itemView.findViewById(R.id.webinar_item);
            mJoinNowButton = itemView.findViewById(R.id.join_now_button);
            mDuration = itemView.findViewById(R.id.duration_webinar_dashboard);
            mIsLiveEventOrWebinar = itemView.findViewById(R.id.live_event_or_webinar);
            mainView=itemView.findViewById(R.id.main_view);
            packageView=itemView.findViewById(R.id.package_view);
            freeBannerView=itemView.findViewById(R.id.free_banner_view);
            premiumPackages=itemView.findViewById(R.id.premium_packages);
        }
    }

    /**
     * Each callback receives the Course bound to the row that was tapped.
     */
    public interface ClickListener {
        void clickedItem(Course item);

        void registerClicked(Course item);

        void joinNowClicked(Course course);
    }
}
