package com.fensalio.blackbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensalio.blackbox.R;

/**
 * Holds the views of R.layout.activity_settings, the vehicle list of the settings screen.
 */
public final class ActivitySettingsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final EditText etSearchBar;

  @NonNull
  public final TextView loadMore;

  @NonNull
  public final ProgressBarBinding progress;

  @NonNull
  public final ToolbarLayoutBinding toolbar;

  @NonNull
  public final RecyclerView vehicleList;

  private ActivitySettingsBinding(@NonNull FrameLayout rootView, @NonNull EditText etSearchBar,
      @NonNull TextView loadMore, @NonNull ProgressBarBinding progress,
      @NonNull ToolbarLayoutBinding toolbar, @NonNull RecyclerView vehicleList) {
    this.rootView = rootView;
    this.etSearchBar = etSearchBar;
    this.loadMore = loadMore;
    this.progress = progress;
    this.toolbar = toolbar;
    this.vehicleList = vehicleList;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With parent given and attachToRoot false, the root gets parent-derived layout params and
    // inflate still returns the layout root, which is what bind expects.
    View root = inflater.inflate(R.layout.activity_settings, parent, false);
    // A true flag with a null parent throws NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingsBinding bind(@NonNull View rootView) {
    // On a break, id holds the first view that was not found.
    int id;
    missingId: {
      id = R.id.etSearchBar;
      EditText etSearchBar = ViewBindings.findChildViewById(rootView, id);
      if (etSearchBar == null) {
        break missingId;
      }

      id = R.id.loadMore;
      TextView loadMore = ViewBindings.findChildViewById(rootView, id);
      if (loadMore == null) {
        break missingId;
      }

      id = R.id.progress;
      // progress and toolbar are includes. Their own bind checks their inner views, so a missing
      // inner view throws from there rather than naming an id of this layout.
      View progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }
      ProgressBarBinding binding_progress = ProgressBarBinding.bind(progress);

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarLayoutBinding binding_toolbar = ToolbarLayoutBinding.bind(toolbar);

      id = R.id.vehicleList;
      RecyclerView vehicleList = ViewBindings.findChildViewById(rootView, id);
      if (vehicleList == null) {
        break missingId;
      }

      // The layout root must be a FrameLayout, or this cast throws ClassCastException.
      return new ActivitySettingsBinding((FrameLayout) rootView, etSearchBar, loadMore,
          binding_progress, binding_toolbar, vehicleList);
    }
    // getResourceName gives the package:id/name form, so the message names the layout id, not its
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
