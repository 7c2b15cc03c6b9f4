/*
 * Mutable pairing of a GestureFormat list named Template with an integer Threshold.
 */
package com.garnevo.glove.app.product.entity

import com.garnevo.glove.lib.algorithm.entity.GestureFormat

data class TempalteCloud(
    var Template:ArrayList<GestureFormat>,
    var Threshold:Int)
