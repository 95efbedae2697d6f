/*
 * Shows a paged list of courses for the id in the launching intent, and opens the attendance
 * screen for a tapped course. The first page comes from the view model's courseDetails through
 * courseResult, which replaces the adapter contents. Each later page is requested through
 * coursePages one second after scrolling asks for it, using a Timer, and is appended when it
 * succeeds. The scroll listener, both observers, the refresh handler and pageFailed all share the
 * paging fields. Warnings, info and errors appear in a dialog that cannot be cancelled.
 */
package com.brararo.student.parent.portal.app.ui.activities

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.button.MaterialButton
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.brararo.student.parent.portal.app.R
import com.brararo.student.parent.portal.app.data.models.response.BaseResponse
import com.brararo.student.parent.portal.app.data.models.response.CourseResponse
import com.brararo.student.parent.portal.app.databinding.ActivityCourseBinding
import com.brararo.student.parent.portal.app.ui.adapters.CourseAdapter
import com.brararo.student.parent.portal.app.ui.listeners.CourseListener
import com.brararo.student.parent.portal.app.ui.pagination.PaginationScrollListener
import com.brararo.student.parent.portal.app.ui.viewmodels.CourseViewModel
import com.brararo.student.parent.portal.app.utils.SessionManager
import java.util.Timer
import java.util.TimerTask
import kotlin.math.ceil

class CourseActivity : AppCompatActivity(), CourseListener {

    private lateinit var customAlertDialogView: View
    private lateinit var dialogButton: MaterialButton
    private lateinit var materialAlertDialogBuilder: MaterialAlertDialogBuilder
    private lateinit var binding: ActivityCourseBinding
    private lateinit var courseAdapter: CourseAdapter
    val viewModel: CourseViewModel by viewModels()

    /**
     * Upper bound the scroll listener sees as the page count. It starts at 10, is cut down to the
     * page count derived from totalRecords, and is raised ten at a time when the last known page
     * is reached.
     */
    private var TOTAL_PAGES = 10
    var limit: Double = 10.0
    /**
     * Record offset sent with each request, kept at (currentPage - 1) * 10, so page 3 asks from
     * offset 20.
     */
    var start = 0
    /**
     * Read from the launching intent's "id" extra, 0 if absent; it is sent with every request and
     * passed on to the attendance screen.
     */
    var id = 0
    private var totalRecords = 0
    private val PAGE_START = 1
    private var currentPage = PAGE_START

    // Indicates if footer ProgressBar is shown
    private var isLoading = false

    // If current page is the last page (Pagination will stop after this page load)
    private var isLastPage = false

    // One timer thread serves every page load; the page load that waits on it is pageTask.
    private val pageTimer = Timer()
    /**
     * Kept so that a swipe refresh can cancel a page request that has not yet been sent.
     */
    private var pageTask: TimerTask? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCourseBinding.inflate(layoutInflater)
        setContentView(binding.root)
        id = intent.getIntExtra("id", 0)

        // A refresh puts the paging state back to page one and asks for the first page again.
        // Cancelling pageTask first stops a page scheduled for the old offsets from being
        // requested after the reset. The !! on the token throws if the session holds none.
        binding.swipeContainer.setOnRefreshListener {
            pageTask?.cancel()
            start = 0
            currentPage = PAGE_START
            TOTAL_PAGES = 10
            isLoading = false
            isLastPage = false
            val token = SessionManager.getToken(this@CourseActivity)
            viewModel.courseDetails(token!!, id, start)

        }

        // First-page results. Warnings and info get the info-coloured dialog, and errors get the
        // error-coloured one.
        viewModel.courseResult.observe(this) {
            when (it) {
                is BaseResponse.Warning -> {
                    binding.swipeContainer.isRefreshing = false
                    launchCustomAlertDialog("Warning", it.msg.toString(), 0)
                }
                is BaseResponse.Info -> {
                    binding.swipeContainer.isRefreshing = false
                    launchCustomAlertDialog("Info", it.msg.toString(), 0)
                }
                is BaseResponse.Error -> {
                    binding.swipeContainer.isRefreshing = false
                    launchCustomAlertDialog("Error", it.msg.toString(), 1)
                }
                is BaseResponse.Loading -> {
                    binding.swipeContainer.isRefreshing = true
                }
                is BaseResponse.Success -> {
                    binding.swipeContainer.isRefreshing = false
                    // The adapter is cleared before adding, so a refresh replaces the list instead
                    // of appending to it. If res.data is empty, totalRecords keeps its earlier
                    // value and the no-data text is left as it was.
                    it.data?.let { res ->
                        courseAdapter.clear()


                        if (res.data.isNotEmpty()) {
                            courseAdapter.addAll(res.data[0].aaData)

                            totalRecords = res.data[0].iTotalRecords
                            if (res.data[0].aaData.isEmpty()) {
                                binding.txtNoData.visibility = View.VISIBLE
                            } else {
                                binding.txtNoData.visibility = View.GONE
                            }
                        }

                        // Fewer than ten records fit on one page. With totalRecords 7, TOTAL_PAGES
                        // becomes 1 and the footer is added because currentPage 1 <= 1. It is then
                        // removed below and isLastPage is set, so no further page is requested.
                        // With 35 records the footer stays.
                        if (totalRecords < 10) {
                            TOTAL_PAGES = 1
                        }
                        if (currentPage <= TOTAL_PAGES) {
                            courseAdapter.addLoadingFooter()
                        } else isLastPage = true
                        if (totalRecords < 10) {
                            isLastPage = true
                            courseAdapter.removeLoadingFooter()
                            isLoading = false
                        }
                    }
                }


                else -> binding.swipeContainer.isRefreshing = false
            }
        }

        // Later-page results. A failure first undoes the page advance through pageFailed, so the
        // same page can be requested again. Loading is ignored because the footer already shows
        // progress.
        viewModel.coursePages.observe(this) {
            when (it) {
                is BaseResponse.Warning -> {
                    binding.swipeContainer.isRefreshing = false
                    pageFailed()
                    launchCustomAlertDialog("Warning", it.msg.toString(), 0)
                }
                is BaseResponse.Info -> {
                    binding.swipeContainer.isRefreshing = false
                    pageFailed()
                    launchCustomAlertDialog("Info", it.msg.toString(), 0)
                }
                is BaseResponse.Error -> {
                    binding.swipeContainer.isRefreshing = false
                    pageFailed()
                    launchCustomAlertDialog("Error", it.msg.toString(), 1)
                }
                is BaseResponse.Loading -> {
                    // The loading footer already shows progress while paging
                }
                is BaseResponse.Success -> {
                    binding.swipeContainer.isRefreshing = false
                    // The footer is removed and isLoading cleared before the new rows are
                    // appended, so the listener's isLoading getter no longer blocks another load.
                    it.data?.let { res ->
                        courseAdapter.removeLoadingFooter()
                        isLoading = false
                        if (res.data.isNotEmpty()) {
                            courseAdapter.addAll(res.data[0].aaData)
                            totalRecords = res.data[0].iTotalRecords

                        }
                        // totalLimit is the exact page count implied by totalRecords and stays 0
                        // below ten records. With 35 records it is 3.5, so TOTAL_PAGES drops from
                        // 10 to ceil(3.5) = 4 and loading stops after page 4.
                        var totalLimit=0.0
                        if (totalRecords >= 10) {
                             totalLimit = totalRecords / 10.0
                            if (totalLimit < TOTAL_PAGES) {
                                TOTAL_PAGES = maxOf(1, ceil(totalLimit).toInt())
                            }
                        }
                        // When more pages exist than TOTAL_PAGES allows, reaching that page raises
                        // the bound by ten, capped at the real count. With 250 records (totalLimit
                        // 25), the bound goes 10, then 20, then 25 rather than 30.
                        if (TOTAL_PAGES < totalLimit) {
                            if (currentPage == TOTAL_PAGES) {
                                TOTAL_PAGES+=10
                                if(TOTAL_PAGES>totalLimit){
                                    TOTAL_PAGES = maxOf(1, ceil(totalLimit).toInt())
                                }
                            }
                        }
                        // The footer stays only while another page remains. On the final page,
                        // isLastPage stops further loads.
                        if (currentPage < TOTAL_PAGES) {
                            courseAdapter.addLoadingFooter()
                        } else isLastPage = true

                    }
                }
                else -> binding.swipeContainer.isRefreshing = false
            }
        }


        courseAdapter = CourseAdapter(this)
        val manager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        binding.recyclerCourse.layoutManager = manager
        binding.recyclerCourse.itemAnimator = DefaultItemAnimator()
        binding.recyclerCourse.adapter = courseAdapter
        // The three getters read the activity's fields on every access, so changes made by the
        // observers, the refresh handler and pageFailed take effect at once.
        binding.recyclerCourse.addOnScrollListener(object : PaginationScrollListener(manager) {
            // Advances the page and offset before sending, for example from page 1, start 0 to
            // page 2, start 10. pageFailed reverses this if the request fails.
            override fun loadMoreItems() {
                this@CourseActivity.isLoading = true
                currentPage++
                start += 10

                val token = SessionManager.getToken(this@CourseActivity)

                // The request is sent one second later from the Timer's thread rather than the
                // main thread. The activity's one Timer serves every page load.
                pageTimer.schedule(object : TimerTask() {
                    override fun run() {
                        // The token is captured when the load is scheduled, while start is read
                        // only when the task runs a second later.
                        viewModel.coursePages(token!!, id, start)
                    }

                }.also { pageTask = it }, 1000)
            }

            override val totalPageCount: Int
                get() = TOTAL_PAGES

            override val isLastPage: Boolean
                get() = this@CourseActivity.isLastPage

            override val isLoading: Boolean
                get() = this@CourseActivity.isLoading

        })

        // The initial load asks for offset 0 directly; a missing token makes the !! throw here.
        val token = SessionManager.getToken(this@CourseActivity)
        viewModel.courseDetails(token!!, id, 0)
    }


    /**
     * A page that did not come in is asked for again on the next scroll. Only a load still
     * outstanding is undone: a refresh has already reset the paging state.
     */
    private fun pageFailed() {
        if (isLoading) {
            isLoading = false
            // Stepping back from page 3, start 20 gives page 2, start 10, which is the last page
            // that loaded, so the next scroll asks for page 3 again.
            currentPage--
            start -= 10
        }
    }

    override fun onDestroy() {
        // Cancelling ends the Timer and discards any scheduled page request that has not started,
        // so none is sent after the activity is gone.
        pageTimer.cancel()
        super.onDestroy()
    }

    /**
     * Builds a fresh dialog view on each call and shows it as non-cancellable, so only its button
     * closes it. The i argument picks the button: 1 gives the error colour, 0 the info colour, and
     * any other value the success colour with a "Done" label.
     */
    private fun launchCustomAlertDialog(title: String, desc: String, i: Int) {
        materialAlertDialogBuilder = MaterialAlertDialogBuilder(this)
        customAlertDialogView =
            LayoutInflater.from(this).inflate(R.layout.single_dialog_layout, null, false)
        val dialogTitle = customAlertDialogView.findViewById<TextView>(R.id.txt_dialog_title)

        val dialogDesc = customAlertDialogView.findViewById<TextView>(R.id.txt_dialog_desc)

        dialogButton = customAlertDialogView.findViewById<MaterialButton>(R.id.btn_dialog)
        dialogTitle.text = title
        dialogDesc.text = desc

        when (i) {
            1 -> {
                dialogButton.setBackgroundColor(resources.getColor(R.color.error))
                dialogButton.text = "OK"
            }
            0 -> {
                dialogButton.setBackgroundColor(resources.getColor(R.color.info))
                dialogButton.text = "OK"
            }
            else -> {
                dialogButton.setBackgroundColor(resources.getColor(R.color.success))
                dialogButton.text = "Done"
            }
        }


        val dialog: AlertDialog =
            materialAlertDialogBuilder.setView(customAlertDialogView).setCancelable(false).create()

        dialog.show()
        dialogButton.setOnClickListener {
            dialog.dismiss()
        }
    }

    override fun onCourseClick(data: CourseResponse.Data.AaData) {

        // This local id shadows the field. The attendance screen gets the course's subjectOfferId
        // as "sub" and the activity's own id, through this.id, as "id".
        val id = data.subjectOfferId
        startActivity(
            Intent(this, CourseAttendanceActivity::class.java).putExtra("sub", id.toInt())
                .putExtra("id", this.id)
        )
    }
}
