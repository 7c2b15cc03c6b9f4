/*
 * Singleton holding read-only distribution channel identifier strings.
 */
package com.garnevo.glove.app.product.entity

object DistributionChannel {
    //应用宝
    val yingyongbao = "yingyongbao"

    //华为应用市场
    val huawei = "huawei"
}
