package com.garnevo.glove.app.product.entity.cloud

import com.squareup.moshi.JsonClass

// Property names are the JSON keys used by the generated adapter.
@JsonClass(generateAdapter = true)
class TemplateData {
    var ab: String? = null
    var ad: String? = null
    /**
     * Fields with initial values keep those values when their keys are absent from the JSON.
     */
    var o: Int = 0
    var p: Int = 0
    var s: Long = 0
    var u: Long = 0
    /**
     * b defaults to 1, not 0.
     */
    var b = 1
    var n = ""
    var d = ""
    var c = ""
}
