/*
 * Binds the course attendance layout to typed view references. inflate builds the view tree and
 * hands its root to bind, which finds the recycler, the swipe container and four text views by id
 * and passes them to the private constructor. bind also works alone on a tree inflated elsewhere.
 * Lookups run in a fixed order and stop at the first id not found, and that id's resource name
 * goes into the thrown exception.
 */
package com.brararo.student.parent.portal.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brararo.student.parent.portal.app.R;

/**
 * Holds the views of the activity_course_attendance layout; bind fills every field once and none
 * may be null.
 */
public final class ActivityCourseAttendanceBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView recyclerCourseAttendance;

  @NonNull
  public final SwipeRefreshLayout swipeContainer;

  @NonNull
  public final TextView txtCode;

  @NonNull
  public final TextView txtCourse;

  @NonNull
  public final TextView txtNoData;

  @NonNull
  public final TextView txtSemester;

  private ActivityCourseAttendanceBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView recyclerCourseAttendance, @NonNull SwipeRefreshLayout swipeContainer,
      @NonNull TextView txtCode, @NonNull TextView txtCourse, @NonNull TextView txtNoData,
      @NonNull TextView txtSemester) {
    this.rootView = rootView;
    this.recyclerCourseAttendance = recyclerCourseAttendance;
    this.swipeContainer = swipeContainer;
    this.txtCode = txtCode;
    this.txtCourse = txtCourse;
    this.txtNoData = txtNoData;
    this.txtSemester = txtSemester;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent the root gets no parent layout params and stays detached.
   */
  @NonNull
  public static ActivityCourseAttendanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCourseAttendanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params are generated from it. Attaching is
    // done by the explicit addView below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_course_attendance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCourseAttendanceBinding bind(@NonNull View rootView) {
    // id is set before each lookup so that after a break it still names the view that was not
    // found.
    int id;
    missingId: {
      id = R.id.recycler_course_attendance;
      RecyclerView recyclerCourseAttendance = ViewBindings.findChildViewById(rootView, id);
      if (recyclerCourseAttendance == null) {
        break missingId;
      }

      id = R.id.swipeContainer;
      SwipeRefreshLayout swipeContainer = ViewBindings.findChildViewById(rootView, id);
      if (swipeContainer == null) {
        break missingId;
      }

      id = R.id.txt_code;
      TextView txtCode = ViewBindings.findChildViewById(rootView, id);
      if (txtCode == null) {
        break missingId;
      }

      id = R.id.txt_course;
      TextView txtCourse = ViewBindings.findChildViewById(rootView, id);
      if (txtCourse == null) {
        break missingId;
      }

      id = R.id.txt_no_data;
      TextView txtNoData = ViewBindings.findChildViewById(rootView, id);
      if (txtNoData == null) {
        break missingId;
      }

      id = R.id.txt_semester;
      TextView txtSemester = ViewBindings.findChildViewById(rootView, id);
      if (txtSemester == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout; any other root type throws
      // ClassCastException here, not the missing-view exception.
      return new ActivityCourseAttendanceBinding((RelativeLayout) rootView,
          recyclerCourseAttendance, swipeContainer, txtCode, txtCourse, txtNoData, txtSemester);
    }
    // getResourceName gives the full package:type/entry name, so a missing txt_semester is
    // reported by that name rather than as a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
