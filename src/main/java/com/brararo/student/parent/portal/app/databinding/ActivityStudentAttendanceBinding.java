/*
 * Binds the activity_student_attendance layout to an object that holds fourteen of its views in
 * typed public fields. The inflate overloads inflate the layout, attach it to a parent only on
 * request, and pass the root to bind; bind also accepts a root inflated elsewhere. bind looks the
 * views up by id one after another and throws a NullPointerException naming the first absent id,
 * so a returned instance never has a null field. Apart from these final references, set once by
 * the private constructor, nothing is stored.
 */
package com.brararo.student.parent.portal.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brararo.student.parent.portal.app.R;

public final class ActivityStudentAttendanceBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to RelativeLayout; any other top element makes bind throw
   * ClassCastException before this field is set.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * All public fields are final and set once; none can be null, because bind checks each one
   * before construction.
   */
  @NonNull
  public final LinearLayout linearTags;

  @NonNull
  public final RelativeLayout loadingBox;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final RecyclerView recyclerAttendance;

  @NonNull
  public final RelativeLayout relativeDetail;

  @NonNull
  public final RelativeLayout relativeTop;

  @NonNull
  public final SwipeRefreshLayout swipeContainer;

  @NonNull
  public final TextView txtDegree;

  @NonNull
  public final TextView txtFatherName;

  @NonNull
  public final TextView txtName;

  @NonNull
  public final TextView txtNoData;

  @NonNull
  public final TextView txtNote;

  @NonNull
  public final TextView txtReg;

  @NonNull
  public final TextView txtWait;

  /**
   * Private, so bind is the single entry point and its checks always run first.
   */
  private ActivityStudentAttendanceBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout linearTags, @NonNull RelativeLayout loadingBox,
      @NonNull ProgressBar progress, @NonNull RecyclerView recyclerAttendance,
      @NonNull RelativeLayout relativeDetail, @NonNull RelativeLayout relativeTop,
      @NonNull SwipeRefreshLayout swipeContainer, @NonNull TextView txtDegree,
      @NonNull TextView txtFatherName, @NonNull TextView txtName, @NonNull TextView txtNoData,
      @NonNull TextView txtNote, @NonNull TextView txtReg, @NonNull TextView txtWait) {
    this.rootView = rootView;
    this.linearTags = linearTags;
    this.loadingBox = loadingBox;
    this.progress = progress;
    this.recyclerAttendance = recyclerAttendance;
    this.relativeDetail = relativeDetail;
    this.relativeTop = relativeTop;
    this.swipeContainer = swipeContainer;
    this.txtDegree = txtDegree;
    this.txtFatherName = txtFatherName;
    this.txtName = txtName;
    this.txtNoData = txtNoData;
    this.txtNote = txtNote;
    this.txtReg = txtReg;
    this.txtWait = txtWait;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStudentAttendanceBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the root has no container to get layout
    // params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStudentAttendanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root even when a parent is given;
    // the parent only shapes that root's layout params.
    View root = inflater.inflate(R.layout.activity_student_attendance, parent, false);
    // When true, parent must be non-null or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStudentAttendanceBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The fourteen lookups run in this fixed order, starting with linear_tags; if, say, txt_name
    // and txt_reg are both missing, id is R.id.txt_name when the block is left, so only txt_name
    // is reported.
    missingId: {
      id = R.id.linear_tags;
      // A view found under this id but of a class other than the declared type makes this
      // assignment throw ClassCastException rather than breaking out of the block.
      LinearLayout linearTags = ViewBindings.findChildViewById(rootView, id);
      if (linearTags == null) {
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

      id = R.id.recycler_attendance;
      RecyclerView recyclerAttendance = ViewBindings.findChildViewById(rootView, id);
      if (recyclerAttendance == null) {
        break missingId;
      }

      id = R.id.relative_detail;
      RelativeLayout relativeDetail = ViewBindings.findChildViewById(rootView, id);
      if (relativeDetail == null) {
        break missingId;
      }

      id = R.id.relative_top;
      RelativeLayout relativeTop = ViewBindings.findChildViewById(rootView, id);
      if (relativeTop == null) {
        break missingId;
      }

      id = R.id.swipeContainer;
      SwipeRefreshLayout swipeContainer = ViewBindings.findChildViewById(rootView, id);
      if (swipeContainer == null) {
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

      id = R.id.txt_no_data;
      TextView txtNoData = ViewBindings.findChildViewById(rootView, id);
      if (txtNoData == null) {
        break missingId;
      }

      id = R.id.txt_note;
      TextView txtNote = ViewBindings.findChildViewById(rootView, id);
      if (txtNote == null) {
        break missingId;
      }

      id = R.id.txt_reg;
      TextView txtReg = ViewBindings.findChildViewById(rootView, id);
      if (txtReg == null) {
        break missingId;
      }

      id = R.id.txt_wait;
      TextView txtWait = ViewBindings.findChildViewById(rootView, id);
      if (txtWait == null) {
        break missingId;
      }

      // Runs only after all fourteen views have been found.
      return new ActivityStudentAttendanceBinding((RelativeLayout) rootView, linearTags, loadingBox,
          progress, recyclerAttendance, relativeDetail, relativeTop, swipeContainer, txtDegree,
          txtFatherName, txtName, txtNoData, txtNote, txtReg, txtWait);
    }
    // getResourceName maps the id to its full name for the message, for example
    // package:id/txt_father_name.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException whose message tells callers which required view the layout
    // lacks.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
