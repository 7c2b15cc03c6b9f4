/*
 * Adds no fields to GetClientCommonSettingsResponse; marked for Moshi adapter generation.
 */
package com.garnevo.glove.app.product.entity.cloud

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class GetClientCommonSettingsByIdsResponse : GetClientCommonSettingsResponse()
