/*
 * Holds a template's id and name, with an includingId that may be null.
 */
package com.garnevo.glove.app.product.entity.vm

/**
 * 系统模板关联信息
 */
data class VMSystemTemplateMeta(
        var id : Long,
        var name : String,
        var includingId: Long?
){
    /**
     * Declared in the body, so equals, hashCode, copy and toString ignore this flag.
     */
    var categoryIncluded = false
}
