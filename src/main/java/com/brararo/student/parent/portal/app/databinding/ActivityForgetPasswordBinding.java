/*
 * Binds the forgotten-password layout to its send button, its email field and its loading overlay.
 * inflate builds the tree and calls bind, which finds each view by id in a fixed order. It returns
 * a binding only when all three are present; otherwise it throws with the resource name of the
 * first one missing.
 */
package com.brararo.student.parent.portal.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.brararo.student.parent.portal.app.R;

/**
 * Holds the views of the activity_forget_password layout; bind fills every field once and none
 * may be null.
 */
public final class ActivityForgetPasswordBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialButton btnSendOtp;

  @NonNull
  public final TextInputEditText edtEmail;

  @NonNull
  public final RelativeLayout loadingBox;

  private ActivityForgetPasswordBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialButton btnSendOtp, @NonNull TextInputEditText edtEmail,
      @NonNull RelativeLayout loadingBox) {
    this.rootView = rootView;
    this.btnSendOtp = btnSendOtp;
    this.edtEmail = edtEmail;
    this.loadingBox = loadingBox;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityForgetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityForgetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching the root; the parent still supplies layout params,
    // and the attaching happens in the addView below when asked for.
    View root = inflater.inflate(R.layout.activity_forget_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityForgetPasswordBinding bind(@NonNull View rootView) {
    // Holding the current id outside the labelled block lets the code after it report which lookup
    // broke out.
    int id;
    missingId: {
      id = R.id.btn_send_otp;
      MaterialButton btnSendOtp = ViewBindings.findChildViewById(rootView, id);
      if (btnSendOtp == null) {
        break missingId;
      }

      id = R.id.edt_email;
      TextInputEditText edtEmail = ViewBindings.findChildViewById(rootView, id);
      if (edtEmail == null) {
        break missingId;
      }

      id = R.id.loading_box;
      // loadingBox is a RelativeLayout found by id like the others, so a layout that renames or
      // retypes it fails here.
      RelativeLayout loadingBox = ViewBindings.findChildViewById(rootView, id);
      if (loadingBox == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a RelativeLayout.
      return new ActivityForgetPasswordBinding((RelativeLayout) rootView, btnSendOtp, edtEmail,
          loadingBox);
    }
    // The resource name, not the raw integer, goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
