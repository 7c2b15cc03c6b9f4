package com.garnevo.glove.app.product.business.command.vip

import com.garnevo.glove.app.product.database.LocalSystemTemplate

private class TemplateIdOf {
    /**
     * Returns only the template id, leaving the template itself unchanged.
     */
    suspend operator fun invoke(localTemplate: LocalSystemTemplate) =
        localTemplate.id
}
