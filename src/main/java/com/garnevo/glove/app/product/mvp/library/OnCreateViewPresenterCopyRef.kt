package com.garnevo.glove.app.product.mvp.library

/**
 * Bound reference to mPresenter; reads the same property as onCreateViewPresenterRef.
 */
internal fun LibraryFragmentV2.onCreateViewPresenterCopyRef() = ::mPresenter
