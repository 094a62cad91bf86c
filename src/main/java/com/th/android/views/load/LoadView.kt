/*
 * A FrameLayout that switches between loading, empty, error and data children, showing one and
 * hiding the rest. The loading view is inflated in the constructor from an attribute or a default
 * layout. The error view comes from a layout id or a given view. The empty view is assigned
 * directly, and the data view is either assigned or found among the children. Each show method
 * first calls hideAll, which looks for the data view if it is still unset and then sets all four
 * views to GONE.
 */
package com.th.android.views.load

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.th.android.views.R

/**
 * for now, only support one child for container: FrameLayout
 */
open class LoadView : FrameLayout {

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        Log.i(TAG, "child Count: ${childCount}")
        val ta = context.theme.obtainStyledAttributes(attrs, R.styleable.LoadView, 0, 0)
        try {
            // A missing attribute yields -1, and any id that is not positive falls back to the
            // library's default loading layout.
            val layoutIdLoading = ta.getResourceId(R.styleable.LoadView_layout_loading, -1)
            setLoadingViewLayoutId(if (layoutIdLoading <= 0) R.layout.th_views_view_default_loading else layoutIdLoading)
        } catch (e: Throwable) {
            Log.i(TAG, Log.getStackTraceString(e))
            throw e
        } finally {
            ta.recycle()
        }
    }

    /**
     * Each state view is optional. A show method whose view is null leaves everything hidden.
     */
    var loadingView: View? = null
    private var errorView: View? = null
    var emptyView: View? = null
    var dataView: View? = null

    /**
     * Applies only to the three non-data views, so a state screen keeps this minimum height even
     * when its content is small.
     */
    fun setMinHeightExceptDataView(height: Int) {
        loadingView?.minimumHeight = height
        errorView?.minimumHeight = height
        emptyView?.minimumHeight = height
    }

    fun setLoadingViewLayoutId(layoutId: Int) {
        if (layoutId > 0) {
            Log.i(TAG, "layoutLoadingId: $layoutId")
            // Removes the previous loading view first, so only one stays a child.
            loadingView?.let { removeView(loadingView) }
            // inflate without attaching; the view is added explicitly below
            loadingView = LayoutInflater.from(context).inflate(layoutId, this, false)
            addView(loadingView)
        }
    }

    fun setErrorViewLayoutId(layoutId: Int) {
        if (layoutId > 0) {
            Log.i(TAG, "layoutLoadingId: $layoutId")
            errorView?.let { removeView(errorView) }
            errorView = LayoutInflater.from(context).inflate(layoutId, this, false)
            addView(errorView)
        }
    }

    fun setErrorView(errorView: View) {
        // A passed view always fills the container and loses any layout params it had.
        errorView.layoutParams = LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        this.errorView?.let { removeView(this.errorView) }
        this.errorView = errorView
        addView(this.errorView)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Children declared in XML exist by now, so the data view can be found here.
        findChildView()
    }

    fun showLoading() {
        hideAll()
        loadingView?.visibility = View.VISIBLE
    }

    fun showEmpty() {
        hideAll()
        emptyView?.visibility = View.VISIBLE
    }

    fun showError() {
        hideAll()
        errorView?.visibility = View.VISIBLE
    }

    fun showData() {
        hideAll()
        dataView?.visibility = View.VISIBLE
    }

    private fun hideAll() {
        findChildView()
        Log.i(TAG, "hideAll child View: $dataView, hash: ${dataView?.hashCode()}")
        loadingView?.visibility = View.GONE
        emptyView?.visibility = View.GONE
        errorView?.visibility = View.GONE
        dataView?.visibility = View.GONE
    }

    // the first child that is not the loading, error or empty view becomes the data view
    private fun findChildView() {
        // Runs only while no data view is set. After that, later child changes are not picked up
        // unless dataView is reset.
        if (dataView == null) {
            for (i in 0..childCount) {
                getChildAt(i).let { childView ->
                    if (childView != loadingView && childView != errorView && childView != emptyView) {
                        dataView = childView
                        return
                    } else if (i == childCount){
                        return
                    }
                }
            }
        }
    }

    private fun logi(msg: String) {
        Log.i(TAG, msg)
    }

    companion object {
        const val STATE_LOADING = 1
        const val STATE_EMPTY = 2
        const val STATE_ERROR = 3
        const val STATE_DATA = 4

        val TAG: String? = LoadView::class.simpleName
    }
}
