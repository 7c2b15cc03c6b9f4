/*
 * A request with a userId added to the CommonRequest base, serialized by Moshi.
 */
package com.garnevo.glove.app.product.entity.cloud

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GetUserCategoryVersionOfSpecificUserRequest(

    var userId: Int

) : CommonRequest()
