package com.garnevo.glove.app.product.database

import androidx.room.Entity
import androidx.room.PrimaryKey
import java.util.Date

/**
 * 存储国际内容扩展动画的库
 */
@Entity
data class LocalSystemTemplateExtensionAnimation(
        @PrimaryKey(autoGenerate = false)
        var tid : Long,
        var data : String,
        var words : String,
        var updateTime : Date
)
