package com.garnevo.glove.app.product.entity.upload

import com.squareup.moshi.JsonClass
import com.garnevo.glove.app.product.entity.cloud.CommonRequest

/**
 * {
 *      "userId":444
 *      "systemTemplateId":"55",
 *      "hasCorrected":true,
 *      "saveTime":"yyyy-MM-dd HH24:mi:ss"
 * }
 */
@JsonClass(generateAdapter = true)
data class InsertStatisticsBaseLibraryAmendRequest(
    var userId: Int,
    var systemTemplateId: Long,
    var hasCorrected: Boolean,
    var saveTime: String
) : CommonRequest() {
}
