/*
 * Internal extension returning a bound reference to this fragment's libraryListTitle property.
 */
package com.garnevo.glove.app.product.mvp.library

internal fun LibraryFragmentV2.forceUpdateLibraryListTitleRef() = ::libraryListTitle
