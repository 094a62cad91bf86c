package com.th.android.views.recycleview

import androidx.annotation.IntDef

/**
 * The load-more footer's states in TwoWayRecyclerView.
 */
@IntDef(TwoWayRecyclerView.LOAD_MORE_LOADING, TwoWayRecyclerView.LOAD_MORE_FINISH, TwoWayRecyclerView.LOAD_MORE_NO_MORE_DATA)
@Retention(AnnotationRetention.SOURCE)
annotation class LoadMoreState
