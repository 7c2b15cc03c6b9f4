package com.garnevo.glove.app.product.entity.vm

import java.util.Date

/**
 * 系统模板信息
 */
data class VMSystemTemplate(
        var id : Long,
        var name : String,
        var nameEnglish : String,
        var categoryId : Int,
        var data : String,
        var updateTime: Date)
