/*
 * Holds typed references to one single_semester_layout tree: a CardView, a detail button, and GPA
 * and semester text views. inflate creates the tree and returns bind applied to its root. bind
 * finds the four views by id in order and builds the object only when all are present, otherwise
 * it throws.
 */
package com.brararo.student.parent.portal.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.brararo.student.parent.portal.app.R;

public final class SingleSemesterLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView btnCard;

  @NonNull
  public final MaterialButton btnDetail;

  @NonNull
  public final TextView txtGpa;

  @NonNull
  public final TextView txtSemester;

  private SingleSemesterLayoutBinding(@NonNull RelativeLayout rootView, @NonNull CardView btnCard,
      @NonNull MaterialButton btnDetail, @NonNull TextView txtGpa, @NonNull TextView txtSemester) {
    this.rootView = rootView;
    this.btnCard = btnCard;
    this.btnDetail = btnDetail;
    this.txtGpa = txtGpa;
    this.txtSemester = txtSemester;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SingleSemesterLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SingleSemesterLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Left unattached so inflate returns the layout root, not parent.
    View root = inflater.inflate(R.layout.single_semester_layout, parent, false);
    if (attachToParent) {
      // A true attachToParent requires parent to be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SingleSemesterLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // btn_card is looked up as a CardView; the first absent view in this order decides the
      // reported id.
      id = R.id.btn_card;
      CardView btnCard = ViewBindings.findChildViewById(rootView, id);
      if (btnCard == null) {
        break missingId;
      }

      id = R.id.btn_detail;
      MaterialButton btnDetail = ViewBindings.findChildViewById(rootView, id);
      if (btnDetail == null) {
        break missingId;
      }

      id = R.id.txt_gpa;
      TextView txtGpa = ViewBindings.findChildViewById(rootView, id);
      if (txtGpa == null) {
        break missingId;
      }

      id = R.id.txt_semester;
      TextView txtSemester = ViewBindings.findChildViewById(rootView, id);
      if (txtSemester == null) {
        break missingId;
      }

      // Casting assumes the layout root is a RelativeLayout.
      return new SingleSemesterLayoutBinding((RelativeLayout) rootView, btnCard, btnDetail, txtGpa,
          txtSemester);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, a tree with btn_card and btn_detail but no txt_gpa reports the name of txt_gpa,
    // and txt_semester is never checked.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
