package com.garnevo.glove.app.product.mvp.library

/**
 * Bound reference to mPresenter on this fragment.
 */
internal fun LibraryFragmentV2.onCreateViewPresenterRef() = ::mPresenter
