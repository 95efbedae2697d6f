/*
 * Holds direct references to the views of one inflated activity_subject_grade_book layout, so
 * callers reach the loading box, progress bar, gradebook list, containers and text views without
 * id lookups. inflate builds the view tree and passes its root to bind, and bind can also be
 * called on an existing tree. bind resolves each of the seven child views by id and constructs the
 * object only when all are found; otherwise it throws.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brararo.student.parent.portal.app.R;

public final class ActivitySubjectGradeBookBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout loadingBox;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final RecyclerView recyclerSubjectGradebook;

  @NonNull
  public final RelativeLayout relativeStudent;

  @NonNull
  public final RelativeLayout relativeTop;

  @NonNull
  public final TextView txtNoData;

  @NonNull
  public final TextView txtWait;

  private ActivitySubjectGradeBookBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout loadingBox, @NonNull ProgressBar progress,
      @NonNull RecyclerView recyclerSubjectGradebook, @NonNull RelativeLayout relativeStudent,
      @NonNull RelativeLayout relativeTop, @NonNull TextView txtNoData, @NonNull TextView txtWait) {
    this.rootView = rootView;
    this.loadingBox = loadingBox;
    this.progress = progress;
    this.recyclerSubjectGradebook = recyclerSubjectGradebook;
    this.relativeStudent = relativeStudent;
    this.relativeTop = relativeTop;
    this.txtNoData = txtNoData;
    this.txtWait = txtWait;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySubjectGradeBookBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySubjectGradeBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false here so inflate returns the layout's own root instead of parent, which
    // bind needs; parent still supplies layout params.
    View root = inflater.inflate(R.layout.activity_subject_grade_book, parent, false);
    // A true flag needs a non-null parent, since addView is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySubjectGradeBookBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // Lookups run in this order, so when several views are absent only the first one's id is
      // reported.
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

      id = R.id.recycler_subject_gradebook;
      RecyclerView recyclerSubjectGradebook = ViewBindings.findChildViewById(rootView, id);
      if (recyclerSubjectGradebook == null) {
        break missingId;
      }

      id = R.id.relative_student;
      RelativeLayout relativeStudent = ViewBindings.findChildViewById(rootView, id);
      if (relativeStudent == null) {
        break missingId;
      }

      id = R.id.relative_top;
      RelativeLayout relativeTop = ViewBindings.findChildViewById(rootView, id);
      if (relativeTop == null) {
        break missingId;
      }

      id = R.id.txt_no_data;
      TextView txtNoData = ViewBindings.findChildViewById(rootView, id);
      if (txtNoData == null) {
        break missingId;
      }

      id = R.id.txt_wait;
      TextView txtWait = ViewBindings.findChildViewById(rootView, id);
      if (txtWait == null) {
        break missingId;
      }

      // Assumes the layout's root element is a RelativeLayout; any other type fails this cast with
      // ClassCastException.
      return new ActivitySubjectGradeBookBinding((RelativeLayout) rootView, loadingBox, progress,
          recyclerSubjectGradebook, relativeStudent, relativeTop, txtNoData, txtWait);
    }
    // getResourceName gives the package:id/name form, so a tree lacking txt_no_data but having the
    // five views before it reports an id ending in id/txt_no_data.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
