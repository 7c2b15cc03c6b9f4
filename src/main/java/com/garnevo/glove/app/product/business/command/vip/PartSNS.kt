/*
 * Command that passes null to the gesture test-manager configuration and to the Bluetooth
 * payload-arrived handler configuration, then marks the output successful; its Input carries no
 * data.
 */
package com.garnevo.glove.app.product.business.command.vip

import com.garnevo.glove.app.product.business.command.environment.AppEnvironment
import com.garnevo.glove.app.product.business.framework.CommandWithIO
import com.garnevo.glove.app.product.business.framework.OutputBase
import com.garnevo.glove.app.product.entity.Error
import com.garnevo.glove.app.product.manager.Log
import com.garnevo.glove.app.product.manager.Rt
import com.garnevo.glove.app.product.manager.RtBluetooth

class PartSNS(
  env: AppEnvironment
) : CommandWithIO<AppEnvironment, PartSNS.Input, PartSNS.Output>() {
  class Input

  class Output : OutputBase()

  init {
    _env = env
    input = Input()
    output = Output()
  }

  override suspend fun execute() {
    Log.coverSuspend({
      Rt.recognizerHelper.configGestureGroupRecognizingTestManager(null)
      RtBluetooth.channelHandler.configPayloadDataArrivedHandler(null)
      output.successful = true
    }) {
      // Unlike the sibling commands, a failure here is recorded in the output as Error.Unknown
      // instead of being sent to Rt.report.
      output.failReason = Error.Unknown
    }
  }
}
