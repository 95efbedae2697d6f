/*
 * Shows one student's attendance as a paged list. The header fields come from the launching
 * intent, and rows arrive in pages of 10 from StudentAttendanceViewModel. The first page and every
 * swipe refresh go through studentAttendanceDetails, whose result replaces the list. Later pages
 * go through studentAttendancePages after a one second Timer delay and are appended. The paging
 * state (currentPage, start, TOTAL_PAGES, isLoading, isLastPage) is shared by both observers, the
 * scroll listener, pageFailed and the refresh handler, and currentPage and start must move
 * together. Warning, Info and Error responses end the refresh spinner and open a dialog that only
 * its button can close.
 */
package com.brararo.student.parent.portal.app.ui.activities

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.button.MaterialButton
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.brararo.student.parent.portal.app.R
import com.brararo.student.parent.portal.app.data.models.response.BaseResponse
import com.brararo.student.parent.portal.app.databinding.ActivityStudentAttendanceBinding
import com.brararo.student.parent.portal.app.ui.adapters.AttendanceAdapter
import com.brararo.student.parent.portal.app.ui.pagination.PaginationScrollListener
import com.brararo.student.parent.portal.app.ui.viewmodels.StudentAttendanceViewModel
import com.brararo.student.parent.portal.app.utils.SessionManager
import java.util.Timer
import java.util.TimerTask
import kotlin.math.ceil

class StudentAttendanceActivity : AppCompatActivity() {

    private lateinit var binding: ActivityStudentAttendanceBinding
    private val viewModel: StudentAttendanceViewModel by viewModels()
    /**
     * Student id sent with every request; it is 0 when the intent carries no id extra.
     */
    var id = 0
    private lateinit var materialAlertDialogBuilder: MaterialAlertDialogBuilder
    private lateinit var customAlertDialogView: View
    private lateinit var dialogButton: MaterialButton

    /**
     * Last iTotalRecords reported by the server, which drives the page cap.
     */
    private var totalRecords = 0
    /**
     * Row offset of the page being requested, kept equal to (currentPage - 1) * 10, so page 3 asks
     * for start 20.
     */
    var start = 0
    /**
     * Upper bound on pages to fetch. It starts at 10, is narrowed to the real page count, and
     * grows in steps of 10 for long lists.
     */
    var TOTAL_PAGES = 10
    var limit = 10.0
    private val PAGE_START = 1


    /**
     * Both flags are read by the scroll listener through its overridden getters, and a swipe
     * refresh clears both.
     */
    var isLastPage: Boolean = false
    var isLoading: Boolean = false

    // One timer thread serves every page load; the page load that waits on it is pageTask.
    private val pageTimer = Timer()
    private var pageTask: TimerTask? = null

    var currentPage = PAGE_START
    private lateinit var attendanceAdapter: AttendanceAdapter
    var name = ""
    var fatherName = ""
    var regNo = ""
    var degree = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityStudentAttendanceBinding.inflate(layoutInflater)
        setContentView(binding.root)

        id = intent.getIntExtra("id", 0)

        // Any?.toString() turns a missing extra into the text null, which is then shown in the
        // header.
        name = intent.getStringExtra("name").toString()
        fatherName = intent.getStringExtra("father").toString()
        regNo = intent.getStringExtra("reg").toString()
        degree = intent.getStringExtra("degree").toString()

        binding.txtName.text = name
        binding.txtFatherName.text = fatherName
        binding.txtReg.text = regNo
        binding.txtDegree.text = degree
        binding.swipeContainer.setOnRefreshListener {
            // Cancelling first keeps a page load queued before the refresh from firing after the
            // reset and appending its rows to the freshly loaded list.
            pageTask?.cancel()
            start = 0
            currentPage = PAGE_START
            TOTAL_PAGES = 10
            isLoading = false
            isLastPage = false
            val token = SessionManager.getToken(this)
            // The !! throws if SessionManager.getToken returns null.
            viewModel.studentAttendanceDetails(token!!, id, 0)
        }

        viewModel.studentAttendanceResult.observe(this, Observer { response ->
            when (response) {
                is BaseResponse.Warning -> {
                    binding.swipeContainer.isRefreshing = false
                    launchCustomAlertDialog("Warning", response.msg.toString(), 0)

                }
                is BaseResponse.Info -> {
                    binding.swipeContainer.isRefreshing = false
                    launchCustomAlertDialog("Info", response.msg.toString(), 0)

                }
                is BaseResponse.Error -> {
                    binding.swipeContainer.isRefreshing = false
                    launchCustomAlertDialog("Error", response.msg.toString(), 1)

                }
                is BaseResponse.Loading -> {

                }
                is BaseResponse.Success -> {
                    binding.swipeContainer.isRefreshing = false
                    response.data?.let {
                        // The first page replaces whatever was shown. If data is empty,
                        // totalRecords keeps its previous value and txtNoData is left unchanged.
                        attendanceAdapter.clear()
                        if (response.data.data.isNotEmpty()) {
                            attendanceAdapter.addAll(response.data.data[0].aaData)
                            totalRecords = response.data.data[0].iTotalRecords
                            if (response.data.data[0].aaData.isEmpty()) {
                                binding.txtNoData.visibility = View.VISIBLE
                            } else {
                                binding.txtNoData.visibility = View.GONE
                            }
                        }
                        // Fewer than 10 records fit on one page.
                        if (totalRecords < 10) {
                            TOTAL_PAGES = 1
                        }
                        // After onCreate or a refresh currentPage is 1, so the footer is added
                        // here. With 7 records the next check removes it again and marks the last
                        // page. With 35 records it stays, and TOTAL_PAGES remains 10 until the
                        // first appended page narrows it to 4.
                        if (currentPage <= TOTAL_PAGES) {
                            attendanceAdapter.addLoadingFooter()
                        } else {
                            isLastPage = true
                        }
                        if (totalRecords < 10) {
                            isLastPage = true
                            attendanceAdapter.removeLoadingFooter()
                            isLoading = false
                        }
                    }
                }
                else -> {
                    binding.swipeContainer.isRefreshing = false

                }
            }
        })



        // Receives every page after the first, and its rows are appended rather than replacing the
        // list.
        viewModel.studentAttendancePages.observe(this, Observer { response ->
            when (response) {
                is BaseResponse.Warning -> {
                    binding.swipeContainer.isRefreshing = false
                    pageFailed()
                    launchCustomAlertDialog("Warning", response.msg.toString(), 0)

                }
                is BaseResponse.Info -> {
                    binding.swipeContainer.isRefreshing = false
                    pageFailed()
                    launchCustomAlertDialog("Info", response.msg.toString(), 0)

                }
                is BaseResponse.Error -> {
                    binding.swipeContainer.isRefreshing = false
                    pageFailed()
                    launchCustomAlertDialog("Error", response.msg.toString(), 1)

                }
                is BaseResponse.Loading -> {

                }
                is BaseResponse.Success -> {
                    binding.swipeContainer.isRefreshing = false
                    response.data?.let {
                        // The footer is removed before appending so new rows go in where it was,
                        // and it is added back below only if more pages remain. Clearing isLoading
                        // lets the next scroll request another page.
                        attendanceAdapter.removeLoadingFooter()
                        isLoading = false
                        if (it.data.isNotEmpty()) {

                            attendanceAdapter.addAll(it.data[0].aaData)
                            totalRecords = it.data[0].iTotalRecords
                        }

                        var totalPage = 0.0
                        if (totalRecords >= 10) {
                            // Pages hold 10 rows, so 95 records give 9.5, and the cap becomes
                            // ceil(9.5) = 10. This division only runs for totals of 10 or more.
                            // Below that, totalPage stays 0.0 and the check after this block
                            // cannot fire.
                            totalPage = (totalRecords.toDouble() / 10.0)
                            if (totalPage < TOTAL_PAGES) {
                                TOTAL_PAGES =
                                    Math.max(1L, ceil(totalPage).toLong()).toInt()
                            }
                        }
                        // For long lists the cap grows in steps of 10 once the current page
                        // reaches it. With 250 records totalPage is 25.0, so at page 10 the cap
                        // becomes 20. At page 20 it would become 30 and is cut back to ceil(25.0)
                        // = 25.
                        if ((TOTAL_PAGES < totalPage) && currentPage == TOTAL_PAGES) {
                            TOTAL_PAGES += 10

                            if (TOTAL_PAGES > totalPage) {
                                TOTAL_PAGES =
                                    Math.max(1L, ceil(totalPage).toLong()).toInt()
                            }
                        }
                        // The footer stays while pages remain. When the current page reaches the
                        // cap, paging stops for good until a swipe refresh resets isLastPage.
                        if (currentPage < TOTAL_PAGES) {
                            attendanceAdapter.addLoadingFooter()
                        } else {
                            isLastPage = true
                        }
                    }
                }
                else -> {
                    binding.swipeContainer.isRefreshing = false
                    // Any other response type ends the spinner and shows a short toast.
                    Toast.makeText(this, "loading stop", Toast.LENGTH_SHORT).show()
                }
            }
        })

        // The observers above use attendanceAdapter, but LiveData delivers nothing until the
        // activity is started, after onCreate returns, so creating it here is early enough.
        attendanceAdapter = AttendanceAdapter()
        val mManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        binding.recyclerAttendance.layoutManager = mManager
        binding.recyclerAttendance.itemAnimator = DefaultItemAnimator()
        binding.recyclerAttendance.adapter = attendanceAdapter
        binding.recyclerAttendance.addOnScrollListener(object :
            PaginationScrollListener(mManager) {
            // The listener always sees the current cap, which the page observer keeps changing.
            override val totalPageCount: Int
                get() = TOTAL_PAGES

            override val isLastPage: Boolean
                get() = this@StudentAttendanceActivity.isLastPage

            override val isLoading: Boolean
                get() = this@StudentAttendanceActivity.isLoading

            override fun loadMoreItems() {
                // Marks a page load as outstanding until the page observer, pageFailed or a
                // refresh clears it.
                this@StudentAttendanceActivity.isLoading = true
                // currentPage and start advance together, so the third page uses start 20.
                currentPage += 1
                start += 10

                val token = SessionManager.getToken(this@StudentAttendanceActivity)

                // Fetch the next page after a one second delay
                // run() executes on the Timer's background thread, not the main thread. The
                // activity's one Timer serves every call, and a non-zero start always goes through
                // studentAttendancePages.
                pageTimer.schedule(object : TimerTask() {
                    // The token is captured when the task is scheduled, but id and start are read
                    // when run executes, so a change to start during the delay changes the offset
                    // sent.
                    override fun run() {
                        viewModel.studentAttendancePages(
                            token!!,
                            id,
                            start
                        )
                    }
                }.also { pageTask = it }, 1000)

            }
        })

        // The initial load uses offset 0 through studentAttendanceDetails, so its result replaces
        // the list just as a refresh does.
        val token = SessionManager.getToken(this)
        viewModel.studentAttendanceDetails(token!!, id, 0)


    }

    /**
     * A page that did not come in is asked for again on the next scroll. Only a load still
     * outstanding is undone: a refresh has already reset the paging state.
     */
    private fun pageFailed() {
        // For example, a failed load of page 3 with start 20 returns both values to page 2 and
        // start 10.
        if (isLoading) {
            isLoading = false
            currentPage--
            start -= 10
        }
    }

    override fun onDestroy() {
        // Discards any page load still waiting on the timer and ends its thread, so no queued
        // request is sent for a finished activity.
        pageTimer.cancel()
        super.onDestroy()
    }

    // i: 0 = info, 1 = error, anything else = success
    private fun launchCustomAlertDialog(title: String, desc: String, i: Int) {
        // A new builder and a freshly inflated view are made on each call, since one view cannot
        // be placed in two dialogs.
        materialAlertDialogBuilder = MaterialAlertDialogBuilder(this)
        val inflater = LayoutInflater.from(this)
        customAlertDialogView =
            inflater.inflate(R.layout.single_dialog_layout, null, false)

        val txtTitle: TextView = customAlertDialogView.findViewById(R.id.txt_dialog_title)
        val txtDesc: TextView = customAlertDialogView.findViewById(R.id.txt_dialog_desc)
        dialogButton = customAlertDialogView.findViewById(R.id.btn_dialog)

        txtTitle.setText(title)
        txtDesc.setText(desc)

        when (i) {
            0 -> {
                dialogButton.setBackgroundColor(resources.getColor(R.color.info))
                dialogButton.setText("OK")
            }
            1 -> {
                dialogButton.setBackgroundColor(resources.getColor(R.color.error))
                dialogButton.setText("OK")
            }
            else -> {
                dialogButton.setBackgroundColor(resources.getColor(R.color.success))
                dialogButton.setText("Done")
            }
        }

        // With setCancelable(false), back presses and outside taps do not close the dialog, so the
        // button is its only way out.
        val builderView: MaterialAlertDialogBuilder =
            materialAlertDialogBuilder
                .setView(customAlertDialogView)
                .setCancelable(false)


        val newDialog = builderView.create()
        newDialog.show()

        // The listener is set after create() so that it can refer to newDialog.
        dialogButton.setOnClickListener {
            newDialog.dismiss()
        }
    }
}
