/*
 * Abstract data binding for the login layout. The static inflate and bind methods route through
 * ViewDataBinding to the app's mapper, which checks the root tag and builds
 * ActivityLoginBindingImpl. The caller then hands in a LoginViewModel. The view fields are fixed
 * at construction, and only mViewmodel changes afterwards.
 */
package com.zallalio.wcea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zallalio.wcea.R;
import com.zallalio.wcea.presentation.registration.auth.LoginViewModel;

/**
 * Binding for activity_login. ActivityLoginBindingImpl supplies setViewmodel and the bindings.
 */
public abstract class ActivityLoginBinding extends ViewDataBinding {
  @NonNull
  public final NestedScrollView containermain;

  @NonNull
  public final EditText editText;

  @NonNull
  public final EditText editText2;

  @NonNull
  public final TextView idForgetPassword;

  @NonNull
  public final TextView idForgetUser;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final Button login;

  @NonNull
  public final LinearLayout registerWcea;

  @Bindable
  protected LoginViewModel mViewmodel;

  protected ActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      NestedScrollView containermain, EditText editText, EditText editText2,
      TextView idForgetPassword, TextView idForgetUser, ImageView imageView, Button login,
      LinearLayout registerWcea) {
    // _localFieldCount goes to ViewDataBinding, which sizes its table of observed fields from it.
    super(_bindingComponent, _root, _localFieldCount);
    this.containermain = containermain;
    this.editText = editText;
    this.editText2 = editText2;
    this.idForgetPassword = idForgetPassword;
    this.idForgetUser = idForgetUser;
    this.imageView = imageView;
    this.login = login;
    this.registerWcea = registerWcea;
  }

  public abstract void setViewmodel(@Nullable LoginViewModel viewmodel);

  /**
   * Returns null until a view model has been set.
   */
  @Nullable
  public LoginViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // getDefaultComponent returns null unless a default was set with
    // DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_login and asks the mapper for its binding. The
    // mapper's tag check runs here, so a root without "layout/activity_login_0" throws.
    return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout, and the mapper still requires its tag.
   */
  public static ActivityLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLoginBinding bind(@NonNull View view, @Nullable Object component) {
    // This calls ViewDataBinding's static bind(component, view, layoutId), which goes to the
    // mapper. If no mapper knows the layout id, the result is null and the cast passes that null
    // through.
    return (ActivityLoginBinding)bind(component, view, R.layout.activity_login);
  }
}
