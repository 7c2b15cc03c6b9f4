/*
 * A dialog lists templates involved in recognition for the current server user, each paired with
 * its score, highest score first. onCreateView shows the progress-day state from ScoreCalculator
 * and attaches the adapter with an empty list. Each onResume calls loadData, which clears the list
 * and then works on a background coroutine: it reads templates from Room, joins each to a score,
 * filters and sorts them, and submits at most 800 rows on the main thread.
 */
package com.garnevo.glove.app.product.mvp.communication

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.garnevo.glove.app.product.R
import com.garnevo.glove.app.product.databinding.ControlScoreListBinding
import com.garnevo.glove.app.product.databinding.ItemScoreItemBinding
import com.garnevo.glove.app.product.entity.ScoreMeta
import com.garnevo.glove.app.product.manager.Rt
import com.garnevo.glove.app.product.manager.RtCoroutine
import com.garnevo.glove.app.product.manager.ScoreCalculator
import com.garnevo.glove.app.product.manager.TemplateScoreManager
import com.garnevo.glove.lib.algorithm.TemplatePool
import com.garnevo.glove.lib.algorithm.entity.VMRecognizingInvolved
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ScoreListDialogFragment: DialogFragment() {

    /**
     * One adapter instance lives as long as the fragment, so both onCreateView and loadData submit
     * to the same list.
     */
    val mAdapter = MyAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.TextinputDialogFragment)
    }

    @SuppressLint("SetTextI18n")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        val viewBinding = ControlScoreListBinding.inflate(inflater, container, false)
        viewBinding.run {

            // Shows the current progress day and whether that day contains a "use" operation, read
            // once when the view is created.
            progressInfo.text = "当前进展所在日：${ScoreCalculator.progressState.withinDay}，当前进展所在日内是否有 “使用” 的操作：${ScoreCalculator.progressState.withinDayContainsUse}"

            scoreList.adapter = mAdapter
            mAdapter.submitList(mutableListOf())
        }

        return viewBinding.root
    }

    override fun onResume() {
        super.onResume()

        // Runs on every resume, so scores are reloaded each time the dialog comes back into view.
        loadData()
    }

    fun loadData() {
        // Clears the rows right away, so old scores are not shown while the background load runs.
        mAdapter.submitList(mutableListOf())

        RtCoroutine.runWithinGlobalDefault {

            val userId = TemplateScoreManager.localTemplateScore!!.serverUserId
            // A userId of zero or less ends the load early, and the list stays empty.
            if(userId <= 0) return@runWithinGlobalDefault

            val t = System.currentTimeMillis()
            val localTemplates = Rt.env.roomManager.findCommunicationRecognizingInvolveds(userId)
            // Templates with no score entry give null here and are dropped by mapNotNull.
            val list = localTemplates.mapNotNull {
                val scoreMeta = getTemplateScore(it.templateId, it.isUserTemplate)

                if (scoreMeta != null) {
                    ScoreListData(it, scoreMeta)
                } else null
            }.filter {
                // Only templates whose name is in TemplatePool._validTemplateNames are kept.
                TemplatePool._validTemplateNames.contains(it.template.templateName)
            }.sortedWith { o1, o2 ->
                val a = o1?.scoreMeta?.score ?: 0.0
                val b = o2?.scoreMeta?.score ?: 0.0
                when {
                    a > b -> -1
                    a < b -> 1
                    else -> 0
                }
            }

            // The adapter must be updated on the main thread, so the result is handed back to it
            // here.
            withContext(Dispatchers.Main) {
                mAdapter.submitList(list.take(800) as MutableList<ScoreListData>)
            }
        }

    }

    fun getTemplateScore(templateId: Long, isUserTemplate: Boolean = false): ScoreMeta? {

        // User templates and studied templates keep their scores in separate maps, so the same id
        // can score differently in each. An id missing from the chosen map gives null.
        return if (isUserTemplate) {
            ScoreCalculator.progressState.userScoreMetaDict[templateId]
        } else {
            ScoreCalculator.progressState.studiedScoreMetaDict[templateId]
        }
    }

    inner class MyAdapter: ListAdapter<ScoreListData, MyViewHolder>(DiffTemplate()) {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {

            val viewBinding = DataBindingUtil.inflate<ItemScoreItemBinding>(LayoutInflater.from(parent.context), R.layout.item_score_item, null, false)
            return MyViewHolder(viewBinding)
        }

        override fun onBindViewHolder(holder: MyViewHolder, position: Int) {

            // Data binding fills the row from the bound ScoreListData.
            holder.binding.scoreListData = getItem(position)
        }

    }

    class ScoreListData(val template: VMRecognizingInvolved, val scoreMeta: ScoreMeta) {

    }

    class DiffTemplate: DiffUtil.ItemCallback<ScoreListData>() {
        /**
         * Both checks compare only templateId, so two rows count as the same item and the same
         * content whenever their ids match.
         */
        override fun areItemsTheSame(
            oldItem: ScoreListData,
            newItem: ScoreListData
        ) = oldItem.template.templateId == newItem.template.templateId


        override fun areContentsTheSame(
            oldItem: ScoreListData,
            newItem: ScoreListData
        ) = oldItem.template.templateId == newItem.template.templateId
    }

    class MyViewHolder(val binding: ItemScoreItemBinding): RecyclerView.ViewHolder(binding.root) {

    }
}
