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
 * Binds the engine temperature detail screen: the toolbar and the readings list.
 */
public final class ActivityEngineTempDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvTemp;

  @NonNull
  public final ToolbarLayoutBinding toolbar;

  /**
   * Only bind creates instances, and only after both views are found.
   */
  private ActivityEngineTempDetailBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvTemp, @NonNull ToolbarLayoutBinding toolbar) {
    this.rootView = rootView;
    this.rvTemp = rvTemp;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEngineTempDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEngineTempDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the layout root comes back; if attach is requested, it is done below.
    View root = inflater.inflate(R.layout.activity_engine_temp_detail, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEngineTempDetailBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id kept for the error message.
    int id;
    // rvTemp is looked up first, so if both views are missing, its id is the one reported.
    missingId: {
      id = R.id.rvTemp;
      RecyclerView rvTemp = ViewBindings.findChildViewById(rootView, id);
      if (rvTemp == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // A child missing inside the included toolbar throws from ToolbarLayoutBinding instead of
      // here.
      ToolbarLayoutBinding binding_toolbar = ToolbarLayoutBinding.bind(toolbar);

      // The layout root must be a LinearLayout for this cast.
      return new ActivityEngineTempDetailBinding((LinearLayout) rootView, rvTemp, binding_toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
