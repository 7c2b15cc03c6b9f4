/*
 * Holds, for one category id, version strings paired with update-all flags for data, animation,
 * description and multinational animation.
 */
package com.garnevo.glove.app.product.entity.cloud

data class CategoryVersionTree(
    var id: Int,

    var dataVersion: String,
    var dataUpdateAll: Boolean,

    var animVersion: String,
    var animUpdateAll: Boolean,

    var descVersion: String,
    var descUpdateAll: Boolean,

    var multinationalAnimVersion: String,
    var multinationalAnimUpdateAll: Boolean
)
