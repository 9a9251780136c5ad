/*
 * Shows a list of ModulesItem entries as course cards in a RecyclerView. onCreateViewHolder
 * inflates one card layout. onBindViewHolder reads the item at the bound position and sets its
 * download, completed and mandatory indicators, then its title, description and cover image. It
 * then routes taps on the card and on the download icon to the CourseClickListener, passing that
 * position. mContext is the Context used for every Glide load.
 */
package com.zallalio.wcea.presentation.learning_path;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.zallalio.wcea.R;
import com.zallalio.wcea.data.model.Course;
import com.zallalio.wcea.data.model.ModulesItem;

import java.util.List;

public class CourseItemAdapter extends RecyclerView.Adapter<CourseItemAdapter.SimpleViewHolder> {
    public Context mContext;
    /**
     * Backing list; every position the adapter binds or reports to the listener is an index into
     * it.
     */
    public List<ModulesItem> modulesItemList;
    /**
     * Set through setCourseClickListener; both click handlers call it directly when tapped.
     */
    public CourseClickListener mCourseClickListener;

    public CourseItemAdapter(Context context, List<ModulesItem> list) {
        this.modulesItemList = list;
        this.mContext = context;
    }

    public void setCourseClickListener(CourseClickListener courseClickListener) {
        mCourseClickListener = courseClickListener;
    }

    // Provide a reference to the type of views you're using
    class SimpleViewHolder extends RecyclerView.ViewHolder {
        public TextView mTitle;
        public TextView mDescription;
        public ImageView mImage, mDownloadicon, mMandotoryStrip,mCompletedIcon;
        public LinearLayout mContentLayout;


        /**
         * Looks up each child view once per inflated card, so binding does not repeat
         * findViewById.
         */
        public SimpleViewHolder(View itemView) {
            super(itemView);
            mTitle = itemView.findViewById(R.id.title);
            mImage = itemView.findViewById(R.id.thumb_nail);
            mDescription = itemView.findViewById(R.id.desc);
            mContentLayout = itemView.findViewById(R.id.content_layout);
            mDownloadicon = itemView.findViewById(R.id.download_icon);
            mCompletedIcon = itemView.findViewById(R.id.complete_icon);
            mMandotoryStrip = itemView.findViewById(R.id.mandotory_strip);
        }
    }

    /**
     * Both callbacks receive the position captured at bind time; downloadClicked also gets the
     * icon view so the caller can change it.
     */
    public interface CourseClickListener {
        void itemClicked(int position);

        void  downloadClicked(int position,ImageView downloadIcon);
    }

    // Create new views (invoked by the layout manager)
    @Override
    public SimpleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent gives correct layout params, but attachToRoot is false because
        // RecyclerView attaches the view itself.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.course_item_recyclerview_item, parent, false);
        return new SimpleViewHolder(view);
    }

    // Replace the contents of a view (invoked by the layout manager)
    @Override
    public void onBindViewHolder(final SimpleViewHolder holder, final int position) {
        // Cast once here and read again below for the title, description and cover.
        Course dataItem = (Course) modulesItemList.get(position).getDataItem();
        // Anything thrown inside this block is caught and dropped, so the steps after the throwing
        // one are skipped for this holder.
        try {
            // Download icon rule: hidden when the item is already downloaded; otherwise shown
            // unless the data item is missing or its content type is 4. Example: not downloaded
            // with content type 1 gives VISIBLE, and content type 4 gives GONE.
            if(modulesItemList.get(position).isDownloaded()) {
                holder.mDownloadicon.setVisibility(View.GONE);
            }else {
                if(modulesItemList.get(position).getDataItem() != null
                        && modulesItemList.get(position).getDataItem().getContent_type()!=4) {
                    holder.mDownloadicon.setVisibility(View.VISIBLE);
                } else {
                    holder.mDownloadicon.setVisibility(View.GONE);
                }
            }

            // Both branches set visibility because holders are recycled; setting only one case
            // would leave an icon from an earlier item.
            if(modulesItemList.get(position).isCompleted()) {
                holder.mCompletedIcon.setVisibility(View.VISIBLE);
            }else {
                holder.mCompletedIcon.setVisibility(View.GONE);
            }

            // The icon image is reloaded on every bind: the animated drawable while downloading,
            // the static one otherwise. The visibility set above is not changed here.
            if(modulesItemList.get(position).isDownloading()) {
                Glide.with(mContext)
                        .load(R.drawable.download_animated)
                        .into(holder.mDownloadicon);
            }else {
                Glide.with(mContext)
                        .load(R.drawable.download_course)
                        .into(holder.mDownloadicon);
            }


                // Only the value 1 shows the mandatory strip; any other value hides it.
                if(modulesItemList.get(position).getIsMandatory() == 1){
                    holder.mMandotoryStrip.setVisibility(View.VISIBLE);

                } else{
                    holder.mMandotoryStrip.setVisibility(View.GONE);
                }

            // Title, description and cover are set only when the course and its name are non-null;
            // otherwise these views are left as they were.
            if (dataItem != null && dataItem.getName() != null) {
                holder.mTitle.setText(dataItem.getName());
                holder.mDescription.setText( dataItem.getDescription());
                if (dataItem.getTraining_cover() != null)
                    Glide.with(mContext)
                            .load("https:" + dataItem.getTraining_cover())
                            .into(holder.mImage);
            }
            // The listener receives the position from this bind, not one looked up at tap time.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mCourseClickListener.itemClicked(position);
                }
            });

            holder.mDownloadicon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mCourseClickListener.downloadClicked(position,holder.mDownloadicon);
                }
            });


        } catch (Exception e) {

        }
    }


    // Return the size of your dataset (invoked by the layout manager)
    @Override
    public int getItemCount() {
        // The count comes straight from the backing list, so a change to the list needs a notify
        // call before it shows.
        return modulesItemList.size();


    }
}
