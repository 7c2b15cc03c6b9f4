/*
 * Fills the view model for a round of the glove scene game. It runs the SceneGameGloveMode command
 * for the chosen game type and fills resultDatas with shuffled official templates, putting first
 * those that no past history entry has asked.
 */
package com.garnevo.glove.app.product.mvp.sceneGameGloveMode

import com.garnevo.glove.app.product.business.command.vip.SceneGameGloveMode
import com.garnevo.glove.app.product.entity.SceneGameGloveModeQuestion
import com.garnevo.glove.app.product.manager.Rt

/**
 * Runs the SceneGameGloveMode command and picks up to questionsNum templates for the round,
 * preferring those the last finished round did not ask.
 */
suspend fun loadDataTask(viewModel: SceneGameGloveModeViewModel) {
    val command = SceneGameGloveMode(Rt.env).also {
        it.input.gameType = viewModel.mGameType
        Rt.env.context.execute(it)
    }
    // On failure the view model is left untouched and no first question is posted.
    if (!command.output.successful) return
    viewModel.userId = command.output.userId
    viewModel.startTime = System.currentTimeMillis()
    // templateIds is comma-separated, and ids from every history entry count as asked.
    val askedIds = command.output.gameHistoryList
        .flatMap { it.templateIds?.split(",") ?: emptyList() }
        .toSet()
    // Shuffling before partition keeps each group random. With 5 templates, 2 of them asked, and
    // questionsNum 4, the round gets the 3 fresh ones and then 1 asked one.
    val (fresh, asked) = command.output.officalTemplates.shuffled().partition { it.id.toString() !in askedIds }
    (fresh + asked).take(viewModel.questionsNum).forEach { template ->
        viewModel.resultDatas.add(SceneGameGloveModeQuestion().apply { correctOption = template })
    }
    // totality can be below questionsNum when there are too few templates.
    viewModel.totality = viewModel.resultDatas.size
    // postValue is usable from a background coroutine; with no templates, null is posted.
    viewModel.currentQuestion.postValue(viewModel.resultDatas.firstOrNull())
}
