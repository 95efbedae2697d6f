/*
 * Binds the date, location, status and time text views of one single_history_item_layout tree to
 * typed fields. inflate creates the tree and passes its root to bind. bind looks up the four views
 * by id in order and builds the object only if all exist, otherwise throwing with the first absent
 * view's resource name.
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

public final class SingleHistoryItemLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView txtDate;

  @NonNull
  public final TextView txtLocation;

  @NonNull
  public final TextView txtStatus;

  @NonNull
  public final TextView txtTime;

  private SingleHistoryItemLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView txtDate, @NonNull TextView txtLocation, @NonNull TextView txtStatus,
      @NonNull TextView txtTime) {
    this.rootView = rootView;
    this.txtDate = txtDate;
    this.txtLocation = txtLocation;
    this.txtStatus = txtStatus;
    this.txtTime = txtTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SingleHistoryItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and returns an unattached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SingleHistoryItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False here keeps the return value as this layout's root instead of parent.
    View root = inflater.inflate(R.layout.single_history_item_layout, parent, false);
    if (attachToParent) {
      // Fails with NullPointerException if parent is null while attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SingleHistoryItemLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // Each step stores its id first, so a break leaves the failing id for the message.
      id = R.id.txt_date;
      TextView txtDate = ViewBindings.findChildViewById(rootView, id);
      if (txtDate == null) {
        break missingId;
      }

      id = R.id.txt_location;
      TextView txtLocation = ViewBindings.findChildViewById(rootView, id);
      if (txtLocation == null) {
        break missingId;
      }

      id = R.id.txt_status;
      TextView txtStatus = ViewBindings.findChildViewById(rootView, id);
      if (txtStatus == null) {
        break missingId;
      }

      id = R.id.txt_time;
      TextView txtTime = ViewBindings.findChildViewById(rootView, id);
      if (txtTime == null) {
        break missingId;
      }

      // Requires the layout root to be a RelativeLayout for this cast.
      return new SingleHistoryItemLayoutBinding((RelativeLayout) rootView, txtDate, txtLocation,
          txtStatus, txtTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, with txt_status absent, txt_time is never looked up and the message names
    // txt_status.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
