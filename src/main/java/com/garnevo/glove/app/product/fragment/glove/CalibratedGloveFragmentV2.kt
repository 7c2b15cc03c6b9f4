/*
 * Runs a glove sensor calibration screen. It gates Bluetooth scanning behind runtime permissions
 * and location and adapter checks, lists nearby gloves, keeps the connection label and buttons
 * current, and grades each finger from recorded sensor ranges. Permission launchers are registered
 * in onAttach, the adapter state receiver in onCreate, and the view binding only in onCreateView,
 * so resetFingerState, setFingerState and the show methods check _attached before touching views.
 * A connect request runs from a button through checkBluetoothPermissionAndScanGlove to
 * onClickConnectGlove, then to either a reconnect dialog or onShowAddressList, which starts a
 * fresh BluetoothScanner. calibrateInit resets every range on each onStart, and the countdown's
 * onFinish turns those ranges into per-finger labels.
 */
package com.garnevo.glove.app.product.fragment.glove

import android.Manifest
import android.bluetooth.BluetoothAdapter
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.res.ResourcesCompat
import androidx.core.os.bundleOf
import androidx.core.view.children
import androidx.navigation.fragment.findNavController
import com.garnevo.glove.app.product.R
import com.garnevo.glove.app.product.business.command.vip.CheckGloveExceptionalState
import com.garnevo.glove.app.product.databinding.FragmentCalibrateGloveSensorsV2Binding
import com.garnevo.glove.app.product.entity.DataRange
import com.garnevo.glove.app.product.entity.PayloadData
import com.garnevo.glove.app.product.fragment.GarnevoBaseFragment
import com.garnevo.glove.app.product.manager.PermissionManager
import com.garnevo.glove.app.product.manager.Rt
import com.garnevo.glove.app.product.manager.RtAnimation
import com.garnevo.glove.app.product.manager.RtBluetooth
import com.garnevo.glove.app.product.manager.RtCoroutine
import com.garnevo.glove.app.product.manager.RtLocation
import com.garnevo.glove.app.product.manager.RtUI
import com.garnevo.glove.app.product.manager.checkPermissions
import com.garnevo.glove.app.product.manager.checkSinglePermission
import com.garnevo.glove.app.product.manager.turnOnBluetoothForFragment
import com.garnevo.glove.app.product.util.TextGravity
import com.garnevo.glove.app.product.util.showCustomDialog
import com.garnevo.glove.lib.bluetooth.BluetoothConnectionManagement
import com.garnevo.glove.lib.bluetooth.BluetoothScanner
import kotlinx.coroutines.runBlocking

/**
 * Helper blocks built with `this` receive this instance: the permission callbacks, the
 * start-calibration listener, the reconnect and new-device callbacks, and the connect-fail, resume
 * and data blocks. The public fields are the state they can read and write.
 */
class CalibratedGloveFragmentV2 : GarnevoBaseFragment() {
    /**
     * Registered in onAttach through initPermissionLauncher. registerForActivityResult must be
     * called before the fragment is created, so moving these registrations later would throw.
     */
    private lateinit var fineLocationPermissionLauncher: ActivityResultLauncher<String>
    private lateinit var readPhoneStatePermissionLauncher: ActivityResultLauncher<String>
    private lateinit var bluetoothPermissionLauncher: ActivityResultLauncher<Array<String>>
    /**
     * Holds the time of the last back press that showed the leave warning. It starts at 0, so the
     * first guarded press always shows the tip, because any current clock reading is far more than
     * 3000 ms past 0.
     */
    private var firstBackPressTime: Long = 0
    /**
     * Created in registerBlueStateReceiver and set back to null in unregisterBlueStateReceiver, so
     * a non-null value means it is registered with the host context.
     */
    private var blueStateReceiver: BroadcastReceiver? = null
    /**
     * Holds the current scanner. onShowAddressList stops and replaces it, onStop and
     * hideAllConnectableDevice stop it, onStart restarts it, and onDestroyView drops the
     * reference.
     */
    private var _scanner: BluetoothScanner? = null
    var doneSetupConnectGlove: Boolean = false
    /**
     * When false, onBack needs two presses within three seconds to leave. The countdown's onFinish
     * sets it back to true.
     */
    var isAllowBack: Boolean = true
    var isCalibrating = false//判断是否正在校准，true为正在校准中
    var _connecting = false
    /**
     * Set true in onStop and false in onResume, so it is true whenever the fragment is stopped.
     */
    var _lock = false
    /**
     * Follows onAttach and onDetach. The view-updating helpers return early while it is false,
     * because getString and requireContext throw once the fragment is detached.
     */
    var _attached = false
    /**
     * Insertion-ordered set of addresses found by the current scan. It is cleared when a new
     * scanner is created, so results from an earlier scan cannot hold back new rows.
     * manipulateFoundAddressSync provides a lock for changes to it.
     */
    var _foundAddresses: MutableSet<String> = LinkedHashSet()
    var _isBluetoothReplyACK = false
    var _waitingConnectDeviceAddress = ""
    /**
     * Monitor taken by manipulateFoundAddressSync.
     */
    private var _foundAddressLock: Any = Any()
    var _waitingConnectDeviceName = ""
    /**
     * Bound in onCreateView. Being lateinit, any read before that throws.
     */
    lateinit var viewBinding: FragmentCalibrateGloveSensorsV2Binding
    //蓝牙连接手套计时器
    val connectBluetoothCountdown = object : CountDownTimer(10000, 500) {
        override fun onTick(millisUntilFinished: Long) {
        }

        // Runs when the ten-second timer expires without being cancelled; it ticks every 500 ms,
        // but onTick does nothing, and onStop cancels the timer. It ends calibration as failed,
        // allows back again, and marks a finger normal only if its min is at most 10 and its max
        // at least 80. Example: a finger whose min fell from 45 to 8 and whose max rose to 85
        // passes, while one still at the initial 45/45 fails because 45 is above 10. The ring
        // argument reads F5 and the little argument reads F4.
        override fun onFinish() {
            isCalibrating = false
            isAllowBack = true
            Rt.report(getString(R.string.calibration_end_fail_tip))
            this.cancel()
            updateFingerState(
                (_dataRand.rightF1MinValue <= 10 && _dataRand.rightF1MaxValue >= 80),
                (_dataRand.rightF2MinValue <= 10 && _dataRand.rightF2MaxValue >= 80),
                (_dataRand.rightF3MinValue <= 10 && _dataRand.rightF3MaxValue >= 80),
                (_dataRand.rightF5MinValue <= 10 && _dataRand.rightF5MaxValue >= 80),
                (_dataRand.rightF4MinValue <= 10 && _dataRand.rightF4MaxValue >= 80)
            )
        }
    }
    /**
     * Per-channel min and max ranges. calibrateInit sets every bound to 45 on each onStart, and
     * the countdown's finish check grades fingers F1 to F5 from these values.
     */
    var _dataRand = DataRange()

    /**
     * _attached is set before the launchers are registered, and onDetach clears it, so the UI
     * helpers run only between these two calls.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        _attached = true
        initPermissionLauncher()
    }


    override fun onDetach() {
        super.onDetach()
        _attached = false
    }


    /**
     * The back callback is tied to viewLifecycleOwner, so it is removed with the view and added
     * again for each new view. System back and the on-screen back button both go through onBack.
     * The first connection label comes from RtBluetooth.bluetoothConnected, and latestDeivceName
     * is what showConnected receives.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,//生命周期感知
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    onBack()
                }
            }
        )
        viewBinding = FragmentCalibrateGloveSensorsV2Binding.inflate(inflater, container, false)
        resetFingerState()
        // The same button disconnects while connected and otherwise starts the permission-checked
        // scan flow.
        viewBinding.gloveDisconnect.setOnClickListener {
            if (RtBluetooth.bluetoothConnected) {
                RtBluetooth.disconnectGlove()
            } else {
                checkBluetoothPermissionAndScanGlove()
            }
        }

        viewBinding.calibrateOnBackIb.setOnClickListener { onBack() }
        //教程
        viewBinding.calibrateTutorialIb.setOnClickListener {
            findNavController().navigate(
                R.id.action_calibrateSensorsFragment_to_tutorialFragment,
                bundleOf("menu_index" to 2)
            )
        }
        //搜索蓝牙连接手套
        viewBinding.gloveConnectState.setOnClickListener {
            checkBluetoothPermissionAndScanGlove()
        }
        //开始校准
        viewBinding.btnStartCalibration.setOnClickListener(startCalibrationClickListener(this))
        //判断当前是否处于链接状态
        if (RtBluetooth.bluetoothConnected) {
            showConnected(RtBluetooth.latestDeivceName)
        } else {
            showNoConnected()
        }
        return viewBinding.root
    }

    /**
     * Each result callback is built from this fragment instance.
     * checkBluetoothPermissionAndScanGlove uses the location and Bluetooth launchers, and
     * requestReadPhoneStatePermission uses the phone-state launcher.
     */
    private fun initPermissionLauncher() {
        fineLocationPermissionLauncher = registerForActivityResult(
            ActivityResultContracts.RequestPermission(),
            fineLocationPermissionCallback(this)
        )
        readPhoneStatePermissionLauncher = registerForActivityResult(
            ActivityResultContracts.RequestPermission(),
            readPhoneStatePermissionCallback(this)
        )
        bluetoothPermissionLauncher = registerForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions(),
            bluetoothPermissionCallback(this)
        )
    }

    /*检查获取蓝牙扫描权限,才能扫描附近蓝牙*/
    private fun checkBluetoothPermissionAndScanGlove() {
        // On API 31 (S) and above, the Bluetooth permission set from PermissionManager is checked;
        // below it, fine location is checked instead. Both branches pass onClickConnectGlove as
        // the action to run. The S branch passes the same description string for both message
        // arguments.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {//android 版本大于等于12.0
            checkPermissions(
                PermissionManager.getBluetoothPermissions(),
                bluetoothPermissionLauncher,
                getString(R.string.calibration_bluetooth_description),
                getString(R.string.calibration_bluetooth_description)
            ) {
                onClickConnectGlove()
            }
        } else {
            checkSinglePermission(
                Manifest.permission.ACCESS_FINE_LOCATION,
                fineLocationPermissionLauncher,
                getString(R.string.calibration_location_description),
                getString(R.string.calibration_location_rationale)
            ) {
                onClickConnectGlove()
            }
        }
    }


    /**
     * The checks run in order: location services first, then the adapter. Location must be on even
     * when the S branch asked only for Bluetooth permissions. If the device list is already open,
     * a tap closes it rather than rescanning. While not connected, a stored last device with a
     * non-empty address and name brings up a reconnect dialog, and declining it still opens the
     * list.
     */
    private fun onClickConnectGlove() {
        //判断是否打开了定位
        if (!RtLocation.isEnable(requireContext())) {
            showCustomDialog(
                requireContext(),
                "申请权限",
                getString(R.string.calibration_location_rationale),
                "去设置",
                "取消",
                { RtLocation.leadToLocationSetting(requireContext()) }
            )
            return
        }
        //判断是否开启了蓝牙
        if (RtBluetooth.isEnable) {
            if (viewBinding.gloveConnectMainLayout.visibility == View.VISIBLE) {//显示搜索手套列表，就需要隐藏
                hideAllConnectableDevice()
                return
            } else {
                //判断是否是第一次登录，判断本地缓存里面是否有蓝牙设备，有就连接,弹窗提示
                var latestDeviceAddress =
                    Rt.localDataManager.lastTimeConnectedDeviceAddress
                var latestDeviceName =
                    Rt.localDataManager.lastTimeConnectedDeviceName
                if (!RtBluetooth.bluetoothConnected && latestDeviceAddress.isNotEmpty() && latestDeviceName.isNotEmpty()) {
                    showCustomDialog(
                        requireContext(),
                        "手套连接",
                        "是否连接上次的设备？",
                        "是",
                        "否",
                        reconnectLastDeviceListener(
                            this,
                            latestDeviceAddress,
                            latestDeviceName
                        ),
                        { onShowAddressList() }
                    )
                    return
                } else {
                    onShowAddressList()
                }
            }
        } else
//            如果设备没有打开蓝牙，弹窗提示打开蓝牙
            showCustomDialog(
                requireContext(),
                "蓝牙未开启",
                getString(R.string.calibration_bluetooth_description),
                "开启",
                "取消",
                {
                    turnOnBluetoothForFragment(this)
                },
                null,
                TextGravity.Left
            )

    }

    /**
     * A rejected scan returns before the list is shown or any scanner is touched. On success the
     * list is made visible first, because addCurrentConnectionToAddressList adds the connected row
     * only while the list is visible.
     */
    fun onShowAddressList() {
        if (!timeWindowInFiveTimes(System.currentTimeMillis())) {
            Rt.report("您当前蓝牙扫描太频繁,请稍后再试")
            return
        }
        viewBinding.gloveConnectMainLayout.visibility = View.VISIBLE
        // The found-address set is cleared before the callback is attached, so addresses from an
        // earlier scan cannot block new rows. The old scanner is stopped before it is replaced.
        _scanner?.stopScan()
        _scanner = BluetoothScanner.create().also {
            _foundAddresses.clear()
            it.setNewDeviceCallback(newDeviceCallback(this))
        }
        _scanner?.startScan()
        // 将已连接设备添加到列表中
        addCurrentConnectionToAddressList()
    }

    /*
    * 在这里检查手套的异常状态
    * */
    suspend fun onCheckGloveExceptionState(address: String, connectAction: () -> Unit) {
        // connectAction runs only when the command succeeded and the glove is not flagged invalid.
        // A failed command returns with no report and no connection, while an invalid glove gets a
        // report.
        var command = CheckGloveExceptionalState(Rt.env)
        command.input.bluetoothAddress = address
        Rt.env.context.execute(command)
        if (!command.output.successful) {
            return
        }
        if (command.output.isGloveInValid) {
            Rt.report("此手套处于异常状态，无法连接。")
            return
        }
        connectAction()
        return
    }


    /**
     * After removing the fail informer, this sends the connection three messages for this address
     * in order: InfoConnected, RequestDisconnect, InfoDisconnected. Each send dereferences
     * connection with !!, so a null connection throws before connectFailBlock is dispatched to the
     * UI coroutine.
     */
    fun onConnectFail(address: String) {
        RtBluetooth.apply {
            this.removeConnectFailInformer()
            this.channelHandler.connection!!.tell(
                address,
                BluetoothConnectionManagement.Companion.Command.InfoConnected
            )
            this.channelHandler.connection!!.tell(
                address,
                BluetoothConnectionManagement.Companion.Command.RequestDisconnect
            )
            this.channelHandler.connection!!.tell(
                address,
                BluetoothConnectionManagement.Companion.Command.InfoDisconnected
            )
        }
        RtCoroutine.runWithinGlobalUI(action = connectFailBlock(this))
    }


    /**
     * While back is not allowed, presses pair up within a three-second window. A press at t=0,
     * more than 3000 ms after the stored time, shows the tip and stores t=0. A second press at
     * t=1.5 s falls through, runs backBlock on the default dispatcher and navigates up. A press at
     * t=4 s would instead show the tip again and restart the window. When back is allowed,
     * navigation happens at once.
     */
    fun onBack() {
        if (!isAllowBack && System.currentTimeMillis() - firstBackPressTime >= 3000) {
            firstBackPressTime = System.currentTimeMillis();
            Log.d("firstBackPressTime:", firstBackPressTime.toString())
            Rt.report(R.string.calibration_back_tips)
        } else {
            if (!isAllowBack) {
                RtCoroutine.runWithinGlobalDefault(action = backBlock())
            }
            findNavController().navigateUp()
        }
    }

    /**
     * Returns all five finger labels to the not-calibrated text, color and background.
     * onCreateView calls it, and it does nothing while detached.
     */
    fun resetFingerState() {
        if (!_attached)
            return

        viewBinding.calibrateThumb.apply {
            text = getString(R.string.calibration_not_calibrate)
            setTextColor(requireContext().getColor(R.color.common_text_color))
            setBackgroundResource(R.drawable.bg_calibrate_glove_finger)
        }

        viewBinding.calibrateForefinger.apply {
            text = getString(R.string.calibration_not_calibrate)
            setTextColor(requireContext().getColor(R.color.common_text_color))
            setBackgroundResource(R.drawable.bg_calibrate_glove_finger)
        }

        viewBinding.calibrateMiddleFinger.apply {
            text = getString(R.string.calibration_not_calibrate)
            setTextColor(requireContext().getColor(R.color.common_text_color))
            setBackgroundResource(R.drawable.bg_calibrate_glove_finger)
        }

        viewBinding.calibrateRingFinger.apply {
            text = getString(R.string.calibration_not_calibrate)
            setTextColor(requireContext().getColor(R.color.common_text_color))
            setBackgroundResource(R.drawable.bg_calibrate_glove_finger)
        }

        viewBinding.calibrateLittleFinger.apply {
            text = getString(R.string.calibration_not_calibrate)
            setTextColor(requireContext().getColor(R.color.common_text_color))
            setBackgroundResource(R.drawable.bg_calibrate_glove_finger)
        }


    }

    /**
     * Grades each label through setFingerState, which checks _attached itself. This lets the
     * countdown call it even after the fragment has detached.
     */
    fun updateFingerState(
        thumb: Boolean,
        fore: Boolean,
        middle: Boolean,
        ring: Boolean,
        little: Boolean
    ) {
        viewBinding.calibrateThumb.apply { setFingerState(this, thumb) }
        viewBinding.calibrateForefinger.apply { setFingerState(this, fore) }
        viewBinding.calibrateMiddleFinger.apply { setFingerState(this, middle) }
        viewBinding.calibrateRingFinger.apply { setFingerState(this, ring) }
        viewBinding.calibrateLittleFinger.apply { setFingerState(this, little) }
    }

    /**
     * The normal branch sets the text, color and background. The exception branch sets only the
     * text, so color and background keep whatever resetFingerState or an earlier call applied.
     */
    private fun setFingerState(textView: TextView, normal: Boolean) {
        if (!_attached)
            return

        if (normal) {
            textView.apply {
                text = getString(R.string.calibration_normal)
                setTextColor(requireContext().getColor(R.color.main_color_02))
                setBackgroundResource(R.drawable.bg_calibrate_glove_finger_normal)
            }
        } else {
            textView.apply {
                text = getString(R.string.calibration_exception)
            }
        }
    }

    /**
     * Stops scanning before clearing the rows. Removing the rows here and clearing the set in
     * onShowAddressList together let the next list start empty.
     */
    private fun hideAllConnectableDevice() {
        _scanner?.stopScan()
        viewBinding.gloveConnectMainLayout.visibility = View.GONE
        viewBinding.llValidDevices.removeAllViews()
    }


    /**
     * The receiver is registered here and unregistered in onDestroy, so it outlives each view. Its
     * handler writes to viewBinding.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        registerBlueStateReceiver(requireContext())
    }


    /**
     * Disables the start button, and the label depends on whether the adapter is enabled.
     */
    fun showNoConnected() {
        if (!_attached) return

        viewBinding.apply {
            btnStartCalibration.isEnabled = false
            btnStartCalibration.setBackgroundResource(R.drawable.bg_calibrate_glove_start_disable)
            gloveDisconnect.setBackgroundResource(R.drawable.calibration_glove_disconnect_disable)
            if (RtBluetooth.isEnable.not()) {
                gloveConnectState.setText(R.string.connect_lbl_bluetooth_not_open)
            } else {
                gloveConnectState.setText(R.string.connect_lbl_no_connected)
            }
        }
    }


    /**
     * Formats whatever string it is given into the connected-device label, so the caller decides
     * whether a name or an address appears. It also enables the start button and sets the enabled
     * disconnect drawable.
     */
    fun showConnected(address: String) {
        if (!_attached) return

        viewBinding.apply {
            gloveConnectState.text = getString(R.string.calibration_connected_device, address)
            gloveDisconnect.background = ResourcesCompat.getDrawable(
                resources,
                R.drawable.calibration_glove_connect_enable, null
            )
            btnStartCalibration.isEnabled = true
            btnStartCalibration.setBackgroundResource(R.drawable.bg_calibrate_glove_start_enable)
        }
    }


    /**
     * Posts to the UI coroutine, so callers need not be on the main thread. _attached is checked
     * when the block runs, not at call time. Closing the device list also stops the scan.
     */
    fun showConnecting() {
        RtCoroutine.runWithinGlobalUI {
            if (!_attached) return@runWithinGlobalUI

            hideAllConnectableDevice()
            viewBinding.apply {
                btnStartCalibration.isEnabled = false
                btnStartCalibration.setBackgroundResource(R.drawable.bg_calibrate_glove_start_disable)
                gloveConnectState.setText(R.string.calibration_connecting)
                gloveDisconnect.background = ResourcesCompat.getDrawable(
                    resources,
                    R.drawable.calibration_glove_disconnect_disable, null
                )
            }
        }
    }


    /**
     * Each start resets the calibration ranges and resumes a scanner that onStop paused. The
     * phone-state check also starts the template animation.
     */
    override fun onStart() {
        super.onStart()
        requestReadPhoneStatePermission()
        calibrateInit()
        _scanner?.startScan()
    }

    /**
     * Cancelling the countdown here means a calibration left in the background never reaches the
     * failure report in onFinish.
     */
    override fun onStop() {
        super.onStop()
        _lock = true
        connectBluetoothCountdown.cancel()
        _scanner?.stopScan()
    }

    /**
     * ResumeSetupBlock runs under runBlocking on the main thread. onResume does not return, and
     * realtime data is not shown, until that block completes.
     */
    override fun onResume() {
        super.onResume()
        _lock = false
        runBlocking {
            ResumeSetupBlock(this@CalibratedGloveFragmentV2).run()
        }
        //实时数据显示
        RtUI.showRealtimeSensorData()
    }

    /**
     * Hides the realtime sensor data that onResume showed.
     */
    override fun onPause() {
        super.onPause()
        RtUI.hideRealtimeSensorData()
    }

    /**
     * Drops the scanner reference without stopping it. onStop always runs before onDestroyView,
     * and it has already stopped the scan.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        _scanner = null
    }

    override fun onDestroy() {
        super.onDestroy()
        // The receiver was registered with requireContext() in onCreate. The host context is
        // still attached here, even after the fragment has been removed.
        context?.let { unregisterBlueStateReceiver(it) }
        // destroyBlock runs under runBlocking, which blocks the calling thread until it finishes.
        RtBluetooth.removeConnectFailInformer()
        runBlocking {
            destroyBlock()
        }
    }

    /**
     * The test is "greater than R", so only API 31 and above check READ_PHONE_STATE. There, the
     * animation starts from the lambda passed to checkSinglePermission.
     */
    private fun requestReadPhoneStatePermission() {
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.R) {
            checkSinglePermission(
                Manifest.permission.READ_PHONE_STATE,
                readPhoneStatePermissionLauncher,
                getString(R.string.read_phone_state_desc),
                getString(R.string.read_phone_rationale)
            ) {
                // Start the animation after the permission check
                RtAnimation.switch(viewBinding.flTemplateCalibrateGlove)
            }
        } else {
            // For versions below Android 12, start the animation directly
            RtAnimation.switch(viewBinding.flTemplateCalibrateGlove)
        }
    }


    /**
     * Runs the action while holding _foundAddressLock, so actions passed here never interleave
     * with each other. Access made outside this method is not covered by the lock.
     */
    fun manipulateFoundAddressSync(action: () -> Unit) {
        synchronized(_foundAddressLock) {
            action()
        }
    }

    /**
     * Builds calibrationDataBlock for this payload and hands it to the app's own Log.cover.
     */
    fun displayCalibrationData(payloadData: PayloadData) {
        com.garnevo.glove.app.product.manager.Log.cover(calibrationDataBlock(this, payloadData))
    }

    /**
     * Collapses every min and max to 45, so each range starts empty at that value. A finger grades
     * as normal only after its min falls to 10 or below and its max rises to 80 or above.
     */
    fun calibrateInit() {
        _dataRand.rightF1MinValue = 45
        _dataRand.rightF1MaxValue = 45
        _dataRand.rightF2MinValue = 45
        _dataRand.rightF2MaxValue = 45
        _dataRand.rightF3MinValue = 45
        _dataRand.rightF3MaxValue = 45
        _dataRand.rightF4MinValue = 45
        _dataRand.rightF4MaxValue = 45
        _dataRand.rightF5MinValue = 45
        _dataRand.rightF5MaxValue = 45
        _dataRand.rightYawMinValue = 45
        _dataRand.rightYawMaxValue = 45
        _dataRand.rightPitchMinValue = 45
        _dataRand.rightPitchMaxValue = 45
        _dataRand.rightRollMinValue = 45
        _dataRand.rightRollMaxValue = 45
        _dataRand.rightSoYawMinValue = 45
        _dataRand.rightSoYawMaxValue = 45
        _dataRand.rightSoPitchMinValue = 45
        _dataRand.rightSoPitchMaxValue = 45
        _dataRand.rightSoRollMinValue = 45
        _dataRand.rightSoRollMaxValue = 45
    }

    /**
     * Reuses an existing receiver instance, and the filter listens only for adapter state changes.
     */
    private fun registerBlueStateReceiver(context: Context) {
        if (blueStateReceiver == null) {
            blueStateReceiver = BlueToothBroadcastReceiver()
        }
        val intentFilter = IntentFilter()
        intentFilter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED)
        context.registerReceiver(blueStateReceiver, intentFilter)
    }

    /**
     * Setting the field to null after unregistering makes a second call do nothing, instead of
     * unregisterReceiver throwing for a receiver that is no longer registered.
     */
    private fun unregisterBlueStateReceiver(context: Context) {
        if (blueStateReceiver != null) {
            context.unregisterReceiver(blueStateReceiver)
            blueStateReceiver = null
        }
    }

    /**
     * Being inner, it writes to this fragment's viewBinding. Only STATE_ON and STATE_OFF change
     * the label; the turning-on and turning-off states leave it as is.
     */
    inner class BlueToothBroadcastReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            when (intent?.action) {
                BluetoothAdapter.ACTION_STATE_CHANGED -> {
                    val blueState =
                        intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, 0)
                    when (blueState) {
                        BluetoothAdapter.STATE_TURNING_ON -> {}

                        BluetoothAdapter.STATE_ON -> {
                            viewBinding.gloveConnectState.setText(R.string.connect_lbl_no_connected)
                        }

                        BluetoothAdapter.STATE_TURNING_OFF -> {}

                        BluetoothAdapter.STATE_OFF -> {
                            viewBinding.gloveConnectState.setText(R.string.connect_lbl_bluetooth_not_open)
                        }
                    }
                }
            }
        }
    }

    /*如果已经连接手套，把已连接手套的地址加到列表顶部并高亮显示*/
    fun addCurrentConnectionToAddressList() {
        // Every row's tag must be a String, or the cast throws. The duplicate check runs before
        // the connected-and-visible check. The connected row goes in at index 0 with its check
        // mark shown, and tapping it only closes the list.
        val child = viewBinding.llValidDevices.children.find { child ->
            (child.tag as String) == RtBluetooth.latestDeivceAddress
        };
        if (child != null) return// 如果视图列表中已经有该地址那么就返回
        if (RtBluetooth.bluetoothConnected && viewBinding.gloveConnectMainLayout.visibility == View.VISIBLE) {
            viewBinding.llValidDevices.apply {
                // 手动创建设备视图
                val deviceView = layoutInflater.inflate(
                    R.layout.control_valid_device2,
                    viewBinding.llValidDevices,
                    false
                ).apply {
                    tag = RtBluetooth.latestDeivceAddress
                    findViewById<TextView>(R.id.device_name_tv).apply {
                        text = RtBluetooth.latestDeivceName;
                    }//设置设备名称
                    findViewById<ImageView>(R.id.choosed_iv).visibility = View.VISIBLE//显示为连接
                    setOnClickListener {
                        hideAllConnectableDevice()//隐藏列表
                    }
                }
                addView(deviceView, 0)
            }
        }
    }

    /*30秒内允许同时发生五次扫描,检查是否允许点击扫描按钮*/
    private fun timeWindowInFiveTimes(time: Long) = if (RtBluetooth.timeWindowList.size < 5) {
        // With fewer than five stored times, the scan is allowed and the result is what add
        // returns. Otherwise the window restarts with this time if even the newest stored time is
        // over 30 s old. It slides by one if only the oldest is over 30 s old, and in every other
        // case the scan is refused. Example: after scans at 0, 5, 10, 15 and 20 s, one at 25 s is
        // refused, while one at 31 s drops the 0 entry and is allowed. Ages are measured with
        // System.currentTimeMillis(), not the time argument.
        RtBluetooth.timeWindowList.add(time)
    } else if (System.currentTimeMillis() - RtBluetooth.timeWindowList.last() > 30 * 1000) {
        RtBluetooth.timeWindowList.clear()
        RtBluetooth.timeWindowList.add(time)
    } else if (System.currentTimeMillis() - RtBluetooth.timeWindowList.first() > 30 * 1000) {//如果第一次扫描事件已经完成，则插入本次扫描事件，并移除第一次事件
        RtBluetooth.timeWindowList.removeFirst()
        RtBluetooth.timeWindowList.add(time)
    } else
        false
}
