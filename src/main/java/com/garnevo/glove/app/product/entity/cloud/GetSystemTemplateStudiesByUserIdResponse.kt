/*
 * Extends CommonResponse with a studies list that starts empty; it is open so that subclasses can
 * reuse it.
 */
package com.garnevo.glove.app.product.entity.cloud

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
open class GetSystemTemplateStudiesByUserIdResponse : CommonResponse() {
    var studies: MutableList<SystemTemplateStudyData> = mutableListOf()
}
