/*
 * Declares the views of the profile setup layout and the viewmodel variable that a concrete
 * subclass binds. The constructor stores each view as a public final field and passes the local
 * field count on to ViewDataBinding. Every static inflate and bind overload ends in a
 * ViewDataBinding call for the activity_profile_setup layout. The shorter overloads supply
 * DataBindingUtil.getDefaultComponent() as the component.
 */
package com.zallalio.wcea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zallalio.wcea.R;
import com.zallalio.wcea.presentation.registration.ProfileSetupViewModel;

public abstract class ActivityProfileSetupBinding extends ViewDataBinding {
  @NonNull
  public final ImageView appLogo;

  @NonNull
  public final TextView appVersion;

  @NonNull
  public final Spinner countriesSpinner;

  @NonNull
  public final LinearLayout countryLayout;

  @NonNull
  public final EditText firstNameEditText;

  @NonNull
  public final EditText lastNameEditText;

  @NonNull
  public final Spinner licenceDropdown;

  @NonNull
  public final LinearLayout licenceLayout;

  @NonNull
  public final ImageView nursingCouncilTypeLogoProfile;

  @NonNull
  public final Button proceed;

  /**
   * Written by the subclass's setViewmodel; getViewmodel returns it as is, and it is null until
   * one is set.
   */
  @Bindable
  protected ProfileSetupViewModel mViewmodel;

  /**
   * _localFieldCount sizes the observable fields the subclass can register; the views arrive
   * already cast from the bindings array.
   */
  protected ActivityProfileSetupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView appLogo, TextView appVersion, Spinner countriesSpinner,
      LinearLayout countryLayout, EditText firstNameEditText, EditText lastNameEditText,
      Spinner licenceDropdown, LinearLayout licenceLayout, ImageView nursingCouncilTypeLogoProfile,
      Button proceed) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appLogo = appLogo;
    this.appVersion = appVersion;
    this.countriesSpinner = countriesSpinner;
    this.countryLayout = countryLayout;
    this.firstNameEditText = firstNameEditText;
    this.lastNameEditText = lastNameEditText;
    this.licenceDropdown = licenceDropdown;
    this.licenceLayout = licenceLayout;
    this.nursingCouncilTypeLogoProfile = nursingCouncilTypeLogoProfile;
    this.proceed = proceed;
  }

  /**
   * The subclass in this package stores the viewmodel, sets its dirty bit and requests a rebind.
   */
  public abstract void setViewmodel(@Nullable ProfileSetupViewModel viewmodel);

  @Nullable
  public ProfileSetupViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static ActivityProfileSetupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form, with the default component filled in.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityProfileSetupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityProfileSetupBinding>inflateInternal(inflater, R.layout.activity_profile_setup, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityProfileSetupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityProfileSetupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and attachToRoot false, so the new root view is not added to any
    // view group.
    return ViewDataBinding.<ActivityProfileSetupBinding>inflateInternal(inflater, R.layout.activity_profile_setup, null, false, component);
  }

  public static ActivityProfileSetupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityProfileSetupBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated activity_profile_setup layout; whatever bind
    // returns is cast to this type.
    return (ActivityProfileSetupBinding)bind(component, view, R.layout.activity_profile_setup);
  }
}
