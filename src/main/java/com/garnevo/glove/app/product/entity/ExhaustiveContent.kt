package com.garnevo.glove.app.product.entity

/**
 * 操作历史对象：包括详穷尽操作内容的History数据和其补充内容（可在单元手套模式下仅仅显示短期内部分详穷尽内容值操作内容管理最新内容）
 */
class ExhaustiveContent
{
    /**
     * 手势名称（包括组合手势名称）
     */
    var Name = ""

    /**
     * 共包含单手势的名称列表(GestureName:仅当当前ExhaustiveContent包含多个手势即组合手势时，此字段才有效，表示此组合手势获得的所有单手势名称)
     */
    var GestureNamesList : List<String> = ArrayList()

    /**
     * 重要关键词：动作对象、时间概念(包括时间气候概念、单位时间、位置)）、状态、最重要参数0（如果选中）
     */
    var EffectiveKeywords = 0

    /**
     * 此行动（穷尽）获得的重要关键词
     */
    var AllKeywords = 0

    /**
     * 此行动（穷尽）获得的的关键词（List方式）：方便前台处理
     */
    var AllKeywordsArray : ArrayList<String> = ArrayList()

    /**
     * 综合分数（多个手势穷尽输入获得的内容实际上只代表单一手势行为及其获得成果
     * 组合手势穷尽得分描述内容应该显示在 ) .HistoryView.ExtralInfo 中)
     */
    var Weight = 0

    /**
     * 影响面因子（默认1.00），会基于整体模式正常再次进入评估并调整
     */
    var InfluenceFactor = 1

    /**
     * 关键词出现总数
     */
    var AllWordAchievement = 0

    /**
     * 第一穷尽成果：最新加入的新关键词数量
     */
    var FirstAchievement = 0

    /**
     * 第二穷尽成果：综合完成枚举的加入位置数量
     */
    var SecondAchievement = 0

    /**
     * 第三穷尽成果：关键词配置重新提升集合计算整体得分配置新增得分项
     * */
    var ThirdAchievement = 0

    /**
     * 词频（最新本次行为达完结碎片时所历经时间内单位操作次数）
     */
    var WordFrequency = 0
}
