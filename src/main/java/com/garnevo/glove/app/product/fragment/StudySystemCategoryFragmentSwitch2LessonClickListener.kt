/*
 * Handles a tap on a word view by resetting every TextView child of _llAnimationWords to black and
 * marking the tapped one red. It then plays that word through the fragment's
 * animationPlayCallback.
 */
package com.garnevo.glove.app.product.fragment

import android.graphics.Color
import android.view.View
import android.widget.TextView
import com.garnevo.glove.app.product.manager.RtAnimation

internal class StudySystemCategoryFragmentSwitch2LessonClickListener(
    private val word:String,
    private val fragment: StudySystemCategoryFragment
) : View.OnClickListener {

    override fun onClick(v: View?) {
        // This is the last child index. With no children it is -1, so the range 0..-1 is empty and
        // nothing is reset.
        val llAnimationWordsChild = fragment._llAnimationWords.childCount -1
        for (index in 0..llAnimationWordsChild){
            val child = fragment._llAnimationWords.getChildAt(index)
            if (child is TextView)child.setTextColor(Color.parseColor("#ff000000"))
        }
        (v as TextView).setTextColor(Color.parseColor("#ffff0000"))
        RtAnimation.playSentence(word, playCallback = fragment.animationPlayCallback)
    }
}
