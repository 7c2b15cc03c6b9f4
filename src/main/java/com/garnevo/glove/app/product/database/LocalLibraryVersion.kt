package com.garnevo.glove.app.product.database

import java.util.Date

/**
 * 手语库动画、配置文件、描述库等手语相关文件版本
 * 不区分账号
 */
data class LocalLibraryVersion(
    var id: Int,
    var dataVersion: String,
    var animationVersion: String,
    var descriptionVersion: String,
    var multinationalAnimVersion: String,
    var updateTime: Date,
)
