/*
 * Wraps the bills_adapter layout in an object with final fields for its views: a LinearLayout
 * root, a nested LinearLayout, a TicketView from the imported ticketview library and ten
 * TextViews. Both inflate overloads end in the three-argument one, which inflates and optionally
 * attaches the root before passing it to bind. bind resolves all twelve ids in a fixed order and
 * calls the private constructor only when every lookup succeeded. The first missing id stops it
 * with a NullPointerException carrying that id's resource name, so a partially bound object never
 * exists.
 */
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
import com.vipulasri.ticketview.TicketView;

public final class BillsAdapterBinding implements ViewBinding {
  /**
   * Private and returned by getRoot as a LinearLayout, matching the cast bind applies to the root.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Public view fields are assigned once in the constructor from non-null lookups, so they can be
   * used directly without null checks.
   */
  @NonNull
  public final LinearLayout llDueDate;

  @NonNull
  public final TicketView ticketView;

  @NonNull
  public final TextView tvBillNo;

  @NonNull
  public final TextView tvBoxcount;

  @NonNull
  public final TextView tvCurrentBal;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDiscount;

  @NonNull
  public final TextView tvDueDate;

  @NonNull
  public final TextView tvOtherCharge;

  @NonNull
  public final TextView tvPayNow;

  @NonNull
  public final TextView tvPreviousBalnce;

  @NonNull
  public final TextView tvtotal;

  /**
   * Private, so instances come only from bind; it stores the twelve views as given and performs no
   * checks of its own.
   */
  private BillsAdapterBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llDueDate,
      @NonNull TicketView ticketView, @NonNull TextView tvBillNo, @NonNull TextView tvBoxcount,
      @NonNull TextView tvCurrentBal, @NonNull TextView tvDate, @NonNull TextView tvDiscount,
      @NonNull TextView tvDueDate, @NonNull TextView tvOtherCharge, @NonNull TextView tvPayNow,
      @NonNull TextView tvPreviousBalnce, @NonNull TextView tvtotal) {
    this.rootView = rootView;
    this.llDueDate = llDueDate;
    this.ticketView = ticketView;
    this.tvBillNo = tvBillNo;
    this.tvBoxcount = tvBoxcount;
    this.tvCurrentBal = tvCurrentBal;
    this.tvDate = tvDate;
    this.tvDiscount = tvDiscount;
    this.tvDueDate = tvDueDate;
    this.tvOtherCharge = tvOtherCharge;
    this.tvPayNow = tvPayNow;
    this.tvPreviousBalnce = tvPreviousBalnce;
    this.tvtotal = tvtotal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent and no attachment, so any layout_ attributes on the root stay unapplied until
   * the view is added to a parent.
   */
  @NonNull
  public static BillsAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BillsAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Handing over the parent with attachToRoot false builds LayoutParams for that parent while
    // leaving attachment to the explicit addView below.
    View root = inflater.inflate(R.layout.bills_adapter, parent, false);
    // With attachToParent true the parent must be non-null, since addView is called on it; the
    // view is attached before bind, so it stays attached even if bind then throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BillsAdapterBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its resource name can be reported.
    int id;
    missingId: {
      // Lookups stop at the first null: if both tvDate and tvtotal were missing, the message would
      // name tvDate, which is resolved earlier.
      id = R.id.llDueDate;
      LinearLayout llDueDate = ViewBindings.findChildViewById(rootView, id);
      if (llDueDate == null) {
        break missingId;
      }

      id = R.id.ticketView;
      // The lookup's generic result is cast to TicketView on assignment, so a view of another
      // class under this id fails with ClassCastException rather than a null.
      TicketView ticketView = ViewBindings.findChildViewById(rootView, id);
      if (ticketView == null) {
        break missingId;
      }

      id = R.id.tvBillNo;
      TextView tvBillNo = ViewBindings.findChildViewById(rootView, id);
      if (tvBillNo == null) {
        break missingId;
      }

      id = R.id.tvBoxcount;
      TextView tvBoxcount = ViewBindings.findChildViewById(rootView, id);
      if (tvBoxcount == null) {
        break missingId;
      }

      id = R.id.tvCurrentBal;
      TextView tvCurrentBal = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentBal == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvDiscount;
      TextView tvDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscount == null) {
        break missingId;
      }

      id = R.id.tvDueDate;
      TextView tvDueDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDueDate == null) {
        break missingId;
      }

      id = R.id.tvOtherCharge;
      TextView tvOtherCharge = ViewBindings.findChildViewById(rootView, id);
      if (tvOtherCharge == null) {
        break missingId;
      }

      id = R.id.tvPayNow;
      TextView tvPayNow = ViewBindings.findChildViewById(rootView, id);
      if (tvPayNow == null) {
        break missingId;
      }

      id = R.id.tvPreviousBalnce;
      TextView tvPreviousBalnce = ViewBindings.findChildViewById(rootView, id);
      if (tvPreviousBalnce == null) {
        break missingId;
      }

      id = R.id.tvtotal;
      TextView tvtotal = ViewBindings.findChildViewById(rootView, id);
      if (tvtotal == null) {
        break missingId;
      }

      // Reached only after all twelve lookups succeed; the LinearLayout cast throws
      // ClassCastException for a root of any other type.
      return new BillsAdapterBinding((LinearLayout) rootView, llDueDate, ticketView, tvBillNo,
          tvBoxcount, tvCurrentBal, tvDate, tvDiscount, tvDueDate, tvOtherCharge, tvPayNow,
          tvPreviousBalnce, tvtotal);
    }
    // The numeric id last assigned is turned into its package:type/entry name, so the message
    // identifies the missing view readably.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
