package com.garnevo.glove.app.product.business.command.vip

import android.os.IBinder

import com.garnevo.glove.app.product.business.command.environment.AppEnvironment
import com.garnevo.glove.app.product.business.framework.CommandWithIO
import com.garnevo.glove.app.product.business.framework.OutputCloud
import com.garnevo.glove.app.product.entity.Error
import com.garnevo.glove.app.product.entity.VersionTree
import com.garnevo.glove.app.product.entity.VersionTreeForUserData
import com.garnevo.glove.app.product.entity.vm.VMUserProfile
import com.garnevo.glove.app.product.interfaces.IConnectionInformer
import com.garnevo.glove.app.product.manager.Log
import com.garnevo.glove.app.product.manager.Rt
import com.garnevo.glove.app.product.manager.RtBluetooth
import com.garnevo.glove.app.product.manager.RtCoroutine
import com.garnevo.glove.app.product.manager.UploadManager
import com.garnevo.glove.app.product.R
import com.garnevo.glove.lib.bluetooth.BluetoothConnection
import com.garnevo.glove.lib.bluetooth.BluetoothConnectionManagement

import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

/**
 * Command that initialises the app's device mode: runs the connect task and owns the Bluetooth
 * service connection callbacks.
 */
class InitModeVip(env: AppEnvironment) :
    CommandWithIO<AppEnvironment, InitModeVip.Input, InitModeVip.Output>() {
    /**
     * The base class reads environment, input and output from these fields, so they are set before
     * execute can run.
     */
    init {
        _env = env
        input = Input()
        output = Output()
    }

    class Input

    class Output : OutputCloud() {

        var versionTree: VersionTree? = null
        var versionTreeForUserData: VersionTreeForUserData? = null
        var localSystemDataVersion: String = ""
        var serverLatestSystemDataVersion: String = ""
        var LocalBaseTemplateDescriptionsVersion: String = ""
        var needInitUserData = false
        var needUpdateUserData = false
        var needInitBaseData = false
        var needUpdateBaseData = false
        lateinit var userProfile: VMUserProfile
        lateinit var serviceConnectedHandler: (IBinder?) -> Unit
        lateinit var serviceDisconnectedHandler: () -> Unit

    }

    lateinit var uploadManager: UploadManager

    override suspend fun execute() {
        // Network failures are mapped to specific errors; any other exception only sets Unknown
        // and leaves successful unchanged.
        Log.coverSuspend(connectTask(this)) {
            when (it) {
                is SocketTimeoutException -> {
                    // A timeout still counts as a successful run, with the cloud failure recorded
                    // separately, so the flow can continue offline.
                    output.successful = true
                    output.failReason = Error.ErrorFromCloud
                    output.cloudFailReason = Error.CloudTimeout
                    Rt.report(R.string.message_network_out_time)
                }
                is ConnectException, is UnknownHostException -> {
                    // Unreachable or unresolvable hosts also keep successful true and report the
                    // network as unavailable.
                    output.successful = true
                    output.failReason = Error.NetWorkNotAvailable
                    Rt.report(R.string.message_network_not_available)
                }
                else -> {
                    output.failReason = Error.Unknown
                }
            }
        }
    }

    // region 蓝牙连接相关函数
    fun addConnectionInformer(informer: IConnectionInformer) {
        // Informers live in a shared list on RtBluetooth, so they outlive this command and must be
        // removed explicitly.
        RtBluetooth._connectionInformers.add(informer)
    }

    fun removeConnectionInformer(informer: IConnectionInformer) {
        RtBluetooth._connectionInformers.remove(informer)
    }

    /**
     * One callback instance per command, handed to the connection framework on its first
     * initialisation.
     */
    private var _callbackBluetoothService = BluetoothServiceCallback()

    fun onServiceConnected(service: IBinder?) {
        Log.cover({
            // 初始化使用到的蓝牙连接框架
            if (!RtBluetooth.bluetoothConnectionManagementInit) {
                BluetoothConnectionManagement.init(
                    service, _callbackBluetoothService
                )
                RtBluetooth.bluetoothConnectionManagementInit = true
            }
            // 创建蓝牙连接
            RtBluetooth.channelHandler.configConnection(BluetoothConnection.create())
            // 连接上后的IO操作
            RtCoroutine.runWithinGlobalIO { connectedIoTask()(this) }
        })
    }

    fun onServiceDisconnected() {
        // Failures during cleanup are caught by Log.cover and not rethrown to the service
        // framework.
        Log.cover(disconnectedCleanup())
    }

    // endregion
}
