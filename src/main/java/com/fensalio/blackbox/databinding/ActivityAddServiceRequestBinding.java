/*
 * Binds the views of the activity_add_service_request layout to final fields of one object: a text
 * view, an edit text, two spinners, the included toolbar and a plain view. inflate inflates the
 * layout and passes its root to bind, and bind can also be called on an existing root. bind finds
 * each view by id in a fixed order and throws a NullPointerException naming the first one that is
 * absent; otherwise it constructs the binding with all fields non-null.
 */
package com.fensalio.blackbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensalio.blackbox.R;

public final class ActivityAddServiceRequestBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts its argument to LinearLayoutCompat, so the layout root must be
   * of that type.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final TextView btnsubmit;

  @NonNull
  public final EditText edtcomment;

  @NonNull
  public final Spinner spComplaint;

  @NonNull
  public final Spinner spinnerservicerequest;

  /**
   * Nested binding of the included toolbar layout, made in bind from the view with id
   * R.id.toolbar.
   */
  @NonNull
  public final ToolbarLayoutBinding toolbar;

  @NonNull
  public final View vViewUser;

  private ActivityAddServiceRequestBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull TextView btnsubmit, @NonNull EditText edtcomment, @NonNull Spinner spComplaint,
      @NonNull Spinner spinnerservicerequest, @NonNull ToolbarLayoutBinding toolbar,
      @NonNull View vViewUser) {
    this.rootView = rootView;
    this.btnsubmit = btnsubmit;
    this.edtcomment = edtcomment;
    this.spComplaint = spComplaint;
    this.spinnerservicerequest = spinnerservicerequest;
    this.toolbar = toolbar;
    this.vViewUser = vViewUser;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddServiceRequestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes parent to inflate only for layout parameters and attaches separately when
   * attachToParent is true, which requires parent to be non-null.
   */
  @NonNull
  public static ActivityAddServiceRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_add_service_request, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddServiceRequestBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out to the error below.
    int id;
    // Each id is stored before its lookup, so breaking out leaves id on the missing view; because
    // btnsubmit is checked first, a layout lacking both btnsubmit and vViewUser reports btnsubmit.
    missingId: {
      id = R.id.btnsubmit;
      TextView btnsubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnsubmit == null) {
        break missingId;
      }

      id = R.id.edtcomment;
      EditText edtcomment = ViewBindings.findChildViewById(rootView, id);
      if (edtcomment == null) {
        break missingId;
      }

      id = R.id.spComplaint;
      Spinner spComplaint = ViewBindings.findChildViewById(rootView, id);
      if (spComplaint == null) {
        break missingId;
      }

      id = R.id.spinnerservicerequest;
      Spinner spinnerservicerequest = ViewBindings.findChildViewById(rootView, id);
      if (spinnerservicerequest == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarLayoutBinding binding_toolbar = ToolbarLayoutBinding.bind(toolbar);

      id = R.id.vViewUser;
      View vViewUser = ViewBindings.findChildViewById(rootView, id);
      if (vViewUser == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded.
      return new ActivityAddServiceRequestBinding((LinearLayoutCompat) rootView, btnsubmit,
          edtcomment, spComplaint, spinnerservicerequest, binding_toolbar, vViewUser);
    }
    // Converts the recorded id to its resource name so that the exception names the view; for
    // example, R.id.spComplaint is reported when btnsubmit and edtcomment exist but that spinner
    // does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
