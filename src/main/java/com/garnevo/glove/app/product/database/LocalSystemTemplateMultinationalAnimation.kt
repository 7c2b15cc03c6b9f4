package com.garnevo.glove.app.product.database

import androidx.room.Entity
import androidx.room.PrimaryKey
import java.util.Date

/**
 * 存储国际内容的新表
 */
@Entity
data class LocalSystemTemplateMultinationalAnimation(
        @PrimaryKey(autoGenerate = false)
        var animId: Long,//唯一id
        var templateId: Long,//ITT内容模板id
        var country: String,//国家代号
        var animName:String,//国际特定词的名称
        var animData:String,//国际特定词的数据
        var words : String,//国际特定词的文字对照
        var updateTime:Date//更新时间
)
