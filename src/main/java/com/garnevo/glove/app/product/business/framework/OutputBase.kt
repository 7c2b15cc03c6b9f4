/*
 * Result shared by commands; it starts unsuccessful with failReason Error.None.
 */
package com.garnevo.glove.app.product.business.framework

import com.garnevo.glove.app.product.entity.Error

open class OutputBase {
    var successful = false
    var failReason = Error.None
}
