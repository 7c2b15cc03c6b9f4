/*
 * Declares an empty class with no members or behavior.
 */
package com.garnevo.glove.app.product.util

class Utils
