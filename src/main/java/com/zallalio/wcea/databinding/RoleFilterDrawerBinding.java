/*
 * Holds typed references to the views of the role filter drawer under a LinearLayout root: three
 * header TextViews, three RecyclerView lists, reset and apply TextViews, a RelativeLayout and a
 * plain View. The inflate overloads build the view tree and pass it to bind. bind looks up each
 * required id under the root and either builds the holder or throws. The fields are final and set
 * once in the private constructor, so a holder exists only when every view was found.
 */
package com.zallalio.wcea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallalio.wcea.R;

public final class RoleFilterDrawerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView courseFilterTxt;

  @NonNull
  public final RecyclerView courseList;

  @NonNull
  public final TextView idApplyRole;

  @NonNull
  public final TextView idReset;

  @NonNull
  public final RelativeLayout idRoleMain;

  @NonNull
  public final View idViewRole;

  @NonNull
  public final TextView roleFilterTxt;

  @NonNull
  public final RecyclerView roleList;

  @NonNull
  public final TextView topicFilterTxt;

  @NonNull
  public final RecyclerView topicList;

  private RoleFilterDrawerBinding(@NonNull LinearLayout rootView, @NonNull TextView courseFilterTxt,
      @NonNull RecyclerView courseList, @NonNull TextView idApplyRole, @NonNull TextView idReset,
      @NonNull RelativeLayout idRoleMain, @NonNull View idViewRole,
      @NonNull TextView roleFilterTxt, @NonNull RecyclerView roleList,
      @NonNull TextView topicFilterTxt, @NonNull RecyclerView topicList) {
    this.rootView = rootView;
    this.courseFilterTxt = courseFilterTxt;
    this.courseList = courseList;
    this.idApplyRole = idApplyRole;
    this.idReset = idReset;
    this.idRoleMain = idRoleMain;
    this.idViewRole = idViewRole;
    this.roleFilterTxt = roleFilterTxt;
    this.roleList = roleList;
    this.topicFilterTxt = topicFilterTxt;
    this.topicList = topicList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RoleFilterDrawerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoleFilterDrawerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false, so the returned view is the layout root itself,
    // which bind needs; attaching is done by hand next.
    View root = inflater.inflate(R.layout.role_filter_drawer, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoleFilterDrawerBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before it searches. A break out of this labeled block therefore leaves
    // id naming the first view that was not found, and the checks stop at that first miss.
    missingId: {
      id = R.id.course_filter_txt;
      TextView courseFilterTxt = ViewBindings.findChildViewById(rootView, id);
      if (courseFilterTxt == null) {
        break missingId;
      }

      id = R.id.course_list;
      RecyclerView courseList = ViewBindings.findChildViewById(rootView, id);
      if (courseList == null) {
        break missingId;
      }

      id = R.id.id_apply_role;
      TextView idApplyRole = ViewBindings.findChildViewById(rootView, id);
      if (idApplyRole == null) {
        break missingId;
      }

      id = R.id.id_reset;
      TextView idReset = ViewBindings.findChildViewById(rootView, id);
      if (idReset == null) {
        break missingId;
      }

      id = R.id.id_role_main;
      RelativeLayout idRoleMain = ViewBindings.findChildViewById(rootView, id);
      if (idRoleMain == null) {
        break missingId;
      }

      id = R.id.id_view_role;
      View idViewRole = ViewBindings.findChildViewById(rootView, id);
      if (idViewRole == null) {
        break missingId;
      }

      id = R.id.role_filter_txt;
      TextView roleFilterTxt = ViewBindings.findChildViewById(rootView, id);
      if (roleFilterTxt == null) {
        break missingId;
      }

      id = R.id.role_list;
      RecyclerView roleList = ViewBindings.findChildViewById(rootView, id);
      if (roleList == null) {
        break missingId;
      }

      id = R.id.topic_filter_txt;
      TextView topicFilterTxt = ViewBindings.findChildViewById(rootView, id);
      if (topicFilterTxt == null) {
        break missingId;
      }

      id = R.id.topic_list;
      RecyclerView topicList = ViewBindings.findChildViewById(rootView, id);
      if (topicList == null) {
        break missingId;
      }

      // The cast requires rootView to be a LinearLayout; any other root type fails with
      // ClassCastException even when all ten views exist.
      return new RoleFilterDrawerBinding((LinearLayout) rootView, courseFilterTxt, courseList,
          idApplyRole, idReset, idRoleMain, idViewRole, roleFilterTxt, roleList, topicFilterTxt,
          topicList);
    }
    // Example: if course_list is absent, the block exits at the second check, id holds
    // R.id.course_list, and the message ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
