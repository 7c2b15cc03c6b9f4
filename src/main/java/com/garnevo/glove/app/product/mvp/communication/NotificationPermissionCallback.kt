/*
 * Handles the result of a notification permission request. The boolean passed in is ignored and
 * the permission is read again. When the permission is denied and Android would show no rationale,
 * the system will no longer prompt, so a dialog offers to open this app's settings page instead.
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

class NotificationPermissionCallback(private val fragment: CommunicationFragmentV3):ActivityResultCallback<Boolean>{
    override fun onActivityResult(result: Boolean?) {
       // This local result shadows the parameter, so the check below uses the live permission
       // state.
       val result= ContextCompat.checkSelfPermission(
            fragment.requireContext(),
            Manifest.permission.POST_NOTIFICATIONS
        )
        if (result == PackageManager.PERMISSION_DENIED&& !fragment.shouldShowRequestPermissionRationale(
                Manifest.permission.POST_NOTIFICATIONS
            )) {
            showCustomDialog(fragment.requireContext(), "申请权限",
                fragment.getString(R.string.notification_desc), "去设置", "取消",
                View.OnClickListener {
                    val intent = Intent()
                    // The app-details settings screen for this package lets the user grant the
                    // permission by hand.
                    intent.action = "android.settings.APPLICATION_DETAILS_SETTINGS"
                    intent.data = Uri.fromParts("package", fragment.requireContext().packageName, null)
                    fragment.startActivity(intent)
                })
        }
    }
}
