/*
 * Bundles the numbers that tune sentence and category scoring: activation bonuses, per-use
 * bonuses, percentage cuts for non-use with their floor, and upper caps.
 */
package com.garnevo.glove.app.product.entity

/**
 * Every field has a default, so ScoreConfig() gives the stock values, and copy(use1stPlus = 5.0)
 * changes one value while keeping the rest.
 */
data class ScoreConfig(
    var officialCategory1stActivatedScore: Double = 10.0,// 官方句库第一次激活的时候加分这么多
    var officialCategory2ndAndAfterActivatedScoreLimit: Double = 40.0,// 官方句库第二次开始激活a它们分数的上限
    var userCategory1stActivatedScore: Double = 40.0,// 用户句库第一次开始激活他们获得的分数
    var userCategory2ndAndAfterActivatedScoreLimit: Double = 40.0,// 用户句库第二次开始激活他们获得的分数的上限
    var use1stPlus: Double = 4.0,// 被使用了第一次加四分
    var use2ndPlus: Double = 2.0,
    var use3rdPlus: Double = 1.0,
    var notUse1stMinusPercent: Double = 0.1,// 第一次没用减10%的分数
    var notUse2ndMinusPercent: Double = 0.2,// 第二次没用减20%的分数
    var notUse3rdAndAfterMinusPercent: Double = 0.1,// 接下来以这个比例减
    var notUseLowerLimit: Double = 10.0,// 按比例减最多减到这么多
    var underUseLowerLimitParaDivisor: Double = 100.0,
    var preUnderUseLowerLimitParaComplement: Double = 10.0,
    var sentenceScoreUpperLimit: Double = 150.0,// 句子分数上限
    var poolCapacityIncreaseLimit: Double = 40.0
)
