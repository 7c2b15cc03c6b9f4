/*
 * Mutable pair of strings, data and words, compared by value.
 */
package com.garnevo.glove.app.product.entity.vm

data class VMAnimationData(var data: String, var words: String)
