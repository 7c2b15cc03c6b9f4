/*
 * Three dictionary kinds: Basic, Pro and Mine.
 */
package com.garnevo.glove.app.product.entity

enum class DictionaryType {
    Basic, Pro, Mine
}
