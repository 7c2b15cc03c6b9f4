package com.garnevo.glove.app.product.business.command.vip

import com.garnevo.glove.app.product.database.LocalSystemTemplateMultinationalAnimation

private class AnimUpdateTimeOf {
    /**
     * Yields the stored update time, which is what callers compare for freshness.
     */
    suspend operator fun invoke(animation: LocalSystemTemplateMultinationalAnimation) =
        animation.updateTime
}
