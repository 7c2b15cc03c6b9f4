/*
 * Adds a typed input that subclasses must assign before it is read.
 */
package com.garnevo.glove.app.product.business.framework

abstract class CommandWithIO<TEnvironment : IEnvironment, TInput : Any, TOutput : OutputBase>
    : CommandWithOutput<TEnvironment, TOutput>() {
    lateinit var input: TInput; protected set
}
