/*
 * Acts as its own environment type, and executing it does nothing.
 */
package com.garnevo.glove.app.product.business.framework

class BlankEnvironment : EnvironmentCommand<BlankEnvironment, BlankEnvironment.Input, OutputBase>() {
    class Input
    override suspend fun execute() {
    }


}
