package com.garnevo.glove.app.product.fragment

import com.garnevo.glove.app.product.util.countDownTime

class ResendCountdown(private val outer: CountdownStep) {

    operator fun invoke() {
        // Counts down 60 seconds in 1-second ticks on the shared text view.
        countDownTime(60000,1000, outer.outer.textView, outer.outer.outer.outer.outer.outer::whenCount, outer.outer.outer.outer.outer.outer::whenDone)
    }
}
