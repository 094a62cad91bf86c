/*
 * A frame layout that inflates the app's error layout into itself when built and lets callers
 * attach a click handler to that layout's refresh button.
 */
package com.peldevo.mall.ui.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.peldevo.mall.R;

public class AppErrorView extends FrameLayout {
    public AppErrorView(Context context) {
        this(context, null);
    }

    public AppErrorView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AppErrorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.view_app_error, this, true);
    }

    /**
     * The button is looked up among the children inflated in the constructor. Passing a null
     * listener clears the handler.
     */
    public void setOnRefreshClickListener(View.OnClickListener listener) {
        findViewById(R.id.btRefresh).setOnClickListener(listener);
    }
}
