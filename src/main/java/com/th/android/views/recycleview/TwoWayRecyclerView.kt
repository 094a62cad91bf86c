/*
 * A RecyclerView that appends a load-more footer to whatever adapter it is given and calls a
 * listener once the footer scrolls into view. setAdapter wraps the caller's adapter in a private
 * wrapper that adds one footer row at the end. When a scroll settles, the scroll listener checks
 * that the view is on screen and that the last position, the footer, is visible, then
 * triggerLoadMore marks the footer as loading and calls the listener. The caller then reports back
 * through notifyLoadMoreFinish or setNoMoreData. When nested in another RecyclerView, the listener
 * can move to the parent so that the outer list's scrolling drives loading.
 */
package com.th.android.views.recycleview

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.util.Log
import android.view.MotionEvent
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.th.android.views.recycleview.view.DefaultLoadMoreFooter
import java.util.concurrent.atomic.AtomicBoolean

class TwoWayRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RecyclerView(
    context, attrs, defStyleAttr
) {
    /**
     * Set by the first borrow call and never cleared, so only one parent can ever be borrowed.
     */
    private var hasBorrowedParentOnScrollListener = false
    /**
     * Kept so attach and detach can add and remove the listener on the parent.
     */
    private var borrowedParent: RecyclerView? = null
    /**
     * Guards against overlapping loads: set in triggerLoadMore and cleared only in
     * notifyLoadMoreFinish.
     */
    private val isLoadingMore = AtomicBoolean(false)
    private var onLoadMoreListener: (() -> Unit)? = null
    /**
     * Once true, no code here sets it back, so this view stops loading more for good.
     */
    private var isNoData = false
    var canLoadMore = true
    var logTag = ""

    /**
     * Attached to this view in init, or to the borrowed parent after
     * borrowParentScrollStateChangeListener.
     */
    private val loadMoreOnScrollListener: OnScrollListener = object : OnScrollListener() {
        override fun onScrollStateChanged(parentRecyclerView: RecyclerView, newState: Int) {
            // Events from this view's own scrolling count as on window; a view that is not VISIBLE
            // never does; otherwise the view's screen bounds are tested against the display size.
            val onWindow = when {
                parentRecyclerView == this@TwoWayRecyclerView -> true
                this@TwoWayRecyclerView.visibility != VISIBLE -> false
                else -> {
                    val location = IntArray(2)
                    this@TwoWayRecyclerView.getLocationOnScreen(location)
                    val x = location[0]
                    val y = location[1]
                    val windowRect = this@TwoWayRecyclerView.resources.displayMetrics.let {
                        Rect(0, 0, it.widthPixels, it.heightPixels)
                    }
                    val viewRect: Rect = Rect(x, y, x + width, y + this@TwoWayRecyclerView.height)
                    // Rect.intersect returns true when the two rects overlap, and it shrinks
                    // windowRect to the overlap. Any partly on-screen pixel counts as on window.
                    windowRect.intersect(viewRect)
                }
            }
            log("TwoWayRecyclerView$logTag onWindow: $onWindow")
            // itemCount comes from the wrapper and includes the footer; childCount is the number
            // of laid-out children. Both are 0 without a layout manager.
            val itemCount = this@TwoWayRecyclerView.layoutManager?.itemCount ?: 0
            val childCount = this@TwoWayRecyclerView.layoutManager?.childCount ?: 0
            log("TwoWayRecyclerView$logTag childCount: $childCount, itemCount: $itemCount")
            // Checked only at SCROLL_STATE_IDLE, so it runs once per settled scroll, not on every
            // frame. GridLayoutManager extends LinearLayoutManager, so grids pass this check.
            if (onWindow && !isNoData && canLoadMore && (newState == SCROLL_STATE_IDLE) &&
                (this@TwoWayRecyclerView.layoutManager != null) &&
                (this@TwoWayRecyclerView.layoutManager is LinearLayoutManager)
            ) {

                val lastVisibleItemPosition =
                    (this@TwoWayRecyclerView.layoutManager as? LinearLayoutManager)?.findLastVisibleItemPosition()
                        ?: 0
                log("TwoWayRecyclerView$logTag childCount: $childCount, itemCount: $itemCount, lastVisibleItemPosition: $lastVisibleItemPosition, itemCount: $itemCount")
                // Example: 20 inner items give itemCount 21, so a load starts when position 20,
                // the footer, is the last visible item. With an empty inner adapter, the footer
                // alone gives itemCount 1, and position 0 being visible starts a load.
                if (itemCount > 0 && childCount > 0 && lastVisibleItemPosition == itemCount - 1) {
                    triggerLoadMore()
                }
            }
        }
    }

    override fun onInterceptTouchEvent(e: MotionEvent?): Boolean {
        return super.onInterceptTouchEvent(e)
    }

    /**
     * Runs once. The listener moves from this view's own scroll events to the parent's and is
     * never re-added here. Later calls with another parent are ignored. While this view is
     * detached from its window, the parent holds no listener of it.
     */
    fun borrowParentScrollStateChangeListener(parentRecyclerView: RecyclerView) {
        if (hasBorrowedParentOnScrollListener) {
            return
        }
        hasBorrowedParentOnScrollListener = true
        borrowedParent = parentRecyclerView
        // Taken off this view so that its own scrolling no longer triggers loads after the move.
        this@TwoWayRecyclerView.removeOnScrollListener(loadMoreOnScrollListener)
        Log.i(TAG, "TwoWayRecycleView$tag borrowParentScrollStateChangeListener called")
        parentRecyclerView.addOnScrollListener(loadMoreOnScrollListener)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Removed first, as a borrow while detached has added it already.
        borrowedParent?.removeOnScrollListener(loadMoreOnScrollListener)
        borrowedParent?.addOnScrollListener(loadMoreOnScrollListener)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Without this, the parent would keep calling into a detached view.
        borrowedParent?.removeOnScrollListener(loadMoreOnScrollListener)
    }

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        log("dispatchTouchEvent for: ${ev?.action}")
        return super.dispatchTouchEvent(ev)
    }

    override fun onTouchEvent(e: MotionEvent?): Boolean {
        val result = super.onTouchEvent(e)
        log("onTouchEvent: ${e?.action}, result: $result")
        return result
    }

    /**
     * The default of true expects more pages; false goes to setNoMoreData, which also stops later
     * triggers.
     */
    fun notifyLoadMoreFinish(hasMoreData: Boolean = true) {
        isLoadingMore.set(false)
        if (!hasMoreData) {
            setNoMoreData()
        } else {
            setAdapterState(LOAD_MORE_FINISH)
        }
    }

    /**
     * Can be called without a pending load, for example when the first page is already complete.
     */
    fun setNoMoreData() {
        isNoData = true
        setAdapterState(LOAD_MORE_NO_MORE_DATA)
    }

    fun setOnLoadMoreListener(listener: () -> Unit) {
        this.onLoadMoreListener = listener
    }

    /**
     * The footer state and flag are set before the callback, so a callback that calls
     * notifyLoadMoreFinish synchronously still leaves the flag cleared.
     */
    private fun triggerLoadMore() {
        log("triggerLoadMore isLoadingMore: ${isLoadingMore.get()}")
        if (isLoadingMore.get()) {
            return
        }
        setAdapterState(LOAD_MORE_LOADING)
        isLoadingMore.set(true)
        this@TwoWayRecyclerView.onLoadMoreListener?.invoke()
    }

    /**
     * For grids, this replaces the span lookup so that the footer fills a whole row. A lookup set
     * on the layout manager later replaces this one.
     */
    override fun setLayoutManager(layout: LayoutManager?) {
        super.setLayoutManager(layout)
        if (layout is GridLayoutManager) {
            layout.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                // Evaluated while the object is built, before the assignment, so this holds the
                // lookup that was in place before.
                val spanSizeLookup = layout.spanSizeLookup

                // The last item (load-more footer) spans the full row
                override fun getSpanSize(position: Int): Int {
                    // layout.itemCount includes the footer. Example: spanCount 3 and itemCount 10
                    // give position 9 a span of 3.
                    return if (position == layout.itemCount - 1) {
                        layout.spanCount
                    } else {
                        spanSizeLookup?.getSpanSize(position) ?: 1
                    }
                }
            }
        }
    }

    fun log(msg: String) {
        Log.i(TAG, "${TwoWayRecyclerView::class.simpleName}($logTag) $msg")
    }

    /**
     * By default, only this view's own scrolling can trigger a load.
     */
    init {
        this@TwoWayRecyclerView.addOnScrollListener(loadMoreOnScrollListener)
    }

    /**
     * A null adapter is ignored and the current one stays. Each non-null adapter gets a new
     * wrapper whose footer starts in the loading state.
     */
    override fun setAdapter(adapter: Adapter<ViewHolder>?) {
        if (adapter == null) {
            return
        }
        super.setAdapter(TwoWayRecycleViewAdapter(adapter))
    }

    /**
     * Does nothing if no wrapped adapter is set.
     */
    private fun setAdapterState(@LoadMoreState state: Int) {
        log("setAdapterState with state: $state called")
        (adapter as? TwoWayRecycleViewAdapter)?.setState(state)
    }

    companion object {
        const val DEBUG = true
        const val TAG = "TwoWayRecycleView"
        const val LOAD_MORE_LOADING = 1
        const val LOAD_MORE_FINISH = 2
        const val LOAD_MORE_NO_MORE_DATA = 3

        private class TwoWayRecycleViewAdapter(val innerAdapter: Adapter<ViewHolder>) : Adapter<ViewHolder>() {
            /**
             * The initial state is loading, so a fresh footer shows its loading view before any
             * load has been triggered.
             */
            @LoadMoreState
            private var state = LOAD_MORE_LOADING

            init {
                // The list observes only this wrapper, so the inner adapter's notifications are
                // handed on. Inner positions equal wrapper positions, the footer being last.
                innerAdapter.registerAdapterDataObserver(object : AdapterDataObserver() {
                    override fun onChanged() = notifyDataSetChanged()
                    override fun onItemRangeChanged(positionStart: Int, itemCount: Int, payload: Any?) =
                        notifyItemRangeChanged(positionStart, itemCount, payload)
                    override fun onItemRangeInserted(positionStart: Int, itemCount: Int) =
                        notifyItemRangeInserted(positionStart, itemCount)
                    override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) =
                        notifyItemRangeRemoved(positionStart, itemCount)
                    override fun onItemRangeMoved(fromPosition: Int, toPosition: Int, itemCount: Int) =
                        notifyItemMoved(fromPosition, toPosition)
                })
            }

            /**
             * Repeating the same state is skipped. Only the last position is notified, with a
             * payload. Example: 20 inner items notify position 20.
             */
            fun setState(@LoadMoreState newState: Int) {
                if (newState == state) return
                state = newState
                notifyItemChanged(itemCount - 1, "load-more-indicator")
            }

            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
                // Any view type other than the footer type is created by the inner adapter.
                return if (viewType != choiceViewType()) {
                    innerAdapter.createViewHolder(parent, viewType)
                } else {
                    val footer = DefaultLoadMoreFooter(parent.context).apply {
                        layoutParams = LayoutParams(
                            LayoutParams.MATCH_PARENT,
                            LayoutParams.WRAP_CONTENT
                        )
                    }
                    DefaultLoadMoreVH(footer)
                }
            }

            override fun onBindViewHolder(holder: ViewHolder, position: Int) {
                if (holder is DefaultLoadMoreVH) {
                    // The else branch covers LOAD_MORE_NO_MORE_DATA and any other value.
                    when (state) {
                        LOAD_MORE_LOADING -> {
                            holder.root.showLoading()
                        }

                        LOAD_MORE_FINISH -> {
                            holder.root.showLoadFinish()
                        }

                        else -> {
                            holder.root.showNoMoreData()
                        }
                    }
                } else {
                    // Inner positions need no shift, because the footer comes after them.
                    innerAdapter.onBindViewHolder(holder, position)
                }
            }

            override fun getItemCount(): Int {
                // hasLoadMoreFooter always returns true, so the count is always one more than the
                // inner count.
                return if (hasLoadMoreFooter()) innerAdapter.itemCount + 1 else innerAdapter.itemCount
            }

            override fun getItemViewType(position: Int): Int {
                // The footer's position equals the inner item count, which is one past the last
                // inner item.
                return if (hasLoadMoreFooter() && position == innerAdapter.itemCount) choiceViewType() else innerAdapter.getItemViewType(
                    position
                )
            }

            //自定义 ViewType
            private fun choiceViewType(): Int {
                return BEGIN_VIEW_TYPE
            }

            private fun hasLoadMoreFooter(): Boolean {
                return true
            }

            companion object {
                const val BEGIN_VIEW_TYPE = 0x00000200
            }
        }

        /**
         * onBindViewHolder tests for this type to tell the footer from the inner adapter's
         * holders.
         */
        private class DefaultLoadMoreVH(root: DefaultLoadMoreFooter) :
            SingleTopViewHolder<DefaultLoadMoreFooter>(root)
    }
}
