/*
 * Data record of an action's names and its key gesture strings.
 */
package com.garnevo.glove.lib.animation

data class JsonAction(
    //动作名
    var ActionName: String,
    //简短名称
    var ShortName: String,
    //关键动作
    var GestureContentList: List<String>
)
