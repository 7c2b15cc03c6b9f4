/*
 * Holds the current user's score record in memory, saves it through the room manager, and keeps
 * the algorithm library's template pools in line with those scores. initTemplateScore must run
 * first: it stores the record and restores ScoreCalculator's progress state. Most later methods
 * read serverUserId from that record with !!, so calling them earlier throws. Each score change
 * runs calculate or delete, then save, then a pool rebuild. The full pool is diffed by name
 * against the database, and the recognize pool is set from the top-scored communication templates.
 * Two methods re-key user-template scores between local and server ids inside the serialized
 * progress state.
 */
package com.garnevo.glove.app.product.manager

import android.util.Log
import com.google.gson.Gson
import com.garnevo.glove.app.product.database.LocalTemplateScore
import com.garnevo.glove.app.product.entity.ExtraInfo
import com.garnevo.glove.app.product.entity.ScoreConfig
import com.garnevo.glove.app.product.entity.ScoreMeta
import com.garnevo.glove.app.product.entity.ScoreProgressState
import com.garnevo.glove.lib.algorithm.TemplatePool
import com.garnevo.glove.lib.algorithm.entity.VMRecognizingInvolved
import java.util.Date

object TemplateScoreManager {
    /**
     * Guards only the field updates in saveLocalTemplateScore; the database write there runs after
     * the lock is released.
     */
    private var _lock = Object()
    /**
     * Null until initTemplateScore runs; methods that dereference it with !! throw before then.
     */
    var localTemplateScore: LocalTemplateScore? = null

    /**
     * 加载本地指标及相关TemplateId
     */
    suspend fun initTemplateScore(stateTemplate: LocalTemplateScore?) {
        localTemplateScore = stateTemplate
        // A null argument throws here, after localTemplateScore has already been set to null.
        val userId = stateTemplate!!.serverUserId
        // A missing or blank stored setting falls back to a default ScoreConfig; otherwise the
        // JSON text is parsed.
        var config = Rt.env.roomManager.getLocalScoreConfig20210222()?.settingValue.run {
            if (this.isNullOrBlank()) {
                ScoreConfig()
            } else {
                Gson().fromJson(this, ScoreConfig::class.java)
            }
        }
        // The set removes duplicates, so a studied template that also matches the fixed name below
        // is counted once.
        val defaultTemplateIds = Rt.env.roomManager.getAllStudiedTemplateIdsByUserId(userId).toMutableSet()
        Rt.env.roomManager.getTemplateByName("你好").forEach { defaultTemplateIds.add(it.id) }
        // Restores the calculator from the stored JSON, the config, the default ids and the user's
        // own template ids.
        ScoreCalculator.recoverProgressState(Gson().fromJson(localTemplateScore!!.scoreProgressState, ScoreProgressState::class.java), config, defaultTemplateIds, Rt.env.roomManager.getUserTemplateIds(userId).toMutableSet())
    }

    suspend fun saveLocalTemplateScore() {
        // Copies the calculator's current state into the record as JSON and stamps the time, so
        // the write below sees both values together.
        synchronized(_lock) {
            localTemplateScore?.run {
                scoreProgressState = Gson().toJson(ScoreCalculator.progressState)
                updateTime = Date()
            }
        }
        localTemplateScore?.let {
            // The !! holds after the block above, which has just set the state from the
            // calculator.
            Rt.env.roomManager.insertOrUpdateLocalTemplateScore(it.serverUserId, it.scoreProgressState!!, it.updateTime)
        }
    }

    @ExperimentalStdlibApi
    suspend fun calculateScoreAndUpdatePool(usageType: ScoreCalculator.UsageType, templateId: Long, usageDayDt: Date) {
        // Order matters: scores change first, are saved, and only then does the recognize pool
        // re-rank from the new scores.
        ScoreCalculator.calculate(usageType, templateId, usageDayDt)
        saveLocalTemplateScore()
        // 更新识别模型池
        updateCommunicationTemplatePool()
    }

    @ExperimentalStdlibApi
    suspend fun deleteUserTemplateScoreAndUpdatePool(templateId: Long) {
        // updateTemplatePoolIncrement ends by rebuilding the recognize pool, so both pools reflect
        // the deletion.
        ScoreCalculator.deleteUserTemplate(templateId)
        saveLocalTemplateScore()
        // 更新识别模型池
        updateTemplatePoolIncrement()
    }

    @ExperimentalStdlibApi
    suspend fun updateCommunicationTemplatePoolIncrement(templateId: Long = -1L, isUserTemplate: Boolean = false) {
        // Diffs the recognize pool's names against the communication list. Pool names not in the
        // list are removed. List entries not in the pool are added, and so is the entry whose id
        // and user flag match the arguments, which forces a refresh. Example: pool {A, B}, list
        // {B, C}, templateId is B's → remove A, add C and B.
        val timCost = System.currentTimeMillis()
        // A null result (no valid user) or an empty list returns before any change, so an empty
        // query never clears the pool.
        val templateList = getCommunicationTemplate() ?: return
        if (templateList.isEmpty()) {
            return
        }
        val removeNameList = mutableListOf<String>()
        TemplatePool._validTemplateNames.forEach { poolName ->
            val involved = templateList.find { poolName == it.templateName }
            if (involved == null) {
                removeNameList.add(poolName)
            }
        }
        if (removeNameList.isNotEmpty()) {
            val timStart = System.currentTimeMillis()
            TemplatePool.removeRuntimeTemplatesByName(removeNameList)
            Log.d("poolTimeCost", "remove size->${removeNameList.size} time->${System.currentTimeMillis() - timStart}")
        }
        val addList = mutableListOf<VMRecognizingInvolved>()
        templateList.forEach { inTemplate ->
            if (!TemplatePool._validTemplateNames.contains(inTemplate.templateName) || (inTemplate.isUserTemplate == isUserTemplate && inTemplate.templateId == templateId)) {
                addList.add(inTemplate)
            }
        }
        if (addList.isNotEmpty()) {
            val timStart = System.currentTimeMillis()
            TemplatePool.addOrUpdateRuntimeTemplates(addList)
            Log.d("poolTimeCost", "add size->${addList.size} time->${System.currentTimeMillis() - timStart}")
        }
        Log.d("poolTimeCost", "incerment finish->${System.currentTimeMillis() - timCost} pool size->${TemplatePool._validTemplateNames.size}")
    }

    @ExperimentalStdlibApi
    suspend fun updateTemplatePoolIncrement(templateId: Long = -1L, isUserTemplate: Boolean = false) {
        // Same name diff as the communication version, but against the total pool and every
        // recognizing template of the user. It then always rebuilds the recognize pool, even when
        // the list is empty.
        val userId = localTemplateScore!!.serverUserId
        // A user id of zero or below returns before either pool is touched.
        if (userId <= 0) {
            return
        }
        val timCost = System.currentTimeMillis()
        val templateList = Rt.env.roomManager.findRecognizingInvolveds(userId)
        if (!templateList.isNullOrEmpty()) {
            val removeNameList = mutableListOf<String>()
            TemplatePool._validTemplateNamesTotal.forEach { poolName ->
                val involved = templateList.find { poolName == it.templateName }
                if (involved == null) {
                    removeNameList.add(poolName)
                }
            }
            if (removeNameList.isNotEmpty()) {
                val timStart = System.currentTimeMillis()
                TemplatePool.removeRuntimeTemplatesByName(removeNameList)
                Log.d("poolTimeCost", "remove size->${removeNameList.size} time->${System.currentTimeMillis() - timStart}")
            }
            val addList = mutableListOf<VMRecognizingInvolved>()
            templateList.forEach { inTemplate ->
                if (!TemplatePool._validTemplateNamesTotal.contains(inTemplate.templateName) || (inTemplate.isUserTemplate == isUserTemplate && inTemplate.templateId == templateId)) {
                    addList.add(inTemplate)
                }
            }
            if (addList.isNotEmpty()) {
                val timStart = System.currentTimeMillis()
                TemplatePool.addOrUpdateRuntimeTemplates(addList)
                Log.d("poolTimeCost", "add size->${addList.size} time->${System.currentTimeMillis() - timStart}")
            }
            Log.d("poolTimeCost", "total incerment finish->${System.currentTimeMillis() - timCost} pool size->${TemplatePool._validTemplateNamesTotal.size}")
        }
        // Runs outside the list check, so the recognize pool is rebuilt even if no total-pool
        // change was made.
        updateCommunicationTemplatePool()
    }

    /**
     * 更新模板池
     */
    @ExperimentalStdlibApi
    suspend fun initTemplatePool() {
        // Replaces the total pool in one init call instead of diffing; an empty template list
        // leaves the pool as it was.
        val userId = localTemplateScore!!.serverUserId
        if (userId <= 0) {
            return
        }
        val timCost = System.currentTimeMillis()
        val templateList = Rt.env.roomManager.findRecognizingInvolveds(userId)
        // 初始化空池不处理
        if (templateList.isNullOrEmpty()) {
            return
        }
        val timStart = System.currentTimeMillis()
        TemplatePool.init(templateList)
        Log.d("poolTimeCost", "total init finish->${System.currentTimeMillis() - timStart} pool size->${TemplatePool._validTemplateNamesTotal.size}")
    }

    /**
     * User and studied templates are scored from separate dictionaries keyed by template id; an
     * unknown id scores 0.0.
     */
    fun getTemplateScore(templateId: Long, isUserTemplate: Boolean = false): Double {
        if (isUserTemplate) {
            return ScoreCalculator.progressState.userScoreMetaDict[templateId]?.score ?: 0.0
        }
        return ScoreCalculator.progressState.studiedScoreMetaDict[templateId]?.score ?: 0.0
    }

    /**
     * 模板列表标记：tag 为模板池所属用户的id
     */
    class TemplateList(val tag: Int)

    /**
     * The tag is the record's serverUserId; null before initTemplateScore.
     */
    fun getTemplateList(): TemplateList? = localTemplateScore?.let { TemplateList(it.serverUserId) }

    // 课程关联的模板顺序
    private var libraryAssociated: Map<Int, ExtraInfo> = mapOf()

    fun setLibraryAssociated(associated: Map<Int, ExtraInfo>) {
        libraryAssociated = associated
    }

    /**
     * 有效的课程分类：用户自创库、基础库及本地已拥有的课程
     */
    suspend fun getEffectLibraryIds(libraryIds: List<Int>): List<Int> {
        val owned = Rt.env.roomManager.getLocalUserOwnedLibraryIds(Rt.localDataManager.getLocalSession().userId)
        // Keeps -1, the base category and owned ids, in input order; duplicates in the input stay.
        return libraryIds.filter { it == -1 || it == RtDB.BaseCategoryId || owned.contains(it) }
    }

    /**
     * 选中的课程分类整体变化后(已保存到本地)，重新计算模板池
     */
    @OptIn(ExperimentalStdlibApi::class)
    suspend fun updateTemplatePoolInPressure(libraryIds: List<Int>) {
        // Runs the incremental update with default arguments, so no template is force-refreshed.
        updateTemplatePoolIncrement()
    }


    suspend fun getCommunicationTemplate(): List<VMRecognizingInvolved>? {
        // Returns null for a user id of zero or below, which callers treat as "leave the pool
        // unchanged".
        val userId = localTemplateScore!!.serverUserId
        if (userId <= 0) {
            return null
        }
        val timCost = System.currentTimeMillis()
        val templateList = Rt.env.roomManager.findCommunicationRecognizingInvolveds(userId)
        // 按指标分数从高到低排序
        val sortedList = templateList.sortedWith(kotlin.Comparator { o1, o2 ->
            val s1 = if (o1 == null) 0.0 else getTemplateScore(o1.templateId, o1.isUserTemplate)
            // A null entry scores 0.0. sortedWith is stable, so equal scores keep their database
            // order.
            val s2 = if (o2 == null) 0.0 else getTemplateScore(o2.templateId, o2.isUserTemplate)
            // Negative when s1 is larger, which puts higher scores first.
            if (s1 > s2) {
                -1
            } else if (s1 < s2) {
                1
            } else {
                0
            }
        })
        val emergencyTemplateList = Rt.env.roomManager.findEmergencyTemplateRecognizingInvolved(userId)
        // Keeps at most the 800 highest-scored templates.
        val newList = if (sortedList.isNotEmpty()) {
            sortedList.take(800).toMutableList()
        } else {
            mutableListOf()
        }
        if (emergencyTemplateList != null) {
            // The emergency template is appended under the cap; at the cap it replaces the
            // lowest-scored entry. Example: 1000 sorted → first 800 kept, the 800th becomes the
            // emergency one, so the size stays 800.
            if (newList.size < 800) {
                newList.add(emergencyTemplateList)
            } else {
                newList[newList.size-1] = emergencyTemplateList!!
            }
        }
        Log.d("poolTimeCost", "get communication template finish->${System.currentTimeMillis() - timCost}")
        return newList
    }
    /**
     * 更新识别池
     */
    @ExperimentalStdlibApi
    suspend fun updateCommunicationTemplatePool() {
        val templateList = getCommunicationTemplate()
        // Null or empty leaves the recognize pool as it was.
        if (templateList.isNullOrEmpty()) {
            return
        }
        val timStart = System.currentTimeMillis()
        // Collecting into a set collapses templates that share a name.
        val templateNameList = mutableSetOf<String>()
        templateList.forEach {
            templateNameList.add(it.templateName)
        }
        TemplatePool.setupRecognizePool(templateNameList)
        Log.d("poolTimeCost", "recognize init finish->${System.currentTimeMillis() - timStart} pool size->${TemplatePool._validTemplateNames.size}")
    }

    /**
     * 用手语游戏模板设置识别池
     */
    @ExperimentalStdlibApi
    suspend fun updateText2SignPool() {
        val userId = localTemplateScore!!.serverUserId
        if (userId <= 0) {
            return
        }
        // Replaces the recognize pool with the sign-game templates' names; an empty result leaves
        // the pool as it was.
        val templateList = Rt.env.roomManager.findSignGameRecognizingInvolveds(userId)
        if (templateList.isEmpty()) {
            return
        }
        val timStart = System.currentTimeMillis()
        val templateNameList = mutableSetOf<String>()
        templateList.forEach {
            templateNameList.add(it.templateName)
        }
        TemplatePool.setupRecognizePool(templateNameList)
        Log.d("poolTimeCost", "recognize init finish->${System.currentTimeMillis() - timStart} pool size->${TemplatePool._validTemplateNames.size}")
    }

    suspend fun localToServerTemplateScore(): LocalTemplateScore? {
        // 1. 取出用户本地配置
        // 2. 将本地id替换为服务器id
        // 3. 返回服务器配置
        val user = RtUser.userProfile ?: return null
        // Returns null when there is no profile, no stored record or a blank state; the returned
        // record is changed but not saved here.
        val localTemplateScore = Rt.env.roomManager.getLocalTemplateScoreByUserId(user.id) ?: return null
        if (localTemplateScore.scoreProgressState.isNullOrBlank()) {
            return null
        }
        val scoreProgressState = Gson().fromJson(localTemplateScore.scoreProgressState, ScoreProgressState::class.java)
        val serverMeta = mutableMapOf<Long, ScoreMeta>()
        Rt.env.roomManager.findUserTemplateByUserId(user.id).forEach {
            // Re-keys user scores from local id to serverId. Templates with no serverId above 0,
            // or no score entry, are dropped. Example: local id 5 with serverId 120 → key 120. If
            // the dictionary is empty, the result stays empty.
            if(it.serverId > 0 && !scoreProgressState.userScoreMetaDict.isEmpty()) {
                scoreProgressState.userScoreMetaDict[it.id]?.let { meta -> serverMeta[it.serverId] = meta }
            }
        }
        // Only the user-template dictionary is rewritten; the studied dictionary passes through
        // unchanged.
        scoreProgressState.userScoreMetaDict = serverMeta
        localTemplateScore.scoreProgressState = Gson().toJson(scoreProgressState)
        return localTemplateScore
    }

    suspend fun serverToLocalTemplateScore(serverTemplateScore: LocalTemplateScore?): LocalTemplateScore? {
        // 1. 从服务器获取本地配置（将服务器id替换为本地的id）
        // 2. 无论是否存在本地配置，都需要从服务器拉取配置，进行合并
        // 3. 返回本地配置
        val user = RtUser.userProfile ?: return serverTemplateScore
        // Without a profile, or with a null or blank input, the input is returned unchanged.
        if (null == serverTemplateScore) {
            return serverTemplateScore
        }
        if (serverTemplateScore.scoreProgressState.isNullOrBlank()) {
            return serverTemplateScore
        }
        val scoreProgressState = Gson().fromJson(serverTemplateScore.scoreProgressState, ScoreProgressState::class.java)
        val localMeta = mutableMapOf<Long, ScoreMeta>()
        val userTemplateList = Rt.env.roomManager.findUserTemplateByUserId(user.id)
        // Returns -1 when no local template carries that serverId; the check below drops such
        // entries, and a local id of 0 too.
        val toLocalId = { id: Long ->
            userTemplateList.find {
                id == it.serverId
            }?.id ?: -1
        }
        scoreProgressState.userScoreMetaDict.forEach { item ->
            val localId = toLocalId(item.key)
            if (localId > 0) {
                localMeta[localId] = item.value
            }
        }
        // 合并
        val serverLocalTemplateScore = Rt.env.roomManager.getLocalTemplateScoreByUserId(user.id)
        // Merges in the stored local scores, but only for keys the server did not supply, so
        // server values win. Example: server {120: m1}, local 5↔120, stored {5: m0, 7: m2} → {5:
        // m1, 7: m2}.
        if (null != serverLocalTemplateScore && !serverLocalTemplateScore.scoreProgressState.isNullOrBlank()) {
            val serverScorePression = Gson().fromJson(serverLocalTemplateScore.scoreProgressState, ScoreProgressState::class.java)
            serverScorePression.userScoreMetaDict.forEach { item ->
                if (!localMeta.containsKey(item.key)) {
                    localMeta[item.key] = item.value
                }
            }
        }
        scoreProgressState.userScoreMetaDict = localMeta
        // The server record object is rewritten in place and returned; nothing is saved here.
        serverTemplateScore.scoreProgressState = Gson().toJson(scoreProgressState)
        return serverTemplateScore
    }

}
