/*
 * Plain holder of one setting's id, key, value and ut.
 */
package com.garnevo.glove.app.product.entity.cloud

data class CommonSettingData(
    var id: Int,
    var key: String,
    var value: String,
    var ut: String
)
