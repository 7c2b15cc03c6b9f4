/*
 * Pairs a user id with a category id and update time; equality compares all three.
 */
package com.garnevo.glove.app.product.entity.vm

import java.util.Date

data class VMSystemTemplateCategoryIncluding(
        var userId : Int,
        var categoryId : Int,
        var updateTime: Date){}
