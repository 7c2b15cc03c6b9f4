/*
 * Mutable value with a studied template count and a nullable total score.
 */
package com.garnevo.glove.app.product.entity.vm

data class VMCategoryScore(var studiedTemplateCount: Int, var totalScore: Int?)
