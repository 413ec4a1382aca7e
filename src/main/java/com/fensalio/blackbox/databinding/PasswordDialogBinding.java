/*
 * Inflates password_dialog and exposes its LinearLayout root together with cancel and ok buttons,
 * an AppCompatEditText, a nested LinearLayout and a plain View, all as final fields. Construction
 * goes through bind only. inflate hands the fresh root to bind, which resolves the five ids in
 * order and either builds the binding or throws, naming the first id it could not find. layout1 is
 * found by id among the root's children like every other view.
 */
package com.fensalio.blackbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensalio.blackbox.R;

@SuppressWarnings("ALL")
public final class PasswordDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnOk;

  @NonNull
  public final AppCompatEditText edtpassword;

  @NonNull
  public final LinearLayout layout1;

  /**
   * Typed only as View, so any kind of view carrying the vViewUser id satisfies bind.
   */
  @NonNull
  public final View vViewUser;

  private PasswordDialogBinding(@NonNull LinearLayout rootView, @NonNull Button btnCancel,
      @NonNull Button btnOk, @NonNull AppCompatEditText edtpassword,
      @NonNull LinearLayout layout1, @NonNull View vViewUser) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnOk = btnOk;
    this.edtpassword = edtpassword;
    this.layout1 = layout1;
    this.vViewUser = vViewUser;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PasswordDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PasswordDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and added by hand afterwards; attachToParent set to true
    // with a null parent ends in NullPointerException at addView.
    View root = inflater.inflate(R.layout.password_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PasswordDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btnCancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnOk;
      Button btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      // A view with this id must exist; if btnCancel and btnOk were found but edtpassword is
      // absent, the thrown message names edtpassword.
      id = R.id.edtpassword;
      AppCompatEditText edtpassword = ViewBindings.findChildViewById(rootView, id);
      if (edtpassword == null) {
        break missingId;
      }

      id = R.id.layout1;
      LinearLayout layout1 = ViewBindings.findChildViewById(rootView, id);
      if (layout1 == null) {
        break missingId;
      }

      id = R.id.vViewUser;
      View vViewUser = ViewBindings.findChildViewById(rootView, id);
      if (vViewUser == null) {
        break missingId;
      }

      return new PasswordDialogBinding((LinearLayout) rootView, btnCancel, btnOk, edtpassword,
          layout1, vViewUser);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
