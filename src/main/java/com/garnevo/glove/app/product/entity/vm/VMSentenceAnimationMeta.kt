/*
 * Mutable name paired with a nullable data string, compared by value.
 */
package com.garnevo.glove.app.product.entity.vm

data class VMSentenceAnimationMeta(var name: String, var data: String?)
