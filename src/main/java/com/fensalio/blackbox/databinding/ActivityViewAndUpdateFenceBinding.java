package com.fensalio.blackbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensalio.blackbox.R;

/**
 * Binds the view and update fence screen: the map fragment holder and the save button.
 */
public final class ActivityViewAndUpdateFenceBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FragmentContainerView map;

  @NonNull
  public final ProgressBarBinding progress;

  @NonNull
  public final ToolbarLayoutBinding toolbar;

  @NonNull
  public final TextView tvSaveFence;

  private ActivityViewAndUpdateFenceBinding(@NonNull RelativeLayout rootView,
      @NonNull FragmentContainerView map, @NonNull ProgressBarBinding progress,
      @NonNull ToolbarLayoutBinding toolbar, @NonNull TextView tvSaveFence) {
    this.rootView = rootView;
    this.map = map;
    this.progress = progress;
    this.toolbar = toolbar;
    this.tvSaveFence = tvSaveFence;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityViewAndUpdateFenceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityViewAndUpdateFenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root that bind expects, while parent
    // still supplies layout params.
    View root = inflater.inflate(R.layout.activity_view_and_update_fence, parent, false);
    // A true flag with a null parent throws NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityViewAndUpdateFenceBinding bind(@NonNull View rootView) {
    // id is updated before each lookup, so a break leaves it naming the absent view.
    int id;
    missingId: {
      id = R.id.map;
      // The map holder is looked up like any other child view; nothing here checks or adds the
      // fragment it holds.
      FragmentContainerView map = ViewBindings.findChildViewById(rootView, id);
      if (map == null) {
        break missingId;
      }

      id = R.id.progress;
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

      id = R.id.tvSaveFence;
      TextView tvSaveFence = ViewBindings.findChildViewById(rootView, id);
      if (tvSaveFence == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root; another root type throws ClassCastException.
      return new ActivityViewAndUpdateFenceBinding((RelativeLayout) rootView, map, binding_progress,
          binding_toolbar, tvSaveFence);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
