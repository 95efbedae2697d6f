/*
 * Robolectric tests of the OTP password reset screen. Before each test, an OTP is requested
 * through the repository, its value is read back from the test server, and the email is saved as
 * the previous screen would save it. The tests cover a reset with the right OTP followed by a
 * login with the new password, a wrong OTP, the screen's own input checks, and a resend that makes
 * the old OTP stop working.
 */
package com.brararo.student.parent.portal.app

import com.brararo.student.parent.portal.app.repository.DataRepository
import com.brararo.student.parent.portal.app.ui.activities.LoginActivity
import com.brararo.student.parent.portal.app.ui.activities.MainActivity
import com.brararo.student.parent.portal.app.ui.activities.OtpResetPasswordActivity
import com.brararo.student.parent.portal.app.utils.SessionManager
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class OtpResetPasswordActivityTest {
    /**
     * Holds the OTP issued in setup; tests type it as digits into the OTP field.
     */
    private var otp = 0

    /** Nadia asked for an OTP on the previous screen, which stored her email. */
    @Before
    fun askForOtp() {
        Portal.server
        // runBlocking waits for the suspend call, so the OTP exists on the server before it is
        // read.
        runBlocking { DataRepository().forgetPassword(NADIA) }
        otp = Portal.server.otps.getValue(NADIA)
        SessionManager.saveEmail(app, NADIA)
    }

    private fun reset(otp: String, password: String, confirmation: String) =
        launch(OtpResetPasswordActivity::class.java).apply {
            type(R.id.otp_view, otp)
            type(R.id.edt_password, password)
            type(R.id.edt_cnfrm_password, confirmation)
            click(R.id.btn_reset)
        }

    @Test
    fun theOtpResetsThePasswordAndTheNewOneLogsIn() {
        val screen = reset("$otp", "fresh-pass-1", "fresh-pass-1")
        assertEquals("Password has been reset successfully", dialogMessage())
        pressDialogButton()
        assertEquals(LoginActivity::class.java.name, startedFrom(screen).component!!.className)

        val login = launch(LoginActivity::class.java).apply {
            type(R.id.edt_email, NADIA)
            type(R.id.edt_password, "fresh-pass-1")
            click(R.id.btn_login)
        }
        assertEquals(MainActivity::class.java.name, startedFrom(login).component!!.className)
    }

    @Test
    fun aWrongOtpShowsTheServersError() {
        // Picks a code that cannot equal the issued one: 2222 when the OTP is 1111, otherwise
        // 1111.
        reset(if (otp == 1111) "2222" else "1111", "other-pass", "other-pass")
        assertEquals("Invalid OTP", dialogMessage())
    }

    @Test
    fun theScreensOwnChecksShowTheirPrompts() {
        // The first case has too few digits, so it gets the same prompt as an OTP that was never
        // entered.
        val cases = listOf(
            Triple("12", "pass", "pass") to "Please enter your OTP code",
            Triple("$otp", "", "pass") to "Please enter new password",
            Triple("$otp", "pass", "") to "Please enter confirm password",
            Triple("$otp", "pass", "other") to "Password not match with confirm password",
        )
        for ((input, prompt) in cases) {
            reset(input.first, input.second, input.third)
            assertEquals(prompt, dialogMessage())
            pressDialogButton()
        }
        // After all four refused attempts the server still holds the same OTP, so none of them
        // replaced it.
        assertEquals(otp, Portal.server.otps[NADIA])
    }

    @Test
    fun aResentOtpReplacesTheOldOne() {
        val screen = launch(OtpResetPasswordActivity::class.java)
        screen.click(R.id.txt_resend)
        assertEquals("A new OTP has been sent to your email", dialogMessage())
        pressDialogButton()
        val newOtp = Portal.server.otps.getValue(NADIA)
        assertNotEquals(otp, newOtp)

        // The first OTP must now be refused and the resent one accepted.
        reset("$otp", "resent-pass", "resent-pass")
        assertEquals("Invalid OTP", dialogMessage())
        pressDialogButton()
        reset("$newOtp", "resent-pass", "resent-pass")
        assertEquals("Password has been reset successfully", dialogMessage())
    }
}
