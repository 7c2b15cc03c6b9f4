/*
 * Pairs a user id with a string of category ids, empty by default.
 */
package com.garnevo.glove.app.product.database

data class LocalUserCheckedLibrary(
    var serverUserId:Int,
    var categoryIds:String=""
) {

}
