/*
 * Adds a templateSceneSegment string, empty by default, to CommonResponse.
 */
package com.garnevo.glove.app.product.entity.cloud

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
open class GetTemplateSceneSegmentOfCategoryResponse: CommonResponse() {

    var templateSceneSegment = ""

}
