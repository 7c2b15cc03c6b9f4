package com.garnevo.glove.app.product.fragment

/**
 *  Shows the name of the template being updated; a new template starts without a name
 */
internal fun RecordTempalteFragmentV2.initAnimationArea() {
    _updatingUserTemplate?.let { if (!_isAdding) mUserTemplateName.text = it.name }
}
