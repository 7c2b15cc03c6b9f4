package com.garnevo.glove.app.product.entity.cloud

/*单词动画数据模型*/
data class WordAnimationData(
    var id: Int,
    var name: String,
    var synonyms: String,
    var data: String,
    var ut: String//更新日期时间
)
