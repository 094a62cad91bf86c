/*
 * Lets React Native screens drive the native shell: open MainActivity, trigger its back handling,
 * show or hide its tab bar, switch tabs, and swap a tab's fragment for a fresh one. Most methods
 * reach MainActivity through its static getMainActivity accessor and post their work to the UI
 * thread with UiThreadUtil. reloadTab instead takes AppContext's currentActivity and runs on the
 * calling thread. Tabs are found by fragment tags equal to their index as a string, "0" to "3",
 * and reloadTab depends on that to locate and re-add them.
 */
package com.peldevo.mall.rn.bridge;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.UiThreadUtil;
import com.peldevo.mall.MainActivity;
import com.peldevo.mall.R;
import com.peldevo.mall.rn.container.AppContext;
import com.peldevo.mall.rn.container.RNBaseFragment;
import com.peldevo.mall.ui.cart.CartFragment;
import com.peldevo.mall.ui.category.CategoryFragment;
import com.peldevo.mall.ui.mine.MineFragment;
import com.peldevo.mall.utils.Lg;

public class RNNavigationModule extends ReactContextBaseJavaModule {

    RNNavigationModule(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @Override
    public String getName() {
        return "NavigationModule";
    }

    @ReactMethod
    public void nativeNavigate() {
        // Starts a new MainActivity from whichever activity is currently in front.
        Activity activity = getCurrentActivity();
        Intent intent = new Intent(activity, MainActivity.class);
        activity.startActivity(intent);
    }

    @ReactMethod
    public void nativeBack(boolean canBack) {
        Lg.i("nativeBack called");
        // The back press goes through MainActivity.onBackPressed on the UI thread, and is dropped
        // without effect when getMainActivity returns null.
        MainActivity mainActivity = MainActivity.getMainActivity();
        if(mainActivity != null){
            UiThreadUtil.runOnUiThread(mainActivity::onBackPressed);
        }
    }

    @ReactMethod
    public void setNativeCanBack(boolean canBack){
    }

    @ReactMethod
    public void hideTabBar(){
        // Tab bar visibility changes views, so the call is posted to the UI thread, where
        // MainActivity.hideNav or showNav does the work.
        UiThreadUtil.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                MainActivity.getMainActivity().hideNav();
            }
        });
    }

    @ReactMethod
    public void showTabBar(){
        UiThreadUtil.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                MainActivity.getMainActivity().showNav();
            }
        });
    }

    @ReactMethod
    public void switchTab(int index){
        UiThreadUtil.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The index reaches MainActivity.changeIndex unchanged, and changeIndex decides
                // what each value selects.
                MainActivity.getMainActivity().changeIndex(index);
            }
        });
    }

    /**
     * Replaces the fragment tagged with the index by a newly built one. For example, index 2 finds
     * the fragment tagged "2" and puts a new CartFragment in its place. An index outside 0 to 3,
     * or a tag with no fragment, changes nothing.
     */
    @ReactMethod
    public void reloadTab(Integer index){
        String tag = index.toString();

        // Unlike the other methods, this one takes the activity from AppContext.currentActivity,
        // and the cast expects it to be a MainActivity.
        MainActivity mainActivity = (MainActivity) AppContext.getInstance().currentActivity;
        // Each replacement is added under this same tag, so a later reload of the same index finds
        // the new fragment.
        RNBaseFragment rnBaseFragment = (RNBaseFragment) mainActivity.getSupportFragmentManager().findFragmentByTag(tag);
        if(rnBaseFragment != null){
            if(tag.equals("0")){
                // Tab 0 is built by MainActivity.createHomeFragment instead of a constructor.
                // MainActivity's field is updated before the transaction so it points at the
                // fragment about to go live.
                Fragment tmpHomeFragment = MainActivity.createHomeFragment();
                mainActivity.setHomeFragment(tmpHomeFragment);

                // If the old fragment was the active tab, the replacement becomes active and is
                // shown. Otherwise it is added hidden so the tab on screen stays visible. Removal
                // and addition are committed in one transaction.
                if (mainActivity.getActive() == rnBaseFragment) {
                    mainActivity.setActive(tmpHomeFragment);
                    mainActivity.getSupportFragmentManager().beginTransaction()
                            .remove(rnBaseFragment)
                            .add(R.id.container, tmpHomeFragment, tag)
                            .show(tmpHomeFragment)
                            .commit();
                } else {
                    mainActivity.getSupportFragmentManager().beginTransaction()
                            .remove(rnBaseFragment)
                            .add(R.id.container, tmpHomeFragment, tag)
                            .hide(tmpHomeFragment)
                            .commit();
                }

            }
            // Tabs 1 to 3 repeat the tab 0 steps with their own fragment class and MainActivity
            // setter.
            if(tag.equals("1")){
                CategoryFragment tmpCategoryFragment = new CategoryFragment();
                mainActivity.setCategoryFragment(tmpCategoryFragment);

                if (mainActivity.getActive() == rnBaseFragment) {
                    mainActivity.setActive(tmpCategoryFragment);
                    mainActivity.getSupportFragmentManager().beginTransaction()
                            .remove(rnBaseFragment)
                            .add(R.id.container, tmpCategoryFragment, tag)
                            .show(tmpCategoryFragment)
                            .commit();
                } else {
                    mainActivity.getSupportFragmentManager().beginTransaction()
                            .remove(rnBaseFragment)
                            .add(R.id.container, tmpCategoryFragment, tag)
                            .hide(tmpCategoryFragment)
                            .commit();
                }
            }
            if(tag.equals("2")){
                CartFragment tmpCartFragment = new CartFragment();
                mainActivity.setCartFragment(tmpCartFragment);

                if (mainActivity.getActive() == rnBaseFragment) {
                    mainActivity.setActive(tmpCartFragment);
                    mainActivity.getSupportFragmentManager().beginTransaction()
                            .remove(rnBaseFragment)
                            .add(R.id.container, tmpCartFragment, tag)
                            .show(tmpCartFragment)
                            .commit();
                } else {
                    mainActivity.getSupportFragmentManager().beginTransaction()
                            .remove(rnBaseFragment)
                            .add(R.id.container, tmpCartFragment, tag)
                            .hide(tmpCartFragment)
                            .commit();
                }
            }
            if(tag.equals("3")){
                MineFragment tmpMineFragment = new MineFragment();
                mainActivity.setMineFragment(tmpMineFragment);

                if (mainActivity.getActive() == rnBaseFragment) {
                    mainActivity.setActive(tmpMineFragment);
                    mainActivity.getSupportFragmentManager().beginTransaction()
                            .remove(rnBaseFragment)
                            .add(R.id.container, tmpMineFragment, tag)
                            .show(tmpMineFragment)
                            .commit();
                } else {
                    mainActivity.getSupportFragmentManager().beginTransaction()
                            .remove(rnBaseFragment)
                            .add(R.id.container, tmpMineFragment, tag)
                            .hide(tmpMineFragment)
                            .commit();
                }
            }
        }

    }

}
