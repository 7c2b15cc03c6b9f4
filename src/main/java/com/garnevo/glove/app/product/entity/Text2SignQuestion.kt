/*
 * Pairs a correctness flag with the template of the correct option.
 */
package com.garnevo.glove.app.product.entity

class Text2SignQuestion {
    var correct: Boolean = false
    /**
     * Lateinit, so reading it before assignment throws UninitializedPropertyAccessException.
     */
    lateinit var correctOption: GuessSignQuestion.OfficalTemplate
}
