/*
 * Screen callbacks for the text quiz: display a question with position and total, handle a right
 * or wrong answer, and show the final result with its score.
 */
package com.garnevo.glove.app.product.mvp.sceneGameTextMode

import com.garnevo.glove.app.product.entity.SceneGameTextModeQuestion

interface SceneGameTextModeView {

    fun showQuestion(currentIndex: Int, totality: Int, guessSignQuestion: SceneGameTextModeQuestion)

    fun finished(lastQuestionCorrect: Boolean, correctIndex: Int, score: Int)

    fun answerFault(correctIndex: Int)

    fun answerCorrect(currentIndex: Int, totality: Int, nextQuestion: SceneGameTextModeQuestion)
}
