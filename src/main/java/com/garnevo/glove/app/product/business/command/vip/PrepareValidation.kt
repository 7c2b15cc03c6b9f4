/*
 * Command that collects template ids for the user of the latest UserLogin from the room manager.
 * It gathers studied templates within the requested system categories and, optionally, the user's
 * own templates. systemCategoryIds is lateinit, so it must be assigned before execute. Each output
 * list is filled only when requested, so an empty category list or a false flag leaves that list
 * empty.
 */
package com.garnevo.glove.app.product.business.command.vip

import com.garnevo.glove.app.product.business.command.UserLogin
import com.garnevo.glove.app.product.business.command.environment.AppEnvironment
import com.garnevo.glove.app.product.business.framework.CommandWithIO
import com.garnevo.glove.app.product.business.framework.OutputBase
import com.garnevo.glove.app.product.manager.Log
import com.garnevo.glove.app.product.manager.Rt

class PrepareValidation(
  env: AppEnvironment
) : CommandWithIO<AppEnvironment, PrepareValidation.Input, PrepareValidation.Output>() {
  class Input {
    lateinit var systemCategoryIds: List<Int>
    var containingUserLibrary = false
  }

  class Output : OutputBase() {
    var systemTemplateIds: MutableList<Long> = mutableListOf()
    var userTemplateIds: MutableList<Long> = mutableListOf()
  }

  override suspend fun execute() {
    Log.coverSuspend({
      // The !! throws when no UserLogin has run, so neither query executes and successful is not
      // set.
      val login =
        _env.context.getLatestCommand<UserLogin>(UserLogin::class.simpleName.toString())!!

      //get system library template ids
      if (input.systemCategoryIds.isNotEmpty()) {
        output.systemTemplateIds.addAll(
          _env.roomManager.getStudiedTemplateIdsByUserId(
            login.output.userProfile.id, input.systemCategoryIds
          )
        )
      }
      //get user template ids
      if (input.containingUserLibrary) {
        output.userTemplateIds.addAll(
          _env.roomManager.getUserTemplateIdsByUserId(login.output.userProfile.id)
        )
      }
      output.successful = true
    }) {
      Rt.report(it.message)
    }
  }

  init {
    _env = env
    input = Input()
    output = Output()
  }
}
