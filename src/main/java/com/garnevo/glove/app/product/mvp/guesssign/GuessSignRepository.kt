/*
 * Declares an empty class with no fields, constructor arguments or methods.
 */
package com.garnevo.glove.app.product.mvp.guesssign

class GuessSignRepository
