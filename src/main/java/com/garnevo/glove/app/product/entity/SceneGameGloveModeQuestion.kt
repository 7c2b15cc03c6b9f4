/*
 * Holds a glove-mode question's expected template and whether it was answered correctly.
 */
package com.garnevo.glove.app.product.entity

class SceneGameGloveModeQuestion {
    lateinit var correctOption: SceneGameTextModeQuestion.OfficalTemplate
    var correct = false
}
