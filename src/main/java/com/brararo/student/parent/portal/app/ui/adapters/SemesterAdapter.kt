/*
 * Shows a paged list of semesters in a RecyclerView, where each row shows a semester name and GPA
 * and may be followed by one loading row at the end. The loading row is a blank AaData appended to
 * the same dataList while isLoadingAdded is true, and getItemViewType maps only the last position
 * to the loading layout. removeLoadingFooter drops whatever element is last, so callers must
 * remove the footer before adding the next page with addAll. Taps on a row's card or detail button
 * pass that row's data to SemesterListener.
 */
package com.brararo.student.parent.portal.app.ui.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.button.MaterialButton
import com.brararo.student.parent.portal.app.R
import com.brararo.student.parent.portal.app.data.models.response.SemesterResponse
import com.brararo.student.parent.portal.app.ui.listeners.SemesterListener

class SemesterAdapter(
    var semesterListener: SemesterListener,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * View-type codes; onCreateViewHolder and getItemViewType must agree on these values.
     */
    private val LOADING = 1
    private var ITEM = 0
    private var isLoadingAdded = false
    /**
     * Holds real semester rows and, while the footer is shown, the blank placeholder as its last
     * element.
     */
    private var dataList: MutableList<SemesterResponse.Data.AaData> = mutableListOf()
    class SemesterViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        val txtSemester: TextView = itemView.findViewById(R.id.txt_semester)
        val txtGpa: TextView = itemView.findViewById(R.id.txt_gpa)
        val btnCard: CardView = itemView.findViewById(R.id.btn_card)
        val btnDetail: MaterialButton = itemView.findViewById(R.id.btn_detail)
    }
    class LoadingViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
    /**
     * Any view type other than ITEM or LOADING also gets the loading layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val viewHolder: RecyclerView.ViewHolder
        when (viewType) {
            ITEM -> {
                viewHolder = getViewHolder(parent, inflater)
            }
            LOADING -> {
                viewHolder = getLoadingViewHolder(parent, inflater)
            }
            else -> {
                viewHolder = getLoadingViewHolder(parent, inflater)
            }
        }
        return viewHolder
    }
    override fun getItemCount(): Int {
        return if (dataList == null) 0 else dataList.size
    }
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The element is read for every position, including the footer placeholder, but only ITEM
        // rows use it.
        val data = dataList[position]
        // Loading rows get no binding and keep the layout as inflated.
        when (getItemViewType(position)) {
            ITEM -> {
                val semesterViewHolder: SemesterViewHolder = holder as SemesterViewHolder
                semesterViewHolder.txtSemester.setText(data.semesterName)
                semesterViewHolder.txtGpa.setText(data.gpa)
                // The card and the detail button report the same item, so both lead to the same
                // handling in the listener.
                semesterViewHolder.btnCard.setOnClickListener {
                    semesterListener.onSemesterClick(data)
                }
                semesterViewHolder.btnDetail.setOnClickListener {
                    semesterListener.onSemesterClick(data)
                }
            }
        }
    }
    private fun getViewHolder(parent: ViewGroup, inflater: LayoutInflater): RecyclerView.ViewHolder {
        val view = inflater.inflate(R.layout.single_semester_layout, parent, false)
        return SemesterViewHolder(view)
    }
    private fun getLoadingViewHolder(parent: ViewGroup, inflater: LayoutInflater): RecyclerView.ViewHolder {
        val view = inflater.inflate(R.layout.single_history_item_loading_layout, parent, false)
        return LoadingViewHolder(view)
    }
    override fun getItemViewType(position: Int): Int {
        // Example: with 5 semesters plus the footer, the size is 6, so position 5 is LOADING and
        // positions 0 to 4 are ITEM; with the flag false, position 5 would be an ITEM.
        return if (position == dataList.size - 1 && isLoadingAdded) LOADING else ITEM
    }
    fun add(item: SemesterResponse.Data.AaData) {
        dataList.add(item)
        // Notifies one insertion per element, so addAll animates each row separately.
        notifyItemInserted(dataList.size - 1)
    }
    /**
     * The parameter shadows the field; each element goes through add.
     */
    fun addAll(dataList: List<SemesterResponse.Data.AaData>) {
        for (data in dataList) {
            add(data)
        }
    }
    fun remove(item: SemesterResponse.Data.AaData) {
        // indexOf matches by equals, so only the first equal element is removed.
        val position = dataList.indexOf(item)
        if (position > -1) {
            dataList.removeAt(position)
            notifyItemRemoved(position)
        }
    }
    fun getItem(position: Int): SemesterResponse.Data.AaData {
        return dataList.get(position)
    }
    fun clear() {
        // The flag is cleared first so the footer placeholder is removed as an ordinary element.
        isLoadingAdded = false
        // itemCount shrinks by one on each pass, so the loop ends when the list is empty.
        while (itemCount > 0) {
            remove(getItem(0))
        }
    }
    fun isEmpty(): Boolean {
        return itemCount == 0
    }
    fun addLoadingFooter() {
        // The flag is set before add so the new last position already reports LOADING when the
        // insertion is notified.
        isLoadingAdded = true
        add(SemesterResponse.Data.AaData())
    }
    fun removeLoadingFooter() {
        isLoadingAdded = false
        // Relies on the footer still being the last element.
        val position: Int = dataList.size - 1
        val data: SemesterResponse.Data.AaData? = getItem(position)
        if (data != null) {
            dataList.removeAt(position)
            notifyItemRemoved(position)
        }
    }
}
