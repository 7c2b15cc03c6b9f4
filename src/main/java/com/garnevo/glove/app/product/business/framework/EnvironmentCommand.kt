/*
 * A command that is itself an environment and carries a ContextMachine, which only subclasses
 * assign.
 */
package com.garnevo.glove.app.product.business.framework

abstract class EnvironmentCommand<TEnvironment : IEnvironment, TInput : Any, TOutput : OutputBase>
    : CommandWithIO<TEnvironment, TInput, TOutput>(), IEnvironment {

    lateinit var context: ContextMachine; protected set

}
