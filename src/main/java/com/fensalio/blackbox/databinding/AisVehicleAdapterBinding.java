/*
 * Wraps the ais_vehicle_adapter layout in an object whose fields point straight at its views: a
 * ConstraintLayout root and sixteen children, namely ten TextViews, three LinearLayouts, two
 * RadioButtons and one RadioGroup. Both inflate overloads end in the three-argument one, which
 * inflates the layout and hands the root to bind. bind looks every child up by id and only then
 * calls the private constructor. So a binding exists only when every view was found, and because
 * all fields are final it never changes afterwards. A lookup miss stops construction with a
 * NullPointerException that names the missing id.
 */
package com.fensalio.blackbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensalio.blackbox.R;

public final class AisVehicleAdapterBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, typed as ConstraintLayout because bind casts the
   * root view to that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public view field is set once by the constructor from the lookups in bind, so callers can
   * read them without null checks.
   */
  @NonNull
  public final TextView Status;

  @NonNull
  public final TextView billAmount;

  @NonNull
  public final TextView deviceStatus;

  @NonNull
  public final TextView lateFee;

  @NonNull
  public final LinearLayout llBillAmount;

  @NonNull
  public final LinearLayout llLateFee;

  @NonNull
  public final LinearLayout llTotalPayment;

  @NonNull
  public final RadioButton radioButton1;

  @NonNull
  public final RadioButton radioButton2;

  @NonNull
  public final RadioGroup rgYearSubscription;

  @NonNull
  public final TextView totalFee;

  @NonNull
  public final TextView tvExpirationDate;

  @NonNull
  public final TextView tvPaid;

  @NonNull
  public final TextView tvPay;

  @NonNull
  public final TextView tvVehicleName;

  @NonNull
  public final TextView validityStatus;

  /**
   * Private, so bind is the only way to get an instance; it just stores the views it is given and
   * checks nothing itself.
   */
  private AisVehicleAdapterBinding(@NonNull ConstraintLayout rootView, @NonNull TextView Status,
      @NonNull TextView billAmount, @NonNull TextView deviceStatus, @NonNull TextView lateFee,
      @NonNull LinearLayout llBillAmount, @NonNull LinearLayout llLateFee,
      @NonNull LinearLayout llTotalPayment, @NonNull RadioButton radioButton1,
      @NonNull RadioButton radioButton2, @NonNull RadioGroup rgYearSubscription,
      @NonNull TextView totalFee, @NonNull TextView tvExpirationDate, @NonNull TextView tvPaid,
      @NonNull TextView tvPay, @NonNull TextView tvVehicleName, @NonNull TextView validityStatus) {
    this.rootView = rootView;
    this.Status = Status;
    this.billAmount = billAmount;
    this.deviceStatus = deviceStatus;
    this.lateFee = lateFee;
    this.llBillAmount = llBillAmount;
    this.llLateFee = llLateFee;
    this.llTotalPayment = llTotalPayment;
    this.radioButton1 = radioButton1;
    this.radioButton2 = radioButton2;
    this.rgYearSubscription = rgYearSubscription;
    this.totalFee = totalFee;
    this.tvExpirationDate = tvExpirationDate;
    this.tvPaid = tvPaid;
    this.tvPay = tvPay;
    this.tvVehicleName = tvVehicleName;
    this.validityStatus = validityStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so layout_ attributes on the root are not
   * turned into LayoutParams until a parent supplies them.
   */
  @NonNull
  public static AisVehicleAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AisVehicleAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the inflater build LayoutParams that suit
    // that parent, while the decision to attach is left to the next step.
    View root = inflater.inflate(R.layout.ais_vehicle_adapter, parent, false);
    // attachToParent true needs a non-null parent, because addView is then called on it; the view
    // is added before bind runs, so it stays attached even if a lookup then fails.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose children carry the expected ids, not only one inflated above, as long
   * as the root itself is a ConstraintLayout.
   */
  @NonNull
  public static AisVehicleAdapterBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its resource name can be reported.
    int id;
    // The block's only normal exit is the return at its end, so reaching the code after it means
    // the id last assigned is the one whose lookup came back null.
    missingId: {
      // Lookups run in this fixed order and stop at the first miss: if both billAmount and tvPay
      // were absent, the message would name billAmount only.
      id = R.id.Status;
      TextView Status = ViewBindings.findChildViewById(rootView, id);
      if (Status == null) {
        break missingId;
      }

      id = R.id.billAmount;
      TextView billAmount = ViewBindings.findChildViewById(rootView, id);
      if (billAmount == null) {
        break missingId;
      }

      id = R.id.deviceStatus;
      TextView deviceStatus = ViewBindings.findChildViewById(rootView, id);
      if (deviceStatus == null) {
        break missingId;
      }

      id = R.id.lateFee;
      TextView lateFee = ViewBindings.findChildViewById(rootView, id);
      if (lateFee == null) {
        break missingId;
      }

      id = R.id.llBillAmount;
      LinearLayout llBillAmount = ViewBindings.findChildViewById(rootView, id);
      if (llBillAmount == null) {
        break missingId;
      }

      id = R.id.llLateFee;
      LinearLayout llLateFee = ViewBindings.findChildViewById(rootView, id);
      if (llLateFee == null) {
        break missingId;
      }

      id = R.id.llTotalPayment;
      LinearLayout llTotalPayment = ViewBindings.findChildViewById(rootView, id);
      if (llTotalPayment == null) {
        break missingId;
      }

      id = R.id.radioButton1;
      RadioButton radioButton1 = ViewBindings.findChildViewById(rootView, id);
      if (radioButton1 == null) {
        break missingId;
      }

      id = R.id.radioButton2;
      RadioButton radioButton2 = ViewBindings.findChildViewById(rootView, id);
      if (radioButton2 == null) {
        break missingId;
      }

      id = R.id.rgYearSubscription;
      RadioGroup rgYearSubscription = ViewBindings.findChildViewById(rootView, id);
      if (rgYearSubscription == null) {
        break missingId;
      }

      id = R.id.totalFee;
      TextView totalFee = ViewBindings.findChildViewById(rootView, id);
      if (totalFee == null) {
        break missingId;
      }

      id = R.id.tvExpirationDate;
      TextView tvExpirationDate = ViewBindings.findChildViewById(rootView, id);
      if (tvExpirationDate == null) {
        break missingId;
      }

      id = R.id.tvPaid;
      TextView tvPaid = ViewBindings.findChildViewById(rootView, id);
      if (tvPaid == null) {
        break missingId;
      }

      id = R.id.tvPay;
      TextView tvPay = ViewBindings.findChildViewById(rootView, id);
      if (tvPay == null) {
        break missingId;
      }

      id = R.id.tvVehicleName;
      TextView tvVehicleName = ViewBindings.findChildViewById(rootView, id);
      if (tvVehicleName == null) {
        break missingId;
      }

      id = R.id.validityStatus;
      TextView validityStatus = ViewBindings.findChildViewById(rootView, id);
      if (validityStatus == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout, and it is
      // reached only after all sixteen lookups succeed.
      return new AisVehicleAdapterBinding((ConstraintLayout) rootView, Status, billAmount,
          deviceStatus, lateFee, llBillAmount, llLateFee, llTotalPayment, radioButton1,
          radioButton2, rgYearSubscription, totalFee, tvExpirationDate, tvPaid, tvPay,
          tvVehicleName, validityStatus);
    }
    // getResourceName turns the numeric id into its package:type/entry form for the message, so a
    // missing tvPay shows up by name rather than as a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
