package com.peldevo.mall.utils;

import com.peldevo.mall.ui.component.AppErrorView;
import com.th.android.views.load.LoadView;

public class LoadViewUtil {
    /**
     * Gives loadView the app's error view, whose refresh button runs retry.
     */
    public static void setErrorView(LoadView loadView, Runnable retry) {
        AppErrorView errorView = new AppErrorView(loadView.getContext());
        errorView.setOnRefreshClickListener(v -> retry.run());
        loadView.setErrorView(errorView);
    }
}
