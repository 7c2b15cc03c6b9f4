/*
 * Callbacks a quiz screen implements: show a question with its index and total, react to a wrong
 * or right answer, and show the final score.
 */
package com.garnevo.glove.app.product.mvp.sceneGameModeOne

import com.garnevo.glove.app.product.entity.SceneGameTextModeQuestion

interface SceneGameModeOneView {

    fun showQuestion(currentIndex: Int, totality: Int, guessSignQuestion: SceneGameTextModeQuestion)

    fun finished(lastQuestionCorrect: Boolean, correctIndex: Int, score: Int)

    fun answerFault(correctIndex: Int)

    fun answerCorrect(currentIndex: Int, totality: Int, nextQuestion: SceneGameTextModeQuestion)
}
