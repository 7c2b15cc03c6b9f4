/*
 * Decides whether the user counts as VIP because a glove is bound to them, and answers four
 * feature checks with a RefuseReason. Binding status comes from a server sync when online,
 * otherwise from a local load. Each result is cached in flags until reset(). afterGloveBinding
 * writes the state directly. Each check method first blocks on a refresh and then picks the VIP or
 * the normal limit.
 */
package com.garnevo.glove.app.product.manager

import com.garnevo.glove.app.product.business.command.vip.LoadUserBoundGlove
import com.garnevo.glove.app.product.business.command.vip.SyncUserBoundGlove
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

/**
 * 特权管理
 */
object RtPrivilege {
    private var _lock = Any()
    /**
     * Once true, refreshPrivilegeStatus returns at once; it is set by a successful server sync or
     * by afterGloveBinding, and cleared only by reset.
     */
    private var _hasSyncedServer = false
    /**
     * Set only by a successful local load, so a failed load is retried on the next refresh.
     */
    private var _hasLoadedFromLocal = false
    /**
     * Server-side VIP flag; a failed server sync clears it but leaves _isLocalVip untouched.
     */
    private var _isVip = false
    /**
     * Local-side VIP flag; isVip and every check OR it with _isVip, so either source grants VIP.
     */
    private var _isLocalVip = false
    /**
     * Bluetooth address of the bound glove; it stays empty until a binding is found, and a later
     * result without a binding keeps the previous value.
     */
    var currentBoundBluetooth = ""
        private set

    var currentCode = ""
        private set


    /**
     * Result of the check methods: None allows the action, and Vip-prefixed values apply when the
     * user is VIP.
     */
    enum class RefuseReason {
        None,
        OverLimitOneSentence,
        OverLimitRealtime,
        OverLimitTTS,
        OverLimitUserTemplate,
        VipOverLimitOneSentence,
        VipOverLimitRealtime,
        VipOverLimitTTS,
        VipOverLimitUserTemplate
    }


    /**
     * Records a binding just made and marks the server as synced, so later refreshes do nothing
     * until reset.
     */
    fun afterGloveBinding(bluetoothAddress: String, code: String) {
        _hasSyncedServer = true
        _isVip = true
        currentBoundBluetooth = bluetoothAddress
        currentCode = code
    }

    /**
     * Clears all cached state, so the next isVip or check queries the server and local store
     * again.
     */
    fun reset() {
        _hasSyncedServer = false
        _hasLoadedFromLocal = false
        _isVip = false
        _isLocalVip = false
        currentBoundBluetooth = ""
        currentCode = ""
    }


    suspend fun isVip(): Boolean {
        refreshPrivilegeStatus()
        return _isVip || _isLocalVip
    }

    /**
     * Example: offline, the first call loads a local binding and sets _isLocalVip true. Later
     * online, the server reports no binding, so _isVip becomes false, but isVip still returns
     * true.
     */
    private suspend fun refreshPrivilegeStatus() {
        if ( _hasSyncedServer) return

        if (RtNetwork.internetConnected) {
            //尝试刷新服务器
            val cmdSync = SyncUserBoundGlove(
                Rt.env
            )
            Rt.env.context.execute(cmdSync)
            // Address and code are updated only when a binding exists.
            if (cmdSync.output.successful) {
                _hasSyncedServer = true
                _isVip = cmdSync.output.hasBinding
                if (cmdSync.output.hasBinding) {
                    currentBoundBluetooth = cmdSync.output.bluetoothAddress
                    currentCode = cmdSync.output.code
                }
                return
            } else {
                _isVip = false
            }
        }

        if (  _hasLoadedFromLocal) return

        val cmdLoad = LoadUserBoundGlove(
            Rt.env
        )
        Rt.env.context.execute(cmdLoad)
        if (cmdLoad.output.successful) {
            _hasLoadedFromLocal = true
            _isLocalVip = cmdLoad.output.hasBinding
            if (cmdLoad.output.hasBinding) {
                currentBoundBluetooth = cmdLoad.output.bluetoothAddress
                currentCode = cmdLoad.output.code
            }
        } else {
            _isLocalVip = false
        }
    }

    /**
     * runBlocking waits for the launched child, so the refresh finishes before the flags are read,
     * and the calling thread is blocked meanwhile.
     */
    fun checkPrivilegeOneSentence(): RefuseReason {
        runBlocking {
            launch(Dispatchers.Default) {
                refreshPrivilegeStatus()
            }
        }
        if (_isVip || _isLocalVip) {
            //查看VIP限制
            return if (isOverOneSentenceLimitVip()) RefuseReason.VipOverLimitOneSentence else RefuseReason.None
        } else {
            //查看普通用户限制
            return if (isOverOneSentenceLimit()) RefuseReason.OverLimitOneSentence else RefuseReason.None
        }
    }

    /**
     * Same refresh-then-choose pattern as checkPrivilegeOneSentence, for realtime use.
     */
    fun checkPrivilegeRealtime(): RefuseReason {
        runBlocking {
            launch(Dispatchers.Default) {
                refreshPrivilegeStatus()
            }
        }
        if (_isVip || _isLocalVip) {
            //查看VIP限制
            return if (isOverRealtimeLimitVip()) RefuseReason.VipOverLimitRealtime else RefuseReason.None
        } else {
            //查看普通用户限制
            return if (isOverRealtimeLimit()) RefuseReason.OverLimitRealtime else RefuseReason.None
        }
    }

    /**
     * Same refresh-then-choose pattern, for TTS.
     */
    fun checkPrivilegeTTS(): RefuseReason {
        runBlocking {
            launch(Dispatchers.Default) {
                refreshPrivilegeStatus()
            }
        }
        if (_isVip || _isLocalVip) {
            //查看VIP限制
            return if (isOverTTSLimitVip()) RefuseReason.VipOverLimitTTS else RefuseReason.None
        } else {
            //查看普通用户限制
            return if (isOverTTSLimit()) RefuseReason.OverLimitTTS else RefuseReason.None
        }
    }

    /**
     * Same refresh-then-choose pattern, for user templates.
     */
    fun checkPrivilegeUserTemplate(): RefuseReason {
        runBlocking {
            launch(Dispatchers.Default) {
                refreshPrivilegeStatus()
            }
        }
        if (_isVip || _isLocalVip) {
            //查看VIP限制
            return if (isOverUserTemplateLimitVip()) RefuseReason.VipOverLimitUserTemplate else RefuseReason.None
        } else {
            //查看普通用户限制
            return if (isOverUserTemplateLimit()) RefuseReason.OverLimitUserTemplate else RefuseReason.None
        }
    }

    private fun isOverOneSentenceLimit(): Boolean {
        //目前没有限制
        return false
    }

    private fun isOverOneSentenceLimitVip(): Boolean {
        //目前没有限制
        return false
    }

    private fun isOverRealtimeLimit(): Boolean {
        //目前没有限制
        return false
    }

    private fun isOverRealtimeLimitVip(): Boolean {
        //目前没有限制
        return false
    }

    private fun isOverTTSLimit(): Boolean {
        //目前没有限制
        return false
    }

    private fun isOverTTSLimitVip(): Boolean {
        //目前没有限制
        return false
    }

    private fun isOverUserTemplateLimit(): Boolean {
        //目前没有限制
        return false
    }

    private fun isOverUserTemplateLimitVip(): Boolean {
        //目前没有限制
        return false
    }
}
