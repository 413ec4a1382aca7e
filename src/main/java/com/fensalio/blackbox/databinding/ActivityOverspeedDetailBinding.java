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
 * Binds R.layout.activity_overspeed_detail: the bar and the text of one vehicle's overspeed events.
 */
public final class ActivityOverspeedDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ToolbarLayoutBinding toolbar;

  @NonNull
  public final TextView tvDetails;

  /**
   * Private; only bind creates instances, after both views are found, so neither field is null.
   */
  private ActivityOverspeedDetailBinding(@NonNull LinearLayout rootView,
      @NonNull ToolbarLayoutBinding toolbar, @NonNull TextView tvDetails) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.tvDetails = tvDetails;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOverspeedDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOverspeedDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by hand below; attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_overspeed_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOverspeedDetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The toolbar is checked first, so when both views are missing the error names the toolbar.
      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Views missing inside the include are reported by ToolbarLayoutBinding.bind, which throws
      // before tvDetails is looked up.
      ToolbarLayoutBinding binding_toolbar = ToolbarLayoutBinding.bind(toolbar);

      id = R.id.tvDetails;
      TextView tvDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvDetails == null) {
        break missingId;
      }

      // ClassCastException if the layout's root is not a LinearLayout.
      return new ActivityOverspeedDetailBinding((LinearLayout) rootView, binding_toolbar,
          tvDetails);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
