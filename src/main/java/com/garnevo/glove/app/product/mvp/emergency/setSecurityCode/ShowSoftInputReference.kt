/*
 * Forwards each invoke call to the wrapped ShowSoftInputAction through Kotlin class delegation.
 */
package com.garnevo.glove.app.product.mvp.emergency.setSecurityCode

internal class ShowSoftInputReference(
    private val showSoftInout: ShowSoftInputAction
) : () -> Unit by showSoftInout
