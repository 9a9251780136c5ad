/*
 * Declares the data binding for the register_webinar layout: two EditText fields, an ImageView, a
 * CircleImageView, a Button, a Toolbar and a LinearLayout. Because the class is abstract, it is
 * never created directly; its static inflate and bind methods go through ViewDataBinding and
 * DataBindingUtil, which create the instance. The non-deprecated overloads add DataBindingUtil's
 * default component and forward to the deprecated ones that take a component explicitly.
 */
package com.zallalio.wcea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zallalio.wcea.R;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class RegisterWebinarBinding extends ViewDataBinding {
  @NonNull
  public final EditText editTextNewPassword;

  @NonNull
  public final EditText editTextUserName;

  @NonNull
  public final ImageView idBackChange;

  @NonNull
  public final CircleImageView imageView;

  @NonNull
  public final Button savePassword;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final LinearLayout toolbarLay;

  protected RegisterWebinarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText editTextNewPassword, EditText editTextUserName, ImageView idBackChange,
      CircleImageView imageView, Button savePassword, Toolbar toolbar, LinearLayout toolbarLay) {
    // The super call must come first; the view fields are then assigned once and never changed
    // afterwards.
    super(_bindingComponent, _root, _localFieldCount);
    this.editTextNewPassword = editTextNewPassword;
    this.editTextUserName = editTextUserName;
    this.idBackChange = idBackChange;
    this.imageView = imageView;
    this.savePassword = savePassword;
    this.toolbar = toolbar;
    this.toolbarLay = toolbarLay;
  }

  @NonNull
  public static RegisterWebinarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component registered with DataBindingUtil, which is null when none has been
    // set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead.
   */
  @Deprecated
  @NonNull
  public static RegisterWebinarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Unlike the view-binding classes, attachToRoot is passed straight through; inflateInternal
    // returns the binding for the inflated layout in either case.
    return ViewDataBinding.<RegisterWebinarBinding>inflateInternal(inflater, R.layout.register_webinar, root, attachToRoot, component);
  }

  @NonNull
  public static RegisterWebinarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #inflate(LayoutInflater)} instead.
   */
  @Deprecated
  @NonNull
  public static RegisterWebinarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RegisterWebinarBinding>inflateInternal(inflater, R.layout.register_webinar, null, false, component);
  }

  @NonNull
  public static RegisterWebinarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #bind(View)} instead.
   */
  @Deprecated
  @NonNull
  public static RegisterWebinarBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind resolves the binding for this view and layout id; the cast is needed
    // because it returns the general ViewDataBinding type.
    return (RegisterWebinarBinding)bind(component, view, R.layout.register_webinar);
  }
}
