/*
 * Gives typed access to the five text views of one single_course_attendance_layout tree:
 * attendance, date, lecture, lecture type and teacher. inflate turns the layout resource into a
 * view tree and passes its root to bind, which can also wrap a tree created elsewhere. bind checks
 * each text view by id in a fixed order and returns a new instance only when every one is present.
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

import com.brararo.student.parent.portal.app.R;

public final class SingleCourseAttendanceLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView txtAttendance;

  @NonNull
  public final TextView txtDate;

  @NonNull
  public final TextView txtLecture;

  @NonNull
  public final TextView txtLectureType;

  @NonNull
  public final TextView txtTeacher;

  private SingleCourseAttendanceLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView txtAttendance, @NonNull TextView txtDate, @NonNull TextView txtLecture,
      @NonNull TextView txtLectureType, @NonNull TextView txtTeacher) {
    this.rootView = rootView;
    this.txtAttendance = txtAttendance;
    this.txtDate = txtDate;
    this.txtLecture = txtLecture;
    this.txtLectureType = txtLectureType;
    this.txtTeacher = txtTeacher;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SingleCourseAttendanceLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflate with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SingleCourseAttendanceLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is false so the result is this layout's root, not parent; attaching is
    // done by hand below.
    View root = inflater.inflate(R.layout.single_course_attendance_layout, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SingleCourseAttendanceLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // id is overwritten before each lookup, so after a break it holds exactly the id that
      // failed.
      id = R.id.txt_attendance;
      TextView txtAttendance = ViewBindings.findChildViewById(rootView, id);
      if (txtAttendance == null) {
        break missingId;
      }

      id = R.id.txt_date;
      TextView txtDate = ViewBindings.findChildViewById(rootView, id);
      if (txtDate == null) {
        break missingId;
      }

      id = R.id.txt_lecture;
      TextView txtLecture = ViewBindings.findChildViewById(rootView, id);
      if (txtLecture == null) {
        break missingId;
      }

      id = R.id.txt_lecture_type;
      TextView txtLectureType = ViewBindings.findChildViewById(rootView, id);
      if (txtLectureType == null) {
        break missingId;
      }

      id = R.id.txt_teacher;
      TextView txtTeacher = ViewBindings.findChildViewById(rootView, id);
      if (txtTeacher == null) {
        break missingId;
      }

      // Casting the root requires the layout to start with a RelativeLayout element.
      return new SingleCourseAttendanceLayoutBinding((RelativeLayout) rootView, txtAttendance,
          txtDate, txtLecture, txtLectureType, txtTeacher);
    }
    // For example, a row whose txt_teacher is absent passes four lookups and ends here with the
    // name of txt_teacher in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
