/*
 * Marker interface with no members, implemented by the activation strategy classes.
 */
package com.garnevo.glove.app.product.interfaces

interface IActivationStrategy {
}
