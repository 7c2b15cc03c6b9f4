package com.garnevo.glove.app.product.exception

/**
 * Thrown when a cloud reply comes back with successful == false.
 */
class ApiResponseFailException : Exception()
