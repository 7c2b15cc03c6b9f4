/*
 * Sorts elements by ascending VMTemplateCategory id; both arguments are cast first, so any other
 * element type throws ClassCastException.
 */
package com.garnevo.glove.app.product.manager

import com.garnevo.glove.app.product.entity.vm.VMTemplateCategory
import java.util.Comparator

class CategoryIdComparator<T> : Comparator<T> {

    override fun compare(a: T, b: T): Int {
        return compareValues((a as VMTemplateCategory).id, (b as VMTemplateCategory).id)
    }

}
