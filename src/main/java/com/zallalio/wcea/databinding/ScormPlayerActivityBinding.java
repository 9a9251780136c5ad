/*
 * Binds the scorm_player_activity layout to typed fields under a LinearLayout root: a toolbar, a
 * LollipopFixedWebView, a message TextView, two LinearLayout containers and three buttons. Both
 * inflate overloads end in bind. bind checks the eight child ids in a fixed order and builds the
 * holder only when all are present. Otherwise it throws NullPointerException naming the first
 * missing id. The holder only hands out the views; it keeps no other state.
 */
package com.zallalio.wcea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallalio.wcea.R;
import com.zallalio.wcea.utils.LollipopFixedWebView;

public final class ScormPlayerActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout completeStudyMessageView;

  @NonNull
  public final Button idEvaluation;

  @NonNull
  public final Button idSelfVerify;

  @NonNull
  public final TextView messageBox;

  @NonNull
  public final LinearLayout takeCourseLayout;

  @NonNull
  public final Button takeExam;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final LollipopFixedWebView webview;

  private ScormPlayerActivityBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout completeStudyMessageView, @NonNull Button idEvaluation,
      @NonNull Button idSelfVerify, @NonNull TextView messageBox,
      @NonNull LinearLayout takeCourseLayout, @NonNull Button takeExam, @NonNull Toolbar toolbar,
      @NonNull LollipopFixedWebView webview) {
    this.rootView = rootView;
    this.completeStudyMessageView = completeStudyMessageView;
    this.idEvaluation = idEvaluation;
    this.idSelfVerify = idSelfVerify;
    this.messageBox = messageBox;
    this.takeCourseLayout = takeCourseLayout;
    this.takeExam = takeExam;
    this.toolbar = toolbar;
    this.webview = webview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScormPlayerActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScormPlayerActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation is never attached here, so root is the layout's own top view that bind casts; when
    // asked, it is added to parent afterwards.
    View root = inflater.inflate(R.layout.scorm_player_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScormPlayerActivityBinding bind(@NonNull View rootView) {
    int id;
    // break carries no value, so id is the only record of which lookup failed; that is why it is
    // assigned before each search.
    missingId: {
      id = R.id.complete_study_message_view;
      LinearLayout completeStudyMessageView = ViewBindings.findChildViewById(rootView, id);
      if (completeStudyMessageView == null) {
        break missingId;
      }

      id = R.id.id_evaluation;
      Button idEvaluation = ViewBindings.findChildViewById(rootView, id);
      if (idEvaluation == null) {
        break missingId;
      }

      id = R.id.id_self_verify;
      Button idSelfVerify = ViewBindings.findChildViewById(rootView, id);
      if (idSelfVerify == null) {
        break missingId;
      }

      id = R.id.message_box;
      TextView messageBox = ViewBindings.findChildViewById(rootView, id);
      if (messageBox == null) {
        break missingId;
      }

      id = R.id.take_course_layout;
      LinearLayout takeCourseLayout = ViewBindings.findChildViewById(rootView, id);
      if (takeCourseLayout == null) {
        break missingId;
      }

      id = R.id.take_exam;
      Button takeExam = ViewBindings.findChildViewById(rootView, id);
      if (takeExam == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.webview;
      // The assignment relies on the lookup's generic return type. A view with this id that is not
      // a LollipopFixedWebView or subclass fails here with ClassCastException.
      LollipopFixedWebView webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new ScormPlayerActivityBinding((LinearLayout) rootView, completeStudyMessageView,
          idEvaluation, idSelfVerify, messageBox, takeCourseLayout, takeExam, toolbar, webview);
    }
    // Example: a layout without take_exam passes the first five checks and breaks at the sixth,
    // and the exception names take_exam's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
