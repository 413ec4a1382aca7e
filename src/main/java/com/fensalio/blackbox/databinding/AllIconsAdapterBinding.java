/*
 * Wraps the all_icons_adapter layout, a LinearLayout root with an ImageView, a nested LinearLayout
 * and a TextView, in an object holding final references to them. inflate produces the root view
 * and passes it to bind, which resolves the three ids in turn and calls the private constructor
 * only when none is missing. A missing child ends bind with a NullPointerException that names that
 * child's id.
 */
package com.fensalio.blackbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensalio.blackbox.R;

public final class AllIconsAdapterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivVehicleIcon;

  @NonNull
  public final LinearLayout llCarIcon;

  @NonNull
  public final TextView tvIconName;

  private AllIconsAdapterBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivVehicleIcon,
      @NonNull LinearLayout llCarIcon, @NonNull TextView tvIconName) {
    this.rootView = rootView;
    this.ivVehicleIcon = ivVehicleIcon;
    this.llCarIcon = llCarIcon;
    this.tvIconName = tvIconName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AllIconsAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AllIconsAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives the root parent-matched LayoutParams;
    // addView then attaches it only when asked, and needs a non-null parent.
    View root = inflater.inflate(R.layout.all_icons_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AllIconsAdapterBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its resource name can be reported.
    int id;
    missingId: {
      // The three lookups run in this order and the first null decides the report: a missing
      // llCarIcon is named even if tvIconName is missing too.
      id = R.id.ivVehicleIcon;
      ImageView ivVehicleIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivVehicleIcon == null) {
        break missingId;
      }

      id = R.id.llCarIcon;
      LinearLayout llCarIcon = ViewBindings.findChildViewById(rootView, id);
      if (llCarIcon == null) {
        break missingId;
      }

      id = R.id.tvIconName;
      TextView tvIconName = ViewBindings.findChildViewById(rootView, id);
      if (tvIconName == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, which throws ClassCastException for a root of any other
      // type, including one passed straight to bind.
      return new AllIconsAdapterBinding((LinearLayout) rootView, ivVehicleIcon, llCarIcon,
          tvIconName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
