/*
 * Robolectric tests of the forgotten-password screen against the test portal server. A known email
 * gets the server's confirmation, is saved in the session and leads on to the OTP screen. An
 * unknown email shows the server's error and saves no email.
 */
package com.brararo.student.parent.portal.app

import com.brararo.student.parent.portal.app.ui.activities.ForgetPasswordActivity
import com.brararo.student.parent.portal.app.ui.activities.OtpResetPasswordActivity
import com.brararo.student.parent.portal.app.utils.SessionManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ForgetPasswordActivityTest {
    @Before
    fun startPortal() {
        Portal.server
    }

    private fun askForOtp(email: String) = launch(ForgetPasswordActivity::class.java).apply {
        type(R.id.edt_email, email)
        click(R.id.btn_send_otp)
    }

    @Test
    fun aKnownEmailGetsAnOtpAndOpensTheOtpScreen() {
        val screen = askForOtp(TARIQ)
        assertEquals("OTP has been sent to your email", dialogMessage())
        assertEquals(TARIQ, SessionManager.getEmail(screen))
        // The server keeps the issued OTP under the email, which proves one was sent.
        assertTrue(Portal.server.otps.containsKey(TARIQ))
        pressDialogButton()
        assertEquals(OtpResetPasswordActivity::class.java.name, startedFrom(screen).component!!.className)
    }

    @Test
    fun anUnknownEmailShowsTheServersError() {
        askForOtp("nobody@example.com")
        assertEquals("No account found with this email", dialogMessage())
        // The session must still hold an empty email after the refusal.
        assertEquals("", SessionManager.getEmail(app))
    }
}
