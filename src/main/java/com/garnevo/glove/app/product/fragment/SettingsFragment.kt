/*
 * Builds the settings screen from FragmentSettingsBinding: back navigation, tap listeners on the
 * title and app icon, the version row, the update entry and the protocol and privacy dialogs. The
 * title and icon listeners each get a Mutex, a DelayTrigger whose action zeroes a click counter
 * held here, and this fragment. whenCount and whenDone restyle a TextView for a countdown and for
 * its reset.
 */
package com.garnevo.glove.app.product.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController
import com.garnevo.glove.app.product.R
import com.garnevo.glove.app.product.databinding.FragmentSettingsBinding
import com.garnevo.glove.app.product.manager.CloudApiManager
import com.garnevo.glove.app.product.manager.Rt
import com.garnevo.glove.app.product.manager.RtCoroutine
import com.garnevo.glove.app.product.util.DelayTrigger
import com.garnevo.glove.app.product.util.DownloadUtil
import com.garnevo.glove.app.product.util.showProtocolPrivacyDialog
import kotlinx.coroutines.sync.Mutex

class SettingsFragment : GarnevoBaseFragment() {

    /**
     * These counters are internal so the listeners handed this fragment can reach them. Each one
     * is set back to 0 by its own DelayTrigger action.
     */
    internal var modeClickNum = 0
    internal var stateClickNum = 0
    private lateinit var viewBinding: FragmentSettingsBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // 通过 requireActivity()，我们能够访问所属 Activity 的 OnBackPressedDispatcher
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // 在这里处理返回按钮按下事件
                // 例如，返回到上一个 Fragment 或 Activity
                findNavController().navigateUp()
            }
        })

        val binding = FragmentSettingsBinding.inflate(inflater, container, false)
        binding.topBarTitle.text = "关于${binding.topBarTitle.resources.getString(R.string.app_name)}"

        val delayTrigger = DelayTrigger(2000L) {
            modeClickNum = 0
        }
        // The title and icon listeners each get their own Mutex and trigger, so they never share a
        // lock or a counter reset.
        val topBarTitleMutex = Mutex()
        val topBarTitleClickListener = ModeClickListener(
            binding.topBarTitle,
            topBarTitleMutex,
            delayTrigger,
            binding,
            this@SettingsFragment)
        binding.topBarTitle.setOnClickListener(topBarTitleClickListener)

        binding.topBarBackIb.setOnClickListener {
            findNavController().navigateUp()
        }
        binding.appIconIv.setImageResource(R.mipmap.ic_launcher)

        val stateTrigger = DelayTrigger(2000L) {
            stateClickNum = 0
        }
        val mutex2 = Mutex()
        val clickListener2 = StateClickListener(binding.appIconIv, mutex2, stateTrigger, this@SettingsFragment)
        binding.appIconIv.setOnClickListener(clickListener2)

        // The value is a visibility constant. The server environment label shows only when
        // CloudApiManager.Url.surfing is false.
        val envName = if (CloudApiManager.Url.surfing) {
            View.GONE
        } else {
            View.VISIBLE
        }
        binding.appServerEnviroment.visibility = envName

        // The label update runs on an IO coroutine, while the version text below reads
        // Rt.localDataManager.debugMode directly on the calling thread.
        RtCoroutine.runWithinGlobalIO { updateDebugModeLabel(binding) }

        binding.appNameTv.setText(R.string.app_name)
        binding.unregistrationTv.setOnClickListener(PhonePrefixClickListener(this@SettingsFragment))
        // With debugMode true, the row shows user_settings_version_name filled with "1.3.0_1064";
        // otherwise it shows "1.3.0". DebugModeToggle writes the same pair.
        val versionInfo = if (Rt.localDataManager.debugMode) {
            "1.3.0_1064"
        } else {
            "1.3.0"
        }
        binding.appVersionNameTv.text = resources.getString(R.string.user_settings_version_name, versionInfo)

        // getIdentifier returns 0 when no string resource has this name, and in that case
        // versionUpdateMsg keeps its layout text.
        val id = resources.getIdentifier("v1.3.0_1064",
            "string",
            requireContext().packageName)
        if (id > 0) {
            binding.versionUpdateMsg.text = this.getString(id)
        }

        if ("examplevendor" == "examplevendor") {
            binding.versionUpdateLl.setOnClickListener {
                context?.let { it1 ->
                    DownloadUtil.checkVersionAndUpdateOnYingYongBao(it1) { }
                }
            }
        } else {
            binding.versionUpdateLl.visibility = View.GONE
        }
        binding.serviceProtocolTv.setOnClickListener {
            val title = getString(R.string.service_protocol_title)
            val content = getString(R.string.service_protocol_content)
            showProtocolPrivacyDialog(title, content, childFragmentManager)
        }
        binding.privacyPolicyTv.setOnClickListener {
            val title = getString(R.string.privacy_policy_title)
            val content = getString(R.string.privacy_policy_content)
            showProtocolPrivacyDialog(title, content, childFragmentManager)
        }

        // viewBinding is lateinit, so reading it before this line throws.
        this.viewBinding = binding
        // 返回根视图
        return binding.root
    }

    /**
     * showView is cast to TextView, so null or any other view type throws. For example, timeSecond
     * "59" turns the text gray and shows "59秒".
     */
    internal fun whenCount(
        showView: View?,
        timeSecond: String
    ) {
        val showTv = (showView as TextView)
        showTv.setTextColor(ContextCompat.getColor(showTv.context, R.color.gray))
        showTv.text = "${timeSecond}秒"
    }

    /**
     * Undoes whenCount by restoring the main_color_02 colour and the get_verification_code text.
     */
    internal fun whenDone(showView: View?) {
        val showTv = (showView as TextView)
        showTv.setTextColor(ContextCompat.getColor(showTv.context, R.color.main_color_02))
        showTv.text = showTv.resources.getString(R.string.get_verification_code)
    }
}
