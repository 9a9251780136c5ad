/*
 * Shows a list of social groups in a RecyclerView. Each row gets a title, a description and a
 * cover image loaded with Glide. Tapping a row sends that group's guid to the ClickListener given
 * through setClickListener. The adapter keeps the caller's list reference rather than a copy, so
 * later changes to that list only appear once the adapter is notified.
 */
package com.zallalio.wcea.presentation.preview;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.zallalio.wcea.R;
import com.zallalio.wcea.data.model.social_connect.GroupsItem;

import java.util.List;

public class SocialGroupRecyclerViewAdapter extends RecyclerView.Adapter<SocialGroupRecyclerViewAdapter.SocialGroupViewHolder> {

    private final List<GroupsItem> mGroupList;
    /**
     * Stays null until setClickListener is called, and a row tap dereferences it, so set it before
     * rows can be tapped.
     */
    private ClickListener mClickListener;
    private Activity mActivity;
    public SocialGroupRecyclerViewAdapter(Activity mActivity, List<GroupsItem> groupList) {
        this.mGroupList = groupList;
        this.mActivity = mActivity;
    }

    public void setClickListener(ClickListener itemClickListener) {
        this.mClickListener = itemClickListener;
    }

    @Override
    public SocialGroupViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.social_group_layout_item, null);
        return new SocialGroupViewHolder(view);
    }

    @Override
    public void onBindViewHolder(SocialGroupViewHolder holder, final int position) {
        holder.mGroupName.setText(mGroupList.get(position).getTitle());
        // A null cover URL takes the else branch, which leaves the image view empty.
        if (mGroupList.get(position).getCoverurl() != null) {
            Glide.with(mActivity).load(mGroupList.get(position).getCoverurl()).into(holder.mSocialGroupImage);
        } else {
            // Holders are reused, so cancelling the Glide request here stops a pending load for a
            // previous group from landing in this row after it is rebound.
            Glide.with(mActivity).clear(holder.mSocialGroupImage);
            holder.mSocialGroupImage.setImageDrawable(null);
        }
        holder.mDescription.setText(mGroupList.get(position).getDescription());
        holder.itemView.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view) {
                // The index is captured at bind time, but the list is read at tap time. If the
                // list changes without a rebind, the guid reported comes from whatever group now
                // sits at that index.
                mClickListener.clickedItem(mGroupList.get(position).getGuid());
            }
        });
    }

    @Override
    public int getItemCount() {
        return mGroupList.size();
    }

    public interface ClickListener {
        void clickedItem(String guid);
    }

    /**
     * Looks up the three child views once per inflated row, so binding a reused row does no view
     * lookups.
     */
    class SocialGroupViewHolder extends RecyclerView.ViewHolder {

        public ImageView mSocialGroupImage;
        public TextView mGroupName, mDescription;

        public SocialGroupViewHolder(View itemView) {
            super(itemView);
            mGroupName = itemView.findViewById(R.id.group_name);
            mSocialGroupImage = itemView.findViewById(R.id.group_image);
            mDescription = itemView.findViewById(R.id.description);
        }
    }

}
