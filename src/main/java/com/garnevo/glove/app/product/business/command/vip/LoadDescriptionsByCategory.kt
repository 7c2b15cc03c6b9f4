/*
 * Unwraps an Int holder and asks the RoomManager for the description rows of that category.
 */
package com.garnevo.glove.app.product.business.command.vip

import com.garnevo.glove.app.product.manager.RoomManager
import kotlin.jvm.internal.Ref

/**
 * The holder's element is read once, when this call starts.
 */
suspend fun RoomManager.loadDescriptionsByCategory(
    categoryId: Ref.IntRef
) = getSystemTemplateDescriptionsByCategoryId(categoryId.element)
