/*
 * The private constructor prevents instances, and the companion object declares no members.
 */
package com.garnevo.glove.app.product.util

class CommandUtil private constructor() {

    companion object {
    }
}
