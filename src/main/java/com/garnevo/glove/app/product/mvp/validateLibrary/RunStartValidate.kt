/*
 * Runs one template validation pass for the presenter. It merges the glove's correction data with
 * its gesture templates, scans the system and user template ids into the two bad-template
 * dictionaries, times the scan, and saves a score. The score is the percentage of good templates,
 * truncated by integer division: with 8 system and 2 user ids and 1 bad template, 100 * (10 - 1) /
 * 10 = 90. If nothing is bad it reports that and stops. Otherwise it groups bad system templates
 * by category name, shows the groups on the UI thread, closes the progress dialog and runs
 * ProcessValidationResult in the background.
 */
package com.garnevo.glove.app.product.mvp.validateLibrary

import com.garnevo.glove.app.product.business.command.vip.ProcessValidationResult
import com.garnevo.glove.app.product.manager.GestureGroupRecognizingTestManager
import com.garnevo.glove.app.product.manager.Rt
import com.garnevo.glove.app.product.manager.RtCoroutine
import com.garnevo.glove.app.product.manager.RtUI
import com.garnevo.glove.lib.algorithm.TemplatePool
import java.util.Date

suspend fun ValidateLibraryPresenter.runStartValidate() {
    val startTime = Date()

    // 將手套的校正修正資料以及手套上的手勢模板做合併
    TemplatePool.makeMetaCopyTotal(true).component1().run {

        // 重新掃描要檢查的系統手勢模板
        this@runStartValidate.badSystemTemplateDict.clear()
        // Both scans read the same merged copy, and each dictionary is cleared just before its
        // scan so entries from an earlier run cannot remain.
        this@runStartValidate.findBadTemplates(this, systemTemplateIds, this@runStartValidate.badSystemTemplateDict, systemTemplateCheck)
        // If the view detached during the scan, the pass stops here and saves no result.
        if (!isAttached()) return

        // 重新掃描要檢查的使用者手勢模板
        this@runStartValidate.badUserTemplateDict.clear()
        this@runStartValidate.findBadTemplates(this, userTemplateIds, this@runStartValidate.badUserTemplateDict, userTemplateCheck)
        if (!isAttached()) return

        val endTime = Date()
        // Elapsed wall-clock milliseconds, narrowed to Int.
        val duringTime = (endTime.time - startTime.time).toInt()

        // 先處理有load到的系統手勢模板
        val badSystemTemplateCategoryMappings = mutableMapOf<Int, MutableMap<Long, ValidateResultBadItem>>()
        val allCategoryIdMappingNames = mutableMapOf<Int, String>()

        // Nothing bad found: save a perfect score with an empty name mapping and say so (which also
        // closes the progress dialog), skipping the category lookup and the background command.
        if (this@runStartValidate.badSystemTemplateDict.size == 0 && this@runStartValidate.badUserTemplateDict.size == 0) {

            this@runStartValidate.saveResult(duringTime, 100, mutableMapOf())
            RtCoroutine.runWithinGlobalUI {
                if (!isAttached()) return@runWithinGlobalUI

                this@runStartValidate.mView.showValidateBadNotFound()
            }
            return

        } else {
            // 把原始的系統模板名稱和新的脈絡下對應的模板名稱作一個對應
            // 這僅會在有不正常的模板時會需要知道對應
            val badSystemTemplateNameMappings = mutableMapOf<String, String>().apply {
                // 系統模板
                this@runStartValidate.badSystemTemplateDict.values.forEach {
                    // Keyed by validatedName; because user entries are put after system ones, a
                    // name found in both keeps the user template's mapping.
                    put(it.validatedName, it.errorMappingName)
                }
                // 使用者模板
                this@runStartValidate.badUserTemplateDict.values.forEach {
                    put(it.validatedName, it.errorMappingName)
                }
            }


            // 效能分數
            val performance = 100 * (this@runStartValidate.systemTemplateIds.size + this@runStartValidate.userTemplateIds.size - (this@runStartValidate.badSystemTemplateDict.size + this@runStartValidate.badUserTemplateDict.size)) / (this@runStartValidate.systemTemplateIds.size + this@runStartValidate.userTemplateIds.size)
            // 儲存檢查結果
            this@runStartValidate.saveResult(duringTime, performance, badSystemTemplateNameMappings)

            // 先處理有load到的系統模板
            if (this@runStartValidate.badSystemTemplateDict.isNotEmpty()) {
                val allLocalLibraries = Rt.env.roomManager.getAllLocalLibraries()
                allLocalLibraries.forEach {
                    // If two local libraries share a categoryId, the one listed later supplies the
                    // name.
                    allCategoryIdMappingNames[it.categoryId] = it.libraryName
                }

                this@runStartValidate.badSystemTemplateDict.values.forEach {
                    // Builds a two-level map, category id then validatedId, so each category can
                    // be shown as its own group.
                    if (badSystemTemplateCategoryMappings[it.validatedCategoryId] != null) {
                        badSystemTemplateCategoryMappings[it.validatedCategoryId]!![it.validatedId] = it
                    } else {
                        badSystemTemplateCategoryMappings[it.validatedCategoryId] = mutableMapOf(it.validatedId to it)
                    }
                }
            }
        }

        RtCoroutine.runWithinGlobalUI {
            // This block is posted to the UI thread and may run after the view is gone, so
            // attachment is checked again.
            if (!isAttached()) return@runWithinGlobalUI

            if (this@runStartValidate.badSystemTemplateDict.isNotEmpty()) {
                badSystemTemplateCategoryMappings.keys.forEach {
                    // Assumes every bad system template's category id matched a local library in
                    // the lookup above; otherwise the name lookup fails.
                    this@runStartValidate.mView.showBadSystemCategoryTemplates(allCategoryIdMappingNames[it]!!, badSystemTemplateCategoryMappings[it]!!)
                }
            }

            // 再處理自訂的模板修復與新增
            if (this@runStartValidate.badUserTemplateDict.isNotEmpty()) {

                // 顯示需要修補的自訂模板集合
                this@runStartValidate.mView.showBadUserTemplates(this@runStartValidate.badUserTemplateDict, this@runStartValidate.badSystemTemplateDict.size)
            }


            // 關閉進度對話框
            this@runStartValidate.mView.showProgressDialog(false)

            // 在背景執行檢查結果的處理命令
            RtCoroutine.runWithinGlobalDefault {
                val cmd = ProcessValidationResult(Rt.env)
                // The manager reports to the presenter's forBegun and forEnded callbacks and
                // forwards refreshed glove data to the realtime sensor data handler.
                cmd.input.gestureGroupRecognizingTestManager = GestureGroupRecognizingTestManager(this@runStartValidate::forBegun, this@runStartValidate::forEnded, actionRefreshGloveData = RtUI.realtimeSensorData::onRealtimeSensorDataArrived)
                Rt.env.context.execute(cmd)
            }
        }
    }
}
