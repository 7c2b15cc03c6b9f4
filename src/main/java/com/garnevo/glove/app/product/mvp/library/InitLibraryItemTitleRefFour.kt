/*
 * File-private extension returning a bound reference to this fragment's libraryListTitleData.
 */
package com.garnevo.glove.app.product.mvp.library

private fun LibraryFragmentV2.initLibraryItemTitleRefFour() = ::libraryListTitleData
