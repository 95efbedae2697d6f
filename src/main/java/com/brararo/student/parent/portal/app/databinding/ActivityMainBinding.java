/*
 * Maps the activity_main layout to an object with one typed public field for each bound view. The
 * inflate overloads inflate the layout, attach it to a parent only on request, and call bind with
 * the root; bind can also wrap a root inflated elsewhere. bind resolves eight views by id in a
 * fixed order and throws a NullPointerException naming the first missing one, so an instance is
 * never built with a null field. All state is the final view references, set once in the private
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.brararo.student.parent.portal.app.R;

public final class ActivityMainBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same view that bind received, cast to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Non-null and final for the life of the object, because bind builds the object only after every
   * lookup has succeeded.
   */
  @NonNull
  public final MaterialButton btnLogout;

  @NonNull
  public final RelativeLayout loadingBox;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final RecyclerView recyclerStudents;

  @NonNull
  public final RelativeLayout relativeStudent;

  @NonNull
  public final RelativeLayout relativeTop;

  @NonNull
  public final SwipeRefreshLayout swipeContainer;

  @NonNull
  public final TextView txtWait;

  private ActivityMainBinding(@NonNull RelativeLayout rootView, @NonNull MaterialButton btnLogout,
      @NonNull RelativeLayout loadingBox, @NonNull ProgressBar progress,
      @NonNull RecyclerView recyclerStudents, @NonNull RelativeLayout relativeStudent,
      @NonNull RelativeLayout relativeTop, @NonNull SwipeRefreshLayout swipeContainer,
      @NonNull TextView txtWait) {
    this.rootView = rootView;
    this.btnLogout = btnLogout;
    this.loadingBox = loadingBox;
    this.progress = progress;
    this.recyclerStudents = recyclerStudents;
    this.relativeStudent = relativeStudent;
    this.relativeTop = relativeTop;
    this.swipeContainer = swipeContainer;
    this.txtWait = txtWait;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false stops the inflater from attaching, so root is the layout's own top view; any attach
    // follows explicitly.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    // Requires a non-null parent when the flag is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Checked in order from btn_logout to txt_wait; when several are missing, the first in this
    // order is reported, for example btn_logout rather than recycler_students.
    missingId: {
      id = R.id.btn_logout;
      MaterialButton btnLogout = ViewBindings.findChildViewById(rootView, id);
      if (btnLogout == null) {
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

      id = R.id.recycler_students;
      RecyclerView recyclerStudents = ViewBindings.findChildViewById(rootView, id);
      if (recyclerStudents == null) {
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

      id = R.id.swipeContainer;
      SwipeRefreshLayout swipeContainer = ViewBindings.findChildViewById(rootView, id);
      if (swipeContainer == null) {
        break missingId;
      }

      id = R.id.txt_wait;
      TextView txtWait = ViewBindings.findChildViewById(rootView, id);
      if (txtWait == null) {
        break missingId;
      }

      // Reachable only once all eight locals are non-null.
      return new ActivityMainBinding((RelativeLayout) rootView, btnLogout, loadingBox, progress,
          recyclerStudents, relativeStudent, relativeTop, swipeContainer, txtWait);
    }
    // Uses the resource name instead of the int id, for example package:id/relative_student.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
