/*
 * Saves the presenter's current user setting with the save command. Only on success does it call
 * updateTTSSetting and have the view recheck settings on the UI coroutine.
 */
package com.garnevo.glove.app.product.mvp.communication

import com.garnevo.glove.app.product.business.command.vip.UserSettingSave
import com.garnevo.glove.app.product.manager.Rt
import com.garnevo.glove.app.product.manager.RtCoroutine

internal class UpdateSettingAction(
    private val presenter: CommunicationPresenter
) {
    internal suspend fun perform() {
        val save = UserSettingSave(Rt.env)
        // The setting is read from the presenter when perform runs, so change it there first.
        save.input.userSetting = presenter.userSetting
        Rt.env.context.execute(save)
        if (save.output.successful) {
            RtCoroutine.runWithinGlobalUI {
                presenter.updateTTSSetting()
                presenter.communicationView.checkUserSetting()
            }
        }
    }
}
