package com.garnevo.glove.app.product.entity.cloud

import com.squareup.moshi.JsonClass

/** 音声認識回数を更新するリクエスト */
@JsonClass(generateAdapter = true)
data class CountUpUserVoiceRecognitionCountRequest(
        /** ユーザーID */
        var userId: Int
)
