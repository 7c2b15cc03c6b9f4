/*
 * Holds one list row that is either a library or a template. The LibraryType tag names the kind,
 * and the matching payload goes in libraryData or templateData. Both payloads are nullable and
 * default to null, so the caller must fill the one that fits the type.
 */
package com.garnevo.glove.app.product.entity

data class LibraryItemVer3(

    var type: LibraryType = LibraryType.SYSTEM_LIBRARY,

    var libraryData: LibraryData? = null,

    var templateData: TemplateData? = null,

    ) {

    data class LibraryData(

        var name: String,

        var score: Int = -1,

        var checked: Boolean = false,

        var categoryId: Int = -1,

        var isExpanded: Boolean = false,

        var showNoTemplate: Boolean = true,

        var isSearchExpanded: Boolean = true,

        var templateNum: Int = 0,

        var studiedTemplateNum: Int = 0,//完成的模板数量

        var description: String = "",

        )

    data class TemplateData(

        var id: Long,

        var name: String,

        var categoryId: Int = -1,

        var priorityScore: Double = 0.0,

        var isOnline: Boolean = false,

        var onlineCategoryId: Int = NO_ONLINE_CATEGORY_ID,

        ) {
        companion object {
            /**
             * Marks a template with no online category; onlineCategoryId defaults to it.
             */
            const val NO_ONLINE_CATEGORY_ID = -1
        }
    }

    /**
     * getValue returns the fixed numeric code for each kind, 0 to 3 in declaration order.
     */
    enum class LibraryType(private val value: Int) {
        SYSTEM_LIBRARY(0),
        USER_LIBRARY(1),
        SYSTEM_TEMPLATE(2),
        USER_TEMPLATE(3),
        ;

        fun getValue(): Int {
            return value
        }
    }

}
