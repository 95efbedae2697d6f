/*
 * Binds the single-subject grade layout, exposing twenty-one text views as final fields for a
 * caller to fill with one subject's marks. Both entry points construct instances the same way.
 * inflate builds the tree from the layout resource and delegates to bind, which resolves every
 * child by ID in a fixed order and passes them to the private constructor. A tree missing any of
 * these views never yields an instance, because bind throws instead. Nothing is mutable after
 * construction.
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

/**
 * Every field is assigned exactly once in the constructor and is non-null, so callers can set text
 * on any of them without null checks.
 */
public final class SingleSubjectGradeLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Most fields come in Obtain/Total pairs for the same component: assign, final, mid, practical,
   * quiz, sessional, tag and total. This holder does not relate the two values, so txtMarksPercent
   * shows only whatever text the caller sets.
   */
  @NonNull
  public final TextView txtAssignObtain;

  @NonNull
  public final TextView txtAssignTotal;

  @NonNull
  public final TextView txtCreditHour;

  @NonNull
  public final TextView txtFinalObtain;

  @NonNull
  public final TextView txtFinalTotal;

  @NonNull
  public final TextView txtGsw;

  @NonNull
  public final TextView txtMarksPercent;

  @NonNull
  public final TextView txtMidObtain;

  @NonNull
  public final TextView txtMidTotal;

  @NonNull
  public final TextView txtPracticalObtain;

  @NonNull
  public final TextView txtPracticalTotal;

  @NonNull
  public final TextView txtQuizObtain;

  @NonNull
  public final TextView txtQuizTotal;

  @NonNull
  public final TextView txtSessionalObtain;

  @NonNull
  public final TextView txtSessionalTotal;

  @NonNull
  public final TextView txtSubCode;

  @NonNull
  public final TextView txtSubjectName;

  @NonNull
  public final TextView txtTagObtain;

  @NonNull
  public final TextView txtTagTotal;

  @NonNull
  public final TextView txtTotalObtain;

  @NonNull
  public final TextView txtTotalTotal;

  /**
   * Parameters follow alphabetical field order, matching the argument list built in bind. With
   * twenty-one TextView parameters of the same type, a swapped argument still compiles, so both
   * lists must be changed together.
   */
  private SingleSubjectGradeLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView txtAssignObtain, @NonNull TextView txtAssignTotal,
      @NonNull TextView txtCreditHour, @NonNull TextView txtFinalObtain,
      @NonNull TextView txtFinalTotal, @NonNull TextView txtGsw, @NonNull TextView txtMarksPercent,
      @NonNull TextView txtMidObtain, @NonNull TextView txtMidTotal,
      @NonNull TextView txtPracticalObtain, @NonNull TextView txtPracticalTotal,
      @NonNull TextView txtQuizObtain, @NonNull TextView txtQuizTotal,
      @NonNull TextView txtSessionalObtain, @NonNull TextView txtSessionalTotal,
      @NonNull TextView txtSubCode, @NonNull TextView txtSubjectName,
      @NonNull TextView txtTagObtain, @NonNull TextView txtTagTotal,
      @NonNull TextView txtTotalObtain, @NonNull TextView txtTotalTotal) {
    this.rootView = rootView;
    this.txtAssignObtain = txtAssignObtain;
    this.txtAssignTotal = txtAssignTotal;
    this.txtCreditHour = txtCreditHour;
    this.txtFinalObtain = txtFinalObtain;
    this.txtFinalTotal = txtFinalTotal;
    this.txtGsw = txtGsw;
    this.txtMarksPercent = txtMarksPercent;
    this.txtMidObtain = txtMidObtain;
    this.txtMidTotal = txtMidTotal;
    this.txtPracticalObtain = txtPracticalObtain;
    this.txtPracticalTotal = txtPracticalTotal;
    this.txtQuizObtain = txtQuizObtain;
    this.txtQuizTotal = txtQuizTotal;
    this.txtSessionalObtain = txtSessionalObtain;
    this.txtSessionalTotal = txtSessionalTotal;
    this.txtSubCode = txtSubCode;
    this.txtSubjectName = txtSubjectName;
    this.txtTagObtain = txtTagObtain;
    this.txtTagTotal = txtTagTotal;
    this.txtTotalObtain = txtTotalObtain;
    this.txtTotalTotal = txtTotalTotal;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the RelativeLayout bind was given, the view to place into a list or parent
    // container.
    return rootView;
  }

  @NonNull
  public static SingleSubjectGradeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form for callers that attach the root themselves; with no parent, the root's
    // layout attributes are not turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SingleSubjectGradeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false for attach, so it returns the layout root itself, and bind
    // receives that root whether or not it is attached below.
    View root = inflater.inflate(R.layout.single_subject_grade_layout, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true, since addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SingleSubjectGradeLayoutBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so its last value survives a break and identifies which
    // lookup failed.
    int id;
    // Lookups run in the same alphabetical order as the fields and stop at the first absent view.
    // If both txt_mid_obtain and txt_tag_total were missing, only txt_mid_obtain would be
    // reported, and the lookups after it would not run.
    missingId: {
      id = R.id.txt_assign_obtain;
      // findChildViewById searches below rootView and skips the root view itself, so these IDs
      // must sit on descendants.
      TextView txtAssignObtain = ViewBindings.findChildViewById(rootView, id);
      if (txtAssignObtain == null) {
        break missingId;
      }

      id = R.id.txt_assign_total;
      TextView txtAssignTotal = ViewBindings.findChildViewById(rootView, id);
      if (txtAssignTotal == null) {
        break missingId;
      }

      id = R.id.txt_credit_hour;
      TextView txtCreditHour = ViewBindings.findChildViewById(rootView, id);
      if (txtCreditHour == null) {
        break missingId;
      }

      id = R.id.txt_final_obtain;
      TextView txtFinalObtain = ViewBindings.findChildViewById(rootView, id);
      if (txtFinalObtain == null) {
        break missingId;
      }

      id = R.id.txt_final_total;
      TextView txtFinalTotal = ViewBindings.findChildViewById(rootView, id);
      if (txtFinalTotal == null) {
        break missingId;
      }

      id = R.id.txt_gsw;
      TextView txtGsw = ViewBindings.findChildViewById(rootView, id);
      if (txtGsw == null) {
        break missingId;
      }

      id = R.id.txt_marks_percent;
      TextView txtMarksPercent = ViewBindings.findChildViewById(rootView, id);
      if (txtMarksPercent == null) {
        break missingId;
      }

      id = R.id.txt_mid_obtain;
      TextView txtMidObtain = ViewBindings.findChildViewById(rootView, id);
      if (txtMidObtain == null) {
        break missingId;
      }

      id = R.id.txt_mid_total;
      TextView txtMidTotal = ViewBindings.findChildViewById(rootView, id);
      if (txtMidTotal == null) {
        break missingId;
      }

      id = R.id.txt_practical_obtain;
      TextView txtPracticalObtain = ViewBindings.findChildViewById(rootView, id);
      if (txtPracticalObtain == null) {
        break missingId;
      }

      id = R.id.txt_practical_total;
      TextView txtPracticalTotal = ViewBindings.findChildViewById(rootView, id);
      if (txtPracticalTotal == null) {
        break missingId;
      }

      id = R.id.txt_quiz_obtain;
      TextView txtQuizObtain = ViewBindings.findChildViewById(rootView, id);
      if (txtQuizObtain == null) {
        break missingId;
      }

      id = R.id.txt_quiz_total;
      TextView txtQuizTotal = ViewBindings.findChildViewById(rootView, id);
      if (txtQuizTotal == null) {
        break missingId;
      }

      id = R.id.txt_sessional_obtain;
      TextView txtSessionalObtain = ViewBindings.findChildViewById(rootView, id);
      if (txtSessionalObtain == null) {
        break missingId;
      }

      id = R.id.txt_sessional_total;
      TextView txtSessionalTotal = ViewBindings.findChildViewById(rootView, id);
      if (txtSessionalTotal == null) {
        break missingId;
      }

      id = R.id.txt_sub_code;
      TextView txtSubCode = ViewBindings.findChildViewById(rootView, id);
      if (txtSubCode == null) {
        break missingId;
      }

      id = R.id.txt_subject_name;
      TextView txtSubjectName = ViewBindings.findChildViewById(rootView, id);
      if (txtSubjectName == null) {
        break missingId;
      }

      id = R.id.txt_tag_obtain;
      TextView txtTagObtain = ViewBindings.findChildViewById(rootView, id);
      if (txtTagObtain == null) {
        break missingId;
      }

      id = R.id.txt_tag_total;
      TextView txtTagTotal = ViewBindings.findChildViewById(rootView, id);
      if (txtTagTotal == null) {
        break missingId;
      }

      id = R.id.txt_total_obtain;
      TextView txtTotalObtain = ViewBindings.findChildViewById(rootView, id);
      if (txtTotalObtain == null) {
        break missingId;
      }

      id = R.id.txt_total_total;
      TextView txtTotalTotal = ViewBindings.findChildViewById(rootView, id);
      if (txtTotalTotal == null) {
        break missingId;
      }

      // Reaching this line means all twenty-one lookups succeeded, but the cast still requires the
      // layout root to be a RelativeLayout.
      return new SingleSubjectGradeLayoutBinding((RelativeLayout) rootView, txtAssignObtain,
          txtAssignTotal, txtCreditHour, txtFinalObtain, txtFinalTotal, txtGsw, txtMarksPercent,
          txtMidObtain, txtMidTotal, txtPracticalObtain, txtPracticalTotal, txtQuizObtain,
          txtQuizTotal, txtSessionalObtain, txtSessionalTotal, txtSubCode, txtSubjectName,
          txtTagObtain, txtTagTotal, txtTotalObtain, txtTotalTotal);
    }
    // Turns the numeric ID of the failed lookup into its readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null keeps the NonNull return contract, so a broken
    // layout fails at bind time rather than at a later field access.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
