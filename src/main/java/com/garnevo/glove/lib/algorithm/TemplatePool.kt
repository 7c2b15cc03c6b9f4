/*
 * Keeps gesture templates in two layers of maps: a full set keyed by name and entry index, and a
 * working subset. init and the runtime add, update and remove methods fill the full set, and
 * setupRecognizePool copies the working subset from it for recognition. addMeta parses each
 * record's compressed JSON into one TemplateFormat per template entry plus a matching
 * TemplateAttribute of key frames, writing under _metaLock so the parallel loaders in init and the
 * synchronized update methods can share the maps. For matching, generateBatches splits a template
 * map into batches of data frames and rankTarget scores every batch in parallel, returning records
 * sorted by ascending distance. setupRecognizePool reads only the full layer, so init must run
 * first.
 */
package com.garnevo.glove.lib.algorithm

import com.google.gson.Gson
import com.garnevo.glove.app.product.manager.RtCoroutine
import com.garnevo.glove.lib.algorithm.entity.DDTWRecord
import com.garnevo.glove.lib.algorithm.entity.GestureFormat
import com.garnevo.glove.lib.algorithm.entity.LocalTemplateCore
import com.garnevo.glove.lib.algorithm.entity.TemplateAttribute
import com.garnevo.glove.lib.algorithm.entity.TemplateFormat
import com.garnevo.glove.lib.algorithm.entity.VMRecognizingInvolved
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import java.util.Collections

object TemplatePool {

    val TEMPLATEDIMENSION = 11

    /**
     * Names of records that produced at least one entry in metaTemplateTotal; the update methods
     * test it to choose between replacing and adding a record.
     */
    val _validTemplateNamesTotal: MutableSet<String> = mutableSetOf()

    /**
     * 元模板的所有关键帧的信息表
     */
    val staticPreprocessorTotal = StaticPreprocessor()
    /**
     * Full template layer, keyed as template name plus "_" plus the index of the entry in the
     * record's parsed array, for example "wave_0" and "wave_1".
     */
    var metaTemplateTotal: MutableMap<String, TemplateFormat> = mutableMapOf()

    /**
     * Names with at least one _0 or _1 entry copied into the working layer by setupRecognizePool.
     */
    val _validTemplateNames: MutableSet<String> = mutableSetOf()

    /**
     * 元模板的所有关键帧的信息表
     */
    val staticPreprocessor = StaticPreprocessor()
    /**
     * Working layer, a subset of metaTemplateTotal under the same keys, rebuilt by each
     * setupRecognizePool call.
     */
    var metaTemplate: MutableMap<String, TemplateFormat> = mutableMapOf()

    /**
     * Guards the full layer during writes from addMeta and in every update, removal and copy
     * method; JVM monitors are reentrant, so addMeta can take it again while an update method
     * already holds it.
     */
    private val _metaLock = Object()
    /**
     * Supplies computeDistance for rankTarget.
     */
    private var _interfaces = AlgoInterfaces()

    /**
     * Clears both layers, then loads every record in parallel and suspends until all are parsed.
     * The input list is shuffled in place first, which changes which coroutine handles which
     * records but not the resulting keys.
     */
    suspend fun init(recognizingInvolveds: List<VMRecognizingInvolved>) {
        metaTemplateTotal.clear()
        staticPreprocessorTotal.metaSection.clear()
        _validTemplateNamesTotal.clear()

        metaTemplate.clear()
        staticPreprocessor.metaSection.clear()
        _validTemplateNames.clear()
        Collections.shuffle(recognizingInvolveds)

        val coroutineNumber = 10
        val job = RtCoroutine.runWithinGlobalIO {
            // Even share per coroutine, rounded down: with 25 records it is 2, so coroutines 1 to
            // 9 take indices 0..1 through 16..17 and the tenth takes 18..24. With fewer than 10
            // records it is 0, the first nine ranges are empty (0..-1) and the tenth takes all.
            val numberPreCoroutine = recognizingInvolveds.size / coroutineNumber
            val jobs = mutableListOf<Deferred<Unit>>()
            for (i in 1..coroutineNumber) {
                jobs.add(async {
                    val startIndex = (i - 1) * numberPreCoroutine
                    // the last coroutine also takes the remainder
                    val endIndex =
                        if (i == coroutineNumber) recognizingInvolveds.size - 1 else i * numberPreCoroutine - 1

                    // One Gson per coroutine, so no parser is shared across threads.
                    val gson = Gson()
                    for (j in startIndex..endIndex) {
                        addMeta(recognizingInvolveds[j], gson)
                    }
                })
            }

            // Awaiting every deferred keeps the outer job, and so join, from finishing before all
            // records are in.
            for (parDeferred in jobs) {
                parDeferred.await()
            }
        }
        job.join()
    }

    /**
     * Rebuilds the working layer from the full layer for the given names, without taking
     * _metaLock. Only the _0 and _1 entries are looked at, and each is copied only when both its
     * TemplateFormat and its TemplateAttribute exist; a name with neither is skipped silently.
     */
    fun setupRecognizePool(templateName: Set<String>) {
        metaTemplate.clear()
        staticPreprocessor.metaSection.clear()
        _validTemplateNames.clear()

        for (name in templateName) {
            val kName = "${name}_0"
            val mName = "${name}_1"

            val kFormat = metaTemplateTotal[kName]
            val kStatic = staticPreprocessorTotal.metaSection[kName]
            if (kFormat != null && kStatic != null) {
                metaTemplate[kName] = kFormat
                staticPreprocessor.metaSection[kName] = kStatic
                _validTemplateNames.add(name)
            }

            val mFormat = metaTemplateTotal[mName]
            val mStatic = staticPreprocessorTotal.metaSection[mName]
            if (mFormat != null && mStatic != null) {
                metaTemplate[mName] = mFormat
                staticPreprocessor.metaSection[mName] = mStatic
                _validTemplateNames.add(name)
            }
        }
    }

    /**
     * Parses one record and writes one TemplateFormat and one TemplateAttribute per element of its
     * template array, keyed by name and array index; existing entries with the same key are
     * overwritten. Any exception, from decompression, JSON or slicing, ends processing of this
     * record, and entries already written for earlier indices stay in the maps.
     */
    fun  addMeta(
        recognizingInvolved: VMRecognizingInvolved,
        gson: Gson
    ){

        try {
            val json = TemplateHelper.uncompress(recognizingInvolved.templateData)
            val localTemplateCores = gson.fromJson<Array<LocalTemplateCore>>(
                json,
                Array<LocalTemplateCore>::class.java
            )

            for (j in localTemplateCores.indices) {
                val localTemplateCore = localTemplateCores[j]
                val miniRecord = TemplateFormat()
                miniRecord.isUserTemplate = recognizingInvolved.isUserTemplate
                miniRecord.systemCategoryId = recognizingInvolved.systemCategoryId
                miniRecord.isTemplatesIncluded = recognizingInvolved.isTemplatesIncluded
                miniRecord.isStudied = recognizingInvolved.isStudied
                miniRecord.templateId = recognizingInvolved.templateId
                miniRecord.name = recognizingInvolved.templateName
                miniRecord.dataFrame =
                    TemplateHelper.arrayListToFloatArray(localTemplateCore.Template)
                // The threshold grows with the number of frames in this template; see
                // computeThreshold.
                miniRecord.threshold = computeThreshold(localTemplateCore.Template.size)
                miniRecord.section =
                    TemplateHelper.createSlices(localTemplateCore.Template)
                miniRecord.sectionNumber = miniRecord.section.size


                // Format map, name set and attribute map are updated together under the lock so
                // parallel addMeta calls do not interleave their writes to these plain
                // collections.
                synchronized(_metaLock) {
                    metaTemplateTotal["${recognizingInvolved.templateName}_$j"] =
                        miniRecord

                    _validTemplateNamesTotal.add(recognizingInvolved.templateName)
                    staticPreprocessorTotal.metaSection["${recognizingInvolved.templateName}_$j"] =
                        createTemplateAttribute(miniRecord.section)
                }
            }

        } catch (ex: Exception) {
            val message = ex.message
        }

    }

    /**
     * Keys each slice as "S0", "S1" and so on in list order; since the keys are unique,
     * keyFrameNumber equals the list size, and an empty list gives an empty map and 0.
     */
    fun createTemplateAttribute(attributes: List<GestureFormat>): TemplateAttribute {
        val mAttr = TemplateAttribute()
        var index = 0
        for (a in attributes) {
            mAttr.keyFrame["S$index"] = a
            index++
        }
        mAttr.keyFrameNumber = mAttr.keyFrame.size

        return mAttr
    }

    /**
     * Removes only the _0 and _1 entries of a name from the full layer and drops the name from the
     * valid set; the working layer keeps them until setupRecognizePool runs again.
     */
    private fun remoteMeta(
        templateName: String
    ) {

        val kName = "${templateName}_0"
        val mName = "${templateName}_1"

        metaTemplateTotal.remove(kName)
        metaTemplateTotal.remove(mName)
        _validTemplateNamesTotal.remove(templateName)

        staticPreprocessorTotal.metaSection.remove(kName)
        staticPreprocessorTotal.metaSection.remove(mName)
    }

    /**
     * Splits the map's data frames into batches for rankTarget, keeping the map's iteration order.
     * A non-positive batchNumber yields no batches, and ten or fewer templates yield a single
     * batch, an empty one for an empty map.
     */
    fun generateBatches(
        batchNumber: Int,
        templateDictForBatching: Map<String, TemplateFormat>
    ): List<LinkedHashMap<String, FloatArray>> {
        if (batchNumber <= 0) {
            return mutableListOf()
        }

        val batches = mutableListOf<LinkedHashMap<String, FloatArray>>()
        if (templateDictForBatching.size <= 10) {
            val batch = LinkedHashMap<String, FloatArray>()
            templateDictForBatching.forEach {
                batch[it.key] = it.value.dataFrame
            }
            batches.add(batch)

            return batches
        }

        // Ceiling of size / batchNumber: 23 templates in 4 batches gives 5 + 1 = 6, so batches of
        // 6, 6, 6 and 5. When batchNumber exceeds the size, for example 12 templates and 20
        // batches, it gives 1 and twelve single-template batches.
        val maxBatchSize =
            templateDictForBatching.size / batchNumber + (if (templateDictForBatching.size % batchNumber > 0) 1 else 0)

        var count = 0
        var batch = LinkedHashMap<String, FloatArray>()
        for (index in 0 until templateDictForBatching.entries.size) {
            val element = templateDictForBatching.entries.elementAt(index)
            batch[element.key] = element.value.dataFrame
            count++
            if (count % maxBatchSize == 0 || index == templateDictForBatching.size - 1) {
                // A batch is closed when it reaches maxBatchSize or at the last element, so the
                // final batch holds the remainder.
                batches.add(batch)
                batch = LinkedHashMap()
            }
        }
        return batches
    }

    /**
     * Converts gesture frames to the flat float layout used for template data frames and delegates
     * to the FloatArray overload.
     */
    fun rankTarget(
        templateBatch: List<LinkedHashMap<String, FloatArray>>,
        targetData: ArrayList<GestureFormat>
    ): List<DDTWRecord> {
        val targetFloat = TemplateHelper.arrayListToFloatArray(targetData)

        return rankTarget(templateBatch, targetFloat)
    }

    /**
     * Scores the target against every template, one async task per batch, and blocks the calling
     * thread until all are done. Results are gathered in batch order and then sorted stably by
     * ascending CFQdistance, so the closest template comes first and ties keep batch order.
     */
    fun rankTarget(
        templateBatch: List<LinkedHashMap<String, FloatArray>>,
        targetData: FloatArray
    ): List<DDTWRecord> {
        val collectedDistance = mutableListOf<DDTWRecord>()

        val job = RtCoroutine.runWithinGlobalIO {
            val tasks = mutableListOf<Deferred<List<DDTWRecord>>>()
            for (iteration in templateBatch) {
                tasks.add(
                    async {
                        val distance = mutableListOf<DDTWRecord>()

                        for (templateMeta in iteration) {
                            val record = DDTWRecord()
                            record.template = templateMeta.key
                            record.CFQdistance =
                                _interfaces.computeDistance(targetData, templateMeta.value)

                            distance.add(record)
                        }

                        distance
                    }
                )
            }

            // Only this outer coroutine appends to collectedDistance, after each await, so the
            // list is not written from two tasks at once.
            for (task in tasks) {
                val distance = task.await()

                collectedDistance.addAll(distance)
            }
        }

        // runBlocking lets this non-suspending function wait for the job started on the IO scope.
        runBlocking {
            job.join()
        }

        if (collectedDistance.size > 1)
            collectedDistance.sortBy { it.CFQdistance }

        return collectedDistance
    }

    /**
     * Snapshot of the working layer taken under _metaLock. The format map is a new map holding the
     * same TemplateFormat objects; with needStatic, each TemplateAttribute is rebuilt with new
     * keyFrame and includedNodes collections whose elements are still shared.
     */
    fun makeMetaCopy(needStatic: Boolean): Pair<MutableMap<String, TemplateFormat>, StaticPreprocessor?> {
        synchronized(_metaLock) {
            val copy = mutableMapOf<String, TemplateFormat>()
            copy.putAll(metaTemplate)

            if (needStatic) {
                val staticCopy = StaticPreprocessor()
                staticPreprocessor.metaSection.forEach {
                    staticCopy.metaSection[it.key] = TemplateAttribute().also { attr ->
                        attr.keyFrame.putAll(it.value.keyFrame)
                        attr.includedNodes.addAll(it.value.includedNodes)
                        attr.keyFrameNumber = it.value.keyFrameNumber
                        attr.keyframeConfidence = it.value.keyframeConfidence
                    }
                }

                return Pair(copy, staticCopy)
            }

            return Pair(copy, null)
        }
    }

    /**
     * Same snapshot as makeMetaCopy, taken from the full layer.
     */
    fun makeMetaCopyTotal(needStatic: Boolean): Pair<MutableMap<String, TemplateFormat>, StaticPreprocessor?> {
        synchronized(_metaLock) {
            val copy = mutableMapOf<String, TemplateFormat>()
            copy.putAll(metaTemplateTotal)

            if (needStatic) {
                val staticCopy = StaticPreprocessor()
                staticPreprocessorTotal.metaSection.forEach {
                    staticCopy.metaSection[it.key] = TemplateAttribute().also { attr ->
                        attr.keyFrame.putAll(it.value.keyFrame)
                        attr.includedNodes.addAll(it.value.includedNodes)
                        attr.keyFrameNumber = it.value.keyFrameNumber
                        attr.keyframeConfidence = it.value.keyframeConfidence
                    }
                }

                return Pair(copy, staticCopy)
            }

            return Pair(copy, null)
        }
    }

    /**
     * Drops system templates that are neither in category 1 nor included, then adds or replaces
     * each given record as addOrUpdateRuntimeTemplates does, all under one hold of the lock.
     */
    fun updateDataRuntimeForUpdatingSystemCategoryIncludings(updating: List<VMRecognizingInvolved>) {
        synchronized(_metaLock) {

            // 清除 不可识别的模板
            val deincludings = mutableListOf<TemplateFormat>()
            for (template in metaTemplateTotal.values) {
                // Matches are collected first and removed afterwards, because removing from the
                // map while iterating its values would throw ConcurrentModificationException.
                if (!template.isUserTemplate && template.systemCategoryId != 1 && !template.isTemplatesIncluded) {
                    deincludings.add(template)

                    _validTemplateNamesTotal.remove(template.name)
                }
            }
            metaTemplateTotal.values.removeAll(deincludings)

            val gson = Gson()
            updating.forEach {
                if (_validTemplateNamesTotal.contains(it.templateName)) {
                    // A name in the valid set is expected to have an _0 entry; !! throws
                    // otherwise, ending the whole update.
                    val trainedFormat = metaTemplateTotal["${it.templateName}_0"]!!
                    // Only system templates that are not included are replaced; user and included
                    // templates keep their current entries.
                    if (!trainedFormat.isUserTemplate && !trainedFormat.isTemplatesIncluded) {
                        remoteMeta(it.templateName)
                        addMeta(it, gson)
                    }
                } else {
                    addMeta(it, gson)
                }
            }
        }
    }

    /**
     * Adds each unknown record and replaces known ones that are system templates and not included;
     * known user or included templates are left unchanged.
     */
    fun addOrUpdateRuntimeTemplates(updating: List<VMRecognizingInvolved>) {
        synchronized(_metaLock) {

            val gson = Gson()
            updating.forEach {
                if (_validTemplateNamesTotal.contains(it.templateName)) {
                    val trainedFormat = metaTemplateTotal["${it.templateName}_0"]!!
                    if (!trainedFormat.isUserTemplate && !trainedFormat.isTemplatesIncluded) {
                        remoteMeta(it.templateName)
                        addMeta(it, gson)
                    }
                } else {
                    addMeta(it, gson)
                }
            }
        }
    }

    /**
     * Matches are collected before removal because remoteMeta mutates the map being iterated.
     * Removal is by name, so both the _0 and _1 entries of each matching template go, even if only
     * one matched.
     */
    fun removeRuntimeTemplatesByCategroyId(categroyId: Int) {
        synchronized(_metaLock) {
            val deleting = mutableMapOf<String, TemplateFormat>()
            for (template in metaTemplateTotal.entries) {
                if (template.value.systemCategoryId == categroyId) {
                    deleting[template.key] = template.value
                }
            }

            deleting.entries.forEach {
                remoteMeta(it.value.name)
            }

        }
    }

    fun removeRuntimeTemplates(remove: List<VMRecognizingInvolved>) {
        synchronized(_metaLock) {

            // map is used only for its side effect; the list of Unit it builds is discarded.
            remove.map {
                remoteMeta(it.templateName)
            }
        }
    }

    fun removeRuntimeTemplatesByName(remove: List<String>) {
        synchronized(_metaLock) {

            remove.map {
                remoteMeta(it)
            }
        }
    }

    /**
     * Removes every user template with the same templateId, whatever name it is stored under, so a
     * renamed template leaves no old entries, then adds the new data.
     */
    fun updateDataRuntimeForUpdatingUserTemplate(updating: VMRecognizingInvolved) {
        synchronized(_metaLock) {
            val deleting = mutableListOf<TemplateFormat>()
            for (template in metaTemplateTotal.values) {
                if (template.isUserTemplate && template.templateId == updating.templateId) {
                    deleting.add(template)
                }
            }

            deleting.forEach {
                remoteMeta(it.name)
            }

            val gson = Gson()
            addMeta(updating, gson)
        }
    }

    /**
     * Removes the record's entries only when its name is in the valid set.
     */
    fun updateDataRuntimeForDeletingUserTemplate(deleting: VMRecognizingInvolved) {
        synchronized(_metaLock) {
            if (_validTemplateNamesTotal.contains(deleting.templateName)) {
                remoteMeta(deleting.templateName)
            }
        }
    }

    /**
     * Removes studied templates sharing the record's category and templateId, then parses the
     * record again; addMeta overwrites any remaining entries with the same name and index.
     */
    fun updateDataRuntimeForStudyingSystemTemplate(studied: VMRecognizingInvolved) {
        synchronized(_metaLock) {
            val deleting = mutableListOf<TemplateFormat>()
            for (template in metaTemplateTotal.values) {
                if (template.isStudied && template.systemCategoryId == studied.systemCategoryId && template.templateId == studied.templateId) {
                    deleting.add(template)
                }
            }

            deleting.forEach {
                remoteMeta(it.name)
            }

            val gson = Gson()
            addMeta(studied, gson)
        }
    }

    /**
     * Adds an unknown name; replaces a known one only when its _0 entry exists and is not a user
     * template, so user templates with the same name are kept.
     */
    fun updateDataRuntimeForIncludingSystemTemplate(including: VMRecognizingInvolved) {
        synchronized(_metaLock) {
            if (_validTemplateNamesTotal.contains(including.templateName)) {
                val trainedFormat = metaTemplateTotal["${including.templateName}_0"]
                if (trainedFormat != null && !trainedFormat.isUserTemplate) {
                    remoteMeta(including.templateName)
                    addMeta(including, Gson())
                }
            } else {
                addMeta(including, Gson())
            }
        }
    }

    /**
     * Removes a known name only when its _0 entry exists and is not a user template.
     */
    fun updateDataRuntimeForDeincludingSystemTemplate(deincluding: VMRecognizingInvolved) {
        synchronized(_metaLock) {
            if (_validTemplateNamesTotal.contains(deincluding.templateName)) {
                val trainedFormat = metaTemplateTotal["${deincluding.templateName}_0"]
                if (trainedFormat != null && !trainedFormat.isUserTemplate) {
                    remoteMeta(deincluding.templateName)
                }
            }
        }
    }

    /**
     * Quadratic in the frame count, truncated to Int: 10 frames give 26 + 360 + 6666 = 7052, 0
     * frames give 6666, and 100 frames give 2600 + 3600 + 6666 = 12866.
     */
    fun computeThreshold(templateSize: Int): Int {
        return ((0.26 * templateSize * templateSize) + (templateSize * 36) + 6666).toInt()
    }
}
