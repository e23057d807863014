/*
 * Receives WeChat Pay results for a Unity game: each onStart creates and registers an IWXAPI with
 * the app ID and passes the current intent to handleIntent, which delivers responses to onResp.
 * onNewIntent stores a newly delivered intent so the next onStart handles it. onResp closes the
 * activity and, for pay responses only, sends "成功" or "失败" to Unity's WeChatPayResult.
 */
package com.lannotor.smt_rs_vip.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.unity3d.player.UnityPlayer;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    private IWXAPI api;

    private static final String APPID = "YOUR_WECHAT_APP_ID";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onStart() {
        super.onStart();
        api = WXAPIFactory.createWXAPI(this, APPID,false);
        api.registerApp(null);              //将该app注册到微信

        // An exception while handling the intent is printed and not rethrown.
        try {
            Intent intent = getIntent();
            api.handleIntent(intent, this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes getIntent in onStart return this newer intent instead of the one that
        // created the activity.
        setIntent(intent);
    }

    //支付完成 回调方法
    @Override
    public void onResp(BaseResp resp) {
        Log.i("Unity","微信支付结果："+resp.getType());
        Log.i("Unity","微信支付结果："+resp.errCode);
        Log.i("Unity","微信支付结果："+resp.errStr);
        // finish only schedules the close, so the Unity messages below still run.
        finish();
        // 微信支付类型的回调
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX){
            // Only ERR_OK counts as success; every other error code sends the failure message.
            if (resp.errCode == BaseResp.ErrCode.ERR_OK){

                UnityPlayer.UnitySendMessage("AndroidJavaClass", "WeChatPayResult","成功");
            } else {

                UnityPlayer.UnitySendMessage("AndroidJavaClass", "WeChatPayResult","失败");
            }
        }
    }

    /**
     * Requests from WeChat are ignored; only responses are handled.
     */
    @Override
    public void onReq(BaseReq baseReq) {
    }
}
