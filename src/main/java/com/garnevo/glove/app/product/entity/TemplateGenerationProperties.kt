/*
 * Mutable holder of two counts, a name, a Threshold defaulting to 20000, and two GestureFormat
 * lists that start empty.
 */
package com.garnevo.glove.app.product.entity

import com.garnevo.glove.lib.algorithm.entity.GestureFormat

class TemplateGenerationProperties {
    var OriginalSequenceLength: Int = 0
    var SectionNumber: Int = 0
    var Name: String = "name"
    var Template: ArrayList<GestureFormat> = ArrayList()
    var Threshold: Int = 20000
    var zSection:List<GestureFormat> = ArrayList()

}
