package com.fensalio.blackbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensalio.blackbox.R;

/**
 * View binding for the temperature sensor report: range tabs, custom range, search, rows and
 * Load more.
 */
public final class ActivityTemperatureSensorReportBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText etSearchBar;

  @NonNull
  public final CustomDateLayoutBinding llCustomDateRange;

  @NonNull
  public final ProgressBarBinding llCustomProgress;

  @NonNull
  public final TextView loadMore;

  @NonNull
  public final RecyclerView rvTemperature;

  @NonNull
  public final ToolbarLayoutBinding toolbar;

  @NonNull
  public final TextView tvCustom;

  @NonNull
  public final TextView tvToday;

  @NonNull
  public final TextView tvWeek;

  @NonNull
  public final TextView tvYesterday;

  private ActivityTemperatureSensorReportBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText etSearchBar, @NonNull CustomDateLayoutBinding llCustomDateRange,
      @NonNull ProgressBarBinding llCustomProgress, @NonNull TextView loadMore,
      @NonNull RecyclerView rvTemperature, @NonNull ToolbarLayoutBinding toolbar,
      @NonNull TextView tvCustom, @NonNull TextView tvToday, @NonNull TextView tvWeek,
      @NonNull TextView tvYesterday) {
    this.rootView = rootView;
    this.etSearchBar = etSearchBar;
    this.llCustomDateRange = llCustomDateRange;
    this.llCustomProgress = llCustomProgress;
    this.loadMore = loadMore;
    this.rvTemperature = rvTemperature;
    this.toolbar = toolbar;
    this.tvCustom = tvCustom;
    this.tvToday = tvToday;
    this.tvWeek = tvWeek;
    this.tvYesterday = tvYesterday;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTemperatureSensorReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTemperatureSensorReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view the layout root for bind. Passing parent still
    // gives it layout params from that parent.
    View root = inflater.inflate(R.layout.activity_temperature_sensor_report, parent, false);
    // attachToParent true requires a non-null parent; with null, addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTemperatureSensorReportBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.etSearchBar;
      EditText etSearchBar = ViewBindings.findChildViewById(rootView, id);
      if (etSearchBar == null) {
        break missingId;
      }

      id = R.id.llCustomDateRange;
      // llCustomDateRange is an include. CustomDateLayoutBinding.bind checks its own inner views
      // and throws by itself if one is absent, so the later ids here are not reached.
      View llCustomDateRange = ViewBindings.findChildViewById(rootView, id);
      if (llCustomDateRange == null) {
        break missingId;
      }
      CustomDateLayoutBinding binding_llCustomDateRange = CustomDateLayoutBinding.bind(llCustomDateRange);

      id = R.id.llCustomProgress;
      // llCustomProgress is also an include, wrapped by ProgressBarBinding. The field keeps the
      // layout id's name, not the name progress used on other screens.
      View llCustomProgress = ViewBindings.findChildViewById(rootView, id);
      if (llCustomProgress == null) {
        break missingId;
      }
      ProgressBarBinding binding_llCustomProgress = ProgressBarBinding.bind(llCustomProgress);

      id = R.id.loadMore;
      TextView loadMore = ViewBindings.findChildViewById(rootView, id);
      if (loadMore == null) {
        break missingId;
      }

      id = R.id.rvTemperature;
      RecyclerView rvTemperature = ViewBindings.findChildViewById(rootView, id);
      if (rvTemperature == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarLayoutBinding binding_toolbar = ToolbarLayoutBinding.bind(toolbar);

      id = R.id.tvCustom;
      TextView tvCustom = ViewBindings.findChildViewById(rootView, id);
      if (tvCustom == null) {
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

      // Reached only after all ten lookups succeed. The root must be a RelativeLayout, or the cast
      // throws ClassCastException.
      return new ActivityTemperatureSensorReportBinding((RelativeLayout) rootView, etSearchBar,
          binding_llCustomDateRange, binding_llCustomProgress, loadMore, rvTemperature,
          binding_toolbar, tvCustom, tvToday, tvWeek, tvYesterday);
    }
    // The resource name form is package:id/name, e.g. com.fensalio.blackbox:id/rvTemperature when
    // the list is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
