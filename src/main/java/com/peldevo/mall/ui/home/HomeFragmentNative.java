/*
 * The native home screen. It sets up the list, pull-to-refresh and loading views, then fetches
 * banners, modules and categories one after another and shows the result. Banners and modules go
 * into the shared HomeData that HomeAdapter reads, while categories go straight to the tab bar and
 * category views. The adapter is notified only after the whole chain succeeds. A single flag keeps
 * refreshes from overlapping and is reset on success, on failure and when the view is destroyed.
 */
package com.peldevo.mall.ui.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.peldevo.mall.MainActivity;
import com.peldevo.mall.R;
import com.peldevo.mall.databinding.FragmentHomeBinding;
import com.peldevo.mall.ds.Ds;
import com.peldevo.mall.ds.Url;
import com.peldevo.mall.ds.bean.FlyCategory;
import com.peldevo.mall.ds.bean.home.FlyBanner;
import com.peldevo.mall.ds.bean.home.FlyHomeModule;
import com.peldevo.mall.utils.Lg;
import com.peldevo.mall.utils.LoadViewUtil;
import com.google.android.material.tabs.TabLayoutMediator;

import java.util.HashMap;

import io.reactivex.disposables.Disposable;

public class HomeFragmentNative extends Fragment {
    private HomeAdapter mAdapter;
    private final HomeData mHomeData = new HomeData();
    private boolean isRefreshing = false;
    private FragmentHomeBinding mBinding;
    private Disposable mRefreshDisposable;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Sets the flag on the host activity's window, not on this fragment's view, so it affects
        // the whole screen.
        getActivity().getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Lg.i("HomeFragmentNative onCreateView");
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_home, container, false);
        mAdapter = new HomeAdapter(mHomeData);
        mBinding.rv.setAdapter(mAdapter);
        mBinding.srl.setOnRefreshListener(this::refresh);
        // Posted so that it runs once the view is attached. It adds the host's navigation height
        // to the bottom padding, which requires the host to be MainActivity.
        mBinding.getRoot().post(() -> {
            View root = mBinding.getRoot();
            root.setPadding(root.getPaddingLeft(), root.getPaddingTop(), root.getPaddingRight(),
                    root.getPaddingBottom() + ((MainActivity) (getContext())).getNavHeight());
        });
        // Don't start a refresh while the app bar is scrolled away
        mBinding.srl.setExtraInterceptor(event -> {
            return mBinding.appBarLayout.getY() != 0.0;
        });
        LoadViewUtil.setErrorView(mBinding.loadingView, this::refresh);

        // Links the category tabs to the category pager with no auto-refresh and no smooth
        // scrolling. The tab callback leaves each tab unconfigured.
        new TabLayoutMediator(mBinding.homeCategoryTabView.getTabLayout(), mBinding.homeCategoryView.getViewPager(), false, false,
                (tab, position) -> {
                    //ignore
                }
        ).attach();

        return mBinding.getRoot();
    }

    private void refresh() {
        // A second call while a refresh is running returns at once, so pull-to-refresh and the
        // error view's retry cannot start a parallel chain.
        if (isRefreshing)
            return;
        isRefreshing = true;
        // Each request starts only after the previous one emits, so banners are stored before
        // modules are fetched. A failure at any step skips the remaining steps and goes to the
        // error handler.
        mRefreshDisposable = Ds.inst().thyi.get(Url.HOME_BANNER, FlyBanner.class, new HashMap<>(0)).flatMap(banner -> {
            mHomeData.setBanners(banner.result);
            return Ds.inst().thyi.get(Url.HOME_MODULE, FlyHomeModule.class, new HashMap<>());
        }).flatMap(module -> {
            mHomeData.setModules(module.result);
            return Ds.inst().thyi.get(Url.HOME_CATEGORY, FlyCategory.class, new HashMap<>());
        }).map(category -> {
            mBinding.homeCategoryTabView.setCategories(category.result);
            mBinding.homeCategoryView.setCategories(category.result);
            return "";
        }).subscribe(result -> {
            isRefreshing = false;
            mBinding.srl.setRefreshing(false);
            mBinding.loadingView.showData();
            mAdapter.notifyDataSetChanged();
        }, error -> {
            isRefreshing = false;
            mBinding.srl.setRefreshing(false);
            mBinding.loadingView.showError();
            Lg.err(error);
        });
    }

    /**
     * A refresh still in flight is dropped with the view; the next view refreshes again.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mRefreshDisposable != null) {
            mRefreshDisposable.dispose();
        }
        isRefreshing = false;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mBinding.loadingView.showLoading();
        refresh();
    }
}
