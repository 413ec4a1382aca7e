/*
 * Wraps the overstopalert_adapter layout: a RelativeLayout root plus a button, a text field, a
 * switch and a label, each held as a final public field. Control runs in one direction, from
 * inflate to bind to the private constructor. bind refuses to build the object unless all four
 * children are found by id; otherwise it throws with the name of the first missing id.
 */
package com.fensalio.blackbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensalio.blackbox.R;

@SuppressWarnings("ALL")
public final class OverstopalertAdapterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btSetSpeed;

  @NonNull
  public final EditText edSetSpeed;

  @NonNull
  public final SwitchCompat switch1;

  @NonNull
  public final TextView tvVehName;

  /**
   * Reached only from bind, which passes views already checked for null.
   */
  private OverstopalertAdapterBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btSetSpeed, @NonNull EditText edSetSpeed, @NonNull SwitchCompat switch1,
      @NonNull TextView tvVehName) {
    this.rootView = rootView;
    this.btSetSpeed = btSetSpeed;
    this.edSetSpeed = edSetSpeed;
    this.switch1 = switch1;
    this.tvVehName = tvVehName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OverstopalertAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root is not attached and gets no layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OverstopalertAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.overstopalert_adapter, parent, false);
    // The view is added here rather than by the inflater, which is told not to attach. A true flag
    // with a null parent throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OverstopalertAdapterBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btSetSpeed;
      Button btSetSpeed = ViewBindings.findChildViewById(rootView, id);
      if (btSetSpeed == null) {
        break missingId;
      }

      id = R.id.edSetSpeed;
      EditText edSetSpeed = ViewBindings.findChildViewById(rootView, id);
      if (edSetSpeed == null) {
        break missingId;
      }

      id = R.id.switch1;
      SwitchCompat switch1 = ViewBindings.findChildViewById(rootView, id);
      if (switch1 == null) {
        break missingId;
      }

      // This is the last of the four checks; reaching the constructor below means every lookup
      // succeeded.
      id = R.id.tvVehName;
      TextView tvVehName = ViewBindings.findChildViewById(rootView, id);
      if (tvVehName == null) {
        break missingId;
      }

      return new OverstopalertAdapterBinding((RelativeLayout) rootView, btSetSpeed, edSetSpeed,
          switch1, tvVehName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
