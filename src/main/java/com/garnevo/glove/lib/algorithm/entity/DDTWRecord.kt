/*
 * Mutable holder pairing a template string with an integer distance value.
 */
package com.garnevo.glove.lib.algorithm.entity

class DDTWRecord {
    var template: String = ""
    var CFQdistance: Int = 0
}
