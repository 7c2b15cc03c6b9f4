/*
 * Holds data and words strings for the template id tid, with an update time.
 */
package com.garnevo.glove.app.product.entity.vm

import java.util.Date

data class VMSystemTemplateExtensionAnimation(
        var tid : Long,
        var data : String,
        var words : String,
        var updateTime : Date){}
