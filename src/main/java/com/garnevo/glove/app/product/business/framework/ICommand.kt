/*
 * Every command has an id, a suspending run step and a success check.
 */
package com.garnevo.glove.app.product.business.framework

interface ICommand {
    val id: String
    suspend fun execute()
    fun isExecutedSuccessfully(): Boolean
}
