/*
 * Command that takes the user profile from the most recent UserLogin command in the environment
 * context and returns it. Before that, it passes null to the gesture test-manager configuration
 * and to the Bluetooth payload-arrived handler configuration.
 */
package com.garnevo.glove.app.product.business.command.vip

import com.garnevo.glove.app.product.business.command.UserLogin
import com.garnevo.glove.app.product.business.command.environment.AppEnvironment
import com.garnevo.glove.app.product.business.framework.CommandWithIO
import com.garnevo.glove.app.product.business.framework.OutputBase
import com.garnevo.glove.app.product.entity.vm.VMUserProfile
import com.garnevo.glove.app.product.manager.Log
import com.garnevo.glove.app.product.manager.Rt
import com.garnevo.glove.app.product.manager.RtBluetooth

class PartMine(
  env: AppEnvironment
) : CommandWithIO<AppEnvironment, PartMine.Input, PartMine.Output>() {
  class Input

  class Output : OutputBase() {
    /**
     * Set only when execute succeeds; reading it before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var profile: VMUserProfile
  }

  init {
    _env = env
    input = Input()
    output = Output()
  }

  override suspend fun execute() {
    Log.coverSuspend({
      // The !! throws here when no UserLogin is recorded, before either configuration call runs or
      // any output is set.
      val login = _env.context
        .getLatestCommand<UserLogin>(UserLogin::class.simpleName.toString())!!

      Rt.recognizerHelper
        .configGestureGroupRecognizingTestManager(null)
      RtBluetooth.channelHandler.configPayloadDataArrivedHandler(null)

      output.profile = login.output.userProfile
      output.successful = true
    }) {
      Rt.report(it.message)
    }
  }
}
