package com.garnevo.glove.app.product.entity.cloud

import com.squareup.moshi.JsonClass

/*系统模板学习记录数据模型*/
@JsonClass(generateAdapter = true)
data class SystemTemplateStudyData(
    var tid:Long,//模板id
    var data: String,//学习数据
    var ut: String,//更新日期时间
    var sc: Int,//学习次数(训练次数)
    var hs: Float//历史评分
)
