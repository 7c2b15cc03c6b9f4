package com.garnevo.glove.app.product.entity

/**
 * One decoded sample from the glove: packet number, calibration flag, five voltages with matching
 * calibration values, the raw quaternion, Euler angles, zeroed angles, a summed value and battery
 * level.
 */
data class PayloadData (
    /*
    * 数据包编号
    * */
    var timeStamp:Int,

    /*
    * 校准标志
    * */
    var caliFlag:Int,

    /*
    * 电压1
    * */
    var voltageF1:Float,
    /*
    * 电压2
    * */
    var voltageF2:Float,
    /*
    * 电压3
    * */
    var voltageF3:Float,
    /*
    * 电压4
    * */
    var voltageF4:Float,
    /*
    * 电压5
    * */
    var voltageF5:Float,


    /*
    * 校准值1
    * */
    var calibrationF1:Float,
    /*
    * 校准值2
    * */
    var calibrationF2:Float,
    /*
    * 校准值3
    * */
    var calibrationF3:Float,
    /*
    * 校准值4
    * */
    var calibrationF4:Float,
    /*
    * 校准值5
    * */
    var calibrationF5:Float,


    /*
    * 原始四元数-q0
    * */
    var orgQ0:Float,

    /*
    * 原始四元数-q1
    * */
    var orgQ1:Float,

    /*
    * 原始四元数-q2
    * */
    var orgQ2:Float,

    /*
    * 原始四元数-q3
    * */
    var orgQ3:Float,



    /*
    * 偏航角
    * */
    var yaw:Float,

    /*
    * 俯仰角
    * */
    var pitch:Float,

    /*
    * 滚动角
    * */
    var roll:Float,


    /*
    * 归零偏航角
    * */
    var soYaw:Float,

    /*
    * 归零俯仰角
    * */
    var soPitch:Float,

    /*
    * 归零滚动角
    * */
    var soRoll:Float,

    /*
    * 无量纲化数据总和
    * */
    var soMaxF:Float,

    /*
    * 电量
    * */
    var battery:Int

)
