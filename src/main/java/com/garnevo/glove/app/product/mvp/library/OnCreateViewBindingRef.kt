/*
 * Internal extension returning a bound reference to this fragment's viewBinding property.
 */
package com.garnevo.glove.app.product.mvp.library

internal fun LibraryFragmentV2.onCreateViewBindingRef() = ::viewBinding
