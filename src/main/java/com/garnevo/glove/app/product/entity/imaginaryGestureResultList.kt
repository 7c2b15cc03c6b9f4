/*
 * Holds a mutable Name and Frequency, defaulting to an empty string and 0.
 */
package com.garnevo.glove.app.product.entity

class imaginaryGestureResultList {  //模拟结果接口
    var Name = ""
    var  Frequency =0
}
