package com.peldevo.mall.rn.container;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.facebook.react.ReactInstanceManager;
import com.facebook.react.ReactRootView;
import com.peldevo.mall.MainActivity;

/**
 * Shows the "RNApp" React root through MainActivity's shared instance manager. The fragment must
 * be attached to a MainActivity, or the cast fails.
 */
public class RNBaseFragment extends Fragment {
    protected ReactInstanceManager mReactInstanceManager;
    private ReactRootView mReactRootView;
    private Bundle mAppProperties;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The root view exists only after onAttach, so setAppProperties must not be called before
        // then.
        mReactRootView = new ReactRootView(context);
        mReactRootView.setBackgroundColor(Color.parseColor("#FFFFFF"));
        mReactInstanceManager = ((MainActivity)context).getReactInstanceManager();
    }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            // Starts with no properties. Subclasses supply pageName afterwards through
            // setAppProperties. A fragment restored with its activity was attached before the
            // activity built its manager, so the manager is read here then.
            if (mReactInstanceManager == null) {
                mReactInstanceManager = ((MainActivity) getContext()).getReactInstanceManager();
            }
            mReactRootView.startReactApplication(mReactInstanceManager, "RNApp", null);
            return mReactRootView;
        }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    /**
     * The view goes, as on the back stack, and onCreateView starts the root view again.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mReactRootView.unmountReactApplication();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unmounts the React app when the fragment itself is destroyed.
        mReactRootView.unmountReactApplication();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    public void setAppProperties(Bundle appProperties) {
        mAppProperties = appProperties;
        mReactRootView.setAppProperties(mAppProperties);
    }

    public void setmReactInstanceManager(ReactInstanceManager mReactInstanceManager) {
        this.mReactInstanceManager = mReactInstanceManager;
    }

    public void reload() {
    }
}
