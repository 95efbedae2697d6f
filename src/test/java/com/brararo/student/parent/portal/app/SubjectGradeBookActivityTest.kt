/*
 * Opens SubjectGradeBookActivity with a student in the sid extra and a semester in the semester
 * extra. It then checks each subject row's marks and the six column totals against PortalServer's
 * grade book. That grade book returns all of the student's semesters grouped by name, so narrowing
 * them to the asked semester is left to the app.
 */
package com.brararo.student.parent.portal.app

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.brararo.student.parent.portal.app.ui.activities.SubjectGradeBookActivity
import com.brararo.student.parent.portal.app.utils.SessionManager
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SubjectGradeBookActivityTest {
    @Before
    fun logIn() = logInAsAyesha()

    /** Opened as GradeBookActivity opens it for a semester. */
    private fun gradesOf(student: Int, semester: String) = launch(
        SubjectGradeBookActivity::class.java,
        Intent(app, SubjectGradeBookActivity::class.java).putExtra("sid", student).putExtra("semester", semester)
    )

    /**
     * Ids of the column totals for quiz, assignment, sessional, mid, final and practical, in that
     * order; tests spread them into rowTexts.
     */
    private val totals = intArrayOf(
        R.id.txt_quiz_total, R.id.txt_assign_total, R.id.txt_sessional_total,
        R.id.txt_mid_total, R.id.txt_final_total, R.id.txt_practical_total
    )

    private fun subjects(student: Int, semester: String): RecyclerView {
        val list = gradesOf(student, semester).findViewById<RecyclerView>(R.id.recycler_subject_gradebook)
        waitForRows(list)
        return list
    }

    @Test
    fun showsOnlyThatSemestersSubjectsWithTheirMarks() {
        val list = subjects(11, "Semester 2")
        assertEquals(4, list.adapter!!.itemCount)
        // In this row, 74 equals 7+11+8+18+30 and leaves out the practical 38. The 100 equals the
        // first five totals checked below (0+0+20+30+50).
        assertEquals(
            listOf("Data Structures", "CS-201", "74 (B)", "7", "11", "8", "18", "30", "38", "74", "100"),
            rowTexts(
                list, 0, R.id.txt_subject_name, R.id.txt_sub_code, R.id.txt_marks_percent,
                R.id.txt_quiz_obtain, R.id.txt_assign_obtain, R.id.txt_sessional_obtain, R.id.txt_mid_obtain,
                R.id.txt_final_obtain, R.id.txt_practical_obtain, R.id.txt_total_obtain, R.id.txt_total_total
            )
        )
        assertEquals("No Practical", rowTexts(list, 1, R.id.txt_practical_obtain).single())
        assertEquals(listOf("00", "00", "20", "30", "50", "50"), rowTexts(list, 0, *totals))
    }

    @Test
    fun sessionsFrom2020OnShowTheNewTotals() {
        // These totals differ from student 11's above. The test name ties them to sessions from
        // 2020 on, and the grade-book reply carries each student's session.
        assertEquals(listOf("10", "15", "10", "25", "40", "50"), rowTexts(subjects(12, "Semester 1"), 0, *totals))
        // Student 21 is Tariq's, so his token replaces Ayesha's for the second check.
        SessionManager.saveToken(app, authTokenFor(TARIQ, TARIQ_PASSWORD))
        assertEquals(listOf("10", "15", "10", "25", "40", "50"), rowTexts(subjects(21, "Semester 1"), 0, *totals))
    }

    @Test
    fun aSemesterWithNoGradesShowsTheNoDataText() {
        val screen = gradesOf(12, "Semester 3")
        waitFor { screen.findViewById<View>(R.id.txt_no_data).takeIf { it.visibility == View.VISIBLE } }
        assertEquals(0, screen.findViewById<RecyclerView>(R.id.recycler_subject_gradebook).adapter!!.itemCount)
    }
}
