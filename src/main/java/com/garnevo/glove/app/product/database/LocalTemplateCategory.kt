package com.garnevo.glove.app.product.database

import androidx.room.Entity
import androidx.room.PrimaryKey
import java.util.Date

/**
 * 线上的模板分类
 */
@Entity
data class LocalTemplateCategory (
    @PrimaryKey(autoGenerate = false)
    var id:Int,
    var name:String,
    var updateTime:Date
)
