/*
 * Calls countDownTime(60000, 1000) on the text view, passing fragment.whenCount as the tick
 * callback and fragment.whenDone as the finish callback.
 */
package com.garnevo.glove.app.product.fragment

import android.widget.TextView
import com.garnevo.glove.app.product.util.countDownTime

class ResendCountdown(private val textView: TextView, private val fragment: SettingsFragment) {

    operator fun invoke() {
        countDownTime(60000,1000, textView, fragment::whenCount, fragment::whenDone)
    }
}
