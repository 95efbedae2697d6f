package com.brararo.student.parent.portal.app

import android.app.Activity
import com.brararo.student.parent.portal.app.ui.activities.LoginActivity
import com.brararo.student.parent.portal.app.ui.activities.MainActivity
import com.brararo.student.parent.portal.app.utils.SessionManager
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SplashActivityTest {
    private val app = RuntimeEnvironment.getApplication()

    /** Starts the manifest's launcher activity and returns the screen it opens after the splash. */
    private fun nextScreenAfterSplash(): String {
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val launcher = Class.forName(intent.component!!.className).asSubclass(Activity::class.java)
        val splash = Robolectric.buildActivity(launcher, intent).setup().get()
        val started = waitFor { shadowOf(splash).nextStartedActivity }
        assert(splash.isFinishing)
        return started.component!!.className
    }

    @Test
    fun withNoTokenTheSplashOpensLogin() {
        assertEquals(LoginActivity::class.java.name, nextScreenAfterSplash())
    }

    @Test
    fun withAStoredTokenTheSplashOpensTheStudents() {
        SessionManager.saveToken(app, "a-token")
        assertEquals(MainActivity::class.java.name, nextScreenAfterSplash())
    }
}
