/*
 * Output with an extra cloud fail reason, which also starts at Error.None.
 */
package com.garnevo.glove.app.product.business.framework

import com.garnevo.glove.app.product.entity.Error

open class OutputCloud : OutputBase() {
    var cloudFailReason = Error.None
}
