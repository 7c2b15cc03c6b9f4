/*
 * Declares the two sides of a library validation screen. The view interface receives progress
 * values, maps of failed items keyed by Long id, and requests to show dialogs or exit. The
 * presenter interface takes Bundle arguments, guards starting validation and going back, and is
 * handed a RecordManager. Its save methods are suspend functions, so they must be called from a
 * coroutine, and each returns a RecordManager.SaveResult.
 */
package com.garnevo.glove.app.product.mvp.validateLibrary

import android.os.Bundle
import android.view.View
import com.garnevo.glove.app.product.manager.RecordManager
import com.garnevo.glove.app.product.mvp.framework.BaseMvpPresenter
import com.garnevo.glove.app.product.mvp.framework.BaseMvpView

class ValidateLibraryContract {
    interface IView : BaseMvpView {
        fun showValidateProgress(currentProgress: Int)
        fun showBadSystemCategoryTemplates(categoryName: String, dict: Map<Long, ValidateResultBadItem>)
        fun showBadUserTemplates(badUserTemplateDict: Map<Long, ValidateResultBadItem>, seq: Int)
        fun showProgressDialog(show: Boolean)
        fun setValidateProgress(currentProgress: Int)
        fun showValidateBadNotFound()
        fun showDialogWhenNotCompleteValidate()
        fun exitValidation()
        fun resetValidateState()
        /**
         * The startRecord callback receives a View together with its ValidateResultBadItem, so the
         * caller learns which row and which item a recording belongs to.
         */
        fun addResultUIs(
            dict: Map<Long, ValidateResultBadItem>,
            playResId: Int,
            seq: Int,
            startRecord: (View, ValidateResultBadItem) -> Unit
        )
    }

    interface IPresenter: BaseMvpPresenter {
        fun initData(arguments: Bundle)
        fun checkConditionAndStartValidate()
        fun checkBackCondition()
        fun startValidate()
        fun setRecordManager(recordManager: RecordManager)
        suspend fun saveUserTemplate(
            data: String,
            validateResultBadItem: ValidateResultBadItem
        ): RecordManager.SaveResult
        suspend fun saveStudiedTemplateWhenValidation(
            data: String,
            score: Int,
            validateResultBadItem: ValidateResultBadItem
        ): RecordManager.SaveResult
        suspend fun saveRecordResultForUserTemplate(
            data: String,
            activatingTemplate: ValidateResultBadItem
        ): RecordManager.SaveResult
        suspend fun saveRecordResultForSystemTemplate(
            data: String,
            score: Int,
            studyingTemplateId: Long
        ): RecordManager.SaveResult
    }

}
