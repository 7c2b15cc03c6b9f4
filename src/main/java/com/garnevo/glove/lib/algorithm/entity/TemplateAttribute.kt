package com.garnevo.glove.lib.algorithm.entity

import java.util.LinkedHashMap

class TemplateAttribute {
    var KeyFrameNumber: Int = 0
    var KeyframeConfidence: Int = 0
    /**
     * LinkedHashMap keeps key frames in insertion order.
     */
    var KeyFrame: LinkedHashMap<String, GestureFormat> = LinkedHashMap()
    var IncludedNodes: List<String> = ArrayList()
}
