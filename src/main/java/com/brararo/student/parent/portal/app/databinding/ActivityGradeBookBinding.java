/*
 * Turns the activity_grade_book layout into an object whose public fields hold its views, each
 * typed as the widget it is in the layout. Both inflate overloads inflate the layout, optionally
 * attach it to a parent, and hand the root to bind, which can also be called on a root inflated
 * elsewhere. bind looks up ten views by id in a fixed order and stops at the first one that is
 * absent, so an instance exists only when all ten were found. The only state is the final view
 * references, set once by the private constructor.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.budiyev.android.circularprogressbar.CircularProgressBar;
import com.brararo.student.parent.portal.app.R;

public final class ActivityGradeBookBinding implements ViewBinding {
  /**
   * bind casts the root it is given to RelativeLayout, so a layout whose top element is another
   * type fails there with ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field is final and is set only after bind has found its view, so callers can read
   * the fields without null checks.
   */
  @NonNull
  public final RelativeLayout loadingBox;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final CircularProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerSemester;

  @NonNull
  public final RelativeLayout relProgressBar;

  @NonNull
  public final RelativeLayout relativeTop;

  @NonNull
  public final SwipeRefreshLayout swipeContainer;

  @NonNull
  public final TextView totalCgpa;

  @NonNull
  public final TextView txtNoData;

  @NonNull
  public final TextView txtWait;

  /**
   * Private so that instances come only from bind, after every lookup has succeeded.
   */
  private ActivityGradeBookBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout loadingBox, @NonNull ProgressBar progress,
      @NonNull CircularProgressBar progressBar, @NonNull RecyclerView recyclerSemester,
      @NonNull RelativeLayout relProgressBar, @NonNull RelativeLayout relativeTop,
      @NonNull SwipeRefreshLayout swipeContainer, @NonNull TextView totalCgpa,
      @NonNull TextView txtNoData, @NonNull TextView txtWait) {
    this.rootView = rootView;
    this.loadingBox = loadingBox;
    this.progress = progress;
    this.progressBar = progressBar;
    this.recyclerSemester = recyclerSemester;
    this.relProgressBar = relProgressBar;
    this.relativeTop = relativeTop;
    this.swipeContainer = swipeContainer;
    this.totalCgpa = totalCgpa;
    this.txtNoData = txtNoData;
    this.txtWait = txtWait;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGradeBookBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so the root has no container from which to get layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGradeBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent so the inflater can build layout params for the root from it, but passes false
    // for attaching; the attach is done just below, so bind always receives the layout's own root
    // rather than the parent.
    View root = inflater.inflate(R.layout.activity_grade_book, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGradeBookBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The checks run in this order, so when several views are missing only the first is reported;
    // for example, if both progress and txt_wait are absent, id still holds R.id.progress when the
    // block is left.
    missingId: {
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

      id = R.id.progress_bar;
      CircularProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recycler_semester;
      RecyclerView recyclerSemester = ViewBindings.findChildViewById(rootView, id);
      if (recyclerSemester == null) {
        break missingId;
      }

      id = R.id.rel_progress_bar;
      RelativeLayout relProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (relProgressBar == null) {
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

      id = R.id.total_cgpa;
      TextView totalCgpa = ViewBindings.findChildViewById(rootView, id);
      if (totalCgpa == null) {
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

      // Reached only after all ten lookups have returned non-null.
      return new ActivityGradeBookBinding((RelativeLayout) rootView, loadingBox, progress,
          progressBar, recyclerSemester, relProgressBar, relativeTop, swipeContainer, totalCgpa,
          txtNoData, txtWait);
    }
    // getResourceName gives the full name, such as package:id/recycler_semester, which says more
    // in the message than the raw integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
