package com.garnevo.glove.lib.algorithm.entity

class TemplateFormat {
    var templateId: Long = 0
    var Name: String = "name"
    var Threshold: Int = 15000
    var SectionNumber: Int = 0
    var Section: List<GestureFormat> = ArrayList()
    var systemCategoryId: Int = 0
    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var DataFrame: FloatArray
    var isStudied: Boolean = false
    var isTemplatesIncluded: Boolean = false
    var isUserTemplate: Boolean = false
}
