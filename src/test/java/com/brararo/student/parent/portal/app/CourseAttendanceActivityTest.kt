/*
 * Robolectric tests of the lecture attendance screen, opened with a course id under "sub" and a
 * student id under "id". They check the header and the first lecture row, paging to 25 lectures, a
 * failed page being asked for again, the word and colour for each attendance code, and that
 * exactly ten lectures end paging without a footer.
 */
package com.brararo.student.parent.portal.app

import android.content.Intent
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.brararo.student.parent.portal.app.ui.activities.CourseAttendanceActivity
import com.brararo.student.parent.portal.app.utils.SessionManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CourseAttendanceActivityTest {
    @Before
    fun logIn() = logInAsAyesha()

    /** Opened as CourseActivity opens it for a student's course. */
    private fun lecturesOf(student: Int, course: Int) = launch(
        CourseAttendanceActivity::class.java,
        Intent(app, CourseAttendanceActivity::class.java).putExtra("sub", course).putExtra("id", student)
    )

    @Test
    fun showsTheCourseAndEachLecturePageByPage() {
        val screen = lecturesOf(11, 3100)
        val list = screen.findViewById<RecyclerView>(R.id.recycler_course_attendance)
        waitForRows(list)
        assertEquals(listOf("Programming Fundamentals", "CS-101", "Semester 1"),
            listOf(R.id.txt_course, R.id.txt_code, R.id.txt_semester).map { screen.textOf(it) })
        assertEquals(listOf("Dr. Sana Malik", "Lecture 25", "2024-03-26", "Practical", "Present"),
            rowTexts(list, 0, R.id.txt_teacher, R.id.txt_lecture, R.id.txt_date, R.id.txt_lecture_type, R.id.txt_attendance))
        scrollToTheEnd(list, 25)
    }

    @Test
    fun aPageThatFailsIsAskedForAgainOnTheNextScroll() {
        val screen = lecturesOf(11, 3100)
        val list = screen.findViewById<RecyclerView>(R.id.recycler_course_attendance)
        waitForRows(list)
        val token = SessionManager.getToken(app)!!
        SessionManager.saveToken(app, "a-lost-token")
        // Scrolling to the last row asks for the next page, which now fails.
        list.scrollToPosition(list.adapter!!.itemCount - 1)
        assertEquals("Unauthorized", dialogMessage())
        pressDialogButton()
        // With the token restored, scrolling back up and down again must ask for the same page
        // again. Lectures are numbered downward from 25, so reaching 25 rows with row 24 as
        // Lecture 1 shows the failed page was not skipped.
        SessionManager.saveToken(app, token)
        list.scrollToPosition(0)
        scrollToTheEnd(list, 25)
        assertEquals("Lecture 1", rowTexts(list, 24, R.id.txt_lecture).single())
    }

    @Test
    fun eachAttendanceCodeAndLectureTypeShowsItsWordAndColour() {
        val list = lecturesOf(11, 3100).findViewById<RecyclerView>(R.id.recycler_course_attendance)
        waitForRows(list)
        val shown = (0..5).map { rowTexts(list, it, R.id.txt_lecture_type, R.id.txt_attendance) }
        assertEquals(
            listOf(
                listOf("Practical", "Present"), listOf("Theory", "Present"), listOf("Theory", "Absent"),
                listOf("Practical", "Present"), listOf("Theory", "Leave"), listOf("Theory", "Duty")
            ),
            shown
        )
        // Row and colour pairs: row 2 is Absent in the error colour, rows 1 and 5 are Present and
        // Duty in the success colour, and row 4 is Leave in the info colour.
        val colours = listOf(2 to R.color.error, 1 to R.color.success, 4 to R.color.info, 5 to R.color.success)
        for ((position, colour) in colours) {
            list.scrollToPosition(position)
            // scrollToPosition only requests a layout, so the row's holder may not exist yet when
            // it returns; waitFor retries until it does.
            val text = waitFor { list.findViewHolderForAdapterPosition(position) }.itemView
                .findViewById<TextView>(R.id.txt_attendance)
            assertEquals(app.getColor(colour), text.currentTextColor)
        }
    }

    @Test
    fun exactlyTenLecturesStopAfterTheirPage() {
        val screen = lecturesOf(12, 3200)
        val list = screen.findViewById<RecyclerView>(R.id.recycler_course_attendance)
        waitForRows(list)
        // Keeps scrolling to the current last row until the screen reports its last page, so the
        // three checks below run only after paging has stopped.
        waitFor(20) {
            list.scrollToPosition(list.adapter!!.itemCount - 1)
            screen.isLastPage.takeIf { it }
        }
        assertEquals(10, list.adapter!!.itemCount)
        assertFalse(hasFooter(list))
        assertTrue(screen.isLastPage)
    }
}
