/*
 * Writes changes to an existing chat history item through the room manager. The caller sets
 * Input.chatHistory before execute, and Output carries only the success flag.
 */
package com.garnevo.glove.app.product.business.command.vip

import com.garnevo.glove.app.product.business.command.environment.AppEnvironment
import com.garnevo.glove.app.product.business.framework.CommandWithIO
import com.garnevo.glove.app.product.business.framework.OutputBase
import com.garnevo.glove.app.product.database.LocalChatHistoryItem
import com.garnevo.glove.app.product.manager.Log
import com.garnevo.glove.app.product.manager.Rt

class ChatHistoryUpdate(env: AppEnvironment)
    : CommandWithIO<AppEnvironment, ChatHistoryUpdate.Input, ChatHistoryUpdate.Output>() {

    init {
        super._env = env
        super.input = Input()
        super.output = Output()
    }

    override suspend fun execute() {
        Log.coverSuspend({
            Rt.env.roomManager.updateChatHistory(input.chatHistory)
            // successful is set only once updateChatHistory returns without throwing; otherwise
            // the error's message goes to Rt.report.
            output.successful = true

        }, {
            Rt.report(it.message)
        })
    }

    class Input {
        lateinit var chatHistory: LocalChatHistoryItem
    }

    class Output : OutputBase()

}
