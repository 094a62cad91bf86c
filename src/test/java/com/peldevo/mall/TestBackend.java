/*
 * Redirects the app's static Url fields to paths on a MockWebServer, and pumps the main looper
 * until a caller's condition holds, so background requests can finish and post their results back.
 * Because the fields are static, pointAt stays in effect for every later request in the process
 * until they are set again.
 */
package com.peldevo.mall;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.peldevo.mall.ds.Url;

import java.util.function.BooleanSupplier;

import okhttp3.mockwebserver.MockWebServer;

/**
 * Test helper: points the app's backend URLs at a local server, and runs the main looper until
 * the answer of a background request has arrived.
 */
public final class TestBackend {
    private TestBackend() {
    }

    public static void pointAt(MockWebServer server) {
        Url.HOME_BANNER = server.url("/app-customer/v1/home/banner/list").toString();
        Url.HOME_MODULE = server.url("/app-customer/v1/home/module/list").toString();
        Url.HOME_CATEGORY = server.url("/app-customer/v1/home/category/list").toString();
        Url.COMMODITY_SPU_PAGE = server.url("/app-customer/v1/commodity/spu/page").toString();
        Url.SASS.URL_CURRENT_VERSION = server.url("/fl-saas-bin/pm/version/current-version?product=3").toString();
    }

    public static void idleUntil(BooleanSupplier condition) throws InterruptedException {
        // Polls for at most 5000 ms, idling the looper and sleeping 10 ms between checks so
        // network threads get time to deliver.
        long end = System.currentTimeMillis() + 5000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        // Checks once more after the loop, so a timeout fails with this message instead of
        // returning quietly.
        assertTrue("condition not reached in time", condition.getAsBoolean());
    }
}
