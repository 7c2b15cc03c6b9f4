/*
 * Stores a command's environment and typed output, and reports success from that output's flag.
 */
package com.garnevo.glove.app.product.business.framework

abstract class CommandWithOutput<TEnvironment : IEnvironment, TOutput : OutputBase>
    : CommandBase() {
    lateinit var _env: TEnvironment; protected set
    lateinit var output: TOutput; protected set
    /**
     * Throws if output has not been assigned yet.
     */
    override fun isExecutedSuccessfully(): Boolean {
        return output.successful
    }
}
