/*
 * Robolectric tests of the grade book screen. For student 11 they check the CGPA text and the
 * progress bar value, list eleven semesters newest first across pages, and check that a semester
 * card opens its subject grade book. Student 12 has exactly ten semesters, so paging should stop
 * after the first page.
 */
package com.brararo.student.parent.portal.app

import android.content.Intent
import androidx.recyclerview.widget.RecyclerView
import com.brararo.student.parent.portal.app.ui.activities.GradeBookActivity
import com.brararo.student.parent.portal.app.ui.activities.SubjectGradeBookActivity
import com.budiyev.android.circularprogressbar.CircularProgressBar
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class GradeBookActivityTest {
    @Before
    fun logIn() = logInAsAyesha()

    @Test
    fun showsTheCgpaAndTheSemestersAndOpensOne() {
        val screen = launch(GradeBookActivity::class.java, Intent(app, GradeBookActivity::class.java).putExtra("id", 11))
        val list = screen.findViewById<RecyclerView>(R.id.recycler_semester)
        waitForRows(list)
        assertEquals("3.27", screen.textOf(R.id.total_cgpa))
        // The bar's value is read by reflection from its private progress field, so this check
        // depends on that field's name.
        val progress = CircularProgressBar::class.java.getDeclaredField("progress").apply { isAccessible = true }
        assertEquals(3.27f, progress.get(screen.findViewById(R.id.progress_bar)))
        // The app asks for the newest semester (highest id) first.
        assertEquals(listOf("Semester 11", "3.30"), rowTexts(list, 0, R.id.txt_semester, R.id.txt_gpa))
        scrollToTheEnd(list, 11)
        // With eleven semesters listed newest first, position 10 is the oldest, Semester 1.
        assertEquals(listOf("Semester 1", "3.10"), rowTexts(list, 10, R.id.txt_semester, R.id.txt_gpa))

        list.findViewHolderForAdapterPosition(10)!!.itemView.findViewById<android.view.View>(R.id.btn_card).performClick()
        startedFrom(screen).let {
            assertEquals(SubjectGradeBookActivity::class.java.name, it.component!!.className)
            // The started intent must carry 11 under "sid" and the row's semester label under
            // "semester".
            assertEquals(11, it.getIntExtra("sid", 0))
            assertEquals("Semester 1", it.getStringExtra("semester"))
        }
    }

    @Test
    fun exactlyTenSemestersStopAfterTheirPage() {
        val screen = launch(GradeBookActivity::class.java, Intent(app, GradeBookActivity::class.java).putExtra("id", 12))
        val list = screen.findViewById<RecyclerView>(R.id.recycler_semester)
        waitForRows(list)
        scrollToTheEnd(list, 10)
    }
}
