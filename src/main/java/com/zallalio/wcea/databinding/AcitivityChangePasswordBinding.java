/*
 * Declares the change-password screen's data-binding contract: eight view fields resolved from the
 * acitivity_change_password layout, plus a bindable view-model slot whose setter subclasses
 * implement. Every static inflate and bind overload routes into ViewDataBinding. Each passes
 * either DataBindingUtil's default binding component or one the caller supplies, and the base
 * class returns the concrete subclass instance.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zallalio.wcea.R;
import com.zallalio.wcea.presentation.change_password.ChangePasswordViewModel;

public abstract class AcitivityChangePasswordBinding extends ViewDataBinding {
  @NonNull
  public final EditText editTextConfirmPassword;

  @NonNull
  public final EditText editTextNewPassword;

  @NonNull
  public final EditText editTextUserName;

  @NonNull
  public final ImageView idBackChange;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final Button savePassword;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final LinearLayout toolbarLay;

  /**
   * Holds the view model last passed to setViewmodel. It is null until then, and subclasses read
   * it when rebinding or handling clicks.
   */
  @Bindable
  protected ChangePasswordViewModel mViewmodel;

  protected AcitivityChangePasswordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText editTextConfirmPassword, EditText editTextNewPassword, EditText editTextUserName,
      ImageView idBackChange, ImageView imageView, Button savePassword, Toolbar toolbar,
      LinearLayout toolbarLay) {
    // _localFieldCount tells the base class how many observable slots the subclass registers
    // listeners in.
    super(_bindingComponent, _root, _localFieldCount);
    this.editTextConfirmPassword = editTextConfirmPassword;
    this.editTextNewPassword = editTextNewPassword;
    this.editTextUserName = editTextUserName;
    this.idBackChange = idBackChange;
    this.imageView = imageView;
    this.savePassword = savePassword;
    this.toolbar = toolbar;
    this.toolbarLay = toolbarLay;
  }

  /**
   * Implementations store the view model and schedule a rebind so the views pick up its values.
   */
  public abstract void setViewmodel(ChangePasswordViewModel viewmodel);

  public ChangePasswordViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static AcitivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The non-deprecated overloads only fill in DataBindingUtil's default component and defer to
    // the deprecated ones, which do the work.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AcitivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AcitivityChangePasswordBinding>inflateInternal(inflater, R.layout.acitivity_change_password, root, attachToRoot, component);
  }

  @NonNull
  public static AcitivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AcitivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root gets no container layout params and stays detached.
    return ViewDataBinding.<AcitivityChangePasswordBinding>inflateInternal(inflater, R.layout.acitivity_change_password, null, false, component);
  }

  @NonNull
  public static AcitivityChangePasswordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AcitivityChangePasswordBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for this layout id through the base class. The cast relies on the
    // result being a subclass of this type.
    return (AcitivityChangePasswordBinding)bind(component, view, R.layout.acitivity_change_password);
  }
}
