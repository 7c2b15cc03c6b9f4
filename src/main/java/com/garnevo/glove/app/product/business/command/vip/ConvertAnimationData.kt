/*
 * Turns one cloud AnimationData record into a local LocalSystemTemplateExtensionAnimation, copying
 * tid, data and words unchanged.
 */
package com.garnevo.glove.app.product.business.command.vip

import com.garnevo.glove.app.product.database.Converters
import com.garnevo.glove.app.product.database.LocalSystemTemplateExtensionAnimation
import com.garnevo.glove.app.product.entity.cloud.AnimationData
import java.util.Date

/**
 * 将云端动画数据转化为本地数据，更新时间无法解析时使用当前时间
 */
class ConvertAnimationData(
    private val converters: Converters
) {

    suspend operator fun invoke(
        stid : AnimationData
    ) : LocalSystemTemplateExtensionAnimation {
        // If string2Date returns null for the ut text, the current time at conversion is stored
        // instead, so that row looks freshly updated.
        val datetime = converters.string2Date(stid.ut)?:Date()
        return LocalSystemTemplateExtensionAnimation(
            tid = stid.tid,
            data = stid.data,
            words = stid.words,
            updateTime = datetime,
        )
    }
}
