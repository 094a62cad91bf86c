/*
 * Binds a list of Spu items into SpuView rows. Each row is a new SpuView wrapped in VH, and
 * binding gives that row the Spu at its position in the adapter's data list.
 */
package com.peldevo.mall.ui.home.spu.page;

import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.peldevo.android.comm.ViewHolderDebugUtil;
import com.peldevo.mall.ds.bean.Spu;
import com.peldevo.mall.ui.home.spu.SpuView;
import com.peldevo.mall.utils.Lg;
import com.th.android.views.recycleview.RecycleViewListAdapter;
import com.th.android.views.recycleview.SingleTopViewHolder;

public class HomeCategoryPageAdapter extends RecycleViewListAdapter<HomeCategoryPageAdapter.VH, Spu> {
  @NonNull
  @Override
  public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    Lg.i("HomeCategoryPageAdapter onCreateViewHolder: ");
    return new VH(new SpuView(parent.getContext()));
  }

  @Override
  public void onBindViewHolder(@NonNull VH holder, int position) {
    // Logs the RecyclerView holder state flags on every bind; the bind itself is only the setSpu
    // call below.
    Lg.i("onBindViewHolder position: " + position +
      ", !isBound: " + !ViewHolderDebugUtil.isBound(holder) +
      ", needsUpdate: " + ViewHolderDebugUtil.needsUpdate(holder) +
      ", isInvalid: " + ViewHolderDebugUtil.isInvalid(holder));

    holder.getRoot().setSpu(datas.get(position));
  }

  /**
   * VH adds nothing of its own; SingleTopViewHolder gives typed access to the SpuView through
   * getRoot().
   */
  public static class VH extends SingleTopViewHolder<SpuView> {
    public VH(@NonNull SpuView itemView) {
      super(itemView);
    }
  }
}
