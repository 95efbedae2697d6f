/*
 * Shows one RecyclerView row per subject grade entry, listing the marks obtained for each
 * assessment component next to a fixed maximum. onCreateViewHolder inflates the row and
 * SubjectViewHolder looks up its TextViews once. onBindViewHolder then fills those views from the
 * list entry at that position, using session to pick the maximums.
 */
package com.brararo.student.parent.portal.app.ui.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.brararo.student.parent.portal.app.R
import com.brararo.student.parent.portal.app.data.models.response.GradeBookResponse

/**
 * context is used only to get the LayoutInflater; session chooses the maximum-marks set shown in
 * every row.
 */
class SubjectGradeAdapter(
    var subjectList: List<GradeBookResponse.Data.SemesterWise.Grade>,
    var context: Context,
    var session: Int
) : RecyclerView.Adapter<SubjectGradeAdapter.SubjectViewHolder>() {

    /**
     * Each lookup runs once per holder, so rebinding a recycled row only sets text. Every id must
     * exist in single_subject_grade_layout, or a null from findViewById makes holder construction
     * throw.
     */
    class SubjectViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        val txtSubjectName: TextView = itemView.findViewById(R.id.txt_subject_name)
        val txtMarkPercent: TextView = itemView.findViewById(R.id.txt_marks_percent)

        val txtSubCode: TextView = itemView.findViewById(R.id.txt_sub_code)
        val txtCreditHour: TextView = itemView.findViewById(R.id.txt_credit_hour)
        val txtGsw: TextView = itemView.findViewById(R.id.txt_gsw)

        val txtQuizObtain: TextView = itemView.findViewById(R.id.txt_quiz_obtain)
        val txtQuizTotal: TextView = itemView.findViewById(R.id.txt_quiz_total)

        val txtAssignObtain: TextView = itemView.findViewById(R.id.txt_assign_obtain)
        val txtAssignTotal: TextView = itemView.findViewById(R.id.txt_assign_total)

        val txtSessionalObtain: TextView = itemView.findViewById(R.id.txt_sessional_obtain)
        val txtSessionalTotal: TextView = itemView.findViewById(R.id.txt_sessional_total)

        val txtMidObtain: TextView = itemView.findViewById(R.id.txt_mid_obtain)
        val txtMidTotal: TextView = itemView.findViewById(R.id.txt_mid_total)

        val txtFinalObtain: TextView = itemView.findViewById(R.id.txt_final_obtain)
        val txtFinalTotal: TextView = itemView.findViewById(R.id.txt_final_total)

        val txtPracticalObtain: TextView = itemView.findViewById(R.id.txt_practical_obtain)
        val txtPracticalTotal: TextView = itemView.findViewById(R.id.txt_practical_total)

        val txtTotalMarksObtain: TextView = itemView.findViewById(R.id.txt_total_obtain)
        val txtTotalMarksTotal: TextView = itemView.findViewById(R.id.txt_total_total)

    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SubjectViewHolder {
        // attachToRoot is false because RecyclerView attaches the row itself.
        val viewHolder =
            LayoutInflater.from(context).inflate(R.layout.single_subject_grade_layout, parent, false)
        return SubjectViewHolder(viewHolder)
    }

    override fun getItemCount(): Int {
        // Reads the current list, so after assigning a new subjectList the caller must notify the
        // adapter.
        return subjectList.size
    }

    override fun onBindViewHolder(holder: SubjectViewHolder, position: Int) {
        val item = subjectList[position]

        holder.txtSubjectName.text = item.subjectName
        // For example, perc 78 and grade B show as "78 (B)".
        holder.txtMarkPercent.text = "${item.perc} (${item.grade})"
        holder.txtSubCode.text = item.subjectCode
        holder.txtCreditHour.text = item.creditHours
        holder.txtGsw.text = item.gsw

        holder.txtQuizObtain.text = item.omarksQuiz

        holder.txtAssignObtain.text = item.omarksAssignment

        holder.txtSessionalObtain.text = item.omarksSessional

        holder.txtMidObtain.text = item.omarksMid

        holder.txtFinalObtain.text = item.omarksFinal


        // Null and empty both show the placeholder; any other value is shown as is.
        if (item.omarksPractical.isNullOrEmpty()) {
            holder.txtPracticalObtain.text = "No Practical"
        } else {
            holder.txtPracticalObtain.text = item.omarksPractical

        }


        // Maximum marks per component depend on the session year
        if (session >= 2020) {
            // From 2020 on, the five theory maximums sum to 10 + 15 + 10 + 25 + 40 = 100; session
            // 2019 takes the other branch.
            holder.txtQuizTotal.text = "10"
            holder.txtAssignTotal.text = "15"
            holder.txtSessionalTotal.text = "10"
            holder.txtMidTotal.text = "25"
            holder.txtFinalTotal.text = "40"
            holder.txtPracticalTotal.text = "50"
        } else {
            // Earlier sessions show 00 for quiz and assignment, with 20 + 30 + 50 = 100 for the
            // rest; the practical maximum is 50 in both branches.
            holder.txtQuizTotal.text = "00"
            holder.txtAssignTotal.text = "00"
            holder.txtSessionalTotal.text = "20"
            holder.txtMidTotal.text = "30"
            holder.txtFinalTotal.text = "50"
            holder.txtPracticalTotal.text = "50"
        }

        // Both totals come from the item, not from the session branch above.
        holder.txtTotalMarksObtain.text = item.totalOmarks
        holder.txtTotalMarksTotal.text = item.totalMarks


    }


}
