/*
 * Binds the single-student row layout, exposing its three buttons and four text views as final
 * fields so callers never search the view tree themselves. Both inflate methods build the tree and
 * pass it to bind. bind resolves each child by ID, then either builds the holder through the
 * private constructor or throws.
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

public final class SingleStudentLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialButton btnAttendance;

  @NonNull
  public final MaterialButton btnCourse;

  @NonNull
  public final MaterialButton btnGrade;

  @NonNull
  public final TextView txtDegree;

  @NonNull
  public final TextView txtFatherName;

  @NonNull
  public final TextView txtName;

  @NonNull
  public final TextView txtReg;

  /**
   * Private, so an instance only exists after bind has found all seven views.
   */
  private SingleStudentLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialButton btnAttendance, @NonNull MaterialButton btnCourse,
      @NonNull MaterialButton btnGrade, @NonNull TextView txtDegree,
      @NonNull TextView txtFatherName, @NonNull TextView txtName, @NonNull TextView txtReg) {
    this.rootView = rootView;
    this.btnAttendance = btnAttendance;
    this.btnCourse = btnCourse;
    this.btnGrade = btnGrade;
    this.txtDegree = txtDegree;
    this.txtFatherName = txtFatherName;
    this.txtName = txtName;
    this.txtReg = txtReg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SingleStudentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SingleStudentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the inflater the parent but attach=false yields layout params suited to that parent
    // while still returning the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.single_student_layout, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SingleStudentLayoutBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves this labeled block with id still set to the lookup that failed. The message
    // below therefore names the first missing view, checking buttons first and then text views.
    missingId: {
      id = R.id.btn_attendance;
      MaterialButton btnAttendance = ViewBindings.findChildViewById(rootView, id);
      if (btnAttendance == null) {
        break missingId;
      }

      id = R.id.btn_course;
      MaterialButton btnCourse = ViewBindings.findChildViewById(rootView, id);
      if (btnCourse == null) {
        break missingId;
      }

      id = R.id.btn_grade;
      MaterialButton btnGrade = ViewBindings.findChildViewById(rootView, id);
      if (btnGrade == null) {
        break missingId;
      }

      id = R.id.txt_degree;
      TextView txtDegree = ViewBindings.findChildViewById(rootView, id);
      if (txtDegree == null) {
        break missingId;
      }

      id = R.id.txt_father_name;
      TextView txtFatherName = ViewBindings.findChildViewById(rootView, id);
      if (txtFatherName == null) {
        break missingId;
      }

      id = R.id.txt_name;
      TextView txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      id = R.id.txt_reg;
      TextView txtReg = ViewBindings.findChildViewById(rootView, id);
      if (txtReg == null) {
        break missingId;
      }

      // The cast requires the tree's root to be a RelativeLayout.
      return new SingleStudentLayoutBinding((RelativeLayout) rootView, btnAttendance, btnCourse,
          btnGrade, txtDegree, txtFatherName, txtName, txtReg);
    }
    // For a missing txt_reg, getResourceName gives a name of the form package:id/txt_reg, which
    // locates the view in the layout file.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
