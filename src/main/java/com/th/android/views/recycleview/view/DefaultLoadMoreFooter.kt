/*
 * Footer view for a load-more list that inflates its layout through data binding and shows one of
 * three states, each setting the progress bar's visibility and the label text; it starts in the
 * no-more-data state.
 */
package com.th.android.views.recycleview.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import com.th.android.views.R
import com.th.android.views.databinding.ThViewsDefaultLoadMoreFooterBinding

open class DefaultLoadMoreFooter @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {
    private lateinit var mBinding: ThViewsDefaultLoadMoreFooterBinding

    init {
        // Attaches the inflated layout to this frame; mBinding must be set here before any show
        // method runs, or the lateinit access would throw.
        mBinding = DataBindingUtil.inflate<ThViewsDefaultLoadMoreFooterBinding>(LayoutInflater.from(context), R.layout.th_views_default_load_more_footer, this, true)
        showNoMoreData()
    }

    fun showLoading() {
        mBinding.pb.visibility = View.VISIBLE
        mBinding.tv.text = "加载中..."
    }

    fun showLoadFinish() {
        mBinding.pb.visibility = View.GONE
        mBinding.tv.text = "加载完成"
    }

    fun showNoMoreData() {
        mBinding.pb.visibility = View.GONE
        mBinding.tv.text = "无更多数据~"
    }
}
