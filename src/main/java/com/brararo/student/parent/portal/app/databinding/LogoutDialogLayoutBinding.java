/*
 * Binds one inflated logout_dialog_layout tree to typed fields for its cancel and logout buttons,
 * a LinearLayout container and the title and description text. inflate creates the tree from the
 * layout resource and always finishes in bind, which looks up the five views by id before
 * constructing the object. If any lookup fails, no instance is made and bind throws with the
 * resource name of that view.
 */
package com.brararo.student.parent.portal.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.brararo.student.parent.portal.app.R;

public final class LogoutDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialButton btnDialogCancel;

  @NonNull
  public final MaterialButton btnDialogLogout;

  @NonNull
  public final LinearLayout linearDialog;

  @NonNull
  public final TextView txtDialogDesc;

  @NonNull
  public final TextView txtDialogTitle;

  private LogoutDialogLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialButton btnDialogCancel, @NonNull MaterialButton btnDialogLogout,
      @NonNull LinearLayout linearDialog, @NonNull TextView txtDialogDesc,
      @NonNull TextView txtDialogTitle) {
    this.rootView = rootView;
    this.btnDialogCancel = btnDialogCancel;
    this.btnDialogLogout = btnDialogLogout;
    this.linearDialog = linearDialog;
    this.txtDialogDesc = txtDialogDesc;
    this.txtDialogTitle = txtDialogTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LogoutDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to passing a null parent and false, so the returned root is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LogoutDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached keeps the returned view as the layout root; attaching happens
    // separately below.
    View root = inflater.inflate(R.layout.logout_dialog_layout, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LogoutDialogLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // The cancel button is checked first; if it is absent, the error names btn_dialog_cancel
      // even when later views are absent too.
      id = R.id.btn_dialog_cancel;
      MaterialButton btnDialogCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnDialogCancel == null) {
        break missingId;
      }

      id = R.id.btn_dialog_logout;
      MaterialButton btnDialogLogout = ViewBindings.findChildViewById(rootView, id);
      if (btnDialogLogout == null) {
        break missingId;
      }

      id = R.id.linear_dialog;
      LinearLayout linearDialog = ViewBindings.findChildViewById(rootView, id);
      if (linearDialog == null) {
        break missingId;
      }

      id = R.id.txt_dialog_desc;
      TextView txtDialogDesc = ViewBindings.findChildViewById(rootView, id);
      if (txtDialogDesc == null) {
        break missingId;
      }

      id = R.id.txt_dialog_title;
      TextView txtDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtDialogTitle == null) {
        break missingId;
      }

      // Reached only after all five lookups return non-null views; the root must be a
      // RelativeLayout for the cast.
      return new LogoutDialogLayoutBinding((RelativeLayout) rootView, btnDialogCancel,
          btnDialogLogout, linearDialog, txtDialogDesc, txtDialogTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Signals an absent view with NullPointerException, for example naming id/txt_dialog_title
    // when only the title view is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
