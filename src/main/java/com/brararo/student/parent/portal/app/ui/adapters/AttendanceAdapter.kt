/*
 * Shows attendance history rows (date, time, location, status) in a RecyclerView from one mutable
 * list of SingleStudentResponse.Data.AaData. Callers append pages with add or addAll and wrap each
 * load in addLoadingFooter and removeLoadingFooter, which push and pop a placeholder entry at the
 * end of the list. While isLoadingAdded is set, getItemViewType reports the last position as
 * LOADING, so onCreateViewHolder inflates the loading layout there and onBindViewHolder leaves
 * that row unbound. Each list change is reported with a single-item notify call at its exact
 * index.
 */
package com.brararo.student.parent.portal.app.ui.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.brararo.student.parent.portal.app.R
import com.brararo.student.parent.portal.app.data.models.response.SingleStudentResponse

class AttendanceAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var dataList = mutableListOf<SingleStudentResponse.Data.AaData>()
    /**
     * View type codes; onCreateViewHolder also gives the loading layout to any code other than
     * ITEM.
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
                val viewHolder = holder as HistoryViewHolder
                viewHolder.txtDate.text = data.date
                viewHolder.txtTime.text = data.time
                viewHolder.txtLocation.text = data.location
                viewHolder.txtStatus.text = data.status
            }
        }
    }

    private fun getViewHolder(parent: ViewGroup, inflater: LayoutInflater): RecyclerView.ViewHolder {
        val view = inflater.inflate(R.layout.single_history_item_layout, parent, false)
        return HistoryViewHolder(view)
    }

    private fun getLoadingViewHolder(parent: ViewGroup, inflater: LayoutInflater): RecyclerView.ViewHolder {
        val view = inflater.inflate(R.layout.single_history_item_loading_layout, parent, false)
        return LoadingViewHolder(view)
    }

    class LoadingViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    class HistoryViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val txtDate = itemView.findViewById<TextView>(R.id.txt_date)
        val txtTime = itemView.findViewById<TextView>(R.id.txt_time)
        val txtLocation = itemView.findViewById<TextView>(R.id.txt_location)
        val txtStatus = itemView.findViewById<TextView>(R.id.txt_status)
    }

    override fun getItemViewType(position: Int): Int {
        // Only the last index can be the footer, and only while the flag is set. With 11 entries
        // and a footer added, position 10 is LOADING and positions 0 to 9 are ITEM.
        return if (position == dataList.size - 1 && isLoadingAdded) {
            LOADING
        } else {
            ITEM
        }
    }

    fun add(item: SingleStudentResponse.Data.AaData) {
        dataList.add(item)
        notifyItemInserted(dataList.size - 1)
    }

    /**
     * Adds entries one at a time, so each gets its own insert notification at the growing end
     * index.
     */
    fun addAll(dataList: List<SingleStudentResponse.Data.AaData>) {
        for (data in dataList) {
            add(data)
        }
    }

    /**
     * Removes the first entry equal to item, found with indexOf. An item not in the list changes
     * nothing.
     */
    fun remove(item: SingleStudentResponse.Data.AaData) {
        val position = dataList.indexOf(item)
        if (position > -1) {
            dataList.removeAt(position)
            notifyItemRemoved(position)
        }
    }

    fun getItem(position: Int): SingleStudentResponse.Data.AaData {
        return dataList[position]
    }

    /**
     * Clears the flag first, then removes index 0 repeatedly, so each removal is notified at
     * position 0 until the count reaches zero.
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
        add(SingleStudentResponse.Data.AaData())
    }

    /**
     * Expects a prior addLoadingFooter, since it removes whatever entry is last. On an empty list
     * the lookup at index -1 throws.
     */
    fun removeLoadingFooter() {
        isLoadingAdded = false
        val position: Int = dataList.size - 1
        val item: SingleStudentResponse.Data.AaData? = getItem(position)
        if (item != null) {
            dataList.removeAt(position)
            notifyItemRemoved(position)
        }
    }
}
