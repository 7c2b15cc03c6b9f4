/*
 * Data holder for one system template record: Long id, Int cid, text fields.
 */
package com.garnevo.glove.app.product.entity.cloud

data class SystemTemplateData(
    var id:Long,
    var cid: Int,
    var name: String,
    var nameEnglish: String,
    var data: String,
    var ut: String
)
