/*
 * Shows the dashboard's students as a fixed list, one row each with name, father's name,
 * registration number and degree. Each row has three buttons that pass the row's student and a
 * screen code to StudentListener. The list is held by reference, and reassigning studentList does
 * not notify the adapter, so the caller must do so.
 */
package com.brararo.student.parent.portal.app.ui.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.button.MaterialButton
import com.brararo.student.parent.portal.app.R
import com.brararo.student.parent.portal.app.data.models.response.DashBoardResponse
import com.brararo.student.parent.portal.app.ui.listeners.StudentListener

class StudentAdapter(
    var studentList: List<DashBoardResponse.Data.Student>,
    var context: Context,
    var studentListener: StudentListener,
) : RecyclerView.Adapter<StudentAdapter.StudentViewHolder> () {
    class StudentViewHolder(itemView : View) : RecyclerView.ViewHolder(itemView) {
        val txtName = itemView.findViewById(R.id.txt_name) as TextView
        val txtFatherName = itemView.findViewById(R.id.txt_father_name) as TextView
        val txtRegNo = itemView.findViewById(R.id.txt_reg) as TextView
        val txtDegree = itemView.findViewById(R.id.txt_degree) as TextView
        val btnViewAttendance = itemView.findViewById(R.id.btn_attendance) as MaterialButton
        val btnViewCourse = itemView.findViewById(R.id.btn_course) as MaterialButton
        val btnViewGradeBook = itemView.findViewById(R.id.btn_grade) as MaterialButton
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StudentViewHolder {
        // Inflates with the adapter's own context rather than the parent's.
        var view = LayoutInflater.from(context)
            .inflate(R.layout.single_student_layout, parent, false)
        return StudentViewHolder(view)
    }
    override fun getItemCount(): Int {
        return studentList.size
    }
    override fun onBindViewHolder(holder: StudentViewHolder, position: Int) {
        // Listeners are set again on every bind, so a recycled holder reports the student now in
        // its row and not the one it showed before.
        val data = studentList.get(position)
        holder.txtName.setText(data?.name)
        holder.txtFatherName.setText(data?.fatherName)
        holder.txtRegNo.setText(data?.regNo)
        holder.txtDegree.setText(data?.degree)
        // Second argument selects the target screen: 0 course, 1 grade book, 2 attendance
        holder.btnViewCourse.setOnClickListener (View.OnClickListener {
            studentListener.onStudentClick(data, 0)
        })
        holder.btnViewGradeBook.setOnClickListener (View.OnClickListener {
            studentListener.onStudentClick(data, 1)
        })
        holder.btnViewAttendance.setOnClickListener (View.OnClickListener {
            studentListener.onStudentClick(data, 2)
        })
    }
}
