/*
 * Like the study record, but it carries a single score in place of a study count and highest
 * score.
 */
package com.garnevo.glove.app.product.entity.vm

import java.util.Date

data class VMSystemTemplateStudyForSync (
    var userId: Int,
    var templateId: Long,
    var data: String,
    var updateTime: Date,
    var score: Float
)
