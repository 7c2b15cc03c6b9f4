/*
 * Applies a name that has passed validation. When adding, it only re-enables the button, closes
 * the dialog and shows the name. When modifying, it passes the work to saveTemplateName through
 * RtCoroutine.runWithinGlobalDefault.
 */
package com.garnevo.glove.app.product.fragment

import com.garnevo.glove.app.product.manager.RtCoroutine

internal suspend fun RecordTempalteFragmentV2.applyTemplateNameChange(dialogFragment: TemplateInputDialogFragment, newTemplateName: String) {
    if (_isAdding) { // Is adding
        buttonEnable(true)
        dialogFragment.dismiss()
        mUserTemplateName.text = newTemplateName
    }else { // Is modification
        RtCoroutine.runWithinGlobalDefault {
            saveTemplateName(
                dialogFragment = dialogFragment,
                newTemplateName = newTemplateName
            )
        }
    }
}
