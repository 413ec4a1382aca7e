/*
 * Gives typed access to the views of the side_navigation layout. The inflate overloads load the
 * layout and pass its root to bind, which resolves twenty-eight child views by id and hands them,
 * with the root, to the private constructor. Five of the fields are ConstraintLayout containers,
 * three are plain View, and the rest are image and text widgets. All fields are final and set
 * once. bind stops at the first id it cannot find and reports that id by name, so no partly filled
 * instance is ever built.
 */
package com.fensalio.blackbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensalio.blackbox.R;

public final class SideNavigationBinding implements ViewBinding {
  /**
   * Private; exposed only through getRoot, typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivBackNavigation;

  @NonNull
  public final AppCompatTextView tvAIS140Reminder;

  /**
   * Held as a ConstraintLayout, not a text widget, like tvChangeLanguage, tvGeofencing, tvRateUs
   * and tvSettings. The lookup in bind casts to this type, so the layout must use a
   * ConstraintLayout under this id.
   */
  @NonNull
  public final ConstraintLayout tvAddOn;

  @NonNull
  public final AppCompatTextView tvAlerts;

  @NonNull
  public final AppCompatTextView tvAppVersion;

  @NonNull
  public final AppCompatTextView tvBill;

  @NonNull
  public final ConstraintLayout tvChangeLanguage;

  /**
   * A separate id and field from tvChangeLanguage above, which is a ConstraintLayout; bind looks
   * up each of the two on its own.
   */
  @NonNull
  public final AppCompatTextView tvChangeLanguages;

  @NonNull
  public final AppCompatTextView tvCustId;

  @NonNull
  public final AppCompatTextView tvCustomerCare;

  @NonNull
  public final AppCompatTextView tvDashboard;

  @NonNull
  public final AppCompatTextView tvFMS;

  @NonNull
  public final ConstraintLayout tvGeofencing;

  @NonNull
  public final AppCompatTextView tvLiveStatus;

  @NonNull
  public final AppCompatTextView tvLocateMyVehicle;

  @NonNull
  public final AppCompatTextView tvLogout;

  @NonNull
  public final AppCompatTextView tvMarketPlace;

  @NonNull
  public final ConstraintLayout tvRateUs;

  @NonNull
  public final AppCompatTextView tvReports;

  @NonNull
  public final AppCompatTextView tvRoutePlayBack;

  @NonNull
  public final ConstraintLayout tvSettings;

  @NonNull
  public final AppCompatTextView tvUsername;

  @NonNull
  public final AppCompatTextView tvVehicleOnMap;

  @NonNull
  public final AppCompatTextView tvWelcome;

  /**
   * Declared as ImageView, so an AppCompatImageView or any other ImageView subclass under this id
   * also satisfies the lookup.
   */
  @NonNull
  public final ImageView user;

  /**
   * Typed as plain View like vSeperateTwo and view, so any widget under these ids passes the
   * lookup.
   */
  @NonNull
  public final View vSeperateOne;

  @NonNull
  public final View vSeperateTwo;

  @NonNull
  public final View view;

  /**
   * Called only from bind once all twenty-eight lookups have succeeded, so every field is
   * non-null; the argument order must match the order bind passes them.
   */
  private SideNavigationBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivBackNavigation, @NonNull AppCompatTextView tvAIS140Reminder,
      @NonNull ConstraintLayout tvAddOn, @NonNull AppCompatTextView tvAlerts,
      @NonNull AppCompatTextView tvAppVersion, @NonNull AppCompatTextView tvBill,
      @NonNull ConstraintLayout tvChangeLanguage, @NonNull AppCompatTextView tvChangeLanguages,
      @NonNull AppCompatTextView tvCustId, @NonNull AppCompatTextView tvCustomerCare,
      @NonNull AppCompatTextView tvDashboard, @NonNull AppCompatTextView tvFMS,
      @NonNull ConstraintLayout tvGeofencing, @NonNull AppCompatTextView tvLiveStatus,
      @NonNull AppCompatTextView tvLocateMyVehicle, @NonNull AppCompatTextView tvLogout,
      @NonNull AppCompatTextView tvMarketPlace, @NonNull ConstraintLayout tvRateUs,
      @NonNull AppCompatTextView tvReports, @NonNull AppCompatTextView tvRoutePlayBack,
      @NonNull ConstraintLayout tvSettings, @NonNull AppCompatTextView tvUsername,
      @NonNull AppCompatTextView tvVehicleOnMap, @NonNull AppCompatTextView tvWelcome,
      @NonNull ImageView user, @NonNull View vSeperateOne, @NonNull View vSeperateTwo,
      @NonNull View view) {
    this.rootView = rootView;
    this.ivBackNavigation = ivBackNavigation;
    this.tvAIS140Reminder = tvAIS140Reminder;
    this.tvAddOn = tvAddOn;
    this.tvAlerts = tvAlerts;
    this.tvAppVersion = tvAppVersion;
    this.tvBill = tvBill;
    this.tvChangeLanguage = tvChangeLanguage;
    this.tvChangeLanguages = tvChangeLanguages;
    this.tvCustId = tvCustId;
    this.tvCustomerCare = tvCustomerCare;
    this.tvDashboard = tvDashboard;
    this.tvFMS = tvFMS;
    this.tvGeofencing = tvGeofencing;
    this.tvLiveStatus = tvLiveStatus;
    this.tvLocateMyVehicle = tvLocateMyVehicle;
    this.tvLogout = tvLogout;
    this.tvMarketPlace = tvMarketPlace;
    this.tvRateUs = tvRateUs;
    this.tvReports = tvReports;
    this.tvRoutePlayBack = tvRoutePlayBack;
    this.tvSettings = tvSettings;
    this.tvUsername = tvUsername;
    this.tvVehicleOnMap = tvVehicleOnMap;
    this.tvWelcome = tvWelcome;
    this.user = user;
    this.vSeperateOne = vSeperateOne;
    this.vSeperateTwo = vSeperateTwo;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SideNavigationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is neither attached nor given layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SideNavigationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that inflate returns the inflated root itself rather than
    // the parent, which bind needs. The parent is still passed so its layout params apply.
    // Attachment happens afterwards through addView, so attachToParent true requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.side_navigation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SideNavigationBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // Each break jumps past the return to the exception code below, with id left at the failed
    // lookup. The lookups run in field order, so the reported id is the first one missing in that
    // order, even when several are absent.
    missingId: {
      id = R.id.ivBackNavigation;
      // findChildViewById is generic and the assignment casts its result, so a view of another
      // type under this id throws ClassCastException rather than reaching the break.
      AppCompatImageView ivBackNavigation = ViewBindings.findChildViewById(rootView, id);
      if (ivBackNavigation == null) {
        break missingId;
      }

      id = R.id.tvAIS140Reminder;
      AppCompatTextView tvAIS140Reminder = ViewBindings.findChildViewById(rootView, id);
      if (tvAIS140Reminder == null) {
        break missingId;
      }

      id = R.id.tvAddOn;
      // The first ConstraintLayout lookup; a text widget under R.id.tvAddOn would fail the cast
      // here.
      ConstraintLayout tvAddOn = ViewBindings.findChildViewById(rootView, id);
      if (tvAddOn == null) {
        break missingId;
      }

      id = R.id.tvAlerts;
      AppCompatTextView tvAlerts = ViewBindings.findChildViewById(rootView, id);
      if (tvAlerts == null) {
        break missingId;
      }

      id = R.id.tvAppVersion;
      AppCompatTextView tvAppVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvAppVersion == null) {
        break missingId;
      }

      id = R.id.tvBill;
      AppCompatTextView tvBill = ViewBindings.findChildViewById(rootView, id);
      if (tvBill == null) {
        break missingId;
      }

      id = R.id.tvChangeLanguage;
      ConstraintLayout tvChangeLanguage = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeLanguage == null) {
        break missingId;
      }

      // Checked after tvChangeLanguage: if both ids are missing, only R.id.tvChangeLanguage is
      // named in the exception.
      id = R.id.tvChangeLanguages;
      AppCompatTextView tvChangeLanguages = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeLanguages == null) {
        break missingId;
      }

      id = R.id.tvCustId;
      AppCompatTextView tvCustId = ViewBindings.findChildViewById(rootView, id);
      if (tvCustId == null) {
        break missingId;
      }

      id = R.id.tvCustomerCare;
      AppCompatTextView tvCustomerCare = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomerCare == null) {
        break missingId;
      }

      id = R.id.tvDashboard;
      AppCompatTextView tvDashboard = ViewBindings.findChildViewById(rootView, id);
      if (tvDashboard == null) {
        break missingId;
      }

      id = R.id.tvFMS;
      AppCompatTextView tvFMS = ViewBindings.findChildViewById(rootView, id);
      if (tvFMS == null) {
        break missingId;
      }

      id = R.id.tvGeofencing;
      ConstraintLayout tvGeofencing = ViewBindings.findChildViewById(rootView, id);
      if (tvGeofencing == null) {
        break missingId;
      }

      id = R.id.tvLiveStatus;
      AppCompatTextView tvLiveStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveStatus == null) {
        break missingId;
      }

      id = R.id.tvLocateMyVehicle;
      AppCompatTextView tvLocateMyVehicle = ViewBindings.findChildViewById(rootView, id);
      if (tvLocateMyVehicle == null) {
        break missingId;
      }

      id = R.id.tvLogout;
      AppCompatTextView tvLogout = ViewBindings.findChildViewById(rootView, id);
      if (tvLogout == null) {
        break missingId;
      }

      id = R.id.tvMarketPlace;
      AppCompatTextView tvMarketPlace = ViewBindings.findChildViewById(rootView, id);
      if (tvMarketPlace == null) {
        break missingId;
      }

      // Another ConstraintLayout lookup, like tvAddOn, tvChangeLanguage, tvGeofencing and
      // tvSettings.
      id = R.id.tvRateUs;
      ConstraintLayout tvRateUs = ViewBindings.findChildViewById(rootView, id);
      if (tvRateUs == null) {
        break missingId;
      }

      id = R.id.tvReports;
      AppCompatTextView tvReports = ViewBindings.findChildViewById(rootView, id);
      if (tvReports == null) {
        break missingId;
      }

      id = R.id.tvRoutePlayBack;
      AppCompatTextView tvRoutePlayBack = ViewBindings.findChildViewById(rootView, id);
      if (tvRoutePlayBack == null) {
        break missingId;
      }

      id = R.id.tvSettings;
      ConstraintLayout tvSettings = ViewBindings.findChildViewById(rootView, id);
      if (tvSettings == null) {
        break missingId;
      }

      id = R.id.tvUsername;
      AppCompatTextView tvUsername = ViewBindings.findChildViewById(rootView, id);
      if (tvUsername == null) {
        break missingId;
      }

      id = R.id.tvVehicleOnMap;
      AppCompatTextView tvVehicleOnMap = ViewBindings.findChildViewById(rootView, id);
      if (tvVehicleOnMap == null) {
        break missingId;
      }

      id = R.id.tvWelcome;
      AppCompatTextView tvWelcome = ViewBindings.findChildViewById(rootView, id);
      if (tvWelcome == null) {
        break missingId;
      }

      // Any ImageView subclass satisfies this lookup.
      id = R.id.user;
      ImageView user = ViewBindings.findChildViewById(rootView, id);
      if (user == null) {
        break missingId;
      }

      id = R.id.vSeperateOne;
      View vSeperateOne = ViewBindings.findChildViewById(rootView, id);
      if (vSeperateOne == null) {
        break missingId;
      }

      id = R.id.vSeperateTwo;
      View vSeperateTwo = ViewBindings.findChildViewById(rootView, id);
      if (vSeperateTwo == null) {
        break missingId;
      }

      id = R.id.view;
      // The last lookup; reaching its check means the other twenty-seven views were all found.
      // Like the two separator lookups before it, it accepts any View type.
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout. This check comes
      // only after all child lookups, so a missing child is reported first.
      return new SideNavigationBinding((ConstraintLayout) rootView, ivBackNavigation,
          tvAIS140Reminder, tvAddOn, tvAlerts, tvAppVersion, tvBill, tvChangeLanguage,
          tvChangeLanguages, tvCustId, tvCustomerCare, tvDashboard, tvFMS, tvGeofencing,
          tvLiveStatus, tvLocateMyVehicle, tvLogout, tvMarketPlace, tvRateUs, tvReports,
          tvRoutePlayBack, tvSettings, tvUsername, tvVehicleOnMap, tvWelcome, user, vSeperateOne,
          vSeperateTwo, view);
    }
    // Converts the int id of the failed lookup into its resource name for the message. For
    // example, if tvLogout were missing, the name for R.id.tvLogout would be reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
