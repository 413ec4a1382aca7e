package com.fensalio.blackbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensalio.blackbox.R;

/**
 * View binding for one deal card: the coupon code, hidden at first, and the button that shows it.
 */
public final class DealsBinding implements ViewBinding {
  /**
   * bind casts the layout root to CardView.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Button btnShowCoupon;

  @NonNull
  public final TextView textCouponCode;

  private DealsBinding(@NonNull CardView rootView, @NonNull Button btnShowCoupon,
      @NonNull TextView textCouponCode) {
    this.rootView = rootView;
    this.btnShowCoupon = btnShowCoupon;
    this.textCouponCode = textCouponCode;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DealsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DealsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only shapes layout params; with false the card root is returned for
    // bind.
    View root = inflater.inflate(R.layout.deals, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DealsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The lookup uses the XML id btn_show_coupon; the field takes the camel-case form.
      id = R.id.btn_show_coupon;
      Button btnShowCoupon = ViewBindings.findChildViewById(rootView, id);
      if (btnShowCoupon == null) {
        break missingId;
      }

      id = R.id.text_coupon_code;
      TextView textCouponCode = ViewBindings.findChildViewById(rootView, id);
      if (textCouponCode == null) {
        break missingId;
      }

      // ClassCastException if the root is not a CardView.
      return new DealsBinding((CardView) rootView, btnShowCoupon, textCouponCode);
    }
    // Missing views are reported by resource name through NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
