package com.garnevo.glove.app.product.manager

// Progress callback; does nothing with the reported index.
fun syncUserOwnedLibrariesProgress(roomManager: RoomManager, index: Int) {
}
