/*
 * Mutable pairing of a name string with a frequency count, starting empty and zero.
 */
package com.garnevo.glove.app.product.entity

class GestureResultList {
    var Frequency: Int = 0
    var Name: String = ""
}
