/*
 * Three card kinds: gesture, voice and text.
 */
package com.garnevo.glove.app.product.entity

enum class CardType {
    Gesture, Voice, Text
}
