/*
 * Inflates rate_us_dialog_new into a LinearLayout root and exposes two buttons and two text views
 * from it as final fields. The path is inflate, then bind, then the private constructor. bind
 * resolves btnRateLater, btnRateYes, tvRateDescription and tvRateTitle in that order. If any
 * lookup returns null it throws, naming the first absent id, so a returned binding always has all
 * four views.
 */
package com.fensalio.blackbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensalio.blackbox.R;

@SuppressWarnings("ALL")
public final class RateUsDialogNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnRateLater;

  @NonNull
  public final Button btnRateYes;

  @NonNull
  public final TextView tvRateDescription;

  @NonNull
  public final TextView tvRateTitle;

  /**
   * Only bind calls this, with every argument already found and checked.
   */
  private RateUsDialogNewBinding(@NonNull LinearLayout rootView, @NonNull Button btnRateLater,
      @NonNull Button btnRateYes, @NonNull TextView tvRateDescription,
      @NonNull TextView tvRateTitle) {
    this.rootView = rootView;
    this.btnRateLater = btnRateLater;
    this.btnRateYes = btnRateYes;
    this.tvRateDescription = tvRateDescription;
    this.tvRateTitle = tvRateTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RateUsDialogNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RateUsDialogNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.rate_us_dialog_new, parent, false);
    // Runs only after inflating with attach set to false, so the view is added once; a null parent
    // with this flag set throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RateUsDialogNewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btnRateLater;
      Button btnRateLater = ViewBindings.findChildViewById(rootView, id);
      if (btnRateLater == null) {
        break missingId;
      }

      id = R.id.btnRateYes;
      Button btnRateYes = ViewBindings.findChildViewById(rootView, id);
      if (btnRateYes == null) {
        break missingId;
      }

      id = R.id.tvRateDescription;
      TextView tvRateDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvRateDescription == null) {
        break missingId;
      }

      id = R.id.tvRateTitle;
      TextView tvRateTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRateTitle == null) {
        break missingId;
      }

      return new RateUsDialogNewBinding((LinearLayout) rootView, btnRateLater, btnRateYes,
          tvRateDescription, tvRateTitle);
    }
    // Converts the id to its package:id/entry name so the message names the view, for example one
    // ending in tvRateTitle when that is the missing child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
