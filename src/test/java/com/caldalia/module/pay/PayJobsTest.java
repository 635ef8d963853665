/*
 * Runs the VIP purchase end to end against a local HTTP server that SiteConfig.siteUrl points at
 * for the whole class. Before each test a fresh account is registered there and written into
 * UserSession as the logged-in user. The tests then drive PayActivity's list, wait through await()
 * for network results, and check the orders the server recorded, the result returned by Ping++'s
 * PaymentActivity, and the toast and session state that follow.
 */
package com.caldalia.module.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.config.SiteConfig;
import user.cache.UserSession;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.caldalia.module.pay.ui.PayActivity;
import com.pingplusplus.android.PaymentActivity;
import com.pingplusplus.android.Pingpp;
import com.pritedor.appbase.utils.MD5;
import com.pritedor.data.bean.UserInfo;
import com.yuansu.onebox.server.StandInAccounts;
import com.yuansu.onebox.server.StandInServer;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

/**
 * Buying VIP: the pay screen lists the server's member items, a tap creates an order and hands its
 * charge to Ping++, whose stand-in ends unpaid, so the user stays without VIP.
 */
@RunWith(RobolectricTestRunner.class)
public class PayJobsTest {

    private static StandInServer server;
    /**
     * Appended to the phone number, so each test registers a different account on the one shared
     * server.
     */
    private static int accounts;

    @BeforeClass
    public static void startServer() throws Exception {
        server = StandInServer.start();
        // Set before any activity starts, so every request the app builds goes to this server.
        SiteConfig.siteUrl = server.url();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Before
    public void loggedIn() throws Exception {
        // The same MD5 hash is used to register and is also kept on the user, with loginType 1,
        // before the session is saved.
        JSONObject registered = StandInAccounts.register(server, "1390000000" + accounts++, MD5.hexdigest("pay"));
        UserInfo user = JSON.parseObject(registered.getString("userInfo"), UserInfo.class);
        user.setPassword(MD5.hexdigest("pay"));
        user.setLoginType(1);
        UserSession.setUser(user);
        UserSession.setToken(registered.getString("token"));
        UserSession.save(true);
    }

    /**
     * Polls the condition for up to 10 seconds. Between checks it idles the main looper, so
     * callbacks posted by network threads can run, then sleeps 20 ms. Running past the deadline
     * fails the test.
     */
    static void await(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.call()) {
            if (System.currentTimeMillis() > end) fail("timed out");
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
    }

    @Test
    public void buyingVipEndsUnpaidAndVipStaysOff() throws Exception {
        PayActivity pay = Robolectric.buildActivity(PayActivity.class).setup().visible().get();
        RecyclerView list = pay.findViewById(R.id.recyclerView);
        // The server offers three member items, and the list is only usable once all three have
        // loaded.
        await(() -> list.getAdapter().getItemCount() == 3);
        // Without a measure and layout pass the list has no child views, so getChildAt would find
        // nothing to click.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 800);

        list.getChildAt(0).performClick();
        ShadowActivity shadow = Shadows.shadowOf(pay);
        await(() -> shadow.peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult started = shadow.getNextStartedActivityForResult();
        assertEquals(Pingpp.REQUEST_CODE_PAYMENT, started.requestCode);
        // A single tap creates exactly one order, on the channel the app sends, and it starts
        // unpaid.
        assertEquals(1, server.orders().size());
        JSONObject order = server.orders().get(0);
        assertEquals("alipay", order.getString("channel"));
        assertFalse(order.getBooleanValue("paid"));
        // The charge the app hands to Ping++ is the server's order.
        JSONObject charge = JSON.parseObject(started.intent.getStringExtra(PaymentActivity.EXTRA_CHARGE));
        assertEquals(order.getString("order_no"), charge.getString("order_no"));

        // The billing stand-in answers unpaid.
        PaymentActivity payment = Robolectric.buildActivity(PaymentActivity.class, started.intent).setup().get();
        ShadowActivity paymentShadow = Shadows.shadowOf(payment);
        assertEquals(Activity.RESULT_OK, paymentShadow.getResultCode());
        Intent result = paymentShadow.getResultIntent();
        assertNotNull(result);
        assertEquals("fail", result.getStringExtra("pay_result"));

        // That result is handed back to PayActivity as Ping++ would return it, and idling runs the
        // handling that shows the failure toast.
        shadow.callOnActivityResult(started.requestCode, paymentShadow.getResultCode(), result);
        ShadowLooper.idleMainLooper();
        assertEquals("支付失败： unpaid", ShadowToast.getTextOfLatestToast());
        // The failed payment leaves vipType at 0, so the session user is not VIP.
        assertEquals(0, UserSession.getUser().vipType);
        assertFalse(UserSession.getUser().isVip());
    }

    @Test
    public void orderingWithoutASessionIsRefused() throws Exception {
        // Only the token is cleared, while the saved user stays, so the order request reaches the
        // server without a session.
        UserSession.setToken(null);
        PayActivity pay = Robolectric.buildActivity(PayActivity.class).setup().visible().get();
        RecyclerView list = pay.findViewById(R.id.recyclerView);
        await(() -> list.getAdapter().getItemCount() == 3);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 800);
        // The count is taken first because the server and its orders are shared across the tests.
        int before = server.orders().size();
        list.getChildAt(1).performClick();
        await(() -> "创建订单失败".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(before, server.orders().size());
        // The server's 401 sends the user to login (TokenExpiredAction); no payment is started.
        assertEquals("com.pritedor.module.login.LoginActivity",
                Shadows.shadowOf(pay).getNextStartedActivityForResult().intent.getComponent().getClassName());
        // Only the login screen was started, so nothing remains queued after it.
        assertEquals(null, Shadows.shadowOf(pay).peekNextStartedActivityForResult());
    }
}
