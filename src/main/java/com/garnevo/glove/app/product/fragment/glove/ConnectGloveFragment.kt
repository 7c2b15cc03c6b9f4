/*
 * Lists nearby gloves found by a Bluetooth scan and lets the user connect to one, while marking
 * the row of the current connection. onCreateView builds a scanner whose callback adds one row per
 * new address whose name contains "GARNEVO", and it puts the already-connected glove at the top.
 * onStart and onStop start and stop the scan. Tapping a row runs CheckGloveExceptionalState off
 * the UI thread, then shows a progress dialog and sends RequestConnect. The informer registered in
 * onResume finishes the flow by executing SetNewGloveAddress and marking the row, and the waiting
 * address and name fields link the tap to that later callback.
 */
package com.garnevo.glove.app.product.fragment.glove

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.children
import androidx.navigation.findNavController
import com.garnevo.glove.app.product.R
import com.garnevo.glove.app.product.business.command.vip.CheckGloveExceptionalState
import com.garnevo.glove.app.product.business.command.vip.ClearConnectGlove
import com.garnevo.glove.app.product.business.command.vip.SetNewGloveAddress
import com.garnevo.glove.app.product.business.command.vip.SetUpConnectGlove
import com.garnevo.glove.app.product.fragment.GarnevoBaseFragment
import com.garnevo.glove.app.product.interfaces.IConnectionInformer
import com.garnevo.glove.app.product.manager.CommonBottomSheetDialog
import com.garnevo.glove.app.product.manager.Rt
import com.garnevo.glove.app.product.manager.RtBluetooth
import com.garnevo.glove.app.product.manager.RtCoroutine
import com.garnevo.glove.app.product.util.DelayTrigger
import com.garnevo.glove.lib.bluetooth.BluetoothConnectionManagement
import com.garnevo.glove.lib.bluetooth.BluetoothScanner
import kotlinx.coroutines.runBlocking

class ConnectGloveFragment : GarnevoBaseFragment() {

    /**
     * Set true between onAttach and onDetach. UI work posted from the scan and connection
     * callbacks checks it, so it does not inflate views or touch _llValidDevices after the
     * fragment is detached.
     */
    var _attached = false

    override fun onAttach(context: Context) {
        super.onAttach(context)
        _attached = true
    }

    override fun onDetach() {
        super.onDetach()
        _attached = false
    }

    /**
     * Holds the progress dialog from the latest showConnecting call. It is dismissed on a matching
     * connection or cancelled by the timer.
     */
    var _dialog: CommonBottomSheetDialog? = null
    /**
     * Created on the first showConnecting call and reused after that. Its action cancels itself
     * and cancels the dialog, so a connection that never reports back still closes the progress
     * UI.
     */
    var _delayTrigger: DelayTrigger? = null
    /**
     * Holds one row per device, and each row's tag is its Bluetooth address, which showConnected
     * matches against.
     */
    lateinit var _llValidDevices: LinearLayout

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val rootView = inflater.inflate(R.layout.fragment_connect_glove, container, false)
        _llValidDevices = rootView.findViewById(R.id.llValidDevices)
        val topBar = rootView.findViewById<ConstraintLayout>(R.id.top_bar)
        topBar.findViewById<ImageButton>(R.id.top_bar_back_ib).setOnClickListener {
            topBar.findNavController().navigateUp()
        }
        topBar.findViewById<TextView>(R.id.top_bar_title).text =
            Rt.getResourceString(R.string.connect_lbl_topbar_title)
        // A scanner is created only when Bluetooth is enabled. Otherwise _scanner stays null and
        // the scan calls in onStart and onStop do nothing.
        if (RtBluetooth.isEnable) {
            _scanner = BluetoothScanner.create()
            // Resets state kept from an earlier view of this same fragment instance, so devices
            // seen before are listed again.
            _foundAddresses.clear()
            _waitingConnectDeviceAddress = ""
            _scanner?.setNewDeviceCallback(object : BluetoothScanner.NewDeviceCallback() {
                override fun callback(name: String, address: String) {
                    var shouldReturn = false
                    // Deduplication and the name filter run under the lock because scan callbacks
                    // can arrive off the UI thread; only the first sighting of an address with
                    // "GARNEVO" in its name produces a row.
                    manipulateFoundAddressSync {
                        if (!_foundAddresses.contains(address)
                            && name.contains("GARNEVO")
                        ) {
                            _foundAddresses.add(address)
                        } else {
                            shouldReturn = true
                        }
                    }
                    if (shouldReturn) {
                        return
                    }
                    // Row creation is posted to the UI thread because the scan callback may run on
                    // another thread.
                    RtCoroutine.runWithinGlobalUI {
                        if (!_attached) return@runWithinGlobalUI // 标記消亡删除
                        val view = layoutInflater.inflate(
                            R.layout.control_valid_device2,
                            _llValidDevices, false
                        )
                        // For example, name "GARNEVO-L" and address "AA:BB:CC:DD:EE:FF" (17 chars)
                        // give substring(12), so the label is "GARNEVO-L_EE:FF". The same string
                        // labels the row and the dialog, and it is stored as the new glove's name.
                        val displayName = name + "_" + address.substring(
                            address.length - 5
                        )
                        view.findViewById<TextView>(R.id.device_name_tv).text = displayName
                        view.setOnClickListener {
                            // Tapping the glove that is already the latest connected one does
                            // nothing.
                            if (RtBluetooth.latestDeivceAddress == address) {
                                return@setOnClickListener
                            }
                            // The check runs on the default dispatcher. A failed check returns
                            // silently, while a glove reported invalid shows an error message and
                            // is not connected.
                            RtCoroutine.runWithinGlobalDefault {
                                val check = CheckGloveExceptionalState(Rt.env)
                                check.input.bluetoothAddress = address
                                Rt.env.context.execute(check)
                                if (!check.output.successful) {
                                    return@runWithinGlobalDefault
                                }
                                if (check.output.isGloveInValid) {
                                    Rt.report("此手套处于异常状态，无法连接。")
                                    return@runWithinGlobalDefault
                                }
                                // The fragment may have been detached while the check ran. Without
                                // a context no dialog can be shown, so the attempt stops.
                                val ctx = context ?: return@runWithinGlobalDefault
                                // Recorded before the request so that onConnected can tell this
                                // connection apart from others. A later tap overwrites it, so only
                                // the last tapped address is accepted.
                                _waitingConnectDeviceAddress = address
                                _waitingConnectDeviceName = displayName
                                showConnecting(ctx, displayName)
                                // The request is sent on the IO dispatcher and reads
                                // _waitingConnectDeviceAddress at the moment it is sent.
                                RtCoroutine.runWithinGlobalIO {
                                    RtBluetooth.channelHandler.connection?.tell(
                                        _waitingConnectDeviceAddress,
                                        BluetoothConnectionManagement.Companion.Command.RequestConnect
                                    )
                                }
                            }
                        }
                        // showConnected compares against this tag to find the row to mark.
                        view.tag = address
                        _llValidDevices.addView(view)
                    }
                }
            })
        } else {
            Rt.report(R.string.connect_rt_bluetooth_unenable)
        }
        // When the view opens with a glove already connected, that glove is shown first with its
        // check mark visible.
        if (RtBluetooth.bluetoothConnected) {
            setConnectState(RtBluetooth.latestDeivceName, RtBluetooth.latestDeivceAddress)
        }
        return rootView
    }

    private var _scanner: BluetoothScanner? = null
    private val _foundAddressLock = Any()
    var _foundAddresses: MutableSet<String> = mutableSetOf<String>()
    /**
     * Scanning runs only while the fragment is started, and onStop pairs with this.
     */
    override fun onStart() {
        super.onStart()
        _scanner?.startScan()
    }

    override fun onResume() {
        super.onResume()
        // runBlocking keeps onResume from returning until SetUpConnectGlove has executed with this
        // informer.
        runBlocking {
            val setUp = SetUpConnectGlove(Rt.env)
            setUp.input.informer = object : IConnectionInformer {
                override fun onConnected(address: String) {
                    // Connections to any address other than the pending one are ignored, including
                    // every connection when nothing is pending and the field is empty.
                    if (_waitingConnectDeviceAddress != address) {
                        return
                    }
                    // Stops the timeout so it does not cancel the dialog, which is dismissed below
                    // on success.
                    _delayTrigger?.cancel()
                    RtCoroutine.runWithinGlobalDefault {
                        val command = SetNewGloveAddress(Rt.env)
                        command.input.newGloveDeviceName = _waitingConnectDeviceName
                        command.input.newGloveDeviceAddress = address
                        Rt.env.context.execute(command)
                        // If storing the new address fails, the dialog stays up until the timer
                        // cancels it, and the waiting fields stay set.
                        if (command.output.successful) {
                            RtCoroutine.runWithinGlobalUI {
                                if (_attached) { // 防止已经标记删除
                                    showConnected(address)
                                    _waitingConnectDeviceAddress = ""
                                    _waitingConnectDeviceName = ""
                                    _dialog?.dismiss()
                                }
                            }
                        }
                    }
                }

                // Any disconnect clears every check mark, whatever the address.
                override fun onDisconnected(address: String) {
                    RtCoroutine.runWithinGlobalUI {
                        showNoConnected()
                    }
                }
            }
            Rt.env.context.execute(setUp)
        }
    }

    override fun onStop() {
        super.onStop()
        _scanner?.stopScan()
    }

    /**
     * Drops the scanner so a later onCreateView creates a new one, then executes ClearConnectGlove
     * synchronously.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        _scanner = null
        runBlocking {
            val clearConnectGlove = ClearConnectGlove(Rt.env)
            Rt.env.context.execute(clearConnectGlove)
        }
    }

    /**
     * Runs action while holding _foundAddressLock, so the scan callback and setConnectState do not
     * update _foundAddresses at the same time. Because action runs under the lock, it should stay
     * short.
     */
    internal fun manipulateFoundAddressSync(
        action: () -> Unit
    ) {
        synchronized(_foundAddressLock) {
            action()
        }
    }

    internal fun showNoConnected() {
        reSetConnectState()
    }

    /**
     * All marks are cleared first so that at most one row is checked. If no row has this address
     * as its tag, none ends up checked.
     */
    internal fun showConnected(address: String) {
        reSetConnectState()
        _llValidDevices.children.firstOrNull { view ->
            view.tag as String == address
        }?.apply {
            findViewById<ImageView>(R.id.choosed_iv).visibility = View.VISIBLE
        }
    }

    var _waitingConnectDeviceAddress = ""
    var _waitingConnectDeviceName = ""
    /**
     * Runs on the UI thread. Each call inflates and shows a new dialog that outside touches cannot
     * close, replaces _dialog, and restarts the shared timer through reset.
     */
    internal fun showConnecting(context: Context, displayName: String) {
        RtCoroutine.runWithinGlobalUI {
            var diaLayout = layoutInflater.inflate(
                R.layout.control_connect_glove_progress,
                null
            )
            diaLayout.findViewById<TextView>(R.id.tvProgressInfo).text = displayName
            var dia = CommonBottomSheetDialog(context, diaLayout)
            dia.setCanceledOnTouchOutside(false)
            dia.show()
            _dialog = dia
            if (_delayTrigger == null) {
                _delayTrigger = DelayTrigger(10000) {
                    _delayTrigger?.cancel()
                    _dialog?.cancel()
                }
            }
            _delayTrigger?.reset()
        }
    }

    /**
     * Hides the check mark on every row.
     */
    private fun reSetConnectState() {
        _llValidDevices.children.forEach { view ->
            view.findViewById<ImageView>(R.id.choosed_iv).visibility = View.GONE
        }
    }

    /**
     * Acts only while Bluetooth is reported connected. The address goes into _foundAddresses so
     * the scanner does not add a second row for it. This row's label is the plain name without an
     * address suffix, and it is inserted at index 0.
     */
    private fun setConnectState(name: String, address: String) {
        if (RtBluetooth.bluetoothConnected) {
            manipulateFoundAddressSync {
                _foundAddresses.add(address)
            }

            val view = layoutInflater.inflate(
                R.layout.control_valid_device2,
                _llValidDevices, false
            )
            view.findViewById<TextView>(R.id.device_name_tv).text = name
            view.findViewById<ImageView>(R.id.choosed_iv).visibility = View.VISIBLE

            // Uses the same connect flow as scanned rows, with the plain name as both the dialog
            // text and the stored name.
            view.setOnClickListener {
                if (RtBluetooth.latestDeivceAddress == address) {
                    return@setOnClickListener
                }
                RtCoroutine.runWithinGlobalDefault {
                    val check = CheckGloveExceptionalState(Rt.env)
                    check.input.bluetoothAddress = address
                    Rt.env.context.execute(check)
                    if (!check.output.successful) {
                        return@runWithinGlobalDefault
                    }
                    if (check.output.isGloveInValid) {
                        Rt.report("此手套处于异常状态，无法连接。")
                        return@runWithinGlobalDefault
                    }
                    val ctx = context ?: return@runWithinGlobalDefault
                    _waitingConnectDeviceAddress = address
                    _waitingConnectDeviceName = name
                    showConnecting(ctx, name)
                    RtCoroutine.runWithinGlobalIO {
                        RtBluetooth.channelHandler.connection?.tell(
                            _waitingConnectDeviceAddress,
                            BluetoothConnectionManagement.Companion.Command.RequestConnect
                        )
                    }
                }
            }
            view.tag = address
            _llValidDevices.addView(view, 0)
        }
    }
}
