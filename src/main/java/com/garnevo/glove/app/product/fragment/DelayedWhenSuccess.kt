/*
 * Waits 800 ms, then hands RtCoroutine.runWithinGlobalUI an action that builds a
 * CloseRecordManagerAction for this fragment and invokes it.
 */
package com.garnevo.glove.app.product.fragment

import com.garnevo.glove.app.product.manager.RtCoroutine
import kotlinx.coroutines.delay

internal suspend fun StudySystemCategoryFragment.delayedWhenSuccess() {
    delay(800)
    RtCoroutine.runWithinGlobalUI(
        action = {
            CloseRecordManagerAction(this@delayedWhenSuccess)()
        }
    )
}
