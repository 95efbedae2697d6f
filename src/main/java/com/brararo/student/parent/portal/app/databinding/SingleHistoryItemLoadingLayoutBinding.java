/*
 * Wraps the root of a single_history_item_loading_layout tree, which exposes no child views;
 * inflate builds the tree and bind only checks and casts its root.
 */
package com.brararo.student.parent.portal.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brararo.student.parent.portal.app.R;

public final class SingleHistoryItemLoadingLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private SingleHistoryItemLoadingLayoutBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SingleHistoryItemLoadingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SingleHistoryItemLoadingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Unattached inflation makes the result the layout root rather than parent.
    View root = inflater.inflate(R.layout.single_history_item_loading_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SingleHistoryItemLoadingLayoutBinding bind(@NonNull View rootView) {
    // With no child lookups there is no id to report, so a null root is rejected directly with its
    // parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root must be a RelativeLayout, otherwise this throws ClassCastException.
    return new SingleHistoryItemLoadingLayoutBinding((RelativeLayout) rootView);
  }
}
