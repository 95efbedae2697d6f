/*
 * Wraps one single_dialog_layout tree with typed fields for its single button and its title and
 * description text. inflate builds the tree and delegates to bind, which finds the three views by
 * id and builds the object only if all are present, throwing otherwise.
 */
package com.brararo.student.parent.portal.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.brararo.student.parent.portal.app.R;

public final class SingleDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialButton btnDialog;

  @NonNull
  public final TextView txtDialogDesc;

  @NonNull
  public final TextView txtDialogTitle;

  private SingleDialogLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialButton btnDialog, @NonNull TextView txtDialogDesc,
      @NonNull TextView txtDialogTitle) {
    this.rootView = rootView;
    this.btnDialog = btnDialog;
    this.txtDialogDesc = txtDialogDesc;
    this.txtDialogTitle = txtDialogTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SingleDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SingleDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached during inflate so the returned view is the layout root, not parent.
    View root = inflater.inflate(R.layout.single_dialog_layout, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SingleDialogLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // Checked in the order button, description, title; the first absent one is the one reported.
      id = R.id.btn_dialog;
      MaterialButton btnDialog = ViewBindings.findChildViewById(rootView, id);
      if (btnDialog == null) {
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

      // The root must be a RelativeLayout or this cast throws ClassCastException.
      return new SingleDialogLayoutBinding((RelativeLayout) rootView, btnDialog, txtDialogDesc,
          txtDialogTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For a tree holding the button but not txt_dialog_desc, the message ends with the name of
    // txt_dialog_desc and the title is never checked.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
