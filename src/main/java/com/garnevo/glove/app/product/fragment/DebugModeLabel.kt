package com.garnevo.glove.app.product.fragment

import android.view.View
import com.garnevo.glove.app.product.databinding.FragmentSettingsBinding
import com.garnevo.glove.app.product.manager.Rt
import com.garnevo.glove.app.product.manager.RtCoroutine

fun updateDebugModeLabel(binding: FragmentSettingsBinding) {
    val debugMode = Rt.localDataManager.debugMode
    // The flag is read before the switch, and the view is changed only inside the UI block; a
    // false flag hides the label completely with GONE.
    RtCoroutine.runWithinGlobalUI {
        binding.appDebugMode.apply {
            text = if (debugMode) "调试模式" else "普通模式"
            visibility = if (debugMode) View.VISIBLE else View.GONE
        }
    }
}
