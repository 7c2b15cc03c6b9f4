/*
 * Declares a suspending step type that takes a RoomManager and an Int.
 */
package com.garnevo.glove.app.product.manager

internal typealias SyncUserOwnedLibrariesStep8 = suspend (RoomManager, Int) -> Unit
