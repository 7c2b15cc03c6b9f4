/*
 * A no-argument action that does nothing when invoked.
 */
package com.garnevo.glove.app.product.mvp.communication

object RequestNotificationPermissionAction :()->Unit{
    override fun invoke() {

    }
}
