/*
 * Two language constants, Chinese and English, compared by identity as enum values.
 */
package com.garnevo.glove.app.product.entity

enum class Language{
    Chinese,
    English,
}
