package com.fensalio.blackbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensalio.blackbox.R;

/**
 * Binding for R.layout.activity_bill_banner. It requires all ten children: cvMain, progress,
 * tvLogout, tvName1, tvName2, tvNothanks, tvNum1, tvNum2, tvPay and tvTextBill. Each field is
 * guaranteed non-null after construction, and the layout may not drop any of these ids without
 * bind failing at runtime.
 */
public final class ActivityBillBannerBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final CardView cvMain;

    public final ProgressBarBinding progress;

    public final TextView tvLogout;

    public final TextView tvName1;

    public final TextView tvName2;

    public final TextView tvNothanks;

    public final TextView tvNum1;

    public final TextView tvNum2;

    public final TextView tvPay;

    public final TextView tvTextBill;

    private ActivityBillBannerBinding(LinearLayout rootView, CardView cvMain,
            ProgressBarBinding progress, TextView tvLogout, TextView tvName1, TextView tvName2,
            TextView tvNothanks, TextView tvNum1, TextView tvNum2, TextView tvPay,
            TextView tvTextBill) {
        this.rootView = rootView;
        this.cvMain = cvMain;
        this.progress = progress;
        this.tvLogout = tvLogout;
        this.tvName1 = tvName1;
        this.tvName2 = tvName2;
        this.tvNothanks = tvNothanks;
        this.tvNum1 = tvNum1;
        this.tvNum2 = tvNum2;
        this.tvPay = tvPay;
        this.tvTextBill = tvTextBill;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityBillBannerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * inflate always passes attachToRoot false, then adds the root itself when asked. That way
     * bind receives the inflated root rather than the parent. A null parent with attachToParent
     * true throws NullPointerException.
     */
    public static ActivityBillBannerBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_bill_banner, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityBillBannerBinding bind(View rootView) {
        // On the first missing child view, id holds its resource id for the exception below.
        int id;
        // Lookups run in declaration order. id is overwritten before each lookup, so when a child
        // is missing, id still holds that child's id when control breaks out. For example, if
        // tvNum2 is absent, the exception names tvNum2 even though tvPay and tvTextBill were never
        // checked.
        missingId: {
            id = R.id.cvMain;
            CardView cvMain = ViewBindings.findChildViewById(rootView, id);
            if (cvMain != null) {
                id = R.id.progress;
                View progress = ViewBindings.findChildViewById(rootView, id);
                if (progress != null) {
                    // The nested progress binding is created as soon as its view is found. If a
                    // later child is missing, that binding is simply discarded along with the
                    // exception.
                    ProgressBarBinding binding_progress = ProgressBarBinding.bind(progress);
                    id = R.id.tvLogout;
                    TextView tvLogout = ViewBindings.findChildViewById(rootView, id);
                    if (tvLogout != null) {
                        id = R.id.tvName1;
                        TextView tvName1 = ViewBindings.findChildViewById(rootView, id);
                        if (tvName1 != null) {
                            id = R.id.tvName2;
                            TextView tvName2 = ViewBindings.findChildViewById(rootView, id);
                            if (tvName2 != null) {
                                id = R.id.tvNothanks;
                                TextView tvNothanks = ViewBindings.findChildViewById(rootView, id);
                                if (tvNothanks != null) {
                                    id = R.id.tvNum1;
                                    TextView tvNum1 = ViewBindings.findChildViewById(rootView, id);
                                    if (tvNum1 != null) {
                                        id = R.id.tvNum2;
                                        TextView tvNum2 = ViewBindings.findChildViewById(rootView, id);
                                        if (tvNum2 != null) {
                                            id = R.id.tvPay;
                                            TextView tvPay = ViewBindings.findChildViewById(rootView, id);
                                            if (tvPay != null) {
                                                id = R.id.tvTextBill;
                                                TextView tvTextBill = ViewBindings.findChildViewById(rootView, id);
                                                if (tvTextBill != null) {
                                                    // The root must be a LinearLayout, or the cast
                                                    // throws ClassCastException, which happens only
                                                    // after all ten children were found.
                                                    return new ActivityBillBannerBinding((LinearLayout) rootView, cvMain, binding_progress, tvLogout, tvName1, tvName2, tvNothanks, tvNum1, tvNum2, tvPay, tvTextBill);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            break missingId;
        }
        // This point is reached only through the labelled break. The NullPointerException text
        // carries the full resource name of the first missing id.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
