/*
 * Looks up the logged-in user's chat history items that match a keyword. The user id comes from
 * the output of the latest UserLogin command in the environment context, so a login must have run
 * first. The room manager's matches become Output.chatHistorys.
 */
package com.garnevo.glove.app.product.business.command.vip

import com.garnevo.glove.app.product.business.command.UserLogin
import com.garnevo.glove.app.product.business.command.environment.AppEnvironment
import com.garnevo.glove.app.product.business.framework.CommandWithIO
import com.garnevo.glove.app.product.business.framework.OutputBase
import com.garnevo.glove.app.product.database.LocalChatHistoryItem
import com.garnevo.glove.app.product.manager.Log
import com.garnevo.glove.app.product.manager.Rt

class ChatHistorySearch(env: AppEnvironment)
    : CommandWithIO<AppEnvironment, ChatHistorySearch.Input, ChatHistorySearch.Output>() {

    init {
        super._env = env
        super.input = Input()
        super.output = Output()
    }

    override suspend fun execute() {
        Log.coverSuspend({
            // If no UserLogin result is available, this cast throws before any search runs.
            val userId = (
                _env.context.getLatestCommand<UserLogin>(
                    UserLogin::class.simpleName.toString()
                ) as UserLogin
            ).output.userProfile.id
            output.chatHistorys = Rt.env.roomManager.getChatHistoryByKeyword(userId, input.keyword)
            output.successful = true

        }, {
            Rt.report(it.message)
        })
    }

    class Input {
        var keyword: String = ""
    }

    class Output : OutputBase() {
        lateinit var chatHistorys: List<LocalChatHistoryItem>
    }

}
