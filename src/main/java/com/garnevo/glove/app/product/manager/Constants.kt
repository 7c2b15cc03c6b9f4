/*
 * Holds app-wide constants: the built-in begin and end static gestures, fragment keys, upload type
 * codes and database identifiers.
 */
package com.garnevo.glove.app.product.manager

import com.garnevo.glove.app.product.entity.Gesture
import com.garnevo.glove.app.product.entity.SpecificGesture

object Constants {
    object StaticGesture {
        /**
         * The Begin and End gestures differ only in their first ten numbers. Their last twelve
         * values (0, -75, 0, 180, 30, 180, 0, 0, 0, 300, 300, 300) are identical.
         */
        val systemDefaultBeginStaticGesture = SpecificGesture.create(
            Gesture(
                "Begin", 60, 60, 60, 60, 60,
                30, 30, 30, 30, 30,
                0, -75, 0, 180, 30, 180, 0,
                0, 0,
                300, 300, 300
            )
        )
        val systemDefaultEndStaticGesture = SpecificGesture.create(
            Gesture(
                "End", 70, 25, 25, 25, 25,
                20, 25, 25, 25, 25,
                0, -75, 0, 180, 30, 180, 0,
                0, 0,
                300, 300, 300
            )
        )
    }

    object Fragment {
        /**
         * Each value equals its constant's name, so two keys can collide only if two constants
         * share a name.
         */
        const val UserIdKey = "UserIdKey"
        const val KeyUserTemplateIds = "KeyUserTemplateIds"
        const val SystemCategoryIdKey = "SystemCategoryIdKey"
        const val LackFeatureInfoKey = "LackFeatureInfoKey"
        const val KeySelectedSystemTemplateIds = "KeySelectedSystemTemplateIds"
        const val KeySelectedCategoryIds = "KeySelectedCategoryIds"
        const val IsAddingNewUserTemplate = "IsAddingNewUserTemplate"
        const val FromCategoryToStudy = "FromCategoryToStudy"
        const val ForStudyCategoryId = "ForStudyCategoryId"
        const val ForStudyTemplateId = "ForStudyTemplateId"
        const val UpdatingUserTemplateId = "UpdatingUserTemplateId"
    }

    object UploadType {
        /**
         * The template codes fall in the 15x and 16x ranges. The statistics codes below start at
         * 1011 and step by 10 (1011, 1021, 1031, 1041), so none of them overlaps a template code.
         */
        val userTemplate_Insert = 151
        val userTemplate_Update = 152
        var userTemplate_Delete = 153
        val studyTemplate_Update = 162

        val statistical_Library_Validate_Insert = 1011        // 本地库校验统计数据
        val statistical_Game_Result_Insert = 1021             // 游戏结果统计数据
        val statistical_Base_Library_Amend_Insert = 1031      // 基础库修改统计数据
        val statistical_Voice_Segmentation_Unhit_Insert = 1041 // 语音分段未命中统计数据
    }

    object DB {
        /**
         * Both ids are -1, so a stored category id of -1 matches either constant and cannot tell
         * the two cases apart.
         */
        const val NoCategoryId = -1
        const val UserCategoryId = -1
        const val ClientCommonSettingBeginGestureKey = "DefaultBeginGesture"
        const val ClientCommonSettingEndGestureKey = "DefaultEndGesture"
    }
}
