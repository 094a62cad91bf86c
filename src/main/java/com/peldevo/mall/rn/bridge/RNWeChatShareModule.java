/*
 * Shares a WeChat mini-program card from React Native under "WeChatShareModule". shareMiniProgram
 * builds the mini-program message, then downloads the thumbnail on a background thread and sends
 * the request to the chat-session scene once the image bytes arrive. returnBitMap and
 * bmpToByteArray fetch and encode images, and nativeNavigate opens MainActivity the same way the
 * navigation module does. The api field is created anew for each share and read later by the
 * download thread.
 */
package com.peldevo.mall.rn.bridge;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.peldevo.mall.MainActivity;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

public class RNWeChatShareModule extends ReactContextBaseJavaModule {

    private static final int THUMB_SIZE = 150;
    private IWXAPI api ;
    RNWeChatShareModule(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @Override
    public String getName() {
        return "WeChatShareModule";
    }

    /**
     * Encodes the bitmap as PNG; quality 100 has no effect because PNG is lossless. When
     * needRecycle is true, the bitmap is recycled and the caller must not use it afterwards.
     */
    private byte[] bmpToByteArray(final Bitmap bmp, final boolean needRecycle) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        bmp.compress(Bitmap.CompressFormat.PNG, 100, output);
        if (needRecycle) {
            bmp.recycle();
        }

        byte[] result = output.toByteArray();
        try {
            output.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Appends the current time in milliseconds to the type. For example, "miniProgram" at
     * 1700000000000 gives "miniProgram1700000000000", and a null type gives just the time.
     */
    private String buildTransaction(final String type) {
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

    /**
     * Written by the download thread and read after the join. It is reset on each call, so a
     * failed download returns null instead of an earlier image.
     */
    Bitmap bitmap;
    public Bitmap returnBitMap(final String url) {
        bitmap = null;
        // The calling thread waits for the download, so the bitmap returned is this URL's.
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                URL myFileUrl = null;

                try {
                    myFileUrl = new URL(url);
                } catch (MalformedURLException e) {
                    e.printStackTrace();
                    return;
                }

                try {
                    HttpURLConnection conn = (HttpURLConnection) myFileUrl
                            .openConnection();

                    conn.setDoInput(true);

                    conn.connect();

                    InputStream is = conn.getInputStream();

                    int length = conn.getContentLength();


                    // The reported content length becomes the buffer size, so the stream can only
                    // be created when the server sends a positive length.
                    BufferedInputStream bis = new BufferedInputStream(is, length);

                    // decodeStream yields null for bytes it cannot decode, and that null is what
                    // the caller receives.
                    bitmap = BitmapFactory.decodeStream(bis);

                    is.close();
                    bis.close();

                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        });
        thread.start();
        try {
            thread.join();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    @ReactMethod
    public void nativeNavigate() {
        Activity activity = getCurrentActivity();
        Intent intent = new Intent(activity, MainActivity.class);
        activity.startActivity(intent);
    }

    @ReactMethod
    public void shareMiniProgram(String appId,String pId, String title, String webpageDescription, String url) {
        // The handle is bound to the current activity and kept in the field, where the download
        // thread below reads it.
        api = WXAPIFactory.createWXAPI(getCurrentActivity(), "YOUR_WX_APP_ID", false);

        WXMiniProgramObject miniProgramObj = new WXMiniProgramObject();
        miniProgramObj.webpageUrl = "https://mall-h5.example"; // 兼容低版本的网页链接
        miniProgramObj.miniprogramType = WXMiniProgramObject.MINIPTOGRAM_TYPE_RELEASE;// 正式版:0，测试版:1，体验版:2
        miniProgramObj.userName = "YOUR_MINI_PROGRAM_ID";     // 小程序原始id
        // pId is appended to the page path without encoding. For example, pId 42 gives
        // "pages/product/index?pid=42".
        miniProgramObj.path = "pages/product/index?pid="+pId;            //小程序页面路径

        WXMediaMessage msg = new WXMediaMessage(miniProgramObj);
        msg.title = title;
        msg.description=webpageDescription;

        //new 一个Thread 让他在线程中 请求图片
        new Thread(new Runnable() {
            @Override
            public void run() {
                HttpURLConnection conn = null;
                // The share is sent only after the thumbnail loads with HTTP 200. A non-200
                // response or an IOException logs and sends nothing.
                try{
                    //new一个URL对象
                    URL urls = new URL(url);
                    //打开链接
                    conn = (HttpURLConnection)urls.openConnection();
                    //设置请求方式为"GET"
                    conn.setRequestMethod("GET");
                    //超时响应时间为2秒
                    conn.setReadTimeout(2 * 1000);
                    conn.connect();
                    //判断请求是否成功
                    if (conn.getResponseCode() == HttpURLConnection.HTTP_OK) {
                        //获取返回的数据
                        InputStream inputStream = conn.getInputStream();
                        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
                        // Reads the whole body into memory in 8 KB chunks, and those raw bytes,
                        // not a re-encoded bitmap, become the thumbnail.
                        byte[] buffer = new byte[8192];
                        int len;
                        while ((len = inputStream.read(buffer)) != -1) {
                            outputStream.write(buffer, 0, len);
                        }
                        msg.thumbData = outputStream.toByteArray();
                        Log.d("shareMiniProgram","5==========");
                        SendMessageToWX.Req req = new SendMessageToWX.Req();
                        req.transaction = buildTransaction("miniProgram");
                        req.message = msg;
                        // WXSceneSession sends the card to a chat session rather than to moments
                        // or favorites.
                        req.scene = SendMessageToWX.Req.WXSceneSession;

                        api.sendReq(req);

                    }else{
                        Log.d("shareMiniProgram","网络连接失败----"+conn.getResponseCode() );
                    }
                }catch(IOException e){
                    e.printStackTrace();
                }finally{
                    // Closes the response stream too.
                    if (conn != null) {
                        conn.disconnect();
                    }
                }
            }
        }).start() ;
    }

}
