/*
 * Fetches the system templates for one category through the room manager.
 */
package com.garnevo.glove.app.product.business.command.vip

import com.garnevo.glove.app.product.manager.RoomManager

import kotlin.jvm.internal.Ref

private class LoadTemplatesByCategory(private val categoryId: Ref.IntRef) {
    /**
     * Reads categoryId.element on each call, so later changes to the shared IntRef decide which
     * category is loaded.
     */
    suspend operator fun invoke(manager: RoomManager) =
        manager.getSystemTemplatesByCategoryId(categoryId.element)
}
