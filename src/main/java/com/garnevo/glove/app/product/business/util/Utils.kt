/*
 * A private constructor and an empty companion make this class impossible to instantiate from
 * outside.
 */
package com.garnevo.glove.app.product.business.util

class Utils private constructor() {
    companion object {
    }
}
