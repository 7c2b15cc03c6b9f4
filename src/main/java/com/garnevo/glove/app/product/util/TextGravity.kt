/*
 * Horizontal text alignment choices: left, right or centered.
 */
package com.garnevo.glove.app.product.util

enum class TextGravity {
    Left, Right, Center
}
