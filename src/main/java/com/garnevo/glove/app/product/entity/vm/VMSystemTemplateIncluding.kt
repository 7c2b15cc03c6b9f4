/*
 * Links a user id to a template id, with the time of the last update.
 */
package com.garnevo.glove.app.product.entity.vm

import java.util.Date

data class VMSystemTemplateIncluding(
        var userId : Int,
        var templateId : Long,
        var updateTime: Date){}
