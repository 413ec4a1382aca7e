/*
 * Binds the city_bank_layout resource. bind finds two Buttons and a TextView below a LinearLayout
 * root and passes them to the private constructor, and the inflate overloads create the tree
 * before calling bind.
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

public final class CityBankLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button password;

  @NonNull
  public final Button smsOtp;

  @NonNull
  public final TextView textView;

  private CityBankLayoutBinding(@NonNull LinearLayout rootView, @NonNull Button password,
      @NonNull Button smsOtp, @NonNull TextView textView) {
    this.rootView = rootView;
    this.password = password;
    this.smsOtp = smsOtp;
    this.textView = textView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CityBankLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attaching; the caller decides where the root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CityBankLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.city_bank_layout, parent, false);
    // attachToParent true with a null parent fails here with a NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CityBankLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Ids are checked in the order password, smsOtp, textView; when two are missing, the message
      // names the earlier one, for example password rather than smsOtp.
      id = R.id.password;
      Button password = ViewBindings.findChildViewById(rootView, id);
      if (password == null) {
        break missingId;
      }

      id = R.id.smsOtp;
      Button smsOtp = ViewBindings.findChildViewById(rootView, id);
      if (smsOtp == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      return new CityBankLayoutBinding((LinearLayout) rootView, password, smsOtp, textView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException with the resource name appended; for example, the text ends
    // with id/textView when that view is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
