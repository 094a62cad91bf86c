/*
 * Supplies one HomeCategoryPageView per HomeCategory to a pager or list. Each bind hands the page
 * its category's link as the category id, together with its position. The view type equals the
 * position, so every position gets its own view type.
 */
package com.peldevo.mall.ui.home.spu;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.peldevo.mall.R;
import com.peldevo.mall.ds.bean.home.HomeCategory;
import com.peldevo.mall.ui.home.spu.page.HomeCategoryPageView;
import com.peldevo.mall.utils.Lg;
import com.th.android.views.recycleview.RecycleViewListAdapter;
import com.th.android.views.recycleview.SingleTopViewHolder;

public class HomeCategoryAdapter extends RecycleViewListAdapter<HomeCategoryAdapter.HomeCategoryAdapterVH, HomeCategory> {
    private RecyclerView parentRv;
    private int position = -1;

    public void setParentRv(RecyclerView parentRv) {
        this.parentRv = parentRv;
    }

    @Override
    public HomeCategoryAdapterVH onCreateViewHolder(ViewGroup parent, int viewType) {
        HomeCategoryPageView root = (HomeCategoryPageView) LayoutInflater.from(parent.getContext()).inflate(R.layout.v_home_category_page_view, parent, false);
        // Because the view type equals the position, this logged value is also the page position
        // the holder is being created for.
        Lg.i("onCreateViewHolder for position: " + viewType);
        return new HomeCategoryAdapterVH(root);
    }

    @Override
    public void onBindViewHolder(HomeCategoryAdapterVH holder, int position) {
        Lg.i("HomeCategoryAdapter onBindViewHolder parentRv: " + this.parentRv);
        // The page identifies its category by the link field, not by the name shown on the tab.
        holder.getRoot().setCategoryId(datas.get(position).link);
        // The page also keeps its own index; this is the same number as its view type.
        holder.getRoot().setPosition(position);
    }

    // Each page gets its own view type, so page views are never shared between positions
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    public static class HomeCategoryAdapterVH extends SingleTopViewHolder<HomeCategoryPageView> {
        public HomeCategoryAdapterVH(HomeCategoryPageView root) {
            super(root);
        }
    }
}
