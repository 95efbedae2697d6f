/*
 * Renders one course's lecture attendance records (teacher, lecture, date, lecture type,
 * attendance status) in a RecyclerView from one mutable list of
 * CourseAttendanceResponse.Data.AaData. The Context passed in resolves the status colors during
 * binding, so binding depends on a live context. Pages are appended with add or addAll. A load in
 * progress is shown by a placeholder entry that addLoadingFooter appends and removeLoadingFooter
 * drops. While isLoadingAdded is set, getItemViewType marks the last position LOADING, so that row
 * gets the loading layout and no binding.
 */
package com.brararo.student.parent.portal.app.ui.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.brararo.student.parent.portal.app.R
import com.brararo.student.parent.portal.app.data.models.response.CourseAttendanceResponse

/**
 * Used only in onBindViewHolder, to turn color resource ids into color values for the attendance
 * label.
 */
class CourseAttendanceAdapter(private var context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var dataList = mutableListOf<CourseAttendanceResponse.Data.AaData>()
    /**
     * Type codes; any code other than ITEM or LOADING still falls back to the loading layout in
     * onCreateViewHolder.
     */
    private var ITEM = 0
    private val LOADING = 1
    private var isLoadingAdded = false

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            ITEM -> getViewHolder(parent, inflater)
            LOADING -> getLoadingViewHolder(parent, inflater)
            else -> getLoadingViewHolder(parent, inflater)
        }
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val data = dataList[position]
        when (getItemViewType(position)) {
            ITEM -> {
                val viewHolder = holder as CourseAttendanceViewHolder
                viewHolder.txtTeacher.text = data.teacher
                viewHolder.txtLecture.text = data.lecture
                viewHolder.txtDate.text = data.date
                // Only the exact code "T" reads Theory; every other value, including null, reads
                // Practical.
                viewHolder.txtLectureType.text = if (data.lectureType == "T") "Theory" else "Practical"
                // Codes "0" to "3" map to Absent, Present, Leave and Duty; Present and Duty share
                // the success color. Any other value shows no status, so a recycled view does not
                // keep what the previous row showed.
                if (data.attendance == "0") {
                    viewHolder.txtAttendance.text = "Absent"
                    viewHolder.txtAttendance.setTextColor(context.getColor(R.color.error))
                } else if (data.attendance == "1") {
                    viewHolder.txtAttendance.text = "Present"
                    viewHolder.txtAttendance.setTextColor(context.getColor(R.color.success))
                } else if (data.attendance == "2") {
                    viewHolder.txtAttendance.text = "Leave"
                    viewHolder.txtAttendance.setTextColor(context.getColor(R.color.info))
                } else if (data.attendance == "3") {
                    viewHolder.txtAttendance.text = "Duty"
                    viewHolder.txtAttendance.setTextColor(context.getColor(R.color.success))
                } else {
                    viewHolder.txtAttendance.text = ""
                }
            }
        }
    }

    private fun getViewHolder(parent: ViewGroup, inflater: LayoutInflater): RecyclerView.ViewHolder {
        val view = inflater.inflate(R.layout.single_course_attendance_layout, parent, false)
        return CourseAttendanceViewHolder(view)
    }

    private fun getLoadingViewHolder(parent: ViewGroup, inflater: LayoutInflater): RecyclerView.ViewHolder {
        val view = inflater.inflate(R.layout.single_history_item_loading_layout, parent, false)
        return LoadingViewHolder(view)
    }

    class LoadingViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    class CourseAttendanceViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val txtTeacher = itemView.findViewById<TextView>(R.id.txt_teacher)
        val txtLecture = itemView.findViewById<TextView>(R.id.txt_lecture)
        val txtDate = itemView.findViewById<TextView>(R.id.txt_date)
        val txtAttendance = itemView.findViewById<TextView>(R.id.txt_attendance)
        val txtLectureType = itemView.findViewById<TextView>(R.id.txt_lecture_type)
    }

    /**
     * The footer can sit only at the last index. With 8 entries and a footer, position 7 is
     * LOADING.
     */
    override fun getItemViewType(position: Int): Int {
        return if (position == dataList.size - 1 && isLoadingAdded) {
            LOADING
        } else {
            ITEM
        }
    }

    fun add(item: CourseAttendanceResponse.Data.AaData) {
        dataList.add(item)
        notifyItemInserted(dataList.size - 1)
    }

    /**
     * Goes through add, so every entry triggers its own notifyItemInserted rather than one range
     * notification.
     */
    fun addAll(dataList: List<CourseAttendanceResponse.Data.AaData>) {
        for (data in dataList) {
            add(data)
        }
    }

    /**
     * indexOf matches by equality, so the first equal entry is removed; when none matches, nothing
     * is removed or notified.
     */
    fun remove(item: CourseAttendanceResponse.Data.AaData) {
        val position = dataList.indexOf(item)
        if (position > -1) {
            dataList.removeAt(position)
            notifyItemRemoved(position)
        }
    }

    /**
     * Throws for a position outside 0 until the list size.
     */
    fun getItem(position: Int): CourseAttendanceResponse.Data.AaData {
        return dataList[position]
    }

    /**
     * Drops the flag, then empties the list from the front, with one removal notification at
     * position 0 per entry.
     */
    fun clear() {
        isLoadingAdded = false
        while (itemCount > 0) {
            remove(getItem(0))
        }
    }

    fun isEmpty(): Boolean {
        return itemCount == 0
    }


    /**
     * Appends a default-constructed placeholder entry; it becomes the LOADING row only because it
     * is last while the flag is set.
     */
    fun addLoadingFooter() {
        isLoadingAdded = true
        add(CourseAttendanceResponse.Data.AaData())
    }

    /**
     * Removes the last entry, so it must follow addLoadingFooter with no other add in between. An
     * empty list makes getItem throw.
     */
    fun removeLoadingFooter() {
        isLoadingAdded = false
        val position: Int = dataList.size - 1
        val item: CourseAttendanceResponse.Data.AaData? = getItem(position)
        if (item != null) {
            dataList.removeAt(position)
            notifyItemRemoved(position)
        }
    }
}
