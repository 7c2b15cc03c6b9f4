/*
 * Holds a settings string, empty by default, alongside fields inherited from CommonResponse.
 */
package com.garnevo.glove.app.product.entity.cloud

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
open class GetClientCommonSettingsResponse : CommonResponse() {

  /**
   * 系统配置
   */
  var settings: String = ""

}
