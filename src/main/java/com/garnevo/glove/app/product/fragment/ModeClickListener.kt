/*
 * Counts taps on a settings view on a background coroutine while holding a shared mutex. The count
 * lives in the fragment's modeClickNum, not in this listener. On the fifth tap it reads the stored
 * debug mode and passes it to DebugModeToggle on the UI coroutine.
 */
package com.garnevo.glove.app.product.fragment

import android.view.View
import android.widget.TextView
import com.garnevo.glove.app.product.databinding.FragmentSettingsBinding
import com.garnevo.glove.app.product.manager.Rt
import com.garnevo.glove.app.product.manager.RtCoroutine
import com.garnevo.glove.app.product.util.DelayTrigger
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class ModeClickListener(
    private val textView: TextView
    , private val mutex: Mutex
    , private val delayTrigger: DelayTrigger
    , private val binding: FragmentSettingsBinding
    , private val fragment: SettingsFragment
) : View.OnClickListener{

    override fun onClick(v: View) {
        RtCoroutine.runWithinGlobalDefault {
            // The lock keeps each check-and-increment of modeClickNum whole, so quick taps running
            // as separate coroutines are neither lost nor counted twice.
            mutex.withLock {
                // Taps are counted; the fifth one resets the counter and hands over to the debug mode switch
                when {
                    fragment.modeClickNum==0 -> {
                        // Only the first tap of a series resets delayTrigger.
                        delayTrigger.reset()

                        fragment.modeClickNum += 1
                    }
                    // Counts one to three advance the count, so a count of 4 drops to the else
                    // branch.
                    fragment.let{ 1<=it.modeClickNum && 3>=it.modeClickNum } -> {
                        fragment.modeClickNum += 1
                    }
                    else -> {
                        fragment.modeClickNum = 0
                        val debugMode = Rt.localDataManager.debugMode
                        // The toggle touches the TextView and binding, which Android allows only
                        // on the main thread.
                        RtCoroutine.runWithinGlobalUI { DebugModeToggle(debugMode, textView, binding).run() }
                    }
                }
            }
        }
    }
}
