/*
 * Shows a small overlay window that floats above other apps and can be dragged. A tap on it opens
 * MainActivity. It can widen to full screen width to list chat messages and collapse again. The
 * constructor inflates the layout and wires the touch and click handlers. addFloatingView attaches
 * the window only when overlay permission is granted, and updateMsg does nothing until the view
 * has a parent. Expanding and collapsing share one piece of state: the window's LayoutParams width
 * switches between MATCH_PARENT and WRAP_CONTENT, and the list container and close button are
 * shown or hidden to match.
 */
package com.garnevo.glove.app.product.mvp.communication.floating

import android.content.Context
import android.content.Intent
import android.graphics.PixelFormat
import android.os.Build
import android.os.CountDownTimer
import android.provider.Settings
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.TextView

import com.garnevo.glove.app.product.R
import com.garnevo.glove.app.product.activity.MainActivity
import com.garnevo.glove.app.product.databinding.LayoutFloatingInputViewBinding
import com.garnevo.glove.app.product.entity.ChatHistoryItem
import com.garnevo.glove.app.product.util.dp

import java.util.LinkedList

import kotlin.math.abs

class FloatingInputView(context: Context) {
    var mWindowManager: WindowManager? = null
    var contentView: View? = null

    private lateinit var viewBinding: LayoutFloatingInputViewBinding

    init {
        // The application context is used, so the WindowManager does not depend on the lifetime of
        // any Activity passed in.
        mWindowManager = context.applicationContext.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        if (contentView == null) {
            contentView = LayoutInflater.from(context).inflate(R.layout.layout_floating_input_view, null)
        }
        val binding = LayoutFloatingInputViewBinding.bind(contentView!!)
        val root = binding.root
        // FLAG_ACTIVITY_NEW_TASK lets the Activity start from a context that is not an Activity,
        // such as a service.
        root.setOnClickListener {
            context.startActivity(
                Intent(context, MainActivity::class.java)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            )
        }
        // These hold the raw screen position of the last ACTION_DOWN. They are captured by the
        // touch listener and used only to tell a drag from a tap.
        var dX = 0
        var dY = 0
        root.setOnTouchListener(object : View.OnTouchListener {
            override fun onTouch(v: View, event: MotionEvent): Boolean {
                when (event.actionMasked) {
                    MotionEvent.ACTION_DOWN -> {
                        val rect = IntArray(2)
                        v.getLocationOnScreen(rect)
                        v.getLocationInWindow(rect)
                        dX = event.rawX.toInt()
                        dY = event.rawY.toInt()
                        // Returning false on press leaves the gesture open, so the root's click
                        // listener can still fire on release.
                        return false
                    }

                    MotionEvent.ACTION_UP -> {
                        val layoutParams = v.layoutParams as WindowManager.LayoutParams
                        // On release the window snaps to the left edge and keeps its vertical
                        // position.
                        layoutParams.x = 0
                        mWindowManager?.updateViewLayout(v, layoutParams)
                        // A release more than 10px away from the press is a drag and consumes the click
                        if (abs(event.rawX - dX) > 10 || abs(event.rawY - dY) > 10) {
                            // For example, a press at (100, 200) and a release at (105, 240) give
                            // dy = 40. That exceeds 10, so the release is consumed and no click
                            // fires.
                            return true
                        }
                    }

                    MotionEvent.ACTION_MOVE -> {
                        val rawX = event.rawX
                        val rawY = event.rawY
                        val layoutParams = v.layoutParams as WindowManager.LayoutParams
                        // This centres the window under the finger. With a width of 120 and rawX =
                        // 300, x becomes 240. Gravity LEFT|TOP makes x and y offsets from the
                        // screen's top-left corner.
                        layoutParams.x = (rawX - v.width / 2).toInt()
                        layoutParams.y = (rawY - v.height / 2 - 20.dp).toInt()
                        mWindowManager?.updateViewLayout(v, layoutParams)
                    }
                }
                // Taps and moves fall through here, so the view's own handling, including its
                // click, still runs.
                return false
            }
        })
        // The empty listener makes the container clickable, so touches on the message list stop
        // there and neither drag the window nor open MainActivity.
        binding.floatingMsgListContainer.setOnClickListener {
        }
        binding.floatingCloseMsg.setOnClickListener {
            // Collapsing narrows the window back to its content before the list and close button
            // are hidden.
            val layoutParams = contentView!!.layoutParams as WindowManager.LayoutParams
            layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT
            mWindowManager?.updateViewLayout(contentView, layoutParams)
            binding.floatingMsgListContainer.visibility = View.GONE
            binding.floatingCloseMsg.visibility = View.GONE
        }
        viewBinding = binding
    }

    /**
     * The timer ticks once, at 3000 ms, which is also its total length, so onTick has nothing to
     * do. Its onFinish repeats the collapse done by the close button, 3000 ms after start() is
     * called.
     */
    val hideMsgCountDownTimer = object : CountDownTimer(3000, 3000) {
        override fun onTick(millisUntilFinished: Long) {
        }
        override fun onFinish() {
            contentView?.let {
                val layoutParams = it.layoutParams as WindowManager.LayoutParams
                layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT
                mWindowManager?.updateViewLayout(it, layoutParams)
                viewBinding.floatingMsgListContainer.visibility = View.GONE
                viewBinding.floatingCloseMsg.visibility = View.GONE
            }
        }
    }

    /**
     * 添加自定义view到WindowManager
     */
    fun addFloatingView() {
        // Without overlay permission the method returns without adding anything.
        if (Settings.canDrawOverlays(contentView!!.context)) {
            val params = WindowManager.LayoutParams()
            // TYPE_APPLICATION_OVERLAY is used on API 26 and above. Older versions use TYPE_PHONE.
            if (Build.VERSION.SDK_INT >= 26) {
                params.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
            } else {
                params.type = WindowManager.LayoutParams.TYPE_PHONE
            }
            params.format = PixelFormat.RGBA_8888
            // FLAG_NOT_FOCUSABLE keeps keyboard focus and key events with whatever window lies
            // beneath.
            params.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
            params.gravity = Gravity.LEFT or Gravity.TOP
            params.x = 0
            params.y = 0
            params.width = WindowManager.LayoutParams.WRAP_CONTENT
            params.height = WindowManager.LayoutParams.WRAP_CONTENT

                contentView?.let {
                    // The window always appears collapsed, with only the icon showing.
                    viewBinding.floatingMsgListContainer.visibility = View.GONE
                    viewBinding.floatingCloseMsg.visibility = View.GONE
                }

            mWindowManager?.addView(contentView, params)
        }
    }

    /**
     * 从WindowManager移除自定义View
     */
    fun removeFloatingView() {
        contentView?.let {
            // A non-null parent means addFloatingView attached the view, which removeView
            // requires.
            if (it.parent != null) {
                mWindowManager?.removeView(contentView)
            }
        }
    }
    fun setFloatingIconBg(bgRes: Int) {
        contentView?.let {
            // This changes only the state icon's background and works whether or not the window is
            // attached.
            viewBinding.floatingInputStateIv.setBackgroundResource(bgRes)
        }
    }

    /**
     * The whole list is rebuilt on each call, one TextView per item in iteration order. An empty
     * list still widens the window and shows an empty container with its close button.
     */
    fun updateMsg(datas: LinkedList<ChatHistoryItem>) {
        contentView?.let {
            if (it.parent != null) {
                contentView?.let {
                    val layoutParams = it.layoutParams as WindowManager.LayoutParams
                    layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT
                    mWindowManager?.updateViewLayout(it, layoutParams)
                    viewBinding.floatingMsgListContainer.removeAllViews()
                    for (value in datas) {
                        viewBinding.floatingMsgListContainer.addView(
                            TextView(it.context).apply {
                                textSize = 17f
                                text = value.chatHistoryData.content
                                maxLines = 2
                                ellipsize = TextUtils.TruncateAt.END
                                // Each message is limited to 2 lines and 260dp wide, with an
                                // ellipsis at the end.
                                maxWidth = 260.dp
                                setPadding(10.dp, 10.dp, 10.dp, 10.dp)
                                // LinearLayout.LayoutParams has no setBackgroundResource, so
                                // inside this apply that call resolves to the TextView. Here
                                // gravity is the item's layout gravity.
                                this.layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                                    ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                                    val itemType = value.chatHistoryData.itemType
                                    topMargin = 10.dp
                                    // Voice and Voice_Slice items sit at the start with the left
                                    // bubble. Sign and Text items sit at the end. Any other type
                                    // keeps the default gravity and gets no background.
                                    if (itemType == ChatHistoryItem.ItemType.Voice.value
                                        || itemType == ChatHistoryItem.ItemType.Voice_Slice.value) {
                                        gravity = Gravity.START
                                        setBackgroundResource(R.drawable.bg_chat_left_content)
                                    } else if (itemType == ChatHistoryItem.ItemType.Sign.value) {
                                        gravity = Gravity.END
                                        setBackgroundResource(R.drawable.bg_chat_content)
                                    } else if (itemType == ChatHistoryItem.ItemType.Text.value) {
                                        gravity = Gravity.END
                                        setBackgroundResource(R.drawable.bg_chat_text_content)
                                    }
                                }
                            }
                        )


                    }
                    // The list and close button are shown only after the window has been widened
                    // and the list filled.
                    viewBinding.floatingMsgListContainer.visibility = View.VISIBLE
                    viewBinding.floatingCloseMsg.visibility = View.VISIBLE


                }
            }
        }
    }

}
