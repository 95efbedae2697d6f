/*
 * Lists courses (name, code, semester, credit hours) in a RecyclerView from one mutable list of
 * CourseResponse.Data.AaData and reports attendance-button taps to a CourseListener. Pages are
 * appended with add or addAll. A load in progress is shown by addLoadingFooter, which appends a
 * placeholder entry and sets isLoadingAdded, and it is hidden again by removeLoadingFooter.
 * getItemViewType turns that flag into a LOADING type for the last position, which drives both the
 * layout onCreateViewHolder inflates and whether onBindViewHolder fills the row.
 */
package com.brararo.student.parent.portal.app.ui.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.button.MaterialButton
import com.brararo.student.parent.portal.app.R
import com.brararo.student.parent.portal.app.data.models.response.CourseResponse
import com.brararo.student.parent.portal.app.ui.listeners.CourseListener

/**
 * Receives the bound course entry whenever a row's attendance button is tapped.
 */
class CourseAdapter(var courseListener: CourseListener) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var dataList = mutableListOf<CourseResponse.Data.AaData>()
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

    /**
     * Every position's entry is read, including the footer placeholder, but fields and the click
     * handler are set only for ITEM rows.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val data = dataList[position]
        when (getItemViewType(position)) {
            ITEM -> {
                val viewHolder = holder as CourseViewHolder
                viewHolder.txtName.text = data.subjectName
                viewHolder.txtCode.text = data.subjectCode
                viewHolder.txtSemester.text = data.semester
                viewHolder.txtCredit.text = data.creditHours

                // Each bind replaces the listener, so a recycled view reports the course it now
                // shows rather than an earlier one.
                viewHolder.btnAttendance.setOnClickListener {
                    courseListener.onCourseClick(data)
                }
            }
        }
    }

    private fun getViewHolder(parent: ViewGroup, inflater: LayoutInflater): RecyclerView.ViewHolder {
        val view = inflater.inflate(R.layout.single_course_layout, parent, false)
        return CourseViewHolder(view)
    }

    private fun getLoadingViewHolder(parent: ViewGroup, inflater: LayoutInflater): RecyclerView.ViewHolder {
        val view = inflater.inflate(R.layout.single_history_item_loading_layout, parent, false)
        return LoadingViewHolder(view)
    }

    class LoadingViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    class CourseViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val txtName = itemView.findViewById<TextView>(R.id.txt_name)
        val txtCode = itemView.findViewById<TextView>(R.id.txt_code)
        val txtSemester = itemView.findViewById<TextView>(R.id.txt_semester)
        val txtCredit = itemView.findViewById<TextView>(R.id.txt_credit)
        val btnAttendance = itemView.findViewById<MaterialButton>(R.id.btn_attendance)
    }

    /**
     * With 5 entries and the flag set, position 4 is LOADING and positions 0 to 3 are ITEM.
     * Without the flag, all positions are ITEM.
     */
    override fun getItemViewType(position: Int): Int {
        return if (position == dataList.size - 1 && isLoadingAdded) {
            LOADING
        } else {
            ITEM
        }
    }

    /**
     * Appends at the end. The footer is only recognised at the last position, so the footer is
     * removed before the next page is added.
     */
    fun add(item: CourseResponse.Data.AaData) {
        dataList.add(item)
        notifyItemInserted(dataList.size - 1)
    }

    fun addAll(dataList: List<CourseResponse.Data.AaData>) {
        for (data in dataList) {
            add(data)
        }
    }

    /**
     * Finds the first equal entry with indexOf; a missing item leaves the list and the view
     * untouched.
     */
    fun remove(item: CourseResponse.Data.AaData) {
        val position = dataList.indexOf(item)
        if (position > -1) {
            dataList.removeAt(position)
            notifyItemRemoved(position)
        }
    }

    fun getItem(position: Int): CourseResponse.Data.AaData {
        return dataList[position]
    }

    /**
     * Resetting the flag before the loop means the last remaining entry is never treated as a
     * footer while rows are removed from index 0.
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


    fun addLoadingFooter() {
        isLoadingAdded = true
        add(CourseResponse.Data.AaData())
    }

    /**
     * Removes the last entry whatever it is, so it relies on a preceding addLoadingFooter. On an
     * empty list getItem(-1) throws.
     */
    fun removeLoadingFooter() {
        isLoadingAdded = false
        val position: Int = dataList.size - 1
        val item: CourseResponse.Data.AaData? = getItem(position)
        if (item != null) {
            dataList.removeAt(position)
            notifyItemRemoved(position)
        }
    }
}
