/*
 * An ImageView that, when its height-to-width ratio is positive, sets its measured height to the
 * measured width times that ratio. The ratio comes from a styled attribute, and each change
 * through setRatioHW starts a new layout pass.
 */
package com.th.android.views

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.widget.ImageView

class FixedRatioImageView(context: Context, attrs: AttributeSet?, defStyle: Int) :
    ImageView(context, attrs, defStyle) {

    /**
     * Height divided by width. Zero or below leaves the size that ImageView measured.
     */
    private var ratioHW = -1f

    companion object {
        var TAG: String? = FixedRatioImageView::class.simpleName
    }

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    init {
        val ta = context.theme.obtainStyledAttributes(attrs, R.styleable.FixedRatioImageView, 0, 0)
        try {
            ratioHW = ta.getFloat(R.styleable.FixedRatioImageView_radioHW, -1f)
        } finally {
            ta.recycle()
        }
    }

    fun setRatioHW(ratioHW: Float) {
        this.ratioHW = ratioHW
        requestLayout()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        Log.i(TAG, "measuredWidth: $measuredWidth, measuredHeight: $measuredHeight, ratioHW: $ratioHW")
        // With a measured width of 300 and a ratio of 0.5, the height becomes 150.
        if (measuredWidth > 0 && ratioHW > 0) {
            setMeasuredDimension(measuredWidth, (measuredWidth * ratioHW).toInt())
            Log.i(TAG, "after change measure measuredWidth: $measuredWidth, measuredHeight: $measuredHeight")
        }
    }
}
