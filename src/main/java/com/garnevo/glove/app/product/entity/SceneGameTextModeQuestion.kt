/*
 * Holds a text-mode question built from templates: the expected one, candidate options and whether
 * it was answered correctly.
 */
package com.garnevo.glove.app.product.entity

class SceneGameTextModeQuestion {
    data class OfficalTemplate(
        var id: Long,
        var name: String,
        var animationWords: String?,
        var scene: String?,
    )
    /**
     * Being lateinit, reading it before assignment throws UninitializedPropertyAccessException.
     */
    lateinit var correctOption: OfficalTemplate
    var correctIndex: Int = 0
    var options: MutableList<OfficalTemplate> = mutableListOf()
    var correct: Boolean = false
    var isWords = false
}
