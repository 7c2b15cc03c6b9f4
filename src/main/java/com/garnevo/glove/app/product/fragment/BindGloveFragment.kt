/*
 * A screen that binds a glove to the signed-in user. onCreate registers the two permission
 * launchers, and onCreateView wires the views and starts a background GotoBindGlove request to
 * fill in the user name and pick the bound or unbound look. Tapping the address field passes
 * through permission, location-service, Bluetooth and scan-rate checks before opening the connect
 * screen. Tapping the bind button validates the connection and both fields, then runs
 * UserBindGlove off the UI thread, maps any failure to a message, and on success saves the binding
 * in RtPrivilege. RtBluetooth and RtPrivilege are shared state read and written throughout.
 */
package com.garnevo.glove.app.product.fragment

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import com.garnevo.glove.app.product.R
import com.garnevo.glove.app.product.business.command.vip.GotoBindGlove
import com.garnevo.glove.app.product.business.command.vip.UserBindGlove
import com.garnevo.glove.app.product.databinding.FragmentBindGloveBinding
import com.garnevo.glove.app.product.entity.Error
import com.garnevo.glove.app.product.manager.PermissionManager
import com.garnevo.glove.app.product.manager.Rt
import com.garnevo.glove.app.product.manager.RtAudioLimit
import com.garnevo.glove.app.product.manager.RtBluetooth
import com.garnevo.glove.app.product.manager.RtCoroutine
import com.garnevo.glove.app.product.manager.RtLocation
import com.garnevo.glove.app.product.manager.RtPrivilege
import com.garnevo.glove.app.product.manager.checkPermissions
import com.garnevo.glove.app.product.manager.checkSinglePermission
import com.garnevo.glove.app.product.manager.turnOnBluetoothForFragment
import com.garnevo.glove.app.product.util.showCustomDialog

class BindGloveFragment : GarnevoBaseFragment() {

    /**
     * Set in onCreateView. The click handlers, background blocks and switchBindingFace read it
     * later and assume the view is still there.
     */
    private lateinit var viewBinding: FragmentBindGloveBinding

    /**
     * Both launchers must be registered before the fragment starts, which is why
     * initPermissionLauncher runs in onCreate and not from a click handler.
     */
    private lateinit var fineLocationPermissionLauncher: ActivityResultLauncher<String>
    private lateinit var bluetoothPermissionLauncher: ActivityResultLauncher<Array<String>>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initPermissionLauncher()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        val binding = FragmentBindGloveBinding.inflate(inflater, container, false).apply {
            topBarBackIb.setOnClickListener {
                findNavController().navigateUp()
            }
            topBarTitle.text = "绑定手套"
            bindGloveTutorial.setOnClickListener {
                findNavController().navigate(
                    R.id.action_bindGloveFragment_to_tutorialFragment,
                    bundleOf("menu_index" to 14)
                )
            }
        }
        viewBinding = binding

        // Called from background blocks, so it hops to the UI coroutine before touching views.
        // When bound, it shows the address and code stored in RtPrivilege and locks both fields
        // and the button. When unbound, it re-enables them and shows the last connected device
        // address only when a connection exists and that address is non-empty. Otherwise it shows
        // the prompt text.
        val switchBindingFace: (bound: Boolean) -> Unit = { bound ->
            RtCoroutine.runWithinGlobalUI {
                val bindGloveButton = viewBinding.btnBindGlove;
                val bluetoothTextView = viewBinding.tvGloveBluetoothAddress;
                val tvBindingGloveCode = viewBinding.etBindingGloveCode;

                if (bound) {
                    bluetoothTextView.text = RtPrivilege.currentBoundBluetooth
                    bluetoothTextView.isEnabled = false

                    tvBindingGloveCode.setText(RtPrivilege.currentCode)
                    tvBindingGloveCode.isEnabled = false
                    bindGloveButton.text = "已绑定"
                    bindGloveButton.setTextColor(bindGloveButton.resources.getColor(R.color.Gray06, null))
                    bindGloveButton.setBackgroundResource(R.drawable.bg_button_has_bound_glove)
                    bindGloveButton.isEnabled = false
                } else {
                    bluetoothTextView.isEnabled = true
                    if (RtBluetooth.bluetoothConnected && RtBluetooth.latestDeivceAddress.isNotEmpty()) {
                        bluetoothTextView.text = RtBluetooth.latestDeivceAddress
                    } else {
                        bluetoothTextView.text = "请连接需要绑定的手套"
                    }
                    tvBindingGloveCode.isEnabled = true
                    bindGloveButton.text = "确认绑定"
                    bindGloveButton.setTextColor(bindGloveButton.resources.getColor(R.color.white, null))
                    bindGloveButton.setBackgroundResource(R.drawable.bg_button_not_bind_glove)
                    bindGloveButton.isEnabled = true
                }
            }
        }

        // The address field acts as a button here: tapping it starts the permission and scan flow
        // instead of editing the text.
        viewBinding.tvGloveBluetoothAddress.setOnClickListener {
            checkBluetoothPermissionAndScanGlove()
        }

        // The checks run in a fixed order: connection, then address text, then code. The first one
        // that fails reports a message and stops, so nothing is sent.
        viewBinding.btnBindGlove.setOnClickListener {
            if (!RtBluetooth.bluetoothConnected) {
                Rt.report("请连接需要绑定的手套")
                return@setOnClickListener
            }

            val bluetoothAddressBox = viewBinding.tvGloveBluetoothAddress
            val bluetoothAddess = bluetoothAddressBox.text.toString().trim()
            if (bluetoothAddess.isEmpty()) {
                Rt.report("请填入有效的手套硬件码")
                return@setOnClickListener
            }

            val codeTextView = viewBinding.etBindingGloveCode
            val code = codeTextView.text.toString().trim()
            if (code.isEmpty()) {
                Rt.report("请填入有效的手套绑定码")
                return@setOnClickListener
            }

            // The command runs on the default dispatcher. The UI is only updated through Rt.report
            // and switchBindingFace, which moves back to the UI itself.
            RtCoroutine.runWithinGlobalDefault {
                val cmd = UserBindGlove(Rt.env).apply {
                    input.bluetoothAddress = bluetoothAddess
                    input.code = code
                }
                // After execute returns, cmd.output holds the result that the lines below read.
                Rt.env.context.execute(cmd)
                if (!cmd.output.successful) {
                    // A timeout gets a network message. A cloud error is mapped again through
                    // cloudFailReason, and any other reason, at either level, falls back to the
                    // unknown-error text.
                    val failReason = when (cmd.output.failReason) {
                        Error.CloudTimeout -> "连接超时，请检查网络连接，并尝试再次绑定。"
                        Error.ErrorFromCloud -> {
                            val cloudFailReason = when(cmd.output.cloudFailReason) {
                                Error.BluetoothAddressIsEmpty -> "手套硬件码为空"
                                Error.GloveCodeIsEmpty -> "手套绑定码为空"
                                Error.UserNotExists -> "当前用户不存在"
                                Error.InvalidGlove -> "无效的手套硬件码和绑定码对"
                                Error.GloveIsInExceptionalState -> "手套处于异常状态"
                                Error.GloveHasBeenBoundByOtherUser -> "此手套已经被其他用户绑定"
                                Error.UserHasBoundOneGlove -> "当前用户已经绑定了其他手套"
                                else -> "未知错误"
                            }
                            cloudFailReason
                        }
                        else -> "未知错误"
                    }
                    Rt.report(failReason)
                    return@runWithinGlobalDefault
                }
                Rt.report("绑定成功")
                // Stores the address and code so the bound branch of switchBindingFace can display
                // them.
                RtPrivilege.afterGloveBinding(bluetoothAddess, code)

                RtAudioLimit.getData()
                val isVip = RtPrivilege.isVip()
                // The face is chosen from isVip, not directly from the command's success. A
                // successful bind shows as bound only if RtPrivilege then reports VIP.
                switchBindingFace(isVip)
            }
        }

        // Runs every time the view is created. On failure, neither the name nor the face is
        // changed, so the layout keeps its inflated defaults.
        RtCoroutine.runWithinGlobalDefault {
            val gotoBindGlove = GotoBindGlove(Rt.env)
            Rt.env.context.execute(gotoBindGlove)

            if (gotoBindGlove.output.successful) {
                val userName = gotoBindGlove.output.userName
                RtCoroutine.runWithinGlobalUI {
                    viewBinding.tvBindingUserName.text = userName
                }

                val isVip = RtPrivilege.isVip()
                switchBindingFace(isVip)
            }
        }

        return viewBinding.root
    }

    private fun initPermissionLauncher() {
        // The callback ignores isGranted and re-checks the permission. The dialog appears only
        // when the permission is denied and no rationale should be shown, which after a request
        // means the user has refused it permanently.
        fineLocationPermissionLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
            if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_DENIED
                && !this@BindGloveFragment.shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION)
            ) {
                showCustomDialog(
                    requireContext(),
                    "申请权限",
                    getString(R.string.calibration_location_rationale),
                    "去设置",
                    "取消",
                    positiveButtonClickListener = {
                        Intent().apply {
                            // Opens the system details page for this app, where the user can grant
                            // the permission by hand.
                            action = android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                            data = Uri.fromParts("package", requireContext().packageName, null)
                            startActivity(this)
                        }
                    }
                )
            }
        }
        // Checks every Bluetooth permission in turn. Each one that is still denied without a
        // rationale shows its own settings dialog.
        bluetoothPermissionLauncher = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { permissions ->
            for (permission in PermissionManager.getBluetoothPermissions()) {
                if (ContextCompat.checkSelfPermission(requireContext(), permission) == PackageManager.PERMISSION_DENIED) {
                    val shouldRetry = this@BindGloveFragment.shouldShowRequestPermissionRationale(permission)
                    if (!shouldRetry) {
                        showCustomDialog(
                            requireContext(),
                            "申请权限",
                            getString(R.string.calibration_bluetooth_description),
                            "去设置",
                            "取消",
                            positiveButtonClickListener = {
                                Intent().apply {
                                    action = android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                                    data = Uri.fromParts("package", requireContext().packageName, null)
                                    startActivity(this)
                                }
                            },
                        )
                    }
                }
            }
        }
    }

    private fun checkBluetoothPermissionAndScanGlove() {
        // From Android 12 (S) onward, scanning needs the runtime Bluetooth permissions. Before
        // that, BLE scanning needs fine location, so the two branches ask for different
        // permissions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            checkPermissions(
                PermissionManager.getBluetoothPermissions(),
                bluetoothPermissionLauncher,
                getString(R.string.calibration_bluetooth_description),
                getString(R.string.calibration_bluetooth_description),
            ) {
                onBluetoothPermissionGranted()
            }
        } else {
            // Both branches end at onBluetoothPermissionGranted through the trailing callback
            // passed to the check helper.
            checkSinglePermission(
                Manifest.permission.ACCESS_FINE_LOCATION,
                fineLocationPermissionLauncher,
                getString(R.string.calibration_location_description),
                getString(R.string.calibration_location_rationale),
            ) {
                onBluetoothPermissionGranted()
            }
        }
    }

    /**
     * Three gates in order: location service on, Bluetooth on, scan rate within limit. A failing
     * gate shows a dialog or message and returns, so the user has to tap again after fixing it.
     */
    private fun onBluetoothPermissionGranted() {
        // 检查位置服务是否开启
        if (!RtLocation.isEnable(requireContext())) {
            showCustomDialog(
                requireContext(),
                "请求开启定位服务",
                getString(R.string.calibration_location_description),
                "去设置",
                "取消",
                positiveButtonClickListener = {
                    RtLocation.leadToLocationSetting(requireContext())
                }
            )
            return
        }

        // 检查蓝牙是否开启
        if (!RtBluetooth.isEnable) {
            showCustomDialog(
                requireContext(),
                "蓝牙未开启",
                getString(R.string.calibration_bluetooth_description),
                "开启",
                "取消",
                positiveButtonClickListener = {
                    turnOnBluetoothForFragment(this)
                }
            )
            return
        }

        // 限制扫描频率：30 秒内最多 5 次
        val currentTime = System.currentTimeMillis()
        // The rate check goes last because an allowed call records the attempt. An attempt counts
        // only once the other gates have passed.
        if (!timeWindowInFiveTimes(currentTime)) {
            Rt.report("您当前蓝牙扫描太频繁,请稍后再试")
            return
        } else {
            findNavController().navigate(R.id.action_bindGloveFragment_to_connectGloveFragment)
        }
    }

    /**
     * A sliding-window limiter over the shared RtBluetooth.timeWindowList, allowing at most five
     * attempts in 30 seconds. Example with attempts at 0, 5, 10, 15 and 20 s: at 25 s the oldest
     * entry is 25 s old, so the attempt is denied and not recorded. At 31 s the oldest is 31 s
     * old, so 0 is dropped, 31 is added, and the attempt is allowed.
     */
    private fun timeWindowInFiveTimes(currentTime: Long): Boolean {
        var resultFlag = false
        // Until five entries exist, every attempt is allowed and recorded.
        if (RtBluetooth.timeWindowList.size < 5) {
            RtBluetooth.timeWindowList.add(currentTime)
            resultFlag = true
        } else {
            // If even the newest entry is more than 30 s old, the window is stale and restarts
            // with only this attempt.
            if (System.currentTimeMillis() - RtBluetooth.timeWindowList.last() > 30 * 1000) {
                RtBluetooth.timeWindowList.clear()
                RtBluetooth.timeWindowList.add(currentTime)
                resultFlag = true
            } else if (System.currentTimeMillis() - RtBluetooth.timeWindowList.first() <= 30 * 1000) {
                resultFlag = false
            } else {
                // The oldest entry has left the window, so it is replaced, keeping the list at
                // five entries.
                RtBluetooth.timeWindowList.removeFirst()
                RtBluetooth.timeWindowList.add(currentTime)
                resultFlag = true
            }
        }
        return resultFlag
    }

}
