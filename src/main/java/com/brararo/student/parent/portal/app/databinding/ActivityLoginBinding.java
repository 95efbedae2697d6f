/*
 * Exposes the views of the activity_login layout as typed public fields. inflate inflates the
 * layout, attaches it to the given parent only when asked, and passes the root to bind; bind can
 * also be called directly on a root inflated elsewhere. bind finds seven views by id in a fixed
 * order and throws on the first one that is absent, so a returned instance always holds all seven.
 * The private constructor sets the final references once, and nothing else is stored.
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

public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialButton btnLogin;

  @NonNull
  public final TextInputEditText edtEmail;

  @NonNull
  public final TextInputEditText edtPassword;

  @NonNull
  public final RelativeLayout loadingBox;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TextView txtForgetPassword;

  @NonNull
  public final TextView txtWait;

  /**
   * Private, so callers get instances only from bind or inflate.
   */
  private ActivityLoginBinding(@NonNull RelativeLayout rootView, @NonNull MaterialButton btnLogin,
      @NonNull TextInputEditText edtEmail, @NonNull TextInputEditText edtPassword,
      @NonNull RelativeLayout loadingBox, @NonNull ProgressBar progress,
      @NonNull TextView txtForgetPassword, @NonNull TextView txtWait) {
    this.rootView = rootView;
    this.btnLogin = btnLogin;
    this.edtEmail = edtEmail;
    this.edtPassword = edtPassword;
    this.loadingBox = loadingBox;
    this.progress = progress;
    this.txtForgetPassword = txtForgetPassword;
    this.txtWait = txtWait;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false, so the root is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when a parent is given, so the returned view is the layout root
    // and not the parent; the parent still supplies layout params for that root.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    // A true flag with a null parent throws here, since addView is called on parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The order matters for the error: if btn_login and txt_wait are both absent, the message
    // names only btn_login.
    missingId: {
      id = R.id.btn_login;
      MaterialButton btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.edt_email;
      TextInputEditText edtEmail = ViewBindings.findChildViewById(rootView, id);
      if (edtEmail == null) {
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

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.txt_forget_password;
      TextView txtForgetPassword = ViewBindings.findChildViewById(rootView, id);
      if (txtForgetPassword == null) {
        break missingId;
      }

      id = R.id.txt_wait;
      TextView txtWait = ViewBindings.findChildViewById(rootView, id);
      if (txtWait == null) {
        break missingId;
      }

      return new ActivityLoginBinding((RelativeLayout) rootView, btnLogin, edtEmail, edtPassword,
          loadingBox, progress, txtForgetPassword, txtWait);
    }
    // Turns the int id into its resource name for the message, such as package:id/edt_password.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
