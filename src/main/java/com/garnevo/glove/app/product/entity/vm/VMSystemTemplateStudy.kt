/*
 * A user's study record for one template, with its data, update time, study count and highest
 * score.
 */
package com.garnevo.glove.app.product.entity.vm

import java.util.Date

data class VMSystemTemplateStudy (
    var userId: Int,
    var templateId: Long,
    var data: String,
    var updateTime: Date,
    var studyCount: Int,
    var highestScore: Float
)
