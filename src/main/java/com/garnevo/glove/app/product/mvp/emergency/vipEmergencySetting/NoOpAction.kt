/*
 * Function object whose invocation does nothing and returns Unit.
 */
package com.garnevo.glove.app.product.mvp.emergency.vipEmergencySetting

private object NoOpAction : () -> Unit {
    override fun invoke() {

    }
}
