/*
 * Simple display row for a library list, tagged OFFICIAL or CUSTOM; score and categoryId default
 * to -1.
 */
package com.garnevo.glove.app.product.entity

data class LibraryViewerItem(

    val name: String,

    var score: Int = -1,

    var checked: Boolean = false,

    var type: LibraryType = LibraryType.OFFICIAL,

    var categoryId: Int = -1,

    ) {

    enum class LibraryType() {
        OFFICIAL,
        CUSTOM,
    }

}
