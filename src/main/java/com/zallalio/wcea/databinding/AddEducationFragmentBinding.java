/*
 * Binds the 40 required views of the add_education_fragment layout under its LinearLayout root to
 * typed final fields, giving calling code direct access to its spinners, text fields, radio
 * groups, lists and buttons. Both inflate overloads create the layout and delegate to bind. bind
 * checks the children one by one in a fixed order and constructs the object only when every one
 * exists. A single absent view stops binding with a NullPointerException that names its id. The
 * object keeps no state beyond these references, and getRoot returns the root view bind was given.
 */
package com.zallalio.wcea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallalio.wcea.R;

public final class AddEducationFragmentBinding implements ViewBinding {
  /**
   * Private and exposed through getRoot typed as LinearLayout, the type bind casts the root to.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Spinner accreditedSpinner;

  @NonNull
  public final LinearLayout addFile;

  @NonNull
  public final EditText dateEditText;

  @NonNull
  public final ImageView dateIcon;

  @NonNull
  public final RelativeLayout dateLayout;

  @NonNull
  public final Spinner didYouPassExam;

  @NonNull
  public final Button downloadCertificate;

  @NonNull
  public final Spinner examAttempts;

  @NonNull
  public final LinearLayout examLayoutIfYes;

  @NonNull
  public final RecyclerView files;

  @NonNull
  public final Spinner format;

  @NonNull
  public final EditText hour;

  @NonNull
  public final TextView info;

  @NonNull
  public final LinearLayout isAccreditorsLayout;

  @NonNull
  public final EditText mins;

  /**
   * n1 to n3 and y1 to y3 are six separate RadioButton fields, and q1 to q3 are three RadioGroup
   * fields. The binding records no link between a button and a group, so which buttons sit in
   * which group is decided only by the layout.
   */
  @NonNull
  public final RadioButton n1;

  @NonNull
  public final RadioButton n2;

  @NonNull
  public final RadioButton n3;

  @NonNull
  public final EditText name;

  @NonNull
  public final EditText outOfEdittext;

  @NonNull
  public final EditText passrate;

  @NonNull
  public final RadioGroup q1;

  @NonNull
  public final RadioGroup q2;

  @NonNull
  public final RadioGroup q3;

  @NonNull
  public final EditText seconds;

  @NonNull
  public final RecyclerView selectedAccreditors;

  @NonNull
  public final LinearLayout submut;

  /**
   * The textView fields differ only by their numeric suffix and are all plain TextViews, so the
   * suffix is the only way to tell them apart in code.
   */
  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textView10;

  @NonNull
  public final TextView textView11;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final TextView textView8;

  @NonNull
  public final TextView textView9;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final LinearLayout uploadLayout;

  @NonNull
  public final RadioButton y1;

  @NonNull
  public final RadioButton y2;

  @NonNull
  public final RadioButton y3;

  /**
   * Only bind calls this, after each of the 40 views has passed its null check. Many parameters
   * share a type: seven EditTexts, nine TextViews, six RadioButtons, five LinearLayouts and four
   * Spinners. bind's argument order must therefore match this list exactly; exchanging hour and
   * mins, say, would compile and silently swap the two fields.
   */
  private AddEducationFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull Spinner accreditedSpinner, @NonNull LinearLayout addFile,
      @NonNull EditText dateEditText, @NonNull ImageView dateIcon, @NonNull RelativeLayout dateLayout,
      @NonNull Spinner didYouPassExam, @NonNull Button downloadCertificate,
      @NonNull Spinner examAttempts, @NonNull LinearLayout examLayoutIfYes,
      @NonNull RecyclerView files, @NonNull Spinner format, @NonNull EditText hour,
      @NonNull TextView info, @NonNull LinearLayout isAccreditorsLayout, @NonNull EditText mins,
      @NonNull RadioButton n1, @NonNull RadioButton n2, @NonNull RadioButton n3,
      @NonNull EditText name, @NonNull EditText outOfEdittext, @NonNull EditText passrate,
      @NonNull RadioGroup q1, @NonNull RadioGroup q2, @NonNull RadioGroup q3,
      @NonNull EditText seconds, @NonNull RecyclerView selectedAccreditors,
      @NonNull LinearLayout submut, @NonNull TextView textView, @NonNull TextView textView10,
      @NonNull TextView textView11, @NonNull TextView textView2, @NonNull TextView textView3,
      @NonNull TextView textView6, @NonNull TextView textView8, @NonNull TextView textView9,
      @NonNull Toolbar toolbar, @NonNull LinearLayout uploadLayout, @NonNull RadioButton y1,
      @NonNull RadioButton y2, @NonNull RadioButton y3) {
    this.rootView = rootView;
    this.accreditedSpinner = accreditedSpinner;
    this.addFile = addFile;
    this.dateEditText = dateEditText;
    this.dateIcon = dateIcon;
    this.dateLayout = dateLayout;
    this.didYouPassExam = didYouPassExam;
    this.downloadCertificate = downloadCertificate;
    this.examAttempts = examAttempts;
    this.examLayoutIfYes = examLayoutIfYes;
    this.files = files;
    this.format = format;
    this.hour = hour;
    this.info = info;
    this.isAccreditorsLayout = isAccreditorsLayout;
    this.mins = mins;
    this.n1 = n1;
    this.n2 = n2;
    this.n3 = n3;
    this.name = name;
    this.outOfEdittext = outOfEdittext;
    this.passrate = passrate;
    this.q1 = q1;
    this.q2 = q2;
    this.q3 = q3;
    this.seconds = seconds;
    this.selectedAccreditors = selectedAccreditors;
    this.submut = submut;
    this.textView = textView;
    this.textView10 = textView10;
    this.textView11 = textView11;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.textView6 = textView6;
    this.textView8 = textView8;
    this.textView9 = textView9;
    this.toolbar = toolbar;
    this.uploadLayout = uploadLayout;
    this.y1 = y1;
    this.y2 = y2;
    this.y3 = y3;
  }

  /**
   * The returned root is the same object bind received, so every bound field's view lies within
   * it.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddEducationFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as a null parent and no attaching, so the inflater has no parent from which to build
    // layout params for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddEducationFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout's root rather than parent; the
    // addView below does the attaching, and the cast in bind depends on getting that root.
    View root = inflater.inflate(R.layout.add_education_fragment, parent, false);
    // A true attachToParent needs a non-null parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddEducationFragmentBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // bind also accepts a view inflated elsewhere, provided it is this layout's LinearLayout root
    // with all 40 ids below it. The order of checks has no effect on success; it only fixes which
    // id is reported when several are missing.
    missingId: {
      id = R.id.accredited_spinner;
      Spinner accreditedSpinner = ViewBindings.findChildViewById(rootView, id);
      if (accreditedSpinner == null) {
        break missingId;
      }

      id = R.id.add_file;
      LinearLayout addFile = ViewBindings.findChildViewById(rootView, id);
      if (addFile == null) {
        break missingId;
      }

      id = R.id.date_edit_text;
      EditText dateEditText = ViewBindings.findChildViewById(rootView, id);
      if (dateEditText == null) {
        break missingId;
      }

      id = R.id.date_icon;
      ImageView dateIcon = ViewBindings.findChildViewById(rootView, id);
      if (dateIcon == null) {
        break missingId;
      }

      id = R.id.date_layout;
      RelativeLayout dateLayout = ViewBindings.findChildViewById(rootView, id);
      if (dateLayout == null) {
        break missingId;
      }

      id = R.id.did_you_pass_exam;
      Spinner didYouPassExam = ViewBindings.findChildViewById(rootView, id);
      if (didYouPassExam == null) {
        break missingId;
      }

      id = R.id.download_certificate;
      Button downloadCertificate = ViewBindings.findChildViewById(rootView, id);
      if (downloadCertificate == null) {
        break missingId;
      }

      id = R.id.exam_attempts;
      Spinner examAttempts = ViewBindings.findChildViewById(rootView, id);
      if (examAttempts == null) {
        break missingId;
      }

      id = R.id.exam_layout_if_yes;
      LinearLayout examLayoutIfYes = ViewBindings.findChildViewById(rootView, id);
      if (examLayoutIfYes == null) {
        break missingId;
      }

      id = R.id.files;
      RecyclerView files = ViewBindings.findChildViewById(rootView, id);
      if (files == null) {
        break missingId;
      }

      id = R.id.format;
      Spinner format = ViewBindings.findChildViewById(rootView, id);
      if (format == null) {
        break missingId;
      }

      id = R.id.hour;
      EditText hour = ViewBindings.findChildViewById(rootView, id);
      if (hour == null) {
        break missingId;
      }

      id = R.id.info;
      TextView info = ViewBindings.findChildViewById(rootView, id);
      if (info == null) {
        break missingId;
      }

      id = R.id.is_accreditors_layout;
      LinearLayout isAccreditorsLayout = ViewBindings.findChildViewById(rootView, id);
      if (isAccreditorsLayout == null) {
        break missingId;
      }

      id = R.id.mins;
      EditText mins = ViewBindings.findChildViewById(rootView, id);
      if (mins == null) {
        break missingId;
      }

      // These buttons are looked up on their own by id rather than through q1 to q3, so each must
      // carry its own id in the layout even when it sits inside a group.
      id = R.id.n_1;
      RadioButton n1 = ViewBindings.findChildViewById(rootView, id);
      if (n1 == null) {
        break missingId;
      }

      id = R.id.n_2;
      RadioButton n2 = ViewBindings.findChildViewById(rootView, id);
      if (n2 == null) {
        break missingId;
      }

      id = R.id.n_3;
      RadioButton n3 = ViewBindings.findChildViewById(rootView, id);
      if (n3 == null) {
        break missingId;
      }

      id = R.id.name;
      EditText name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.out_of_edittext;
      EditText outOfEdittext = ViewBindings.findChildViewById(rootView, id);
      if (outOfEdittext == null) {
        break missingId;
      }

      id = R.id.passrate;
      EditText passrate = ViewBindings.findChildViewById(rootView, id);
      if (passrate == null) {
        break missingId;
      }

      id = R.id.q1;
      RadioGroup q1 = ViewBindings.findChildViewById(rootView, id);
      if (q1 == null) {
        break missingId;
      }

      id = R.id.q2;
      RadioGroup q2 = ViewBindings.findChildViewById(rootView, id);
      if (q2 == null) {
        break missingId;
      }

      id = R.id.q3;
      RadioGroup q3 = ViewBindings.findChildViewById(rootView, id);
      if (q3 == null) {
        break missingId;
      }

      id = R.id.seconds;
      EditText seconds = ViewBindings.findChildViewById(rootView, id);
      if (seconds == null) {
        break missingId;
      }

      id = R.id.selected_accreditors;
      RecyclerView selectedAccreditors = ViewBindings.findChildViewById(rootView, id);
      if (selectedAccreditors == null) {
        break missingId;
      }

      id = R.id.submut;
      LinearLayout submut = ViewBindings.findChildViewById(rootView, id);
      if (submut == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // Order is by string, not by number: textView10 and textView11 come before textView2. With
      // both textView2 and textView10 absent, the message names textView10.
      id = R.id.textView10;
      TextView textView10 = ViewBindings.findChildViewById(rootView, id);
      if (textView10 == null) {
        break missingId;
      }

      id = R.id.textView11;
      TextView textView11 = ViewBindings.findChildViewById(rootView, id);
      if (textView11 == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.textView6;
      TextView textView6 = ViewBindings.findChildViewById(rootView, id);
      if (textView6 == null) {
        break missingId;
      }

      id = R.id.textView8;
      TextView textView8 = ViewBindings.findChildViewById(rootView, id);
      if (textView8 == null) {
        break missingId;
      }

      id = R.id.textView9;
      TextView textView9 = ViewBindings.findChildViewById(rootView, id);
      if (textView9 == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.uploadLayout;
      LinearLayout uploadLayout = ViewBindings.findChildViewById(rootView, id);
      if (uploadLayout == null) {
        break missingId;
      }

      // Field names are the ids with underscores removed and the next letter capitalized, so y_1
      // maps to y1 and out_of_edittext to outOfEdittext.
      id = R.id.y_1;
      RadioButton y1 = ViewBindings.findChildViewById(rootView, id);
      if (y1 == null) {
        break missingId;
      }

      id = R.id.y_2;
      RadioButton y2 = ViewBindings.findChildViewById(rootView, id);
      if (y2 == null) {
        break missingId;
      }

      id = R.id.y_3;
      RadioButton y3 = ViewBindings.findChildViewById(rootView, id);
      if (y3 == null) {
        break missingId;
      }

      // Requires rootView to be a LinearLayout, as this layout's root is; any other view type
      // throws ClassCastException here, after all 40 lookups have already succeeded.
      return new AddEducationFragmentBinding((LinearLayout) rootView, accreditedSpinner, addFile,
          dateEditText, dateIcon, dateLayout, didYouPassExam, downloadCertificate, examAttempts,
          examLayoutIfYes, files, format, hour, info, isAccreditorsLayout, mins, n1, n2, n3, name,
          outOfEdittext, passrate, q1, q2, q3, seconds, selectedAccreditors, submut, textView,
          textView10, textView11, textView2, textView3, textView6, textView8, textView9, toolbar,
          uploadLayout, y1, y2, y3);
    }
    // For example, with accredited_spinner absent the message reads "Missing required view with
    // ID: com.zallalio.wcea:id/accredited_spinner".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
