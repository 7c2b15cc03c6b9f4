package com.garnevo.glove.app.product.business.command.vip

import com.garnevo.glove.app.product.database.LocalSystemTemplateExtensionAnimation
import java.util.Date

/**
 * 获取更新时间
 */
class ExecuteStep15 {

    suspend operator fun invoke(
        stid : LocalSystemTemplateExtensionAnimation,
    ) : Date?{
        // May return null, so callers must handle an animation with no update time.
        return stid.updateTime
    }
}
