/*
 * Validates a set of selected templates against a shared template pool and saves what the user
 * records afterwards. initData reads the category and template ids from a Bundle. startValidate
 * resets progress and launches the validation work on the IO dispatcher. findBadTemplates walks
 * each template id, finds the nearest other template from the distance cache or by ranking, and
 * records mismatches in a dict keyed by the validating id. The attached flag is polled between
 * steps so work stops once the view detaches, and each save method maps its command's
 * output.successful to a RecordManager.SaveResult.
 */
package com.garnevo.glove.app.product.mvp.validateLibrary

import android.os.Bundle

import com.garnevo.glove.app.product.R
import com.garnevo.glove.app.product.business.command.vip.SaveStudiedTemplateWhenValidation
import com.garnevo.glove.app.product.business.command.vip.SaveUserTemplateWhenValidation
import com.garnevo.glove.app.product.business.command.vip.SaveValidateResult
import com.garnevo.glove.app.product.manager.RecordManager
import com.garnevo.glove.app.product.manager.RecordStateMachine
import com.garnevo.glove.app.product.manager.Rt
import com.garnevo.glove.app.product.manager.RtCoroutine
import com.garnevo.glove.lib.algorithm.TemplatePool
import com.garnevo.glove.lib.algorithm.entity.TemplateFormat

import java.util.Date

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async

/**
 * All view updates go through mView; progress updates are dispatched to the UI coroutine context
 * and checked against the attached flag first.
 */
class ValidateLibraryPresenter(val mView: ValidateLibraryContract.IView) : ValidateLibraryContract.IPresenter {
    /**
     * Holds 0 first when user templates exist, then the selected categories; saveResult passes
     * this list to SaveValidateResult.
     */
    var _selectedCategoryIds = mutableListOf<Int>()
    /**
     * Read by findBadTemplates and its UI progress block between steps; only setAttachState
     * changes it.
     */
    private var attached = false
    private var currentRecordManager: RecordManager? = null
    /**
     * Keyed by validating template id, so a later mismatch for the same id replaces the earlier
     * entry.
     */
    var badSystemTemplateDict = mutableMapOf<Long, ValidateResultBadItem>()
    var badUserTemplateDict = mutableMapOf<Long, ValidateResultBadItem>()
    /**
     * Counts template ids whose checking has finished; it is only changed on the UI dispatcher and
     * is reset by startValidate.
     */
    private var currentProgress = 0
    /**
     * lateinit, so initData must run before anything reads these arrays.
     */
    lateinit var systemTemplateIds: LongArray
    lateinit var userTemplateIds: LongArray

    override fun initData(arguments: Bundle) {
        // The !! throws a NullPointerException when the Bundle lacks the key.
        val categoryIds = arguments.getIntArray("KeySelectedCategoryIds")!!
        systemTemplateIds =
            arguments.getLongArray("KeySelectedSystemTemplateIds")!!
        userTemplateIds = arguments.getLongArray("KeyUserTemplateIds")!!
        // Example: user ids [5] with categories [3, 7] gives [0, 3, 7]; with no user ids it gives
        // [3, 7].
        if (userTemplateIds.isNotEmpty()) {
            _selectedCategoryIds.add(0)
        }
        categoryIds.forEach {
            _selectedCategoryIds.add(it)
        }
    }

    override fun checkConditionAndStartValidate() {
        // Without a distance manager, validation is refused and the view exits; findBadTemplates
        // dereferences this manager with !!.
        if (Rt.distanceManager == null) {
            Rt.report(R.string.validate_rt_try_later)
            mView.exitValidation()
        } else {
            RtCoroutine.runWithinGlobalDefault(action = checkConditionAndStartValidateBlock(this))
        }
    }

    override fun checkBackCondition() {
        // Back leaves directly only when neither dict holds a mismatch; otherwise the view asks
        // the user first.
        if (badSystemTemplateDict.size == 0 && badUserTemplateDict.size == 0) {
            mView.exitValidation()
        } else {
            mView.showDialogWhenNotCompleteValidate()
        }
    }

    /**
     * For each id, tests the pool entries accepted by filter. The first target with a cached
     * nearest pair or a wrong top rank decides the result, and a mismatch is stored in dict under
     * that id.
     */
    fun findBadTemplates(
        pool: MutableMap<String, TemplateFormat>,
        templateIds: LongArray,
        dict: MutableMap<Long, ValidateResultBadItem>,
        filter: (TemplateFormat, Long) -> Boolean
    ) {
        for (index in templateIds.indices) {
            // Returning here skips every remaining id, and no progress is posted for this one
            // because the try has not started.
            if (!isAttached()){return}
            val template01 = Date().time
            println("validate - template - start")
            val validatingId = templateIds[index]
            val targetTemplates = mutableSetOf<MutableMap.MutableEntry<String, TemplateFormat>>()
            pool.entries.filter { filter.invoke(it.value, validatingId) }.forEach { targetTemplates.add(it) }
            val t1 = "validate - target - prepare - ${Date().time - template01}"
            println(t1)
            // Stays true when no target produced a decision; it only gates the finish log below.
            var shouldBreak = true
            try {
                for (target in targetTemplates) {
                    // This return leaves the whole method, but the finally block still posts
                    // progress for the current id.
                    if (!isAttached()){return}
                    val target01 = Date().time
                    println("validate - target - start")
                    val categoryId = target.value.systemCategoryId
                    val templateId = target.value.templateId
                    // The last character of a pool key is the template's sub id.
                    val subId = target.key.last().code
                    val getCached01 = Date().time
                    // A cached entry means the nearest pair is already known; otherwise the target
                    // is ranked against the pool and the cache is refreshed.
                    val cached = Rt.distanceManager!!.getCached(categoryId, templateId, subId)
                    val t4 = "validate - target - getCached - ${Date().time - getCached01}"
                    println(t4)
                    if (cached != null) {
                        val minDistance01 = Date().time
                        val minDistance =
                            Rt.distanceManager!!.getMinDistance(categoryId, templateId, subId)
                        val t2 = "validate - target - getMinDistance - ${Date().time - minDistance01}"
                        println(t2)
                        // A pair whose two sides are the same template is skipped, and the loop
                        // moves on to the next target.
                        if (minDistance != null && (minDistance.primaryCategoryId != minDistance.counterpartCategoryId || minDistance.primaryId != minDistance.counterpartId)) {
                            val validatedCategoryId: Int
                            val validatedId: Long
                            val validatedSubId: Int
                            // The nearest template is whichever side is not the target. Example:
                            // primary (3, 10), counterpart (4, 20) and target (3, 10) give (4,
                            // 20).
                            if (minDistance.primaryCategoryId == categoryId && minDistance.primaryId == templateId) {
                                validatedCategoryId = minDistance.counterpartCategoryId
                                validatedId = minDistance.counterpartId
                                validatedSubId = minDistance.counterpartSubId
                            } else {
                                validatedCategoryId = minDistance.primaryCategoryId
                                validatedId = minDistance.primaryId
                                validatedSubId = minDistance.primarySubId
                            }
                            // When the nearest template is no longer in the pool, nothing is
                            // recorded, but the break below still ends this id.
                            val validatedItem = pool.entries.firstOrNull {
                                it.value.systemCategoryId == validatedCategoryId && it.value.templateId == validatedId && it.key.last().code == validatedSubId
                            }
                            if (validatedItem != null) {
                                dict[validatingId] = ValidateResultBadItem(
                                    validatedId = validatingId,
                                    validatedName = target.value.name,
                                    validatedCategoryId = target.value.systemCategoryId,
                                    errorMappingId = validatedItem.value.templateId,
                                    errorMappingName = validatedItem.value.name
                                )
                            }
                            shouldBreak = false
                            break
                        }
                    } else {
                        // The target is taken out so ranking compares it only with other
                        // templates; it is put back before the pool is passed to
                        // createUpdatingDistances.
                        pool.remove(target.key)
                        val beginBatch01 = Date().time
                        val batches = TemplatePool.generateBatches(10, pool)
                        val ranks = TemplatePool.rankTarget(batches, target.value.dataFrame)
                        // ranks[0] is the best match. Its template string is a pool key, and the
                        // part before the last underscore is the name, so "wave_1" yields "wave".
                        val rankIndex = ranks[0].template.lastIndexOf("_")
                        val validatedName = ranks[0].template.substring(0, rankIndex)
                        pool[target.key] = target.value
                        val t3 = "validate - target - end beginBatch - ${Date().time - beginBatch01}"
                        println(t3)
                        val updatingDistances = Rt.distanceManager!!.createUpdatingDistances(
                            target.value.systemCategoryId,
                            target.value.templateId,
                            target.key.last().code,
                            pool,
                            ranks
                        )
                        val beginRefreshDistanceCacheds01 = Date().time
                        // Writes the new distances under the target's own category, id and sub id,
                        // so a later pass takes the cached branch.
                        Rt.distanceManager!!.refreshDistanceCacheds(
                            categoryId,
                            templateId,
                            subId,
                            updatingDistances
                        )
                        val t6 = "validate - target - end beginRefreshDistanceCacheds - ${Date().time - beginRefreshDistanceCacheds01}"
                        println(t6)
                        // A different top name marks the id as bad; the !! requires
                        // ranks[0].template to be a key in the pool.
                        if (validatedName != target.value.name) {
                            dict[validatingId] = ValidateResultBadItem(
                                validatedId = validatingId,
                                validatedName = target.value.name,
                                validatedCategoryId = target.value.systemCategoryId,
                                errorMappingId = pool[ranks[0].template]!!.templateId,
                                errorMappingName = validatedName
                            )
                            shouldBreak = false
                            break
                        }
                        val t7 = "validate - target - finish - ${Date().time - target01}"
                        println(t7)
                    }
                }
            } finally {
                // Runs once per id even after a return or an exception, so the progress count
                // advances for each id that was started.
                RtCoroutine.runWithinGlobalUI {
                    if (!isAttached()){return@runWithinGlobalUI}
                    currentProgress += 1
                    mView.setValidateProgress(currentProgress)
                }
            }
            if (shouldBreak) {
                val t7 = "validate - template - finish - ${Date().time - template01}"
                println(t7)
            }
        }
    }

    /**
     * Stores the selected categories with the duration, ratio and wrong pairs; nothing is returned
     * to the caller.
     */
    suspend fun saveResult(duration: Int, correctRatio: Int, wrongPair: Map<String, String>) {
        val command = SaveValidateResult(Rt.env).apply {
            input.selectedIds.addAll(_selectedCategoryIds)
            input.duration = duration
            input.correctRatio = correctRatio
            input.wrongPair = wrongPair
        }
        Rt.env.context.execute(command)
    }

    override suspend fun saveStudiedTemplateWhenValidation(
        data: String,
        score: Int,
        validateResultBadItem: ValidateResultBadItem
    ): RecordManager.SaveResult {
        val command = SaveStudiedTemplateWhenValidation(Rt.env).apply {
            input.studyingTemplateId = validateResultBadItem.validatedId
            input.recordingData = data ?: ""
            input.score = score
        }
        Rt.env.context.execute(command)
        // The command's output is read only after execute returns.
        return if (command.output.successful) {
            RecordManager.SaveResult.Success
        } else {
            RecordManager.SaveResult.Fail
        }
    }

    override suspend fun saveUserTemplate(
        data: String,
        validateResultBadItem: ValidateResultBadItem
    ): RecordManager.SaveResult {
        val command = SaveUserTemplateWhenValidation(Rt.env).apply {
            // This updates the existing user template named by validatedId and keeps its name, so
            // the adding name stays empty.
            input.isAdding = false
            input.addingUserTemplateName = ""
            input.updatingUserTemplateId = validateResultBadItem.validatedId
            input.updatingUserTemplateName = validateResultBadItem.validatedName
            input.recordingData = data
        }
        Rt.env.context.execute(command)
        return if (command.output.successful) {
            RecordManager.SaveResult.Success
        } else {
            RecordManager.SaveResult.Fail
        }
    }

    /**
     * Progress is zeroed before the background work starts, so counts posted by findBadTemplates
     * begin at 1.
     */
    override fun startValidate() {
        currentProgress = 0
        mView.resetValidateState()
        RtCoroutine.runWithinGlobalIO(action = startValidateBlock(this))
    }

    override suspend fun saveRecordResultForSystemTemplate(
        data: String,
        score: Int,
        studyingTemplateId: Long
    ): RecordManager.SaveResult {
        // The task runs in GlobalScope rather than a scope tied to this presenter; await suspends
        // the caller until it finishes.
        val task = GlobalScope.async(
            block = saveRecordResultForSystemTemplateTask(
                studyingTemplateId,
                data,
                score
            )
        )
        return task.await()
    }

    override suspend fun saveRecordResultForUserTemplate(
        data: String,
        item: ValidateResultBadItem
    ): RecordManager.SaveResult {
        val task = GlobalScope.async(
            block = saveRecordResultForUserTemplateTask(
                item,
                data,
            )
        )
        return task.await()
    }

    /**
     * forBegun and forEnded send Begin and End to this manager and do nothing until one is set.
     */
    override fun setRecordManager(recordManager: RecordManager) {
        currentRecordManager = recordManager
    }

    fun forBegun() {
        currentRecordManager?.transferState(RecordStateMachine.Action.Begin)
    }

    fun forEnded() {
        currentRecordManager?.transferState(RecordStateMachine.Action.End)
    }

    /**
     * Setting false makes findBadTemplates return at its next check and makes pending progress
     * blocks skip the view.
     */
    fun setAttachState(attached: Boolean) {
        this.attached = attached
    }

    fun isAttached(): Boolean {
        return attached
    }
}
