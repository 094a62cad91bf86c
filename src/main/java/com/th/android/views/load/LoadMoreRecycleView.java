/*
 * RecyclerView subclass for lists that load more items. All its constructors chain to the
 * three-argument form, and it keeps one more-data flag that starts false and that setNoMoreDate
 * sets back to false.
 */
package com.th.android.views.load;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 加载更多的RecycleView
 */
public class LoadMoreRecycleView extends RecyclerView {


    private boolean hasMoreData = false;

    public LoadMoreRecycleView(Context context) {
        this(context, null);
    }

    public LoadMoreRecycleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LoadMoreRecycleView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setNoMoreDate() {
        hasMoreData = false;
    }
}
