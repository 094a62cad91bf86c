/*
 * MainActivity hosts the app shell: four tab fragments share one container and are switched by
 * hiding and showing them, and a full-screen React Native fragment sits above them as a back-stack
 * entry. onCreate builds a ReactInstanceManager, and the activity then forwards pause, resume,
 * destroy and back presses to it. At start it asks for location permissions; if both are granted
 * it reverse-geocodes the current location, saves province, city and region, and sends them to JS.
 * A static reference to the latest instance lets other code call startRn, changeIndex, hideNav and
 * showNav. Permission requests made from JS keep their listener until the next onResume replays
 * the result.
 */
package com.peldevo.mall;

import android.Manifest;
import android.annotation.TargetApi;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.facebook.react.PackageList;
import com.facebook.react.ReactInstanceManager;
import com.facebook.react.ReactPackage;
import com.facebook.react.ReactRootView;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.common.LifecycleState;
import com.facebook.react.modules.core.DefaultHardwareBackBtnHandler;
import com.facebook.react.modules.core.DeviceEventManagerModule;
import com.facebook.react.modules.core.PermissionAwareActivity;
import com.facebook.react.modules.core.PermissionListener;
import com.peldevo.mall.rn.bridge.RNPackage;
import com.peldevo.mall.rn.container.RNCommonFragment;
import com.peldevo.mall.rn.container.RNPageActivity;
import com.peldevo.mall.ui.cart.CartFragment;
import com.peldevo.mall.ui.category.CategoryFragment;
import com.peldevo.mall.ui.home.HomeFragment;
import com.peldevo.mall.ui.home.HomeFragmentNative;
import com.peldevo.mall.ui.home.PrivacyAgreementDialog;
import com.peldevo.mall.ui.home.updater.UpdaterManager;
import com.peldevo.mall.ui.mine.MineFragment;
import com.peldevo.mall.utils.GPSUtils;
import com.peldevo.mall.utils.Lg;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.bottomnavigation.LabelVisibilityMode;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

/**
 * Implements PermissionAwareActivity so React Native modules can request permissions with a
 * listener, and DefaultHardwareBackBtnHandler so JS can hand an unhandled back press to
 * invokeDefaultOnBackPressed.
 */
public class MainActivity extends AppCompatActivity implements ActivityCompat.OnRequestPermissionsResultCallback, PermissionAwareActivity, DefaultHardwareBackBtnHandler {

    /**
     * Created at construction because active starts out pointing to this same instance;
     * setHomeFragment later replaces only this field and leaves active unchanged.
     */
    private Fragment homeFragment = new HomeFragment();
    private CategoryFragment categoryFragment;
    private CartFragment cartFragment;
    private MineFragment mineFragment;
    private RNCommonFragment rcExtraFragment;
    /**
     * Taken in a field initializer, so every tab and RN transaction in this class goes through
     * this one manager.
     */
    private final FragmentManager fm = getSupportFragmentManager();
    /**
     * The tab currently shown. The category, cart and mine cases hide this fragment before showing
     * the new one, so it must always name a fragment that has been added.
     */
    private Fragment active = homeFragment;

    /**
     * Assigned in the constructor, so it holds the most recently constructed instance, including
     * after the activity is recreated.
     */
    private static MainActivity mainActivity;
    /**
     * Public and static, and replaced by registerToWx on each onCreate.
     */
    public static IWXAPI wxapi;

    private ReactInstanceManager mReactInstanceManager;
    private ReactRootView mReactRootView;
    private BottomNavigationView navView;
    private BroadcastReceiver wxRefreshReceiver;
    /**
     * Back-stack name pushed by startRn; isExtraRnFragmentShow compares the top entry's name
     * against it.
     */
    private static final String BACK_NAME_RC_EXTRA_FRAGMENT = "rcExtraFragment";

    public ReactInstanceManager getReactInstanceManager() {
        return mReactInstanceManager;
    }

    /**************
     * 权限相关
     ***************/
    //js授权回调
    private Callback mPermissionsCallback;
    //授权监听
    private PermissionListener mPermissionListener;

    public MainActivity() {
        mainActivity = this;
    }

    public Fragment getActive() {
        return active;
    }

    public void setActive(Fragment active) {
        this.active = active;
    }

    public void setHomeFragment(Fragment fragment) {
        this.homeFragment = fragment;
    }

    public void setCategoryFragment(CategoryFragment fragment) {
        this.categoryFragment = fragment;
    }

    public void setCartFragment(CartFragment fragment) {
        this.cartFragment = fragment;
    }

    public void setMineFragment(MineFragment fragment) {
        this.mineFragment = fragment;
    }

    public static MainActivity getMainActivity() {
        return mainActivity;
    }

    /**
     * Creates the API handle and registers the app id. The refresh broadcast registers it again.
     * The receiver is kept in a field so onDestroy can unregister it.
     */
    private void registerToWx() {
        wxapi = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID", true);
        // 将该app注册到微信
        wxapi.registerApp("YOUR_WX_APP_ID");
        registerReceiver(wxRefreshReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                //重新注册
                wxapi.registerApp("YOUR_WX_APP_ID");
            }
        }, new IntentFilter("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP"));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The request is asynchronous; its outcome arrives later in onRequestPermissionsResult, so
        // the rest of onCreate continues right away.
        initPermission();

        registerToWx();

        setContentView(R.layout.activity_main);
        // Autolinked packages come from PackageList, and RNPackage is appended by hand.
        List<ReactPackage> packages = new PackageList(getApplication()).getPackages();
        // Packages that cannot be autolinked yet can be added manually here
        packages.add(new RNPackage());

        // Loads the JS from the bundled asset with developer support off and starts in the RESUMED
        // state; onResume and onPause keep that state in step with the activity afterwards.
        mReactInstanceManager = ReactInstanceManager.builder()
                .setApplication(getApplication())
                .setCurrentActivity(this)
                .setBundleAssetName("index.android.bundle")
                .setJSMainModulePath("index")
                .addPackages(packages)
                .setUseDeveloperSupport(false)
                .setInitialLifecycleState(LifecycleState.RESUMED)
                .build();

        navView = findViewById(R.id.nav_view);
        navView.setLabelVisibilityMode(LabelVisibilityMode.LABEL_VISIBILITY_LABELED);
        navView.setOnNavigationItemSelectedListener(mOnNavigationItemSelectedListener);

        // Tabs use tags "0" to "3". The other three are created and added lazily on first
        // selection. A recreated activity takes back the tabs and RN page that the fragment
        // manager restored, and the shown tab as active.
        if (savedInstanceState == null) {
            fm.beginTransaction().add(R.id.container, homeFragment, "0").commit();
        } else {
            homeFragment = fm.findFragmentByTag("0");
            categoryFragment = (CategoryFragment) fm.findFragmentByTag("1");
            cartFragment = (CartFragment) fm.findFragmentByTag("2");
            mineFragment = (MineFragment) fm.findFragmentByTag("3");
            rcExtraFragment = (RNCommonFragment) fm.findFragmentByTag("rn_comm");
            // Takes a non-hidden restored tab as active; if more than one is not hidden, the later
            // one in tag order wins.
            for (Fragment tab : new Fragment[]{homeFragment, categoryFragment, cartFragment, mineFragment}) {
                if (tab != null && !tab.isHidden()) active = tab;
            }
        }

        Lg.i("MainActivity oncreate called");
        // The update check runs only from the callback given to checkAndShow, so when it runs
        // depends on that dialog.
        PrivacyAgreementDialog.checkAndShow(this, () -> {
            Lg.i("PrivacyAgreementDialog callback");
            UpdaterManager.inst().check(this);
        });
    }

    /**
     * Opens RNPageActivity; the View parameter fits an XML onClick handler.
     */
    public void sendMessage(View view) {
        Intent intent = new Intent(this, RNPageActivity.class);
        startActivity(intent);
    }

    private BottomNavigationView.OnNavigationItemSelectedListener mOnNavigationItemSelectedListener = new BottomNavigationView.OnNavigationItemSelectedListener() {
        @Override
        public boolean onNavigationItemSelected(@NonNull MenuItem item) {
            switch (item.getItemId()) {
                case R.id.navigation_home:
                    // Home hides every created tab instead of only active; homeFragment always
                    // exists, so show is never given null.
                    FragmentTransaction ft = fm.beginTransaction();
                    if (categoryFragment != null) ft.hide(categoryFragment);
                    if (cartFragment != null) ft.hide(cartFragment);
                    if (mineFragment != null) ft.hide(mineFragment);
                    ft.show(homeFragment).commit();
                    active = homeFragment;
                    return true;
                case R.id.navigation_category:
                    if (categoryFragment == null) {
                        categoryFragment = new CategoryFragment();
                        // The add is committed in its own transaction before the hide/show one;
                        // commits run in order, so the fragment is added before it is shown.
                        fm.beginTransaction().add(R.id.container, categoryFragment, "1").commit();
                    }
                    fm.beginTransaction().hide(active).show(categoryFragment).commit();
                    active = categoryFragment;
                    return true;
                case R.id.navigation_cart:
                    if (cartFragment == null) {
                        cartFragment = new CartFragment();
                        fm.beginTransaction().add(R.id.container, cartFragment, "2").commit();
                    }
                    fm.beginTransaction().hide(active).show(cartFragment).commit();

                    active = cartFragment;
                    return true;
                case R.id.navigation_mine:
                    if (mineFragment == null) {
                        mineFragment = new MineFragment();
                        fm.beginTransaction().add(R.id.container, mineFragment, "3").commit();
                    }
                    fm.beginTransaction().hide(active).show(mineFragment).commit();
                    active = mineFragment;
                    return true;
            }
            // Unknown item ids return false, so the item is not marked as selected.
            return false;
        }
    };

    private void initPermission() {
        // Runtime permissions apply only from API 23. If either location permission is missing,
        // both are requested with request code 1.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION)
                    != PackageManager.PERMISSION_GRANTED
                    || ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)
                    != PackageManager.PERMISSION_GRANTED) {

                ActivityCompat.requestPermissions(this,
                        new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION},
                        1);
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(final int requestCode, final String[] permissions, final int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Code 1 matches initPermission. Results follow the requested order (index 0 coarse, index
        // 1 fine), and the length check skips empty results.
        if (requestCode == 1 && grantResults.length > 1) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                GPSUtils gpsUtils = GPSUtils.getInstance(this);
                Location location = gpsUtils.getLocation();
                if (location != null) {
                    List<Address> addressList = getAddressByLocation(location);
                    if (addressList != null && !addressList.isEmpty() && addressList.get(0) != null) {
                        Address address = addressList.get(0);
                        // Saved to the "data" preferences with commit, which writes synchronously
                        // before the JS event is sent.
                        SharedPreferences.Editor editor = getSharedPreferences("data", Context.MODE_PRIVATE).edit();
                        editor.putString("Global:Province", address.getAdminArea());
                        editor.putString("Global:City", address.getLocality());
                        editor.putString("Global:Region", address.getSubLocality());
                        editor.commit();

                        WritableMap attributes = Arguments.createMap();
                        attributes.putString("province", address.getAdminArea());
                        attributes.putString("city", address.getLocality());
                        attributes.putString("region", address.getSubLocality());
                        // sendEvent drops the event if the React context has not been created yet.
                        sendEvent(mReactInstanceManager.getCurrentReactContext(), "onRequestPermissionsResult", attributes);
                    }
                }
            }
        }

        // Captures this result for the JS listener and is replaced on every result, including code
        // 1. The listener is cleared only when it returns true; otherwise it is kept for a later
        // result.
        mPermissionsCallback = new Callback() {
            @Override
            public void invoke(Object... args) {
                if (mPermissionListener != null && mPermissionListener.onRequestPermissionsResult(requestCode, permissions, grantResults)) {
                    mPermissionListener = null;
                }
            }
        };
    }

    //根据经纬度获取地理位置
    public List<Address> getAddressByLocation(Location location) {
        // Asks the geocoder for at most one address and returns null when it throws IOException;
        // the caller checks for null, empty and a null first element.
        List<Address> result = null;
        Geocoder geocoder = new Geocoder(this, Locale.getDefault());
        try {
            result = geocoder.getFromLocation(location.getLatitude(), location.getLongitude(), 1);
            result.size();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return result;

    }

    private void sendEvent(ReactContext reactContext, String eventName, WritableMap params) {
        if (reactContext != null) {
            reactContext.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class).emit(eventName, params);
        }
    }

    /**
     * Entry point for React Native permission requests: the listener is stored first, so the later
     * result and the onResume replay can reach it.
     */
    @Override
    public void requestPermissions(String[] permissions, int requestCode, PermissionListener listener) {
        mPermissionListener = listener;
        this.requestPermissions(permissions, requestCode);
    }

    /**
     * This method and the next two only delegate to the Activity implementations, to satisfy
     * PermissionAwareActivity.
     */
    @Override
    @TargetApi(Build.VERSION_CODES.M)
    public int checkPermission(String permission, int pid, int uid) {
        return super.checkPermission(permission, pid, uid);
    }

    @Override
    @TargetApi(Build.VERSION_CODES.M)
    public int checkSelfPermission(String permission) {
        return super.checkSelfPermission(permission);
    }

    @Override
    @TargetApi(Build.VERSION_CODES.M)
    public boolean shouldShowRequestPermissionRationale(String permission) {
        return super.shouldShowRequestPermissionRationale(permission);
    }


    @Override
    public void invokeDefaultOnBackPressed() {
        // Calls the superclass directly, skipping this class's onBackPressed, which would send the
        // press back to React Native.
        super.onBackPressed();
    }

    /**************
     * 权限相关 end
     ***************/

    @Override
    protected void onPause() {
        super.onPause();

        if (mReactInstanceManager != null) {
            // Keeps the React instance's lifecycle in step with this activity.
            mReactInstanceManager.onHostPause(this);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        if (mReactInstanceManager != null) {
            mReactInstanceManager.onHostResume(this, this);
        }
        // Runs a pending permission result once, after the React host has resumed.
        if (mPermissionsCallback != null) {
            mPermissionsCallback.invoke();
            mPermissionsCallback = null;
        }
    }

    @Override
    public void onBackPressed() {
        Lg.i("Main Activity onBackPressed");
        // 当你在按下回退按钮时，你应该通过以下代码通知 mReactInstanceManager
        if (mReactInstanceManager != null) {
            Lg.i("mReactInstanceManager.onBackPressed() called");
            // When the manager exists, back always goes to React Native first; default handling,
            // such as popping the RN back-stack entry, happens only through
            // invokeDefaultOnBackPressed.
            mReactInstanceManager.onBackPressed();
        } else {
            super.onBackPressed();
        }
    }

    private boolean isFragmentVisible(Fragment f) {
        return f != null && f.isVisible();
    }

    /**
     * True when any created tab is visible; a tab that was never created counts as not visible.
     */
    private boolean isHomeVisible() {
        return isFragmentVisible(homeFragment)
                || isFragmentVisible(categoryFragment)
                || isFragmentVisible(cartFragment)
                || isFragmentVisible(mineFragment);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters the receiver registered in registerToWx.
        unregisterReceiver(wxRefreshReceiver);

        if (mReactInstanceManager != null) {
            mReactInstanceManager.onHostDestroy(this);
        }
        if (mReactRootView != null) {
            mReactRootView.unmountReactApplication();
        }
    }

    /**
     * True only when the top back-stack entry is the one startRn pushed. Example: right after
     * startRn the top name is "rcExtraFragment", giving true; after it is popped, with no other
     * entries, the result is false.
     */
    private boolean isExtraRnFragmentShow() {
        if (fm.getBackStackEntryCount() > 0) {
            return BACK_NAME_RC_EXTRA_FRAGMENT.equals(fm.getBackStackEntryAt(fm.getBackStackEntryCount() - 1).getName());
        } else {
            return false;
        }
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // The menu key opens the React dev options dialog and consumes the event.
        if (keyCode == KeyEvent.KEYCODE_MENU && mReactInstanceManager != null) {
            mReactInstanceManager.showDevOptionsDialog();
            return true;
        }
        return super.onKeyUp(keyCode, event);
    }

    /**
     * 对外接口
     */

    public static Fragment createHomeFragment() {
        // Static, and returns the native home variant.
        return new HomeFragmentNative();
    }

    public void startRn(String page) {
        startRn(page, null);
    }

    /**
     * The RN fragment is created and added to the full-screen container once, with the first
     * initProps and tag "rn_comm", which onCreate uses to restore it. Later calls reuse it through
     * startPage.
     */
    public void startRn(String page, Bundle initProps) {
        if (rcExtraFragment == null) {
            rcExtraFragment = new RNCommonFragment(initProps);
            fm.beginTransaction().add(R.id.fullScreenContainer, rcExtraFragment, "rn_comm").commit();
        }

        rcExtraFragment.startPage(page, initProps);
        // Each call pushes a new entry, so back pops the show and hides the fragment again;
        // calling twice pushes two entries.
        fm.beginTransaction().show(rcExtraFragment).addToBackStack(BACK_NAME_RC_EXTRA_FRAGMENT).commit();

    }

    public void hideNav() {
        // Logs the full call stack on every call.
        Lg.i("hideNav called with: " + Log.getStackTraceString(new Throwable()));
        // While the RN page is on top, the nav bar is left as it is.
        if (isExtraRnFragmentShow()) {
            return;
        }
        navView.setVisibility(View.GONE);
    }

    public int getNavHeight() {
        // Returns 0 before the bar has been laid out.
        return navView.getHeight();
    }

    public void showNav() {
        showNav(false);
    }

    public void showNav(boolean animate) {
        navView.setVisibility(View.VISIBLE);
    }

    /**
     * Index 0 to 3 map to home, category, cart and mine. setSelectedItemId fires the selection
     * listener, which switches fragments; for example, 2 shows the cart tab. Other indices only
     * show the nav bar.
     */
    public void changeIndex(int index) {
        Lg.i("switch tab " + index);
        if (isExtraRnFragmentShow()) {
            // Pops the RN page first so the chosen tab is not covered by the full-screen
            // container; popBackStack runs asynchronously.
            fm.popBackStack();
        }
        showNav(true);
        if (index == 0) {
            navView.setSelectedItemId(R.id.navigation_home);
        }
        if (index == 1) {
            navView.setSelectedItemId(R.id.navigation_category);
        }
        if (index == 2) {
            navView.setSelectedItemId(R.id.navigation_cart);
        }
        if (index == 3) {
            navView.setSelectedItemId(R.id.navigation_mine);
        }
    }

}
