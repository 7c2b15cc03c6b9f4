/*
 * Computes, for one user, the distance from each user or studied template to every other template
 * in the pool and caches the results through the RoomManager. resume starts a single background
 * pass that reads the existing cache markers, keeps only the templates that have none, and calls
 * computeAndSaveDistances for each one in turn. That method builds LocalDistance records with
 * createUpdatingDistances and stores them, together with a cache marker, through
 * refreshDistanceCacheds. pause clears _canContinue under _lock, and the pass checks that flag
 * before each template and before each database write. _isWorking, guarded by the same lock, stops
 * a second resume from starting a parallel pass.
 */
package com.garnevo.glove.app.product.manager

import com.garnevo.glove.app.product.database.LocalDistance
import com.garnevo.glove.app.product.database.LocalMinDistance
import com.garnevo.glove.app.product.database.LocalValidateCached
import com.garnevo.glove.lib.algorithm.TemplatePool
import com.garnevo.glove.lib.algorithm.entity.DDTWRecord
import com.garnevo.glove.lib.algorithm.entity.TemplateFormat
import kotlinx.coroutines.delay

/**
 * 批量计算用户模板及已学习模板与模板簇中其它模板之间的距离，并缓存至数据库
 */
class DistanceManager(private val _userId: Int,
                      private val _room: RoomManager) {

    // # 状态标记

    private var _isWorking: Boolean = false
    private var _lock: Any = Object()
    private var _canContinue: Boolean = true

    //region - 内部控制方法

    fun resume() {
        if (_room == null) return

        // 仅作抢占式逻辑控制
        synchronized(_lock) {
            // Resetting the flag first lets a resume that follows a pause either keep the running
            // pass going or start a fresh one. Only one run may be active.
            _canContinue = true
            if (_isWorking) return
            _isWorking = true
        }

        RtCoroutine.runWithinGlobalIO {
            println("DistanceManager.resume - start")

            // 抽取待学习列表
            val existedCacheds = getAllCacheds()
            val total = TemplatePool.makeMetaCopyTotal(false)
            // The first component is the mutable pool that computeAndSaveDistances edits for a
            // while. A template counts as cached when a marker matches its category id, its
            // template id and the char code of its key's last character, so a key ending in 'A'
            // gives sub id 65.
            val pool = total.component1()
            // 仅保留用户模板或已学习模板中尚未缓存过的模板
            val targets = pool.filter { it.value.isUserTemplate || it.value.isStudied }
                .filter { filterItem ->
                    // 过滤
                    existedCacheds.firstOrNull { cached ->
                        cached.primaryCategoryId == filterItem.value.systemCategoryId
                                && cached.primaryId == filterItem.value.templateId
                                && cached.primarySubId == filterItem.key.last().code
                    } == null
                }

            println("DistanceManager.resume - target count ${targets.size}")

            // 当当前待学习列表还未结束时，循环不断抽取模板，进行计算，存储距离
            targets.forEach { target ->
                synchronized(_lock) {
                    // Returning from the launch lambda ends the whole pass and clears _isWorking,
                    // so a later resume can start over. The templates it skipped still have no
                    // marker and are picked up again.
                    if (!_canContinue) {
                        _isWorking = false
                        println("DistanceManager.resume - can not continue")
                        return@runWithinGlobalIO
                    }
                }

                // Runs sequentially in this coroutine, and each call waits one second after
                // finishing.
                computeAndSaveDistances(pool, target)
            }

            // Cleared under the lock so that a resume racing with the end of the pass either sees
            // the old run still active or starts a new one, never neither.
            synchronized(_lock) { _isWorking = false }

            println("DistanceManager.resume - finish")
        }
    }

    fun pause() {
        // Does not interrupt a computation already running. That template finishes ranking but
        // then skips its database write.
        synchronized(_lock) { _canContinue = false }
        println("DistanceManager.pause")
    }

    //endregion

    /**
     * 生成待更新的距离记录
     * @param primaryCategoryId 模板所在手势库系统编号
     * @param primaryId 模板编号
     * @param primarySubId 模板所在手势库子集编号
     * @param pool 模板簇
     * @param resultDistances DDTW 模式计算后的距离，使用 CFQ 指标
     */
    fun createUpdatingDistances(primaryCategoryId: Int,
                                primaryId: Long,
                                primarySubId: Int,
                                pool: Map<String, TemplateFormat>,
                                resultDistances: List<DDTWRecord>): List<LocalDistance> {

        val updatingDistances = mutableListOf<LocalDistance>()
        resultDistances.forEach { record ->
            val detail = pool[record.template]
            // Records whose template key is not in the pool are dropped, so the result can be
            // shorter than resultDistances. Empty input gives an empty list.
            if (detail != null) {
                updatingDistances.add(
                    LocalDistance(_userId, primaryId, primaryCategoryId, primarySubId,
                        detail.templateId, detail.systemCategoryId, record.template.last().code,
                        record.CFQdistance))
            }
        }

        return updatingDistances
    }

    /**
     * 数据库事务：刷新距离记录，更新缓存标记
     * @param primaryCategoryId 模板所在手势库系统编号
     * @param primaryId 模板编号
     * @param primarySubId 模板所在手势库子集编号
     * @param updatingDistances 待更新的模板距离记录
     */
    fun refreshDistanceCacheds(primaryCategoryId: Int,
                               primaryId: Long,
                               primarySubId: Int,
                               updatingDistances: List<LocalDistance>) {

        // Distances are written before the cache marker, so after both calls return, a marker
        // means its distances have been stored.
        _room.refreshDistancesAndMinDistances(_userId, primaryCategoryId, primaryId, primarySubId, updatingDistances)
        _room.insertValidateCached(_userId, primaryCategoryId, primaryId, primarySubId)
    }

    /**
     * Thin lookups scoped to this manager's user, with no caching of their own.
     */
    fun getCached(primaryCategoryId : Int, primaryId : Long, primarySubId : Int): LocalValidateCached? {
        return _room.getCached(_userId, primaryCategoryId, primaryId, primarySubId)
    }

    internal suspend fun getAllCacheds() : List<LocalValidateCached> {
        return _room.getAllCacheds(_userId)
    }

    fun getMinDistance(primaryCategoryId : Int, primaryId : Long, primarySubId : Int) : LocalMinDistance? {
        return _room.getMinDistance(_userId, primaryCategoryId, primaryId, primarySubId)
    }

    /**
     * 计算并最终保存至数据库
     * @param pool 模板簇
     * @param meta 待观察模板对象
     */
    internal suspend fun computeAndSaveDistances(
        pool: MutableMap<String, TemplateFormat>,
        meta: Map.Entry<String, TemplateFormat>
    ) {
        println("DistanceManager.resume - begin compute - ${meta.key}")

        // 暂时从模板簇中删除当前模板，计算该模板与其余模板的距离
        pool.remove(meta.key)
        // The target is removed first so it is not ranked against itself. Because pool is the map
        // shared by the whole pass, the target has to be put back before the next target is
        // handled.
        val batches = TemplatePool.generateBatches(2, pool)

        val resultDistances = TemplatePool.rankTarget(batches, meta.value.dataFrame)

        // 生成距离记录
        val updatingDistances = createUpdatingDistances(meta.value.systemCategoryId, meta.value.templateId, meta.key.last().code, pool, resultDistances)

        // Restored before the cancel check, so the pool stays complete even when the write is
        // skipped.
        pool[meta.key] = meta.value

        // 确保未中途取消后才执行数据库事务
        synchronized(_lock) {
            // Checked under the same lock that pause takes, so once pause returns, no new write
            // can begin.
            if (_canContinue) {
                refreshDistanceCacheds(meta.value.systemCategoryId, meta.value.templateId, meta.key.last().code, updatingDistances)
            }
        }

        println("DistanceManager.resume - end compute - ${meta.key}")

        // 线程缓冲
        delay(1000)
    }

}
