/*
 * Builds MainActivity against a MockWebServer and calls the payment and share modules from its
 * React context. WXAPIFactory is shadowed, so every IWXAPI the app creates records sendReq into
 * SENT. Payment results are read from RCTDeviceEventEmitter log lines that start with onPayResult.
 * WeChat payment answers are delivered by building a WXPayEntryActivity and calling onResp on it.
 * The share tests queue the thumbnail download response, then wait until either a request reaches
 * SENT or a log line appears.
 */
package com.peldevo.mall.rn.bridge;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.peldevo.mall.MainActivity;
import com.peldevo.mall.TestBackend;
import com.peldevo.mall.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Proxy;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.stream.Collectors;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okio.Buffer;

/** Items 13-15: payment and share through the bridge modules as React Native hands them to JS. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = RNBridgeTest.RecordingWXAPIFactory.class)
public class RNBridgeTest {
    /** What the app handed WeChat through IWXAPI.sendReq. */
    static final List<Object> SENT = new CopyOnWriteArrayList<>();

    /** Every IWXAPI the app gets records sendReq and answers like WeChat being absent. */
    @Implements(WXAPIFactory.class)
    public static class RecordingWXAPIFactory {
        /**
         * Returns a dynamic proxy whose sendReq adds its first argument to SENT; every method
         * returns false, 0 or null by its return type, so boolean queries always answer false.
         */
        @Implementation
        protected static IWXAPI createWXAPI(Context context, String appId, boolean check) {
            return (IWXAPI) Proxy.newProxyInstance(IWXAPI.class.getClassLoader(), new Class<?>[]{IWXAPI.class},
                    (proxy, method, args) -> {
                        // SENT is a CopyOnWriteArrayList, so adds from another thread are safe to
                        // read while the test polls it.
                        if (method.getName().equals("sendReq")) SENT.add(args[0]);
                        Class<?> r = method.getReturnType();
                        return r == boolean.class ? false : r == int.class ? 0 : null;
                    });
        }
    }

    private final MockWebServer server = new MockWebServer();
    private MainActivity activity;

    @Before
    public void setUp() throws Exception {
        // SENT is static and shared by all tests, so it is emptied before each one.
        SENT.clear();
        server.start();
        // Must run before the activity is built, so requests sent during startup go to this
        // server.
        TestBackend.pointAt(server);
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    private Object module(String name) {
        return activity.getReactInstanceManager().getCurrentReactContext().getNativeModule(name);
    }

    private static List<String> events() {
        // Keeps only messages that begin with onPayResult, so other events emitted during startup
        // are not counted.
        return ShadowLog.getLogsForTag("RCTDeviceEventEmitter").stream()
                .map(l -> l.msg).filter(m -> m.startsWith("onPayResult")).collect(Collectors.toList());
    }

    @Test
    public void aliPayReportsUnpaidAsFalse() throws Exception {
        ((RNPaymentManager) module("RNPaymentManager")).aliPay("order=1");
        // With the order string "order=1", the result event arrives asynchronously and reports
        // false.
        TestBackend.idleUntil(() -> !events().isEmpty());
        assertEquals(List.of("onPayResult {result=false}"), events());
    }

    @Test
    public void wechatPayHandsPayReqAndEntryActivityReportsResult() {
        ((RNPaymentManager) module("RNPaymentManager")).wechatPay("{\"appId\":\"wxa\",\"partnerId\":\"p1\","
                + "\"prepayId\":\"pp\",\"packAge\":\"Sign=WXPay\",\"nonceStr\":\"n\",\"timeStamp\":\"123\",\"sign\":\"s\"}");
        // wechatPay hands WeChat exactly one PayReq filled from the JSON fields; the JSON key
        // packAge ends up in packageValue.
        assertEquals(1, SENT.size());
        PayReq req = (PayReq) SENT.get(0);
        assertEquals(List.of("wxa", "p1", "pp", "Sign=WXPay", "n", "123", "s"), List.of(req.appId, req.partnerId,
                req.prepayId, req.packageValue, req.nonceStr, req.timeStamp, req.sign));

        // errCode 0 reports true and a user cancel reports false; both finish the entry activity.
        assertTrue(respond(new PayResp(), 0).isFinishing());
        assertTrue(respond(new PayResp(), BaseResp.ErrCode.ERR_USER_CANCEL).isFinishing());
        assertEquals(List.of("onPayResult {result=true}", "onPayResult {result=false}"), events());
        // A response other than a payment's sends nothing but still finishes.
        assertTrue(respond(new SendMessageToWX.Resp(), 0).isFinishing());
        assertEquals(2, events().size());
    }

    /**
     * Each response gets a freshly built entry activity, so one finishing does not affect the
     * next.
     */
    private static WXPayEntryActivity respond(BaseResp resp, int errCode) {
        WXPayEntryActivity entry = Robolectric.buildActivity(WXPayEntryActivity.class).setup().get();
        resp.errCode = errCode;
        entry.onResp(resp);
        return entry;
    }

    @Test
    public void shareMiniProgramSendsDownloadedThumbnail() throws Exception {
        // The bytes served as the thumbnail; the assertion checks that they reach thumbData
        // unchanged.
        byte[] thumb = {(byte) 0x89, 'P', 'N', 'G', 0, 1, 2};
        server.enqueue(new MockResponse().setBody(new Buffer().write(thumb)));
        share("42");
        TestBackend.idleUntil(() -> !SENT.isEmpty());
        // Exactly one download request, the one for the thumbnail.
        assertEquals(1, server.getRequestCount());
        SendMessageToWX.Req req = (SendMessageToWX.Req) SENT.get(0);
        assertArrayEquals(thumb, req.message.thumbData);
        // The product id goes into the mini program path as the pid parameter.
        assertEquals("pages/product/index?pid=42", ((WXMiniProgramObject) req.message.mediaObject).path);
        assertEquals("title", req.message.title);
    }

    @Test
    public void shareMiniProgramSendsNothingOnHttpError() throws Exception {
        // With a 404 for the thumbnail, a log line under the shareMiniProgram tag ends with the
        // status code and nothing is sent to WeChat.
        server.enqueue(new MockResponse().setResponseCode(404));
        share("42");
        TestBackend.idleUntil(() -> !ShadowLog.getLogsForTag("shareMiniProgram").isEmpty());
        assertTrue(ShadowLog.getLogsForTag("shareMiniProgram").get(0).msg.endsWith("404"));
        assertTrue(SENT.isEmpty());
    }

    /**
     * Shares with app id "wxa" and the server's thumbnail URL, so the queued response answers the
     * download.
     */
    private void share(String pId) {
        ((RNWeChatShareModule) module("WeChatShareModule"))
                .shareMiniProgram("wxa", pId, "title", "desc", server.url("/thumb.png").toString());
    }
}
