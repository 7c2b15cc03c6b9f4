/*
 * Supplies one shared activity-result callback that ignores every result, for launches whose
 * outcome needs no handling.
 */
package com.garnevo.glove.app.product.mvp.communication

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback

object ActivityResultNoOpCallback : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult?) {
    }

}
