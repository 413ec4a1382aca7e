package com.fensalio.blackbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensalio.blackbox.R;
import com.github.mikephil.charting.charts.LineChart;

/**
 * Binds the CAN graph screen: the vehicle picker, the range buttons, the chart and the selected
 * point's values.
 */
public final class ActivityCanGraphBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LineChart chart1;

  @NonNull
  public final CustomDateLayoutBinding llCustomDateRange;

  @NonNull
  public final ProgressBarBinding progressLayout;

  @NonNull
  public final AutoCompleteTextView spVehicles;

  @NonNull
  public final ToolbarLayoutBinding toolbar;

  @NonNull
  public final TextView tvCustom;

  @NonNull
  public final TextView tvSelectedDateTime;

  @NonNull
  public final TextView tvSelectedDistance;

  @NonNull
  public final TextView tvSelectedFuel;

  @NonNull
  public final TextView tvSelectedLocation;

  @NonNull
  public final TextView tvSelectedMilage;

  @NonNull
  public final TextView tvSelectedSpeed;

  @NonNull
  public final TextView tvToday;

  @NonNull
  public final TextView tvWeek;

  @NonNull
  public final TextView tvYesterday;

  private ActivityCanGraphBinding(@NonNull LinearLayout rootView, @NonNull LineChart chart1,
      @NonNull CustomDateLayoutBinding llCustomDateRange, @NonNull ProgressBarBinding progressLayout,
      @NonNull AutoCompleteTextView spVehicles, @NonNull ToolbarLayoutBinding toolbar,
      @NonNull TextView tvCustom, @NonNull TextView tvSelectedDateTime,
      @NonNull TextView tvSelectedDistance, @NonNull TextView tvSelectedFuel,
      @NonNull TextView tvSelectedLocation, @NonNull TextView tvSelectedMilage,
      @NonNull TextView tvSelectedSpeed, @NonNull TextView tvToday, @NonNull TextView tvWeek,
      @NonNull TextView tvYesterday) {
    this.rootView = rootView;
    this.chart1 = chart1;
    this.llCustomDateRange = llCustomDateRange;
    this.progressLayout = progressLayout;
    this.spVehicles = spVehicles;
    this.toolbar = toolbar;
    this.tvCustom = tvCustom;
    this.tvSelectedDateTime = tvSelectedDateTime;
    this.tvSelectedDistance = tvSelectedDistance;
    this.tvSelectedFuel = tvSelectedFuel;
    this.tvSelectedLocation = tvSelectedLocation;
    this.tvSelectedMilage = tvSelectedMilage;
    this.tvSelectedSpeed = tvSelectedSpeed;
    this.tvToday = tvToday;
    this.tvWeek = tvWeek;
    this.tvYesterday = tvYesterday;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCanGraphBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root has no LayoutParams until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCanGraphBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false here keeps the parent's LayoutParams for the root without attaching. The attach, if
    // asked for, follows.
    View root = inflater.inflate(R.layout.activity_can_graph, parent, false);
    // attachToParent with a null parent throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout for the final cast. Views are searched below it, not at it.
   */
  @NonNull
  public static ActivityCanGraphBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Ids are checked in this order, and the first missing one stops the search and is the one
      // reported.
      id = R.id.chart1;
      // chart1 is the MPAndroidChart LineChart declared in the layout. A different view type there
      // fails this assignment's cast.
      LineChart chart1 = ViewBindings.findChildViewById(rootView, id);
      if (chart1 == null) {
        break missingId;
      }

      id = R.id.llCustomDateRange;
      View llCustomDateRange = ViewBindings.findChildViewById(rootView, id);
      if (llCustomDateRange == null) {
        break missingId;
      }
      // The include binds at once, so a gap inside it surfaces before progressLayout is checked.
      CustomDateLayoutBinding binding_llCustomDateRange = CustomDateLayoutBinding.bind(llCustomDateRange);

      id = R.id.progressLayout;
      View progressLayout = ViewBindings.findChildViewById(rootView, id);
      if (progressLayout == null) {
        break missingId;
      }
      // Bound through ProgressBarBinding, which checks its own children.
      ProgressBarBinding binding_progressLayout = ProgressBarBinding.bind(progressLayout);

      id = R.id.spVehicles;
      AutoCompleteTextView spVehicles = ViewBindings.findChildViewById(rootView, id);
      if (spVehicles == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar include is bound before the text views that follow.
      ToolbarLayoutBinding binding_toolbar = ToolbarLayoutBinding.bind(toolbar);

      id = R.id.tvCustom;
      TextView tvCustom = ViewBindings.findChildViewById(rootView, id);
      if (tvCustom == null) {
        break missingId;
      }

      id = R.id.tvSelectedDateTime;
      TextView tvSelectedDateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectedDateTime == null) {
        break missingId;
      }

      id = R.id.tvSelectedDistance;
      TextView tvSelectedDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectedDistance == null) {
        break missingId;
      }

      id = R.id.tvSelectedFuel;
      TextView tvSelectedFuel = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectedFuel == null) {
        break missingId;
      }

      id = R.id.tvSelectedLocation;
      TextView tvSelectedLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectedLocation == null) {
        break missingId;
      }

      id = R.id.tvSelectedMilage;
      TextView tvSelectedMilage = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectedMilage == null) {
        break missingId;
      }

      id = R.id.tvSelectedSpeed;
      TextView tvSelectedSpeed = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectedSpeed == null) {
        break missingId;
      }

      id = R.id.tvToday;
      TextView tvToday = ViewBindings.findChildViewById(rootView, id);
      if (tvToday == null) {
        break missingId;
      }

      id = R.id.tvWeek;
      TextView tvWeek = ViewBindings.findChildViewById(rootView, id);
      if (tvWeek == null) {
        break missingId;
      }

      id = R.id.tvYesterday;
      TextView tvYesterday = ViewBindings.findChildViewById(rootView, id);
      if (tvYesterday == null) {
        break missingId;
      }

      // Every argument is non-null once this line is reached.
      return new ActivityCanGraphBinding((LinearLayout) rootView, chart1, binding_llCustomDateRange,
          binding_progressLayout, spVehicles, binding_toolbar, tvCustom, tvSelectedDateTime,
          tvSelectedDistance, tvSelectedFuel, tvSelectedLocation, tvSelectedMilage, tvSelectedSpeed,
          tvToday, tvWeek, tvYesterday);
    }
    // id is the last id tried, which is the one that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    // No partial binding is ever returned, and a missing view always throws.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
