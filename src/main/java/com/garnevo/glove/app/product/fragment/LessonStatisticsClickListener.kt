/*
 * Shows a per-class statistics dialog. It is built once and cached on the fragment together with
 * its content view, while its rows are rebuilt on every click. Each entry of _classMetas becomes
 * one row. The row counts items that have a studyId, sums their highest scores, highlights the
 * class holding the studied template or one that is fully finished, and fills in the label,
 * progress and score texts. The row and root listeners receive this listener, whose internal field
 * gives them the fragment.
 */
package com.garnevo.glove.app.product.fragment

import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.content.res.ResourcesCompat
import com.garnevo.glove.app.product.R
import com.garnevo.glove.app.product.manager.Rt
import com.garnevo.glove.app.product.util.getScreenHeight
import com.garnevo.glove.app.product.util.getStatusBarHeight

class LessonStatisticsClickListener(internal val fragment: StudySystemCategoryFragment) : View.OnClickListener {
    override fun onClick(src: View?) {
        // Only the first click builds the dialog. Later clicks reuse it, so the root listener and
        // list height are set once.
        if (fragment._dialogClassLessonStatistics == null) {
            val builder = AlertDialog.Builder(fragment.requireActivity(), R.style.dialog_class_lesson)
            fragment._dialogClassLessonStatisticsContentView = fragment.layoutInflater.inflate(R.layout.control_class_lesson_statistics_v2, null)
            builder.setView(fragment._dialogClassLessonStatisticsContentView)

            fragment._dialogClassLessonStatistics = builder.create()

            fragment._dialogClassLessonStatisticsContentView?.apply {
                this.findViewById<FrameLayout>(R.id.llRoot)?.setOnClickListener(StatisticsRootClickListener(this@LessonStatisticsClickListener))
            }

            // 列表高度为：屏幕高度-状态栏高度
            fragment._dialogClassLessonStatisticsContentView?.findViewById<LinearLayout>(R.id.list_lesson_container)?.layoutParams?.apply {
                this.height = (getScreenHeight(fragment.requireContext()) - getStatusBarHeight(fragment.requireContext()))
            }
        }

        fragment._dialogClassLessonStatistics?.apply {
            // The `!!` relies on the content view having been stored in the same branch that
            // created the dialog.
            val contentView = fragment._dialogClassLessonStatisticsContentView!!
            val llClasses = contentView.findViewById<LinearLayout>(R.id.llClasses)
            // Rows from an earlier showing are cleared so they do not pile up.
            llClasses.removeAllViews()

            val className = Rt.getResourceString(R.string.study_rt_lesson_label)
            val classProgressTip = Rt.getResourceString(R.string.study_rt_progress_percent)
            val scoreTip = Rt.getResourceString(R.string.study_rt_score_not_finish)

            for (k in 0 until fragment._classMetas.size) {
                val v = fragment._classMetas[k]
                val vClass = fragment._layoutInflater.inflate(R.layout.control_class_meta_item_v2, llClasses, false)
                var finishedCount = 0
                var scoreTotal = 0
                for (item in v) {
                    // A class containing the currently studied template gets default_bg. A fully
                    // finished class is repainted at the progress step, and that later assignment
                    // wins.
                    if (fragment._studyingTemplateId == item.id) {
                        vClass.setBackgroundColor(vClass.context.getColor(R.color.default_bg))
                    }
                    // An item counts as finished when it has a studyId. Every item still adds its
                    // score to the total, using 0 when the score is null, and each Float is
                    // truncated by toInt.
                    if (item.studyId != null) {
                        ++finishedCount
                    }
                    scoreTotal += item.studyHighestScore?.toInt() ?: 0
                }

                // 类名
                vClass.findViewById<TextView>(R.id.tvClassName).apply {
                    // k is zero-based, so the first class is shown as 1.
                    this.text = className.replace(fragment.tool_placeholder_1, (k + 1).toString(), false)
                }

                vClass.findViewById<TextView>(R.id.tvClassProgress).apply {
                    // The nonzero check stops an empty class from counting as finished, since 0
                    // would equal a size of 0.
                    if (finishedCount != 0 && finishedCount == v.size) {
                        vClass.background = ResourcesCompat.getDrawable(this.resources, R.color.YellowGreen, null)
                    }
                    this.text = classProgressTip.replace(fragment.tool_placeholder_1, finishedCount.toString(), false)
                        .replace(fragment.tool_placeholder_2, v.size.toString(), false)
                }

                // 得分
                vClass.findViewById<TextView>(R.id.tvScore).apply {
                    this.text = if (finishedCount != 0 && finishedCount == v.size) {
                        // The score is scaled against 5 points per item, using integer division.
                        // For example, four items scoring 5, 4, 3 and 4 total 16, giving 16*100/20
                        // = 80. The divisor is nonzero because this branch needs at least one
                        // finished item.
                        Rt
                            .getResourceString(R.string.study_rt_score_unit)
                            .replace(fragment.tool_placeholder_1, (scoreTotal * 100 / (v.size * 5)).toString(), false)
                    } else {
                        // Classes that are not fully finished show the not-finished text instead
                        // of a score.
                        scoreTip
                    }
                }

                // Each row's listener receives that class's item list and its zero-based index.
                StatisticsItemClickListener(v, k, this@LessonStatisticsClickListener).also {
                    vClass.setOnClickListener(it)
                }

                llClasses.addView(vClass)
            }

            // 显示统计
            this.show()
        }
    }
}
