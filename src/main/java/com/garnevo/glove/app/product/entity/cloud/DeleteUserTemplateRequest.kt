package com.garnevo.glove.app.product.entity.cloud

import com.squareup.moshi.JsonClass

/** ユーザーテンプレートを削除するリクエスト */
@JsonClass(generateAdapter = true)
data class DeleteUserTemplateRequest(
        /** ユーザーID */
        var userId: Int,
        /** ユーザーテンプレートのサーバーID */
        var deletingUserTemplateServerId: Long,
        /** テンプレートの更新日時 */
        var updateTime: String
) : CommonRequest()
