/*
 * Holds process-wide Bluetooth glove state in a singleton: the active channel handler, the last
 * device address, connection flags and registered informers. One of the two config methods must
 * run before any call that reads channelHandler, because it is lateinit and the disconnect,
 * connect and reconnect paths all use it. Connect and disconnect requests go through the handler's
 * connection on a global default coroutine, addressed by latestDeivceAddress. A broadcast receiver
 * watches adapter state and requests reconnection when the adapter turns on with a stored address,
 * and a top-level helper asks the user to enable Bluetooth from a fragment.
 */
package com.garnevo.glove.app.product.manager

import android.bluetooth.BluetoothAdapter
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.fragment.app.Fragment
import com.garnevo.glove.app.product.business.command.environment.AppEnvironment
import com.garnevo.glove.app.product.business.framework.CommandWithIO
import com.garnevo.glove.app.product.business.framework.OutputBase
import com.garnevo.glove.app.product.interfaces.IConnectFailInformer
import com.garnevo.glove.app.product.interfaces.IConnectionInformer
import com.garnevo.glove.lib.bluetooth.BluetoothConnection
import com.garnevo.glove.lib.bluetooth.BluetoothConnectionManagement.Companion.Command.InfoConnected
import com.garnevo.glove.lib.bluetooth.BluetoothConnectionManagement.Companion.Command.InfoDisconnected
import com.garnevo.glove.lib.bluetooth.BluetoothConnectionManagement.Companion.Command.RequestConnect
import com.garnevo.glove.lib.bluetooth.BluetoothConnectionManagement.Companion.Command.RequestDisconnect
import com.garnevo.glove.lib.bluetooth.BluetoothDataProcessor

object RtBluetooth{
    /**
     * Request code that turnOnBluetoothForFragment passes to startActivityForResult, so the
     * fragment's result callback can match on it.
     */
    const val REQUEST_ENABLE_BT = 123
    /**
     * Assigned only by the two config methods; reading it before either runs throws
     * UninitializedPropertyAccessException, which isChannelHandlerInitialized lets callers check
     * first.
     */
    lateinit var channelHandler: ChannelHandler
    var timeWindowList: MutableList<Long> = ArrayList()
    var latestDeivceName: String = ""
    var latestDeivceAddress: String = ""
    var bluetoothConnected = false
    var bluetoothConnectionManagementInit = false
    val _connectionInformers = mutableListOf<IConnectionInformer>()
    var _connectFailInformer: IConnectFailInformer? = null
    private var blueStateReceiver: BroadcastReceiver? = null
    /**
     * Reads the adapter state on each access rather than caching it.
     */
    val isEnable: Boolean get() = BluetoothAdapter.getDefaultAdapter().isEnabled
    val isChannelHandlerInitialized: Boolean get() = ::channelHandler.isInitialized

    fun addConnectionInformer(informer: IConnectionInformer){
        _connectionInformers.add(informer)
    }

    fun removeConnectionInformer(informer: IConnectionInformer){
        _connectionInformers.remove(informer)
    }

    fun setConnectFailInformer(informer: IConnectFailInformer){
        _connectFailInformer = informer
    }

    fun removeConnectFailInformer(){
        _connectFailInformer = null
    }

    fun disconnectGlove(){
        // The request runs on a coroutine, so this method returns before the disconnect is sent;
        // the safe call skips sending when the handler has no connection.
        RtCoroutine.runWithinGlobalDefault {
            channelHandler.connection?.tell(
                latestDeivceAddress,
                RequestDisconnect)

            // Clearing and persisting a blank address after the request means the STATE_ON
            // receiver will not reconnect later, since it only reconnects when the address is not
            // blank.
            latestDeivceAddress = ""
            Rt.localDataManager.setLatestDeviceAddress(latestDeivceAddress)
        }
    }

    fun connectLatestGlove(){
        RtCoroutine.runWithinGlobalDefault {
            channelHandler.connection?.tell(
                latestDeivceAddress,
                RequestConnect
            )
        }
    }

    fun registerBlueStateReceiver(context: Context){
        if(blueStateReceiver == null){
            // An existing receiver instance is reused, so the unregister method can pass the same
            // object that was registered.
            blueStateReceiver = BlueToothBroadcastReceiver()
        }
        val filter = IntentFilter().apply { addAction(BluetoothAdapter.ACTION_STATE_CHANGED) }
        context.registerReceiver(blueStateReceiver, filter)
    }

    fun unregisterBlueStateReceiver(context: Context){
        blueStateReceiver?.let{
            context.unregisterReceiver(it)
            // Nulling the field after unregistering makes a second call do nothing.
            blueStateReceiver = null
        }
    }

    fun configBluetoothDataProcessorForLeftGlove(){
        // Replaces any previous handler; the left and right variants differ only in the begin and
        // end boundary bytes given to the processor, and both share processorCallback.
        channelHandler = ChannelHandler().apply {
            configProcessor(
                BluetoothDataProcessor(
                    processorCallback,
                    BluetoothDataProcessor.Companion.ProcessOptions(
                        BluetoothDataProcessor.LEFT_BEGIN_BOUNDARRY_BYTE,
                        BluetoothDataProcessor.LEFT_END_BOUNDARRY_BYTE
                    )
                )
            )
            configConnection(BluetoothConnection.create())
        }
    }

    fun configBluetoothDataProcessorForRightGlove(){
        channelHandler = ChannelHandler().apply {
            configProcessor(BluetoothDataProcessor(
                processorCallback,
                BluetoothDataProcessor.Companion.ProcessOptions(
                BluetoothDataProcessor.RIGHT_BEGIN_BOUNDARRY_BYTE,
                BluetoothDataProcessor.RIGHT_END_BOUNDARRY_BYTE
            )))
            configConnection(BluetoothConnection.create())
        }
    }

    class BlueToothBroadcastReceiver: BroadcastReceiver(){
        override fun onReceive(context: Context?, intent: Intent?) {
            when(intent?.action){
                BluetoothAdapter.ACTION_STATE_CHANGED -> {
                    // A missing extra yields 0, which matches no branch; only STATE_ON triggers
                    // any action.
                    when(intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, 0)){
                        BluetoothAdapter.STATE_ON -> {
                            // Reconnect to the last glove once the adapter is back on
                            if(RtBluetooth.latestDeivceAddress.isNotBlank()){
                                connectLatestGlove()
                            }
                        }
                    }
                }
            }
        }
    }

    class ReconnectGlove(env: AppEnvironment):
        CommandWithIO<AppEnvironment, ReconnectGlove.Input, OutputBase>(){
        class Input
        init{
            this._env = env
            input = Input()
            output = OutputBase()
        }

        override suspend fun execute() {
            Log.coverSuspend({
                // Acts only when already connected: it sends a disconnect request and a
                // disconnected notice, then reconnects only if bluetoothConnected reads false by
                // the time of the second check.
                if (bluetoothConnected) {
                    channelHandler.connection?.tell(latestDeivceAddress, RequestDisconnect)
                    channelHandler.connection?.tell(latestDeivceAddress, InfoDisconnected)
                    if (!bluetoothConnected) {
                        channelHandler.connection?.tell(latestDeivceAddress, RequestConnect)
                        channelHandler.connection?.tell(latestDeivceAddress, InfoConnected)
                    }
                }


                // Set to true whichever branch ran, including when nothing was sent because the
                // glove was not connected.
                output.successful = true
            })
        }
    }
}

fun turnOnBluetoothForFragment(fragment: Fragment){
    // Opens the system prompt to enable Bluetooth; the outcome arrives in the fragment's
    // onActivityResult with REQUEST_ENABLE_BT.
    val turnOnBTIntent = Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE)
    fragment.startActivityForResult(turnOnBTIntent, RtBluetooth.REQUEST_ENABLE_BT)
}
