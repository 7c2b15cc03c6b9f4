/*
 * Adapts InitModeVip to an (IBinder) -> Unit callback that hands the binder to onServiceConnected.
 */
package com.garnevo.glove.app.product.business.command.vip

import android.os.IBinder

class InitModeVipServiceConnected(private val vip: InitModeVip) : (IBinder) -> Unit {
    override fun invoke(p1: IBinder) = vip.onServiceConnected(p1)
}
