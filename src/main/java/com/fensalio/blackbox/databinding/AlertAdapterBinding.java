/*
 * Wraps the alert_adapter layout, a LinearLayout root holding a SwitchCompat and a TextView, in an
 * object with a final field for each view. The inflate overloads end in bind, which finds both
 * children by id and builds the binding only when both exist; otherwise it throws a
 * NullPointerException carrying the missing id's resource name.
 */
package com.fensalio.blackbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensalio.blackbox.R;

public final class AlertAdapterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SwitchCompat switch1;

  @NonNull
  public final TextView tvVehName;

  private AlertAdapterBinding(@NonNull LinearLayout rootView, @NonNull SwitchCompat switch1,
      @NonNull TextView tvVehName) {
    this.rootView = rootView;
    this.switch1 = switch1;
    this.tvVehName = tvVehName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlertAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlertAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A parent, when given, only shapes the root's LayoutParams here; attaching happens below, and
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.alert_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlertAdapterBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its resource name can be reported.
    int id;
    missingId: {
      // switch1 is looked up first, so if both views are missing the error names switch1 and never
      // reaches tvVehName.
      id = R.id.switch1;
      SwitchCompat switch1 = ViewBindings.findChildViewById(rootView, id);
      if (switch1 == null) {
        break missingId;
      }

      id = R.id.tvVehName;
      TextView tvVehName = ViewBindings.findChildViewById(rootView, id);
      if (tvVehName == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout; this is checked only after
      // both lookups succeed.
      return new AlertAdapterBinding((LinearLayout) rootView, switch1, tvVehName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
