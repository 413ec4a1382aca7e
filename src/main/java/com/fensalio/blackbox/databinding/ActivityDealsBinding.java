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
 * View binding for the market place screen: the list of deal cards under the included toolbar.
 */
public final class ActivityDealsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView dealsRecyclerView;

  @NonNull
  public final ToolbarLayoutBinding toolbar;

  /**
   * Only bind calls this, after every required view has been found, so none of these fields is
   * ever null.
   */
  private ActivityDealsBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView dealsRecyclerView, @NonNull ToolbarLayoutBinding toolbar) {
    this.rootView = rootView;
    this.dealsRecyclerView = dealsRecyclerView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDealsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDealsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here so the result is the layout root; the parent only supplies layout
    // params.
    View root = inflater.inflate(R.layout.activity_deals, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDealsBinding bind(@NonNull View rootView) {
    int id;
    // The recycler view is checked before the toolbar, so if both are missing, the recycler view's
    // id is reported.
    missingId: {
      id = R.id.dealsRecyclerView;
      RecyclerView dealsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (dealsRecyclerView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // A child missing inside the toolbar layout throws from that binding, not from this one.
      ToolbarLayoutBinding binding_toolbar = ToolbarLayoutBinding.bind(toolbar);

      // The cast requires the layout root to stay a LinearLayout.
      return new ActivityDealsBinding((LinearLayout) rootView, dealsRecyclerView, binding_toolbar);
    }
    // The message names the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
