/*
 * Starts MainActivity against a MockWebServer that answers every request with 404, then calls the
 * React Native native modules directly and checks their effects on the activity. The checks cover
 * tab bar visibility, which tab fragment is shown or hidden, the back stack, finishing, reloading
 * tabs, stored global data and the push registration id. Tab fragments are looked up in the
 * support FragmentManager by the tags "0", "1" and "2". Each call that changes fragments is
 * followed by idling the main looper, so the posted work has run before the checks. The React
 * context has to exist right after setup, because every test reads its modules from it.
 */
package com.peldevo.mall.rn.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.facebook.react.bridge.ReactContext;
import com.peldevo.mall.MainActivity;
import com.peldevo.mall.R;
import com.peldevo.mall.TestBackend;
import com.peldevo.mall.ui.cart.CartFragment;
import com.peldevo.mall.ui.category.CategoryFragment;
import com.peldevo.mall.ui.home.HomeFragmentNative;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.QueueDispatcher;
import okhttp3.mockwebserver.RecordedRequest;

@RunWith(RobolectricTestRunner.class)
public class BridgeModulesTest {
    /**
     * As a JUnit rule, the server is started before each test and shut down after it.
     */
    @Rule
    public final MockWebServer server = new MockWebServer();

    private MainActivity activity;
    private ReactContext react;
    private FragmentManager fm;
    private View nav;

    @Before
    public void startApp() {
        // A fail-fast queue dispatcher with nothing queued returns this 404 to every request, so
        // the app's startup requests get an answer instead of hanging.
        QueueDispatcher notFound = new QueueDispatcher();
        notFound.setFailFast(new MockResponse().setResponseCode(404));
        server.setDispatcher(notFound);
        // Pointing the URLs here before building the activity makes requests sent during startup
        // reach this server.
        TestBackend.pointAt(server);
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        react = activity.getReactInstanceManager().getCurrentReactContext();
        fm = activity.getSupportFragmentManager();
        nav = activity.findViewById(R.id.nav_view);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private RNNavigationModule navigation() {
        return (RNNavigationModule) react.getNativeModule("NavigationModule");
    }

    @Test
    public void navigationModuleDrivesTheTabBarTabsAndBack() {
        RNNavigationModule navigation = navigation();

        navigation.hideTabBar();
        assertEquals(View.GONE, nav.getVisibility());
        // Tab 9 does not exist, so the call only shows the bar again and tab "0" stays visible.
        navigation.switchTab(9); // no such tab: only shows the bar
        idle();
        assertEquals(View.VISIBLE, nav.getVisibility());
        assertTrue(fm.findFragmentByTag("0").isVisible());
        navigation.hideTabBar();
        navigation.showTabBar();
        assertEquals(View.VISIBLE, nav.getVisibility());

        navigation.switchTab(2);
        idle();
        // Switching creates tab 2 as a CartFragment and hides tab 0 instead of removing it.
        assertTrue(fm.findFragmentByTag("2") instanceof CartFragment);
        assertTrue(fm.findFragmentByTag("2").isVisible());
        assertTrue(fm.findFragmentByTag("0").isHidden());

        activity.startRn("Message");
        idle();
        // With an RN page on the back stack, switching tabs pops it first and leaves the back
        // stack empty.
        navigation.switchTab(1); // pops the RN page on top
        idle();
        assertEquals(0, fm.getBackStackEntryCount());
        assertTrue(fm.findFragmentByTag("1").isVisible());
        assertTrue(fm.findFragmentByTag("2").isHidden());

        activity.startRn("Message");
        idle();
        // With a page on the back stack, nativeBack pops it and the activity keeps running; with
        // an empty stack, the next call finishes the activity.
        navigation.nativeBack(true);
        idle();
        assertEquals(0, fm.getBackStackEntryCount());
        assertFalse(activity.isFinishing());
        navigation.nativeBack(true);
        assertTrue(activity.isFinishing());

        // nativeNavigate starts MainActivity again, as the next started intent shows.
        navigation.nativeNavigate();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
    }

    @Test
    public void reloadTabSwapsHomeForTheNativePageAndRebuildsOtherTabs() throws Exception {
        RNNavigationModule navigation = navigation();
        Fragment oldHome = fm.findFragmentByTag("0");
        // Unknown tab 7 and not-yet-created tab 1 are both ignored, so only the home fragment
        // exists afterwards.
        navigation.reloadTab(7); // unknown tab
        navigation.reloadTab(1); // not created yet
        idle();
        assertEquals(1, fm.getFragments().size());

        // Reloading tab 0 removes the old home fragment and adds a HomeFragmentNative under the
        // same tag, and that fragment requests the banner list at the URL set by pointAt.
        navigation.reloadTab(0);
        idle();
        Fragment home = fm.findFragmentByTag("0");
        assertTrue(home instanceof HomeFragmentNative);
        assertTrue(home.isVisible());
        assertFalse(oldHome.isAdded());
        // Waits up to 5 seconds for the request; the 404 answer does not matter here.
        RecordedRequest banners = server.takeRequest(5, TimeUnit.SECONDS);
        assertNotNull("the native home page asks the backend", banners);
        assertEquals("/app-customer/v1/home/banner/list", banners.getRequestUrl().encodedPath());

        navigation.switchTab(1);
        idle();
        // The reloaded home takes part in tab switching like any other tab.
        assertTrue("the reloaded home is hidden by the next tab", home.isHidden());
        Fragment oldCategory = fm.findFragmentByTag("1");
        // Reloading a created tab other than home builds a new fragment of the same class and
        // shows it.
        navigation.reloadTab(1);
        idle();
        Fragment category = fm.findFragmentByTag("1");
        assertTrue(category instanceof CategoryFragment);
        assertTrue(category != oldCategory && category.isVisible());
        navigation.switchTab(0);
        idle();
        assertTrue("the reloaded category is hidden by the next tab", category.isHidden());
        // Switching back shows the same native home instance, not a rebuilt one.
        assertSame(home, fm.findFragmentByTag("0"));
        assertTrue(home.isVisible());
    }

    @Test
    public void globalDataResolvesStoredValueOrEmpty() {
        // Written to the "data" preferences with the same key the module is asked for below.
        activity.getSharedPreferences("data", 0).edit().putString("Global:City", "上海").commit();
        RNGlobalDataModule data = (RNGlobalDataModule) react.getNativeModule("GlobalDataModule");
        List<Object> resolved = new ArrayList<>();

        data.getGlobalData("Global:City", resolved::add);
        data.getGlobalData("Global:Nothing", resolved::add);
        // Detaches the host activity from the React instance; the third lookup still resolves the
        // stored value.
        activity.getReactInstanceManager().onHostDestroy(activity); // no activity attached
        data.getGlobalData("Global:City", resolved::add);

        // A missing key resolves to an empty string, not null.
        assertEquals(List.of("上海", "", "上海"), resolved);
    }

    @Test
    public void jpushCallsBackTheSameNonEmptyRegistrationId() {
        RNJPushManager jpush = (RNJPushManager) react.getNativeModule("RNJPushManager");
        List<Object> ids = new ArrayList<>();

        // The id is expected as the single callback argument; any other argument count is recorded
        // as the whole array, so the checks below fail.
        jpush.getRegistrationID(args -> ids.add(args.length == 1 ? args[0] : args));
        jpush.getRegistrationID(args -> ids.add(args.length == 1 ? args[0] : args));

        assertEquals(2, ids.size());
        assertTrue(ids.get(0) instanceof String && !((String) ids.get(0)).isEmpty());
        // Two calls give the same non-empty id.
        assertEquals(ids.get(0), ids.get(1));
    }
}
