package com.peldevo.mall.ui.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.peldevo.mall.rn.container.RNBaseFragment;

/**
 * Home tab. The base class starts the app, then this fragment sends pageName "Home" as app
 * properties. RNNavigationModule.reloadTab swaps it for HomeFragmentNative.
 */
public class HomeFragment extends RNBaseFragment {

    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        View root = super.onCreateView(inflater, container, savedInstanceState);
        Bundle params = new Bundle();
        params.putString("pageName", "Home");
        super.setAppProperties(params);
        return root;
    }
}
