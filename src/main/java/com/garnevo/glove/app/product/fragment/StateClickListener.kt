/*
 * Counts taps on an image view on a background coroutine while holding a shared mutex. The count
 * is kept in the fragment's stateClickNum. On the fifth tap it clears the count on the UI
 * coroutine. It then shows a confirmation dialog whose buttons are handled by LogoutClickListener.
 */
package com.garnevo.glove.app.product.fragment

import android.view.View
import android.widget.ImageView
import com.garnevo.glove.app.product.manager.CloudApiManager
import com.garnevo.glove.app.product.manager.RtCoroutine
import com.garnevo.glove.app.product.util.DelayTrigger
import com.garnevo.glove.app.product.util.showCustomDialog
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class StateClickListener(private val imageView: ImageView
                         , private val mutex: Mutex
                         , private val delayTrigger: DelayTrigger, private val fragment: SettingsFragment) : View.OnClickListener {

    override fun onClick(v: View) {
        RtCoroutine.runWithinGlobalDefault{
            mutex.withLock {
                // Taps are counted; the fifth one asks whether to switch the server environment
                when {
                    fragment.stateClickNum == 0 -> {
                        // delayTrigger is reset only when a new tap series starts from zero.
                        delayTrigger.reset()

                        fragment.stateClickNum += 1
                    }
                    // Counts one to three just advance the count, so the fifth tap, seeing 4,
                    // reaches the else branch.
                    fragment.let { 1 <= it.stateClickNum && 3 >= it.stateClickNum } -> {
                        fragment.stateClickNum += 1
                    }
                    else -> {
                        RtCoroutine.runWithinGlobalUI {
                            fragment.stateClickNum = 0

                            // The question text is picked from CloudApiManager.Url.surfing when
                            // the dialog is built, so it shows the value current at that moment.
                            showCustomDialog(imageView.context
                                , "确定切换服务器环境为${if (CloudApiManager.Url.surfing) "内网环境" else "公网环境"}，然后关闭App？"
                                , ""
                                , "确定", "取消", LogoutClickListener)
                        }
                    }
                }
            }
        }
    }
}
