/*
 * Callbacks and listeners for the glove calibration screen, each acting on the fragment's state.
 * Calibration starts on click, widens per-finger min and max ranges as payloads arrive, and ends
 * either when every finger passes or through backBlock; isCalibrating and isAllowBack change
 * together on each path. Connecting sets _connecting under the fragment's lock and
 * connectFailBlock clears it along with the waiting device address and name. Scan results are
 * filtered and added as clickable rows that start a connection, and permission callbacks send the
 * user to app settings once a permission is denied for good.
 */
package com.garnevo.glove.app.product.fragment.glove

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.Settings
import android.view.View
import android.widget.TextView
import androidx.activity.result.ActivityResultCallback
import androidx.core.content.ContextCompat
import com.garnevo.glove.app.product.R
import com.garnevo.glove.app.product.business.command.vip.ClearConnectGlove
import com.garnevo.glove.app.product.entity.PayloadData
import com.garnevo.glove.app.product.interfaces.IConnectFailInformer
import com.garnevo.glove.app.product.manager.DeviceHelper
import com.garnevo.glove.app.product.manager.PermissionManager
import com.garnevo.glove.app.product.manager.Rt
import com.garnevo.glove.app.product.manager.RtBluetooth
import com.garnevo.glove.app.product.manager.RtCoroutine
import com.garnevo.glove.app.product.util.showCustomDialog
import com.garnevo.glove.lib.bluetooth.BluetoothScanner
import kotlinx.coroutines.CoroutineScope
import kotlin.jvm.internal.Ref

// 开始校准：手套开始校准，10 秒内五指都要弯曲并伸直。
internal fun startCalibrationClickListener(fragment: CalibratedGloveFragmentV2) = View.OnClickListener {
    // Ignores repeat clicks while a calibration runs, so the countdown isn't started twice.
    if (fragment.isCalibrating) return@OnClickListener
    fragment.isCalibrating = true
    fragment.isAllowBack = false
    fragment.calibrateInit()
    fragment.resetFingerState()
    // The device calibrate call is handed to the IO dispatcher.
    RtCoroutine.runWithinGlobalIO { DeviceHelper.calibrate() }
    fragment.connectBluetoothCountdown.start()
}

// 校准中记录每根手指的弯曲范围，五指都达标即校准成功。
internal fun calibrationDataBlock(fragment: CalibratedGloveFragmentV2, payloadData: PayloadData): () -> Unit = {
    if (fragment.isCalibrating) {
        // Each reading only widens its finger's range: within one calibration min never rises and
        // max never falls.
        fragment._dataRand.apply {
            rightF1MinValue = minOf(rightF1MinValue, payloadData.calibrationF1.toInt())
            rightF1MaxValue = maxOf(rightF1MaxValue, payloadData.calibrationF1.toInt())
            rightF2MinValue = minOf(rightF2MinValue, payloadData.calibrationF2.toInt())
            rightF2MaxValue = maxOf(rightF2MaxValue, payloadData.calibrationF2.toInt())
            rightF3MinValue = minOf(rightF3MinValue, payloadData.calibrationF3.toInt())
            rightF3MaxValue = maxOf(rightF3MaxValue, payloadData.calibrationF3.toInt())
            rightF4MinValue = minOf(rightF4MinValue, payloadData.calibrationF4.toInt())
            rightF4MaxValue = maxOf(rightF4MaxValue, payloadData.calibrationF4.toInt())
            rightF5MinValue = minOf(rightF5MinValue, payloadData.calibrationF5.toInt())
            rightF5MaxValue = maxOf(rightF5MaxValue, payloadData.calibrationF5.toInt())
            // All five ranges must reach both ends, e.g. a finger seen from 6 to 85 passes, one
            // seen from 15 to 85 does not.
            val passed = listOf(rightF1MinValue to rightF1MaxValue, rightF2MinValue to rightF2MaxValue,
                rightF3MinValue to rightF3MaxValue, rightF4MinValue to rightF4MaxValue, rightF5MinValue to rightF5MaxValue)
                .all { (min, max) -> min <= 10 && max >= 80 }
            // Cancelling the countdown keeps it from running out after success; marking all five
            // fingers done is posted to the UI dispatcher.
            if (passed) {
                fragment.isCalibrating = false
                fragment.isAllowBack = true
                fragment.connectBluetoothCountdown.cancel()
                RtCoroutine.runWithinGlobalUI { fragment.updateFingerState(true, true, true, true, true) }
            }
        }
    }
}

// 中途退出校准：结束本次校准。
internal fun CalibratedGloveFragmentV2.backBlock(): suspend CoroutineScope.() -> Unit = {
    connectBluetoothCountdown.cancel()
    isCalibrating = false
    isAllowBack = true
}

// 页面销毁时注销连接通知。
internal suspend fun destroyBlock() {
    Rt.env.context.execute(ClearConnectGlove(Rt.env))
}

// 连接失败后恢复未连接状态。
internal fun connectFailBlock(fragment: CalibratedGloveFragmentV2): suspend CoroutineScope.() -> Unit = {
    synchronized(fragment) { fragment._connecting = false }
    fragment._waitingConnectDeviceAddress = ""
    fragment._waitingConnectDeviceName = ""
    fragment.showNoConnected()
    Rt.report("手套连接失败，请重试。")
}

// 检查手套状态后连接指定设备（上次的设备或列表中点选的设备）。
internal fun reconnectLastDeviceListener(fragment: CalibratedGloveFragmentV2, address: String, name: String) = View.OnClickListener {
    // Clicking the device that is already connected does nothing.
    if (RtBluetooth.latestDeivceAddress == address && RtBluetooth.bluetoothConnected) return@OnClickListener
    RtCoroutine.runWithinGlobalDefault {
        // The connection only proceeds inside the block passed to onCheckGloveExceptionState.
        fragment.onCheckGloveExceptionState(address) {
            // Timeouts and errors both go to onConnectFail; the informer is set before connecting
            // so either can be reported.
            RtBluetooth.setConnectFailInformer(object : IConnectFailInformer {
                override fun onConnectTimeOut(address: String) = fragment.onConnectFail(address)
                override fun onConnectError(address: String) = fragment.onConnectFail(address)
            })
            // Set under the fragment's lock, the same lock connectFailBlock uses to clear it.
            synchronized(fragment) { fragment._connecting = true }
            ConnectAddressAction(fragment, address, name).invoke()
        }
    }
}

// 扫描到新设备：过滤后加入设备列表。
internal fun newDeviceCallback(fragment: CalibratedGloveFragmentV2) = object : BluetoothScanner.NewDeviceCallback() {
    override fun callback(name: String, address: String) {
        // Out-parameter: AddressFilterAction sets it inside manipulateFoundAddressSync to mark
        // this device as one to skip.
        val shouldReturn = Ref.BooleanRef()
        fragment.manipulateFoundAddressSync(AddressFilterAction(fragment, address, name, shouldReturn))
        if (shouldReturn.element) return
        RtCoroutine.runWithinGlobalUI {
            // Skips adding the row if the fragment is no longer attached when the UI block runs.
            if (!fragment._attached) return@runWithinGlobalUI
            // Appends the last five characters of the address, e.g. name_EE:FF for
            // AA:BB:CC:DD:EE:FF.
            val displayName = name + "_" + address.substring(address.length - 5)
            val llValidDevices = fragment.viewBinding.llValidDevices
            val view = fragment.layoutInflater.inflate(R.layout.control_valid_device2, llValidDevices, false)
            view.findViewById<TextView>(R.id.device_name_tv).text = displayName
            // Clicking the row connects to this address under the suffixed name.
            view.setOnClickListener(reconnectLastDeviceListener(fragment, address, displayName))
            view.tag = address
            llValidDevices.addView(view)
        }
    }
}

// 权限被拒且不再询问时，引导到应用详情页；返回是否弹出了引导。
private fun leadToAppDetailsIfDenied(fragment: CalibratedGloveFragmentV2, permission: String, rationale: String): Boolean {
    // Returns false without a context, when the permission isn't denied, or when the system may
    // still ask again with a rationale.
    val context = fragment.context ?: return false
    if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_DENIED
        || fragment.shouldShowRequestPermissionRationale(permission)) return false
    // The positive button opens this app's details page in system settings.
    showCustomDialog(context, "申请权限", rationale, "去设置", "取消", View.OnClickListener {
        fragment.startActivity(Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", context.packageName, null)))
    })
    return true
}

/**
 * The granted flag is ignored; the current permission state is checked instead.
 */
internal fun fineLocationPermissionCallback(fragment: CalibratedGloveFragmentV2) = ActivityResultCallback<Boolean> {
    leadToAppDetailsIfDenied(fragment, Manifest.permission.ACCESS_FINE_LOCATION, fragment.getString(R.string.calibration_location_rationale))
}

/**
 * Same check for READ_PHONE_STATE with its own rationale text.
 */
internal fun readPhoneStatePermissionCallback(fragment: CalibratedGloveFragmentV2) = ActivityResultCallback<Boolean> {
    leadToAppDetailsIfDenied(fragment, Manifest.permission.READ_PHONE_STATE, fragment.getString(R.string.read_phone_rationale))
}

internal fun bluetoothPermissionCallback(fragment: CalibratedGloveFragmentV2) = ActivityResultCallback<Map<String, Boolean>> {
    // any stops at the first permission that shows the dialog, so at most one dialog appears.
    PermissionManager.getBluetoothPermissions().any {
        leadToAppDetailsIfDenied(fragment, it, fragment.getString(R.string.calibration_bluetooth_description))
    }
}
