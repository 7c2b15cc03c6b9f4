/*
 * Exposes RtVoice.OneSentence's initialization flag as a readable property.
 */
package com.garnevo.glove.app.product.manager

val RtVoice.OneSentence.isInited get() = this.isInited
