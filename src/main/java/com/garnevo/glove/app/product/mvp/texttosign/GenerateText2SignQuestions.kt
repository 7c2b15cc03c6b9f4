/*
 * Builds a text-to-sign round from the Text2Sign command. It takes up to num shuffled official
 * templates, putting first those no history entry has asked, and gives the user id to the view
 * model.
 */
package com.garnevo.glove.app.product.mvp.texttosign

import com.garnevo.glove.app.product.business.command.vip.Text2Sign
import com.garnevo.glove.app.product.entity.Text2SignQuestion
import com.garnevo.glove.app.product.manager.Rt

/**
 * Runs the Text2Sign command and picks up to num templates of category 1, preferring those the
 * last finished round did not ask; the user id goes to the view model for the history record.
 */
suspend fun generateText2SignQuestions(viewModel: Text2SignViewModel, num: Int): List<Text2SignQuestion> {
    val command = Text2Sign(Rt.env).also { Rt.env.context.execute(it) }
    // On failure the view model's userId stays as it was and the round is empty.
    if (!command.output.successful) return emptyList()
    viewModel.userId = command.output.userId
    val askedIds = command.output.gameHistoryList
        .flatMap { it.templateIds?.split(",") ?: emptyList() }
        .toSet()
    // The ids are the comma-separated templateIds of all history entries; shuffling first keeps
    // both groups random.
    val (fresh, asked) = command.output.officalTemplates.shuffled().partition { it.id.toString() !in askedIds }
    // With 3 fresh and 4 asked templates and num 5, the round has all 3 fresh ones followed by 2
    // asked ones.
    return (fresh + asked).take(num).map { template -> Text2SignQuestion().apply { correctOption = template } }
}
