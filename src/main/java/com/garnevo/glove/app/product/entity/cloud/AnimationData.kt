/*
 * Holds a Long tid plus data, words and ut strings, all of them mutable.
 */
package com.garnevo.glove.app.product.entity.cloud

data class AnimationData(
    var tid:Long,
    var data:String,
    var words:String,
    var ut:String
)
