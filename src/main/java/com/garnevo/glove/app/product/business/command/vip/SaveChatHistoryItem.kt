/*
 * Saves one chat history item for the logged-in user. execute finds the latest UserLogin in the
 * context and passes its profile id and the input item to the room manager. It then marks the
 * output successful. Any error passed to the handler sets failReason to Unknown.
 */
package com.garnevo.glove.app.product.business.command.vip

import com.garnevo.glove.app.product.business.command.UserLogin
import com.garnevo.glove.app.product.business.command.environment.AppEnvironment
import com.garnevo.glove.app.product.business.framework.CommandWithIO
import com.garnevo.glove.app.product.business.framework.OutputBase
import com.garnevo.glove.app.product.entity.Error
import com.garnevo.glove.app.product.entity.vm.VMChatHisotryItem
import com.garnevo.glove.app.product.manager.Log

class SaveChatHistoryItem(env: AppEnvironment): CommandWithIO<AppEnvironment, SaveChatHistoryItem.Input, OutputBase>()
{
    init
    {
        this._env = env
        this.input = Input()
        this.output = OutputBase()
    }


    override suspend fun execute()
    {
        Log.coverSuspend({
            // The !! throws when no UserLogin is recorded, so a login must run before this
            // command.
            val login = _env.context.getLatestCommand<UserLogin>(UserLogin::class.simpleName.toString())!! as UserLogin
            _env.roomManager.saveChatHistoryItem(login.output.userProfile.id, input.chatHistoryItem)

            output.successful = true
        },
        {
            output.failReason = Error.Unknown
        })
    }


    class Input
    {
        // This must be assigned before execute, or reading it throws.
        lateinit var chatHistoryItem: VMChatHisotryItem
    }
}
