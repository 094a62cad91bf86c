/*
 * Fills a RecyclerView with one HomeModuleItemView per HomeModule. The view holder is created from
 * a layout whose root is that view type, and each bind hands the module at that position to the
 * view.
 */
package com.peldevo.mall.ui.home.module;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.peldevo.mall.R;
import com.peldevo.mall.ds.bean.home.HomeModule;
import com.th.android.views.recycleview.RecycleViewListAdapter;
import com.th.android.views.recycleview.SingleTopViewHolder;

public class HomeModuleAdapter extends RecycleViewListAdapter<HomeModuleAdapter.HomeModuleVH, HomeModule> {
    @Override
    public HomeModuleVH onCreateViewHolder(ViewGroup parent, int viewType) {
        // The cast requires the layout's root element to be a HomeModuleItemView; any other root
        // throws ClassCastException here.
        HomeModuleItemView root = (HomeModuleItemView) LayoutInflater.from(parent.getContext()).inflate(R.layout.v_home_module_item_view, parent, false);
        return new HomeModuleVH(root);
    }

    @Override
    public void onBindViewHolder(HomeModuleVH holder, int position) {
        // Rebinding a recycled holder replaces its module, and with it the click target that
        // setModule installs.
        holder.getRoot().setModule(getData(position));
    }

    static class HomeModuleVH extends SingleTopViewHolder<HomeModuleItemView> {
        public HomeModuleVH(HomeModuleItemView root) {
            super(root);
        }
    }
}
