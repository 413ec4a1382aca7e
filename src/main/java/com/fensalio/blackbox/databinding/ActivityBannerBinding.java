package com.fensalio.blackbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.fensalio.blackbox.R;

/**
 * Binding for R.layout.activity_banner. It holds only the root, because this layout exposes no
 * child views with ids.
 */
public final class ActivityBannerBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    private ActivityBannerBinding(ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static ActivityBannerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityBannerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The view is always inflated detached and added by hand below, so the returned binding
        // wraps the inflated root whether or not it is attached.
        View root = inflater.inflate(R.layout.activity_banner, parent, false);
        if (attachToParent) {
            // If attachToParent is true, parent must be non-null, or this throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityBannerBinding bind(View rootView) {
        // A null root fails fast with the message "rootView". A root that is not a
        // ConstraintLayout throws ClassCastException in the cast.
        if (rootView != null) {
            return new ActivityBannerBinding((ConstraintLayout) rootView);
        }
        throw new NullPointerException("rootView");
    }
}
