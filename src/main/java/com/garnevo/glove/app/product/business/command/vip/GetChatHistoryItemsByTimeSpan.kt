/*
 * Collects the logged-in user's chat history items from the last input.hours hours up to now. The
 * user id comes from the latest UserLogin command in the shared context. The room manager's
 * results are appended to the output list, and the second lambda sets failReason to Error.Unknown.
 */
package com.garnevo.glove.app.product.business.command.vip

import com.garnevo.glove.app.product.business.command.UserLogin
import com.garnevo.glove.app.product.business.command.environment.AppEnvironment
import com.garnevo.glove.app.product.business.framework.CommandWithIO
import com.garnevo.glove.app.product.business.framework.OutputBase
import com.garnevo.glove.app.product.entity.Error
import com.garnevo.glove.app.product.entity.vm.VMChatHisotryItem
import com.garnevo.glove.app.product.manager.Log
import java.util.Date

class GetChatHistoryItemsByTimeSpan(env: AppEnvironment) :
    CommandWithIO<AppEnvironment, GetChatHistoryItemsByTimeSpan.Input, GetChatHistoryItemsByTimeSpan.Output>() {

    init {
        this._env = env
        input = Input()
        output = Output()
    }

    override suspend fun execute() {

        Log.coverSuspend({

            val login = _env.context.getLatestCommand<UserLogin>(UserLogin::class.simpleName.toString())!!

            // Multiplying by 1000L makes the arithmetic Long, so hours = 3 goes 10,800,000 ms back
            // without Int overflow. The default hours = 0 gives a window of about zero length.
            val start = Date(System.currentTimeMillis() - input.hours * 1000L * 60 * 60)
            // Results are added into the ArrayList made in Output's init, so calling execute twice
            // on one instance accumulates items.
            val end = Date()
            (output.chatHistoryItems as MutableList<VMChatHisotryItem>).addAll(
                _env.roomManager.getChatHistoryItemsByTimeSpan(
                    login.output.userProfile.id,
                    start,
                    end
                )
            )

            output.successful = true


        }, {

            output.failReason = Error.Unknown

        })

    }

    class Input {

        var hours: Int

        init {
            hours = 0

        }

    }

    class Output : OutputBase() {

        var chatHistoryItems: List<VMChatHisotryItem>

        init {
            chatHistoryItems = arrayListOf()
        }

    }

}
