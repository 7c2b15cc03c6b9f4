/*
 * Pairs a numeric Id with a version string; the generated equality, hashCode and copy use both
 * fields.
 */
package com.garnevo.glove.app.product.entity

data class VersionItem(
    var Id: Long,
    var Version: String)
