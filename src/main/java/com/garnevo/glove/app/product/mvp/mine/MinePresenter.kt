/*
 * Runs the profile screen's actions. Each action builds a command object from Rt.env, runs it
 * through Rt.env.context.execute inside RtCoroutine.runWithinGlobalDefault, and then checks
 * command.output.successful. On failure it reads failReason and cloudFailReason to choose what to
 * report. Profile and nickname updates reach the view through mView inside runWithinGlobalUI, and
 * user feedback goes through Rt.report. The template-score sync works apart from the commands: it
 * calls SyncManager inside runWithinGlobalIO and maps thrown exceptions to messages.
 */
package com.garnevo.glove.app.product.mvp.mine

import com.garnevo.glove.app.product.R
import com.garnevo.glove.app.product.business.command.vip.LogoutModeVip
import com.garnevo.glove.app.product.business.command.vip.PartMine
import com.garnevo.glove.app.product.business.command.vip.UpdatingNickName
import com.garnevo.glove.app.product.database.Converters
import com.garnevo.glove.app.product.entity.Error
import com.garnevo.glove.app.product.manager.Log
import com.garnevo.glove.app.product.manager.Rt
import com.garnevo.glove.app.product.manager.RtCoroutine
import com.garnevo.glove.app.product.manager.RtUser
import com.garnevo.glove.app.product.manager.SyncManager
import com.garnevo.glove.app.product.util.Tools
import java.net.ConnectException
import java.net.UnknownHostException

/**
 * Holds only the view reference; every other value is read from Rt and RtUser each time a method
 * runs.
 */
class MinePresenter(private val mView: MineContract.IView) :
    MineContract.IPresenter {
    override fun initMine() {
        // When the command fails, nothing is reported and the view keeps whatever it showed
        // before.
        RtCoroutine.runWithinGlobalDefault {
            val command = PartMine(Rt.env)
            Rt.env.context.execute(command)
            if (command.output.successful) {
                RtCoroutine.runWithinGlobalUI {
                    mView.updateNickNameForUI(command.output.profile.nickName)
                    mView.updateUserNameForUI(command.output.profile.name)
                    mView.updateUserIcon()
                }
            }
        }
    }

    override fun updateNickName(newNickName: String) {
        // The name is checked before any command runs, and its length must be 2 to 12 inclusive.
        // For example, "A" (length 1) and a 13-character name are rejected, while a 12-character
        // name passes if containInvalidChars returns false.
        if (Tools.containInvalidChars(newNickName)
            || newNickName.length < 2
            || newNickName.length > 12
        ) {
            Rt.report(Rt.getResourceString(R.string.mine_nick_name_tips))
            return
        }
        RtCoroutine.runWithinGlobalDefault {
            val command = UpdatingNickName(Rt.env)
            command.input.updatingNickName = newNickName
            Rt.env.context.execute(command)
            if (command.output.successful) {
                RtCoroutine.runWithinGlobalUI {
                    // The view gets the requested value, not one read back from command.output.
                    mView.updateNickNameForUI(newNickName)
                }
                Rt.report(Rt.getResourceString(R.string.mine_update_nick_name_success))
            } else {
                // Only NetWorkNotAvailable and the cloud reasons UserNotExists and
                // NickNameAlreadyExists get their own message; every other reason falls back to
                // the same generic failure text.
                val reason = when (command.output.failReason) {
                    Error.NetWorkNotAvailable -> "网络异常"
                    Error.ErrorFromCloud -> {
                        when (command.output.cloudFailReason) {
                            Error.UserNotExists -> "用户不存在"
                            Error.NickNameAlreadyExists -> "用户昵称已存在"
                            else -> "修改失败"
                        }
                    }
                    else -> "修改失败"
                }
                Rt.report(reason)
            }
        }
    }

    override fun logout() {
        RtCoroutine.runWithinGlobalDefault {
            val command = LogoutModeVip(Rt.env)
            Rt.env.context.execute(command)
            if (command.output.successful) {
                // With a null distanceManager the pause is skipped and the logout steps still run.
                Rt.distanceManager?.pause()
                // 清空本地记录
                Rt.localDataManager.setLatestDeviceAddress("")
                Rt.localDataManager.setLatestDeviceName("")
                Rt.localDataManager.setLastTimeConnectedDeviceName("")
                Rt.localDataManager.setLastTimeConnectedDeviceAddress("")
                Rt.localDataManager.setCustomUserIconPath("")
                Rt.localDataManager.setLatestSyncTemplateScoresDate("")
                // Navigation comes only after all six local values have been overwritten.
                mView.navigateToLoginFragment()
            } else {
                when (command.output.failReason) {
                    Error.CloudTimeout -> Rt.report(Rt.getResourceString(R.string.message_network_out_time))
                    Error.NoInternetConnection -> Rt.report(Rt.getResourceString(R.string.message_network_not_connect))
                    // This branch passes a resource id to Rt.report, while the two branches above
                    // pass resolved strings.
                    Error.NetWorkNotAvailable -> Rt.report(R.string.message_network_not_available)
                    Error.ErrorFromCloud -> {
                        when (command.output.cloudFailReason) {
                            // A missing session still sends the user to the login screen. Other
                            // cloud reasons end here without any report.
                            Error.SessionNotExists -> {
                                mView.navigateToLoginFragment()
                            }
                            else -> {
                            }
                        }
                    }
                    else -> {
                        Rt.report(R.string.message_unknown_error)
                    }
                }
            }
        }
    }

    /**
     * Not part of the contract overrides; it needs RtUser.userProfile to be set, because the !!
     * throws when it is null.
     */
    fun syncTemplateScore() {
        RtCoroutine.runWithinGlobalIO {
            Log.coverSuspend({
                SyncManager.syncTemplateScores(
                    Rt.env.roomManager,
                    Rt.env.cloudManager,
                    Converters(),
                    RtUser.userProfile!!.id
                )
                Rt.report(Rt.getResourceString(R.string.message_sync_template_score_success))
            }, {
                // Connection and host-lookup failures report the network-unavailable message; any
                // other value passed to this handler reports the sync-failure message.
                if(it is ConnectException || it is UnknownHostException) {
                    Rt.report(Rt.getResourceString(R.string.message_network_not_available))
                } else {
                    Rt.report(Rt.getResourceString(R.string.message_sync_template_score_fail))
                }
            })
        }
    }

}
