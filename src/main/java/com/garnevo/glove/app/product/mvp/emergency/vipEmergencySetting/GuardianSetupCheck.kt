/*
 * Function object that, when neither guardian phone number is set on the current user profile,
 * navigates from the VIP emergency setting screen to the profile update screen.
 */
package com.garnevo.glove.app.product.mvp.emergency.vipEmergencySetting

import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.garnevo.glove.app.product.R
import com.garnevo.glove.app.product.manager.RtCoroutine
import com.garnevo.glove.app.product.manager.RtUser

internal class GuardianSetupCheck(private val presenter: VipEmergencySettingPresenter) : () -> Unit {
    override fun invoke() {
        // A missing profile makes both values null, which isNullOrEmpty counts as empty, so it
        // also navigates.
        if (RtUser.userProfile?.guardian1PhoneNumber.isNullOrEmpty() && RtUser.userProfile?.guardian2PhoneNumber.isNullOrEmpty()) {
            RtCoroutine.runWithinGlobalUI {
                (presenter.view as Fragment).findNavController()
                    .navigate(R.id.action_vipEmergencySettingFragment_to_updateUserProfileFragment)
            }
        }
    }
}
