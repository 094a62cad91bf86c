package com.th.android.views.recycleview

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Holder whose root keeps its specific view type T for typed access.
 */
open class SingleTopViewHolder<T : View>(val root: T) : RecyclerView.ViewHolder(root)
