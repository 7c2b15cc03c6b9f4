package com.garnevo.glove.app.product.entity

/**
 * The private constructor leaves only the companion's integer mode constants and argument key.
 */
class LoginMode private constructor() {
    companion object {
        val argLoginModeKey = "loginMode"

        val Experience = 0
        val Vip = 1
        val Guardian = 2
    }
}
