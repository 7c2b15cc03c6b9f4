package com.garnevo.glove.app.product.fragment

import android.view.View
import com.garnevo.glove.app.product.business.command.UserLogin
import com.garnevo.glove.app.product.manager.Rt
import com.garnevo.glove.app.product.manager.RtCoroutine

class PhonePrefixClickListener(
    private val fragment: SettingsFragment,
) :
    View.OnClickListener {

    override fun onClick(v: View?) {
        RtCoroutine.runWithinGlobalDefault {
            // Requires a stored UserLogin command and a phone number of at least three characters,
            // otherwise !! or subSequence throws; "12345" gives "123".
            val prefix = (Rt.env.context.getLatestCommand(UserLogin::class.simpleName.toString()) as UserLogin?)!!
                .output.userProfile.phoneNumber.subSequence(0, 3)

            RtCoroutine.runWithinGlobalUI {
                fragment.showUnregistrationDialog(prefix.toString())
            }
        }
    }

}
