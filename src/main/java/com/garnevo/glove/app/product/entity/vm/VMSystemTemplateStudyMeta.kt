package com.garnevo.glove.app.product.entity.vm

import java.util.Date

/**
 * templateName is typed Long here, and there is no data field.
 */
data class VMSystemTemplateStudyMeta (
    var templateId: Long,
    var templateName: Long,
    var updateTime: Date,
    var studyCount: Int,
    var highestScore: Float,
    var animationWords: String
)
