/*
 * Fixed database ids for the base category and default emergency template.
 */
package com.garnevo.glove.app.product.manager

object RtDB {
    const val BaseCategoryId = 1

    const val EmergencyTemplateDefaultId = 0L
}
