/*
 * Drives each payment and web view flow under Robolectric and checks what reaches Unity by reading
 * back the log lines tagged UnityPlayer, in the order they were written. Every scenario clears the
 * log first, so unity(0) is the first message of that run alone. The payment cases switch the
 * outcome between calls and check the failing result first, then the succeeding one. The
 * transition case advances the main looper past each fade so both end events are logged.
 */
package com.lannotor.pay;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import com.alipay.sdk.app.PayTask;
import com.dralanix.uniwebview.internal.obfuscated.WebViewWrapper;
import com.lannotor.smt_rs_vip.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelpay.PayResp;

import java.lang.reflect.Field;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

// The start: plays Unity's part in each job and checks what Unity receives.
@RunWith(RobolectricTestRunner.class)
public class UnityTest {
    private static String unity(int i) {
        // Throws IndexOutOfBoundsException when fewer than i+1 messages have been logged, which
        // fails the test.
        return ShadowLog.getLogsForTag("UnityPlayer").get(i).msg;
    }

    private static String alipay(boolean paid) throws Exception {
        // The flag is static and package-private, so it is reached by reflection and set with a
        // null instance.
        Field field = PayTask.class.getDeclaredField("paid");
        field.setAccessible(true);
        field.set(null, paid);
        ShadowLog.clear();
        AlipayUtils.pay(Robolectric.setupActivity(Activity.class), "order");
        // Polls up to 500 times at 10 ms, about five seconds, until a message appears; if none
        // does, unity(0) throws.
        for (int i = 0; i < 500 && ShadowLog.getLogsForTag("UnityPlayer").isEmpty(); i++) Thread.sleep(10);
        return unity(0);
    }

    @Test
    public void alipay() throws Exception {
        assertEquals("AndroidJavaClass.ALiPayResult: 失败", alipay(false));
        assertEquals("AndroidJavaClass.ALiPayResult: 成功", alipay(true));
    }

    // The WeChat app's answer, sent as WeChat sends it.
    private static String weChat(int errCode) {
        ShadowLog.clear();
        Application app = RuntimeEnvironment.getApplication();
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = app.getPackageName();
        args.targetClassName = WXPayEntryActivity.class.getName();
        args.bundle = new Bundle();
        resp.toBundle(args.bundle);
        args.bundle.putString(ConstantsAPI.Token.WX_TOKEN_KEY, ConstantsAPI.Token.WX_TOKEN_VALUE_MSG);
        // The wrapper delegates to the application but reports com.tencent.mm as its package name.
        MMessageActV2.send(new ContextWrapper(app) {
            @Override
            public String getPackageName() {
                return "com.tencent.mm";
            }
        }, args);
        // Starts the entry activity with the intent that the send recorded on the application and
        // runs it through setup.
        Robolectric.buildActivity(WXPayEntryActivity.class, shadowOf(app).getNextStartedActivity()).setup();
        return unity(0);
    }

    @Test
    public void weChat() {
        assertEquals("AndroidJavaClass.WeChatPayResult: 失败", weChat(-2));
        assertEquals("AndroidJavaClass.WeChatPayResult: 成功", weChat(0));
    }

    @Test
    public void webViewTransitions() {
        ShadowLog.clear();
        Activity activity = Robolectric.setupActivity(Activity.class);
        View view = new FrameLayout(activity);
        activity.setContentView(view);
        WebViewWrapper wrapper = new WebViewWrapper(view, "WebView");
        wrapper.setVisible(true, 300, "in");
        // One second exceeds the 300 ms fade, so the animation finishes and its end is reported.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        wrapper.setVisible(false, 300, "out");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("WebView.ShowTransitionFinished: in", unity(0));
        assertEquals("WebView.HideTransitionFinished: out", unity(1));
        // The view was made VISIBLE when the fade-out began but is expected to be INVISIBLE once
        // it ends.
        assertEquals(View.INVISIBLE, view.getVisibility());
    }
}
