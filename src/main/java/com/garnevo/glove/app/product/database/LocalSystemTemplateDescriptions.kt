package com.garnevo.glove.app.product.database

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey
import java.util.Date

/**
 * The unique index on systemTemplateId allows only one description per template, so a second
 * description for the same template needs an update or a REPLACE insert.
 */
@Entity(
        tableName = "LocalSystemTemplateDescriptions",
        indices = [Index(value = ["systemTemplateId"], unique = true)]
)
/*
系统模板对应的描述
* */
data class LocalSystemTemplateDescriptions(
        var systemTemplateId: Long, // 对应的Id
        var systemTemplateDescription: String, // 描述本体
        var updateTime: Date
){
        @PrimaryKey(autoGenerate=true) var id = 0L
}
