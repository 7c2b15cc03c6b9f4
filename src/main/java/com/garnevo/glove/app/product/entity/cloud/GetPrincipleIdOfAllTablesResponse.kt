/*
 * Response holding a mutable TableMeta list; data-class equality and copy cover only that list.
 */
package com.garnevo.glove.app.product.entity.cloud

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GetPrincipleIdOfAllTablesResponse(
    var tableMetas: MutableList<TableMeta>

) : CommonResponse()
