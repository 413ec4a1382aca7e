/*
 * Wraps the inflated live car activity layout in one object that holds a typed reference to each
 * required view. The inflate methods build the view tree from R.layout.activity_live_car and pass
 * its root to bind. bind looks up every required id under that root, in a fixed order, and stops
 * at the first one it cannot find. A binding therefore exists only when all lookups succeed. After
 * that, callers reach the views through its public final fields and reach the root through
 * getRoot.
 */
package com.fensalio.blackbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensalio.blackbox.R;

/**
 * Instances come only from bind, through the private constructor, so a caller never holds a
 * half-filled binding. The fields are final and set once, and they keep pointing at the same views
 * for as long as the binding is kept.
 */
public final class ActivityLiveCarBinding implements ViewBinding {
  /**
   * Private, and typed as ConstraintLayout because bind casts the root it receives to that class.
   * Outside code reaches it only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CoordinatorLayout cordinatorLayout;

  @NonNull
  public final FrameLayout fBottomSheet;

  @NonNull
  public final FrameLayout fLayout;

  @NonNull
  public final LinearLayoutCompat fuelConsumptionLayout;

  @NonNull
  public final LinearLayoutCompat fuelStatusLayout;

  @NonNull
  public final LinearLayoutCompat ignitionLayout;

  @NonNull
  public final ImageView l1;

  @NonNull
  public final ImageView l2;

  @NonNull
  public final ImageView l3;

  @NonNull
  public final ImageView l4;

  @NonNull
  public final ImageView l5;

  @NonNull
  public final ImageView l6;

  @NonNull
  public final LinearLayout lowerLayout;

  @NonNull
  public final FragmentContainerView map;

  /**
   * Despite its name this is an ImageView. The FragmentContainerView is the separate field map.
   */
  @NonNull
  public final ImageView mapView;

  @NonNull
  public final LinearLayoutCompat mileageLayout;

  @NonNull
  public final NestedScrollView nsScroll;

  @NonNull
  public final ImageView pip;

  @NonNull
  public final LinearLayout progress;

  @NonNull
  public final RecyclerView rvAlerts;

  /**
   * Holds a nested binding for the toolbar, not the toolbar view itself. bind builds it by passing
   * the found view to ToolbarLayoutBinding.bind, so the toolbar's own views are reached through
   * this object.
   */
  @NonNull
  public final ToolbarLayoutBinding toolbar;

  /**
   * Typed as ImageView even though the name starts with tv. Code that treats it as a TextView
   * would fail its cast or its compile, and the same holds for tvBatteryStatus.
   */
  @NonNull
  public final ImageView tvAcStatus;

  @NonNull
  public final TextView tvAlerts;

  @NonNull
  public final ImageView tvBatteryStatus;

  /**
   * Some text fields are AppCompatTextView and others are plain TextView, matching the class each
   * lookup was assigned to. AppCompatTextView extends TextView, so TextView methods such as
   * setText work on every one of them.
   */
  @NonNull
  public final AppCompatTextView tvDataDate;

  @NonNull
  public final AppCompatTextView tvDistance;

  @NonNull
  public final AppCompatTextView tvFuelStatus;

  @NonNull
  public final TextView tvHighspeed;

  @NonNull
  public final TextView tvIgnition;

  @NonNull
  public final AppCompatTextView tvIgnitionStatus;

  @NonNull
  public final AppCompatTextView tvLocation;

  @NonNull
  public final TextView tvMoving;

  @NonNull
  public final AppCompatTextView tvMovingFromLastStop;

  @NonNull
  public final AppCompatTextView tvParkAtLastStop;

  @NonNull
  public final TextView tvParked;

  @NonNull
  public final AppCompatTextView tvParkingTimeTotal;

  @NonNull
  public final TextView tvPlayback;

  @NonNull
  public final AppCompatTextView tvProgressStatus;

  @NonNull
  public final AppCompatTextView tvSpeed;

  @NonNull
  public final AppCompatTextView tvStoppageTime;

  @NonNull
  public final TextView tvToed;

  @NonNull
  public final AppCompatTextView tvTotalMovingTime;

  @NonNull
  public final TextView tvUnreach;

  @NonNull
  public final AppCompatTextView tvfuelConsumption;

  @NonNull
  public final AppCompatTextView tvmileage;

  /**
   * Receives every view already found and checked for null by bind, so the constructor itself does
   * no checks. The parameter order must match the argument order of the single call in bind.
   * Several parameters share a type, so a swap would still compile but would store the wrong
   * views.
   */
  private ActivityLiveCarBinding(@NonNull ConstraintLayout rootView,
      @NonNull CoordinatorLayout cordinatorLayout, @NonNull FrameLayout fBottomSheet,
      @NonNull FrameLayout fLayout, @NonNull LinearLayoutCompat fuelConsumptionLayout,
      @NonNull LinearLayoutCompat fuelStatusLayout, @NonNull LinearLayoutCompat ignitionLayout,
      @NonNull ImageView l1, @NonNull ImageView l2, @NonNull ImageView l3, @NonNull ImageView l4,
      @NonNull ImageView l5, @NonNull ImageView l6, @NonNull LinearLayout lowerLayout,
      @NonNull FragmentContainerView map, @NonNull ImageView mapView,
      @NonNull LinearLayoutCompat mileageLayout, @NonNull NestedScrollView nsScroll,
      @NonNull ImageView pip, @NonNull LinearLayout progress, @NonNull RecyclerView rvAlerts,
      @NonNull ToolbarLayoutBinding toolbar, @NonNull ImageView tvAcStatus,
      @NonNull TextView tvAlerts, @NonNull ImageView tvBatteryStatus,
      @NonNull AppCompatTextView tvDataDate, @NonNull AppCompatTextView tvDistance,
      @NonNull AppCompatTextView tvFuelStatus, @NonNull TextView tvHighspeed,
      @NonNull TextView tvIgnition, @NonNull AppCompatTextView tvIgnitionStatus,
      @NonNull AppCompatTextView tvLocation, @NonNull TextView tvMoving,
      @NonNull AppCompatTextView tvMovingFromLastStop, @NonNull AppCompatTextView tvParkAtLastStop,
      @NonNull TextView tvParked, @NonNull AppCompatTextView tvParkingTimeTotal,
      @NonNull TextView tvPlayback, @NonNull AppCompatTextView tvProgressStatus,
      @NonNull AppCompatTextView tvSpeed, @NonNull AppCompatTextView tvStoppageTime,
      @NonNull TextView tvToed, @NonNull AppCompatTextView tvTotalMovingTime,
      @NonNull TextView tvUnreach, @NonNull AppCompatTextView tvfuelConsumption,
      @NonNull AppCompatTextView tvmileage) {
    // Plain field assignments with no dependencies between them. Their order has no effect.
    this.rootView = rootView;
    this.cordinatorLayout = cordinatorLayout;
    this.fBottomSheet = fBottomSheet;
    this.fLayout = fLayout;
    this.fuelConsumptionLayout = fuelConsumptionLayout;
    this.fuelStatusLayout = fuelStatusLayout;
    this.ignitionLayout = ignitionLayout;
    this.l1 = l1;
    this.l2 = l2;
    this.l3 = l3;
    this.l4 = l4;
    this.l5 = l5;
    this.l6 = l6;
    this.lowerLayout = lowerLayout;
    this.map = map;
    this.mapView = mapView;
    this.mileageLayout = mileageLayout;
    this.nsScroll = nsScroll;
    this.pip = pip;
    this.progress = progress;
    this.rvAlerts = rvAlerts;
    this.toolbar = toolbar;
    this.tvAcStatus = tvAcStatus;
    this.tvAlerts = tvAlerts;
    this.tvBatteryStatus = tvBatteryStatus;
    this.tvDataDate = tvDataDate;
    this.tvDistance = tvDistance;
    this.tvFuelStatus = tvFuelStatus;
    this.tvHighspeed = tvHighspeed;
    this.tvIgnition = tvIgnition;
    this.tvIgnitionStatus = tvIgnitionStatus;
    this.tvLocation = tvLocation;
    this.tvMoving = tvMoving;
    this.tvMovingFromLastStop = tvMovingFromLastStop;
    this.tvParkAtLastStop = tvParkAtLastStop;
    this.tvParked = tvParked;
    this.tvParkingTimeTotal = tvParkingTimeTotal;
    this.tvPlayback = tvPlayback;
    this.tvProgressStatus = tvProgressStatus;
    this.tvSpeed = tvSpeed;
    this.tvStoppageTime = tvStoppageTime;
    this.tvToed = tvToed;
    this.tvTotalMovingTime = tvTotalMovingTime;
    this.tvUnreach = tvUnreach;
    this.tvfuelConsumption = tvfuelConsumption;
    this.tvmileage = tvmileage;
  }

  /**
   * Returns the same ConstraintLayout that bind received. Every other field was found beneath this
   * view, so the root is the object to display or attach when the whole layout is wanted.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and does not attach. Because LayoutInflater is given a null root, the
   * layout_* attributes on the layout's top element are not turned into layout params here.
   */
  @NonNull
  public static ActivityLiveCarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLiveCarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false as the attach flag, even when attachToParent is true. The parent is
    // still given so the inflater can create layout params that fit it, and attaching is left to
    // the explicit addView below.
    View root = inflater.inflate(R.layout.activity_live_car, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly. In that case the root is added as the last child of parent before any views are
    // looked up.
    if (attachToParent) {
      parent.addView(root);
    }
    // Lookups happen only after inflation, and after the optional attach. A missing id therefore
    // throws from bind after the view may already sit in parent.
    return bind(root);
  }

  /**
   * Works on any view whose subtree holds the required ids, not only on trees inflated by this
   * class. The lookup order is fixed, so when several ids are missing, only the first in that
   * order is reported.
   */
  @NonNull
  public static ActivityLiveCarBinding bind(@NonNull View rootView) {
    // Always holds the id of the lookup in progress. When a break leaves the block, id still names
    // the view that was not found, and the lines after the block read it to build the message.
    int id;
    // Labelled block. Each failed lookup breaks out past the return statement to the exception
    // code, and if every lookup passes, the return inside the block leaves the method first.
    missingId: {
      id = R.id.cordinatorLayout;
      // ViewBindings.findChildViewById searches beneath rootView for this id and gives null when
      // nothing matches. The result is assigned straight to the expected type, so a match of
      // another class throws ClassCastException at this point instead of taking the break.
      CoordinatorLayout cordinatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (cordinatorLayout == null) {
        break missingId;
      }

      id = R.id.fBottomSheet;
      FrameLayout fBottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (fBottomSheet == null) {
        break missingId;
      }

      id = R.id.fLayout;
      FrameLayout fLayout = ViewBindings.findChildViewById(rootView, id);
      if (fLayout == null) {
        break missingId;
      }

      id = R.id.fuelConsumptionLayout;
      LinearLayoutCompat fuelConsumptionLayout = ViewBindings.findChildViewById(rootView, id);
      if (fuelConsumptionLayout == null) {
        break missingId;
      }

      id = R.id.fuelStatusLayout;
      LinearLayoutCompat fuelStatusLayout = ViewBindings.findChildViewById(rootView, id);
      if (fuelStatusLayout == null) {
        break missingId;
      }

      id = R.id.ignitionLayout;
      LinearLayoutCompat ignitionLayout = ViewBindings.findChildViewById(rootView, id);
      if (ignitionLayout == null) {
        break missingId;
      }

      id = R.id.l1;
      ImageView l1 = ViewBindings.findChildViewById(rootView, id);
      if (l1 == null) {
        break missingId;
      }

      id = R.id.l2;
      ImageView l2 = ViewBindings.findChildViewById(rootView, id);
      if (l2 == null) {
        break missingId;
      }

      id = R.id.l3;
      ImageView l3 = ViewBindings.findChildViewById(rootView, id);
      if (l3 == null) {
        break missingId;
      }

      id = R.id.l4;
      ImageView l4 = ViewBindings.findChildViewById(rootView, id);
      if (l4 == null) {
        break missingId;
      }

      id = R.id.l5;
      ImageView l5 = ViewBindings.findChildViewById(rootView, id);
      if (l5 == null) {
        break missingId;
      }

      id = R.id.l6;
      ImageView l6 = ViewBindings.findChildViewById(rootView, id);
      if (l6 == null) {
        break missingId;
      }

      id = R.id.lowerLayout;
      LinearLayout lowerLayout = ViewBindings.findChildViewById(rootView, id);
      if (lowerLayout == null) {
        break missingId;
      }

      id = R.id.map;
      FragmentContainerView map = ViewBindings.findChildViewById(rootView, id);
      if (map == null) {
        break missingId;
      }

      id = R.id.mapView;
      ImageView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.mileageLayout;
      LinearLayoutCompat mileageLayout = ViewBindings.findChildViewById(rootView, id);
      if (mileageLayout == null) {
        break missingId;
      }

      id = R.id.nsScroll;
      NestedScrollView nsScroll = ViewBindings.findChildViewById(rootView, id);
      if (nsScroll == null) {
        break missingId;
      }

      id = R.id.pip;
      ImageView pip = ViewBindings.findChildViewById(rootView, id);
      if (pip == null) {
        break missingId;
      }

      id = R.id.progress;
      LinearLayout progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.rvAlerts;
      RecyclerView rvAlerts = ViewBindings.findChildViewById(rootView, id);
      if (rvAlerts == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Fetched as a plain View because the field stores a nested binding rather than the view.
      // The null check still runs through the missingId label.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Runs only after the toolbar view has been found. Anything that goes wrong inside
      // ToolbarLayoutBinding.bind surfaces from that call, not from this method's missingId path.
      ToolbarLayoutBinding binding_toolbar = ToolbarLayoutBinding.bind(toolbar);

      // The lookups after the toolbar continue in the same pattern. Each one must pass before the
      // next runs, so a missing tvmileage is reported only when every earlier id was found.
      id = R.id.tvAcStatus;
      ImageView tvAcStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvAcStatus == null) {
        break missingId;
      }

      id = R.id.tvAlerts;
      TextView tvAlerts = ViewBindings.findChildViewById(rootView, id);
      if (tvAlerts == null) {
        break missingId;
      }

      id = R.id.tvBatteryStatus;
      ImageView tvBatteryStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvBatteryStatus == null) {
        break missingId;
      }

      id = R.id.tvDataDate;
      AppCompatTextView tvDataDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDataDate == null) {
        break missingId;
      }

      id = R.id.tvDistance;
      AppCompatTextView tvDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvDistance == null) {
        break missingId;
      }

      id = R.id.tvFuelStatus;
      AppCompatTextView tvFuelStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvFuelStatus == null) {
        break missingId;
      }

      id = R.id.tvHighspeed;
      TextView tvHighspeed = ViewBindings.findChildViewById(rootView, id);
      if (tvHighspeed == null) {
        break missingId;
      }

      id = R.id.tvIgnition;
      TextView tvIgnition = ViewBindings.findChildViewById(rootView, id);
      if (tvIgnition == null) {
        break missingId;
      }

      id = R.id.tvIgnitionStatus;
      AppCompatTextView tvIgnitionStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvIgnitionStatus == null) {
        break missingId;
      }

      id = R.id.tvLocation;
      AppCompatTextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tvMoving;
      TextView tvMoving = ViewBindings.findChildViewById(rootView, id);
      if (tvMoving == null) {
        break missingId;
      }

      id = R.id.tvMovingFromLastStop;
      AppCompatTextView tvMovingFromLastStop = ViewBindings.findChildViewById(rootView, id);
      if (tvMovingFromLastStop == null) {
        break missingId;
      }

      id = R.id.tvParkAtLastStop;
      AppCompatTextView tvParkAtLastStop = ViewBindings.findChildViewById(rootView, id);
      if (tvParkAtLastStop == null) {
        break missingId;
      }

      id = R.id.tvParked;
      TextView tvParked = ViewBindings.findChildViewById(rootView, id);
      if (tvParked == null) {
        break missingId;
      }

      id = R.id.tvParkingTimeTotal;
      AppCompatTextView tvParkingTimeTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvParkingTimeTotal == null) {
        break missingId;
      }

      id = R.id.tvPlayback;
      TextView tvPlayback = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayback == null) {
        break missingId;
      }

      id = R.id.tvProgressStatus;
      AppCompatTextView tvProgressStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvProgressStatus == null) {
        break missingId;
      }

      id = R.id.tvSpeed;
      AppCompatTextView tvSpeed = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeed == null) {
        break missingId;
      }

      id = R.id.tvStoppageTime;
      AppCompatTextView tvStoppageTime = ViewBindings.findChildViewById(rootView, id);
      if (tvStoppageTime == null) {
        break missingId;
      }

      id = R.id.tvToed;
      TextView tvToed = ViewBindings.findChildViewById(rootView, id);
      if (tvToed == null) {
        break missingId;
      }

      id = R.id.tvTotalMovingTime;
      AppCompatTextView tvTotalMovingTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalMovingTime == null) {
        break missingId;
      }

      id = R.id.tvUnreach;
      TextView tvUnreach = ViewBindings.findChildViewById(rootView, id);
      if (tvUnreach == null) {
        break missingId;
      }

      id = R.id.tvfuelConsumption;
      AppCompatTextView tvfuelConsumption = ViewBindings.findChildViewById(rootView, id);
      if (tvfuelConsumption == null) {
        break missingId;
      }

      id = R.id.tvmileage;
      AppCompatTextView tvmileage = ViewBindings.findChildViewById(rootView, id);
      if (tvmileage == null) {
        break missingId;
      }

      // Reached only when every lookup returned a view. The cast requires rootView to be a
      // ConstraintLayout; any other root class throws ClassCastException here, after all the
      // lookups have already succeeded.
      return new ActivityLiveCarBinding((ConstraintLayout) rootView, cordinatorLayout,
          fBottomSheet, fLayout, fuelConsumptionLayout, fuelStatusLayout, ignitionLayout, l1, l2,
          l3, l4, l5, l6, lowerLayout, map, mapView, mileageLayout, nsScroll, pip, progress,
          rvAlerts, binding_toolbar, tvAcStatus, tvAlerts, tvBatteryStatus, tvDataDate, tvDistance,
          tvFuelStatus, tvHighspeed, tvIgnition, tvIgnitionStatus, tvLocation, tvMoving,
          tvMovingFromLastStop, tvParkAtLastStop, tvParked, tvParkingTimeTotal, tvPlayback,
          tvProgressStatus, tvSpeed, tvStoppageTime, tvToed, tvTotalMovingTime, tvUnreach,
          tvfuelConsumption, tvmileage);
    }
    // Reached only through a break, so id names the first missing view. getResourceName returns
    // the package:type/entry form. If tvSpeed were missing, for example, id would equal
    // R.id.tvSpeed and missingId would end in ":id/tvSpeed".
    String missingId = rootView.getResources().getResourceName(id);
    // Reports the failure as a NullPointerException that carries the resource name. With the
    // tvSpeed example the message reads "Missing required view with ID: " followed by that
    // package-qualified name, which tells a maintainer which id the layout lacks.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
