/*
 * Binds the course list layout to its recycler, swipe container and empty-list text. inflate
 * builds the tree and calls bind, which looks each view up by id in a fixed order. A binding is
 * only created when all three are found; the first id that is not found ends the search with an
 * exception naming it.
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
 * Holds the views of the activity_course layout; bind fills every field once and none may be null.
 */
public final class ActivityCourseBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView recyclerCourse;

  @NonNull
  public final SwipeRefreshLayout swipeContainer;

  @NonNull
  public final TextView txtNoData;

  private ActivityCourseBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView recyclerCourse, @NonNull SwipeRefreshLayout swipeContainer,
      @NonNull TextView txtNoData) {
    this.rootView = rootView;
    this.recyclerCourse = recyclerCourse;
    this.swipeContainer = swipeContainer;
    this.txtNoData = txtNoData;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; the addView call below does the attaching, so a
    // parent is required when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_course, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCourseBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every lookup, so the break leaves it holding the id that failed.
    missingId: {
      id = R.id.recycler_course;
      RecyclerView recyclerCourse = ViewBindings.findChildViewById(rootView, id);
      if (recyclerCourse == null) {
        break missingId;
      }

      id = R.id.swipeContainer;
      SwipeRefreshLayout swipeContainer = ViewBindings.findChildViewById(rootView, id);
      if (swipeContainer == null) {
        break missingId;
      }

      id = R.id.txt_no_data;
      TextView txtNoData = ViewBindings.findChildViewById(rootView, id);
      if (txtNoData == null) {
        break missingId;
      }

      // The root must be a RelativeLayout or the cast throws.
      return new ActivityCourseBinding((RelativeLayout) rootView, recyclerCourse, swipeContainer,
          txtNoData);
    }
    // Turning the id into its resource name makes the message readable, e.g. it names txt_no_data
    // instead of printing its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
