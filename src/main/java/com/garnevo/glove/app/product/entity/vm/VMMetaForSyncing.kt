/*
 * Mutable sync entry: a Long id, a nullable update time and a checked flag.
 */
package com.garnevo.glove.app.product.entity.vm

import java.util.Date

data class VMMetaForSyncing(var id: Long, var updateTime: Date?, var checked: Boolean)
