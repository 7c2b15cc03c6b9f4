package com.garnevo.glove.app.product.entity.vm

import java.util.Date

/**
 * There is no data field.
 */
data class VMSystemTemplateStudyMeta (
    var templateId: Long,
    var templateName: String,
    var updateTime: Date,
    var studyCount: Int,
    var highestScore: Float,
    var animationWords: String
)
