/*
 * Sends requests through Ds.inst().thyi.get to a MockWebServer and checks the parsed bean, the
 * thread it arrives on, the query parameters added to each request, and that failures reach the
 * error callback. The get helper clears answer, enqueues one response, subscribes with both
 * callbacks writing into answer, idles until something arrives and then takes the recorded
 * request, so each call uses up exactly one queued response. Device properties are set through
 * Robolectric shadows beforehand, so the added parameters can be compared with known values.
 */
package com.peldevo.mall.ds;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentResolver;
import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.provider.Settings;

import com.peldevo.mall.TestBackend;
import com.peldevo.mall.ds.bean.home.FlyBanner;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowWifiInfo;
import org.robolectric.util.ReflectionHelpers;

import java.net.InetAddress;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

/** Requests through Ds.inst().thyi, the client every backend request of the app goes through. */
@RunWith(RobolectricTestRunner.class)
public class DsTest {
    /**
     * JUnit creates one instance per test method, so each test gets its own server and queue.
     */
    private final MockWebServer server = new MockWebServer();
    /**
     * Holds either the parsed bean or the Throwable; null means nothing has arrived yet, which is
     * what idleUntil polls for.
     */
    private final AtomicReference<Object> answer = new AtomicReference<>();

    @Before
    public void setUp() throws Exception {
        server.start();
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    /** GETs /banners?sort=new with a caller's parameter; the bean, or the error, lands in answer. */
    private HttpUrl get(MockResponse response) throws Exception {
        // Cleared so that a result left from an earlier call cannot end the wait below.
        answer.set(null);
        server.enqueue(response);
        Ds.inst().thyi.get(server.url("/banners?sort=new").toString(), FlyBanner.class, Map.of("page", "2")).subscribe(bean -> {
            // Checks that the success callback runs on the main looper's thread.
            assertSame(Looper.getMainLooper(), Looper.myLooper());
            answer.set(bean);
        }, answer::set);
        TestBackend.idleUntil(() -> answer.get() != null);
        // The answer has already arrived, so the server has recorded the request and takeRequest
        // has it ready.
        return server.takeRequest().getRequestUrl();
    }

    @Test
    public void getDeliversTheParsedBeanOnTheMainThreadAndSendsTheDeviceParameters() throws Exception {
        // Fixed board, brand, model and release give known values for the parameters below; the
        // assertions show that deviceId is taken from the board and that deviceName falls back to
        // the model while no device name is set.
        ShadowBuild.setBoard("msm8998");
        ShadowBuild.setBrand("peldevo");
        ShadowBuild.setModel("P1");
        ShadowBuild.setVersionRelease("15");
        ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
        Settings.Secure.putString(resolver, Settings.Secure.ANDROID_ID, "a1b2c3");

        HttpUrl url = get(new MockResponse().setBody("{\"code\":8000,\"msg\":\"\",\"result\":[{\"id\":\"b1\",\"name\":\"Spring\"}]}"));
        FlyBanner banners = (FlyBanner) answer.get();
        assertTrue(banners.isSuccess());
        assertEquals("Spring", banners.result.get(0).name);
        // The caller's own query and map parameters are kept next to the added ones.
        assertEquals("new", url.queryParameter("sort"));
        assertEquals("2", url.queryParameter("page"));
        assertEquals("msm8998", url.queryParameter("deviceId"));
        assertEquals("P1", url.queryParameter("deviceName"));
        // With no Wi-Fi connection info set, netType carries the non-Wi-Fi text.
        assertEquals("蜂窝网络", url.queryParameter("netType"));
        assertEquals("peldevo", url.queryParameter("brand"));
        assertEquals("P1", url.queryParameter("model"));
        assertEquals("Android", url.queryParameter("systemName"));
        assertEquals("15", url.queryParameter("systemVersion"));
        assertEquals("a1b2c3", url.queryParameter("uniqueId"));
        assertEquals("1.2.3", url.queryParameter("version"));

        // A named device on Wi-Fi
        Settings.Global.putString(resolver, Settings.Global.DEVICE_NAME, "Kitchen tablet");
        // Once the Wi-Fi info has an address, the second request reports WIFI and also picks up
        // the global device name instead of the model.
        WifiInfo wifi = ShadowWifiInfo.newInstance();
        ReflectionHelpers.callInstanceMethod(wifi, "setInetAddress",
                ReflectionHelpers.ClassParameter.from(InetAddress.class, InetAddress.getByName("192.168.1.20")));
        shadowOf((WifiManager) RuntimeEnvironment.getApplication().getSystemService(Context.WIFI_SERVICE)).setConnectionInfo(wifi);
        url = get(new MockResponse().setBody("{\"code\":8000,\"result\":[]}"));
        assertEquals("Kitchen tablet", url.queryParameter("deviceName"));
        assertEquals("WIFI", url.queryParameter("netType"));
    }

    @Test
    public void aServerErrorAnEmptyOrANonJsonBodyReachesOnError() throws Exception {
        // Three failing answers: HTTP 500 even though the body has a success code, an empty body,
        // and a non-JSON body; each must end in the error callback.
        for (MockResponse response : new MockResponse[]{new MockResponse().setResponseCode(500).setBody("{\"code\":8000}"),
                new MockResponse().setBody(""), new MockResponse().setBody("<html>busy</html>")}) {
            get(response);
            // The message shows what was delivered when it is not a Throwable.
            assertTrue(String.valueOf(answer.get()), answer.get() instanceof Throwable);
        }
    }
}
