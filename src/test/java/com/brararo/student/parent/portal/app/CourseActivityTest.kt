/*
 * Robolectric tests of the course list screen, each run after a login in setup. One test opens it
 * for student 11, checks the first row's four fields, scrolls until twelve courses have loaded
 * page by page, then clicks the last row's attendance button. The other opens student 12, whose
 * ten courses should fill only one page.
 */
package com.brararo.student.parent.portal.app

import android.content.Intent
import androidx.recyclerview.widget.RecyclerView
import com.brararo.student.parent.portal.app.ui.activities.CourseActivity
import com.brararo.student.parent.portal.app.ui.activities.CourseAttendanceActivity
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CourseActivityTest {
    @Before
    fun logIn() = logInAsAyesha()

    @Test
    fun listsTheCoursesPageByPageAndOpensACoursesAttendance() {
        val screen = launch(CourseActivity::class.java, Intent(app, CourseActivity::class.java).putExtra("id", 11))
        val list = screen.findViewById<RecyclerView>(R.id.recycler_course)
        waitForRows(list)
        assertEquals(listOf("Programming Fundamentals", "CS-101", "Semester 1", "4"),
            rowTexts(list, 0, R.id.txt_name, R.id.txt_code, R.id.txt_semester, R.id.txt_credit))
        scrollToTheEnd(list, 12)
        assertEquals(listOf("Technical Writing", "HU-201"), rowTexts(list, 11, R.id.txt_name, R.id.txt_code))

        // Position 11 is the last of the twelve rows. The !! fails the test if that row has not
        // been laid out.
        list.findViewHolderForAdapterPosition(11)!!.itemView.findViewById<android.view.View>(R.id.btn_attendance).performClick()
        startedFrom(screen).let {
            assertEquals(CourseAttendanceActivity::class.java.name, it.component!!.className)
            // The started intent must carry the clicked course's id as "sub" and the student from
            // the opening intent as "id".
            assertEquals(3111, it.getIntExtra("sub", 0))
            assertEquals(11, it.getIntExtra("id", 0))
        }
    }

    @Test
    fun exactlyTenCoursesStopAfterTheirPage() {
        val screen = launch(CourseActivity::class.java, Intent(app, CourseActivity::class.java).putExtra("id", 12))
        val list = screen.findViewById<RecyclerView>(R.id.recycler_course)
        waitForRows(list)
        scrollToTheEnd(list, 10)
    }
}
