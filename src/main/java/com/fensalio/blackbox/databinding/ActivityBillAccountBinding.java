package com.fensalio.blackbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.fensalio.blackbox.R;

/**
 * Binding for R.layout.activity_bill_account. It fails as a whole when any of its four required
 * children is absent, so every public field is non-null once built.
 */
public final class ActivityBillAccountBinding implements ViewBinding {
    private final LinearLayoutCompat rootView;

    public final ProgressBarBinding progress;

    public final RecyclerView rvBills;

    public final TabLayout tabLayout;

    public final ToolbarLayoutBinding toolbar;

    private ActivityBillAccountBinding(LinearLayoutCompat rootView, ProgressBarBinding progress,
            RecyclerView rvBills, TabLayout tabLayout, ToolbarLayoutBinding toolbar) {
        this.rootView = rootView;
        this.progress = progress;
        this.rvBills = rvBills;
        this.tabLayout = tabLayout;
        this.toolbar = toolbar;
    }

    @Override
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    public static ActivityBillAccountBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The layout is inflated with attachToRoot false and added manually. Passing attachToParent
     * true with a null parent throws NullPointerException.
     */
    public static ActivityBillAccountBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_bill_account, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityBillAccountBinding bind(View rootView) {
        // On the first missing child view, id holds its resource id for the exception below.
        int id;
        // Children are looked up in a fixed order: progress, rvBills, tabLayout, then toolbar.
        // Only the first missing one is reported. Reordering these checks changes which id appears
        // in the exception.
        missingId: {
            id = R.id.progress;
            View progress = ViewBindings.findChildViewById(rootView, id);
            if (progress != null) {
                // progress and toolbar are wrapped in their own bindings before the remaining
                // lookups, so they are bound even if a later child is missing.
                ProgressBarBinding binding_progress = ProgressBarBinding.bind(progress);
                id = R.id.rvBills;
                RecyclerView rvBills = ViewBindings.findChildViewById(rootView, id);
                if (rvBills != null) {
                    id = R.id.tabLayout;
                    TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
                    if (tabLayout != null) {
                        id = R.id.toolbar;
                        View toolbar = ViewBindings.findChildViewById(rootView, id);
                        if (toolbar != null) {
                            ToolbarLayoutBinding binding_toolbar = ToolbarLayoutBinding.bind(toolbar);
                            return new ActivityBillAccountBinding((LinearLayoutCompat) rootView, binding_progress, rvBills, tabLayout, binding_toolbar);
                        }
                    }
                }
            }
            // Every path that does not return falls through here, with id still set to the last id
            // tried.
            break missingId;
        }
        // The message names the full resource name of the missing id, which needs rootView's
        // Resources.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
