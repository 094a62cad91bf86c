package com.peldevo.mall.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.WritableMap;
import com.peldevo.mall.rn.bridge.RNPaymentManager;
import com.peldevo.mall.rn.container.AppContext;
import com.peldevo.mall.utils.Lg;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

/**
 * Opened by WeChat with the pay result. A pay response is sent to JavaScript as an "onPayResult"
 * event carrying a boolean "result", true only for ERR_OK, like the Alipay one. Any response
 * finishes it.
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppContext.getInstance().getIWXAPI().handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        AppContext.getInstance().getIWXAPI().handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        Lg.i("WXPay onResp, type: " + resp.getType() + ", errCode: " + resp.errCode);
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            WritableMap params = Arguments.createMap();
            params.putBoolean("result", resp.errCode == BaseResp.ErrCode.ERR_OK);
            RNPaymentManager.getInstance().sendEvent(null, "onPayResult", params);
        }
        finish();
    }
}
