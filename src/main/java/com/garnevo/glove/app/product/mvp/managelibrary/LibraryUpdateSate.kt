/*
 * Enumerates whether a library can be updated, cannot be, or is updating.
 */
package com.garnevo.glove.app.product.mvp.managelibrary

enum class LibraryUpdateSate{
    CanUpdate,
    CanNotUpdate,
    Updating
}
