/*
 * Shows a data-sync screen: it binds the progress views, loads a GIF into the loading image with
 * Glide, then runs a chain of commands in a coroutine started by runWithinGlobalDefault. SyncData,
 * InitDataRuntimeAfterSyncData and ResumeCacheDistancesAfterSyncDataRuntime execute in that order
 * through Rt.env.context. A failure in either of the first two writes a message to _info and stops
 * the chain. Every UI write, including progress from notificateProgress, is posted with
 * runWithinGlobalUI, and a finished chain navigates back.
 */
package com.garnevo.glove.app.product.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.navigation.fragment.findNavController
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.garnevo.glove.app.product.R
import com.garnevo.glove.app.product.business.command.vip.InitDataRuntimeAfterSyncData
import com.garnevo.glove.app.product.business.command.vip.ResumeCacheDistancesAfterSyncDataRuntime
import com.garnevo.glove.app.product.business.command.vip.SyncData
import com.garnevo.glove.app.product.manager.Rt
import com.garnevo.glove.app.product.manager.RtAnimation
import com.garnevo.glove.app.product.manager.RtCoroutine
import kotlinx.coroutines.delay

class SyncDataFragment : GarnevoBaseFragment() {

    /**
     * Assigned in onCreateView before the coroutine starts, so the background work and the
     * progress callback always find them set.
     */
    lateinit var _loadingAanim: ImageView
    lateinit var _progressBar: ProgressBar
    lateinit var _info: TextView

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val rootView = inflater.inflate(R.layout.fragment_sync_data_v2, container, false)

        _loadingAanim = rootView.findViewById(R.id.loading_anim)
        _progressBar  = rootView.findViewById(R.id.sync_data_progress_bar)
        _info         = rootView.findViewById(R.id.sync_data_progress_info)

        val builder: RequestBuilder<GifDrawable> = Glide.with(requireContext()).asGif()
        val request: RequestBuilder<GifDrawable> = builder.load(R.drawable.sync_data_loading)
        val target: ImageView = _loadingAanim
        request.into(target)

        RtCoroutine.runWithinGlobalDefault {

            // 同步数据，并通过 notificateProgress 报告进度
            val syncData = SyncData(Rt.env)
            (syncData.input as SyncData.Input).progressNotification = this@SyncDataFragment::notificateProgress
            Rt.env.context.execute(syncData)
            // Returning leaves the failure text on screen and skips initialisation, the animation
            // and navigation.
            if (!syncData.output.successful) {
                RtCoroutine.runWithinGlobalUI {
                    _info.text = "加载数据失败"
                }
                return@runWithinGlobalDefault
            }

            RtCoroutine.runWithinGlobalUI {
                _info.text = "正在初始化..."
            }
            val initializeRuntime = InitDataRuntimeAfterSyncData(Rt.env)
            Rt.env.context.execute(initializeRuntime)
            if (!initializeRuntime.output.successful) {
                RtCoroutine.runWithinGlobalUI {
                    _info.text = "数据加载成功，但初始化时出错，请尝试重启 App 。"
                }
                return@runWithinGlobalDefault
            }
            RtCoroutine.runWithinGlobalUI {
                _info.text = "初始化成功，正在进入 App ..."
            }

            // 播放开始动画
            RtAnimation.playStart()
            delay(100)
            val runtimeCommand = ResumeCacheDistancesAfterSyncDataRuntime(Rt.env)
            Rt.env.context.execute(runtimeCommand)

            // 返回上一页面
            RtCoroutine.runWithinGlobalUI {
                // Navigation runs only while the fragment is still added.
                if (isAdded) findNavController().navigateUp()
            }
        }

        return rootView
    }

    private fun notificateProgress(totalSteps: Int, progressStep: Int) {
        RtCoroutine.runWithinGlobalUI {
            // Progress can arrive after the fragment is detached, and getString needs an attached
            // context, so such updates are dropped.
            if (!isAdded) return@runWithinGlobalUI
            // Step 3 of 12 gives 3/12*100 = 25; a zero totalSteps gives Infinity or NaN, which
            // toInt turns into Int.MAX_VALUE or 0.
            val value = (progressStep.toFloat() / totalSteps.toFloat() * 100f).toInt()
            _progressBar.progress = value

            val format = getString(R.string.sync_data_progress_text)
            val info = String.format(format, value)
            _info.text = info
        }
    }

}
