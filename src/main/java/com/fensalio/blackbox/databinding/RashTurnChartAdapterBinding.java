/*
 * Inflates rash_turn_chart_adapter and holds its LinearLayout root, a CardView and a TextView as
 * final fields. inflate passes the new root to bind, which requires both child ids to resolve.
 * Otherwise bind throws with the resource name of the first one missing, checking cvBar before
 * tvName.
 */
package com.fensalio.blackbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensalio.blackbox.R;

@SuppressWarnings("ALL")
public final class RashTurnChartAdapterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cvBar;

  @NonNull
  public final TextView tvName;

  private RashTurnChartAdapterBinding(@NonNull LinearLayout rootView, @NonNull CardView cvBar,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.cvBar = cvBar;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RashTurnChartAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root stays detached and gets no container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RashTurnChartAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.rash_turn_chart_adapter, parent, false);
    // Attachment happens here, after inflating unattached, so bind sees the inflated root; this
    // path needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RashTurnChartAdapterBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.cvBar;
      CardView cvBar = ViewBindings.findChildViewById(rootView, id);
      if (cvBar == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // Both lookups succeeded; the cast assumes the root is a LinearLayout and throws
      // ClassCastException otherwise.
      return new RashTurnChartAdapterBinding((LinearLayout) rootView, cvBar, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
