/*
 * Dismisses the statistics dialog if shown; a null dialog makes the click a no-op.
 */
package com.garnevo.glove.app.product.fragment

import android.view.View

// 点击统计弹窗空白处关闭弹窗。
internal class StatisticsRootClickListener(private val outer: LessonStatisticsClickListener) : View.OnClickListener {
    override fun onClick(v: View?) {
        outer.fragment._dialogClassLessonStatistics?.dismiss()
    }
}
