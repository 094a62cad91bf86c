/*
 * Hosts one React Native page in its own activity, using the instance manager that MainActivity
 * holds rather than one of its own. onCreate starts the root view with the optional page name as
 * props. Resume, pause, back and destroy are passed on to that shared manager, so it tracks this
 * activity while the activity is in front.
 */
package com.peldevo.mall.rn.container;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.react.ReactInstanceManager;
import com.facebook.react.ReactRootView;
import com.facebook.react.modules.core.DefaultHardwareBackBtnHandler;
import com.peldevo.mall.MainActivity;

/**
 * Shows one "RNApp" page full screen through MainActivity's shared instance manager. The page
 * comes from EXTRA_PAGE_NAME; without it the app starts with no properties.
 */
public class RNPageActivity extends AppCompatActivity implements DefaultHardwareBackBtnHandler {
    public static final String EXTRA_PAGE_NAME = "pageName";

    private ReactInstanceManager mReactInstanceManager;
    private ReactRootView mReactRootView;

    public static void startMe(Context context, String pageName) {
        Intent intent = new Intent(context, RNPageActivity.class);
        intent.putExtra(EXTRA_PAGE_NAME, pageName);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // MainActivity must already exist when this runs. The manager is only borrowed, so
        // onDestroy reports that the host is going away but never destroys the manager.
        mReactInstanceManager = MainActivity.getMainActivity().getReactInstanceManager();

        Bundle props = null;
        String pageName = getIntent().getStringExtra(EXTRA_PAGE_NAME);
        if (pageName != null) {
            props = new Bundle();
            props.putString("pageName", pageName);
        }
        mReactRootView = new ReactRootView(this);
        mReactRootView.setBackgroundColor(Color.parseColor("#FFFFFF"));
        // "RNApp" must match the component name that the JavaScript bundle registers.
        mReactRootView.startReactApplication(mReactInstanceManager, "RNApp", props);
        setContentView(mReactRootView);
    }

    /**
     * While this page is resumed, modules see it as the current activity and back presses that
     * JS leaves unhandled come back here.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (mReactInstanceManager != null) {
            mReactInstanceManager.onHostResume(this, this);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mReactInstanceManager != null) {
            mReactInstanceManager.onHostPause(this);
        }
    }

    @Override
    public void onBackPressed() {
        // Back goes to JavaScript first; if no handler there takes it, React calls
        // invokeDefaultOnBackPressed below.
        if (mReactInstanceManager != null) {
            mReactInstanceManager.onBackPressed();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void invokeDefaultOnBackPressed() {
        // This calls the superclass directly; calling this.onBackPressed would hand the press back
        // to React again.
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mReactInstanceManager != null) {
            mReactInstanceManager.onHostDestroy(this);
        }
        if (mReactRootView != null) {
            // Unmounting detaches the root view from the shared manager, which outlives this
            // activity and would otherwise keep the view attached.
            mReactRootView.unmountReactApplication();
        }
    }
}
