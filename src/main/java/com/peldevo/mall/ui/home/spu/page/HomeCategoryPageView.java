/*
 * Shows one category's products as a paged list inside a loading/error wrapper. setCategoryId
 * stores the id and, on its first call only, shows loading and calls refresh, which requests page
 * 1; reaching the end of the list requests page + 1. For page 1, getData clears the adapter before
 * appending the new list. It then appends the results, tells the list whether more pages exist and
 * records the page; on failure it shows the error view, whose retry calls refresh. categoryId is
 * read when each request is built, so the id set most recently is the one used.
 */
package com.peldevo.mall.ui.home.spu.page;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.peldevo.android.comm.DeviceUtil;
import com.peldevo.mall.MainActivity;
import com.peldevo.mall.R;
import com.peldevo.mall.databinding.ViewHomeCategoryPageBinding;
import com.peldevo.mall.ds.Ds;
import com.peldevo.mall.ds.Url;
import com.peldevo.mall.ds.bean.home.FlySpu;
import com.peldevo.mall.utils.CommUtils;
import com.peldevo.mall.utils.Lg;
import com.peldevo.mall.utils.LoadViewUtil;
import com.th.android.views.recycleview.CommonSpacing;

import java.util.HashMap;
import java.util.Map;

public class HomeCategoryPageView extends FrameLayout {
  /**
   * Set by refresh; once true, later setCategoryId calls only store the id and do not fetch.
   */
  private boolean hasInitialed = false;
  private String categoryId;
  /**
   * Last page loaded successfully; 0 before any load, so the next load-more after page 1 asks for
   * page 2.
   */
  private int page = 0;
  /**
   * True while a request is running; refresh reads it to avoid starting a second page-1 request.
   */
  private boolean isGettingData = false;
  private final ViewHomeCategoryPageBinding mBinding;
  private final HomeCategoryPageAdapter mAdapter = new HomeCategoryPageAdapter();

  public HomeCategoryPageView(@NonNull Context context) {
    this(context, null);
  }

  public HomeCategoryPageView(@NonNull Context context, @Nullable AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public HomeCategoryPageView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    // attachToParent is true, so the inflated layout becomes this FrameLayout's child.
    mBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.view_home_category_page, this, true);
    mBinding.rv.setAdapter(mAdapter);
    mBinding.rv.setHasFixedSize(true);
    mBinding.rv.setItemAnimator(null);

    CommonSpacing spacing = new CommonSpacing(5, 5, context);
    spacing.setTopInDp(15);
    mBinding.rv.addItemDecoration(spacing);

    // The listener is a function type with a result, so the lambda returns null.
    mBinding.rv.setOnLoadMoreListener(() -> {
      getData(page + 1);
      return null;
    });


    // Only when hosted directly by MainActivity: the minimum height is the screen height minus the
    // app nav bar, the category tab view and the system nav bar, e.g. 2000 - 150 - 120 - 100 =
    // 1630 px. getHeight reads 0 if the tab view has not been laid out yet.
    if (context instanceof MainActivity) {
      MainActivity activity = (MainActivity) context;
      int navHeight = activity.getNavHeight();
      Lg.i("navHeight: " + navHeight);

      View view = activity.findViewById(R.id.homeCategoryTabView);
      int tabItemHeight = view.getHeight();
      Lg.i("tabView height: " + view.getHeight()
        + ", tabView measureHeight: " + view.getMeasuredHeight()
        + ", system nav height: " + DeviceUtil.getSystemNavHeight(getContext()));
      mBinding.loadView.setMinHeightExceptDataView(CommUtils.getWindowDisplay().heightPixels
        - navHeight - tabItemHeight - DeviceUtil.getSystemNavHeight(getContext()));
    }

    // The error view's retry restarts from page 1 through refresh.
    LoadViewUtil.setErrorView(mBinding.loadView, this::refresh);

  }

  public void setPosition(int position) {
    mBinding.rv.setLogTag(String.valueOf(position));
  }

  @SuppressLint("CheckResult")
  public void setCategoryId(String categoryId) {
    this.categoryId = categoryId;
    if (!hasInitialed) {
      mBinding.loadView.showLoading();
      refresh();
    }
  }

  @SuppressLint("CheckResult")
  public void getData(int pageNum) {
    isGettingData = true;
    Map<String, String> params = new HashMap<>();
    params.put("pageNum", String.valueOf(pageNum));
    params.put("pageSize", "10");
    params.put("categoryId", categoryId);

    // map does the list updates and returns 1 only as a placeholder value; the subscriber just
    // switches the load view.
    Ds.inst().thyi.get(Url.COMMODITY_SPU_PAGE, FlySpu.class, params)
      .map(spu -> {
        // Page 1 replaces the list: a refresh after pages 1 to 3 (30 items) clears them, adds the
        // new 10 and sets page back to 1.
        if (pageNum == 1) {
          mAdapter.clearData();
        }
        // hasMoreData tells the list whether to keep firing load-more.
        mBinding.rv.notifyLoadMoreFinish(spu.hasMoreData());
        mAdapter.addDataAndNotify(spu.result.list);
        page = pageNum;
        return 1;
      })
      .subscribe(isOk -> {
        isGettingData = false;
        mBinding.loadView.showData();
      }, e -> {
        isGettingData = false;
        Lg.err(e);
        mBinding.loadView.showError();
      });
  }

  public void refresh() {
    hasInitialed = true;
    // hasInitialed is set even when this returns early because a request is running.
    if (isGettingData) {
      return;
    }
    getData(1);
  }

  private void loadMore() {
    getData(page + 1);
  }
}
