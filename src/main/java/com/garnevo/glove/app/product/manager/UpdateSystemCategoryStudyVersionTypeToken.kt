/*
 * Gson type token for Map<Int, String>, used to keep the key and value types when parsing JSON.
 */
package com.garnevo.glove.app.product.manager

import com.google.gson.reflect.TypeToken

class UpdateSystemCategoryStudyVersionTypeToken : TypeToken<Map<Int, String>>()
