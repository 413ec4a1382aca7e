package com.fensalio.blackbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensalio.blackbox.R;

/**
 * Binds the copy fence screen: the vehicle list to tick and the submit button.
 */
public final class ActivityCopyFenceBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ProgressBarBinding progress;

  @NonNull
  public final ToolbarLayoutBinding toolbar;

  @NonNull
  public final TextView tvSubmit;

  @NonNull
  public final RecyclerView vehicleList;

  private ActivityCopyFenceBinding(@NonNull RelativeLayout rootView,
      @NonNull ProgressBarBinding progress, @NonNull ToolbarLayoutBinding toolbar,
      @NonNull TextView tvSubmit, @NonNull RecyclerView vehicleList) {
    this.rootView = rootView;
    this.progress = progress;
    this.toolbar = toolbar;
    this.tvSubmit = tvSubmit;
    this.vehicleList = vehicleList;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCopyFenceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCopyFenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the parent gives only LayoutParams.
    View root = inflater.inflate(R.layout.activity_copy_fence, parent, false);
    // A null parent with attachToParent true throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the RelativeLayout root, or the final cast throws ClassCastException.
   */
  @NonNull
  public static ActivityCopyFenceBinding bind(@NonNull View rootView) {
    // On a break, id still holds the first view that was not found.
    int id;
    missingId: {
      id = R.id.progress;
      View progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }
      // The progress include is bound first. A gap inside it throws before the toolbar is checked.
      ProgressBarBinding binding_progress = ProgressBarBinding.bind(progress);

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar include is bound by its own binding.
      ToolbarLayoutBinding binding_toolbar = ToolbarLayoutBinding.bind(toolbar);

      id = R.id.tvSubmit;
      TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      id = R.id.vehicleList;
      RecyclerView vehicleList = ViewBindings.findChildViewById(rootView, id);
      if (vehicleList == null) {
        break missingId;
      }

      // Reached only once all four views are found.
      return new ActivityCopyFenceBinding((RelativeLayout) rootView, binding_progress,
          binding_toolbar, tvSubmit, vehicleList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
