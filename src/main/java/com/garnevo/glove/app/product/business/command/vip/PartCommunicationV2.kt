/*
 * Loads the logged-in user's communication settings, and creates and saves a default set when none
 * is stored. execute takes the user id from the latest UserLogin command in the shared context, so
 * a UserLogin must have run earlier. It then looks up that user's settings through the room
 * manager. The results go into Output as userId and userSetting, with either successful or
 * failReason set.
 */
package com.garnevo.glove.app.product.business.command.vip

import com.garnevo.glove.app.product.business.command.UserLogin
import com.garnevo.glove.app.product.business.command.environment.AppEnvironment
import com.garnevo.glove.app.product.business.framework.CommandWithIO
import com.garnevo.glove.app.product.business.framework.OutputBase
import com.garnevo.glove.app.product.database.UserSetting
import com.garnevo.glove.app.product.entity.CommunicationSettingType
import com.garnevo.glove.app.product.entity.Error
import com.garnevo.glove.app.product.manager.Log

/**
 * The init block stores env in _env and creates fresh Input and Output objects before execute can
 * use them.
 */
class PartCommunicationV2(env: AppEnvironment)
    : CommandWithIO<AppEnvironment, PartCommunicationV2.Input, PartCommunicationV2.Output>() {

    init {
        _env = env
        input = Input()
        output = Output()
    }

    class Input

    class Output : OutputBase() {
        var userId: Int = 0
        var userSetting: UserSetting? = null
    }

    override suspend fun execute() {
        Log.coverSuspend({
            // The !! throws if the context holds no UserLogin command.
            output.userId = (_env.context.getLatestCommand<UserLogin>(UserLogin::class.simpleName.toString())!! as UserLogin).output.userProfile.id

            // 1 尝试加载已保存的用户配置
            output.userSetting = _env.roomManager.getUserSetting(output.userId)

            // 2 没有用户配置, 则新建
            if (null == output.userSetting) {
                val newUserSetting = UserSetting(
                    output.userId,
                    CommunicationSettingType.BilingualType.DEFAULT,
                    CommunicationSettingType.VoiceRecognitionType.RealTime,
                    CommunicationSettingType.CartoonType.YoungWoman,
                    CommunicationSettingType.VoiceType.YoungWoman,
                    true,
                    CommunicationSettingType.ChatTextSize.default,
                    CommunicationSettingType.VoiceSpeed.SpeedNormal
                )
                // The id returned by saveUserSetting is written back, so the output carries the
                // stored row's id.
                newUserSetting.id = _env.roomManager.saveUserSetting(newUserSetting)
                output.userSetting = newUserSetting
            }
            // Reached only when no step above threw.
            output.successful = true
        }, {
            // Every failure gets the same Error.Unknown reason, with no detail of its cause.
            output.failReason = Error.Unknown
        },)

    }
}
