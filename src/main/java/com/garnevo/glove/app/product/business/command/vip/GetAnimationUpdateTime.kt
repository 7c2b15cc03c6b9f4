/*
 * Returns the stored update time of a local animation row, which may be the conversion time when
 * ut failed to parse.
 */
package com.garnevo.glove.app.product.business.command.vip

import com.garnevo.glove.app.product.database.LocalSystemTemplateExtensionAnimation
import java.util.Date

/**
 * 获取更新时间
 */
class GetAnimationUpdateTime {

    suspend operator fun invoke(
        stid : LocalSystemTemplateExtensionAnimation,
    ) : Date{
        return stid.updateTime
    }
}
