/*
 * Drives the login, register and password-reset screens under Robolectric against a server started
 * once for the class, then checks what each job leaves in UserSession and on the server. The
 * server's url goes into SiteConfig.siteUrl before any test, so the screens' requests reach it.
 * Every test starts logged out, because the @Before method clears the user and token. Requests
 * finish off the main thread, so tests poll with await, which idles the main looper between
 * checks. The two start tests write a saved session with a backdated save time, then run the app's
 * init to see whether it logs in again.
 */
package com.pritedor.module.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Application;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.test.core.app.ApplicationProvider;

import app.config.SiteConfig;
import user.cache.UserSession;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.pritedor.appbase.ui.delegate.ModuleInitializer;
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
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.concurrent.Callable;

/**
 * Log in, register and reset the password with an SMS code, and the silent re-login at start,
 * through the app's screens and LoginService against the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginJobsTest {

    /**
     * Shared by every test, so each test registers a different phone number and no test sees
     * another's account or login count.
     */
    private static StandInServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = StandInServer.start();
        // Set before any activity is built, so every request the screens make goes to this
        // server's url.
        SiteConfig.siteUrl = server.url();
    }

    @AfterClass
    public static void stopServer() {
        // Runs once after the last test, because the server is shared by them all.
        server.stop();
    }

    @Before
    public void noSession() {
        // An empty UserInfo rather than null keeps the tests' UserSession.getUser() calls from
        // failing, and a null token makes the logged-out state each test expects.
        UserSession.setUser(new UserInfo());
        UserSession.setToken(null);
    }

    /** Requests run on io threads and answer on the main looper: idle it until the condition holds. */
    static void await(Callable<Boolean> condition) throws Exception {
        // Ten-second deadline; at about 20 ms per round this allows roughly 500 polls before fail
        // ends the test.
        long end = System.currentTimeMillis() + 10000;
        // The condition is checked before any idling, so an already true condition returns at
        // once.
        while (!condition.call()) {
            if (System.currentTimeMillis() > end) fail("timed out");
            // Runs the main-thread callbacks that the request threads posted; the sleep below
            // gives those threads time to finish their work.
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
    }

    /**
     * Sets the text directly on the EditText, so any text watchers the screen registered run as if
     * the user had typed.
     */
    private static void type(android.app.Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    @Test
    public void logInWithPhoneAndPassword() throws Exception {
        StandInAccounts.register(server, "13800000002", MD5.hexdigest("pass2"));
        // setup() takes the activity through create, start and resume, so its views and click
        // listeners exist before the test uses them.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.userNameEdt, "13800000002");
        type(login, R.id.passwordEdt, "pass2");

        // Without agreeing to the terms nothing is sent.
        login.findViewById(R.id.loginTv).performClick();
        // Lets main-thread work from the click run before the latest toast is read.
        ShadowLooper.idleMainLooper();
        assertEquals("请先同意用户服务协议和隐私政策", ShadowToast.getTextOfLatestToast());
        // A count of zero shows the unchecked privacy box stopped the request before it reached
        // the server.
        assertEquals(0, server.loginCount("13800000002"));

        ((CheckBox) login.findViewById(R.id.cb_privacy)).setChecked(true);
        login.findViewById(R.id.loginTv).performClick();
        // The login answers asynchronously, so the test waits for the session to report a
        // logged-in user.
        await(() -> UserSession.getUser().isUserLogin());
        assertEquals(1, server.loginCount("13800000002"));
        assertEquals("13800000002", UserSession.getUser().getAccount());
        // The stored userId must equal the one the server holds for this account, which shows the
        // session came from the server's answer.
        assertEquals(server.user("13800000002").getString("userId"), UserSession.getUser().getUserId());
        // The password is kept and sent in its MD5 form.
        assertEquals(MD5.hexdigest("pass2"), UserSession.getUser().getPassword());
        // The login type after a phone-and-password login is 1, the same value storeSession writes
        // for a saved session.
        assertEquals(1, UserSession.getUser().getLoginType());
        assertNotNull(UserSession.getToken());
        // A successful login closes the login screen.
        assertTrue(login.isFinishing());
    }

    @Test
    public void wrongPasswordShowsTheServersMessage() throws Exception {
        StandInAccounts.register(server, "13800000003", MD5.hexdigest("right"));
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((CheckBox) login.findViewById(R.id.cb_privacy)).setChecked(true);
        type(login, R.id.userNameEdt, "13800000003");
        type(login, R.id.passwordEdt, "wrong");
        login.findViewById(R.id.loginTv).performClick();
        // A failed login changes no session field, so the test waits on the toast that shows the
        // server's message.
        await(() -> "账号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(UserSession.getUser().isUserLogin());
        // The screen stays open after a failed login.
        assertFalse(login.isFinishing());
    }

    @Test
    public void registerWithSmsCode() throws Exception {
        // The "from" extra picks the screen's mode: 0 here for registering, while the reset test
        // passes 1.
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), ForgotActivity.class).putExtra("from", 0);
        ForgotActivity register = Robolectric.buildActivity(ForgotActivity.class, intent).setup().get();
        type(register, R.id.userNameEdt, "13800000001");
        register.findViewById(R.id.tv_get_code).performClick();
        // The test waits for the confirmation toast, because the code request goes to the server
        // asynchronously.
        await(() -> "验证码发送成功".equals(ShadowToast.getTextOfLatestToast()));
        // After a successful send the get-code button stays disabled.
        assertFalse(register.findViewById(R.id.tv_get_code).isEnabled());

        type(register, R.id.passwordEdt, "pass1");
        // captchaFor reads the code the server issued for this number, so the test types the real
        // code without an SMS.
        type(register, R.id.codeEdt, server.captchaFor("13800000001"));
        ((CheckBox) register.findViewById(R.id.cb_privacy)).setChecked(true);
        register.findViewById(R.id.loginTv).performClick();
        await(() -> UserSession.getUser().isUserLogin());
        assertEquals("13800000001", server.user("13800000001").getString("account"));
        // The server stores the MD5 hex of the password, not the plain text.
        assertEquals(MD5.hexdigest("pass1"), server.password("13800000001"));
        assertEquals(MD5.hexdigest("pass1"), UserSession.getUser().getPassword());
        assertEquals("13800000001", UserSession.getUser().getAccount());
        // After a successful registration the screen finishes and the user is logged in.
        assertTrue(register.isFinishing());
    }

    @Test
    public void registerWithAWrongCodeFails() throws Exception {
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), ForgotActivity.class).putExtra("from", 0);
        ForgotActivity register = Robolectric.buildActivity(ForgotActivity.class, intent).setup().get();
        type(register, R.id.userNameEdt, "13800000009");
        type(register, R.id.passwordEdt, "pass9");
        // No code was ever requested for this number, so any typed code must be refused.
        type(register, R.id.codeEdt, "000000");
        ((CheckBox) register.findViewById(R.id.cb_privacy)).setChecked(true);
        register.findViewById(R.id.loginTv).performClick();
        await(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        // A null user on the server shows the refused code created no account.
        assertNull(server.user("13800000009"));
        assertFalse(UserSession.getUser().isUserLogin());
    }

    @Test
    public void resetPasswordWithSmsCode() throws Exception {
        StandInAccounts.register(server, "13800000004", MD5.hexdigest("old"));
        // "from" set to 1 opens the same screen in reset mode.
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), ForgotActivity.class).putExtra("from", 1);
        ForgotActivity reset = Robolectric.buildActivity(ForgotActivity.class, intent).setup().get();
        type(reset, R.id.userNameEdt, "13800000004");
        reset.findViewById(R.id.tv_get_code).performClick();
        // Both conditions must hold, so the issued code exists before it is read and typed below.
        await(() -> server.captchaFor("13800000004") != null && "验证码发送成功".equals(ShadowToast.getTextOfLatestToast()));

        type(reset, R.id.passwordEdt, "new");
        type(reset, R.id.codeEdt, server.captchaFor("13800000004"));
        // The reset path is submitted without ticking the privacy box.
        reset.findViewById(R.id.loginTv).performClick();
        await(() -> "密码修改成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(MD5.hexdigest("new"), server.password("13800000004"));
        // After a successful reset the screen starts the login screen; getNextStartedActivity
        // returns the intent it sent.
        Intent next = Shadows.shadowOf(reset).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(reset.isFinishing());
    }

    /** Stores a logged-in session whose save time lies the given number of days back. */
    private static void storeSession(JSONObject registered, String passwordMd5, int daysAgo) throws Exception {
        // The registration result holds the user as a JSON string under "userInfo" and the session
        // token under "token".
        UserInfo user = JSON.parseObject(registered.getString("userInfo"), UserInfo.class);
        user.setPassword(passwordMd5);
        user.setLoginType(1);
        UserSession.setUser(user);
        UserSession.setToken(registered.getString("token"));
        // save(true) writes the session to the cache file that the next lines read and rewrite.
        UserSession.save(true);
        File cache = new File(ApplicationProvider.getApplicationContext().getFilesDir(), "sunframe_user_info_cache");
        JSONObject saved = JSON.parseObject(new String(Files.readAllBytes(cache.toPath()), StandardCharsets.UTF_8));
        // Moves the save time back by whole days: 6 days is 6 × 24 × 3600 × 1000 = 518,400,000 ms.
        // The 24L keeps the product in long, because in int it would overflow from 25 days
        // (2,160,000,000 ms).
        saved.put("updatetime", System.currentTimeMillis() - daysAgo * 24L * 3600 * 1000);
        // Written back so the next session restore reads the older save time.
        Files.write(cache.toPath(), saved.toJSONString().getBytes(StandardCharsets.UTF_8));
    }

    @Test
    public void startLogsInAgainSilentlyAfterFiveDays() throws Exception {
        JSONObject registered = StandInAccounts.register(server, "13800000005", MD5.hexdigest("pass5"));
        // Six days is past the five-day limit, so the start should log in again.
        storeSession(registered, MD5.hexdigest("pass5"), 6);

        // The app start restores the session and, as it is over 5 days old, logs in again.
        new ModuleInitializer().init2((Application) ApplicationProvider.getApplicationContext());
        // A second login shows up as a login count of 1 and as a token different from the one
        // stored at registration.
        await(() -> server.loginCount("13800000005") == 1 && !registered.getString("token").equals(UserSession.getToken()));
        assertTrue(UserSession.getUser().isUserLogin());
        assertEquals("13800000005", UserSession.getUser().getAccount());
        // The re-login keeps the saved MD5 password and login type in the session.
        assertEquals(MD5.hexdigest("pass5"), UserSession.getUser().getPassword());
        assertEquals(1, UserSession.getUser().getLoginType());
    }

    @Test
    public void startKeepsASessionYoungerThanFiveDays() throws Exception {
        JSONObject registered = StandInAccounts.register(server, "13800000006", MD5.hexdigest("pass6"));
        // Four days is under the five-day limit, so the start should keep the stored session.
        storeSession(registered, MD5.hexdigest("pass6"), 4);

        new ModuleInitializer().init2((Application) ApplicationProvider.getApplicationContext());
        // No event marks a login that does not happen, so a fixed pause gives any request time to
        // reach the server before the count is checked.
        Thread.sleep(300);
        ShadowLooper.idleMainLooper();
        assertEquals(0, server.loginCount("13800000006"));
        // The token saved at registration is still in use, which shows no re-login replaced it.
        assertEquals(registered.getString("token"), UserSession.getToken());
        assertTrue(UserSession.getUser().isUserLogin());
    }
}
