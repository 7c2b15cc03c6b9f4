package com.garnevo.glove.app.product.entity.vm

import java.util.HashMap

/**
 * 系统模版的学习记录
 */
data class VMStudyingSystemTemplate(
        var id : Long,
        var name : String,
        var animationWords : String?,
        var studyId : Long?,
        var studyCount : Int?,
        /**
         * 该用户在该[Animation/Word/Template] 下的最高分
         */
        var studyHighestScore : Float?,
        var description : String?){

    /**
     * 对于[Template]
     * String : 地区编码
     * Long : 国际动作id
     * String : 国际动作名称
     */
    var multinationalAnimIds : HashMap<String,Pair<Long,String>>? = null

}
