/*
 * Internal extension returning a bound reference to this fragment's searchResultListTitleData
 * property.
 */
package com.garnevo.glove.app.product.mvp.library

internal fun LibraryFragmentV2.forceUpdateSearchResultListTitleDataRef() = ::searchResultListTitleData
