/*
 * Response body reporting whether a glove was bound and its code, which may be null, on top of
 * CommonResponse fields.
 */
package com.garnevo.glove.app.product.entity.cloud

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BindGloveResponse(
    var successfullyBound:Boolean,
    var boundGloveUniqueCode:String?,
): CommonResponse(){
}
