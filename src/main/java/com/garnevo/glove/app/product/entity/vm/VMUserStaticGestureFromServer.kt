/*
 * Mutable record of one user's start and finish gesture data and update time.
 */
package com.garnevo.glove.app.product.entity.vm

import java.util.Date

data class VMUserStaticGestureFromServer(
  var userId: Int,
  var startGestureData: String?,
  var finishGestureData: String?,
  var updateTime: Date?,
)
