/*
 * Internal extension returning a bound reference to this fragment's libraryListTitleData property.
 */
package com.garnevo.glove.app.product.mvp.library

internal fun LibraryFragmentV2.showLibraryViewerListTitleDataRef() = ::libraryListTitleData
