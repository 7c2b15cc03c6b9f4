/*
 * Picks where the set-security-code screen goes after a successful save, and runs each navigation
 * call through RtCoroutine.runWithinGlobalUI.
 */
package com.garnevo.glove.app.product.mvp.emergency.setSecurityCode

import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import com.garnevo.glove.app.product.R
import com.garnevo.glove.app.product.manager.RtCoroutine
import com.garnevo.glove.app.product.manager.RtPrivilege
import com.garnevo.glove.app.product.manager.RtUser

// VIP users without an emergency template go on to the VIP emergency settings; everyone else goes back
internal suspend fun SetSecurityCodeFragment.navigateAfterSaveSuccess() {
    // Goes back when the user is not VIP or already has a template name; a null userEmergencyInfo
    // counts as empty.
    if (!RtPrivilege.isVip() || !RtUser.userEmergencyInfo?.emergencyTemplateName.isNullOrEmpty()) {
        RtCoroutine.runWithinGlobalUI {
            findNavController().navigateUp()
        }
    } else {
        RtCoroutine.runWithinGlobalUI {
            // Marks the fragment before moving forward to VIP settings.
            isNavigateBack = true
            findNavController().navigate(
                R.id.action_set_security_code_fragment_to_vipEmergencySettingFragment,
                bundleOf("vipEmergencySettingFragment" to "vipEmergencySettingFragment")
            )
        }
    }
}
