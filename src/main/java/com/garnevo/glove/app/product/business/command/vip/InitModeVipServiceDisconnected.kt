/*
 * Adapts InitModeVip to a no-argument callback that forwards to onServiceDisconnected.
 */
package com.garnevo.glove.app.product.business.command.vip

class InitModeVipServiceDisconnected(private val vip: InitModeVip) : () -> Unit {
    override fun invoke() = vip.onServiceDisconnected()
}
