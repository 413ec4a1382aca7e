package com.fensalio.blackbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensalio.blackbox.R;

/**
 * Binds R.layout.harsh_break_adapter: one vehicle's harsh braking count and its map link.
 */
public final class HarshBreakAdapterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvVehicleName;

  @NonNull
  public final TextView tvViewOnMap;

  /**
   * Only bind calls this, after all three views are found.
   */
  private HarshBreakAdapterBinding(@NonNull LinearLayout rootView, @NonNull TextView tvCount,
      @NonNull TextView tvVehicleName, @NonNull TextView tvViewOnMap) {
    this.rootView = rootView;
    this.tvCount = tvCount;
    this.tvVehicleName = tvVehicleName;
    this.tvViewOnMap = tvViewOnMap;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HarshBreakAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HarshBreakAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the row root rather than the parent.
    View root = inflater.inflate(R.layout.harsh_break_adapter, parent, false);
    // attachToParent true with a null parent throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HarshBreakAdapterBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break reports the first missing view in this order.
    missingId: {
      id = R.id.tvCount;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tvVehicleName;
      TextView tvVehicleName = ViewBindings.findChildViewById(rootView, id);
      if (tvVehicleName == null) {
        break missingId;
      }

      id = R.id.tvViewOnMap;
      TextView tvViewOnMap = ViewBindings.findChildViewById(rootView, id);
      if (tvViewOnMap == null) {
        break missingId;
      }

      // ClassCastException if the root is not a LinearLayout.
      return new HarshBreakAdapterBinding((LinearLayout) rootView, tvCount, tvVehicleName,
          tvViewOnMap);
    }
    // Message example: com.fensalio.blackbox:id/tvViewOnMap.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
