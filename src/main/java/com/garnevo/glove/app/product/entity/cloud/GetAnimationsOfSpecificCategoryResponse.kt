/*
 * Holds an animations text field, empty by default, on top of the shared CommonResponse fields.
 */
package com.garnevo.glove.app.product.entity.cloud

import com.squareup.moshi.JsonClass

/** Response for GetAnimationsOfSpecificCategory (extends CommonResponse). */
@JsonClass(generateAdapter = true)
open class GetAnimationsOfSpecificCategoryResponse : CommonResponse() {
    var animations: String = ""
}
