/*
 * Turns a list of banners into a looping image carousel. With two or more banners the adapter
 * reports a near-unbounded item count and maps each adapter position back onto the list by modulo.
 * The page indicator is given the real banner count. Each bound item loads its image and opens
 * that banner's detail page when tapped.
 */
package com.peldevo.mall.ui.home;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.peldevo.mall.R;
import com.peldevo.mall.ds.bean.home.FlyBanner;
import com.peldevo.mall.rn.container.RNCommonFragment;
import com.peldevo.mall.utils.GlideDataBindingUtil;
import com.peldevo.mall.utils.Lg;
import com.rd.PageIndicatorView;
import com.th.android.views.recycleview.RecycleViewListAdapter;

import java.util.List;

public class BannerAdapter extends RecycleViewListAdapter<BannerAdapter.BannerVH, FlyBanner.Banner> {
    private final PageIndicatorView piv;

    public BannerAdapter(PageIndicatorView piv) {
        this.piv = piv;
    }

    /**
     * Replaces the data, then sizes the indicator to the real banner count. The list passed in
     * must not be null, because its size is read.
     */
    public void setDatas(List<FlyBanner.Banner> datas) {
        super.setDatas(datas);
        piv.setCount(datas.size());
        Lg.i("piv setCount: " + datas.size());
    }

    @Override
    public BannerVH onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_bannder, parent, false);
        return new BannerVH(v);
    }

    /**
     * For example, with 3 banners, position 7 maps to index 1.
     */
    public int getPosition(int position){
        return position %datas.size();
    }

    @Override
    public void onBindViewHolder(BannerVH holder, int position) {
        FlyBanner.Banner banner = datas.get(getPosition(position));
        holder.itemView.setOnClickListener(v -> {
            RNCommonFragment.goBannerDetail(holder.itemView.getContext(), banner.name, banner.id);
        });
        GlideDataBindingUtil.imgUlr(holder.img, banner.image);
    }

    @Override
    public int getItemCount() {
        // Zero or one banner gives that exact count, so a single banner never loops and an empty
        // list binds nothing.
        return datas.size() <= 1 ? datas.size() : Integer.MAX_VALUE;
    }

    static class BannerVH extends RecyclerView.ViewHolder {
        public ImageView img;

        public BannerVH(View itemView) {
            super(itemView);
            img = itemView.findViewById(R.id.iv);
        }
    }
}
