/*
 * Keys for tutorial positions: IndexKey is the key, and each other constant is a dotted section
 * number such as "1.2.1".
 */
package com.garnevo.glove.app.product.manager

object RtTutorial {

    //教程位置的键与各节编号
    const val IndexKey = "Index"
    const val Index_1 = "1"
    const val Index_1_1 = "1.1"
    const val Index_1_2_1 = "1.2.1"
    const val Index_1_2_2 = "1.2.2"
    const val Index_1_2_3 = "1.2.3"
    const val Index_1_3_1 = "1.3.1"
    const val Index_1_3_2 = "1.3.2"
    const val Index_3 = "3"
    const val Index_3_2_1 = "3.2.1"
    const val Index_4 = "4"
    const val Index_5_1 = "5.1"
}
