package com.peldevo.mall.rn.container;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import com.facebook.react.ReactInstanceManager;
import com.facebook.react.ReactRootView;
import com.peldevo.mall.MainActivity;
import com.peldevo.mall.utils.Lg;

/**
 * Shows one RN page at a time, and each page start swaps in a new React root view. A page
 * requested before the view exists waits in pendingBundle.
 */
public class RNCommonFragment extends Fragment {
    protected ReactRootView mReactRootView;
    protected ReactInstanceManager mReactInstanceManager;
    private Bundle pendingBundle;
    private boolean isViewCreated = false;
    private FrameLayout container;

    /**
     * These helpers do nothing unless the context is a MainActivity.
     */
    public static void goSearch(Context context) {
        startRnPage(context, "SearchPage", new Bundle());
    }

    public static void goBannerDetail(Context context, String h5Name, String contentId) {
        Bundle bundle = new Bundle();
        bundle.putString("ContentBannerDetailName", h5Name);
        bundle.putString("ContentBannerDetailId", contentId);
        startRnPage(context, "ContentBannerDetail", bundle);
    }

    public static void goModuleDetail(Context context, String id, String title) {
        Bundle bundle = new Bundle();
        bundle.putString("ContentModuleDetailId", id);
        bundle.putString("ContentModuleDetailTitle", title);
        startRnPage(context, "ContentModuleDetail", bundle);
    }

    public static void goCommodityDetail(Context context, String id) {
        Bundle bundle = new Bundle();
        bundle.putString("CommodityDetailId", id);
        startRnPage(context, "CommodityDetail", bundle);
    }


    public static void startRnPage(Context context, String page) {
        if (!(context instanceof MainActivity)) {
            return;
        }
        ((MainActivity) context).startRn(page, new Bundle());
    }

    private static void startRnPage(Context context, String page, Bundle param) {
        if (!(context instanceof MainActivity)) {
            return;
        }
        ((MainActivity) context).startRn(page, param);
    }

    /**
     * For the fragment manager, which recreates the fragment on its own after a configuration
     * change or process restore.
     */
    public RNCommonFragment() {
    }

    /**
     * The given bundle becomes the first page, started in onCreateView.
     */
    public RNCommonFragment(Bundle bundle) {
        super();
        pendingBundle = bundle;
    }

    /**
     * A fragment that the fragment manager recreated shows the page that it showed before.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (null != savedInstanceState) {
            pendingBundle = savedInstanceState.getBundle("page");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The page waiting for the next view, else the one shown.
        outState.putBundle("page", null == pendingBundle && null != mReactRootView ? mReactRootView.getAppProperties() : pendingBundle);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mReactInstanceManager = ((MainActivity)context).getReactInstanceManager();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.container = new FrameLayout(container.getContext());
        Rect r = new Rect();
        Window window = ((Activity) getContext()).getWindow();
        window.getDecorView().getWindowVisibleDisplayFrame(r);
        int statusBarHeight = r.top;
        int contentViewTop = window.findViewById(Window.ID_ANDROID_CONTENT).getTop();
        // For example, r.top 63 and content top 63 give 0. Content top 0 gives -63, and abs turns
        // that into 63px of top padding.
        int titleBarHeight = contentViewTop - statusBarHeight;
        this.container.setPadding(0, Math.abs(titleBarHeight), 0, 0);
        isViewCreated = true;
        // A fragment restored with its activity was attached before the activity built its
        // manager, so the manager is read here then.
        if (mReactInstanceManager == null) {
            mReactInstanceManager = ((MainActivity) getContext()).getReactInstanceManager();
        }
        restart();
        return this.container;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Lg.i("top: " + view.getPaddingTop());
        super.onViewCreated(view, savedInstanceState);
    }

    public void startPage(String page) {
        startPage(page, null);
    }

    /**
     * pageName is written first, so a "pageName" key in param overrides it through putAll.
     */
    public void startPage(String page, Bundle param) {
        Bundle bundle = new Bundle();
        bundle.putString("pageName", page);
        if (null != param) {
            bundle.putAll(param);
        }
        Lg.i("RnCommonFragment setPage: " + bundle);
        pendingBundle = bundle;
        if (isViewCreated) {
            // 视图未创建时留待 onCreateView 启动
            restart();
        }
    }

    @Override
    public void onDestroyView() {
        // Clearing the flag makes later startPage calls wait for the next onCreateView. The page
        // shown now is unmounted and waits there too, so the next view shows it again.
        isViewCreated = false;
        if (null != mReactRootView) {
            pendingBundle = mReactRootView.getAppProperties();
            mReactRootView.unmountReactApplication();
        }
        super.onDestroyView();
    }

    /**
     * Consumes pendingBundle once. When it is null there is nothing new to start, so repeated
     * calls do not relaunch the same page.
     */
    private void restart() {
        if (null != pendingBundle) {
            createNew();
            mReactRootView.startReactApplication(mReactInstanceManager, "RNApp", pendingBundle);
            pendingBundle = null;
        }
    }

    private void createNew() {
        Lg.i("RNCommonFragment createNew called");
        // Keeps only one root view in the container, and one attached to the instance, at a time.
        if (null != mReactRootView) {
            mReactRootView.unmountReactApplication();
            container.removeView(mReactRootView);
        }
        mReactRootView = new ReactRootView(getContext());
        mReactRootView.setBackgroundColor(Color.parseColor("#FEFEFE"));
        container.addView(mReactRootView);
    }
}
