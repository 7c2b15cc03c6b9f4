/*
 * Turns a finished glove recognition into a chat entry: a failure just ends inputting, and an
 * empty template pool reports and stops. Otherwise the result key is trimmed into display text and
 * its template score is updated in the background. An English line may be appended, and the entry
 * is added on the UI.
 */
package com.garnevo.glove.app.product.mvp.communication

import android.util.Log

import com.garnevo.glove.app.product.entity.ChatHistoryItem
import com.garnevo.glove.app.product.entity.CommunicationSettingType
import com.garnevo.glove.app.product.database.LocalChatHistoryItem
import com.garnevo.glove.app.product.manager.Rt
import com.garnevo.glove.app.product.manager.RtAnimation
import com.garnevo.glove.app.product.manager.RtCoroutine
import com.garnevo.glove.app.product.manager.ScoreCalculator
import com.garnevo.glove.app.product.manager.TemplateScoreManager
import com.garnevo.glove.lib.algorithm.TemplatePool

import java.util.Date

@OptIn(ExperimentalStdlibApi::class)
fun CommunicationPresenter.handleRecognitionFinishResult(successful: Boolean, result: List<String>) {
    if (!successful) {
        gloveInputting = false
        checkTipsOnUI()
        return
    }
    if (TemplatePool.metaTemplate.isEmpty()) {
        Rt.report("系统需要些时间，请稍后再试。")
        return
    }


    // Assumes a non-empty result on success; the key drops its last '_' suffix, e.g. "hello_3"
    // becomes "hello" and "a_b_2" becomes "a_b", while a key without '_' is kept whole.
    val key = result[0] as String
    val lio = key.lastIndexOf('_')
    var validContent = if (lio == -1) key else key.substring(0, lio)
    // 计算模板分数并更新模板池
    val start = System.currentTimeMillis()

    // A key missing from the pool skips scoring but is still displayed; user templates and
    // official ones are scored under different usage types.
    TemplatePool.metaTemplate[key]?.let { template ->
        RtCoroutine.runWithinGlobalDefault {
            TemplateScoreManager.calculateScoreAndUpdatePool(
                if (template.isUserTemplate) ScoreCalculator.UsageType.UseUserCategoryTemplate else ScoreCalculator.UsageType.UseOfficialCategoryTemplate,
                template.templateId,
                Date()
            )
        }
    }
    Log.d("templateScoreTag", "calculate time->" + (System.currentTimeMillis() - start))
    Log.d("gloveState", "我的答案->$validContent")
    if (userSetting.bilingual == CommunicationSettingType.BilingualType.ENGLISH) {
        val englishStr = Rt.Template.getEnglishName(validContent)
        // A blank English name leaves the text as one line.
        if (englishStr.isNotBlank()) validContent += "\n$englishStr"
    }
    RtAnimation.playStart()
    gloveInputting = false
    checkTipsOnUI()
    RtCoroutine.runWithinGlobalUI {
        addItemData(
            LocalChatHistoryItem(
                userId,
                ChatHistoryItem.ItemType.Sign.value,
                validContent,
                Date(System.currentTimeMillis())
            )
        )
    }
}
