/*
 * Holds the views of one social group item under a RelativeLayout root: a description TextView, a
 * CircleImageView and a group name TextView. inflate creates the item and hands it to bind. bind
 * checks the three ids in order and builds the holder, or throws on the first one it cannot find.
 */
package com.zallalio.wcea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallalio.wcea.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class SocialGroupLayoutItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView description;

  @NonNull
  public final CircleImageView groupImage;

  @NonNull
  public final TextView groupName;

  private SocialGroupLayoutItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView description, @NonNull CircleImageView groupImage,
      @NonNull TextView groupName) {
    this.rootView = rootView;
    this.description = description;
    this.groupImage = groupImage;
    this.groupName = groupName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SocialGroupLayoutItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SocialGroupLayoutItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a non-null parent and attachToParent false, parent supplies layout params for the item
    // while the returned view stays the item's own root.
    View root = inflater.inflate(R.layout.social_group_layout_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SocialGroupLayoutItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.group_image;
      // The layout's group_image view must be a CircleImageView; otherwise the assignment from the
      // generic lookup throws ClassCastException.
      CircleImageView groupImage = ViewBindings.findChildViewById(rootView, id);
      if (groupImage == null) {
        break missingId;
      }

      id = R.id.group_name;
      TextView groupName = ViewBindings.findChildViewById(rootView, id);
      if (groupName == null) {
        break missingId;
      }

      // Requires a RelativeLayout root.
      return new SocialGroupLayoutItemBinding((RelativeLayout) rootView, description, groupImage,
          groupName);
    }
    // Example: if description and group_name are both absent, only description is reported, since
    // the first failed check ends the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
