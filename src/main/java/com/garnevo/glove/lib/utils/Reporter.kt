/*
 * Shows Snackbar messages on the held container or a given view; every overload funnels into the
 * four-argument one, with null tips replaced by a fixed fallback text.
 */
package com.garnevo.glove.lib.utils

import android.view.View
import com.google.android.material.snackbar.Snackbar

class Reporter(private val container: View) {

    fun report(tip: String?) {
        report(container, tip)
    }

    fun report(tip: String?, duration: Int) {
        report(container, tip, duration)
    }

    fun report(view: View, tip: String?) {
        report(view, tip, 0)
    }

    fun report(view: View, tip: String?, duration: Int) {
        // Posting queues the Snackbar on the view's UI thread, so callers on other threads can
        // report.
        view.post {
            Snackbar.make(
                view,
                tip ?: "无错误信息",
                duration
            ).show()
        }
    }
}
