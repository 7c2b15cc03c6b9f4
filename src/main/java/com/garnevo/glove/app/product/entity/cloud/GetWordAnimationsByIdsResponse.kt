/*
 * Word-animation response for given ids, inheriting everything from GetWordAnimationsResponse.
 */
package com.garnevo.glove.app.product.entity.cloud

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
/**
 * 获取指定Id动画列表返回
 */
class GetWordAnimationsByIdsResponse : GetWordAnimationsResponse()
