/*
 * Groups a list of template options with the correct one, its position among them and two mutable
 * flags.
 */
package com.garnevo.glove.app.product.entity

class GuessSignQuestion {


    enum class Difficulty(val value:Int){
        EASY(1),
        HARD(2),
        COMP(3),
        TEXT_MODE(4),
        GLOVE_MODE(5),
        SCENE_MODE_ONE(6)
     }

    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var correctOption : OfficalTemplate
    var correctIndex = 0
    var options : MutableList<OfficalTemplate> = mutableListOf()
    var correct = false

    var isWords = false

    data class OfficalTemplate(var id: Long,var name: String,var animationWords : String?)
}
