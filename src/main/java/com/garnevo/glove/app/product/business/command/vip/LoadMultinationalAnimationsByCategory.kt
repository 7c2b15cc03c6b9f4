/*
 * Unwraps the Int from a Ref.IntRef holder and fetches that category's multinational template
 * animations through RoomManager.
 */
package com.garnevo.glove.app.product.business.command.vip

import com.garnevo.glove.app.product.manager.RoomManager
import kotlin.jvm.internal.Ref

suspend fun RoomManager.loadMultinationalAnimationsByCategory(
    categoryId: Ref.IntRef
) = getSystemTemplateMultinationalAnimByCategoryId(categoryId.element)
