/*
 * Invoking closes the fragment's current record manager, if one exists.
 */
package com.garnevo.glove.app.product.fragment

class CloseRecordManagerAction(private val fragment: StudySystemCategoryFragment) {
    operator fun invoke() {
        fragment._recordManager?.close()
    }
}
