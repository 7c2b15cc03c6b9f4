/*
 * Holds the static gestures that begin and end recognition, which start as the system defaults
 * from Constants, and the labels used for those two roles.
 */
package com.garnevo.glove.app.product.manager

import com.garnevo.glove.app.product.entity.Gesture
import com.garnevo.glove.app.product.entity.SpecificGesture

object RtStaticGesture {
    var beginRecognizingGesture: SpecificGesture =
        Constants.StaticGesture.systemDefaultBeginStaticGesture
    var endRecognizingGesture: SpecificGesture =
        Constants.StaticGesture.systemDefaultEndStaticGesture

    /**
     * Both stay null until something assigns them.
     */
    var currentBeginRecognizingGesture: Gesture? = null
    var currentEndRecognizingGesture: Gesture? = null

    val BEGIN_GESTURE_LABEL = "Begin"
    val END_GESTURE_LABEL = "End"

}
