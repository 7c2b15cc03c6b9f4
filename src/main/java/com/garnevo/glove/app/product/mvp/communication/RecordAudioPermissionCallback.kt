/*
 * Handles the result of a microphone permission request by re-reading the RECORD_AUDIO state,
 * ignoring the boolean passed in. If access is denied and Android would show no rationale, the
 * request cannot prompt again. In that case the user gets a dialog explaining the need, with a
 * button to open this app's settings.
 */
package com.garnevo.glove.app.product.mvp.communication

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.view.View

import androidx.activity.result.ActivityResultCallback
import androidx.core.content.ContextCompat

import com.garnevo.glove.app.product.R
import com.garnevo.glove.app.product.util.showCustomDialog

class RecordAudioPermissionCallback(private val fragment: CommunicationFragmentV3) :
    ActivityResultCallback<Boolean> {
    override fun onActivityResult(result: Boolean?) {
        // The permission is re-checked here instead of trusting result.
        val check = ContextCompat.checkSelfPermission(
            fragment.requireContext(),
            Manifest.permission.RECORD_AUDIO
        )
        // Both conditions must hold; a first-time denial that still allows a rationale shows
        // nothing.
        if (check == PackageManager.PERMISSION_DENIED && !fragment.shouldShowRequestPermissionRationale(
                Manifest.permission.RECORD_AUDIO
            )
        ) {
            showCustomDialog(
                fragment.requireContext(),
                "申请权限",
                fragment.getString(R.string.record_audio_rationale),
                "去设置",
                "取消",
                View.OnClickListener {
                    val intent = Intent()
                    intent.action = "android.settings.APPLICATION_DETAILS_SETTINGS"
                    // The package URI points settings at this app's own details page.
                    intent.data = Uri.fromParts("package", fragment.requireContext().packageName, null)
                    fragment.startActivity(intent)
                }
            )

        }
    }
}
