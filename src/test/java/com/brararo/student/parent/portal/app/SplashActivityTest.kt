/*
 * Checks which screen the launcher activity opens after the splash. With no saved token it must be
 * LoginActivity, and with one it must be MainActivity. The splash must finish in either case.
 */
package com.brararo.student.parent.portal.app

import com.brararo.student.parent.portal.app.ui.activities.LoginActivity
import com.brararo.student.parent.portal.app.ui.activities.MainActivity
import com.brararo.student.parent.portal.app.utils.SessionManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SplashActivityTest {
    /** Starts the manifest's launcher activity and returns the screen it opens after the splash. */
    private fun nextScreenAfterSplash(): String {
        val splash = startFromLauncher()
        val started = startedFrom(splash)
        assertTrue(splash.isFinishing)
        return started.component!!.className
    }

    @Test
    fun withNoTokenTheSplashOpensLogin() {
        assertEquals(LoginActivity::class.java.name, nextScreenAfterSplash())
    }

    @Test
    fun withAStoredTokenTheSplashOpensTheStudents() {
        // Only a saved token is arranged here, and the string was never issued by PortalServer, so
        // MainActivity is expected from the token's presence alone.
        SessionManager.saveToken(app, "a-token")
        assertEquals(MainActivity::class.java.name, nextScreenAfterSplash())
    }
}
