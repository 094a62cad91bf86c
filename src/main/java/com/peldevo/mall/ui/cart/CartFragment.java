/*
 * Shows the React Native Cart page as a tab. The base class starts the shared root view, and this
 * class then names the page to show.
 */
package com.peldevo.mall.ui.cart;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.peldevo.mall.rn.container.RNBaseFragment;

public class CartFragment extends RNBaseFragment {

    private CartViewModel cartViewModel;

    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        // The base starts "RNApp" with null properties, and pageName "Cart" is supplied right
        // after as app properties.
        View root = super.onCreateView(inflater, container, savedInstanceState);
        Bundle params = new Bundle();
        params.putString("pageName", "Cart");
        super.setAppProperties(params);
        return root;
    }
}
