/*
 * Drives StudentAttendanceActivity against PortalServer, logging in as Ayesha before each test.
 * The header must echo the launch extras, and rows arrive a page at a time with a footer row while
 * more may follow. Refusals from the portal must appear in the app's dialog. Some tests switch to
 * Tariq's token first, because the portal answers only for the logged-in guardian's own students.
 */
package com.brararo.student.parent.portal.app

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.brararo.student.parent.portal.app.ui.activities.StudentAttendanceActivity
import com.brararo.student.parent.portal.app.utils.SessionManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class StudentAttendanceActivityTest {
    @Before
    fun logIn() = logInAsAyesha()

    /** Opened as MainActivity opens it for a student. */
    private fun attendanceOf(id: Int, name: String = "Bilal Khan") = launch(
        StudentAttendanceActivity::class.java,
        Intent(app, StudentAttendanceActivity::class.java).putExtra("id", id).putExtra("name", name)
            .putExtra("father", "Imran Khan").putExtra("reg", "2019-BSCS-041").putExtra("degree", "BS Computer Science")
    )

    @Test
    fun showsTheStudentAndEveryRowPageByPageAndRefreshes() {
        val screen = attendanceOf(11)
        assertEquals(
            listOf("Bilal Khan", "Imran Khan", "2019-BSCS-041", "BS Computer Science"),
            listOf(R.id.txt_name, R.id.txt_father_name, R.id.txt_reg, R.id.txt_degree).map { screen.textOf(it) }
        )
        val list = screen.findViewById<RecyclerView>(R.id.recycler_attendance)
        waitForRows(list)
        assertEquals(listOf("2024-05-05", "08:00", "Main Gate", "In"),
            rowTexts(list, 0, R.id.txt_date, R.id.txt_time, R.id.txt_location, R.id.txt_status))

        // 23 is this student's full count of rows, and scrollToTheEnd keeps scrolling until all 23
        // are loaded and the footer row is gone.
        scrollToTheEnd(list, 23)
        assertEquals(listOf("2024-04-22", "08:34", "Science Block", "In"),
            rowTexts(list, 22, R.id.txt_date, R.id.txt_time, R.id.txt_location, R.id.txt_status))

        pullToRefresh(screen.findViewById<SwipeRefreshLayout>(R.id.swipeContainer))
        // Refreshing must start over from the first page: 11 items with a footer means 10 rows
        // plus the footer.
        waitFor { (list.adapter!!.itemCount == 11 && hasFooter(list)).takeIf { it } }
        scrollToTheEnd(list, 23)
    }

    @Test
    fun aStudentWithNoRowsShowsTheNoDataText() {
        val screen = attendanceOf(12, "Zara Khan")
        waitFor { screen.findViewById<View>(R.id.txt_no_data).takeIf { it.visibility == View.VISIBLE } }
        assertEquals(0, screen.findViewById<RecyclerView>(R.id.recycler_attendance).adapter!!.itemCount)
    }

    @Test
    fun fewerThanTenRowsMakeOnePage() {
        // Student 21 belongs to Tariq, so his token is needed; with Ayesha's token the portal
        // refuses this student, as the last test shows.
        SessionManager.saveToken(app, authTokenFor(TARIQ, TARIQ_PASSWORD))
        val screen = attendanceOf(21, "Hamza Mehmood")
        val list = screen.findViewById<RecyclerView>(R.id.recycler_attendance)
        waitFor { list.adapter!!.itemCount.takeIf { it == 5 } }
        assertTrue(screen.isLastPage)
        assertFalse(hasFooter(list))
    }

    @Test
    fun exactlyTenRowsStopAfterTheirPage() {
        SessionManager.saveToken(app, authTokenFor(TARIQ, TARIQ_PASSWORD))
        val list = attendanceOf(22, "Sara Mehmood").findViewById<RecyclerView>(R.id.recycler_attendance)
        waitForRows(list)
        // Even though this single page is full, the list must settle at exactly 10 rows with no
        // footer left.
        scrollToTheEnd(list, 10)
    }

    @Test
    fun theServersRefusalShowsInADialog() {
        attendanceOf(21, "Hamza Mehmood")
        assertEquals("Student not found", dialogMessage())
        pressDialogButton()
        SessionManager.saveToken(app, "a-lost-token")
        attendanceOf(11)
        // The portal answers an unknown bearer token with HTTP 401 and the error Unauthenticated
        // in its body. The dialog must still show Unauthorized, which is the status message of
        // 401, as ViewModelRepliesTest checks for replies other than 200.
        assertEquals("Unauthorized", dialogMessage())
    }
}
