/*
 * Gson type token that captures Map<Int, String>, so the generic type survives erasure during
 * deserialization.
 */
package com.garnevo.glove.app.product.manager

import com.google.gson.reflect.TypeToken

class SystemCategoryStudyVersionMapTypeToken : TypeToken<Map<Int, String>>()
