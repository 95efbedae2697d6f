/*
 * Robolectric tests of the student list screen after a login in setup. They check the two
 * students' cards and their texts, and that pull-to-refresh replaces the adapter with one that
 * again holds two students. They also check that each of the three card buttons starts its screen
 * for that student. The logout dialog's confirm button must clear the token and go to login, while
 * cancel only closes it.
 */
package com.brararo.student.parent.portal.app

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.brararo.student.parent.portal.app.ui.activities.CourseActivity
import com.brararo.student.parent.portal.app.ui.activities.GradeBookActivity
import com.brararo.student.parent.portal.app.ui.activities.LoginActivity
import com.brararo.student.parent.portal.app.ui.activities.MainActivity
import com.brararo.student.parent.portal.app.ui.activities.StudentAttendanceActivity
import com.brararo.student.parent.portal.app.utils.SessionManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    @Before
    fun logIn() = logInAsAyesha()

    private fun studentsScreen(): Pair<MainActivity, RecyclerView> {
        val main = launch(MainActivity::class.java)
        val list = main.findViewById<RecyclerView>(R.id.recycler_students)
        // The list counts as ready once both student cards are laid out; the card lookups below
        // rely on that.
        waitFor { list.takeIf { it.childCount == 2 } }
        return main to list
    }

    /**
     * The !! fails the test if the card at that position has no view holder yet.
     */
    private fun RecyclerView.card(position: Int) = findViewHolderForAdapterPosition(position)!!.itemView

    @Test
    fun listsEveryStudentOfTheGuardianAndRefreshes() {
        val (main, list) = studentsScreen()
        val card = list.card(0)
        assertEquals(
            listOf("Bilal Khan", "Imran Khan", "2019-BSCS-041", "BS Computer Science"),
            listOf(R.id.txt_name, R.id.txt_father_name, R.id.txt_reg, R.id.txt_degree)
                .map { card.findViewById<TextView>(it).text.toString() }
        )
        assertEquals("Zara Khan", list.card(1).findViewById<TextView>(R.id.txt_name).text.toString())

        // The refresh is detected by the adapter instance changing, so this expects the screen to
        // set a new adapter on each load.
        val firstLoad = list.adapter
        val swipe = main.findViewById<SwipeRefreshLayout>(R.id.swipeContainer)
        pullToRefresh(swipe)
        // Waits until the adapter is new and the spinner has also stopped, so the count is read
        // only after the refreshed load has finished.
        waitFor { list.adapter.takeIf { it !== firstLoad && !swipe.isRefreshing } }
        assertEquals(2, list.adapter!!.itemCount)
    }

    @Test
    fun eachCardButtonOpensItsScreenForThatStudent() {
        val (main, list) = studentsScreen()
        val card = list.card(0)
        card.findViewById<TextView>(R.id.btn_course).performClick()
        startedFrom(main).let {
            assertEquals(CourseActivity::class.java.name, it.component!!.className)
            assertEquals(11, it.getIntExtra("id", 0))
        }
        card.findViewById<TextView>(R.id.btn_grade).performClick()
        startedFrom(main).let {
            assertEquals(GradeBookActivity::class.java.name, it.component!!.className)
            assertEquals(11, it.getIntExtra("id", 0))
        }
        card.findViewById<TextView>(R.id.btn_attendance).performClick()
        startedFrom(main).let {
            assertEquals(StudentAttendanceActivity::class.java.name, it.component!!.className)
            assertEquals(11, it.getIntExtra("id", 0))
            // Only the attendance button adds the father's name, besides the student id.
            assertEquals("Imran Khan", it.getStringExtra("father"))
        }
    }

    @Test
    fun logOutClearsTheSessionAndOpensLogin() {
        val (main, _) = studentsScreen()
        main.click(R.id.btn_logout)
        // The dialog's own logout button is pressed by its id.
        pressDialogButton(R.id.btn_dialog_logout)
        assertEquals(LoginActivity::class.java.name, startedFrom(main).component!!.className)
        assertEquals("", SessionManager.getToken(main))
        assertTrue(main.isFinishing)
    }

    @Test
    fun cancelOnlyClosesTheLogoutDialog() {
        val (main, _) = studentsScreen()
        main.click(R.id.btn_logout)
        pressDialogButton(R.id.btn_dialog_cancel)
        // Cancel must close the dialog yet keep both the token and the activity.
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
        assertNotEquals("", SessionManager.getToken(main))
        assertFalse(main.isFinishing)
    }
}
