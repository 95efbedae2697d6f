/*
 * Gives typed access to the views of the activity_otp_reset_password layout, including an
 * OtpTextView widget from a library. inflate builds the layout, adds it to a parent only when
 * asked, and delegates to bind; bind also works on a root inflated by other code. bind fetches
 * eight views by id in a fixed order and throws on the first missing one, so each returned object
 * has all its fields set. The only state is the final references, assigned once by the private
 * constructor.
 */
package com.brararo.student.parent.portal.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.brararo.student.parent.portal.app.R;

import in.aabhasjindal.otptextview.OtpTextView;

public final class ActivityOtpResetPasswordBinding implements ViewBinding {
  /**
   * The root view handed to bind, cast to RelativeLayout; a different top element makes the cast
   * throw ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialButton btnReset;

  @NonNull
  public final TextInputEditText edtCnfrmPassword;

  @NonNull
  public final TextInputEditText edtPassword;

  @NonNull
  public final RelativeLayout loadingBox;

  @NonNull
  public final OtpTextView otpView;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TextView txtResend;

  @NonNull
  public final TextView txtWait;

  /**
   * Private, so the only route to an instance is bind.
   */
  private ActivityOtpResetPasswordBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialButton btnReset, @NonNull TextInputEditText edtCnfrmPassword,
      @NonNull TextInputEditText edtPassword, @NonNull RelativeLayout loadingBox,
      @NonNull OtpTextView otpView, @NonNull ProgressBar progress, @NonNull TextView txtResend,
      @NonNull TextView txtWait) {
    this.rootView = rootView;
    this.btnReset = btnReset;
    this.edtCnfrmPassword = edtCnfrmPassword;
    this.edtPassword = edtPassword;
    this.loadingBox = loadingBox;
    this.otpView = otpView;
    this.progress = progress;
    this.txtResend = txtResend;
    this.txtWait = txtWait;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOtpResetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): no parent, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOtpResetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is false so that root stays the layout's top view for bind; a parent, when
    // given, only supplies layout params.
    View root = inflater.inflate(R.layout.activity_otp_reset_password, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOtpResetPasswordBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The lookups run from btn_reset first to txt_wait last; only the first absent id reaches the
    // message.
    missingId: {
      id = R.id.btn_reset;
      MaterialButton btnReset = ViewBindings.findChildViewById(rootView, id);
      if (btnReset == null) {
        break missingId;
      }

      id = R.id.edt_cnfrm_password;
      TextInputEditText edtCnfrmPassword = ViewBindings.findChildViewById(rootView, id);
      if (edtCnfrmPassword == null) {
        break missingId;
      }

      id = R.id.edt_password;
      TextInputEditText edtPassword = ViewBindings.findChildViewById(rootView, id);
      if (edtPassword == null) {
        break missingId;
      }

      id = R.id.loading_box;
      RelativeLayout loadingBox = ViewBindings.findChildViewById(rootView, id);
      if (loadingBox == null) {
        break missingId;
      }

      // If the view with id otp_view is not an OtpTextView, the assignment throws
      // ClassCastException instead of breaking out of the block.
      id = R.id.otp_view;
      OtpTextView otpView = ViewBindings.findChildViewById(rootView, id);
      if (otpView == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.txt_resend;
      TextView txtResend = ViewBindings.findChildViewById(rootView, id);
      if (txtResend == null) {
        break missingId;
      }

      id = R.id.txt_wait;
      TextView txtWait = ViewBindings.findChildViewById(rootView, id);
      if (txtWait == null) {
        break missingId;
      }

      return new ActivityOtpResetPasswordBinding((RelativeLayout) rootView, btnReset,
          edtCnfrmPassword, edtPassword, loadingBox, otpView, progress, txtResend, txtWait);
    }
    // Builds a readable name such as package:id/edt_cnfrm_password from the int id for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
