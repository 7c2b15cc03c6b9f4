/*
 * Holds an argument key name and three integer login-mode codes, 0 to 2; it cannot be
 * instantiated.
 */
package com.garnevo.glove.app.product.entity

class LoginMode private constructor() {
    companion object {
        val argLoginModeKey = "loginMode"

        val experience = 0
        val vip = 1
        val guardian = 2
    }
}
