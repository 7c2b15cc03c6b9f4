package com.garnevo.glove.app.product.business.framework

/**
 * A tree of command names; nodes holds leaf name strings and child ContextNode objects mixed.
 */
class ContextNode {

    // Names this node after the given command type
    inline fun <reified TCommand : CommandBase> t(): ContextNode {
        name = CommandBase.getCommandName<TCommand>()
        return this
    }

    /**
     * Unset until t() is called or a parent's n(childNode) assigns it; reading earlier throws.
     */
    lateinit var name: String

    // Adds the given command type's name as a leaf node
    inline fun <reified TCommand : CommandBase> n(): ContextNode {
        nodes.add(CommandBase.getCommandName<TCommand>())
        return this
    }

    // Names the child node after the given command type and adds it
    inline fun <reified TCommand : CommandBase> n(childNode: ContextNode): ContextNode {
        // Overwrites any name the child already had from t().
        childNode.name = CommandBase.getCommandName<TCommand>()
        nodes.add(childNode)
        return this
    }

    var nodes: MutableList<Any> = mutableListOf<Any>()
        private set

}
