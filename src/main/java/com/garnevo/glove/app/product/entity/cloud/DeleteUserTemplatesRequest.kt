package com.garnevo.glove.app.product.entity.cloud

import com.squareup.moshi.JsonClass

/** ユーザーテンプレートを一括削除するリクエスト */
@JsonClass(generateAdapter = true)
data class DeleteUserTemplatesRequest(
        /** ユーザーID */
        var userId: Int,
        /** 削除対象のIDのリスト */
        var deletingTids: MutableList<Long> = mutableListOf()
)
