package com.garnevo.glove.app.product.business.command.vip

import com.garnevo.glove.app.product.database.LocalSystemTemplate

private class TemplateUpdateTimeOf {
    /**
     * Yields the stored update time that is used for freshness comparisons.
     */
    suspend operator fun invoke(localTemplate: LocalSystemTemplate) = localTemplate.updateTime
}
