/*
 * Pairs a card type with its text content as a mutable, value-compared record.
 */
package com.garnevo.glove.app.product.entity

data class HistoryItem(
    var cardType : CardType,
    var content : String
)
