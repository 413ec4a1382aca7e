package com.fensalio.blackbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensalio.blackbox.R;

/**
 * Holds the views of R.layout.toolbar_layout, the title bar the screens include as "toolbar".
 */
public final class ToolbarLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivBell;

  @NonNull
  public final ImageView ivDownload;

  @NonNull
  public final ImageView ivInfoDialog;

  @NonNull
  public final ImageView ivMenu;

  @NonNull
  public final ImageView ivSetting;

  @NonNull
  public final ImageView ivSort;

  @NonNull
  public final ImageView ivTime;

  @NonNull
  public final ImageView ivVeh;

  @NonNull
  public final RelativeLayout notificationLayout;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final LinearLayout vehOptions;

  private ToolbarLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivAdd,
      @NonNull ImageView ivBack, @NonNull ImageView ivBell, @NonNull ImageView ivDownload,
      @NonNull ImageView ivInfoDialog, @NonNull ImageView ivMenu, @NonNull ImageView ivSetting,
      @NonNull ImageView ivSort, @NonNull ImageView ivTime, @NonNull ImageView ivVeh,
      @NonNull RelativeLayout notificationLayout, @NonNull TextView tvTitle,
      @NonNull LinearLayout vehOptions) {
    this.rootView = rootView;
    this.ivAdd = ivAdd;
    this.ivBack = ivBack;
    this.ivBell = ivBell;
    this.ivDownload = ivDownload;
    this.ivInfoDialog = ivInfoDialog;
    this.ivMenu = ivMenu;
    this.ivSetting = ivSetting;
    this.ivSort = ivSort;
    this.ivTime = ivTime;
    this.ivVeh = ivVeh;
    this.notificationLayout = notificationLayout;
    this.tvTitle = tvTitle;
    this.vehOptions = vehOptions;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the toolbar root's layout_ attributes are ignored.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached here, so the view is added only once even when attachToParent is true.
    View root = inflater.inflate(R.layout.toolbar_layout, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups search below rootView, so the root's own id is never matched; an included root passed
   * here is searched the same way.
   */
  @NonNull
  public static ToolbarLayoutBinding bind(@NonNull View rootView) {
    // On a break, id holds the first view that was not found.
    int id;
    // All thirteen views are required. A layout variant lacking any one of them fails the whole
    // bind. When several are absent, the error names the first in this order, not in the layout.
    missingId: {
      id = R.id.ivAdd;
      ImageView ivAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivBell;
      ImageView ivBell = ViewBindings.findChildViewById(rootView, id);
      if (ivBell == null) {
        break missingId;
      }

      id = R.id.ivDownload;
      ImageView ivDownload = ViewBindings.findChildViewById(rootView, id);
      if (ivDownload == null) {
        break missingId;
      }

      id = R.id.ivInfoDialog;
      ImageView ivInfoDialog = ViewBindings.findChildViewById(rootView, id);
      if (ivInfoDialog == null) {
        break missingId;
      }

      id = R.id.ivMenu;
      ImageView ivMenu = ViewBindings.findChildViewById(rootView, id);
      if (ivMenu == null) {
        break missingId;
      }

      id = R.id.ivSetting;
      ImageView ivSetting = ViewBindings.findChildViewById(rootView, id);
      if (ivSetting == null) {
        break missingId;
      }

      id = R.id.ivSort;
      ImageView ivSort = ViewBindings.findChildViewById(rootView, id);
      if (ivSort == null) {
        break missingId;
      }

      id = R.id.ivTime;
      ImageView ivTime = ViewBindings.findChildViewById(rootView, id);
      if (ivTime == null) {
        break missingId;
      }

      id = R.id.ivVeh;
      ImageView ivVeh = ViewBindings.findChildViewById(rootView, id);
      if (ivVeh == null) {
        break missingId;
      }

      id = R.id.notificationLayout;
      RelativeLayout notificationLayout = ViewBindings.findChildViewById(rootView, id);
      if (notificationLayout == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vehOptions;
      LinearLayout vehOptions = ViewBindings.findChildViewById(rootView, id);
      if (vehOptions == null) {
        break missingId;
      }

      // The root must be a LinearLayout, the same type as vehOptions; another root type throws on
      // this cast.
      return new ToolbarLayoutBinding((LinearLayout) rootView, ivAdd, ivBack, ivBell, ivDownload,
          ivInfoDialog, ivMenu, ivSetting, ivSort, ivTime, ivVeh, notificationLayout, tvTitle,
          vehOptions);
    }
    // Fails fast with the id's full resource name instead of leaving a null field.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
