/*
 * Marker with no members that bounds the environment type of commands.
 */
package com.garnevo.glove.app.product.business.framework

interface IEnvironment
