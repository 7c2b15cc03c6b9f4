/*
 * Records a newly chosen glove's name and address in local storage and in RtBluetooth's fields.
 * Inputs default to empty strings and are written exactly as given, with no checks.
 */
package com.garnevo.glove.app.product.business.command.vip

import com.garnevo.glove.app.product.business.command.environment.AppEnvironment
import com.garnevo.glove.app.product.business.framework.CommandWithIO
import com.garnevo.glove.app.product.business.framework.OutputBase
import com.garnevo.glove.app.product.manager.Log
import com.garnevo.glove.app.product.manager.Rt
import com.garnevo.glove.app.product.manager.RtBluetooth

class SetNewGloveAddress(env: AppEnvironment) : CommandWithIO<AppEnvironment, SetNewGloveAddress.Input, OutputBase>() {
    class Input {
        var newGloveDeviceName:String = ""
        var newGloveDeviceAddress:String=""
    }

    init {
        super._env = env
        super.input = Input()
        super.output = OutputBase()
    }

    override suspend fun execute() {
        Log.coverSuspend({
            // The latest-device and last-connected pairs both receive the same name and address,
            // so every stored record points at this glove.
            Rt.localDataManager.setLatestDeviceName(input.newGloveDeviceName)
            Rt.localDataManager.setLatestDeviceAddress(input.newGloveDeviceAddress)
            Rt.localDataManager.setLastTimeConnectedDeviceAddress(input.newGloveDeviceAddress)
            Rt.localDataManager.setLastTimeConnectedDeviceName(input.newGloveDeviceName)
            // Mirrors the stored values in RtBluetooth's in-memory fields, so both places hold the
            // same device.
            RtBluetooth.latestDeivceName = input.newGloveDeviceName
            RtBluetooth.latestDeivceAddress = input.newGloveDeviceAddress
            // Reached only after all six writes complete.
            output.successful = true
        })
    }
}
