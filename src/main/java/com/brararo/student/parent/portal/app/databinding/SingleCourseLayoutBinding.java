/*
 * Keeps typed references to the views of one single_course_layout tree: an attendance button plus
 * code, credit, name and semester text views. inflate creates the tree and returns the result of
 * bind on its root; bind may also be given an existing tree. bind finds the five views by id in
 * order and creates the object only if none is absent, otherwise it throws.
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

public final class SingleCourseLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialButton btnAttendance;

  @NonNull
  public final TextView txtCode;

  @NonNull
  public final TextView txtCredit;

  @NonNull
  public final TextView txtName;

  @NonNull
  public final TextView txtSemester;

  private SingleCourseLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialButton btnAttendance, @NonNull TextView txtCode, @NonNull TextView txtCredit,
      @NonNull TextView txtName, @NonNull TextView txtSemester) {
    this.rootView = rootView;
    this.btnAttendance = btnAttendance;
    this.txtCode = txtCode;
    this.txtCredit = txtCredit;
    this.txtName = txtName;
    this.txtSemester = txtSemester;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SingleCourseLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so nothing is attached and no container supplies layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SingleCourseLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Kept unattached so the returned view is the layout root that bind expects.
    View root = inflater.inflate(R.layout.single_course_layout, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent fails here with NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SingleCourseLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // The button is looked up first; an absent button is reported before any absent text view.
      id = R.id.btn_attendance;
      MaterialButton btnAttendance = ViewBindings.findChildViewById(rootView, id);
      if (btnAttendance == null) {
        break missingId;
      }

      id = R.id.txt_code;
      TextView txtCode = ViewBindings.findChildViewById(rootView, id);
      if (txtCode == null) {
        break missingId;
      }

      id = R.id.txt_credit;
      TextView txtCredit = ViewBindings.findChildViewById(rootView, id);
      if (txtCredit == null) {
        break missingId;
      }

      id = R.id.txt_name;
      TextView txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      id = R.id.txt_semester;
      TextView txtSemester = ViewBindings.findChildViewById(rootView, id);
      if (txtSemester == null) {
        break missingId;
      }

      // Built only after all five views were found; throws ClassCastException if the root is not a
      // RelativeLayout.
      return new SingleCourseLayoutBinding((RelativeLayout) rootView, btnAttendance, txtCode,
          txtCredit, txtName, txtSemester);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message ends with the resource name of the first absent view, for example id/txt_credit
    // when btn_attendance and txt_code exist but txt_credit does not.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
