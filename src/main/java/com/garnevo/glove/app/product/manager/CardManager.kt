/*
 * Holds the text state of a gesture display and pushes every update to the showContentAction
 * callback. begun clears the text and marks a gesture in progress, gestureRecognized shows
 * intermediate names, and ended shows the final name and marks it finished. createCurrentContent
 * renders the short-gesture candidate list and the latest recognized gestures into one string,
 * which showCurrentContent passes to the same callback.
 */
package com.garnevo.glove.app.product.manager

import android.view.View

// 用于监控短手势和长手势
class CardManager(
    left : View?,
    right : View?,
    showContentAction : (text: String) -> Unit,
){
    // 是否手势落下了
    var finished = true
        /**
         * Only clear, begun and ended change it; it is false from begun until ended or clear.
         */
        private set

    var leftCard = left
    var rightCard = right

    private var sb = StringBuilder()
    private var _showContentAction = showContentAction
    private val _latestRecognizedGestures = HashSet<String>()

    // 短手势预判存储结构
    private class ShowListItem() {
        var isForShow = false
        var gestureCandidates = HashSet<String>()
    }
    private var _showList = mutableListOf<ShowListItem>()
    private var _realItemCount = 0

    // 长手势：当前显示的手势路径
    private var _currentShowGesturePath = mutableListOf<List<String>>()


    fun clear(){
        finished = true
        _showContentAction("")
    }

    fun begun(){
        clear()
        finished = false
    }

    fun gestureRecognized(gNames:String) {
        _showContentAction(gNames.toString())
    }

    fun ended(ggName:String){
        _showContentAction(ggName)
        finished = true
    }

    private fun createCurrentContent() : String{
        // The builder is reused across calls, so it is emptied first to drop the previous text.
        sb.clear()

        // Each non-empty item renders its first candidate, up to two more in parentheses, and a
        // trailing "..."; for candidates A,B,C,D this gives "A(B,C,...)...".
        for(idx in 0 until _showList.size) {
            if(_showList[idx].gestureCandidates.size == 0) {
                continue
            }

            // 主手势总是第一位
            val arr = _showList[idx].gestureCandidates
            // "First" means first in HashSet iteration order, not insertion order.
            sb.append(arr.elementAt(0))

            // 后面的手势单独用括号处理
            if(arr.size > 1) {
                sb.append("(")
                for(nIdx in 1 until arr.size) {
                    // 如果大于3个，就统一只显示3个，然后后面加省略号
                    if(nIdx >= 3) {
                        sb.append("...")
                        break
                    }

                    sb.append(arr.elementAt(nIdx))
                    if(nIdx < arr.size - 1) {
                        sb.append(",")
                    }
                }
                sb.append(")")
            }

            sb.append("...")
        }

        // The latest gestures follow the last item without a separator and use brackets; for X,Y
        // this appends "X[Y]".
        if(_latestRecognizedGestures.size > 0) {
            sb.append(_latestRecognizedGestures.elementAt(0))
            if(_latestRecognizedGestures.size > 1) {
                sb.append("[")
                for(nIdx in 1 until _latestRecognizedGestures.size) {
                    // 如果大于3个，就统一只显示3个，然后后面加省略号
                    if(nIdx >= 3) {
                        sb.append("...")
                        break
                    }

                    sb.append(_latestRecognizedGestures.elementAt(nIdx))
                    if(nIdx < _latestRecognizedGestures.size - 1) {
                        sb.append(",")
                    }
                }
                sb.append("]")
            }
        }

        return sb.toString()
    }

    private fun showCurrentContent() {
        _showContentAction(createCurrentContent())
    }
}
