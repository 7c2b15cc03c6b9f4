/*
 * Holds one queued upload of typed string data; id and localTargetId start at zero and are left
 * out of data-class equality.
 */
package com.garnevo.glove.app.product.database

import java.util.Date

data class LocalUploadItem(
    var userId:Int,
    var uploadType:Int,
    var uploadData:String,
    var queueDatetime:Date
) {

    var id: Long = 0
    var localTargetId:Long = 0
}
