/*
 * Lets a WebView nested inside a ViewPager2 scroll its page horizontally before the pager takes
 * over swipes. Every touch asks the grandparent view to stop intercepting. Each overscroll report
 * turns pager input on only while the page is clamped at a horizontal edge. The pager is looked up
 * once by walking up the view tree and is then cached.
 */
package com.garnevo.glove.app.product.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewParent
import android.webkit.WebView
import androidx.viewpager2.widget.ViewPager2

class SNSWebView : WebView {

    private var viewPager: ViewPager2? = null
    private var xDistance = 0f
    private var xLast = 0f
    private var yDistance = 0f
    private var yLast = 0f

    constructor(context: Context) : super(context)

    constructor(context: Context, attributeSet: AttributeSet?) : super(context, attributeSet)

    constructor(context: Context, attributeSet: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attributeSet,
        defStyleAttr
    )

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        // This targets the grandparent, not the direct parent, and runs before dispatch so the
        // gesture in progress is not taken by that ancestor.
        this.parent.parent.requestDisallowInterceptTouchEvent(true)
        return super.dispatchTouchEvent(ev)
    }

    override fun onOverScrolled(scrollX: Int, scrollY: Int, clampedX: Boolean, clampedY: Boolean) {

        if (viewPager == null) {
            // Stays null when no ViewPager2 ancestor is found; the pager is then left alone.
            viewPager = findViewParentIfNeeds(this.parent as View) as? ViewPager2
        }

        // The pager is written only when the flag changes. For example, clampedX true at the left
        // or right edge hands swipes back to the pager, while false keeps them for the page as
        // long as it can still scroll.
        if (viewPager != null && viewPager!!.isUserInputEnabled != clampedX) {
            viewPager!!.isUserInputEnabled = clampedX
        }

        super.onOverScrolled(scrollX, scrollY, clampedX, clampedY)
    }

    /**
     * Walks up through View parents and returns the first ViewPager2, or null when none is found.
     */
    private fun findViewParentIfNeeds(view: View): ViewParent? {
        val parent = view.parent ?: return null

        return if (parent is ViewPager2) {
            parent
        } else if (parent is View) {
            findViewParentIfNeeds(parent)
        } else {
            null
        }
    }

}
