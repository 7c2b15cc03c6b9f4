/*
 * Hub screen for emergency settings: each button navigates to a sub-screen, and the VIP help entry
 * first checks privileges. The VIP check runs on the global IO coroutine and switches to the UI
 * coroutine to navigate. Creating the view also registers a Bluetooth payload handler that passes
 * each arriving payload to the recognizer.
 */
package com.garnevo.glove.app.product.mvp.emergency.emergencySettingHome

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import com.garnevo.glove.app.product.R
import com.garnevo.glove.app.product.databinding.FragmentEmergencySettingBinding
import com.garnevo.glove.app.product.fragment.GarnevoBaseFragment
import com.garnevo.glove.app.product.manager.Rt
import com.garnevo.glove.app.product.manager.RtBluetooth
import com.garnevo.glove.app.product.manager.RtCoroutine
import com.garnevo.glove.app.product.manager.RtPrivilege

class EmergencySettingFragment : GarnevoBaseFragment() {

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = FragmentEmergencySettingBinding.inflate(inflater, container, false)


        binding.run {

            topBarBackBtn.setOnClickListener {
                findNavController().navigateUp()
            }

            enterFunctionInstructionsBtn.setOnClickListener {
                findNavController().navigate(R.id.action_emergency_settings_fragment_to_emergencyFunctionInstructionsFragment)
            }

            enterSetSecurityCodeBtn.setOnClickListener {
                findNavController().navigate(R.id.action_emergencySettingFragment_to_setSecurityCode)
            }

            enterVipHelpTextBtn.setOnClickListener {
                // The privilege check runs off the main thread; the navigation that follows has to
                // be posted back to the UI.
                RtCoroutine.runWithinGlobalIO {
                    // 判斷是否有啟用 VIP 服務
                    if (RtPrivilege.isVip()) {
                        RtCoroutine.runWithinGlobalUI {
                            // By the time the check returns, the fragment may be detached or the
                            // back stack may have moved on. Navigating with an action the current
                            // destination lacks throws, so both conditions are checked first.
                            if (isAdded && findNavController().currentDestination
                                    ?.getAction(R.id.action_emergency_settings_fragment_to_vipEmergencySettingFragment) != null
                            ) {
                                findNavController().navigate(R.id.action_emergency_settings_fragment_to_vipEmergencySettingFragment)
                            }
                        }
                    } else {
                        // Users who are not VIP get a message and stay on this screen.
                        Rt.report(R.string.emergency_vip_help_text_not_bind_glove_tips)
                    }
                }
            }

            enterUserProfileBtn.setOnClickListener {
                findNavController().navigate(R.id.action_emergencySettingFragment_to_updateUserProfileFragment)
            }

            enterBindGloveBtn.setOnClickListener {
                findNavController().navigate(R.id.action_emergencySettingFragment_to_bindGloveFragment)
            }
        }

        // Runs on every onCreateView, so returning to this screen registers the handler again.
        configPayloadDataArrivedHandler()

        return binding.root
    }

    private fun configPayloadDataArrivedHandler() {
        RtBluetooth.channelHandler.configPayloadDataArrivedHandler { payloadData ->
            Rt.recognizerHelper.recognize(true, {success, event ->  }, payloadData)
        }
    }
}
