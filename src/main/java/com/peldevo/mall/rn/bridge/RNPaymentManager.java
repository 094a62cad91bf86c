/*
 * Bridges two payment SDKs to React Native under "RNPaymentManager". aliPay runs the Alipay
 * PayTask on a new thread and passes the result map back through a Handler, which emits an
 * "onPayResult" event carrying a boolean result. wechatPay parses a JSON string into a WeChat
 * PayReq and sends it through AppContext's IWXAPI; this method reports no result to JavaScript.
 * The constructor stores itself in a static field so getInstance can reach the module from outside
 * the bridge.
 */
package com.peldevo.mall.rn.bridge;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alipay.sdk.app.PayTask;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.modules.core.DeviceEventManagerModule;
import com.peldevo.mall.rn.container.AppContext;
import com.tencent.mm.opensdk.modelpay.PayReq;

import java.util.Map;

public class RNPaymentManager extends ReactContextBaseJavaModule{
  /**
   * Overwritten by every construction, so it refers to the most recently created module.
   */
  private static RNPaymentManager instance;
  private static ReactApplicationContext reactContext;
  public static RNPaymentManager getInstance() {
    return instance;
  }
 
  @Override
  public String getName() {
    return "RNPaymentManager";
  }

  public RNPaymentManager(ReactApplicationContext context) {
    super(context);
    instance = this;
  }

  /**
   * Recreated on each aliPay call, and the pay thread posts to whichever handler is stored when
   * payV2 returns.
   */
  private Handler mHandler;

  private static final int SDK_PAY_FLAG = 1;

  private static final int SDK_AUTH_FLAG = 2;

  @SuppressWarnings("unchecked")


  //支付宝
  @ReactMethod
  public void aliPay(String info) {
    final String orderInfo = info;   // 订单信息
      System.out.println("parInfo: " + orderInfo);
    Runnable payRunnable = new Runnable() {

      @Override
      public void run() {
        Looper.prepare();
        // PayTask is given the foreground activity taken from AppContext. payV2 returns the result
        // map only once the payment flow ends, so it runs on this worker thread.
        PayTask alipay = new PayTask(AppContext.getInstance().currentActivity);
        Map<String, String> result = alipay.payV2(orderInfo, true);
        Message msg = new Message();
        msg.what = SDK_PAY_FLAG;
        msg.obj = result;
        mHandler.sendMessage(msg);
        // Quitting first lets the loop below end at once, so the pay thread ends with it.
        Looper.myLooper().quitSafely();
        Looper.loop();
      }
    };

    // Built without a Looper argument, so it binds to the looper of the thread calling aliPay, and
    // handleMessage runs there rather than on the pay thread.
    mHandler = new Handler() {
      public void handleMessage(Message msg) {
        switch (msg.what) {
          case SDK_PAY_FLAG: {
            PayResult payResult = new PayResult((Map<String, String>) msg.obj);
            /**
             * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
             */
            String resultInfo = payResult.getResult();// 同步返回需要验证的信息
            String resultStatus = payResult.getResultStatus();
            // 判断resultStatus 为9000则代表支付成功
            WritableMap params = Arguments.createMap();
            // Example: resultStatus "9000" emits {result: true}, and any other status string emits
            // {result: false}.
            if (resultStatus.equals("9000")) {
              // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。

              Log.v("pay_status","支付完成");
              params.putBoolean("result",true);
              sendEvent(getReactApplicationContext(), "onPayResult", params);


            } else {
              // 该笔订单真实的支付结果，需要依赖服务端的异步通知。
              Log.v("pay_status","支付未完成");
              params.putBoolean("result",false);
              sendEvent(getReactApplicationContext(), "onPayResult", params);
            }
            break;
          }
          case SDK_AUTH_FLAG: {
            @SuppressWarnings("unchecked")
            AuthResult authResult = new AuthResult((Map<String, String>) msg.obj, true);
            String resultStatus = authResult.getResultStatus();

            // 判断resultStatus 为“9000”且result_code
            // 为“200”则代表授权成功，具体状态码代表含义可参考授权接口文档
            if (TextUtils.equals(resultStatus, "9000") && TextUtils.equals(authResult.getResultCode(), "200")) {
            } else {
              // 其他状态值则为授权失败
            }
            break;
          }
          default:
            break;
        }
      };
    };

    // 必须异步调用
    Thread payThread = new Thread(payRunnable);
    payThread.start();
  }


  // 微信支付
  @ReactMethod
  public void wechatPay(String parInfo) {

    // Expects a JSON object with these exact keys, including "packAge" for the package value. A
    // missing key leaves that PayReq field null, and a non-string value fails the cast.
    Map jsonToMap = JSON.parseObject(parInfo);
    System.out.println("parInfo: " + parInfo);
    String appId = (String) jsonToMap.get("appId");
    String partnerId = (String) jsonToMap.get("partnerId");
    String prepayId = (String) jsonToMap.get("prepayId");
    String packageValue = (String) jsonToMap.get("packAge");
    String nonceStr = (String) jsonToMap.get("nonceStr");
    String timeStamp = (String) jsonToMap.get("timeStamp");
    String sign = (String) jsonToMap.get("sign");
    
    PayReq request = new PayReq();
    request.appId = appId;
    request.partnerId = partnerId;
    request.prepayId= prepayId;
    request.packageValue = packageValue;
    request.nonceStr= nonceStr;
    request.timeStamp= timeStamp;
    request.sign= sign;
    AppContext.getInstance().getIWXAPI().sendReq(request);
  }

  private static void showAlert(Context ctx, String info) {
    showAlert(ctx, info, null);
  }

  private static void showAlert(Context ctx, String info, DialogInterface.OnDismissListener onDismiss) {
    new AlertDialog.Builder(ctx)
            .setMessage(info)
            .setPositiveButton("确定", null)
            .setOnDismissListener(onDismiss)
            .show();
  }

  /**
   * Emits through the device event emitter that JavaScript listens to by event name. A null
   * context falls back to this module's own application context.
   */
  public void sendEvent(ReactContext reactContext, String eventName, WritableMap params) {
    if(reactContext != null){
      reactContext.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class).emit(eventName, params);
    }else{
      getReactApplicationContext().getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class).emit(eventName, params);
    }
  }

  private static final String TAG = "LogUtilUseActivity";

}
