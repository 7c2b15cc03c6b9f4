/*
 * Gives a view a pressed effect by dropping its elevation to zero while touched and restoring the
 * dp value afterwards.
 */
package com.garnevo.glove.app.product.util

import android.view.MotionEvent
import android.view.View

fun View.setElevationClickStyle(defaultElevation:Int) {
    this.elevation = defaultElevation.dp.toFloat()
    this.setOnTouchListener { v, event ->
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                v.elevation = 0f
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL,MotionEvent.ACTION_OUTSIDE -> {
                v.elevation = defaultElevation.dp.toFloat()
            }
        }
        // Returning false leaves the event unconsumed, so normal click handling still runs.
        false
    }
}
