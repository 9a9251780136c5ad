/*
 * Gives typed, non-null access to the views of the profile_activity layout, whose root is a
 * CoordinatorLayout. Both inflate overloads inflate that layout without attaching it, add it to
 * the parent only when asked, and pass the result to bind, which is the only path to the private
 * constructor. bind looks up each required child id in a fixed order. It either builds the binding
 * from all of them or throws a NullPointerException naming the first id it could not find. Nothing
 * is cached: each call to bind or inflate does a fresh lookup and returns a new instance.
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
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallalio.wcea.R;

/**
 * Holds one reference per required view of profile_activity plus its root. Instances come only
 * from bind, so each field is set once and is never null afterwards.
 */
public final class ProfileActivityBinding implements ViewBinding {
  /**
   * The layout root, kept private and exposed through getRoot; bind fills it by casting the view
   * it receives to CoordinatorLayout.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Public view fields are final and assigned only in the constructor, so callers can read them
   * directly but cannot replace them. Their order matches both the constructor parameters and the
   * lookups in bind.
   */
  @NonNull
  public final RadioButton ajaRadioButton;

  @NonNull
  public final ImageView appLogo;

  @NonNull
  public final TextView appVersion;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final RelativeLayout community;

  @NonNull
  public final Button connectToSocial;

  /**
   * bind only checks that this RecyclerView exists; nothing here attaches an adapter or layout
   * manager, so that is left to whoever holds the binding.
   */
  @NonNull
  public final RecyclerView councilListView;

  @NonNull
  public final Spinner countriesSpinner;

  @NonNull
  public final LinearLayout countryLayout;

  @NonNull
  public final EditText countryName;

  @NonNull
  public final TextView expiryDateProfile;

  @NonNull
  public final RelativeLayout externalEduction;

  @NonNull
  public final RelativeLayout filter;

  @NonNull
  public final EditText firstNameTextView;

  @NonNull
  public final RelativeLayout home;

  @NonNull
  public final TextView idChangePassword;

  @NonNull
  public final TextView idLogout;

  @NonNull
  public final RadioButton kenyaNursingRadioButton;

  @NonNull
  public final EditText lastNameTextView;

  @NonNull
  public final Spinner licenceDropdown;

  @NonNull
  public final LinearLayout licenceLayout;

  @NonNull
  public final ImageView nursingCouncilTypeLogoProfile;

  /**
   * Looked up with R.id.premium_packages, the same id the recommended-course item binding uses;
   * ids are shared app-wide, but each binding searches only under the root it was given.
   */
  @NonNull
  public final RecyclerView premiumPackages;

  @NonNull
  public final LinearLayout premiumPlans;

  @NonNull
  public final Button proceed;

  @NonNull
  public final RelativeLayout profileBottomView;

  @NonNull
  public final TextView refreshLicenses;

  @NonNull
  public final LinearLayout renewNowLayoutProfile;

  @NonNull
  public final Button renewNowProfile;

  @NonNull
  public final TextView scan;

  @NonNull
  public final RelativeLayout search;

  @NonNull
  public final LinearLayout selectedLicenceLayout;

  @NonNull
  public final TextView selectedLicenceTextview;

  @NonNull
  public final ImageView selectedLogo;

  @NonNull
  public final RadioButton southAfricanNursingCouncil;

  @NonNull
  public final TextView subscriptionsRenewalTextProfile;

  @NonNull
  public final TextView verifyAccount;

  @NonNull
  public final RelativeLayout walletBottomView;

  @NonNull
  public final RadioButton zambiaRadioButton;

  /**
   * Only reached from bind after every lookup has succeeded, which is what lets each parameter be
   * marked non-null; it stores the references without further checks.
   */
  private ProfileActivityBinding(@NonNull CoordinatorLayout rootView,
      @NonNull RadioButton ajaRadioButton, @NonNull ImageView appLogo,
      @NonNull TextView appVersion, @NonNull LinearLayout bottomLayout,
      @NonNull RelativeLayout community, @NonNull Button connectToSocial,
      @NonNull RecyclerView councilListView, @NonNull Spinner countriesSpinner,
      @NonNull LinearLayout countryLayout, @NonNull EditText countryName,
      @NonNull TextView expiryDateProfile, @NonNull RelativeLayout externalEduction,
      @NonNull RelativeLayout filter, @NonNull EditText firstNameTextView,
      @NonNull RelativeLayout home, @NonNull TextView idChangePassword, @NonNull TextView idLogout,
      @NonNull RadioButton kenyaNursingRadioButton, @NonNull EditText lastNameTextView,
      @NonNull Spinner licenceDropdown, @NonNull LinearLayout licenceLayout,
      @NonNull ImageView nursingCouncilTypeLogoProfile, @NonNull RecyclerView premiumPackages,
      @NonNull LinearLayout premiumPlans, @NonNull Button proceed,
      @NonNull RelativeLayout profileBottomView, @NonNull TextView refreshLicenses,
      @NonNull LinearLayout renewNowLayoutProfile, @NonNull Button renewNowProfile,
      @NonNull TextView scan, @NonNull RelativeLayout search,
      @NonNull LinearLayout selectedLicenceLayout, @NonNull TextView selectedLicenceTextview,
      @NonNull ImageView selectedLogo, @NonNull RadioButton southAfricanNursingCouncil,
      @NonNull TextView subscriptionsRenewalTextProfile, @NonNull TextView verifyAccount,
      @NonNull RelativeLayout walletBottomView, @NonNull RadioButton zambiaRadioButton) {
    // Plain reference assignment, so the binding holds the very view objects that sit in the
    // hierarchy, not copies of them.
    this.rootView = rootView;
    this.ajaRadioButton = ajaRadioButton;
    this.appLogo = appLogo;
    this.appVersion = appVersion;
    this.bottomLayout = bottomLayout;
    this.community = community;
    this.connectToSocial = connectToSocial;
    this.councilListView = councilListView;
    this.countriesSpinner = countriesSpinner;
    this.countryLayout = countryLayout;
    this.countryName = countryName;
    this.expiryDateProfile = expiryDateProfile;
    this.externalEduction = externalEduction;
    this.filter = filter;
    this.firstNameTextView = firstNameTextView;
    this.home = home;
    this.idChangePassword = idChangePassword;
    this.idLogout = idLogout;
    this.kenyaNursingRadioButton = kenyaNursingRadioButton;
    this.lastNameTextView = lastNameTextView;
    this.licenceDropdown = licenceDropdown;
    this.licenceLayout = licenceLayout;
    this.nursingCouncilTypeLogoProfile = nursingCouncilTypeLogoProfile;
    this.premiumPackages = premiumPackages;
    this.premiumPlans = premiumPlans;
    this.proceed = proceed;
    this.profileBottomView = profileBottomView;
    this.refreshLicenses = refreshLicenses;
    this.renewNowLayoutProfile = renewNowLayoutProfile;
    this.renewNowProfile = renewNowProfile;
    this.scan = scan;
    this.search = search;
    this.selectedLicenceLayout = selectedLicenceLayout;
    this.selectedLicenceTextview = selectedLicenceTextview;
    this.selectedLogo = selectedLogo;
    this.southAfricanNursingCouncil = southAfricanNursingCouncil;
    this.subscriptionsRenewalTextProfile = subscriptionsRenewalTextProfile;
    this.verifyAccount = verifyAccount;
    this.walletBottomView = walletBottomView;
    this.zambiaRadioButton = zambiaRadioButton;
  }

  /**
   * Returns the CoordinatorLayout itself rather than a plain View, narrowing the ViewBinding
   * return type so callers get the concrete root without casting.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the root is built without layout parameters from any parent
   * and is left detached for the caller to place.
   */
  @NonNull
  public static ProfileActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, since attaching calls parent.addView on
   * it directly.
   */
  @NonNull
  public static ProfileActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false. With true, LayoutInflater returns the parent
    // instead of the new layout, and bind would then search and cast the wrong view. Passing
    // parent still lets the inflater build layout parameters for the root from it.
    View root = inflater.inflate(R.layout.profile_activity, parent, false);
    // Adding the view by hand after inflation gives the same hierarchy as attachToRoot true, while
    // root keeps pointing at the inflated CoordinatorLayout.
    if (attachToParent) {
      parent.addView(root);
    }
    // If the layout lacks a required child, bind throws here, after the root may already have been
    // added to parent.
    return bind(root);
  }

  /**
   * Works on any view whose subtree holds all the required ids. The root itself must be a
   * CoordinatorLayout, or the final cast throws ClassCastException.
   */
  @NonNull
  public static ProfileActivityBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress; because it is assigned before each search, after a
    // break it still names the view that was missing.
    int id;
    // A labeled block used as a single exit for every failed lookup: any break jumps past the
    // return to the error code below, so the success path needs no flags or nested ifs.
    missingId: {
      id = R.id.aja_radio_button;
      // findChildViewById searches inside rootView for the id and returns null when no such view
      // exists; its generic return type is inferred from the local variable's type.
      RadioButton ajaRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (ajaRadioButton == null) {
        // Lookups run in a fixed order and stop at the first failure, so when several views are
        // missing only the first one in this order is reported.
        break missingId;
      }

      id = R.id.app_logo;
      ImageView appLogo = ViewBindings.findChildViewById(rootView, id);
      if (appLogo == null) {
        break missingId;
      }

      id = R.id.app_version;
      TextView appVersion = ViewBindings.findChildViewById(rootView, id);
      if (appVersion == null) {
        break missingId;
      }

      id = R.id.bottom_layout;
      LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.community;
      RelativeLayout community = ViewBindings.findChildViewById(rootView, id);
      if (community == null) {
        break missingId;
      }

      id = R.id.connect_to_social;
      Button connectToSocial = ViewBindings.findChildViewById(rootView, id);
      if (connectToSocial == null) {
        break missingId;
      }

      id = R.id.council_list_view;
      RecyclerView councilListView = ViewBindings.findChildViewById(rootView, id);
      if (councilListView == null) {
        break missingId;
      }

      id = R.id.countries_spinner;
      Spinner countriesSpinner = ViewBindings.findChildViewById(rootView, id);
      if (countriesSpinner == null) {
        break missingId;
      }

      id = R.id.country_layout;
      LinearLayout countryLayout = ViewBindings.findChildViewById(rootView, id);
      if (countryLayout == null) {
        break missingId;
      }

      id = R.id.country_name;
      EditText countryName = ViewBindings.findChildViewById(rootView, id);
      if (countryName == null) {
        break missingId;
      }

      id = R.id.expiry_date_profile;
      TextView expiryDateProfile = ViewBindings.findChildViewById(rootView, id);
      if (expiryDateProfile == null) {
        break missingId;
      }

      id = R.id.external_eduction;
      RelativeLayout externalEduction = ViewBindings.findChildViewById(rootView, id);
      if (externalEduction == null) {
        break missingId;
      }

      id = R.id.filter;
      RelativeLayout filter = ViewBindings.findChildViewById(rootView, id);
      if (filter == null) {
        break missingId;
      }

      id = R.id.first_name_text_view;
      EditText firstNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (firstNameTextView == null) {
        break missingId;
      }

      id = R.id.home;
      RelativeLayout home = ViewBindings.findChildViewById(rootView, id);
      if (home == null) {
        break missingId;
      }

      id = R.id.id_change_password;
      TextView idChangePassword = ViewBindings.findChildViewById(rootView, id);
      if (idChangePassword == null) {
        break missingId;
      }

      id = R.id.id_logout;
      TextView idLogout = ViewBindings.findChildViewById(rootView, id);
      if (idLogout == null) {
        break missingId;
      }

      id = R.id.kenya_nursing_radio_button;
      RadioButton kenyaNursingRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (kenyaNursingRadioButton == null) {
        break missingId;
      }

      id = R.id.last_name_text_view;
      EditText lastNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (lastNameTextView == null) {
        break missingId;
      }

      // A view that has the right id but a different class passes the null check; the assignment
      // to the typed local then fails with ClassCastException instead.
      id = R.id.licence_dropdown;
      Spinner licenceDropdown = ViewBindings.findChildViewById(rootView, id);
      if (licenceDropdown == null) {
        break missingId;
      }

      id = R.id.licence_layout;
      LinearLayout licenceLayout = ViewBindings.findChildViewById(rootView, id);
      if (licenceLayout == null) {
        break missingId;
      }

      id = R.id.nursing_council_type_logo_profile;
      ImageView nursingCouncilTypeLogoProfile = ViewBindings.findChildViewById(rootView, id);
      if (nursingCouncilTypeLogoProfile == null) {
        break missingId;
      }

      id = R.id.premium_packages;
      RecyclerView premiumPackages = ViewBindings.findChildViewById(rootView, id);
      if (premiumPackages == null) {
        break missingId;
      }

      id = R.id.premium_plans;
      LinearLayout premiumPlans = ViewBindings.findChildViewById(rootView, id);
      if (premiumPlans == null) {
        break missingId;
      }

      id = R.id.proceed;
      Button proceed = ViewBindings.findChildViewById(rootView, id);
      if (proceed == null) {
        break missingId;
      }

      id = R.id.profile_bottom_view;
      RelativeLayout profileBottomView = ViewBindings.findChildViewById(rootView, id);
      if (profileBottomView == null) {
        break missingId;
      }

      id = R.id.refresh_licenses;
      TextView refreshLicenses = ViewBindings.findChildViewById(rootView, id);
      if (refreshLicenses == null) {
        break missingId;
      }

      id = R.id.renew_now_layout_profile;
      LinearLayout renewNowLayoutProfile = ViewBindings.findChildViewById(rootView, id);
      if (renewNowLayoutProfile == null) {
        break missingId;
      }

      id = R.id.renew_now_profile;
      Button renewNowProfile = ViewBindings.findChildViewById(rootView, id);
      if (renewNowProfile == null) {
        break missingId;
      }

      id = R.id.scan;
      TextView scan = ViewBindings.findChildViewById(rootView, id);
      if (scan == null) {
        break missingId;
      }

      id = R.id.search;
      RelativeLayout search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      id = R.id.selected_licence_layout;
      LinearLayout selectedLicenceLayout = ViewBindings.findChildViewById(rootView, id);
      if (selectedLicenceLayout == null) {
        break missingId;
      }

      id = R.id.selected_licence_textview;
      TextView selectedLicenceTextview = ViewBindings.findChildViewById(rootView, id);
      if (selectedLicenceTextview == null) {
        break missingId;
      }

      id = R.id.selected_logo;
      ImageView selectedLogo = ViewBindings.findChildViewById(rootView, id);
      if (selectedLogo == null) {
        break missingId;
      }

      id = R.id.south_african_nursing_council;
      RadioButton southAfricanNursingCouncil = ViewBindings.findChildViewById(rootView, id);
      if (southAfricanNursingCouncil == null) {
        break missingId;
      }

      id = R.id.subscriptions_renewal_text_profile;
      TextView subscriptionsRenewalTextProfile = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionsRenewalTextProfile == null) {
        break missingId;
      }

      id = R.id.verify_account;
      TextView verifyAccount = ViewBindings.findChildViewById(rootView, id);
      if (verifyAccount == null) {
        break missingId;
      }

      id = R.id.wallet_bottom_view;
      RelativeLayout walletBottomView = ViewBindings.findChildViewById(rootView, id);
      if (walletBottomView == null) {
        break missingId;
      }

      // The last required lookup; reaching the return below means every lookup found its view.
      id = R.id.zambia_radio_button;
      RadioButton zambiaRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (zambiaRadioButton == null) {
        break missingId;
      }

      // rootView is cast, not searched, so the root itself is never one of the looked-up children.
      return new ProfileActivityBinding((CoordinatorLayout) rootView, ajaRadioButton, appLogo,
          appVersion, bottomLayout, community, connectToSocial, councilListView, countriesSpinner,
          countryLayout, countryName, expiryDateProfile, externalEduction, filter, firstNameTextView,
          home, idChangePassword, idLogout, kenyaNursingRadioButton, lastNameTextView,
          licenceDropdown, licenceLayout, nursingCouncilTypeLogoProfile, premiumPackages,
          premiumPlans, proceed, profileBottomView, refreshLicenses, renewNowLayoutProfile,
          renewNowProfile, scan, search, selectedLicenceLayout, selectedLicenceTextview,
          selectedLogo, southAfricanNursingCouncil, subscriptionsRenewalTextProfile, verifyAccount,
          walletBottomView, zambiaRadioButton);
    }
    // Turns the numeric id into its full resource name, so if scan were missing, the message would
    // end in the resource name of R.id.scan rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws rather than returning null, so a layout that lacks a required view fails at bind time
    // instead of at the first later use of the field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
