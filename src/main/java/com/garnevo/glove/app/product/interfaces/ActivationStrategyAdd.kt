/*
 * Empty IActivationStrategy implementation with no members or constructor parameters.
 */
package com.garnevo.glove.app.product.interfaces

class ActivationStrategyAdd : IActivationStrategy {

}
