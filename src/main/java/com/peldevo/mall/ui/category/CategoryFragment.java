/*
 * Shows the React Native Category page as a tab. It reuses the base root view and only sets which
 * page it renders.
 */
package com.peldevo.mall.ui.category;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.peldevo.mall.rn.container.RNBaseFragment;

public class CategoryFragment extends RNBaseFragment {

    private CategoryViewModel categoryViewModel;

    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        // The base starts "RNApp" with no properties, so pageName "Category" is passed afterwards
        // through setAppProperties.
        View root = super.onCreateView(inflater, container, savedInstanceState);
        Bundle params = new Bundle();
        params.putString("pageName", "Category");
        super.setAppProperties(params);
        return root;
    }
}
