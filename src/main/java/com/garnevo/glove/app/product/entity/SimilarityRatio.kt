/*
 * Mutable pair of a name and a float similarity, starting empty and zero.
 */
package com.garnevo.glove.app.product.entity

class SimilarityRatio {
    var Name: String = ""
    var Similarity: Float = 0f
}
