/*
 * Searches VM templates by a key for the logged-in user and puts the matches in the command's
 * output. The user id comes from the latest UserLogin command in the shared context. The id and
 * input.searchKey are passed to the room manager. A failure is passed to Rt.report.
 */
package com.garnevo.glove.app.product.business.command.vip

import com.garnevo.glove.app.product.business.command.UserLogin
import com.garnevo.glove.app.product.business.command.environment.AppEnvironment
import com.garnevo.glove.app.product.business.framework.CommandWithIO
import com.garnevo.glove.app.product.business.framework.OutputBase
import com.garnevo.glove.app.product.entity.vm.VMTemplateSearchResultItem
import com.garnevo.glove.app.product.manager.Log
import com.garnevo.glove.app.product.manager.Rt

class SearchTemplateByKey(env: AppEnvironment) : CommandWithIO<AppEnvironment, SearchTemplateByKey.Input, SearchTemplateByKey.Output>() {
    class Input {
        var searchKey = ""
    }

    class Output : OutputBase() {
        var searchResult: List<VMTemplateSearchResultItem> = ArrayList()
    }

    init {
        super._env = env
        super.input = Input()
        super.output = Output()
    }

    override suspend fun execute() {
        Log.coverSuspend({
            // A UserLogin command must already have run in this context, or the non-null assertion
            // throws before any search.
            val loginCmd = _env.context.getLatestCommand<UserLogin>(UserLogin::class.simpleName.toString())!! as UserLogin
            val mode = _env.context.getLatestCommand<InitModeVip>(InitModeVip::class.simpleName.toString())!! as InitModeVip
            val rt = _env.roomManager

            // The search is scoped to that login's profile id, and its result replaces the output
            // list.
            output.searchResult = rt.findTemplatesBySearchKey(loginCmd.output.userProfile.id, input.searchKey)
            // Set only after the lookup returns, so a thrown search never marks the command
            // successful.
            output.successful = true

        }, {
            // The failure handler hands the exception's message to Rt.report.
            Rt.report(it.message)
        })
    }
}
