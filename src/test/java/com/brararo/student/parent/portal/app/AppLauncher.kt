package com.brararo.student.parent.portal.app

import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import org.junit.Test
import org.junit.runner.JUnitCore
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import kotlin.system.exitProcess

/**
 * Starts the app as Android would, with Robolectric as its host: the manifest's launcher activity,
 * talking to the server that -Dportal.baseUrl names, then prints what the screen in front shows
 * once the splash has passed. It runs through main (see README); surefire leaves it out.
 */
@RunWith(RobolectricTestRunner::class)
class AppLauncher {
    @Test
    fun launch() {
        val screen = open(startedFrom(startFromLauncher()))
        val settled = System.currentTimeMillis() + 2000
        // takeIf turns false into null, so the block yields a value only after two seconds.
        waitFor { (System.currentTimeMillis() > settled).takeIf { it } }
        println("Screen: ${screen.javaClass.simpleName}")
        show(screen.window.decorView)
    }

    private fun show(view: View) {
        // A hidden view and all of its children are skipped.
        if (view.visibility != View.VISIBLE) return
        // EditText and Button are TextViews, so their branches must come before the TextView
        // branch to be reached.
        when (view) {
            is EditText -> println("  [${view.hint}] ${view.text}")
            is Button -> println("  (${view.text})")
            is TextView -> if (view.text.isNotBlank()) println("  ${view.text}")
            is ViewGroup -> for (i in 0 until view.childCount) show(view.getChildAt(i))
        }
    }

    companion object {
        @JvmStatic
        fun main(args: Array<String>) {
            val result = JUnitCore.runClasses(AppLauncher::class.java)
            result.failures.forEach { println(it.trace) }
            // The exit code is 0 only when every test passed, so a shell can check the result.
            exitProcess(if (result.wasSuccessful()) 0 else 1)
        }
    }
}
