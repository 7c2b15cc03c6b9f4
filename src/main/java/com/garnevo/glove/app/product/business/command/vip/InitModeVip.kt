/*
 * Prepares VIP mode after login and collects what the caller must sync. execute runs connectTask
 * under an exception handler that turns network failures into fail reasons on Output. connectTask
 * starts pending uploads and installs the Bluetooth channel handler and service callbacks. When
 * online, it sets the base-data flags from the cloud's latest system data version and version
 * tree, then runs four user-data checks that share mutable Ref holders and packs their results
 * into a VersionTreeForUserData. The Bluetooth functions at the end share global state through
 * RtBluetooth.
 */
package com.garnevo.glove.app.product.business.command.vip

import android.os.IBinder
import com.garnevo.glove.app.product.R
import com.garnevo.glove.app.product.business.command.UserLogin
import com.garnevo.glove.app.product.business.command.environment.AppEnvironment
import com.garnevo.glove.app.product.business.framework.CommandWithIO
import com.garnevo.glove.app.product.business.framework.OutputCloud
import com.garnevo.glove.app.product.database.Converters
import com.garnevo.glove.app.product.entity.Error
import com.garnevo.glove.app.product.entity.VersionTree
import com.garnevo.glove.app.product.entity.VersionTreeForUserData
import com.garnevo.glove.app.product.entity.cloud.CommonRequest
import com.garnevo.glove.app.product.entity.cloud.GetLatestSystemDataVersionResponse
import com.garnevo.glove.app.product.entity.cloud.GetLatestVersionTreeResponse
import com.garnevo.glove.app.product.entity.vm.VMUserProfile
import com.garnevo.glove.app.product.interfaces.IConnectionInformer
import com.garnevo.glove.app.product.manager.ChannelHandler
import com.garnevo.glove.app.product.manager.CloudApiManager
import com.garnevo.glove.app.product.manager.Log
import com.garnevo.glove.app.product.manager.RecognizingHelper
import com.garnevo.glove.app.product.manager.Rt
import com.garnevo.glove.app.product.manager.RtBluetooth
import com.garnevo.glove.app.product.manager.RtCoroutine
import com.garnevo.glove.app.product.manager.RtNetwork
import com.garnevo.glove.app.product.manager.UploadManager
import com.garnevo.glove.lib.bluetooth.BluetoothConnection
import com.garnevo.glove.lib.bluetooth.BluetoothConnectionManagement
import com.garnevo.glove.lib.bluetooth.BluetoothDataProcessor
import com.google.gson.Gson
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import kotlin.jvm.internal.Ref

class InitModeVip(env: AppEnvironment) :
    CommandWithIO<AppEnvironment, InitModeVip.Input, InitModeVip.Output>() {
    /**
     * Fills the base class's environment, input and output, so execute can read them as soon as
     * the command is built.
     */
    init {
        _env = env
        input = Input()
        output = Output()
    }

    class Input

    class Output : OutputCloud() {

        /**
         * Stays null when the version tree request fails, returns no tree, or returns an empty
         * string.
         */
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
        /**
         * Both handlers are lateinit and are assigned only in connectTask, so reading them before
         * it runs throws UninitializedPropertyAccessException.
         */
        lateinit var serviceConnectedHandler: (IBinder) -> Unit
        lateinit var serviceDisconnectedHandler: () -> Unit

    }

    /**
     * Built again on every connectTask call, for the logged-in user id.
     */
    lateinit var uploadManager: UploadManager

    /**
     * Log.coverSuspend runs connectTask and hands any thrown exception to this handler. Both
     * network cases still set successful to true, with a fail reason and a user report. Any other
     * exception sets only Unknown and leaves successful as it was.
     */
    override suspend fun execute() {
        Log.coverSuspend({ connectTask() }) {
            when (it) {
                is SocketTimeoutException -> {
                    output.successful = true
                    output.failReason = Error.ErrorFromCloud
                    output.cloudFailReason = Error.CloudTimeout
                    Rt.report(R.string.message_network_out_time)
                }
                is ConnectException, is UnknownHostException -> {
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

    private suspend fun connectTask() {
        val context = _env.context
        // Needs a UserLogin command to have run earlier in this context. If getLatestCommand
        // returns null, the !! throws here.
        val userLogin =
            context.getLatestCommand<UserLogin>(UserLogin::class.simpleName.toString())!! as UserLogin

        val userId = userLogin.output.userProfile.id
        uploadManager = UploadManager(userId, _env.roomManager, _env.cloudManager)
        // Uploads start only when online. Offline, the queued items stay in the room database.
        if (RtNetwork.internetConnected) {
            uploadManager.upload()
        }


        // The Bluetooth setup and the two service handlers come before the network check, so they
        // are installed on the offline path too.
        RtBluetooth.latestDeivceName = Rt.localDataManager.latestDeviceName
        RtBluetooth.latestDeivceAddress = Rt.localDataManager.latestDeviceAddress
        Rt.recognizerHelper = RecognizingHelper()
        val bChhandler = ChannelHandler()
        // The processor reports framed data back through the handler's own processorCallback,
        // using the RIGHT begin and end boundary bytes as frame markers.
        bChhandler.configProcessor(
            BluetoothDataProcessor(
                bChhandler.processorCallback,
                BluetoothDataProcessor.Companion.ProcessOptions(
                    BluetoothDataProcessor.RIGHT_BEGIN_BOUNDARRY_BYTE,
                    BluetoothDataProcessor.RIGHT_END_BOUNDARRY_BYTE
                )
            )
        )
        RtBluetooth.channelHandler = bChhandler

        output.serviceConnectedHandler = InitModeVipServiceConnected(this)
        output.serviceDisconnectedHandler = InitModeVipServiceDisconnected(this)

        // 检查基础数据文件是否最新
        output.localSystemDataVersion =
            Rt.localDataManager.localSystemDataVersion

        // Offline, the run ends as successful with every need flag false and no version trees set.
        if (!RtNetwork.internetConnected) {
            // 未联网，则完成
            output.successful = true
            return
        }

        val latestSystemDataVersionResponse =
            _env.cloudManager.post(
                CloudApiManager.Url.Sync.getLatestSystemDataVersion,
                CommonRequest(),
                CommonRequest::class.java,
                GetLatestSystemDataVersionResponse::class.java
            )
        // If this request fails, every base-data flag and needInitUserData stay false, and the run
        // goes on to the user-data checks.
        if (latestSystemDataVersionResponse.successful) {
            // 检查基础数据文件是否是最新的
            output.serverLatestSystemDataVersion =
                latestSystemDataVersionResponse.latestVersion
            // A blank local version means no system data is stored, so a full init is chosen and
            // the numeric comparison below is skipped.
            output.needInitBaseData = output.localSystemDataVersion.isBlank()

            // 获取版本树
            val getLatestVersionTreeResponse =
                _env.cloudManager.post(
                    CloudApiManager.Url.Sync.getLatestVersionTree,
                    CommonRequest(),
                    CommonRequest::class.java,
                    GetLatestVersionTreeResponse::class.java
                )
            var versionTree: VersionTree? = null
            if (getLatestVersionTreeResponse.successful && getLatestVersionTreeResponse.versionTree != null) {
                // An empty string is treated the same as a missing tree and leaves versionTree
                // null.
                if (getLatestVersionTreeResponse.versionTree?.isNotEmpty() == true) {
                    val gson = Gson()
                    versionTree = gson.fromJson(
                        getLatestVersionTreeResponse.versionTree,
                        VersionTree::class.java
                    )
                }
            }

            // Compares the versions as numbers. For example, local "5" and server "7" enter this
            // block, while "7" and "7" do not. Any non-numeric version makes toLong throw
            // NumberFormatException.
            if (!output.needInitBaseData &&
                output.serverLatestSystemDataVersion.isNotBlank() &&
                output.localSystemDataVersion.toLong() < output.serverLatestSystemDataVersion.toLong()
            ) {
                if (versionTree != null) {
                    // With local "5", server "7" and updateAllParts false, only needUpdateBaseData
                    // is set. With updateAllParts true, the full init is chosen instead.
                    if (versionTree.updateAllParts) {
                        output.needInitBaseData = true
                    } else {
                        output.needUpdateBaseData = true
                    }
                } else {
                    output.needInitBaseData = true
                }
            }
            // Runs only while needInitBaseData is false. A blank local version or a missing tree
            // then requests an update. Otherwise an update is requested when the tree's
            // description version is blank or numerically higher, for example tree "12" against
            // local "10".
            if (!output.needInitBaseData && !output.needInitBaseData) {
                val localBaseDescriptionVersion =
                    Rt.localDataManager.getLocalBaseTemplateDescriptionsVersion()
                if (localBaseDescriptionVersion.isNullOrBlank() || versionTree == null) {
                    output.needUpdateBaseData = true
                } else if (versionTree.systemTemplateDescriptionsVersion.isNullOrBlank()) {
                    output.needUpdateBaseData = true
                } else if (versionTree.systemTemplateDescriptionsVersion!!.toLong() > localBaseDescriptionVersion.toLong()) {
                    output.needUpdateBaseData = true
                }
            }
            // Applies the same rules as the description check, this time to the template scene
            // versions.
            if (!output.needInitBaseData && !output.needInitBaseData) {
                val localBaseSceneVersion =
                    Rt.localDataManager.getLocalBaseTemplateSceneVersion()
                if (localBaseSceneVersion.isNullOrBlank() || versionTree == null) {
                    output.needUpdateBaseData = true
                } else if (versionTree.systemTemplateSceneVersion.isNullOrBlank()) {
                    output.needUpdateBaseData = true
                } else if (versionTree.systemTemplateSceneVersion!!.toLong() > localBaseSceneVersion.toLong()) {
                    output.needUpdateBaseData = true
                }
            }
            // Stored even when null, so callers must handle a missing tree.
            output.versionTree = versionTree

            // 用户初始同步标记
            output.needInitUserData = !_env.roomManager.getUserInitSyncedFlagByUserId(userLogin.output.userProfile.id)
        }

        // needInitUserData can only be true after a successful cloud reply. When the user has
        // never been initially synced, the finer user-data checks below are skipped.
        if (output.needInitUserData) {
            output.successful = true
            return
        }

        val userId2 = userLogin.output.userProfile.id
        val unfinishedUploadList =
            _env.roomManager.getUploadItemsByUserId(userId2)
        // While any upload item for this user remains, the run ends as successful without building
        // versionTreeForUserData, and needUpdateUserData stays false.
        if (unfinishedUploadList.isNotEmpty()) {
            output.successful = true
            return
        }

        // 检查用户数据文本文件是否最新

        // 用户数据完整性
        val needInitUserData = Ref.BooleanRef()
        // The Ref holders let the check functions write results through element, and those values
        // are read only after all four checks have run.
        val userDataVersion = Ref.ObjectRef<String?>()
        val needInitUserTemplateScenes = Ref.BooleanRef()
        val userTemplateSceneVersion = Ref.ObjectRef<String?>()
        // This list and the map below are passed to the checks and then into
        // VersionTreeForUserData as the same instances, not as copies.
        val needInitUserTrainingSets = mutableListOf<Int>()

        val needUpdateUserTrainingSetDataMap = mutableMapOf<Int, String>()
        val needUpdateUserCustomControlConfig = Ref.BooleanRef()
        val needUpdateAppConfig = Ref.BooleanRef()

        val needUpdateUserData = Ref.BooleanRef()
        val TypeConverters = Converters()

        // 检查用户基础数据完整性
        val checkUserBaseData: suspend () -> Unit = {
            checkUserCategoryVersion(
                _env.cloudManager,
                _env.roomManager,
                userId2,
                needUpdateUserData,
                needInitUserData,
                userDataVersion
            )
        }

        val checkTrainingSets: suspend () -> Unit = {
            checkUserOwnedLibrary(
                _env.cloudManager,
                _env.roomManager,
                userId2,
                needInitUserTrainingSets,
                needUpdateUserData,
                needInitUserTemplateScenes,
                userTemplateSceneVersion,
                TypeConverters
            )
        }

        val checkVersionMap: suspend () -> Unit = {
            syncStudyVersions(
                userId2,
                needUpdateUserTrainingSetDataMap,
                needUpdateUserData,
                needUpdateUserCustomControlConfig
            )
        }

        // This is a plain, non-suspend lambda. It builds InitModeVipCheckTemplateScoresDate and
        // invokes it at once.
        val checkAppConfig = {
            InitModeVipCheckTemplateScoresDate(
                TypeConverters,
                needUpdateAppConfig,
                needUpdateUserData
            )()
        }

        // The four checks run one after another and share needUpdateUserData.
        checkUserBaseData()
        checkTrainingSets()
        checkVersionMap()
        checkAppConfig()

        // Copies the final value of the needUpdateUserData holder that all four checks share.
        output.needUpdateUserData = needUpdateUserData.element

        output.versionTreeForUserData = VersionTreeForUserData(
            userDataVersion.element,
            needInitUserData.element,
            needInitUserTemplateScenes.element,
            needInitUserTrainingSets,
            userTemplateSceneVersion.element,
            needUpdateUserTrainingSetDataMap,
            needUpdateUserCustomControlConfig.element,
            needUpdateAppConfig.element
        )

        output.successful = true
    }

    // region 蓝牙连接相关函数
    fun addConnectionInformer(informer: IConnectionInformer) {
        // The informer list lives on the global RtBluetooth object rather than on this command, so
        // registrations are shared beyond this instance.
        RtBluetooth._connectionInformers.add(informer)
    }

    fun removeConnectionInformer(informer: IConnectionInformer) {
        RtBluetooth._connectionInformers.remove(informer)
    }

    /**
     * Passed to BluetoothConnectionManagement.init only on the first service connection.
     */
    private var _callbackBluetoothService = InitModeVipCallbackBluetoothService()

    /**
     * The global flag limits the framework init to the first connection for as long as the flag
     * stays true. Every call configures a new BluetoothConnection on the shared channel handler.
     * It then launches connectLatestGlove on the global IO scope without waiting for it.
     */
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
            RtCoroutine.runWithinGlobalIO { connectLatestGlove() }
        })
    }

    fun onServiceDisconnected() {
        // Log.cover runs DisconnectLatestGlove as its block.
        Log.cover(DisconnectLatestGlove)
    }

    // endregion
}
