/*
 * Click handler for one class row in the lesson statistics dialog; it reaches the fragment through
 * outer.
 */
package com.garnevo.glove.app.product.fragment

import android.view.View
import com.garnevo.glove.app.product.entity.vm.VMStudyingSystemTemplate

/**
 * 点击某一班：关闭统计弹窗，转到这一班第一节未学的课（都学过则第一节）。
 */
internal class StatisticsItemClickListener(
    private val lessons: List<VMStudyingSystemTemplate>,
    private val classIndex: Int,
    private val outer: LessonStatisticsClickListener
) : View.OnClickListener {
    override fun onClick(v: View?) {
        val fragment = outer.fragment
        fragment._dialogClassLessonStatistics?.dismiss()
        // A lesson counts as unstudied when studyId is null; if all were studied indexOfFirst
        // gives -1, clamped to 0.
        val lessonIndex = lessons.indexOfFirst { it.studyId == null }.coerceAtLeast(0)
        // Labels are 1-based, so class index 2 with lesson index 0 opens class 3, lesson 1.
        fragment.studyByClassLabelAndLessonLabel(classIndex + 1, lessonIndex + 1)
    }
}
