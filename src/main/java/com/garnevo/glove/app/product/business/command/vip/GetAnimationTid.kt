/*
 * Reads the tid of a local system template animation row and returns it unchanged.
 */
package com.garnevo.glove.app.product.business.command.vip

import com.garnevo.glove.app.product.database.LocalSystemTemplateExtensionAnimation

/**
 * 获取动画id
 */
class GetAnimationTid {

    suspend operator fun invoke(
        stid : LocalSystemTemplateExtensionAnimation
    ) : Long{
        return stid.tid
    }
}
