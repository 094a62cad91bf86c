/*
 * Runs MainActivity under Robolectric against a MockWebServer, swaps the first tab to
 * HomeFragmentNative through the React Native navigation module, and checks the home's
 * step-by-step loading, error and retry, pull-to-refresh, banner looping, module rows and the
 * paged category list. The dispatcher answers each API call from the answers map, so a test shapes
 * the backend by putting or removing bodies before or between steps. API requests are recorded in
 * arrival order for order assertions, while image fetches are logged apart and answered 404. setUp
 * builds a working backend, startNativeHome must run before any view helper because they all read
 * from root, and loaded() waits for the first SPU page to be laid out.
 */
package com.peldevo.mall.ui.home;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.facebook.react.ReactRootView;
import com.google.android.material.tabs.TabLayout;
import com.peldevo.mall.MainActivity;
import com.peldevo.mall.R;
import com.peldevo.mall.TestBackend;
import com.peldevo.mall.rn.bridge.RNNavigationModule;
import com.peldevo.mall.ui.component.AppErrorView;
import com.peldevo.mall.ui.home.banner.HomeBannerView;
import com.peldevo.mall.ui.home.module.HomeModuleItemView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/** The native home as RNNavigationModule.reloadTab(0) swaps it in for the RN home tab. */
@RunWith(RobolectricTestRunner.class)
public class HomeFragmentNativeTest {
    /**
     * API paths the home requests; they also key answers, with the SPU path taking the page number
     * on its end, so SPU + 1 looks up the body for pageNum=1.
     */
    private static final String BANNER = "/app-customer/v1/home/banner/list";
    private static final String MODULE = "/app-customer/v1/home/module/list";
    private static final String CATEGORY = "/app-customer/v1/home/category/list";
    private static final String SPU = "/app-customer/v1/commodity/spu/page";
    /**
     * Query parameters the first test requires on every recorded API request.
     */
    private static final String[] DEVICE_PARAMS = {"deviceId", "deviceName", "netType", "brand", "model",
            "systemName", "systemVersion", "uniqueId", "version"};

    /**
     * One server per test instance, started in setUp and shut down in tearDown.
     */
    private final MockWebServer server = new MockWebServer();
    /** Body by path (plus pageNum for the SPU pages); a path without one answers 500. */
    private final Map<String, String> answers = new ConcurrentHashMap<>();
    /**
     * API requests in arrival order. The dispatcher adds to it from the server's thread while the
     * test thread reads, hence the concurrent list.
     */
    private final List<RecordedRequest> requests = new CopyOnWriteArrayList<>();
    /**
     * Paths under /img/ that image loading fetched, kept out of requests so path-order assertions
     * never see them.
     */
    private final List<String> images = new CopyOnWriteArrayList<>();
    private ActivityController<MainActivity> controller;
    private MainActivity activity;
    private ViewGroup root;

    @Before
    public void setUp() throws Exception {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest r) {
                // Image requests are only logged; the 404 keeps the check to whether the fetch
                // happened.
                if (r.getPath().startsWith("/img/")) {
                    images.add(r.getPath());
                    return new MockResponse().setResponseCode(404);
                }
                requests.add(r);
                // The lookup key is the encoded path plus pageNum when present: a page 2 request
                // to SPU looks up SPU + "2", and other query parameters never change the key.
                String page = r.getRequestUrl().queryParameter("pageNum");
                String body = answers.get(r.getRequestUrl().encodedPath() + (page == null ? "" : page));
                // A missing key answers 500, which is how a test makes one step fail by removing
                // its body.
                return body == null ? new MockResponse().setResponseCode(500) : new MockResponse().setBody(body);
            }
        });
        server.start();
        // Aims the app at this server before any activity is built, so startNativeHome's requests
        // arrive here.
        TestBackend.pointAt(server);
        // Three banners; the banner test relies on this count of 3 for its modulo.
        answers.put(BANNER, ok("[{\"id\":\"b0\",\"name\":\"B0\",\"image\":\"\"},{\"id\":\"b1\",\"name\":\"B1\",\"image\":\"\"},"
                + "{\"id\":\"b2\",\"name\":\"B2\",\"image\":\"\"}]"));
        // One module titled "Fresh" with two items, each priced "12.50".
        answers.put(MODULE, module("Apple", "Pear"));
        // Two categories; the SPU pages load for the first one, whose link "c1" becomes the
        // categoryId.
        answers.put(CATEGORY, ok("[{\"name\":\"Fruit\",\"link\":\"c1\"},{\"name\":\"Veg\",\"link\":\"c2\"}]"));
        // Two pages of ten: page 1 holds s0 to s9 and page 2 holds s10 to s19.
        answers.put(SPU + 1, spuPage(1, 0));
        answers.put(SPU + 2, spuPage(2, 10));
    }

    @After
    public void tearDown() throws Exception {
        // controller stays null when the activity was never built, so only a built one is
        // destroyed.
        if (controller != null) {
            controller.destroy();
        }
        server.shutdown();
    }

    /**
     * Wraps result in the response envelope every answer here uses, with code 8000 and an empty
     * msg.
     */
    private static String ok(String result) {
        return "{\"code\":8000,\"msg\":\"\",\"result\":" + result + "}";
    }

    private String module(String... names) {
        StringBuilder items = new StringBuilder();
        for (String name : names) {
            // A comma goes before every item but the first, detected by the still-empty builder.
            items.append(items.length() == 0 ? "" : ",").append("{\"name\":\"").append(name)
                    .append("\",\"itemPriceVOList\":[{\"price\":\"12.50\"}]}");
        }
        // mainImage points at this server's /img/ path, so the image fetch shows up in images.
        return ok("[{\"id\":\"m1\",\"title\":\"Fresh\",\"mainImage\":\"" + server.url("/img/m1.png") + "\",\"itemList\":[" + items + "]}]");
    }

    /** Page pageNum of 2, ten SPUs from first on. */
    private static String spuPage(int pageNum, int first) {
        StringBuilder list = new StringBuilder();
        // For spuPage(2, 10) this loop writes s10 "Spu 10" through s19 "Spu 19", each with
        // minPrice "9.90".
        for (int i = first; i < first + 10; i++) {
            list.append(i == first ? "" : ",").append("{\"id\":\"s").append(i).append("\",\"name\":\"Spu ").append(i)
                    .append("\",\"minPrice\":\"9.90\"}");
        }
        // allPage 2 marks page 2 as the last one, which stops the list from asking for a third
        // page.
        return ok("{\"allPage\":2,\"allRecord\":20,\"pageNum\":" + pageNum + ",\"pageSize\":10,\"list\":[" + list + "]}");
    }

    private void startNativeHome() throws Exception {
        // setup() takes the activity through create, start and resume.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        ((RNNavigationModule) activity.getReactInstanceManager().getCurrentReactContext().getNativeModule("NavigationModule")).reloadTab(0);
        // Runs the main looper so the fragment swap from reloadTab commits before the tag lookup.
        shadowOf(getMainLooper()).idle();
        root = (ViewGroup) activity.getSupportFragmentManager().findFragmentByTag("0").getView();
        assertTrue(activity.getSupportFragmentManager().findFragmentByTag("0") instanceof HomeFragmentNative);
    }

    private ViewGroup loadingView() {
        return root.findViewById(R.id.loadingView);
    }

    private boolean showsData() {
        // Treats the loading view's second child as the data content, so this depends on the child
        // order the layout gives it.
        return loadingView().getChildAt(1).getVisibility() == View.VISIBLE;
    }

    private View errorView() {
        // The error view is found by type, not by index; no such child fails the test with an
        // AssertionError.
        for (int i = 0; i < loadingView().getChildCount(); i++) {
            if (loadingView().getChildAt(i) instanceof AppErrorView) {
                return loadingView().getChildAt(i);
            }
        }
        throw new AssertionError("no error view");
    }

    private RecyclerView spuList() {
        // Scoped to homeCategoryView because the list of home rows also carries the id rv.
        return root.findViewById(R.id.homeCategoryView).findViewById(R.id.rv);
    }

    private String footerText() {
        RecyclerView rv = spuList();
        // The footer is taken as the last laid-out child, which holds only while the footer is on
        // screen.
        ViewGroup footer = (ViewGroup) rv.getChildAt(rv.getChildCount() - 1);
        return ((TextView) footer.findViewById(com.th.android.views.R.id.tv)).getText().toString();
    }

    private void loaded() throws Exception {
        // Eleven children means the ten SPUs of page 1 plus the footer.
        TestBackend.idleUntil(() -> showsData() && spuList() != null && spuList().getChildCount() == 11);
    }

    private List<String> paths() {
        List<String> paths = new ArrayList<>();
        for (RecordedRequest r : requests) {
            // encodedPath drops the query, so order checks ignore device parameters and page
            // numbers.
            paths.add(r.getRequestUrl().encodedPath());
        }
        return paths;
    }

    /** The RN page that startRn opened in the "rn_comm" fragment: its placeholder names it, its props are returned. */
    private Bundle rnPageOpened(String page) {
        // Runs the main looper so the click's fragment transaction has committed before the
        // "rn_comm" lookup.
        shadowOf(getMainLooper()).idle();
        ReactRootView rootView = (ReactRootView) ((ViewGroup) activity.getSupportFragmentManager().findFragmentByTag("rn_comm").getView()).getChildAt(0);
        assertEquals("RNApp: " + page, ((TextView) rootView.getChildAt(0)).getText().toString());
        // The props the page was launched with, read from the root view's private field.
        return ReflectionHelpers.getField(rootView, "mAppProperties");
    }

    @Test
    public void loadsBannersModulesAndCategoriesInOrderAndShowsThem() throws Exception {
        startNativeHome();
        loaded();

        // Exactly four API calls in this order, with a single SPU page before any scroll.
        assertEquals(List.of(BANNER, MODULE, CATEGORY, SPU), paths());
        for (RecordedRequest r : requests) {
            for (String name : DEVICE_PARAMS) {
                assertTrue(r.getPath() + " lacks " + name, r.getRequestUrl().queryParameterNames().contains(name));
            }
        }
        // The page indicator's count field matches the three banners.
        assertEquals(3, (int) ReflectionHelpers.getField(root.findViewById(R.id.piv), "count"));
        RecyclerView rows = root.findViewById(R.id.rv);
        assertTrue(rows.getChildAt(0) instanceof HomeBannerView);
        assertTrue(rows.getChildAt(1) instanceof HomeModuleItemView);
        TabLayout tabs = root.findViewById(R.id.tabLayout);
        assertEquals(2, tabs.getTabCount());
        assertEquals("Veg", tabs.getTabAt(1).getText());
        // The fourth request is SPU page 1 for the first category, link "c1".
        RecordedRequest page = requests.get(3);
        assertEquals("1", page.getRequestUrl().queryParameter("pageNum"));
        assertEquals("c1", page.getRequestUrl().queryParameter("categoryId"));
    }

    @Test
    public void aFailingStepShowsTheErrorViewAndRetryLoadsAgain() throws Exception {
        // Without a MODULE body that step answers 500.
        answers.remove(MODULE);
        startNativeHome();
        TestBackend.idleUntil(() -> errorView().getVisibility() == View.VISIBLE);
        // Loading stops at the failed step: CATEGORY and SPU are never asked for.
        assertEquals(List.of(BANNER, MODULE), paths());

        answers.put(MODULE, module("Apple"));
        // Retry starts again from BANNER, not from the failed step, which is why the banner and
        // module pair repeats below.
        errorView().findViewById(R.id.btRefresh).performClick();
        loaded();
        assertEquals(List.of(BANNER, MODULE, BANNER, MODULE, CATEGORY, SPU), paths());
        assertEquals(View.GONE, errorView().getVisibility());
    }

    @Test
    public void pullToRefreshReloads() throws Exception {
        startNativeHome();
        loaded();
        answers.put(MODULE, module("Kiwi"));
        // The fragment's root view is itself the SwipeRefreshLayout.
        SwipeRefreshLayout srl = (SwipeRefreshLayout) root;
        srl.setRefreshing(true);
        // Drives a pull without touch events by calling the layout's private refresh listener
        // directly.
        ReflectionHelpers.<SwipeRefreshLayout.OnRefreshListener>getField(srl, "mListener").onRefresh();
        TestBackend.idleUntil(() -> !srl.isRefreshing());
        // Requests 0 to 3 are the first load; the refresh asks for banners, modules and categories
        // again in this order.
        assertEquals(List.of(BANNER, MODULE, CATEGORY), paths().subList(4, 7));
        View row = ((RecyclerView) root.findViewById(R.id.rv)).getChildAt(1);
        // The first three texts of the module row are its title, the first item's name and its
        // price "12.50" shown as "￥12.5".
        assertEquals(List.of("Fresh", "Kiwi", "￥12.5"), texts(row).subList(0, 3));
    }

    @Test
    public void bannerLoopsPastTheLastPageAndOpensItsDetail() throws Exception {
        startNativeHome();
        loaded();
        ViewPager2 pager = root.findViewById(R.id.vp2);
        // Position 3 lies past the last of the three banners; the pager must land at 3 or beyond,
        // with the indicator at current % 3, so position 3 selects 0 and opens "b0".
        pager.setCurrentItem(3, false);
        shadowOf(getMainLooper()).idle();
        int current = pager.getCurrentItem();
        assertTrue(current >= 3);
        assertEquals(current % 3, (int) ReflectionHelpers.getField(root.findViewById(R.id.piv), "selected"));
        ((RecyclerView) pager.getChildAt(0)).findViewHolderForAdapterPosition(current).itemView.performClick();
        Bundle props = rnPageOpened("ContentBannerDetail");
        assertEquals("b" + current % 3, props.getString("ContentBannerDetailId"));

        // The search bar and the message icon each open their own RN page.
        root.findViewById(R.id.searchBar).performClick();
        rnPageOpened("SearchPage");
        root.findViewById(R.id.msg).performClick();
        rnPageOpened("Message");
    }

    @Test
    public void moduleRowShowsTitleImageAndPricedItemsAndOpensItsDetail() throws Exception {
        startNativeHome();
        loaded();
        View row = ((RecyclerView) root.findViewById(R.id.rv)).getChildAt(1);
        assertEquals(List.of("Fresh", "Apple", "￥12.5", "Pear", "￥12.5", "", ""), texts(row));
        // Waits until the module's main image was fetched from this server.
        TestBackend.idleUntil(() -> images.contains("/img/m1.png"));
        row.performClick();
        Bundle props = rnPageOpened("ContentModuleDetail");
        assertEquals("m1", props.getString("ContentModuleDetailId"));
        assertEquals("Fresh", props.getString("ContentModuleDetailTitle"));
    }

    @Test
    public void categoryPageLoadsMoreUntilTheLastPageAndOpensTheCommodity() throws Exception {
        startNativeHome();
        loaded();
        RecyclerView list = spuList();
        // Row texts of s0: its name and minPrice "9.90" shown as "￥9.9".
        assertEquals(List.of("Spu 0", "￥9.9"), texts(list.getChildAt(0)));
        assertEquals("加载完成", footerText());

        // Scrolling to the footer asks for page 2; 21 children means twenty SPUs plus the footer.
        settle(list);
        TestBackend.idleUntil(() -> list.getChildCount() == 21);
        // The fifth request is page 2 for the same category as page 1.
        HttpUrl page2 = requests.get(4).getRequestUrl();
        assertEquals(SPU, page2.encodedPath());
        assertEquals("2", page2.queryParameter("pageNum"));
        assertEquals("c1", page2.queryParameter("categoryId"));
        assertEquals("无更多数据~", footerText());

        settle(list); // past the last page the footer stays, with no "加载中..." of a new load
        assertEquals("无更多数据~", footerText());
        // Still five requests: no page 3 was asked for.
        assertEquals(5, paths().size());

        // All 21 rows are laid out, so child 12 is the SPU s12.
        list.getChildAt(12).performClick();
        assertEquals("s12", rnPageOpened("CommodityDetail").getString("CommodityDetailId"));
    }

    /** A scroll that settles, the footer being the last visible item. */
    private static void settle(RecyclerView list) {
        // Scrolls 300 px and gives the looper a second of time so the smooth scroll can finish and
        // settle.
        list.smoothScrollBy(0, 300);
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    private static List<String> texts(View view) {
        // Collects texts depth-first in child order, so the list follows the row's layout order.
        List<String> texts = new ArrayList<>();
        if (view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }
}
