/*
 * Keeps the app's small persistent settings and cached values in one private SharedPreferences
 * file, each behind a getter and setter pair keyed by a private string constant. Most string and
 * number values go through CloudSecretManager.encryptToBase64 before they are written and through
 * decryptFromBase64 when read, and an empty stored string counts as unset and comes back without
 * decoding. Booleans, longs, the UUID and the two base template versions are stored as they are.
 * The session, the voice secret and the version tree are each written in one editor, so all their
 * fields are saved together.
 */
package com.garnevo.glove.app.product.manager

import android.annotation.SuppressLint
import android.content.Context
import android.content.SharedPreferences
import com.google.gson.Gson
import com.garnevo.glove.app.product.entity.LocalSession
import com.garnevo.glove.app.product.entity.VersionTree
import com.garnevo.glove.app.product.entity.VoiceSecret

/**
 * Silences the lint warning about calling commit() instead of apply(); several setters below use
 * commit(), which blocks the caller until the write reaches disk.
 */
@SuppressLint("ApplySharedPref")
class LocalDataManager(val context: Context) {

    //version tree
    private val _preference_versionTree = "preference_versionTree"
    
    //voice secret
    private val _preference_voice_secret_appid = "preference_voice_secret_appid"
    /**
     * Each constant's string value is the actual stored key. Changing one leaves data saved under
     * the old name unread, so the getter falls back to its default.
     */
    private val _preference_voice_secret_projectid = "preference_voice_secret_projectid"
    private val _preference_voice_secret_secretid = "preference_voice_secret_secretid"
    private val _preference_voice_secret_secretkey = "preference_voice_secret_secretkey"
    private val _preference_permissions_has_applied = "preference_permissions_has_applied_v2"
    private val _preference_permissions_requested = "preference_permissions_requested"
    
    //session
    private val _preference_session_key = "preference_session_key_v2"
    private val _preference_session_user_id = "preference_session_user_id_v2"

    private val _preference_local_system_data_version = "preference_local_system_data_version_v2"

    //bluetooth
    private val _preference_bluetooth_latest_device_name = "_preference_bluetooth_latest_device_name_v2"
    private val _preference_bluetooth_latest_device_address = "_preference_bluetooth_latest_device_address_v2"

    //user info
    private val _preference_user_custom_icon_path = "preference_user_custom_icon_path"
    
    //animation speed
    private val _preference_library_animation_speed_level = "preference_library_animation_speed_level"
    private val _preference_communication_animation_speed_level = "preference_communication_animation_speed_level"
    
    //upload template info
    private val _preference_upload_template_scores_date = "_preference_upload_template_scores_date"
    
    //surfing internet accessible
    private  val _preference_surfing_state = "_preference_surfing_state"

    //debug mode
    private  val _preference_debug_state = "_preference_debug_state"

    //latest update message
    private  val _preference_app_latest_update_message_version = "_preference_app_latest_update_message_version"

    //last time device connected info
    private  val _preference_last_time_connected_device_address = "_preference_last_time_connected_device_address"
    private  val _preference_last_time_connected_device_name = "_preference_last_time_connected_device_name"

    //has read protocol/privacy policy version
    private  val _preference_has_read_protocol_policy = "_preference_has_read_protocol_policy"

    //welcome notice
    private  val _preference_welcome_notice_data = "_preference_welcome_notice_data"
    private  val _preference_welcome_notice_data_latest_quest_timestamp = "_preference_welcome_notice_data_latest_quest_timestamp"

    //initial base template data version
    private  val _preference_base_template_descriptions_version = "_preference_base_template_descriptions_version"
    private  val _preference_base_template_scene_version = "_preference_base_template_scene_version"

    //timestamp of latest app update check
    private  val _preference_latest_check_app_update_timestamp = "_preference_latest_check_app_update_timestamp"

    //login privacy agreement
    private  val _preference_login_agree_privacy = "_preference_login_agree_privacy"

    private val _preference_uuid = "_preference_uuid"

    /**
     * Every key in this class lives in this one private file. Within a process, Context hands back
     * the same SharedPreferences object for the same name, so separate LocalDataManager instances
     * see each other's writes.
     */
    private val _preference: SharedPreferences = context.getSharedPreferences("garnevo_prefs", Context.MODE_PRIVATE)

    fun getAgreeLoginPrivacy(): Boolean {
        // Stays false until saveLoginAgreePrivacy runs; only clear() removes it again.
        val res = _preference.getBoolean(_preference_login_agree_privacy, false);
        return res
    }

    /**
     * 保存登录界面已阅读隐私政策
     */
    fun saveLoginAgreePrivacy() {
        // Only ever writes true, so agreement cannot be withdrawn through this class except by
        // clear().
        _preference.edit().putBoolean(_preference_login_agree_privacy, true).apply()
    }

    //获取UUID
    fun getUUID(): String =  _preference.getString(_preference_uuid, "") ?: ""
    //缓存UUID
    fun setUUID(uuid: String) {
        // Stored without encoding, unlike most strings here; getUUID returns "" until this has
        // been called.
        _preference.edit().putString(_preference_uuid, uuid).apply()
    }

    /**
     * 上一次检查应用更新时的时间戳
     */
    fun setLatestCheckAppUpdateTimestamp(timestamp: Long) {
        // Stored as a plain long; latestCheckAppUpdateTimestamp returns 0 before the first call.
        _preference.edit().putLong(_preference_latest_check_app_update_timestamp, timestamp).apply()
    }

    /**
     * 上一次检查应用更新时的时间戳
     */
    val latestCheckAppUpdateTimestamp: Long
        get() = _preference.getLong(_preference_latest_check_app_update_timestamp, 0)

    /**
     * 缓存welcomeNotice数据
     */
    fun setWelcomeNoticeData(data: String) {
        // The stored form is the output of encryptToBase64, so the key must be read back through
        // welcomeNoticeData rather than raw.
        _preference.edit().putString(_preference_welcome_notice_data, CloudSecretManager.encryptToBase64(data)).apply()
    }

    /**
     * 获取缓存welcomeNotice数据
     */
    val welcomeNoticeData: String
        get() {
            val base64 = _preference.getString(_preference_welcome_notice_data, "")
            // The empty check avoids passing "" to decryptFromBase64; an unset key yields "".
            return if (base64!!.isNotEmpty()) CloudSecretManager.decryptFromBase64(base64) else ""
        }

    /**
     * welcomeNotice数据上一次请求时的时间戳
     */
    fun setWelcomeNoticeDataLatestQuestTimestamp(timestamp: Long) {
        // Stored as a plain long and read back with a default of 0.
        _preference.edit().putLong(_preference_welcome_notice_data_latest_quest_timestamp, timestamp).apply()
    }

    /**
     * welcomeNotice数据上一次请求时的时间戳
     */
    val welcomeNoticeDataLatestQuestTimestamp: Long
        get() = _preference.getLong(_preference_welcome_notice_data_latest_quest_timestamp, 0)

    /**
     * Saved in encoded form; protocolPolicyVersion decodes it and returns "" when nothing has been
     * saved.
     */
    fun setProtocolPolicyVersion(version: String) {
        _preference.edit().putString(_preference_has_read_protocol_policy, CloudSecretManager.encryptToBase64(version)).apply()
    }

    /**
     * Returns "" until setProtocolPolicyVersion has stored something.
     */
    val protocolPolicyVersion: String
        get() {
            val base64 = _preference.getString(_preference_has_read_protocol_policy, "")
            return if (base64!!.isNotEmpty()) CloudSecretManager.decryptFromBase64(base64) else ""
        }

    /**
     * When the key is unset, the stored empty string itself is returned; otherwise it is decoded.
     * The matching setter is setLastTimeConnectedDeviceAddress below.
     */
    val lastTimeConnectedDeviceAddress: String
        get() {
            val base64 = _preference.getString(_preference_last_time_connected_device_address, "")!!
            return if (base64 != "") CloudSecretManager.decryptFromBase64(base64) else base64
        }

    /**
     * Encoded, paired with lastTimeConnectedDeviceName.
     */
    fun setLastTimeConnectedDeviceName(name: String) {
        _preference.edit().putString(_preference_last_time_connected_device_name, CloudSecretManager.encryptToBase64(name)).apply()
    }

    /**
     * Same rule as the address getter: "" when unset, decoded text otherwise.
     */
    val lastTimeConnectedDeviceName: String
        get() {
            val base64 = _preference.getString(_preference_last_time_connected_device_name, "")!!
            return if (base64 != "") CloudSecretManager.decryptFromBase64(base64) else base64
        }

    /**
     * Writes the value read by lastTimeConnectedDeviceAddress, using apply(), so the disk write is
     * asynchronous.
     */
    fun setLastTimeConnectedDeviceAddress(address: String) {
        _preference.edit().putString(_preference_last_time_connected_device_address, CloudSecretManager.encryptToBase64(address)).apply()
    }

    /**
     * Encoded and written with apply().
     */
    fun setLatestAppUpdateMessageVersion(version: String) {
        _preference.edit().putString(_preference_app_latest_update_message_version, CloudSecretManager.encryptToBase64(version)).apply()
    }

    /**
     * "" until a version has been stored.
     */
    val latestAppUpdateMessageVersion: String
        get() {
            val base64 = _preference.getString(_preference_app_latest_update_message_version, "")
            return if (base64!!.isNotEmpty()) CloudSecretManager.decryptFromBase64(base64) else ""
        }

    // 修改：设置调试模式
    fun setDebugMode(debugMode: Boolean) {
        // Stored as a plain boolean; debugMode defaults to false.
        _preference.edit().putBoolean(_preference_debug_state, debugMode).apply()
    }

    val debugMode: Boolean
        get() {
            return _preference.getBoolean(_preference_debug_state, false)
        }
    // 修改：设置是否可上网
    fun setSurfingState(surfing: Boolean) {
        _preference.edit().putBoolean(_preference_surfing_state, surfing).apply()
    }

    /**
     * Defaults to true, unlike the other flags here, so a fresh install reads as allowed.
     */
    val surfingState: Boolean
        get() {
            return _preference.getBoolean(_preference_surfing_state, true)
        }


    // 修改：修改当前同步模版训练数据的日期
    fun setLatestSyncTemplateScoresDate(date: String) {
        // The date string is encoded as given; no format is checked here.
        _preference.edit().putString(_preference_upload_template_scores_date, CloudSecretManager.encryptToBase64(date)).apply()
    }

    /**
     * Returns "" when no sync date has been saved.
     */
    val latestSyncTemplateScoresDate: String
        get() {
            val base64 = _preference.getString(_preference_upload_template_scores_date, "")
            return if (base64!!.isNotEmpty()) CloudSecretManager.decryptFromBase64(base64) else ""
        }

    // 修改：修改动画学习界面的动画速度等级
   fun setLibraryAnimationSpeed(speedLevel:Int){
        // The level is turned into its decimal text before encoding, e.g. 5 is stored as the
        // encoded form of "5".
        _preference.edit().putString(_preference_library_animation_speed_level,CloudSecretManager.encryptToBase64(speedLevel.toString())).apply()
    }
    val libraryAnimationSpeed:Int
        get() {
            val base64 = _preference.getString(_preference_library_animation_speed_level, "")
            // Unset gives 3. Otherwise the text is decoded and parsed, so a stored "5" reads back
            // as 5; toInt() throws NumberFormatException if the decoded text is not an integer.
            return if (  base64!!.isEmpty()) 3 else CloudSecretManager.decryptFromBase64(base64).toInt()
        }

    // 修改：修改通信界面的动画速度等级
    fun setCommunicationAnimationSpeed(speedLevel:Int){
        // Same storage scheme as setLibraryAnimationSpeed, under a separate key.
        _preference.edit().putString(_preference_communication_animation_speed_level,CloudSecretManager.encryptToBase64(speedLevel.toString())).apply()
    }
    val communicationAnimationSpeed:Int
        get() {
            val base64 = _preference.getString(_preference_communication_animation_speed_level, "")
            // Defaults to 3 when unset, otherwise decodes and parses the stored level.
            return if (  base64!!.isEmpty()) 3 else CloudSecretManager.decryptFromBase64(base64).toInt()
        }
    // 修改：修改当前保存用户头像的路径
    fun setCustomUserIconPath(path: String) {
        // Stores only the path text, encoded; the image file itself is not touched.
        _preference.edit().putString(_preference_user_custom_icon_path, CloudSecretManager.encryptToBase64(path)).apply()
    }

    val customUserIconPath: String
        get() {
            val base64 = _preference.getString(_preference_user_custom_icon_path, "")!!
            // Returns "" when no custom icon path has been saved.
            return if (base64 != "") CloudSecretManager.decryptFromBase64(base64) else ""
        }

    // 修改：设置是否已请求权限
    fun setPermissionsRequested(requested: Boolean) {
        // commit() writes synchronously and returns a success flag, which is ignored here.
        _preference.edit().putBoolean(_preference_permissions_requested, requested).commit()
    }

    /**
     * False until setPermissionsRequested(true) has run.
     */
    val permissionsRequested: Boolean
        get() {
            return _preference.getBoolean(_preference_permissions_requested, false)
        }

    // 修改：设置是否已申请权限
    fun setPermissionsHasApplied(hasApplied: Boolean) {
        // Uses commit(), so the flag is on disk when the call returns.
        _preference.edit().putBoolean(_preference_permissions_has_applied, hasApplied).commit()
    }
    /**
     * Defaults to false when unset.
     */
    val permissionsHasApplied: Boolean
        get() {
            return _preference.getBoolean(_preference_permissions_has_applied, false)
        }

    // 缓存：缓存上一次连接的设备地址
    fun setLatestDeviceAddress(address: String) {
        // Encoded and committed synchronously. It is a separate key from the last-time-connected
        // address above; the two are not kept in sync by this class.
        _preference.edit().putString(_preference_bluetooth_latest_device_address, CloudSecretManager.encryptToBase64(address))
            .commit()
    }

    /**
     * Returns the stored empty string when unset, otherwise the decoded address.
     */
    val latestDeviceAddress: String
        get() {
            val base64 = _preference.getString(_preference_bluetooth_latest_device_address, "")!!
            return if (base64 != "") CloudSecretManager.decryptFromBase64(base64) else base64
        }

    // 缓存：缓存上一次连接的设备名称
    fun setLatestDeviceName(name: String) {
        // Encoded and committed synchronously, paired with latestDeviceName.
        _preference.edit().putString(_preference_bluetooth_latest_device_name, CloudSecretManager.encryptToBase64(name)).commit()
    }
    /**
     * "" when unset, decoded name otherwise.
     */
    val latestDeviceName: String
        get() {
            val base64 = _preference.getString(_preference_bluetooth_latest_device_name, "")!!
            return if (base64 != "") CloudSecretManager.decryptFromBase64(base64) else base64
        }

    /**
     * Stored without encoding, unlike the other version strings in this class, and committed
     * synchronously.
     */
    fun setLocalBaseTemplateDescriptionsVersion(version:String){
        _preference.edit().putString(_preference_base_template_descriptions_version,version).commit()
    }
    /**
     * Returns "" if no descriptions version has been saved.
     */
    fun getLocalBaseTemplateDescriptionsVersion() : String{
        return _preference.getString(_preference_base_template_descriptions_version,"")!!
    }

    /**
     * Plain text, committed synchronously.
     */
    fun setLocalBaseTemplateSceneVersion(version:String){
        _preference.edit().putString(_preference_base_template_scene_version,version).commit()
    }
    /**
     * Returns "" if no scene version has been saved.
     */
    fun getLocalBaseTemplateSceneVersion() : String{
        return _preference.getString(_preference_base_template_scene_version,"")!!
    }

    // 缓存：缓存最新的本地数据版本
    fun setLocalSystemDataVersion(latestSystemDataVersion: String) {
        // Encoded and committed, so the new version is on disk before the caller continues.
        _preference.edit().putString(_preference_local_system_data_version, CloudSecretManager.encryptToBase64(latestSystemDataVersion)).commit()
    }

    val localSystemDataVersion: String
        get() {

            // "" means no local data version has been recorded; anything else is decoded.
            val base64 = _preference.getString(_preference_local_system_data_version, "")!!
            return if (base64 != "") CloudSecretManager.decryptFromBase64(base64) else base64
        }

    /*
        获取本地缓存的用户会话
     */
    fun getLocalSession(): LocalSession {

        // Both fields are read as stored strings; user id defaults to "0" when absent.
        val key = _preference.getString(_preference_session_key, "")!!
        val userId = _preference.getString(_preference_session_user_id, "0")!!

        // If the key is empty or the id is "0", both raw values are used: unset storage gives
        // LocalSession("", 0). Otherwise both are decoded and the id is parsed, e.g. an encoded
        // "42" becomes userId 42.
        return if (key == "" || userId == "0")
            LocalSession(key, userId.toInt())
        else
            LocalSession(
                CloudSecretManager.decryptFromBase64(key),
                CloudSecretManager.decryptFromBase64(userId).toInt()
            )
    }

    /**
     * Key and user id go into one editor and one commit, so they are saved together; the id is
     * stored as encoded decimal text.
     */
    fun setLocalSession(localSession: LocalSession) {
        _preference.edit()
            .putString(_preference_session_key, CloudSecretManager.encryptToBase64(localSession.key))
            .putString(_preference_session_user_id, CloudSecretManager.encryptToBase64(localSession.userId.toString()))
            .commit()
    }

    fun resetLocalSession() {
        // Overwrites both session fields through setLocalSession with an empty key and user id 0.
        this.setLocalSession(LocalSession("", "0".toInt()))
    }

    /**
     * 获取本地缓存的语音授权码
     */
    val voiceSecret: VoiceSecret
        get() {

            // Each field falls back to its matching VoiceSecret default constant when the key is
            // absent.
            val appid = _preference.getString(_preference_voice_secret_appid, VoiceSecret.DefaultAppId)!!
            val projectid =
                _preference.getString(_preference_voice_secret_projectid, VoiceSecret.DefaultProjectId)!!
            val secretid =
                _preference.getString(_preference_voice_secret_secretid, VoiceSecret.DefaultSecretId)!!
            val secretkey =
                _preference.getString(_preference_voice_secret_secretkey, VoiceSecret.DefaultSecretKey)!!

            // If any of the four fields still equals its default, all four raw strings are used,
            // with appId parsed as Long and projectId as Int. Only when none matches a default are
            // all four decoded before parsing.
            return if (appid == VoiceSecret.DefaultAppId
                || projectid == VoiceSecret.DefaultProjectId
                || secretid == VoiceSecret.DefaultSecretId
                || secretkey == VoiceSecret.DefaultSecretKey
            )
                VoiceSecret(
                    appid.toLong(),
                    projectid.toInt(),
                    secretid,
                    secretkey
                )
            else
                VoiceSecret(
                    CloudSecretManager.decryptFromBase64(appid).toLong(),
                    CloudSecretManager.decryptFromBase64(projectid).toInt(),
                    CloudSecretManager.decryptFromBase64(secretid),
                    CloudSecretManager.decryptFromBase64(secretkey)
                )
        }

    /**
    缓存语音授权码
     */
    fun setVoiceSecret(voiceSecret: VoiceSecret) {
        // All four fields are encoded as text (appId and projectId via toString) and committed in
        // one write, so they are saved together.
        _preference.edit()
            .putString(_preference_voice_secret_appid, CloudSecretManager.encryptToBase64(voiceSecret.appId.toString()))
            .putString(_preference_voice_secret_projectid, CloudSecretManager.encryptToBase64(voiceSecret.projectId.toString()))
            .putString(_preference_voice_secret_secretid, CloudSecretManager.encryptToBase64(voiceSecret.secretId))
            .putString(_preference_voice_secret_secretkey, CloudSecretManager.encryptToBase64(voiceSecret.secretKey))
            .commit()
    }
    /*
        获取本地保存的版本树
     */
    fun getLatestVersionTree(): VersionTree? {
        // The stored value is encoded JSON from setLatestVersionTree; "" means none is saved.
        val  base64 = _preference.getString(_preference_versionTree, "")!!

        return if(base64!= "")
                    // Decodes the text, then Gson maps the JSON back onto VersionTree.
                    Gson().fromJson(CloudSecretManager.decryptFromBase64(base64), VersionTree::class.java)
                else null

    }

    /**
     * Passing null stores "", which getLatestVersionTree maps back to null.
     */
    fun setLatestVersionTree(versionTree: VersionTree?) {
        // A non-null tree is turned into JSON with Gson, then encoded before it is stored.
        val base64 = if (versionTree == null) "" else CloudSecretManager.encryptToBase64(Gson().toJson(versionTree))

        _preference.edit()
            .putString(_preference_versionTree, base64)
            .commit()
    }

    /*
        清空所有保存的数据
     */
    fun clear()
    {
        // Removes every key in this preferences file, including the session, UUID, device info and
        // privacy flags. apply() updates the in-memory copy at once, so getters afterward return
        // defaults even before the disk write ends.
        _preference.edit().clear().apply()
    }
}
