/*
 * Runs as a coroutine body: executes StudyTemplates, stores lesson metas, template order and
 * classes on the fragment, then on the UI dispatcher resets animation view and speed and opens the
 * first lesson or the requested template. A failed command returns early, leaving the fragment's
 * fields untouched.
 */
package com.garnevo.glove.app.product.fragment

import com.garnevo.glove.app.product.business.command.vip.StudyTemplates
import com.garnevo.glove.app.product.manager.GestureGroupRecognizingTestManager
import com.garnevo.glove.app.product.manager.Rt
import com.garnevo.glove.app.product.manager.RtAnimation
import com.garnevo.glove.app.product.manager.RtCoroutine
import kotlinx.coroutines.CoroutineScope

/**
 * 加载所学分类的模板，按 20 课一组分班，然后切换到第一课（或指定的模板）。
 */
internal class StudyingTemplateLoader(
    private val fragment: StudySystemCategoryFragment,
    private val fromCategoryToStudy: Boolean,
    private val studyCategoryId: Int?,
    private val studyTemplateId: Long?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val command = StudyTemplates(Rt.env).apply {
            input.isFromCategoryToStudy = fromCategoryToStudy
            input.forStudyCategoryId = studyCategoryId
            input.forStudyTemplateId = studyTemplateId
            // Recognition begin and end events are reported back to the fragment's forBegun and
            // forEnded.
            input.gestureGroupRecognizingTestManager =
                GestureGroupRecognizingTestManager(fragment::forBegun, fragment::forEnded)
        }
        Rt.env.context.execute(command)
        if (!command.output.successful) return

        val templates = command.output.studyingTemplates
        // Keyed and sorted by template id so lessons can be looked up by id regardless of
        // sequence.
        fragment._lessonMetas = templates.associateBy { it.id }.toSortedMap()
        // With no sequence from the command, the order of the returned templates is used.
        fragment._templateSequence = command.output.templateSequence.ifEmpty { templates.map { it.id } }
        // Ids without a matching template are dropped; e.g. 45 templates become classes of 20, 20
        // and 5.
        fragment._classMetas = fragment._templateSequence.mapNotNull { fragment._lessonMetas[it] }.chunked(20)

        val speedLevel = Rt.localDataManager.libraryAnimationSpeed
        RtCoroutine.runWithinGlobalUI {
            RtAnimation.switch(fragment._flAnimationContainer)
            fragment._currentSpeedLevel = speedLevel
            fragment._tvUpdateRate.text = speedLevel.toString()
            RtAnimation.setAnimationSpeed(speedLevel)
            if (fromCategoryToStudy) {
                fragment.studyByClassLabelAndLessonLabel(1, 1)
            } else {
                // A null template id falls back to 0.
                fragment.studyByTemplateId(studyTemplateId ?: 0)
            }
        }
    }
}
