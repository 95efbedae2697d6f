/*
 * Shows one subject's attendance rows in a paged list, with header text taken from the first row.
 * The first load and each swipe refresh call courseAttendanceDetails, and the result replaces the
 * whole list. Scrolling calls courseAttendancePages one second later, and each result is appended.
 * The scroll listener, both observers and pageFailed share the paging fields start, currentPage,
 * TOTAL_PAGES, isLoading and isLastPage, and they must keep those fields in step. Error, Warning
 * and Info results stop the refresh spinner and open a blocking dialog with the server message.
 */
package com.brararo.student.parent.portal.app.ui.activities

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.button.MaterialButton
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.brararo.student.parent.portal.app.R
import com.brararo.student.parent.portal.app.data.models.response.BaseResponse
import com.brararo.student.parent.portal.app.data.models.response.CourseAttendanceResponse
import com.brararo.student.parent.portal.app.databinding.ActivityCourseAttendanceBinding
import com.brararo.student.parent.portal.app.ui.adapters.CourseAttendanceAdapter
import com.brararo.student.parent.portal.app.ui.pagination.PaginationScrollListener
import com.brararo.student.parent.portal.app.ui.viewmodels.CourseAttendanceViewModel
import com.brararo.student.parent.portal.app.utils.SessionManager
import java.util.Timer
import java.util.TimerTask
import kotlin.concurrent.schedule
import kotlin.math.ceil
import kotlin.math.max

class CourseAttendanceActivity : AppCompatActivity() {

    private lateinit var binding: ActivityCourseAttendanceBinding
    private lateinit var courseAttendanceAdapter: CourseAttendanceAdapter
    private val viewModel: CourseAttendanceViewModel by viewModels()

    /**
     * Current page limit for the scroll listener. It starts at 10, drops to the real page count
     * once the total is known, and grows in steps of 10 while the total is larger.
     */
    var TOTAL_PAGES = 10
    var limit = 10.0
    private val PAGE_START = 1
    var isLoading = false
    var isLastPage = false
    /**
     * Row offset sent with every request. It moves in steps of 10 together with currentPage, so
     * page n asks from offset (n - 1) * 10.
     */
    var start = 0;
    var currentPage = PAGE_START

    /**
     * Total row count from the most recent response that had data. An empty data list leaves the
     * previous value in place.
     */
    private var totalRecords = 0

    var id = 0

    private lateinit var materialAlertDialogBuilder: MaterialAlertDialogBuilder
    private lateinit var customAlertDialogView: View
    private lateinit var dialogButton: MaterialButton

    var subId = 0

    // One timer thread serves every page load; the page load that waits on it is pageTask.
    private val pageTimer = Timer()
    private var pageTask: TimerTask? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCourseAttendanceBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The subject ids come from the launching intent under the keys "id" and "sub". A missing
        // extra becomes 0 and is still sent as is.
        id = intent.getIntExtra("id",0)
        subId = intent.getIntExtra("sub",0)

        binding.swipeContainer.setOnRefreshListener {
            // A refresh resets the paging state to the first page of 10 before reloading, so the
            // next scroll continues from offset 10 again. A page load still waiting is dropped, as
            // it would append rows from the old offsets.
            pageTask?.cancel()
            start = 0
            currentPage = PAGE_START
            TOTAL_PAGES = 10
            isLoading = false
            isLastPage = false
            val token = SessionManager.getToken(this)!!
            viewModel.courseAttendanceDetails(token, id, subId, start)
        }

        // Handles the first-page result, from the initial load or a refresh. It rebuilds the list
        // from nothing, so the old rows are cleared before the new ones are added.
        viewModel.courseAttendanceResult.observe(this@CourseAttendanceActivity){response->
            when(response){
                is BaseResponse.Loading -> {}
                is BaseResponse.Success -> {
                    binding.swipeContainer.isRefreshing = false
                    response.data?.let{
                        Log.d("TAGDATA", "onCreate: $it")
                        courseAttendanceAdapter.clear()
                        if(it.data.isNotEmpty()){
                            courseAttendanceAdapter.addAll(it.data[0].aaData)
                            // Only the first element of data is read. Its aaData holds the rows
                            // and its iTotalRecords holds the full count used for paging.
                            totalRecords = it.data[0].iTotalRecords
                            if(it.data[0].aaData.isEmpty()){
                                binding.txtNoData.visibility = View.VISIBLE
                            }else{
                                binding.txtNoData.visibility = View.GONE
                                binding.txtCourse.text = it.data[0].aaData[0].subjectName
                                binding.txtCode.text = it.data[0].aaData[0].subjectCode
                                binding.txtSemester.text = it.data[0].aaData[0].semester
                            }
                        }
                        // A total under 10 means all records came in this first page, so
                        // pagination is shut off below by removing the footer that the next
                        // step adds.
                        if(totalRecords<10){
                            TOTAL_PAGES = 1
                        }
                        // The footer goes on with currentPage 1 against a limit of at least 1. The
                        // next check takes it off again when the total fits in one page.
                        if(currentPage <= TOTAL_PAGES) courseAttendanceAdapter.addLoadingFooter() else isLastPage = true
                        if(totalRecords < 10){
                            isLastPage = true
                            courseAttendanceAdapter.removeLoadingFooter()
                            isLoading = false
                        }
                    }
                }
                is BaseResponse.Error -> {
                    binding.swipeContainer.isRefreshing = false
                    launchCustomAlertDialog("Error","${response.msg}",1)
                }
                is BaseResponse.Warning -> {
                    binding.swipeContainer.isRefreshing = false
                    launchCustomAlertDialog("Warning","${response.msg}",0)
                }
                is BaseResponse.Info -> {
                    binding.swipeContainer.isRefreshing = false
                    launchCustomAlertDialog("Info","${response.msg}",0)
                }
                else -> {
                    binding.swipeContainer.isRefreshing = false
                }
            }
        }

        // Handles results from scroll loads. currentPage and start were already moved forward when
        // the load was scheduled, so the checks below compare against the page that just arrived.
        viewModel.courseAttendancePages.observe(this@CourseAttendanceActivity){response->
            when(response){
                is BaseResponse.Loading -> {}
                is BaseResponse.Success -> {
                    binding.swipeContainer.isRefreshing = false
                    response.data?.let{
                        // The footer is taken off before new rows are added, so it never ends up
                        // in the middle of the list.
                        courseAttendanceAdapter.removeLoadingFooter()
                        isLoading = false
                        if(it.data.isNotEmpty()){
                            courseAttendanceAdapter.addAll(it.data[0].aaData)
                            totalRecords = it.data[0].iTotalRecords
                        }
                        // pages of 10 records each
                        var totalPage = 0.0
                        // The limit shrinks to the real page count. For example, 35 records give
                        // 3.5 pages, so TOTAL_PAGES becomes ceil(3.5) = 4. Page 4 then fetches
                        // offsets 30 to 34 and ends the list.
                        if(totalRecords >= 10){
                            totalPage = totalRecords / 10.0
                            if (totalPage < TOTAL_PAGES){
                                TOTAL_PAGES = max(1L, ceil(totalPage).toLong()).toInt()
                            }
                        }
                        // The limit grows when the last allowed page is reached. For example, 250
                        // records give 25.0 pages; on page 10 the limit rises to 20, and on page
                        // 20 it rises to 30, which is cut back to 25. A total under 10 leaves
                        // totalPage at 0, so neither adjustment runs.
                        if (TOTAL_PAGES < totalPage && currentPage == TOTAL_PAGES) {
                            TOTAL_PAGES += 10;
                            if (TOTAL_PAGES > totalPage){
                                TOTAL_PAGES = max(1L, ceil(totalPage).toLong()).toInt()
                            }
                        }
                        // The footer is added on every page before TOTAL_PAGES; reaching it (or
                        // passing it, as an empty page after exactly 10 records does) marks the
                        // list as finished so the scroll listener stops asking for more.
                        if(currentPage < TOTAL_PAGES){
                            courseAttendanceAdapter.addLoadingFooter()
                        }else{
                            isLastPage = true
                        }
                    }
                }
                is BaseResponse.Error -> {
                    binding.swipeContainer.isRefreshing = false
                    // The paging state is rolled back before the dialog opens, so the next scroll
                    // asks for the same offset again.
                    pageFailed()
                    launchCustomAlertDialog("Error","${response.msg}",1)
                }
                is BaseResponse.Warning -> {
                    binding.swipeContainer.isRefreshing = false
                    pageFailed()
                    launchCustomAlertDialog("Warning","${response.msg}",0)
                }
                is BaseResponse.Info -> {
                    binding.swipeContainer.isRefreshing = false
                    pageFailed()
                    launchCustomAlertDialog("Info","${response.msg}",0)
                }
                else -> {
                    binding.swipeContainer.isRefreshing = false
                    // Any other response type only stops the spinner and shows a short toast. The
                    // paging state stays as it is.
                    Toast.makeText(this@CourseAttendanceActivity,"loading stop",Toast.LENGTH_SHORT).show()
                }
            }
        }

        // Observers registered with this activity as owner are only called once it is started,
        // after onCreate returns. So this adapter exists before either observer touches it.
        courseAttendanceAdapter = CourseAttendanceAdapter(this@CourseAttendanceActivity)
        val linearLayoutManager = LinearLayoutManager(
            this@CourseAttendanceActivity,
            LinearLayoutManager.VERTICAL, false
        )
        binding.recyclerCourseAttendance.layoutManager = linearLayoutManager

        binding.recyclerCourseAttendance.itemAnimator = DefaultItemAnimator()
        binding.recyclerCourseAttendance.adapter = courseAttendanceAdapter
        binding.recyclerCourseAttendance.addOnScrollListener(object :
            PaginationScrollListener(linearLayoutManager) {
            override fun loadMoreItems() {
                // isLoading is set before the delayed request is scheduled, so the listener does
                // not ask for the same page twice during the one-second wait.
                this@CourseAttendanceActivity.isLoading = true
                currentPage++
                start += 10
                val token = SessionManager.getToken(this@CourseAttendanceActivity)
                // The request runs after a 1 second delay on the Timer's thread, not on the main
                // thread.
                pageTask = pageTimer.schedule(1000) {
                    viewModel.courseAttendancePages(
                        token!!,
                        id,
                        subId,
                        start
                    )
                }
            }

            // These getters read the activity's fields each time they are used. Updates made by
            // the observers and pageFailed therefore reach the listener without re-registering it.
            override val totalPageCount: Int
                get() = TOTAL_PAGES
            override val isLastPage: Boolean
                get() = this@CourseAttendanceActivity.isLastPage
            override val isLoading: Boolean
                get() = this@CourseAttendanceActivity.isLoading
        })
        val token = SessionManager.getToken(this)!!
        // First load at offset 0. Its result arrives through courseAttendanceResult, which fills
        // the header and decides whether paging goes on.
        viewModel.courseAttendanceDetails(token, id, subId, start)
    }

    /**
     * A page that did not come in is asked for again on the next scroll. Only a load still
     * outstanding is undone: a refresh has already reset the paging state.
     */
    private fun pageFailed() {
        // The check makes sure only an outstanding load is undone. For example, after a failed
        // third page, currentPage goes from 3 back to 2 and start goes from 20 back to 10.
        if (isLoading) {
            isLoading = false
            currentPage--
            start -= 10
        }
    }

    override fun onDestroy() {
        // Cancelling the timer drops any page load still waiting, so no request is sent after the
        // activity is gone.
        pageTimer.cancel()
        super.onDestroy()
    }

    /**
     * Builds a new dialog from single_dialog_layout on every call, fills in the title and message,
     * and styles the button by i.
     */
    private fun launchCustomAlertDialog(title: String, desc: String, i: Int) {
        materialAlertDialogBuilder = MaterialAlertDialogBuilder(this@CourseAttendanceActivity)

        customAlertDialogView = LayoutInflater.from(this@CourseAttendanceActivity).inflate(
            R.layout.single_dialog_layout, null, false
        )
        val dialogTitle: TextView = customAlertDialogView.findViewById(R.id.txt_dialog_title)
        val dialogDesc: TextView = customAlertDialogView.findViewById(R.id.txt_dialog_desc)
        dialogButton = customAlertDialogView.findViewById(R.id.btn_dialog)

        dialogTitle.text = title
        dialogDesc.text = desc
        // i = 0 gives an info-coloured "OK" button, 1 gives an error-coloured "OK" button, and any
        // other value gives a success-coloured "Done" button.
        when (i) {
            0 -> {
                dialogButton.setBackgroundColor(resources.getColor(R.color.info))
                dialogButton.text = "OK"
            }
            1 -> {
                dialogButton.setBackgroundColor(resources.getColor(R.color.error))
                dialogButton.text = "OK"
            }
            else -> {
                dialogButton.setBackgroundColor(resources.getColor(R.color.success))
                dialogButton.text = "Done"
            }
        }
        // The dialog cannot be cancelled, so back presses and outside taps do not close it; only
        // the button below does.
        val alertDialog = materialAlertDialogBuilder
            .setView(customAlertDialogView)
            .setCancelable(false)
            .create()
        alertDialog.show()
        // The listener is attached after show, and it dismisses the dialog instance created just
        // above.
        dialogButton.setOnClickListener {
            alertDialog.dismiss()
        }
    }
}
