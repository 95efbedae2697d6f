/*
 * Shows one student's semester grade records in a paged list and puts the cumulative grade on a
 * progress bar. The first page is fetched on create and on pull-to-refresh through
 * semesterDetails, and its results replace the list. Later pages are fetched through semesterPages
 * as the list scrolls, and their results are appended. Both observers, the refresh handler, the
 * scroll listener and pageFailed read and change the same paging fields. Each page request waits
 * one second on a single Timer thread.
 */
package com.brararo.student.parent.portal.app.ui.activities

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.button.MaterialButton
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.brararo.student.parent.portal.app.R
import com.brararo.student.parent.portal.app.data.models.response.BaseResponse
import com.brararo.student.parent.portal.app.data.models.response.SemesterResponse
import com.brararo.student.parent.portal.app.databinding.ActivityGradeBookBinding
import com.brararo.student.parent.portal.app.ui.adapters.SemesterAdapter
import com.brararo.student.parent.portal.app.ui.listeners.SemesterListener
import com.brararo.student.parent.portal.app.ui.pagination.PaginationScrollListener
import com.brararo.student.parent.portal.app.ui.viewmodels.SemesterViewModel
import com.brararo.student.parent.portal.app.utils.SessionManager
import java.util.Timer
import java.util.TimerTask
import kotlin.math.ceil

class GradeBookActivity : AppCompatActivity(), SemesterListener {
    private lateinit var binding: ActivityGradeBookBinding
    private lateinit var semesterAdapter: SemesterAdapter
    private val viewModel by viewModels<SemesterViewModel>()
    /**
     * Student id read from the "id" extra, 0 when absent. It is sent with every request and passed
     * on as "sid" when a semester is opened.
     */
    var id = 0
    private var totalRecords = 0
    /**
     * Current upper bound on pages, starting at 10. The page observer lowers it to
     * ceil(totalRecords / 10) or raises it in steps of 10, and the scroll listener reads it as
     * totalPageCount.
     */
    var TOTAL_PAGES = 10
    var limit = 10.0
    private val PAGE_START = 1

    // Pagination.
    var isLoading = false
    var isLastPage = false
    private var currentPage = PAGE_START
    /**
     * Record offset of the next page, advancing by 10 per page. After two scroll loads currentPage
     * is 3 and start is 20.
     */
    var start = 0

    // One timer thread serves every page load; the page load that waits on it is pageTask.
    private val pageTimer = Timer()
    /**
     * Kept so that a refresh can cancel a page load that has been scheduled but has not yet run.
     */
    private var pageTask: TimerTask? = null
    private lateinit var customAlertDialogView: View
    private lateinit var materialAlertDialogBuilder: MaterialAlertDialogBuilder
    private lateinit var dialogButton: MaterialButton
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityGradeBookBinding.inflate(layoutInflater)
        setContentView(binding.root)
        id = intent.getIntExtra("id", 0)
        binding.swipeContainer.setOnRefreshListener {
            // Cancelling stops a delayed older page from appending its rows onto the fresh first
            // page. The resets below put every paging field back to its first-page value.
            pageTask?.cancel()
            start = 0
            currentPage = PAGE_START
            TOTAL_PAGES = 10
            isLoading = false
            isLastPage = false
            val token = SessionManager.getToken(this)
            // The !! throws if getToken returns null.
            viewModel.semesterDetails(token!!, id, 0)
        }
        viewModel.semesterResult.observe(this) { response ->
            when (response) {
                is BaseResponse.Warning -> {
                    binding.swipeContainer.isRefreshing = false
                    binding.loadingBox.visibility = View.GONE
                    launchCustomAlertDialog("Warning", response.msg.toString(), 0)
                }

                is BaseResponse.Info -> {
                    binding.swipeContainer.isRefreshing = false
                    binding.loadingBox.visibility = View.GONE
                    launchCustomAlertDialog("Info", response.msg.toString(), 0)
                }

                is BaseResponse.Error -> {
                    binding.swipeContainer.isRefreshing = false
                    binding.loadingBox.visibility = View.GONE
                    launchCustomAlertDialog("Error", response.msg.toString(), 1)
                }

                is BaseResponse.Loading -> {
                    binding.loadingBox.visibility = View.VISIBLE
                }

                is BaseResponse.Success -> {
                    binding.swipeContainer.isRefreshing = false
                    binding.loadingBox.visibility = View.GONE
                    val semesterResponse = response.data
                    if (semesterResponse != null) {
                        // The list is cleared first, so a refresh replaces its rows instead of
                        // appending to them.
                        semesterAdapter.clear()
                        if (semesterResponse.data.isNotEmpty()) {
                            // toFloat throws NumberFormatException if cgpa is not numeric text.
                            val score: Float = semesterResponse.data[0].cgpa.toFloat()
                            binding.progressBar.setProgress(score)
                            binding.totalCgpa.text = semesterResponse.data[0].cgpa
                            semesterAdapter.addAll(semesterResponse.data[0].aaData)
                            // This is only updated when data is non-empty; otherwise the previous
                            // count stays.
                            totalRecords = semesterResponse.data[0].iTotalRecords
                            if (semesterResponse.data[0].aaData.isEmpty()) {
                                binding.txtNoData.visibility = View.VISIBLE
                            } else {
                                binding.txtNoData.visibility = View.GONE
                            }
                        }
                        // Fewer than 10 records fit on one page. With 7 records TOTAL_PAGES
                        // becomes 1, the footer is added at 112, and then the block at 116 removes
                        // it and marks the last page.
                        if (totalRecords < 10) {
                            TOTAL_PAGES = 1
                        }
                        if (currentPage <= TOTAL_PAGES) {
                            semesterAdapter.addLoadingFooter()
                        } else {
                            isLastPage = true
                        }
                        if (totalRecords < 10) {
                            isLastPage = true
                            semesterAdapter.removeLoadingFooter()
                            isLoading = false
                        }
                    }
                }

                else -> {
                    binding.loadingBox.visibility = View.GONE
                    binding.swipeContainer.isRefreshing = false
                }
            }
        }

        viewModel.semesterPages.observe(this) { response ->
            when (response) {
                is BaseResponse.Warning -> {
                    binding.swipeContainer.isRefreshing = false
                    // Rolls back the counters advanced by loadMoreItems, so the next scroll asks
                    // for the same page again.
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
                    val semesterResponse = response.data
                    if (semesterResponse != null) {
                        // The footer is removed before the new rows are appended so it does not
                        // end up among them. It is added back at 176 if more pages remain.
                        semesterAdapter.removeLoadingFooter()
                        isLoading = false
                        if (semesterResponse.data.isNotEmpty()) {
                            semesterAdapter.addAll(semesterResponse.data[0].aaData)
                            totalRecords = semesterResponse.data[0].iTotalRecords
                        }
                        // Example: 35 records gives totalPage 3.5, which is below 10, so
                        // TOTAL_PAGES becomes ceil(3.5) = 4. Under 10 records totalPage stays 0
                        // and TOTAL_PAGES is left alone.
                        var totalPage = 0.0
                        if (totalRecords >= 10) {
                            totalPage = totalRecords / 10.0
                            if (totalPage < TOTAL_PAGES) TOTAL_PAGES =
                                1L.coerceAtLeast(ceil(totalPage).toLong()).toInt()
                        }
                        // The cap grows in steps of 10 only once the current cap is reached. With
                        // 250 records totalPage is 25, so the cap stays 10 until page 10, then
                        // rises to 20, and at page 20 it would rise to 30, which is clamped to 25.
                        if (TOTAL_PAGES < totalPage && currentPage == TOTAL_PAGES) {
                            TOTAL_PAGES = TOTAL_PAGES + 10
                            if (TOTAL_PAGES > totalPage) TOTAL_PAGES =
                                1L.coerceAtLeast(ceil(totalPage).toLong()).toInt()
                        }
                        // With 35 records and 4 pages, page 4 sets isLastPage and adds no footer,
                        // so the listener stops loading.
                        if (currentPage < TOTAL_PAGES) {
                            semesterAdapter.addLoadingFooter()
                        } else {
                            isLastPage = true
                        }
                    }
                }

                else -> {
                    binding.swipeContainer.isRefreshing = false
                }
            }
        }
        // The adapter is built after the observers are registered. LiveData only delivers once the
        // activity is started, so the adapter exists before either observer uses it.
        semesterAdapter = SemesterAdapter(this)
        val linearLayoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        binding.recyclerSemester.layoutManager = linearLayoutManager
        binding.recyclerSemester.itemAnimator = DefaultItemAnimator()
        binding.recyclerSemester.adapter = semesterAdapter
        binding.recyclerSemester.addOnScrollListener(object :
            PaginationScrollListener(linearLayoutManager) {
            // These getters read the activity's fields on each call, so changes made by the
            // observers and by pageFailed are seen right away.
            override val totalPageCount: Int
                get() = TOTAL_PAGES
            override val isLastPage: Boolean
                get() = this@GradeBookActivity.isLastPage
            override val isLoading: Boolean
                get() = this@GradeBookActivity.isLoading

            override fun loadMoreItems() {
                // isLoading is set first so that further scrolling does not start a second load.
                // The page and offset advance before scheduling, so the request asks for the next
                // offset.
                this@GradeBookActivity.isLoading = true
                currentPage += 1
                start += 10
                val token = SessionManager.getToken(this@GradeBookActivity)
                pageTimer.schedule(object : TimerTask() {
                    override fun run() {
                        // This runs on the timer thread one second later and reads start at that
                        // moment, while the token was taken when the load was scheduled.
                        viewModel.semesterPages(token!!, id, start)
                    }
                }.also { pageTask = it }, 1000)
            }
        })
        val token = SessionManager.getToken(this)
        // The initial load always asks for offset 0.
        viewModel.semesterDetails(token!!, id, 0)
    }

    /**
     * A page that did not come in is asked for again on the next scroll. Only a load still
     * outstanding is undone: a refresh has already reset the paging state.
     */
    private fun pageFailed() {
        // Example: if page 3 fails, currentPage goes from 3 to 2 and start from 20 to 10, and the
        // next scroll requests offset 20 again.
        if (isLoading) {
            isLoading = false
            currentPage--
            start -= 10
        }
    }

    override fun onDestroy() {
        // Cancelling the timer discards any scheduled page load and ends its thread, so no page
        // request is made after the activity is destroyed.
        pageTimer.cancel()
        super.onDestroy()
    }

    /**
     * A new builder and view are created on every call, and the fields keep only the latest
     * dialog's references. errType 0 gives the info color, 1 the error color, and any other value
     * the success color with a "Done" label.
     */
    private fun launchCustomAlertDialog(title: String, desc: String, errType: Int) {
        materialAlertDialogBuilder = MaterialAlertDialogBuilder(this)
        val layoutInflater = LayoutInflater.from(this)
        customAlertDialogView = layoutInflater.inflate(R.layout.single_dialog_layout, null, false)
        val txtTitle = customAlertDialogView.findViewById<TextView>(R.id.txt_dialog_title)
        val txtDesc = customAlertDialogView.findViewById<TextView>(R.id.txt_dialog_desc)
        dialogButton = customAlertDialogView.findViewById(R.id.btn_dialog)
        txtTitle.text = title
        txtDesc.text = desc
        when (errType) {
            0 -> {
                /*For Warning/Info*/
                dialogButton.setBackgroundColor(resources.getColor(R.color.info))
                dialogButton.text = "OK"
            }

            1 -> {
                /*For Error*/
                dialogButton.setBackgroundColor(resources.getColor(R.color.error))
                dialogButton.text = "OK"
            }

            else -> {
                dialogButton.setBackgroundColor(resources.getColor(R.color.success))
                dialogButton.text = "Done"
            }
        }
        // The dialog is not cancelable, so its button is the only way to close it.
        val dialog = materialAlertDialogBuilder
            .setView(customAlertDialogView)
            .setCancelable(false)
            .create()
        dialog.show()
        dialogButton.setOnClickListener { dialog.dismiss() }
    }

    override fun onSemesterClick(data: SemesterResponse.Data.AaData) {
        // Opens the subject grade screen with the student id as "sid" and the tapped semester's
        // name as "semester".
        startActivity(
            Intent(this, SubjectGradeBookActivity::class.java).putExtra("sid", id)
                .putExtra("semester", data.semesterName)
        )
    }
}
