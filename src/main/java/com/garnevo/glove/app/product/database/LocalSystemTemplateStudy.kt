/*
 * Room entity holding a user's study data, count and highest score for one template.
 */
package com.garnevo.glove.app.product.database

import androidx.room.Entity
import androidx.room.PrimaryKey
import java.util.Date

/**
 * 存储系统模板学习成绩的表
 */
@Entity
data class LocalSystemTemplateStudy(
    var userId: Int,
    var templateId: Long,
    var data:String,
    var updateTime: Date,
    var studyCount:Int,
    var highestScore:Float
){
    /**
     * Outside the constructor, so equals and copy skip id; it stays 0 unless set.
     */
    @PrimaryKey(autoGenerate = false)
    var id:Long=0
}
