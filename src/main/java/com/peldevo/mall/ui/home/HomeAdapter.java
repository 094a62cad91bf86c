/*
 * Feeds the home page list from a shared HomeData. It shows one banner row first, then one row per
 * module, and keeps a category row type for positions after those. The view type chosen for a
 * position decides which layout is inflated and which holder binds it. Binding reads the HomeData
 * fields at bind time, so callers must update HomeData before notifying the adapter.
 */
package com.peldevo.mall.ui.home;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.peldevo.mall.R;
import com.peldevo.mall.ui.home.banner.HomeBannerView;
import com.peldevo.mall.ui.home.module.HomeModuleItemView;
import com.peldevo.mall.ui.home.spu.HomeCategoryView;
import com.th.android.views.recycleview.SingleTopViewHolder;

public class HomeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int TYPE_BANNER = 1;
    private static final int TYPE_MODEL = 2;
    private static final int TYPE_CATEGORY_TAB_BAR = 3;
    /**
     * Shares the tab-bar value, so a category position inflates and binds the tab-bar holder.
     */
    private static final int TYPE_CATEGORY = TYPE_CATEGORY_TAB_BAR;
    /**
     * This holds a reference to the caller's instance. The fragment mutates that same object and
     * then calls notifyDataSetChanged.
     */
    HomeData homeData;

    public HomeAdapter(HomeData data) {
        homeData = data;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == TYPE_BANNER) {
            return new HomeAdapterVHBanner((HomeBannerView) inflater.inflate(R.layout.v_home_banner, parent, false));
        } else if (viewType == TYPE_MODEL) {
            return new HomeAdapterVHModuleItem((HomeModuleItemView) inflater.inflate(R.layout.v_home_module_item_view, parent, false));
        } else if (viewType == TYPE_CATEGORY_TAB_BAR) {
            HomeCategoryView categoryView = (HomeCategoryView) inflater.inflate(R.layout.v_home_tab, parent, false);
            // The tab bar is handed the hosting RecyclerView. The cast relies on the parent passed
            // to onCreateViewHolder being that RecyclerView.
            categoryView.setParentRv((RecyclerView) parent);
            return new HomeAdapterVHCategoriesTabBar(categoryView);
        } else throw new IllegalStateException("unknown type for viewType " + viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Dispatches on the holder's class rather than the view type. Module rows subtract the
        // single banner row, so position 3 binds module index 2.
        if (holder instanceof HomeAdapterVHBanner) {
            ((HomeAdapterVHBanner) holder).getRoot().setBanners(homeData.banners);
        } else if (holder instanceof HomeAdapterVHModuleItem) {
            ((HomeAdapterVHModuleItem) holder).getRoot().setModule(homeData.modules.get(position - getItemCountBanner()));
        } else if (holder instanceof HomeAdapterVHCategoriesTabBar) {
            ((HomeAdapterVHCategoriesTabBar) holder).getRoot().setCategories(homeData.categories);
        }
    }

    @Override
    public int getItemCount() {
        return getItemCountBanner() + homeData.modules.size() + getItemCountCategories();
    }

    @Override
    public int getItemViewType(int position) {
        int bannerCount = getItemCountBanner();
        int moduleCount = homeData.modules.size();
        int categoryCount = getItemCountCategories();
        // Checks the last section first. With one banner, four modules and zero category rows,
        // position 0 is the banner and positions 1 to 4 are modules; only position 5 or later
        // would count as a category.
        if (position - (bannerCount + moduleCount + categoryCount) >= 0) return TYPE_CATEGORY;
        if (position - bannerCount >= 0) return TYPE_MODEL;
        return TYPE_BANNER;
    }

    private int getItemCountBanner() {
        return 1;
    }

    private int getItemCountCategories() {
        return 0;
    }

    public static class HomeAdapterVHBanner extends SingleTopViewHolder<HomeBannerView> {
        public HomeAdapterVHBanner(HomeBannerView itemView) {
            super(itemView);
        }
    }

    public static class HomeAdapterVHModuleItem extends SingleTopViewHolder<HomeModuleItemView> {
        public HomeAdapterVHModuleItem(HomeModuleItemView itemView) {
            super(itemView);
        }
    }

    public static class HomeAdapterVHCategoriesTabBar extends SingleTopViewHolder<HomeCategoryView> {
        public HomeAdapterVHCategoriesTabBar(HomeCategoryView itemView) {
            super(itemView);
        }
    }
}
