/*
 * Fragment extension functions that gate an action behind runtime permissions or behind Do Not
 * Disturb policy access. Each function returns silently when the fragment has no context, and runs
 * action at once only if access is already held. Otherwise it shows one dialog or launches the
 * caller's launcher. Action is not called after a grant here, so the launcher's own result
 * callback must handle that case.
 */
@file:JvmName("PermissionManagerKt")

package com.garnevo.glove.app.product.manager

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.provider.Settings

import androidx.activity.result.ActivityResultLauncher
import androidx.annotation.RequiresApi
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

import com.garnevo.glove.app.product.util.TextGravity
import com.garnevo.glove.app.product.util.showCustomDialog

/**
 * 申请单个权限的权限检测
 */
fun Fragment.checkSinglePermission(
    permission: String,
    requestPermissionLauncher: ActivityResultLauncher<String>,
    descriptionText: String = "",
    rationaleText: String,
    action: () -> Unit
) {
    // Branch order matters: a granted permission never reaches the rationale check, and the
    // rationale branch sends the user to the app's details page instead of asking again.
    when {
        ContextCompat.checkSelfPermission(
            context ?: return, permission
        ) == PackageManager.PERMISSION_GRANTED -> {
            action()
        }

        shouldShowRequestPermissionRationale(permission) -> {
            showCustomDialog(
                context ?: return,
                "申请权限",
                rationaleText,
                "去设置",
                "取消",
                { dialog ->
                    val intent = Intent()
                    // Opens this app's system details page through a package: URI built from the
                    // package name, where the user can grant the permission by hand.
                    intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                    val uri: Uri = Uri.fromParts("package", requireContext().packageName, null)
                    intent.data = uri
                    startActivity(intent)
                },
                messageGravity = TextGravity.Left
            )
        }

        else -> {
            // A blank or whitespace-only description skips the explanatory dialog and asks the
            // system straight away.
            if (descriptionText.isBlank()) {
                requestPermissionLauncher.launch(permission)
            } else {
                showCustomDialog(
                    context ?: return,
                    "权限说明",
                    descriptionText,
                    "允许",
                    "不允许",
                    { dialog ->
                        requestPermissionLauncher.launch(permission)
                    },
                    messageGravity = TextGravity.Left
                )
            }
        }
    }
}

/**
 * 申请多个权限的权限检测
 */
fun Fragment.checkPermissions(
    permissions: Array<String>,
    requestPermissionsLauncher: ActivityResultLauncher<Array<String>>,
    descriptionText: String = "",
    rationaleText: String,
    action: () -> Unit
) {

    val context = context ?: return

    var allPermissionsGranted = true

    // Checks permissions in array order and handles only the first missing one with one dialog or
    // one launch, then returns. For example, with [A, B] where A is granted and B is not, B's path
    // runs and action is skipped. An empty array runs action.
    for (permission in permissions) {
        if (ContextCompat.checkSelfPermission(
                context,
                permission
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            allPermissionsGranted = false

            if (shouldShowRequestPermissionRationale(permission)) {
                showCustomDialog(
                    context,
                    "申请权限",
                    rationaleText,
                    "去设置",
                    "取消",
                    { dialog ->
                        val intent = Intent().apply {
                            this.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                            data = Uri.fromParts("package", requireContext().packageName, null)
                        }
                        startActivity(intent)
                    },
                    messageGravity = TextGravity.Left
                )
            } else {
                if (descriptionText.isBlank()) {
                    // Requests the whole array, including any permissions already granted.
                    requestPermissionsLauncher.launch(permissions)
                } else {
                    showCustomDialog(
                        context,
                        "权限说明",
                        descriptionText,
                        "允许",
                        "不允许",
                        { dialog ->
                            requestPermissionsLauncher.launch(permissions)
                        },
                        messageGravity = TextGravity.Left
                    )
                }
            }
        }
        // Stop at the first permission that is not granted
        if (!allPermissionsGranted) return
    }

    // Reached only when nothing was missing, because the loop returns on the first miss.
    if (allPermissionsGranted) {
        action()
    }

}

/**
 * 判断是否允许勿扰模式的组件启用
 */
@RequiresApi(Build.VERSION_CODES.M)
fun Fragment.checkNotificationPolicyPermission(
    permission: String,
    descriptionText: String = "",
    rationaleText: String,
    action: () -> Unit
) {
    val context = context ?: return
    val notificationManager = context.getSystemService(
        Context.NOTIFICATION_SERVICE
    ) as NotificationManager

    when {
        // isNotificationPolicyAccessGranted needs API 23, hence the RequiresApi marker. This
        // access is granted on a settings screen, not through a runtime permission request.
        notificationManager.isNotificationPolicyAccessGranted -> {
            action()
        }

        // Always true when the first branch fails, so the dialog appears on every call while
        // access is missing.
        !notificationManager.isNotificationPolicyAccessGranted -> {
            showCustomDialog(
                context,
                "申请权限",
                rationaleText,
                "去设置",
                "取消",
                { dialog ->
                    val intent = Intent()
                    intent.action = Settings.ACTION_NOTIFICATION_POLICY_ACCESS_SETTINGS
                    startActivity(intent)
                },
                messageGravity = TextGravity.Left
            )
        }
    }
}
