/*
 * Robolectric tests of MainActivity as a whole. They cover app start and the home tab, and
 * bottom-bar tabs that are made on first selection and then hidden or shown. They also cover React
 * pages stacked over the tabs on the back stack, state across recreation and view re-creation, and
 * location and other permission results. Helpers find the first ReactRootView in a view tree and
 * read its placeholder text or, by reflection, its start properties. Most tests drain the main
 * looper after each action, so posted fragment work has run before they assert.
 */
package com.peldevo.mall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.SharedPreferences;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.facebook.react.ReactRootView;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.peldevo.mall.rn.container.AppContext;
import com.peldevo.mall.rn.container.RNCommonFragment;
import com.peldevo.mall.ui.home.HomeFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * The grant arrays passed below line up with this order: coarse first, then fine.
     */
    private static final String[] LOCATION = {Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION};
    /**
     * Same values as PackageManager.PERMISSION_GRANTED and PERMISSION_DENIED.
     */
    private static final int GRANTED = 0;
    private static final int DENIED = -1;

    /**
     * setup runs the activity through create, start, resume and making it visible, so the home tab
     * is already added.
     */
    static MainActivity start() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    static void idle() {
        // Fragment transactions and navigation changes are posted to the main looper, so without
        // this the asserts would see the old state.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The React root view in a view tree, or null. */
    static ReactRootView root(View view) {
        if (view instanceof ReactRootView) return (ReactRootView) view;
        // Depth-first: the first ReactRootView found in child order is returned.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                ReactRootView found = root(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The RN placeholder text, e.g. "RNApp: Home". */
    static String page(View view) {
        // Expects a root view whose first child is a TextView; any other tree throws.
        return ((TextView) root(view).getChildAt(0)).getText().toString();
    }

    /** The properties the RN page was started with (the stand-in keeps no getter). */
    static Bundle props(View view) throws Exception {
        // The private field is read by name, so renaming it in ReactRootView breaks these helpers.
        Field f = ReactRootView.class.getDeclaredField("mAppProperties");
        f.setAccessible(true);
        return (Bundle) f.get(root(view));
    }

    @Test
    public void startInitialisesAppAndShowsHomeTabAboveBottomBar() {
        MainActivity activity = start();

        // Starting the activity also brings up the application object as the AppContext singleton,
        // with its IWXAPI ready.
        assertTrue(activity.getApplication() instanceof AppContext);
        assertSame(activity.getApplication(), AppContext.getInstance());
        assertNotNull(AppContext.getInstance().getIWXAPI());
        BottomNavigationView nav = activity.findViewById(R.id.nav_view);
        assertEquals(View.VISIBLE, nav.getVisibility());
        // Four tabs: home, category, cart and mine, with home selected at start.
        assertEquals(4, nav.getMenu().size());
        assertEquals(R.id.navigation_home, nav.getSelectedItemId());
        // Tab fragments are tagged with their index as a string, "0" for home.
        Fragment home = activity.getSupportFragmentManager().findFragmentByTag("0");
        assertTrue(home instanceof HomeFragment);
        assertTrue(home.isVisible());
        assertEquals("RNApp: Home", page(home.getView()));
    }

    @Test
    public void tabsAreCreatedOnFirstSelectionThenSwitchedByHideAndShow() {
        MainActivity activity = start();
        BottomNavigationView nav = activity.findViewById(R.id.nav_view);
        FragmentManager fm = activity.getSupportFragmentManager();
        int[] items = {R.id.navigation_home, R.id.navigation_category, R.id.navigation_cart, R.id.navigation_mine};
        String[] pages = {"Home", "Category", "Cart", "Mine"};
        Fragment[] tabs = new Fragment[4];
        tabs[0] = fm.findFragmentByTag("0");
        for (int i = 1; i < 4; i++) {
            // A tab has no fragment until it is first selected.
            assertNull(fm.findFragmentByTag("" + i));
            nav.setSelectedItemId(items[i]);
            idle();
            // Each tab fragment starts the page named at the same index in pages.
            tabs[i] = fm.findFragmentByTag("" + i);
            assertEquals("RNApp: " + pages[i], page(tabs[i].getView()));
            assertTrue(tabs[i].isVisible());
            // The tab shown before stays added but hidden.
            assertTrue(tabs[i - 1].isHidden());
        }
        // Back to created tabs: the same fragments, only the selected one shown.
        for (int i : new int[]{0, 3, 2, 1}) {
            nav.setSelectedItemId(items[i]);
            idle();
            // Reselecting reuses the fragment made first rather than creating another.
            assertSame(tabs[i], fm.findFragmentByTag("" + i));
            for (int j = 0; j < 4; j++) {
                assertEquals("tab " + j + " after selecting " + i, i == j, tabs[j].isVisible());
            }
        }
    }

    @Test
    public void rnPagesCoverTheTabsWithTheirParamsUntilBackPopsThem() throws Exception {
        MainActivity activity = start();
        FragmentManager fm = activity.getSupportFragmentManager();
        View nav = activity.findViewById(R.id.nav_view);

        RNCommonFragment.goSearch(activity.getApplication()); // not a MainActivity: ignored
        idle();
        assertNull(fm.findFragmentByTag("rn_comm"));

        // Given the activity, the page is shown in the single fragment tagged rn_comm.
        RNCommonFragment.goSearch(activity);
        idle();
        Fragment rn = fm.findFragmentByTag("rn_comm");
        assertTrue(rn.isVisible());
        assertEquals("RNApp: SearchPage", page(rn.getView()));
        // Later pages reuse that same fragment and replace its page and properties, which props
        // reads back.
        RNCommonFragment.goBannerDetail(activity, "h5", "b1");
        idle();
        assertEquals("RNApp: ContentBannerDetail", page(rn.getView()));
        assertEquals("h5", props(rn.getView()).getString("ContentBannerDetailName"));
        assertEquals("b1", props(rn.getView()).getString("ContentBannerDetailId"));
        RNCommonFragment.goModuleDetail(activity, "m1", "Title");
        idle();
        assertEquals("RNApp: ContentModuleDetail", page(rn.getView()));
        assertEquals("m1", props(rn.getView()).getString("ContentModuleDetailId"));
        assertEquals("Title", props(rn.getView()).getString("ContentModuleDetailTitle"));
        RNCommonFragment.goCommodityDetail(activity, "c1");
        idle();
        assertEquals("RNApp: CommodityDetail", page(rn.getView()));
        assertEquals("c1", props(rn.getView()).getString("CommodityDetailId"));
        RNCommonFragment.startRnPage(activity, "Message");
        idle();
        assertEquals("RNApp: Message", page(rn.getView()));
        // Five pages opened give five back-stack entries, even though one fragment shows them all.
        assertEquals(5, fm.getBackStackEntryCount());
        assertEquals("the home tab's root and the RN page's last one", 2, attachedRoots(activity));

        activity.hideNav();
        assertEquals("hideNav is ignored under an RN page", View.VISIBLE, nav.getVisibility());

        for (int i = 0; i < 5; i++) {
            // Each back press pops one entry; five of them empty the stack without finishing the
            // activity.
            activity.onBackPressed();
            idle();
        }
        assertEquals(0, fm.getBackStackEntryCount());
        assertFalse(rn.isVisible());
        assertTrue(fm.findFragmentByTag("0").isVisible());
        assertFalse(activity.isFinishing());
        activity.hideNav();
        // With no page over the tabs, hideNav now hides the bar.
        assertEquals(View.GONE, nav.getVisibility());
    }

    @Test
    public void recreatedActivityKeepsOneOfEachTabAndSwitchesThem() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        ((BottomNavigationView) controller.get().findViewById(R.id.nav_view)).setSelectedItemId(R.id.navigation_cart);
        idle();
        controller.get().startRn("Message");
        idle();

        controller.recreate(); // as on rotation
        idle();
        MainActivity activity = controller.get();
        FragmentManager fm = activity.getSupportFragmentManager();
        List<String> tags = new ArrayList<>();
        for (Fragment f : fm.getFragments()) tags.add(f.getTag());
        // Recreation restores only the fragments that existed, once each and in this order, with
        // no second home tab.
        assertEquals(List.of("0", "2", "rn_comm"), tags);
        assertEquals("RNApp: Message", page(fm.findFragmentByTag("rn_comm").getView()));
        // Back pops the Message page that was restored with the recreated activity.
        activity.onBackPressed();
        idle();
        ((BottomNavigationView) activity.findViewById(R.id.nav_view)).setSelectedItemId(R.id.navigation_mine);
        idle();
        assertTrue(fm.findFragmentByTag("0").isHidden());
        assertTrue(fm.findFragmentByTag("2").isHidden());
        // Mine is created for the first time after recreation, with tag "3".
        assertEquals("RNApp: Mine", page(fm.findFragmentByTag("3").getView()));
        activity.startRn("SearchPage");
        idle();
        assertEquals("RNApp: SearchPage", page(fm.findFragmentByTag("rn_comm").getView()));
        // Starting another page reuses rn_comm, so there are three tabs and one page fragment.
        assertEquals(4, fm.getFragments().size());
    }

    /** The root views started on the activity's React instance and not unmounted. */
    private static int attachedRoots(MainActivity activity) {
        // Reads the private list by field name, so a rename in ReactInstanceManager breaks this
        // count.
        return ReflectionHelpers.<List<?>>getField(activity.getReactInstanceManager(), "mAttachedRootViews").size();
    }

    @Test
    public void tabAndRnPageShowAgainWhenTheirViewsAreRecreated() {
        MainActivity activity = start();
        FragmentManager fm = activity.getSupportFragmentManager();
        activity.startRn("Message");
        idle();
        for (String tag : new String[]{"0", "rn_comm"}) {
            Fragment f = fm.findFragmentByTag(tag);
            fm.beginTransaction().detach(f).commitNow(); // its view goes, as under a page on the back stack
            fm.beginTransaction().attach(f).commitNow();
        }
        assertEquals("RNApp: Home", page(fm.findFragmentByTag("0").getView()));
        assertEquals("RNApp: Message", page(fm.findFragmentByTag("rn_comm").getView()));
        // The count is still two after both views were rebuilt, so each old root view was
        // unmounted when its view went.
        assertEquals(2, attachedRoots(activity));
    }

    /** Answers every Geocoder with ADDRESSES: the app makes its own Geocoder. */
    @Implements(Geocoder.class)
    public static class KnownGeocoder {
        /**
         * Static because Robolectric builds the shadow itself; startWithKnownPlace sets it before
         * each use.
         */
        static List<Address> addresses = Collections.emptyList();

        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
            // The coordinates and maxResults are ignored.
            return addresses;
        }
    }

    /** Grants location, gives a last location and its address; returns the started activity. */
    private static MainActivity startWithKnownPlace() throws Exception {
        // Both location permissions are granted on the application, so the activity's own
        // permission check passes.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(LOCATION);
        LocationManager lm = RuntimeEnvironment.getApplication().getSystemService(LocationManager.class);
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(31.23);
        location.setLongitude(121.47);
        // The GPS provider must be enabled as well as given a location, since a lookup over
        // enabled providers skips disabled ones.
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(lm).setLastKnownLocation(LocationManager.GPS_PROVIDER, location);
        Address address = new Address(Locale.CHINA);
        address.setAdminArea("上海市");
        address.setLocality("上海");
        address.setSubLocality("黄浦区");
        KnownGeocoder.addresses = new ArrayList<>(Collections.singletonList(address));
        return start();
    }

    @Test
    @Config(shadows = KnownGeocoder.class)
    public void grantedLocationStoresTheAddressAndTellsJs() throws Exception {
        MainActivity activity = startWithKnownPlace();

        // Request code 1 with every entry granted stores province, city and region and emits them
        // to JavaScript.
        activity.onRequestPermissionsResult(1, LOCATION, new int[]{GRANTED, GRANTED});

        // Results are stored in the shared preferences file "data" under keys prefixed with
        // Global:.
        SharedPreferences data = activity.getSharedPreferences("data", 0);
        assertEquals("上海市", data.getString("Global:Province", null));
        assertEquals("上海", data.getString("Global:City", null));
        assertEquals("黄浦区", data.getString("Global:Region", null));
        // The emitted event shows up in the log under this tag, as the event name followed by its
        // map.
        assertTrue(ShadowLog.getLogsForTag("RCTDeviceEventEmitter").stream().anyMatch(log ->
                log.msg.equals("onRequestPermissionsResult {province=上海市, city=上海, region=黄浦区}")));
    }

    @Test
    @Config(shadows = KnownGeocoder.class)
    public void deniedShortOrOtherLocationResultsStoreNothing() throws Exception {
        MainActivity activity = startWithKnownPlace();

        // Four results that must store nothing: one permission denied, a result array shorter than
        // the permissions, another request code, and no address found.
        activity.onRequestPermissionsResult(1, LOCATION, new int[]{GRANTED, DENIED});
        activity.onRequestPermissionsResult(1, LOCATION, new int[]{GRANTED});
        activity.onRequestPermissionsResult(2, LOCATION, new int[]{GRANTED, GRANTED});
        // Emptying the geocoder answer makes the last call, otherwise a full grant, find no
        // address.
        KnownGeocoder.addresses = Collections.emptyList();
        activity.onRequestPermissionsResult(1, LOCATION, new int[]{GRANTED, GRANTED});

        assertTrue(activity.getSharedPreferences("data", 0).getAll().isEmpty());
        assertTrue(ShadowLog.getLogsForTag("RCTDeviceEventEmitter").isEmpty());
    }

    @Test
    public void jsPermissionListenerGetsTheResultOnResumeOnce() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        String[] camera = {Manifest.permission.CAMERA};
        List<String> calls = new ArrayList<>();
        // Returning true marks the result handled, after which the listener is dropped.
        activity.requestPermissions(camera, 7, (code, perms, results) -> {
            calls.add(code + " " + perms[0] + " " + results[0]);
            return true;
        });

        controller.pause();
        // A result that arrives while the activity is paused is held, not passed on.
        activity.onRequestPermissionsResult(7, camera, new int[]{DENIED});
        assertTrue("not before the activity resumes", calls.isEmpty());
        controller.resume();
        // Delivered on resume with the code, the permission and -1 for denied.
        assertEquals(Collections.singletonList("7 " + Manifest.permission.CAMERA + " -1"), calls);

        controller.pause();
        activity.onRequestPermissionsResult(7, camera, new int[]{GRANTED});
        controller.resume();
        assertEquals("a listener that handled its result is dropped", 1, calls.size());
    }
}
