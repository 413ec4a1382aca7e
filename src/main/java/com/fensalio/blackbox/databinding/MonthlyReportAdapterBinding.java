/*
 * Binds one row of the monthly_report_adapter layout: a LinearLayout root holding a
 * RelativeLayout, a TubeSpeedometer gauge from the speedviewlib library and six TextViews. Both
 * inflate overloads end in bind. bind finds the eight children by id in a fixed order and either
 * returns a binding in which each field is non-null or throws NullPointerException naming the
 * first id it could not find.
 */
package com.fensalio.blackbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.anastr.speedviewlib.TubeSpeedometer;
import com.fensalio.blackbox.R;

@SuppressWarnings("unused")
public final class MonthlyReportAdapterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout rlGraph2;

  /**
   * Typed as the library's TubeSpeedometer, so the view under this id must be that class or a
   * subclass; findChildViewById returns a generic type, so a different view type fails with
   * ClassCastException at the assignment in bind rather than as a missing view.
   */
  @NonNull
  public final TubeSpeedometer tubeSpeedometer;

  @NonNull
  public final TextView tvDistanceText;

  @NonNull
  public final TextView tvDriving;

  @NonNull
  public final TextView tvIgnition;

  @NonNull
  public final TextView tvStoppage;

  @NonNull
  public final TextView tvStoppagesCount;

  @NonNull
  public final TextView tvVehName;

  private MonthlyReportAdapterBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout rlGraph2, @NonNull TubeSpeedometer tubeSpeedometer,
      @NonNull TextView tvDistanceText, @NonNull TextView tvDriving, @NonNull TextView tvIgnition,
      @NonNull TextView tvStoppage, @NonNull TextView tvStoppagesCount,
      @NonNull TextView tvVehName) {
    this.rootView = rootView;
    this.rlGraph2 = rlGraph2;
    this.tubeSpeedometer = tubeSpeedometer;
    this.tvDistanceText = tvDistanceText;
    this.tvDriving = tvDriving;
    this.tvIgnition = tvIgnition;
    this.tvStoppage = tvStoppage;
    this.tvStoppagesCount = tvStoppagesCount;
    this.tvVehName = tvVehName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MonthlyReportAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MonthlyReportAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps the returned view as the row root instead of the
    // parent, which matters because bind casts it to LinearLayout; a parent is required only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.monthly_report_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MonthlyReportAdapterBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child that is missing.
    int id;
    missingId: {
      // rlGraph2 is looked up first; if it is missing, id still holds its id, the block exits at
      // once and none of the other seven children are searched, so a layout lacking several views
      // reports only the earliest in this order.
      id = R.id.rlGraph2;
      RelativeLayout rlGraph2 = ViewBindings.findChildViewById(rootView, id);
      if (rlGraph2 == null) {
        break missingId;
      }

      id = R.id.tubeSpeedometer;
      TubeSpeedometer tubeSpeedometer = ViewBindings.findChildViewById(rootView, id);
      if (tubeSpeedometer == null) {
        break missingId;
      }

      id = R.id.tvDistanceText;
      TextView tvDistanceText = ViewBindings.findChildViewById(rootView, id);
      if (tvDistanceText == null) {
        break missingId;
      }

      id = R.id.tvDriving;
      TextView tvDriving = ViewBindings.findChildViewById(rootView, id);
      if (tvDriving == null) {
        break missingId;
      }

      id = R.id.tvIgnition;
      TextView tvIgnition = ViewBindings.findChildViewById(rootView, id);
      if (tvIgnition == null) {
        break missingId;
      }

      id = R.id.tvStoppage;
      TextView tvStoppage = ViewBindings.findChildViewById(rootView, id);
      if (tvStoppage == null) {
        break missingId;
      }

      id = R.id.tvStoppagesCount;
      TextView tvStoppagesCount = ViewBindings.findChildViewById(rootView, id);
      if (tvStoppagesCount == null) {
        break missingId;
      }

      id = R.id.tvVehName;
      TextView tvVehName = ViewBindings.findChildViewById(rootView, id);
      if (tvVehName == null) {
        break missingId;
      }

      // The eight children and the root go to the constructor by position; six TextView parameters
      // sit side by side, so swapping two still compiles and would point fields at the wrong
      // views.
      return new MonthlyReportAdapterBinding((LinearLayout) rootView, rlGraph2, tubeSpeedometer,
          tvDistanceText, tvDriving, tvIgnition, tvStoppage, tvStoppagesCount, tvVehName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
