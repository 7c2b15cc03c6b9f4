package com.garnevo.glove.app.product.entity.cloud

import com.squareup.moshi.JsonClass

/**
 * 查询用户安全码和询问音频响应
 */
@JsonClass(generateAdapter = true)
data class GetUserEmergencyInfoResponse(
        // 安全码(紧急联系人查询权限码)
        var securityCode: Int?,
        // 询问音频文本
        var emergencyAudioText: String?,
        // 询问音频模板id
        var emergencyTemplateId: Long?,
        // 询问音频模板名称
        var emergencyTemplateName: String?,
        // 询问音频模板内容
        var emergencyTemplateData: String?,
        // 当日最后一条触发询问音频的音频消息时间
        var latestTriggerMessageDate: String?,
        // 当日触发询问音频的音频消息次数
        var latestDayTriggerMessageCount: Int?,
        // 更新时间
        var updateTime: String?
) : CommonResponse()
