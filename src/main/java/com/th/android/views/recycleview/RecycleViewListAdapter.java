/*
 * Base RecyclerView adapter that owns its item list and turns list changes into adapter
 * notifications. clearData empties the list without notifying and marks that the next
 * addDataAndNotify must refresh everything. Otherwise, appended items are reported as a range
 * inserted at the old end. setDatas replaces the list and always refreshes all items.
 */
package com.th.android.views.recycleview;

import android.util.Log;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public abstract class RecycleViewListAdapter<VH extends RecyclerView.ViewHolder, T> extends
        RecyclerView.Adapter<VH> {
    private static final String TAG = "RecycleViewListAdapter";
    protected List<T> datas;

    /**
     * Set only when clearData actually removed items, and consumed by the next addDataAndNotify.
     */
    private boolean needUpdateAll = false;

    public RecycleViewListAdapter() {
        datas = new ArrayList<>();
    }

    public void clearData() {
        if (!datas.isEmpty()) {
            datas.clear();
            needUpdateAll = true;
        }
    }

    public void addDataAndNotify(List<T> data) {
        int size = datas.size();
        if (size < 0) {
            size = 0;
        }
        datas.addAll(data);
        if (needUpdateAll) {
            needUpdateAll = false;
            notifyDataSetChanged();
            return;
        }
        Log.i(TAG, "addDataAndNotify notify range: " + size + "+" + data.size());
        notifyItemRangeInserted(size, data.size());
    }

    public void setDatas(List<T> datas) {
        this.datas.clear();
        this.datas.addAll(datas);
        notifyDataSetChanged();
    }

    protected T getData(int position) {
        return datas.get(position);
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

}
