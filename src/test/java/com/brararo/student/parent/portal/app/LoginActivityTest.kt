/*
 * Robolectric tests of the login screen against the test portal server. The right credentials
 * start the student list, store a non-empty token and finish the login screen. A wrong password
 * shows the server's message and leaves the token empty. Blank fields get the screen's own prompt.
 */
package com.brararo.student.parent.portal.app

import com.brararo.student.parent.portal.app.ui.activities.LoginActivity
import com.brararo.student.parent.portal.app.ui.activities.MainActivity
import com.brararo.student.parent.portal.app.utils.SessionManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LoginActivityTest {
    @Before
    fun startPortal() {
        Portal.server
    }

    private fun logIn(email: String, password: String) = launch(LoginActivity::class.java).apply {
        type(R.id.edt_email, email)
        type(R.id.edt_password, password)
        click(R.id.btn_login)
    }

    @Test
    fun rightCredentialsStoreTheTokenAndOpenTheStudents() {
        val login = logIn(AYESHA, AYESHA_PASSWORD)
        assertEquals(MainActivity::class.java.name, startedFrom(login).component!!.className)
        assertNotEquals("", SessionManager.getToken(login))
        assertTrue(login.isFinishing)
    }

    @Test
    fun aWrongPasswordShowsTheServersMessage() {
        logIn(AYESHA, "not-the-password")
        assertEquals("Invalid email or password", dialogMessage())
        assertEquals("", SessionManager.getToken(app))
    }

    @Test
    fun anEmptyFieldShowsItsPrompt() {
        // An email made only of spaces must get the same prompt as an empty one.
        logIn("  ", AYESHA_PASSWORD)
        assertEquals("Please enter your email address", dialogMessage())
        // The first prompt is dismissed before the second attempt so the two dialogs are not
        // confused.
        pressDialogButton()
        logIn(AYESHA, "")
        assertEquals("Please enter your password", dialogMessage())
    }
}
