/*
 * Wraps the odometer layout in an object with a typed field for its root RelativeLayout, three
 * digit text views and the LinearLayout that contains them. Inflating goes through bind, which
 * looks up the four children in a fixed order and builds the binding only if all of them exist.
 * Otherwise it throws with the resource name of the first one missing. Callers then set the digit
 * views' text through the fields and use getRoot to place the whole layout.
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

import com.fensalio.blackbox.R;

public final class OdoMeterDesignBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView digit1;

  @NonNull
  public final TextView digit2;

  @NonNull
  public final TextView digit3;

  @NonNull
  public final LinearLayout odometerContainer;

  /**
   * digit1, digit2 and digit3 share one type and sit next to each other, so passing them in the
   * wrong order would still compile but would wire the wrong digits. bind passes them in the same
   * order as the fields.
   */
  private OdoMeterDesignBinding(@NonNull RelativeLayout rootView, @NonNull TextView digit1,
      @NonNull TextView digit2, @NonNull TextView digit3,
      @NonNull LinearLayout odometerContainer) {
    this.rootView = rootView;
    this.digit1 = digit1;
    this.digit2 = digit2;
    this.digit3 = digit3;
    this.odometerContainer = odometerContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OdoMeterDesignBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OdoMeterDesignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never done by the inflater itself; it happens in the next step only when
    // attachToParent is true, and in that case parent must not be null.
    View root = inflater.inflate(R.layout.odo_meter_design, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OdoMeterDesignBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out so its resource name can be reported.
    int id;
    missingId: {
      // Children are checked in declaration order, and the first one missing stops the search.
      id = R.id.digit1;
      TextView digit1 = ViewBindings.findChildViewById(rootView, id);
      if (digit1 == null) {
        break missingId;
      }

      id = R.id.digit2;
      TextView digit2 = ViewBindings.findChildViewById(rootView, id);
      if (digit2 == null) {
        break missingId;
      }

      id = R.id.digit3;
      TextView digit3 = ViewBindings.findChildViewById(rootView, id);
      if (digit3 == null) {
        break missingId;
      }

      // The container is checked last, so if digit3 and odometerContainer are both missing, only
      // digit3 is reported.
      id = R.id.odometerContainer;
      LinearLayout odometerContainer = ViewBindings.findChildViewById(rootView, id);
      if (odometerContainer == null) {
        break missingId;
      }

      // Only a RelativeLayout root can be bound; any other root type fails this cast after all
      // four lookups have succeeded.
      return new OdoMeterDesignBinding((RelativeLayout) rootView, digit1, digit2, digit3,
          odometerContainer);
    }
    // For example, if digit2 is not found, id equals R.id.digit2, and the exception message
    // carries that ID's full resource name instead of its raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
