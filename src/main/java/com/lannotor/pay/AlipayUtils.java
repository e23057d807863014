/*
 * Runs an Alipay payment for a Unity game: pay starts a new thread that calls PayTask.payV2 with
 * the order string, then reports the outcome to Unity by sending "成功" or "失败" to the ALiPayResult
 * method of the AndroidJavaClass object.
 */
package com.lannotor.pay;

import android.app.Activity;
import android.util.Log;

import com.alipay.sdk.app.PayTask;
import com.unity3d.player.UnityPlayer;

import java.util.Map;

public class AlipayUtils {

    /**
     * 调用支付宝支付
     *
     * @param activity 发起支付的 Activity
     * @param orderInfo 订单字符串
     */
    public static void pay(final Activity activity, final String orderInfo) {
        Log.i("Unity", "进入支付宝支付");
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(activity);
                Map<String, String> result = alipay.payV2(orderInfo, true);
                Log.i("Unity", "支付宝支付回调 = " + result.toString());
                // Only a resultStatus of exactly "9000" counts as success; any other status or a
                // missing key sends the failure message.
                if (result != null && "9000".equals(result.get("resultStatus"))) {
                    UnityPlayer.UnitySendMessage("AndroidJavaClass", "ALiPayResult", "成功");
                } else {
                    UnityPlayer.UnitySendMessage("AndroidJavaClass", "ALiPayResult", "失败");
                }
                
            }
        };
        // The payment call and the result message run on this new thread, so pay returns before
        // the payment completes.
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }
}
