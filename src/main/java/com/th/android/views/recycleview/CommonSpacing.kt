/*
 * Item decoration that puts half-spacing gaps around the cells of a GridLayoutManager, with no gap
 * at the outer left and right edges and a configurable top gap for the first row. Spacing is given
 * in dp and turned into pixels once, at construction. topInDp is read on each offset pass, so it
 * can change later. Other layout managers get the default offsets.
 */
package com.th.android.views.recycleview

import android.content.Context
import android.graphics.Rect
import android.util.Log
import android.util.TypedValue
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * support for now : grid layout recycle view
 * usage: in fragment (or other) for example: to set spacing dynamic
 * 1. initial: recycleview.addItemDecoration(CommonSpacing(4, 9, context))
 * 2. if need to change: recycleview.getItemDecoration(0)[?] -> as CommonSpacing
 * to change the value
 */
class CommonSpacing(
    spacingHorizontalInDp: Int,
    spacingVerticalInDp: Int,
    context: Context
) :
    RecyclerView.ItemDecoration() {

    var topInDp = 0

    private var spacingH = dp2px(spacingHorizontalInDp.toFloat(), context).toInt()
    private var spacingV = dp2px(spacingVerticalInDp.toFloat(), context).toInt()
    /**
     * Each neighbour contributes half, so two adjacent cells add up to about the full spacing. At
     * density 2, 9 dp is 18 px, and each half is 9 px.
     */
    private var spacingHHalf = (dp2px(spacingHorizontalInDp.toFloat(), context) / 2).toInt()
    private var spacingVHalf = (dp2px(spacingVerticalInDp.toFloat(), context) / 2).toInt()

    companion object {
        var TAG: String? = CommonSpacing::class.simpleName

        private fun dp2px(dp: Float, context: Context): Float {
            if (dp == 0f) {
                return 0f
            }
            return TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                dp,
                context.resources.displayMetrics
            )
        }
    }

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        // The first row's top gap is also halved, so a topInDp of 8 gives 8 px at density 2.
        val top = (dp2px(topInDp.toFloat(), parent.context) / 2).toInt()

        val layoutManager = parent.layoutManager;
        if (layoutManager is GridLayoutManager) {
            val itemPosition = parent.getChildLayoutPosition(view)
            val spanCount = layoutManager.spanCount
            // Worked from the layout position alone. With spanCount 3, position 5 is in column 2,
            // not in the top row, and on the right edge, so it gets half spacing on the left and 0
            // on the right.
            val column = itemPosition % spanCount
            val isLeft = column == 0
            val isTop = itemPosition < spanCount
            val isRight = (itemPosition + 1) % spanCount == 0

            val left = if (isLeft) 0 else spacingHHalf
            val topOffset = if (isTop) top else spacingVHalf
            val right = if (isRight) 0 else spacingHHalf
            val bottom = spacingVHalf
            outRect.set(left, topOffset, right, bottom)
        } else {
            Log.w(TAG, "${CommonSpacing::class.simpleName} for now can only work on grid")
            super.getItemOffsets(outRect, view, parent, state)
        }
    }
}
