/*
 * Dialog callback that hands each invocation to RtCoroutine.runWithinGlobalDefault to validate and
 * save the entered name.
 */
package com.garnevo.glove.app.product.fragment

import com.garnevo.glove.app.product.manager.RtCoroutine

class TemplateInputDialogCallback(private val fragment:RecordTempalteFragmentV2): (TemplateInputDialogFragment) -> Unit {
    override fun invoke(dialogFragment: TemplateInputDialogFragment) {
        RtCoroutine.runWithinGlobalDefault {
            fragment.validateAndSaveTemplateName(dialogFragment)
        }
    }
}
