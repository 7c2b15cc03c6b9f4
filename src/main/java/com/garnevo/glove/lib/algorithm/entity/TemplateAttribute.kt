/*
 * Mutable holder of key-frame count, confidence, named key frames and node names.
 */
package com.garnevo.glove.lib.algorithm.entity

import java.util.LinkedHashMap

class TemplateAttribute {
    var keyFrameNumber: Int = 0
    var keyframeConfidence: Int = 0
    /**
     * LinkedHashMap keeps key frames in insertion order when iterated.
     */
    var keyFrame: LinkedHashMap<String, GestureFormat> = LinkedHashMap()
    var includedNodes: MutableList<String> = ArrayList()
}
