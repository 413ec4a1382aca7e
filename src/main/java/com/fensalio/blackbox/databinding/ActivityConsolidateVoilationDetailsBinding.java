package com.fensalio.blackbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensalio.blackbox.R;

/**
 * Binds R.layout.activity_consolidate_voilation_details: the bar and the list of one vehicle's
 * violations.
 */
public final class ActivityConsolidateVoilationDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvRecycler;

  @NonNull
  public final ToolbarLayoutBinding toolbar;

  private ActivityConsolidateVoilationDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvRecycler, @NonNull ToolbarLayoutBinding toolbar) {
    this.rootView = rootView;
    this.rvRecycler = rvRecycler;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityConsolidateVoilationDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityConsolidateVoilationDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching. The attach comes next when asked.
    View root = inflater.inflate(R.layout.activity_consolidate_voilation_details, parent, false);
    // attachToParent needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the LinearLayout root. Its own views are searched below it.
   */
  @NonNull
  public static ActivityConsolidateVoilationDetailsBinding bind(@NonNull View rootView) {
    // On a break, id names the first view not found.
    int id;
    missingId: {
      id = R.id.rvRecycler;
      RecyclerView rvRecycler = ViewBindings.findChildViewById(rootView, id);
      if (rvRecycler == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar include is bound by its own binding, which checks its own children.
      ToolbarLayoutBinding binding_toolbar = ToolbarLayoutBinding.bind(toolbar);

      // The cast throws if the root is not a LinearLayout.
      return new ActivityConsolidateVoilationDetailsBinding((LinearLayout) rootView, rvRecycler,
          binding_toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
