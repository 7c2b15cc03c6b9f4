/*
 * Asks the user to confirm switching between normal and debug mode. On confirmation it flips its
 * own debugMode copy, saves it through Rt.localDataManager on an IO coroutine, then refreshes the
 * settings labels on the UI coroutine.
 */
package com.garnevo.glove.app.product.fragment

import android.view.View
import android.widget.TextView
import com.garnevo.glove.app.product.R
import com.garnevo.glove.app.product.databinding.FragmentSettingsBinding
import com.garnevo.glove.app.product.manager.Rt
import com.garnevo.glove.app.product.manager.RtCoroutine
import com.garnevo.glove.app.product.util.showCustomDialog

internal class DebugModeToggle(
    private var debugMode: Boolean,
    private val topBarTitle: TextView,
    private val binding: FragmentSettingsBinding
) {
    fun run() {
        showCustomDialog(topBarTitle.context,
            "确定切换app模式为${if (debugMode) " \"普通模式\"" else " \"调试模式\""}？",
            "",
            "确定",
            "取消",
            {
            RtCoroutine.runWithinGlobalIO {
                // The flip comes before saving so that the stored value is the new mode. Because
                // debugMode is a field, each confirmed run() on the same instance toggles again,
                // e.g. false → true → false.
                debugMode = !debugMode
                Rt.localDataManager.setDebugMode(debugMode)
                RtCoroutine.runWithinGlobalUI {
                    binding.appDebugMode.text = if (debugMode) "调试模式" else "普通模式"
                    binding.appDebugMode.visibility = if (debugMode) View.VISIBLE else View.GONE

                    binding.appVersionNameTv.text = topBarTitle.resources.getString(
                        R.string.user_settings_version_name,
                        if (debugMode) "1.3.0_1064" else "1.3.0")
                    Rt.report("已切换至 ${if (!debugMode) "普通模式" else "调试模式"}")
                }
            }
        })
    }

}
