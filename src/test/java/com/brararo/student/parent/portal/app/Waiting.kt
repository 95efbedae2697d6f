package com.brararo.student.parent.portal.app

import android.os.Looper
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * Network replies and the app's timers run on real threads and then post to the main looper:
 * idle it until the condition holds, for at most [seconds].
 */
fun <T> waitFor(seconds: Int = 10, what: () -> T?): T {
    val deadline = System.currentTimeMillis() + seconds * 1000L
    while (true) {
        // Runs what is due on the paused main looper within 20 ms of its clock, including posted
        // replies and timers.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        what()?.let { return it }
        if (System.currentTimeMillis() > deadline) throw AssertionError("nothing came in $seconds s")
        // Gives the real network threads time to post.
        Thread.sleep(20)
    }
}
