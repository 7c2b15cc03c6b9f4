package com.garnevo.glove.app.product.mvp.library

/**
 * Bound reference to mPersenter on this fragment.
 */
internal fun LibraryFragmentV2.onCreateViewPresenterRef() = ::mPersenter
