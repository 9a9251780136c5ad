/*
 * Gives typed access to the views of the activity_add_live_event layout, whose root is a
 * LinearLayout. inflate builds the tree, optionally under a parent, and bind resolves each
 * required child by id in a fixed order. bind fails with the resource name of the first absent id.
 * The resulting instance exposes the root both through getRoot and as the main field. Alongside it
 * are seven edit texts, a radio group with two radio buttons, several LinearLayout containers, a
 * toolbar, a text view and a CustomWebView.
 */
package com.zallalio.wcea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallalio.wcea.R;
import com.zallalio.wcea.utils.CustomWebView;

public final class ActivityAddLiveEventBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout deleteEducation;

  @NonNull
  public final EditText eventDate;

  @NonNull
  public final EditText eventDuration;

  @NonNull
  public final EditText eventName;

  @NonNull
  public final TextView evilLoadMessage;

  @NonNull
  public final EditText examAttempts;

  /**
   * Same object as rootView; bind takes it by cast, not by lookup.
   */
  @NonNull
  public final LinearLayout main;

  @NonNull
  public final EditText outOf;

  @NonNull
  public final RadioGroup passExamToggle;

  @NonNull
  public final LinearLayout passExamView;

  @NonNull
  public final EditText passRate;

  @NonNull
  public final RadioButton radioNo;

  @NonNull
  public final RadioButton radioYes;

  @NonNull
  public final LinearLayout saveEducation;

  @NonNull
  public final EditText secretCode;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final LinearLayout validCode;

  /**
   * Typed as CustomWebView, so a view of another class under this id makes bind throw
   * ClassCastException when the lookup result is assigned.
   */
  @NonNull
  public final CustomWebView webview;

  /**
   * Only bind calls this private constructor, and only after every lookup has succeeded, so none
   * of the fields is ever null.
   */
  private ActivityAddLiveEventBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout deleteEducation, @NonNull EditText eventDate,
      @NonNull EditText eventDuration, @NonNull EditText eventName, @NonNull TextView evilLoadMessage,
      @NonNull EditText examAttempts, @NonNull LinearLayout main, @NonNull EditText outOf,
      @NonNull RadioGroup passExamToggle, @NonNull LinearLayout passExamView,
      @NonNull EditText passRate, @NonNull RadioButton radioNo, @NonNull RadioButton radioYes,
      @NonNull LinearLayout saveEducation, @NonNull EditText secretCode, @NonNull Toolbar toolbar,
      @NonNull LinearLayout validCode, @NonNull CustomWebView webview) {
    this.rootView = rootView;
    this.deleteEducation = deleteEducation;
    this.eventDate = eventDate;
    this.eventDuration = eventDuration;
    this.eventName = eventName;
    this.evilLoadMessage = evilLoadMessage;
    this.examAttempts = examAttempts;
    this.main = main;
    this.outOf = outOf;
    this.passExamToggle = passExamToggle;
    this.passExamView = passExamView;
    this.passRate = passRate;
    this.radioNo = radioNo;
    this.radioYes = radioYes;
    this.saveEducation = saveEducation;
    this.secretCode = secretCode;
    this.toolbar = toolbar;
    this.validCode = validCode;
    this.webview = webview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddLiveEventBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddLiveEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. Attaching is done manually after inflation, so
    // attachToParent=true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_add_live_event, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddLiveEventBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: each failed lookup breaks out to the shared throw below, with id still
    // holding the id being searched for. For example, a layout without secretCode passes thirteen
    // lookups, and then id is R.id.secretCode at the throw.
    missingId: {
      id = R.id.deleteEducation;
      LinearLayout deleteEducation = ViewBindings.findChildViewById(rootView, id);
      if (deleteEducation == null) {
        break missingId;
      }

      id = R.id.eventDate;
      EditText eventDate = ViewBindings.findChildViewById(rootView, id);
      if (eventDate == null) {
        break missingId;
      }

      id = R.id.eventDuration;
      EditText eventDuration = ViewBindings.findChildViewById(rootView, id);
      if (eventDuration == null) {
        break missingId;
      }

      id = R.id.eventName;
      EditText eventName = ViewBindings.findChildViewById(rootView, id);
      if (eventName == null) {
        break missingId;
      }

      id = R.id.evilLoadMessage;
      TextView evilLoadMessage = ViewBindings.findChildViewById(rootView, id);
      if (evilLoadMessage == null) {
        break missingId;
      }

      id = R.id.examAttempts;
      EditText examAttempts = ViewBindings.findChildViewById(rootView, id);
      if (examAttempts == null) {
        break missingId;
      }

      // The root is not looked up because findChildViewById searches only below the root view, so
      // main can never be missing.
      LinearLayout main = (LinearLayout) rootView;

      id = R.id.outOf;
      EditText outOf = ViewBindings.findChildViewById(rootView, id);
      if (outOf == null) {
        break missingId;
      }

      id = R.id.passExamToggle;
      RadioGroup passExamToggle = ViewBindings.findChildViewById(rootView, id);
      if (passExamToggle == null) {
        break missingId;
      }

      id = R.id.passExamView;
      LinearLayout passExamView = ViewBindings.findChildViewById(rootView, id);
      if (passExamView == null) {
        break missingId;
      }

      id = R.id.passRate;
      EditText passRate = ViewBindings.findChildViewById(rootView, id);
      if (passRate == null) {
        break missingId;
      }

      id = R.id.radioNo;
      RadioButton radioNo = ViewBindings.findChildViewById(rootView, id);
      if (radioNo == null) {
        break missingId;
      }

      id = R.id.radioYes;
      RadioButton radioYes = ViewBindings.findChildViewById(rootView, id);
      if (radioYes == null) {
        break missingId;
      }

      id = R.id.saveEducation;
      LinearLayout saveEducation = ViewBindings.findChildViewById(rootView, id);
      if (saveEducation == null) {
        break missingId;
      }

      id = R.id.secretCode;
      EditText secretCode = ViewBindings.findChildViewById(rootView, id);
      if (secretCode == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.validCode;
      LinearLayout validCode = ViewBindings.findChildViewById(rootView, id);
      if (validCode == null) {
        break missingId;
      }

      id = R.id.webview;
      CustomWebView webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a LinearLayout.
      return new ActivityAddLiveEventBinding((LinearLayout) rootView, deleteEducation, eventDate,
          eventDuration, eventName, evilLoadMessage, examAttempts, main, outOf, passExamToggle,
          passExamView, passRate, radioNo, radioYes, saveEducation, secretCode, toolbar, validCode,
          webview);
    }
    // getResourceName turns the numeric id into its resource name so the exception message
    // identifies the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
