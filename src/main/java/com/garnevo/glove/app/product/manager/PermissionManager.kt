/*
 * Holds app-wide permission state and helpers for four runtime permissions (storage, fine
 * location, microphone and phone state) plus a Bluetooth permission set. Each is...Allowed check
 * reads the current grant for one permission. shouldNavigateToAppDetails combines those checks
 * with the rationale flags, and requestAllPermissions asks for all four at once.
 * checkOnceGloveConnectPermission uses RtBluetooth state and gloveChecked to prompt about a
 * disabled adapter at most once while the flag stays set.
 */
package com.garnevo.glove.app.product.manager

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

import com.garnevo.glove.app.product.util.showCustomDialog

object PermissionManager {

    /**
     * Set only after the Bluetooth dialog has actually been shown; nothing in this object clears
     * it.
     */
    var gloveChecked = false

    var hasApplied = false

    private object Permissions {
        var storage = android.Manifest.permission.READ_EXTERNAL_STORAGE
        var location = android.Manifest.permission.ACCESS_FINE_LOCATION
        var microphone = android.Manifest.permission.RECORD_AUDIO
        var phoneState = android.Manifest.permission.READ_PHONE_STATE
    }

    object RequestCode {
        const val ExternalStorage = 601
        const val Location = 602
        const val Voice = 603
        const val Default = 604
        /**
         * Request code passed with requestAllPermissions, so the activity's result callback can
         * match the answer to this request.
         */
        const val All = 600
    }

    /**
     * The three Bluetooth runtime permissions exist from Android 12 (API 31); fine location is
     * requested alongside them.
     */
    fun getBluetoothPermissions(): Array<String> {
        return arrayOf(
            Manifest.permission.BLUETOOTH_SCAN,
            Manifest.permission.BLUETOOTH_CONNECT,
            Manifest.permission.BLUETOOTH_ADVERTISE,
            Manifest.permission.ACCESS_FINE_LOCATION
        )
    }

    fun isAllPermissionsAllowed(context: Context): Boolean {
        return true
    }

    /**
     * Counts a permission when it is not granted and the system reports that no rationale should
     * be shown. That holds both after a permanent denial and before the permission was ever
     * requested. Example: storage denied with rationale false gives i = 1, so the result is true
     * even if the other three are granted.
     */
    fun shouldNavigateToAppDetails(activity: Activity): Boolean {
        val activityContext = activity.applicationContext
        val i = if (
            !isStoragePermissionsAllowed(activityContext) && !activity.shouldShowRequestPermissionRationale(
                Permissions.storage
            )
        ) 1 else 0
        val j =
            if (!isLocationPermissionsAllowed(activityContext) && !activity.shouldShowRequestPermissionRationale(
                    Permissions.location
                )
            ) 1 else 0
        val k =
            if (!isMicrophonePermissionsAllowed(activityContext) && !activity.shouldShowRequestPermissionRationale(
                    Permissions.microphone
                )
            ) 1 else 0
        val l =
            if (!isPhoneStatePermissionsAllowed(activityContext) && !activity.shouldShowRequestPermissionRationale(
                    Permissions.phoneState
                )
            ) 1 else 0

        return i != 0 || j != 0 || k != 0 || l != 0
    }

    fun isStoragePermissionsAllowed(context: Context) =
        ContextCompat.checkSelfPermission(context, Permissions.storage) ==
                PackageManager.PERMISSION_GRANTED

    fun isLocationPermissionsAllowed(context: Context) =
        ContextCompat.checkSelfPermission(context, Permissions.location) ==
                PackageManager.PERMISSION_GRANTED

    fun isMicrophonePermissionsAllowed(context: Context) =
        ContextCompat.checkSelfPermission(context, Permissions.microphone) ==
                PackageManager.PERMISSION_GRANTED

    fun isPhoneStatePermissionsAllowed(context: Context) =
        ContextCompat.checkSelfPermission(context, Permissions.phoneState) ==
                PackageManager.PERMISSION_GRANTED

    fun requestAllPermissions(context: Context, activity: Activity) {
        activity.requestPermissions(
            arrayOf(
                Permissions.storage,
                Permissions.location,
                Permissions.microphone,
                Permissions.phoneState
            ), RequestCode.All
        )
    }

    /**
     * 检验手套连接权限
     */
    fun checkOnceGloveConnectPermission(fragment: Fragment?) {
        // Prompts only when a fragment is given, no glove is connected, a previous device address
        // is known and no prompt has been shown yet.
        if (fragment != null && !RtBluetooth.bluetoothConnected && RtBluetooth.latestDeivceAddress.isNotBlank() && !gloveChecked) {
            if (!RtBluetooth.isEnable) {
                val context = fragment.context
                if (context != null) {
                    showCustomDialog(
                        context,
                        "蓝牙未开启",
                        "开启蓝牙后才能使用手套",
                        "开启",
                        "取消",
                        { turnOnBluetoothForFragment(fragment) }
                    )
                    // Set only when the dialog is shown. A call while Bluetooth is on, or without
                    // a context, leaves the check open for a later call.
                    gloveChecked = true
                }
            }
        }
    }

}
