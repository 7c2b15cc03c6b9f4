/*
 * Blocks entry to the app until permissions are granted. It shows one status icon per permission
 * group, and its button either requests every permission or opens this app's system settings page.
 * Once every permission is allowed, it navigates to a screen chosen by the login mode passed in
 * its arguments. Shared state lives in PermissionManager's hasApplied flag, the local data manager
 * that records it, and Rt.permissionAllowedHandler, which this fragment sets so that a grant
 * result reruns handlePermissions. onResume also reruns it, so returning from the settings page
 * refreshes the icons and may navigate.
 */
package com.garnevo.glove.app.product.fragment

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button

import androidx.appcompat.widget.AppCompatImageView
import androidx.navigation.fragment.findNavController

import com.garnevo.glove.app.product.entity.LoginMode
import com.garnevo.glove.app.product.manager.PermissionManager
import com.garnevo.glove.app.product.manager.Rt
import com.garnevo.glove.app.product.R

class RequestPermissionsFragment : GarnevoBaseFragment() {
    // 请求所有权限
    private lateinit var btnApplyPermissions: Button

    // 存储权限申请情况
    private lateinit var ivStorageStateIcon: AppCompatImageView

    // 位置权限申请情况
    private lateinit var ivLocationStateIcon: AppCompatImageView

    // 麦克风权限申请情况
    private lateinit var ivMicrophoneStateIcon: AppCompatImageView

    /**
     * 用户选择的登录模式
     */
    private var loginMode: Int = LoginMode.experience

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_request_permissions, container, false)

        // The views are kept in lateinit fields because handlePermissions reads them later, from
        // onResume and from the permission callback.
        btnApplyPermissions = view.findViewById(R.id.btnApplyPermissions)
        ivStorageStateIcon = view.findViewById(R.id.ivStorageStateIcon)
        ivLocationStateIcon = view.findViewById(R.id.ivLocationStateIcon)
        ivMicrophoneStateIcon = view.findViewById(R.id.ivMicrophoneStateIcon)

        // 为请求权限的按钮添加点击事件
        view.findViewById<Button>(R.id.btnApplyPermissions).setOnClickListener {

            // If permissions were never requested, the system dialog is shown directly; otherwise
            // the next branch decides between the dialog and settings.
            when (!PermissionManager.hasApplied) {
                // 还没有申请过权限,继续申请
                true -> {
                    PermissionManager.requestAllPermissions(requireContext(), requireActivity())
                }

                // 已经申请过权限但没有全部允许时，可能已经无法弹出权限申请对话框，
                // 此时跳转到设置界面
                false -> {
                    // If everything is already allowed, the click does nothing; navigation is left
                    // to handlePermissions.
                    if (!PermissionManager.isAllPermissionsAllowed(requireContext())) {
                        // 权限没有完全申请，应该去设置页面
                        if (PermissionManager.shouldNavigateToAppDetails(requireActivity())) {
                            startActivity(Intent().apply {
                                action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                                // The "package" scheme with this app's package name makes the
                                // details screen open for this app.
                                data = Uri.fromParts(
                                    "package",
                                    requireContext().packageName,
                                    null
                                )
                            })
                        } else {
                            // When PermissionManager does not call for the settings page, the
                            // request dialog is tried again.
                            PermissionManager.requestAllPermissions(
                                requireContext(),
                                requireActivity()
                            )
                        }
                    }
                }

            }

        }

        // 从 bundle 中获取被选择的登录模式
        loginMode = requireArguments().getInt(LoginMode.argLoginModeKey)

        // 权限都允许完全时 回调方法
        Rt.permissionAllowedHandler = {
            if (!PermissionManager.hasApplied) {
                // Records the first request through the local data manager only when hasApplied is
                // false. handlePermissions then refreshes the icons and may navigate.
                Rt.localDataManager.setPermissionsHasApplied(true)
            }
            handlePermissions()
        }

        // 返回给系统一个 View 对象
        return view
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so grants made on the settings screen are picked up when the user
        // comes back.
        handlePermissions()
    }

    /**
     * 在打开到请求权限界面时，处理权限的情况
     */
    private fun handlePermissions() {
        // 当权限都允许时，跳转到对应的页面
        if (PermissionManager.isAllPermissionsAllowed(requireContext())) {
            // The destination follows the mode from the arguments: guardian goes to the guardian
            // main screen, vip to the main screen and experience to the login screen.
            when (loginMode) {
                LoginMode.guardian -> {
                    // 导航到监护人界面
                    findNavController().navigate(R.id.action_requestPermissionsFragment_to_guardianMainFragment)
                }
                LoginMode.vip -> {
                    findNavController().navigate(R.id.action_requestPermissionsFragment_to_mainFragment)
                }
                LoginMode.experience -> {
                    findNavController().navigate(R.id.action_requestPermissionsFragment_to_loginFragment)
                }
                else -> {
                    // Any other mode value throws, so an unexpected argument crashes once all
                    // permissions are allowed.
                    throw Exception()
                }
            }
        }

        // 改变图标
        ivStorageStateIcon.setImageResource(
            if (PermissionManager.isStoragePermissionsAllowed(requireContext()))
                R.drawable.ic_baseline_check_circle_24
            else R.drawable.ic_baseline_remove_circle_24
        )

        // The icons are updated on every call, whether or not all permissions are allowed: a check
        // icon when the group is granted, a remove icon otherwise.
        ivLocationStateIcon.setImageResource(
            if (PermissionManager.isLocationPermissionsAllowed(requireContext()))
                R.drawable.ic_baseline_check_circle_24
            else R.drawable.ic_baseline_remove_circle_24
        )

        ivMicrophoneStateIcon.setImageResource(
            if (PermissionManager.isMicrophonePermissionsAllowed(requireContext()))
                R.drawable.ic_baseline_check_circle_24
            else R.drawable.ic_baseline_remove_circle_24
        )

    }

}
