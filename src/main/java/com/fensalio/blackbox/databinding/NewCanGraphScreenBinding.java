package com.fensalio.blackbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensalio.blackbox.R;
import com.github.mikephil.charting.charts.LineChart;

/**
 * Binds the CAN graph with playback: the map, the chart and seek bar, the playback readings and
 * the range panel.
 */
public final class NewCanGraphScreenBinding implements ViewBinding {
  /**
   * bind casts the layout root to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnAppy;

  /**
   * Typed as the chart library's LineChart; bind throws ClassCastException if the view under
   * chart1 is another class.
   */
  @NonNull
  public final LineChart chart1;

  @NonNull
  public final TextView currentDistance;

  @NonNull
  public final ImageView ivClose;

  /**
   * Bound as a plain LinearLayout, not through CustomDateLayoutBinding, so its children are
   * reached through the fields below.
   */
  @NonNull
  public final LinearLayout llCustomDateRange;

  @NonNull
  public final LinearLayout main;

  /**
   * Holds the container view only, not the fragment hosted in it.
   */
  @NonNull
  public final FragmentContainerView map;

  @NonNull
  public final FrameLayout mapViewContainer;

  @NonNull
  public final ImageView PlayAndPause;

  /**
   * Wraps an included layout; its own children are reached through this binding, not as fields of
   * this class.
   */
  @NonNull
  public final ProgressBarBinding progressLayout;

  @NonNull
  public final SeekBar seekBar1;

  @NonNull
  public final LinearLayout speedChangeLayout;

  @NonNull
  public final LinearLayout time;

  /**
   * Also an included layout held as its binding, so toolbar views are reached through it.
   */
  @NonNull
  public final ToolbarLayoutBinding toolbar;

  @NonNull
  public final TextView totalDistance;

  @NonNull
  public final TextView tvAverageSpeed;

  @NonNull
  public final TextView tvAvgmileage;

  @NonNull
  public final TextView tvCurrentmileage;

  @NonNull
  public final TextView tvCurrentSpeed;

  @NonNull
  public final TextView tvCustom;

  @NonNull
  public final TextView tvEndDate;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final TextView tvSelectedDateTime;

  @NonNull
  public final TextView tvSelectedFuel;

  @NonNull
  public final TextView tvSelectedLocation;

  @NonNull
  public final TextView tvSpeed;

  @NonNull
  public final TextView tvStartDate;

  @NonNull
  public final TextView tvStartTime;

  @NonNull
  public final TextView tvToday;

  @NonNull
  public final TextView tvVehName;

  @NonNull
  public final TextView tvWeek;

  @NonNull
  public final TextView tvYesterday;

  private NewCanGraphScreenBinding(@NonNull RelativeLayout rootView, @NonNull Button btnAppy,
      @NonNull LineChart chart1, @NonNull TextView currentDistance, @NonNull ImageView ivClose,
      @NonNull LinearLayout llCustomDateRange, @NonNull LinearLayout main,
      @NonNull FragmentContainerView map, @NonNull FrameLayout mapViewContainer,
      @NonNull ImageView PlayAndPause, @NonNull ProgressBarBinding progressLayout,
      @NonNull SeekBar seekBar1, @NonNull LinearLayout speedChangeLayout, @NonNull LinearLayout time,
      @NonNull ToolbarLayoutBinding toolbar, @NonNull TextView totalDistance,
      @NonNull TextView tvAverageSpeed, @NonNull TextView tvAvgmileage,
      @NonNull TextView tvCurrentmileage, @NonNull TextView tvCurrentSpeed,
      @NonNull TextView tvCustom, @NonNull TextView tvEndDate, @NonNull TextView tvEndTime,
      @NonNull TextView tvSelectedDateTime, @NonNull TextView tvSelectedFuel,
      @NonNull TextView tvSelectedLocation, @NonNull TextView tvSpeed, @NonNull TextView tvStartDate,
      @NonNull TextView tvStartTime, @NonNull TextView tvToday, @NonNull TextView tvVehName,
      @NonNull TextView tvWeek, @NonNull TextView tvYesterday) {
    this.rootView = rootView;
    this.btnAppy = btnAppy;
    this.chart1 = chart1;
    this.currentDistance = currentDistance;
    this.ivClose = ivClose;
    this.llCustomDateRange = llCustomDateRange;
    this.main = main;
    this.map = map;
    this.mapViewContainer = mapViewContainer;
    this.PlayAndPause = PlayAndPause;
    this.progressLayout = progressLayout;
    this.seekBar1 = seekBar1;
    this.speedChangeLayout = speedChangeLayout;
    this.time = time;
    this.toolbar = toolbar;
    this.totalDistance = totalDistance;
    this.tvAverageSpeed = tvAverageSpeed;
    this.tvAvgmileage = tvAvgmileage;
    this.tvCurrentmileage = tvCurrentmileage;
    this.tvCurrentSpeed = tvCurrentSpeed;
    this.tvCustom = tvCustom;
    this.tvEndDate = tvEndDate;
    this.tvEndTime = tvEndTime;
    this.tvSelectedDateTime = tvSelectedDateTime;
    this.tvSelectedFuel = tvSelectedFuel;
    this.tvSelectedLocation = tvSelectedLocation;
    this.tvSpeed = tvSpeed;
    this.tvStartDate = tvStartDate;
    this.tvStartTime = tvStartTime;
    this.tvToday = tvToday;
    this.tvVehName = tvVehName;
    this.tvWeek = tvWeek;
    this.tvYesterday = tvYesterday;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout_ attributes have nothing to resolve against.
   */
  @NonNull
  public static NewCanGraphScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewCanGraphScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the screen root rather than the parent, which is what bind casts.
    View root = inflater.inflate(R.layout.new_can_graph_screen, parent, false);
    // attachToParent true with a null parent throws NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewCanGraphScreenBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // btnAppy and the date and time views use the same R.id values as CustomDateLayoutBinding. A
      // lookup from this root takes the first match in child order.
      id = R.id.btnAppy;
      Button btnAppy = ViewBindings.findChildViewById(rootView, id);
      if (btnAppy == null) {
        break missingId;
      }

      id = R.id.chart1;
      // The assignment casts to LineChart; a different widget under chart1 throws
      // ClassCastException, not the missing-view error.
      LineChart chart1 = ViewBindings.findChildViewById(rootView, id);
      if (chart1 == null) {
        break missingId;
      }

      id = R.id.currentDistance;
      TextView currentDistance = ViewBindings.findChildViewById(rootView, id);
      if (currentDistance == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.llCustomDateRange;
      LinearLayout llCustomDateRange = ViewBindings.findChildViewById(rootView, id);
      if (llCustomDateRange == null) {
        break missingId;
      }

      id = R.id.main;
      LinearLayout main = ViewBindings.findChildViewById(rootView, id);
      if (main == null) {
        break missingId;
      }

      id = R.id.map;
      // Only presence is checked; nothing here waits for the hosted fragment to be attached.
      FragmentContainerView map = ViewBindings.findChildViewById(rootView, id);
      if (map == null) {
        break missingId;
      }

      id = R.id.mapViewContainer;
      FrameLayout mapViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (mapViewContainer == null) {
        break missingId;
      }

      id = R.id.PlayAndPause;
      ImageView PlayAndPause = ViewBindings.findChildViewById(rootView, id);
      if (PlayAndPause == null) {
        break missingId;
      }

      // An include is found first as a plain View, so a missing include is reported under
      // progressLayout before its own children are checked.
      id = R.id.progressLayout;
      View progressLayout = ViewBindings.findChildViewById(rootView, id);
      if (progressLayout == null) {
        break missingId;
      }
      // This runs before the remaining lookups, so a failure inside the included layout surfaces
      // before later ids are checked.
      ProgressBarBinding binding_progressLayout = ProgressBarBinding.bind(progressLayout);

      id = R.id.seekBar1;
      SeekBar seekBar1 = ViewBindings.findChildViewById(rootView, id);
      if (seekBar1 == null) {
        break missingId;
      }

      id = R.id.speedChangeLayout;
      LinearLayout speedChangeLayout = ViewBindings.findChildViewById(rootView, id);
      if (speedChangeLayout == null) {
        break missingId;
      }

      id = R.id.time;
      LinearLayout time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Like progressLayout, the include is null-checked here before its binding is built.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Any failure binding the toolbar's children stops the lookups that follow it.
      ToolbarLayoutBinding binding_toolbar = ToolbarLayoutBinding.bind(toolbar);

      id = R.id.totalDistance;
      TextView totalDistance = ViewBindings.findChildViewById(rootView, id);
      if (totalDistance == null) {
        break missingId;
      }

      id = R.id.tvAverageSpeed;
      TextView tvAverageSpeed = ViewBindings.findChildViewById(rootView, id);
      if (tvAverageSpeed == null) {
        break missingId;
      }

      id = R.id.tvAvgmileage;
      TextView tvAvgmileage = ViewBindings.findChildViewById(rootView, id);
      if (tvAvgmileage == null) {
        break missingId;
      }

      id = R.id.tvCurrentmileage;
      TextView tvCurrentmileage = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentmileage == null) {
        break missingId;
      }

      id = R.id.tvCurrentSpeed;
      TextView tvCurrentSpeed = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentSpeed == null) {
        break missingId;
      }

      id = R.id.tvCustom;
      TextView tvCustom = ViewBindings.findChildViewById(rootView, id);
      if (tvCustom == null) {
        break missingId;
      }

      id = R.id.tvEndDate;
      TextView tvEndDate = ViewBindings.findChildViewById(rootView, id);
      if (tvEndDate == null) {
        break missingId;
      }

      id = R.id.tvEndTime;
      TextView tvEndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvEndTime == null) {
        break missingId;
      }

      id = R.id.tvSelectedDateTime;
      TextView tvSelectedDateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectedDateTime == null) {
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

      id = R.id.tvSpeed;
      TextView tvSpeed = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeed == null) {
        break missingId;
      }

      id = R.id.tvStartDate;
      TextView tvStartDate = ViewBindings.findChildViewById(rootView, id);
      if (tvStartDate == null) {
        break missingId;
      }

      id = R.id.tvStartTime;
      TextView tvStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvStartTime == null) {
        break missingId;
      }

      id = R.id.tvToday;
      TextView tvToday = ViewBindings.findChildViewById(rootView, id);
      if (tvToday == null) {
        break missingId;
      }

      id = R.id.tvVehName;
      TextView tvVehName = ViewBindings.findChildViewById(rootView, id);
      if (tvVehName == null) {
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

      // The two includes go in as their bindings, not raw views; ClassCastException if the root is
      // not a RelativeLayout.
      return new NewCanGraphScreenBinding((RelativeLayout) rootView, btnAppy, chart1,
          currentDistance, ivClose, llCustomDateRange, main, map, mapViewContainer, PlayAndPause,
          binding_progressLayout, seekBar1, speedChangeLayout, time, binding_toolbar, totalDistance,
          tvAverageSpeed, tvAvgmileage, tvCurrentmileage, tvCurrentSpeed, tvCustom, tvEndDate,
          tvEndTime, tvSelectedDateTime, tvSelectedFuel, tvSelectedLocation, tvSpeed, tvStartDate,
          tvStartTime, tvToday, tvVehName, tvWeek, tvYesterday);
    }
    // Message example: com.fensalio.blackbox:id/tvWeek, for the first id in lookup order that was
    // not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
