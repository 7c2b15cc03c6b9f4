package com.garnevo.glove.app.product.entity.cloud

//每个手套的异常状态
data class GloveExceptionalStateData(
    var bluetoothAddress: String,      //mac地址
    var code: String,           //手套系列号
    var state:Int            //手套异常状态
)
