/*
 * Keeps a process-wide pool of gesture templates keyed "<templateName>_<index>". Each entry is
 * built by decoding a compressed JSON array of template cores from a VMRecognizingInvolved, and
 * its sliced sections are mirrored into the preprocessor's metaSection under the same key. init
 * clears the pool and refills it in parallel; the update methods remove and re-add entries under
 * _metaLock as templates are studied, included, edited or deleted. Matching runs in two steps:
 * generateBatches splits a template map into ordered batches of data frames, then rankTarget
 * scores a target against each batched entry and returns records sorted by ascending distance.
 * _validTemplateNames records which base names have entries and decides whether an update replaces
 * an entry or adds a new one.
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
import java.util.LinkedHashMap

object TemplatePoolVerOld {
    // 模板维度
    val TEMPLATEDIMENSION = 11

    // 当前`Pool`里所有的模板名称，包括用户的模板等
    // 这里一个模板名称对应“composed behaviour”，也就是同义行为
    private val _validTemplateNames = mutableSetOf<String>()

    // 预处理器
    val staticPreprocessor = StaticPreprocessor()

    /**
     * Keys are the template name plus "_" plus the core's position in the decoded array, so one
     * name can own several entries: "_0", "_1" and so on.
     */
    var metaTemplate: MutableMap<String, TemplateFormat> = mutableMapOf()
    /**
     * Guards metaTemplate, _validTemplateNames and metaSection together; JVM monitors are
     * reentrant, so update methods that already hold it can call addMeta, which locks it again.
     */
    private var _metaLock = Any()

    private var _interfaces = AlgoInterfaces()

    /**
     * 初始化模板池`Template Pool`
     */
    suspend fun init(recognizingInvolveds: List<VMRecognizingInvolved>) {
        // All three stores are emptied first, so names missing from the new list are gone after
        // init.
        metaTemplate.clear()
        staticPreprocessor.metaSection.clear()
        _validTemplateNames.clear()
        // Shuffles the caller's list in place, so the list must be mutable at runtime or shuffle
        // throws UnsupportedOperationException.
        Collections.shuffle(recognizingInvolveds)
        // 启动时生成模板池的协程数
        var coroutineNumber = 10
        // init suspends at join until all ten coroutines have awaited.
        RtCoroutine.runWithinGlobalIO {
            // Integer division; with 25 items unitCount is 2, coroutines 1–9 take indices 0..17
            // two at a time and coroutine 10 takes 18..24. With fewer than 10 items unitCount is
            // 0, coroutines 1–9 get the empty range 0..-1 and coroutine 10 takes everything.
            var unitCount = recognizingInvolveds.size / coroutineNumber
            val deferred = mutableListOf<Deferred<Unit>>()
            for (cn in 1..coroutineNumber) {
                deferred += async {
                    val start = (cn.minus(1)).times(unitCount)
                    // 最后一个协程处理剩余的全部模板
                    val end = if (cn == 10) recognizingInvolveds.size.minus(1) else cn.times(unitCount).minus(1)
                    val gson = Gson()
                    for (i in start..end) {
                        addMeta(recognizingInvolveds[i], gson)
                    }
                }
            }
            // 等待所有协程完成
            for (def in deferred) { def.await() }
        }.join()
    }

    /**
     * Decompresses templateData, parses it as LocalTemplateCore array and stores one
     * TemplateFormat per core. Any exception is caught, so cores stored before a failure stay and
     * later ones are skipped. The lock is taken per core; callers that need the whole replacement
     * to be atomic already hold _metaLock.
     */
    internal fun addMeta(involved: VMRecognizingInvolved, gson: Gson) {
        try {
            val templateCores = gson.fromJson(
                TemplateHelper.uncompress(involved.templateData), Array<LocalTemplateCore>::class.java
            )

            repeat(templateCores.size) { count ->
                val index = count
                val templateCore = templateCores[count]
                val templateFormat = TemplateFormat()
                templateFormat.isUserTemplate = involved.isUserTemplate
                templateFormat.systemCategoryId = involved.systemCategoryId
                templateFormat.isTemplatesIncluded = involved.isTemplatesIncluded
                templateFormat.isStudied = involved.isStudied
                templateFormat.templateId = involved.templateId
                templateFormat.name = involved.templateName
                templateFormat.dataFrame =
                    TemplateHelper.arrayListToFloatArray(templateCore.Template)
                // For a template of 100 frames the threshold is 0.26·10000 + 3600 + 6666 = 12866.
                templateFormat.threshold = computeThreshold(templateCore.Template.size)
                templateFormat.section = TemplateHelper.createSlices(templateCore.Template)
                templateFormat.sectionNumber = templateFormat.section.size
                synchronized(_metaLock) {
                    metaTemplate[involved.templateName + "_${index}"] = templateFormat
                    _validTemplateNames.add(involved.templateName)
                    staticPreprocessor.metaSection[involved.templateName + "_${index}"] =
                        createTemplateAttribute(templateFormat.section)
                }
            }
        } catch (e: Exception) {
            // The exception is discarded and addMeta returns normally.
            e.message
        }
    }

    /**
     * Keys slices as "S0", "S1", …; three slices give S0–S2 and keyFrameNumber 3.
     */
    fun createTemplateAttribute(attributes: List<GestureFormat>): TemplateAttribute {
        val ta = TemplateAttribute()
        repeat(attributes.size) { count ->
            val index = count
            ta.keyFrame["S$index"] = attributes[index]
        }
        ta.keyFrameNumber = ta.keyFrame.size
        return ta
    }

    /**
     * Only the "_0" and "_1" entries are removed from metaTemplate and metaSection; entries "_2"
     * onward remain while the name leaves _validTemplateNames. It takes no lock, so callers hold
     * _metaLock.
     */
    private fun remoteMeta(templateName: String) {
        val divisionLeft = "${templateName}_0"
        val divisionRight = "${templateName}_1"
        metaTemplate.remove(divisionLeft)
        metaTemplate.remove(divisionRight)
        _validTemplateNames.remove(templateName)
        staticPreprocessor.metaSection.remove(divisionLeft)
        staticPreprocessor.metaSection.remove(divisionRight)
    }

    /**
     * A non-positive batchNumber returns an empty list, and ten or fewer entries always form one
     * batch. Otherwise batch size is ceil(size / batchNumber) and batches keep the map's iteration
     * order.
     */
    fun generateBatches(batchNumber: Int, templateDictForBatching: Map<String, TemplateFormat>): MutableList<LinkedHashMap<String, FloatArray>> {
        val ret = mutableListOf<LinkedHashMap<String, FloatArray>>()
        if (batchNumber <= 0) return ret
        if (templateDictForBatching.size <= 10) {
            /* 不分割 */
            val data = linkedMapOf<String, FloatArray>()
            for (entry in templateDictForBatching.entries) {
                data[entry.key] = entry.value.dataFrame
            }
            ret.add(data)
        } else {
            // 23 entries with batchNumber 4 give 23/4 = 5, plus 1 for the remainder, so batches of
            // 6, 6, 6 and 5. 11 entries with batchNumber 10 give size 2 and six batches, so the
            // count can differ from batchNumber.
            var numberOfBatchIdSetMaximum = templateDictForBatching.size / batchNumber
            if ((templateDictForBatching.size % batchNumber) > 0)
                numberOfBatchIdSetMaximum += 1
            var innerBatchIdSet = linkedMapOf<String, FloatArray>()
            for (count in templateDictForBatching.entries.indices) {
                val entry = templateDictForBatching.entries.elementAt(count)
                innerBatchIdSet[entry.key] = entry.value.dataFrame
                // Closes a batch when it is full or at the last entry, so the short final batch is
                // still emitted.
                if (((count + 1) % numberOfBatchIdSetMaximum) == 0 || count == templateDictForBatching.size - 1) {
                    ret += innerBatchIdSet
                    innerBatchIdSet = linkedMapOf()
                }
            }
        }
        return ret
    }

    /**
     * Quadratic in the template's frame count, truncated to Int.
     */
    fun computeThreshold(templateSize: Int): Int {
        val size = templateSize.toDouble()
        return (0.26 * size * size + (templateSize * 36) + 6666).toInt()
    }

    /**
     * Flattens the GestureFormat list into one FloatArray and delegates to the FloatArray
     * overload.
     */
    @Throws(InterruptedException::class)
    fun rankTarget(templateBatch: List<LinkedHashMap<String, FloatArray>>, targetData: ArrayList<GestureFormat>): List<DDTWRecord> {
        return rankTarget(templateBatch, TemplateHelper.arrayListToFloatArray(targetData))
    }

    /**
     * 匹配模板
     * `templateBatch`要识别的目标 `targetData`
     */
    @Throws(InterruptedException::class)
    fun rankTarget(templateBatch: List<LinkedHashMap<String, FloatArray>>, targetData: FloatArray): List<DDTWRecord> {
        // Only the outer coroutine appends here, after each await, so the async children never
        // touch this list.
        val allTasks = mutableListOf<DDTWRecord>()
        val job = RtCoroutine.runWithinGlobalIO {
            val jobs = mutableListOf<Deferred<MutableList<DDTWRecord>>>()
            for (template in templateBatch) {
                // One async task per batch computes the distance from the target to each template
                // in it.
                jobs += async {
                    val ranks = mutableListOf<DDTWRecord>()
                    for (templateEntry in template.entries) {
                        val stuff = DDTWRecord()
                        stuff.template = templateEntry.key
                        stuff.CFQdistance = _interfaces.computeDistance(targetData, templateEntry.value)
                        ranks += stuff
                    }
                    ranks
                }
            }

            for (job in jobs) {
                allTasks += job.await()
            }
        }
        // Blocks the calling thread until all batches are scored.
        runBlocking {
            job.join()
        }

        if (allTasks.size > 1) {
            // Ascending distance, so the closest template comes first; an empty batch list returns
            // an empty result.
            allTasks.sortBy { it.CFQdistance }
        }
        return allTasks
    }

    /**
     * Copies under the lock so callers can read without holding it. metaCopy is a new map holding
     * the same TemplateFormat objects. The static copy has new TemplateAttribute objects, but
     * keyFrame values and nodes are copied by reference.
     */
    fun makeMetaCopy(needStatic: Boolean) : Pair<Map<String, TemplateFormat>, StaticPreprocessor?> {
        synchronized(_metaLock) {
            val metaCopy = mutableMapOf<String, TemplateFormat>()
            metaCopy.putAll(metaTemplate)
            val staticCopy = if (needStatic) {
                val preprocessor = StaticPreprocessor()
                for (meta in staticPreprocessor.metaSection) {
                    val dest = TemplateAttribute()
                    dest.keyFrame.putAll(meta.value.keyFrame)
                    dest.includedNodes.addAll(meta.value.includedNodes)
                    dest.keyFrameNumber = meta.value.keyFrameNumber
                    dest.keyframeConfidence = meta.value.keyframeConfidence
                    preprocessor.metaSection[meta.key] = dest
                }
                preprocessor
            } else {
                null
            }
            return Pair(metaCopy, staticCopy)
        }
    }

    /**
     * First drops every template that is not a user template, not in category 1 and not included.
     * Then each incoming template is either added as new or replaces an existing non-user,
     * non-included one.
     */
    fun updateDataRuntimeForUpdatingSystemCategoryIncludings(updating: List<VMRecognizingInvolved>) {
        var templateFormat: TemplateFormat?
        synchronized(_metaLock) {
            val metaTemplatesDeleting = mutableListOf<TemplateFormat>()
            // 仅当模板不是上游下载的模板，且不是用户的模板，且用户没有选择放生，才进行删除处理
            for (t in metaTemplate.values) {
                if (!t.isUserTemplate && (t.systemCategoryId != 1) && !t.isTemplatesIncluded) {
                    metaTemplatesDeleting.add(t)
                    _validTemplateNames.remove(t.name)
                }
            }
            // Only metaTemplate loses these entries here; their metaSection entries stay.
            metaTemplate.values.removeAll(metaTemplatesDeleting)
            val gson = Gson()
            for (involved in updating) {
                if (_validTemplateNames.contains(involved.templateName)) {
                    // Throws NullPointerException if the name is in _validTemplateNames but has no
                    // "_0" entry.
                    templateFormat = metaTemplate["${involved.templateName}_0"]!!
                    if (!templateFormat!!.isUserTemplate && !templateFormat!!.isTemplatesIncluded) {
                        // 下载模板 ｜｜ 用户想删掉的模板
                        remoteMeta(involved.templateName)
                        addMeta(involved, gson)
                    }
                } else {
                    // 新模板
                    addMeta(involved, gson)
                }
            }
        }
    }
    /**
     * 此方法将保存的模板加入`template pool`
     */
    fun addOrUpdateRuntimeTemplates(updating: List<VMRecognizingInvolved>) {
        // Same replace-or-add rule as the second half of
        // updateDataRuntimeForUpdatingSystemCategoryIncludings, with no deletion pass first.
        synchronized(_metaLock) {
            val gson = Gson()
            for (involved in updating) {
                if (_validTemplateNames.contains(involved.templateName)) {
                    val templateFormat = metaTemplate["${involved.templateName}_0"]!!
                    if (!templateFormat.isUserTemplate && !templateFormat.isTemplatesIncluded) {
                        // 下载模板 ｜｜ 用户想删掉的模板
                        remoteMeta(involved.templateName)
                        addMeta(involved, gson)
                    }
                } else {
                    // 新模板
                    addMeta(involved, gson)
                }
            }
        }
    }

    /**
     * 删除某个模板类
     */
    fun removeRuntimeTemplatesByCategroyId(categroyId: Int) {
        synchronized(_metaLock) {
            // filter builds a separate map, so remoteMeta can remove from metaTemplate during the
            // loop. "_0" and "_1" of one name both match, so the second removal finds nothing to
            // remove.
            val tforDeleting = metaTemplate.filter {
                it.value.systemCategoryId == categroyId
            }

            for (templateFormat in tforDeleting.entries) {
                remoteMeta(templateFormat.value.name)
            }
        }
    }
    /**
     * 升级用户某个模板
     */
    fun updateDataRuntimeForUpdatingUserTemplate(updating: VMRecognizingInvolved) {
        // Removes every user template whose templateId matches, by its old name, then adds the new
        // data. If none match, the template is simply added.
        synchronized(_metaLock) {
            val meta = mutableListOf<TemplateFormat>()
            for (t in metaTemplate.values) {
                if (t.isUserTemplate) {
                    if (t.templateId == updating.templateId) {
                        meta.add(t)
                    }
                }
            }
            for (item in meta) {
                remoteMeta(item.name)
            }
            addMeta(updating, Gson())
        }
    }

    /**
     * 删除用户某个模板
     */
    fun updateDataRuntimeForDeletingUserTemplate(deleting: VMRecognizingInvolved) {
        synchronized(_metaLock) {
            if (_validTemplateNames.contains(deleting.templateName)) {
                remoteMeta(deleting.templateName)
            }
        }
    }

    /**
     * Names not in the pool, or not marked studied, are left unchanged.
     */
    fun updateDataRuntimeForStudyingSystemTemplate(studied: VMRecognizingInvolved) {
        synchronized(_metaLock) {
            if (_validTemplateNames.contains(studied.templateName)) {
                if (studied.isStudied) {
                    remoteMeta(studied.templateName)
                    addMeta(studied, Gson())
                }
            }
        }
    }
    /**
     * Unknown names are added. Known names are replaced unless their "_0" entry is a user template
     * or is missing.
     */
    fun updateDataRuntimeForIncludingSystemTemplate(including: VMRecognizingInvolved) {
        synchronized(_metaLock) {
            if (!_validTemplateNames.contains(including.templateName)) {
                addMeta(including, Gson())
            } else {
                val temp = metaTemplate["${including.templateName}_0"]
                if (temp != null && !temp.isUserTemplate) {
                    remoteMeta(including.templateName)
                    addMeta(including, Gson())
                }
            }
        }
    }
    /**
     * Removes a known name only when its "_0" entry exists and is not a user template.
     */
    fun updateDataRuntimeForDeincludingSystemTemplate(deincluding: VMRecognizingInvolved) {
        synchronized(_metaLock) {
            if (_validTemplateNames.contains(deincluding.templateName)) {
                val temp = metaTemplate["${deincluding.templateName}_0"]
                if (temp != null && !temp.isUserTemplate) {
                    remoteMeta(deincluding.templateName)
                }
            }
        }
    }
}
