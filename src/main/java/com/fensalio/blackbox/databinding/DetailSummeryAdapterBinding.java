package com.fensalio.blackbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fensalio.blackbox.R;

/**
 * Binds R.layout.detail_summery_adapter, a row with no views of its own.
 */
public final class DetailSummeryAdapterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds only the root; the layout exposes no child views.
   */
  private DetailSummeryAdapterBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DetailSummeryAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DetailSummeryAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false returns the row root, so bind gets the LinearLayout rather than the parent.
    View root = inflater.inflate(R.layout.detail_summery_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DetailSummeryAdapterBinding bind(@NonNull View rootView) {
    // Nothing is looked up, so this never reports a missing view; it fails only when the root is
    // not a LinearLayout.
    return new DetailSummeryAdapterBinding((LinearLayout) rootView);
  }
}
