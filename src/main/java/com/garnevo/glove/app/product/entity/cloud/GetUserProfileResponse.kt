/*
 * Response pairing the inherited CommonResponse fields with a non-null user profile.
 */
package com.garnevo.glove.app.product.entity.cloud

import com.squareup.moshi.JsonClass
import com.garnevo.glove.app.product.entity.vm.VMUserProfile

@JsonClass(generateAdapter = true)
class GetUserProfileResponse : CommonResponse() {
    var userProfile: VMUserProfile = VMUserProfile()
}
