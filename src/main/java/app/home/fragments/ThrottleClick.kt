package app.home.fragments

import android.os.SystemClock
import android.view.View

private const val THROTTLE_MS = 500L

/** Runs [action] on a click, ignoring further clicks within half a second. */
fun View.throttleClick(action: () -> Unit) {
    var last = -THROTTLE_MS
    setOnClickListener {
        val now = SystemClock.elapsedRealtime()
        if (now - last >= THROTTLE_MS) {
            last = now
            action()
        }
    }
}
