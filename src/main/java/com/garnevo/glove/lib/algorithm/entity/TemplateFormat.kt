/*
 * Mutable template record combining identity, threshold, gesture sections, category and status
 * flags.
 */
package com.garnevo.glove.lib.algorithm.entity

class TemplateFormat {
    var templateId: Long = 0
    var name: String = "name"
    var threshold: Int = 15000
    var sectionNumber: Int = 0
    var section: List<GestureFormat> = ArrayList()
    var systemCategoryId: Int = 0
    /**
     * Being lateinit, reading this before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var dataFrame: FloatArray
    var isStudied: Boolean = false
    var isTemplatesIncluded: Boolean = false
    var isUserTemplate: Boolean = false
}
