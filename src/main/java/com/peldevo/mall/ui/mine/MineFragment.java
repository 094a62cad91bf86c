/*
 * Shows the Mine page through RNBaseFragment: it builds the base view, then passes a bundle whose
 * pageName is "Mine" as the app properties.
 */
package com.peldevo.mall.ui.mine;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.peldevo.mall.rn.container.RNBaseFragment;

public class MineFragment extends RNBaseFragment {

  private MineViewModel mineViewModel;


  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View root = super.onCreateView(inflater, container, savedInstanceState);

    Bundle bundle = new Bundle();
    bundle.putString("pageName", "Mine");
    super.setAppProperties(bundle);

    return root;
  }

}
