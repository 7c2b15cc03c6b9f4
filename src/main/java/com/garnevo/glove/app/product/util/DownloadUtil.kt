/*
 * Checks for a newer app build, then either sends the user to an app market or downloads and
 * installs the APK itself. Both entry points run the version check inside runWithinGlobalIO and
 * read its output inside runWithinGlobalUI, where the prompts are shown. The download path keeps
 * its state in this singleton's fields. deleteExistOrTempApk sets tempApkPath, checkVersionUpdate
 * sets mFileName and mApkFile, and download sets the manager, receiver and id. DownloadReceiver
 * reads all of them when the system reports completion. A Timer polls DownloadManager into a
 * blocking progress dialog, and cancelDialog clears every field when the download ends, so only
 * one download is tracked at a time.
 */
package com.garnevo.glove.app.product.util

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.app.DownloadManager
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.view.LayoutInflater
import android.view.View

import androidx.core.app.NotificationCompat
import androidx.core.content.FileProvider

import com.tencent.bugly.crashreport.CrashReport
import com.garnevo.glove.app.product.R
import com.garnevo.glove.app.product.business.command.CheckNewVersion
import com.garnevo.glove.app.product.databinding.ControlUpdateVersionMessageBinding
import com.garnevo.glove.app.product.databinding.DialogApkDownloadProgressBinding
import com.garnevo.glove.app.product.entity.Error
import com.garnevo.glove.app.product.manager.Log
import com.garnevo.glove.app.product.manager.Rt
import com.garnevo.glove.app.product.manager.RtCoroutine

import java.io.File
import java.util.Timer
import java.util.TimerTask

object DownloadUtil {
    /**
     * Fixed name that DownloadManager writes to inside the app's external Downloads folder. The
     * file gets renamed to mApkFile only after a complete download, so a failed download is never
     * left under the final APK name.
     */
    private const val tempApkName="tempApk"
    private var mDownloadDialog: AlertDialog? = null
    private var mFileName: String? = null
    private var mDownloadReceiver: DownloadReceiver? = null
    private var mDownloadManager: DownloadManager? = null
    /**
     * Id returned by enqueue; the receiver reads it to query the finished task's byte counts.
     */
    private var mDownloadId: Long? = null
    /**
     * Final location of the APK, named after the last path segment of apkUrl. Whether it exists
     * decides if checkVersionUpdate offers install or download.
     */
    private var mApkFile: File? = null
    /**
     * Set only by deleteExistOrTempApk. Both branches of the receiver dereference it, so that
     * method must run before a download completes.
     */
    private var tempApkPath:String?=null

    // 上线应用宝更新
    fun checkVersionAndUpdateOnYingYongBao(context: Context,whenCanNotUpdate: ((Error)->Unit)?=null){
        RtCoroutine.runWithinGlobalIO {
            CheckNewVersion(Rt.env).also { machine->
                Rt.env.context.execute(machine)
            }.also { machine->
                RtCoroutine.runWithinGlobalUI {
                    if(machine.output.successful){
                        // The timestamp is stored on any successful check, whether or not a newer
                        // version exists.
                        Rt.localDataManager.setLatestCheckAppUpdateTimestamp(System.currentTimeMillis())

                        // 更新
                        if(machine.output.canUpdate){
                            // Confirming navigates only when the output carries a non-empty link;
                            // with a null or empty link the confirm listener does nothing.
                            showCustomDialog(context,"检测到新版本，是否现在更新？","App版本："+machine.output.version+"\n更新内容：\n"+(machine.output.desc),"立即更新","暂不更新",View.OnClickListener {
                                machine.output.link?.let {
                                    if(it.isNotEmpty()){
                                        Uri.parse(machine.output.link)
                                        navigateToAppDownloadLocation(context,machine.output.link!!)
                                    }
                                }
                            },null,TextGravity.Left)

                        }else{
                            // Both the no-update case and a failed check report failReason through
                            // the optional callback; with no callback the method ends silently.
                            whenCanNotUpdate?.invoke((machine.output.failReason))
                        }
                    }else{
                        whenCanNotUpdate?.invoke((machine.output.failReason))
                    }
                }
            }
        }
    }
    /**
     * Opens the market details page for appPkg, pinned to marketPkg when that is non-empty so only
     * that market app receives the intent. A blank appPkg returns without starting anything.
     */
    private fun launchAppDetail(context: Context, appPkg: String, marketPkg: String) {
        Log.cover({
            if (appPkg.isBlank()) return@cover
            val uri = Uri.parse("market://details?id=$appPkg")
            val intent = Intent(Intent.ACTION_VIEW, uri)
            if (marketPkg.isNotEmpty()) {
                intent.setPackage(marketPkg)
            }
            // NEW_TASK is needed because context may be a non-Activity context, from which an
            // activity cannot otherwise be started.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }, {
            // The second block given to Log.cover forwards its argument to CrashReport.
            CrashReport.postCatchedException(it)
        })
    }

    /**
     * Linear scan of all installed packages. Returns true on the first exact package-name match,
     * and false when the list is empty or has no match.
     */
    private fun isAppAvailable(context: Context, packageName: String): Boolean {
        val packages = context.packageManager.getInstalledPackages(0)
        for (pn in packages) {
            if (packageName == pn.packageName) {
                return true
            }
        }
        return false
    }

    /**
     * Tries the first-choice market, then a second market package, then falls back to a plain VIEW
     * intent on downloadUri for any handler that can open it.
     */
    internal fun navigateToAppDownloadLocation(context:Context,downloadUri:String) {
        // 定义不同手机品牌的应用商店包名
        val marketPkgMap = mapOf(
                    "yingyongbao" to "com.tencent.android.qqdownloader",
                    "huawei" to "com.huawei.appmarket",
                    "xiaomi" to "com.xiaomi.market",
                    "vivo" to "com.bbk.appstore",
                    "oppo" to "com.oppo.market",
                    "samsung" to "com.sec.android.app.samsungapps"
        )
        // Only this one entry of the map is ever read; the second market is checked by its literal
        // package name below.
        val marketPkgName = marketPkgMap["yingyongbao"]

        if(marketPkgName!=null&&isAppAvailable(context,marketPkgName)){
            // The app's own package id is the details target, so the market opens this app's
            // listing rather than anything taken from downloadUri.
            launchAppDetail(context,"com.garnevo.glove.app.product",marketPkgName)
        }else{
            val oppoAvailable=isAppAvailable(context,"com.oppo.market")
            if(oppoAvailable){
                launchAppDetail(context, "com.garnevo.glove.app.product", "com.oppo.market")
            }
            else{
                Uri.parse(downloadUri).let {
                    Intent(Intent.ACTION_VIEW, it) .let {
                        context.startActivity(it)
                    }
                }
            }
        }
    }

    // 下载并安装更新
    fun checkVersionUpdate(context: Context,whenCanNotUpdate: ((Error)->Unit)?=null) {
        // deleteExistOrTempApk runs before the check, so tempApkPath is set and no stale temp file
        // remains when a new download is enqueued.
        RtCoroutine.runWithinGlobalIO {
            deleteExistOrTempApk(context)
            CheckNewVersion(Rt.env).also { machine->
                Rt.env.context.execute(machine)
            }.also { machine->
                RtCoroutine.runWithinGlobalUI {
                    if(machine.output.successful&&machine.output.canUpdate){
                        // The file name is the text after the last slash of apkUrl. For an apkUrl
                        // ending in /yishouyu_X.apk, mFileName is yishouyu_X.apk and the version
                        // shown in the message is X.
                        machine.output.apkUrl!!.split("/").last().also { name ->
                            mFileName=name

                            // Same folder that download writes the temp file to, so the later
                            // rename stays within one directory.
                            mApkFile= File("${context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)?.absolutePath}${File.separator}${mFileName}")

                            // 如果下载好了直接打开安装包
                            val message="App版本："+mFileName!!.removePrefix("yishouyu_").removeSuffix(".apk")+"\n更新内容："+machine.output.desc
                            // If an APK with this exact name is already present, the install
                            // prompt replaces the download prompt and nothing is downloaded.
                            if(installWhenExist(context,message))
                                return@runWithinGlobalUI

                            // 没有下载好就下载
                            showCustomDialog(context,"检测到新版本，是否现在开启更新？", message, "立即更新", "暂不更新",View.OnClickListener {
                                // Only MOBILE, meaning cellular without Wi-Fi, gets a second
                                // confirmation; WIFI and NONE both call download directly.
                                when(getNetworkState(context)){
                                    NetworkState.MOBILE->{
                                        showCustomDialog(context,"","当前处于移动网络环境，是否继续下载？","继续","取消",View.OnClickListener {
                                            download(context,machine.output.apkUrl!!)
                                        })
                                    }else->
                                    download(context,machine.output.apkUrl!!)
                                }

                            },null,TextGravity.Left)
                        }
                    }else{
                        whenCanNotUpdate?.invoke((machine.output.failReason))
                    }
                }
            }
        }
    }

    /**
     * Guards against a second concurrent download. It is set under the object's lock in download
     * and cleared only when the receiver sees ACTION_DOWNLOAD_COMPLETE.
     */
    private var downloading=false
    /**
     * value is the MIME type set on the DownloadManager request and on the install intents.
     */
    enum class FileType(val value:String){
        APK("application/vnd.android.package-archive"),
        FOLDER("resource/folder")
    }
    fun download(context: Context, url:String,mimeType:FileType=FileType.APK) {
        // Check and set happen under one lock, so two taps cannot both start a download; a call
        // made while one is running returns with no effect.
        synchronized(this){
            if(downloading)
                return
            else downloading=true
        }
        mDownloadManager=context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager

        // 注册下载完成广播
        mDownloadReceiver= DownloadReceiver().apply receiver@{
            IntentFilter().apply {
                addAction(DownloadManager.ACTION_DOWNLOAD_COMPLETE)
                addAction(DownloadManager.ACTION_NOTIFICATION_CLICKED)
                context.registerReceiver(this@receiver,this)
            }
        }

        DownloadManager.Request(Uri.parse(url)).run {
            setTitle(mFileName)
            setDescription("新版本下载")
            this.setMimeType(mimeType.value)
            setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE)
            // Every download lands under the same temp name regardless of url, which is why
            // tempApkPath from deleteExistOrTempApk points at it.
            setDestinationInExternalFilesDir(context, Environment.DIRECTORY_DOWNLOADS,tempApkName)
            mDownloadManager?.enqueue(this@run)
        }.also {
            // run yields enqueue's id; it is kept for the receiver and passed to the progress
            // dialog's poller.
            mDownloadId=it
            showDownloadProgress(context,it!!)
        }
    }

    private fun startInstallation(context: Context) {
        Intent(Intent.ACTION_VIEW).apply {
            flags=Intent.FLAG_ACTIVITY_NEW_TASK
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                this.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                this.setDataAndType(FileProvider.getUriForFile(context, "com.garnevo.glove.app.product.fileProvider",
                    mApkFile!!), FileType.APK.value)
            }else {
                setDataAndType(Uri.fromFile(mApkFile),
                    FileType.APK.value)
            }
        }.also{
            context.startActivity(it)
        }
    }

    @SuppressLint("UnspecifiedImmutableFlag")
    private fun notifySuccess(context: Context){
        Intent(Intent.ACTION_VIEW).apply {
            flags=Intent.FLAG_ACTIVITY_NEW_TASK
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                this.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                this.setDataAndType(FileProvider.getUriForFile(context, "com.garnevo.glove.app.product.fileProvider",
                    mApkFile!!), FileType.APK.value)
            }else {
                setDataAndType(Uri.fromFile(mApkFile),
                    FileType.APK.value)
            }
        }.also{ intent->
            val notificationManager=context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            // Builder and channel share one channel id. On API 26 and up the channel is created
            // before notify; creating an existing channel again does not duplicate it.
            NotificationCompat.Builder(context,"CHANNEL_DOWNLOAD")
                    .setSmallIcon(R.drawable.notification_small_ic)
                    .setContentTitle(mFileName)
                    .setContentText("新版本下载已完成，点击进入安装")
                    .setPriority(NotificationCompat.PRIORITY_DEFAULT)
                    .setAutoCancel(true)
                    .setContentIntent(PendingIntent.getActivity(context,0,intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE))
                    .also{ builder->
                        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.O){
                            NotificationChannel("CHANNEL_DOWNLOAD","download channel",NotificationManager.IMPORTANCE_DEFAULT).apply {
                                this.description="download channel"
                                notificationManager.createNotificationChannel(this@apply)
                            }
                        }
                        // The id is the current time truncated to Int, so each notification
                        // normally gets a new id and does not replace an earlier one.
                        notificationManager.notify(System.currentTimeMillis().toInt(),builder.build())
                    }
        }
    }

    @SuppressLint("UnspecifiedImmutableFlag")
    private fun notifyFail(context: Context){
        (context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).apply {
            val builder= NotificationCompat.Builder(context,"CHANNEL_DOWNLOAD")
                    .setSmallIcon(R.drawable.notification_small_ic)
                    .setContentTitle(mFileName)
                    .setContentText("安装包下载失败，请重新下载")
                    .setPriority(NotificationCompat.PRIORITY_DEFAULT)
                    .setAutoCancel(true)
                    .setContentIntent(PendingIntent.getActivity(context,1,Intent(), PendingIntent.FLAG_IMMUTABLE))

            if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.O){
                NotificationChannel("CHANNEL_DOWNLOAD","download channel",NotificationManager.IMPORTANCE_DEFAULT).apply {
                    this.description="download channel"
                    createNotificationChannel(this@apply)
                }
            }

            notify((System.currentTimeMillis().toInt()),builder.build())
        }
    }

    /**
     * Returns whole percent from DownloadManager's byte counts. It returns 0 when there is no
     * manager, no row, an unknown total (-1) or nothing downloaded yet. Example: 30,000,000 of
     * 60,000,000 bytes gives 3,000,000,000 / 60,000,000 = 50, and toLong keeps now * 100 from
     * overflowing Int at that size.
     */
    internal fun getDownloadProgress(mTaskId: Long): Int {
        DownloadManager.Query().apply{
            setFilterById(mTaskId)
        }.also {
            mDownloadManager?.query(it)?.use {
                if (it?.moveToFirst() == true) {
                    val total = it.getInt(it.getColumnIndexOrThrow(DownloadManager.COLUMN_TOTAL_SIZE_BYTES));
                    val now = it.getInt(it.getColumnIndexOrThrow(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR));
                    if (total > 0 && now != 0)
                        return ((now.toLong() * 100) / total).toInt()
                }
            }
        }
        return 0
    }

    private var mTimer:Timer?=null
    /**
     * Shows a non-cancelable progress dialog plus a Timer that first runs at 0 ms and then every
     * 500 ms. The query runs on the Timer's thread, and only the view updates go through
     * runWithinGlobalUI.
     */
    private fun showDownloadProgress(context: Context,taskId: Long){
        AlertDialog.Builder(context, R.style.custom_alert_dialog).create().apply {
            DialogApkDownloadProgressBinding.inflate(LayoutInflater.from(context)).also { binding ->
                mTimer=Timer().apply {
                    schedule(object : TimerTask() {
                        override fun run() {
                            getDownloadProgress(taskId).also { progress ->
                                RtCoroutine.runWithinGlobalUI {
                                    binding.downloadProgressBar.progress=progress
                                    binding.downloadProgressPercent.text="$progress%"
                                }

                            }
                        }

                    }, 0L, 500L)
                }

                setView(binding.root)
                setCancelable(false)
                show()
                // Stored so cancelDialog can dismiss it and stop the timer once the receiver
                // reports completion.
                mDownloadDialog=this@apply
            }
        }
    }
    /**
     * Dismisses the dialog, then nulls all per-download state so the next checkVersionUpdate
     * starts fresh; the timer is cancelled on the showing-dialog path.
     */
    private fun cancelDialog(){
        mDownloadDialog?.apply {
            if(isShowing){
                dismiss()
                mTimer?.cancel()
            }
        }
        mDownloadDialog=null
        mTimer=null
        mFileName=null
        mDownloadReceiver=null
        mDownloadManager=null
        mDownloadId=null
        mApkFile=null
        tempApkPath=null
    }
    /**
     * True only when the computed percent is exactly 100, that is, bytes so far reach the total;
     * 999 of 1000 bytes gives 99 and counts as failure.
     */
    private fun checkDownloadSuccess(mTaskId: Long): Boolean{
        return getDownloadProgress(mTaskId)==100
    }

    /**
     * Handles ACTION_DOWNLOAD_COMPLETE only. It clears downloading and unregisters itself. It then
     * either renames the temp file, notifies and starts install, or deletes the temp file and
     * notifies failure. Finally it resets all state.
     */
    class  DownloadReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            intent?.let {
                when(it.action){
                    DownloadManager.ACTION_DOWNLOAD_COMPLETE->{
                        downloading=false
                        context?.run {
                            // Unregistering here means each download registers a fresh receiver
                            // and this one never handles a later completion.
                            unregisterReceiver(mDownloadReceiver)

                            // 下载成功
                            if(checkDownloadSuccess(mDownloadId!!)){
                                // 重命名文件
                                renameFile(tempApkPath!!,mApkFile!!.absolutePath)

                                notifySuccess(context)
                                startInstallation(context)

                            }
                            // 下载失败
                            else{
                                File(tempApkPath!!).delete()
                                notifyFail(context)
                            }
                            // Runs on both branches. Afterwards the fields read above are null, so
                            // this call must stay last.
                            cancelDialog()
                        }
                    }
                }
            }
        }
    }

    /**
     * Sets tempApkPath to the temp file in the external Downloads folder, then removes any
     * leftover temp file and one fixed-name APK from that folder.
     */
    internal fun deleteExistOrTempApk(context: Context){
        tempApkPath="${context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)?.absolutePath}${File.separator}${tempApkName}"
        File(tempApkPath!!).also {
            if(it.exists())
                it.delete()
        }
        "${context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)?.absolutePath}${File.separator}${"yishouyu_V1.3.0.apk"}".also {
            File(it).also { f->
                if(f.exists()){
                    // 如果存在则删除已存在的文件
                    f.delete()
                }
            }
        }
    }

    private fun renameFile(oldPath:String,newPath:String){
        val oldFile=File(oldPath)
        val newFile=File(newPath)
        oldFile.renameTo(newFile)
    }

    /**
     * Returns true after showing the install prompt when mApkFile exists, so the caller skips the
     * download prompt; mApkFile must already be set.
     */
    internal fun installWhenExist(context: Context,message:String):Boolean{
        if(mApkFile!!.exists()){
            showCustomDialog(context,"新版本安装包已就绪，是否立即安装？",message,"立即安装","稍后安装", View.OnClickListener {
                Intent(Intent.ACTION_VIEW).apply {
                    setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        this.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                        this.setDataAndType(FileProvider.getUriForFile(context, "com.garnevo.glove.app.product.fileProvider",
                            mApkFile!!), FileType.APK.value)
                    }else {
                        setDataAndType(Uri.fromFile(mApkFile),
                            FileType.APK.value)
                    }
                }.also {
                    context.startActivity(it)
                }
            },null,TextGravity.Left)
            return true
        }
        return false
    }

    /**
     * Wi-Fi is tested before cellular, so a network with both transports counts as WIFI. No active
     * network, no capabilities, or another transport such as Ethernet gives NONE.
     */
    fun getNetworkState(context:Context): NetworkState {
        var connectivityManager=context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        connectivityManager.activeNetwork?.also {
            connectivityManager.getNetworkCapabilities(it)?.also { cap->
                return if(cap.hasTransport(NetworkCapabilities.TRANSPORT_WIFI))
                    NetworkState.WIFI
                else if(cap.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)){
                    NetworkState.MOBILE
                }else NetworkState.NONE
            }
        }
        return NetworkState.NONE
    }

    /**
     * Only MOBILE changes behaviour in checkVersionUpdate, by adding the data-usage confirmation.
     */
    enum class NetworkState(){
        WIFI,MOBILE,NONE
    }
    
    /**
     * Shows a dismissible release-notes dialog. The message is a string resource found by name at
     * run time through getIdentifier, which yields 0 for an unknown name instead of failing at
     * compile time.
     */
    fun showUpdateVersionMessage(context:Context){
        AlertDialog.Builder(context, R.style.custom_alert_dialog).create().apply {
            ControlUpdateVersionMessageBinding.inflate(LayoutInflater.from(context)).also { binding ->
                with(binding){
                    btnCancel.setOnClickListener {
                        dismiss()
                    }
                    tvVersionTitle.text="1.3.0版本更新"
                    tvUpdateMassage.text=Rt.getResourceString(context.resources.getIdentifier("v1.3.0_1064", "string", context.packageName))
                }
                setView(binding.root)
                setCancelable(true)
                show()
            }
        }
    }
}
