/*
 * Deletes one stored chat history item through the room manager and marks the output successful
 * once the delete returns; any failure goes to Rt.report as its message.
 */
package com.garnevo.glove.app.product.business.command.vip

import com.garnevo.glove.app.product.business.command.environment.AppEnvironment
import com.garnevo.glove.app.product.business.framework.CommandWithIO
import com.garnevo.glove.app.product.business.framework.OutputBase
import com.garnevo.glove.app.product.database.LocalChatHistoryItem
import com.garnevo.glove.app.product.manager.Log
import com.garnevo.glove.app.product.manager.Rt

class ChatHistoryDelete(env: AppEnvironment) :
    CommandWithIO<AppEnvironment, ChatHistoryDelete.Input, ChatHistoryDelete.Output>() {
    class Input {
        /**
         * Must be assigned before execute, since reading an unset lateinit property throws.
         */
        lateinit var chatHistory: LocalChatHistoryItem
    }

    class Output : OutputBase() {
    }

    init {
        _env = env
        input = Input()
        output = Output()
    }

    override suspend fun execute() {
        Log.coverSuspend({
            Rt.env.roomManager.deleteChatHistory(input.chatHistory)

            output.successful = true
        }, {
            Rt.report(it.message)
        })
    }
}
