/*
 * A FrameLayout that passes each touch event reaching it to an optional extra listener before the
 * normal dispatch to its children.
 */
package com.th.android.views

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.FrameLayout

class TouchEventFrameLayout : FrameLayout {

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    private var additionTouchListener: ((ev: MotionEvent) -> Nothing?)? = null

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // Runs on every event, including events that children later consume. Its null result is
        // ignored.
        additionTouchListener?.invoke(ev)
        return super.dispatchTouchEvent(ev)
    }

    fun setAdditionOnTouchListener(listener: ((ev: MotionEvent) -> Nothing?)?) {
        additionTouchListener = listener
    }
}
