/*
 * Gives each command an id equal to its runtime class's simple name.
 */
package com.garnevo.glove.app.product.business.framework

abstract class CommandBase : ICommand {
    companion object {
        /**
         * Both overloads turn a missing simple name into the text "null".
         */
        inline fun<reified TCommand : CommandBase> getCommandName() = TCommand::class.simpleName.toString()
        fun getCommandName(command: CommandBase) = command::class.simpleName.toString()
    }

    override val id: String get() = getCommandName(this)
}
