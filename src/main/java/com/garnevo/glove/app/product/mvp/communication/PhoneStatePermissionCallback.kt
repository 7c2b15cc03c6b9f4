/*
 * Handles the result of a phone-state permission request without trusting the boolean it receives.
 * The permission is checked again, and the settings dialog appears only when access is denied and
 * no rationale would be shown. That combination means the system prompt will not appear again.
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

class PhoneStatePermissionCallback(private val fragment: CommunicationFragmentV3) :
    ActivityResultCallback<Boolean> {
    override fun onActivityResult(result: Boolean?) {
        // The live permission state is read instead of the callback's argument.
        val permissionState =
        ContextCompat.checkSelfPermission(
            fragment.requireContext(),
            Manifest.permission.READ_PHONE_STATE
        )
        // When a rationale is still allowed the user can be asked again normally, so nothing is
        // shown.
        if (permissionState == PackageManager.PERMISSION_DENIED&& !fragment.shouldShowRequestPermissionRationale(
            Manifest.permission.READ_PHONE_STATE
        )) {
            showCustomDialog(fragment.requireContext(),
                "申请权限",
                fragment.getString(R.string.read_phone_rationale),
                "去设置",
                "取消",
                View.OnClickListener {
                    val intent = Intent()
                    // The action and package URI open this app's details page in system settings.
                    intent.action = "android.settings.APPLICATION_DETAILS_SETTINGS"
                    intent.data = Uri.fromParts("package", fragment.requireContext().packageName, null)
                    fragment.startActivity(intent)
                }
            )
        }
    }
}
