package com.garnevo.glove.app.product.business.command.vip

import com.garnevo.glove.app.product.database.LocalSystemTemplateMultinationalAnimation

private class AnimIdOf {
    /**
     * Reads only the animation's id and leaves the row itself unchanged.
     */
    suspend operator fun invoke(animation: LocalSystemTemplateMultinationalAnimation) =
        animation.animId
}
