/*
 * Room entity storing scene text for one system template id.
 */
package com.garnevo.glove.app.product.database

import androidx.room.Entity
import androidx.room.PrimaryKey
import java.util.Date

/**
 * 存储系统内容模板的表
 */
@Entity
data class LocalSystemTemplateScene(
        var systemTemplateId: Long,//ITT系统给出的id
        var scene: String,//情景内容
        var updateTime: Date//更新时间
){
    @PrimaryKey(autoGenerate = false)
    var id: Long = 0
}
