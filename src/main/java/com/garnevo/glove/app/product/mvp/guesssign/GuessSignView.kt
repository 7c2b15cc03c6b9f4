/*
 * Lists the callbacks a quiz screen receives. It gets each question with its position and total,
 * and learns of a right or wrong answer along with the correct index. It also receives a final
 * score.
 */
package com.garnevo.glove.app.product.mvp.guesssign

import com.garnevo.glove.app.product.entity.GuessSignQuestion

interface GuessSignView {

    fun showQuestion(currentIndex: Int,
                     totality: Int,
                     guessSignQuestion: GuessSignQuestion)

    fun answerCorrect(currentIndex: Int,
                      totality: Int,
                      nextQuestion: GuessSignQuestion)

    /**
     * @param correctIndex 正确答案索引
     */
    fun answerFault(correctIndex: Int)

    fun finished(lastQuestionCorrect: Boolean, correctIndex: Int, score: Int)

}
