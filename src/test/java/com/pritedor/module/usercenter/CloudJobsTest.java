/*
 * Drives the user centre's screens and services end to end against an HTTP server that
 * StandInServer runs in-process. The server starts once for the class, and SiteConfig.siteUrl
 * points at it. Before each test a new account is registered and written into UserSession, and the
 * OssUploader client is rebuilt so uploads and downloads reach that same server. Tests click
 * views, confirm MaterialDialog prompts with confirm() and run the services a screen starts with
 * runService(). They then wait in await() for the toasts that mark the end of background work.
 * Finally they check the server's users and stored objects, the session and the note database.
 */
package com.pritedor.module.usercenter;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.caldalia.module.pay.ui.PayActivity;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.pritedor.appbase.manager.PreferenceManager;
import com.pritedor.appbase.utils.DateHelper;
import com.pritedor.appbase.utils.MD5;
import com.pritedor.appbase.utils.StringUtil;
import com.pritedor.data.bean.UserInfo;
import com.pritedor.module.album.AlbumActivity;
import com.pritedor.module.home.activity.HomeActivity;
import com.pritedor.module.usercenter.action.CloudBackupAction;
import com.pritedor.module.usercenter.model.BackUpUrlItem;
import com.pritedor.module.usercenter.model.EmptyBackUpTask;
import com.pritedor.module.usercenter.service.CloudBackupService;
import com.pritedor.module.usercenter.service.UploadImageService;
import com.yalantis.ucrop.UCropActivity;
import com.yuansu.onebox.server.StandInAccounts;
import com.yuansu.onebox.server.StandInServer;
import com.zhihu.matisse.ui.MatisseActivity;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import app.config.SiteConfig;
import app.network.ApiServiceFactory;
import com.pritedor.core.utils.StorageDirs;
import com.pritedor.module.usercenter.api.BackUpUrlApi;
import me.drakeet.multitype.MultiTypeAdapter;
import oss.upload.OssUploader;
import user.cache.UserSession;

/**
 * The user centre's jobs against the stand-in server: edit profile and avatar, deregister,
 * cloud backup (images then database, login required, once a day), cloud history with restore, VIP row.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CloudJobsTest {

    /**
     * Shared by every test in the class. Its users and stored objects persist between tests, so
     * each test works with a fresh account.
     */
    private static StandInServer server;
    /**
     * Suffix for the account number, so each registration in the class gets a distinct account:
     * 13700000000, then 13700000001, and so on.
     */
    private static int accounts;
    private Context context;
    private String account;

    @BeforeClass
    public static void startServer() throws Exception {
        server = StandInServer.start();
        SiteConfig.siteUrl = server.url();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /** A registered, logged-in user; the OSS client (built once per process at app start) is pointed at this server. */
    @Before
    public void loggedIn() throws Exception {
        context = ApplicationProvider.getApplicationContext();
        // Registration returns the user JSON and a token. The session gets the same MD5 password
        // hash that was sent to the server and login type 1, and save(true) persists it.
        account = "1370000000" + accounts++;
        JSONObject registered = StandInAccounts.register(server, account, MD5.hexdigest("pw"));
        UserInfo user = JSON.parseObject(registered.getString("userInfo"), UserInfo.class);
        user.setPassword(MD5.hexdigest("pw"));
        user.setLoginType(1);
        UserSession.setUser(user);
        UserSession.setToken(registered.getString("token"));
        UserSession.save(true);
        // ossClient is private, so reflection clears it and init() builds it again. The loop waits
        // until the field is set once more, which makes the client use whatever SiteConfig.siteUrl
        // holds at this point.
        Field client = OssUploader.class.getDeclaredField("ossClient");
        client.setAccessible(true);
        client.set(OssUploader.getInstance(), null);
        OssUploader.getInstance().init();
        await(() -> client.get(OssUploader.getInstance()) != null);
    }

    /**
     * Polls the condition for up to 10 seconds and fails on timeout. Each round runs pending
     * main-looper tasks so callbacks posted by background work get delivered, then sleeps 20 ms to
     * let worker threads progress.
     */
    static void await(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.call()) {
            if (System.currentTimeMillis() > end) fail("timed out");
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
    }

    /**
     * Presses the positive button of the latest dialog, which must be a MaterialDialog, then runs
     * what the click posted.
     */
    private static void positive() {
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
    }

    /** Waits for the dialog with this text and confirms it. */
    private static void confirm(String text) throws Exception {
        // Matching the exact content text keeps an earlier dialog, or a different prompt, from
        // being confirmed by mistake.
        await(() -> ShadowDialog.getLatestDialog() instanceof MaterialDialog && ShadowDialog.getLatestDialog().isShowing()
                && text.equals(String.valueOf(((MaterialDialog) ShadowDialog.getLatestDialog()).getContentView().getText())));
        positive();
    }

    /**
     * Writes a 64 by 48 solid blue PNG to the cache dir; each call rewrites the same file.
     */
    private static File picture(Context context) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.BLUE);
        File file = new File(context.getCacheDir(), "picture.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /** Runs the service a screen started, as the system would. */
    private static void runService(Activity from, Class<? extends android.app.Service> type) {
        // Takes the next service start the application recorded and checks it is the expected
        // class. It then creates the service and delivers that intent with startId 1, since
        // Robolectric does not run started services by itself.
        Intent started = shadowOf((Application) ApplicationProvider.getApplicationContext()).getNextStartedService();
        assertNotNull(started);
        assertEquals(type.getName(), started.getComponent().getClassName());
        Robolectric.buildService(type, started).create().startCommand(0, 1);
    }

    /**
     * Object keys on the server sit under readingnote/, the same segment the app's upload urls
     * carry after the site url.
     */
    private String stored(String objectKey) {
        return "readingnote/" + objectKey;
    }

    /**
     * Returns the named entry's content as UTF-8 text, or null when the zip has no entry with that
     * name.
     */
    private static String zipText(byte[] zip, String entry) throws Exception {
        try (ZipInputStream in = new ZipInputStream(new ByteArrayInputStream(zip))) {
            for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
                if (e.getName().equals(entry)) return new String(in.readAllBytes(), "UTF-8");
            }
        }
        return null;
    }

    /** Nickname saved to the server; email kept in the session (the update API has no email field). */
    @Test
    public void editProfileSavesTheNicknameOnTheServer() throws Exception {
        // Saving through the options menu sends the update; the success toast signals that the
        // server call has returned.
        UserInfoDetailActivity detail = Robolectric.buildActivity(UserInfoDetailActivity.class).setup().get();
        ((EditText) detail.findViewById(ViewIds.et_nickname)).setText("小明");
        ((EditText) detail.findViewById(ViewIds.et_email)).setText("ming@example.org");
        detail.onOptionsItemSelected(new RoboMenuItem(ViewIds.action_save));
        await(() -> "用户信息更新成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("小明", server.user(account).getString("nickName"));
        assertEquals("小明", UserSession.getUser().getNickName());
        assertEquals("ming@example.org", UserSession.getUser().getEmail());
        assertTrue(detail.isFinishing());
    }

    /** The avatar is picked through the album service, uploaded to OSS and its url saved on the server. */
    @Test
    public void avatarIsPickedUploadedAndSaved() throws Exception {
        // Both permissions are granted so the avatar click can go to the album screen.
        shadowOf((Application) context).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        UserInfoDetailActivity detail = Robolectric.buildActivity(UserInfoDetailActivity.class).setup().get();
        detail.findViewById(ViewIds.ll_head).performClick();
        Intent start = shadowOf(detail).getNextStartedActivity();
        assertEquals(AlbumActivity.class.getName(), start.getComponent().getClassName());
        // The album screen starts a picker for a result. Answering it with the picture's file Uri
        // in Matisse's selection extra makes the album start the cropper next.
        AlbumActivity album = Robolectric.buildActivity(AlbumActivity.class, start).setup().get();
        ShadowActivity.IntentForResult pick = shadowOf(album).getNextStartedActivityForResult();
        shadowOf(album).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().putParcelableArrayListExtra(
                MatisseActivity.EXTRA_RESULT_SELECTION, new ArrayList<>(Collections.singletonList(Uri.fromFile(picture(context))))));
        ShadowActivity.IntentForResult crop = shadowOf(album).getNextStartedActivityForResult();
        // Clicking UCrop's button1 is expected to finish it with a result, which is then passed
        // back to the album as the crop's answer.
        UCropActivity cropper = Robolectric.buildActivity(UCropActivity.class, crop.intent).setup().get();
        cropper.findViewById(android.R.id.button1).performClick();
        shadowOf(album).receiveResult(crop.intent, shadowOf(cropper).getResultCode(), shadowOf(cropper).getResultIntent());
        await(() -> "头像上传成功".equals(ShadowToast.getTextOfLatestToast()));

        // The upload toast comes first, but the url reaches the server profile only when the
        // profile is saved.
        detail.onOptionsItemSelected(new RoboMenuItem(ViewIds.action_save));
        await(() -> "用户信息更新成功".equals(ShadowToast.getTextOfLatestToast()));
        String url = server.user(account).getString("avatar");
        // The saved url must point at this server and contain the user id followed by /avatar/, so
        // fetching it reads the uploaded object.
        assertTrue(url, url.startsWith(SiteConfig.siteUrl) && url.contains("/" + UserSession.getUser().getUserId() + "/avatar/"));
        assertEquals(url, UserSession.getUser().getAvatar());
        byte[] loaded;
        try (InputStream in = new URL(url).openStream()) {
            loaded = in.readAllBytes();
        }
        assertEquals(0x89, loaded[0] & 0xff); // the cropped PNG, loaded from its saved address
    }

    /** Deregistering removes the user on the server and clears the session and its cache. */
    @Test
    public void deregisterRemovesTheUserAndClearsTheSession() throws Exception {
        UserInfoDetailActivity detail = Robolectric.buildActivity(UserInfoDetailActivity.class).setup().get();
        // Deregistering asks twice, and the two prompts are confirmed in this order.
        detail.findViewById(ViewIds.ll_log_off).performClick();
        confirm("注销账号后，该账号下的所有信息将被清除，是否继续？（如果仅需要退出账号，可在设置页中退出）");
        confirm("注销账号后，该账号下的所有信息将被清除，真的要注销？");
        await(detail::isFinishing);
        assertNull(server.user(account));
        assertFalse(UserSession.getUser().isUserLogin());
        // The test expects restoreFromCache to return 0 and the user to stay logged out after it,
        // so nothing usable is left in the cache.
        assertEquals(0, UserSession.restoreFromCache());
        assertFalse(UserSession.getUser().isUserLogin());
    }

    /** Login required; pending images go up first, then the zipped database; once a day. */
    @Test
    public void cloudBackupUploadsImagesThenTheDatabaseOnceADay() throws Exception {
        // With no session the action opens the login screen and toasts instead of backing up.
        // loggedIn() is then called by hand because clear() undid the login from @Before; this
        // call also registers a fresh account.
        UserSession.clear();
        new CloudBackupAction().perform(context, null, 0);
        assertEquals("com.pritedor.module.login.LoginActivity",
                shadowOf((Application) context).getNextStartedActivity().getComponent().getClassName());
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
        loggedIn();

        // seed fills the note tables. The extra row is an image still on local storage with SYNC
        // 0.
        SQLiteDatabase db = UserCenterTestSupport.db();
        UserCenterTestSupport.seed(db);
        ContentValues image = pendingImage();
        long imageId = db.insertOrThrow("NOTE_ITEM", null, image);

        CloudBackUpActivity backup = Robolectric.buildActivity(CloudBackUpActivity.class).setup().get();
        // A pending image makes the first click ask for an image backup before any database
        // backup.
        backup.findViewById(R.id.tv_start_backup).performClick();
        ShadowLooper.idleMainLooper();
        confirm("发现有未备份到云端的图片，需要先进行图片备份。");
        runService(backup, UploadImageService.class);
        await(() -> "图片备份成功".equals(ShadowToast.getTextOfLatestToast()));
        String imageUrl;
        // After the upload the row's CONTENT holds the remote url in place of the local path, and
        // SYNC is 1. Stripping the site url and /readingnote/ gives the object key, which stored()
        // prefixes again to find the file on the server.
        try (Cursor c = db.rawQuery("SELECT CONTENT, SYNC FROM NOTE_ITEM WHERE _id = ?", new String[]{"" + imageId})) {
            assertTrue(c.moveToFirst());
            imageUrl = c.getString(0);
            assertEquals(1, c.getInt(1));
        }
        assertNotNull(server.object(stored(imageUrl.substring((SiteConfig.siteUrl + "/readingnote/").length()))));

        // With no pending images left, the second click goes to the ordinary backup prompt and the
        // database backup service.
        backup.findViewById(R.id.tv_start_backup).performClick();
        confirm("即将备份数据到云端，是否继续？");
        runService(backup, CloudBackupService.class);
        await(() -> "云备份成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, serverBackups().size());
        String json = zipText(server.object(stored(serverBackups().get(0))), "OneBox.json");
        assertNotNull(json);
        // The JSON may escape slashes as \/, so they are unescaped before looking for the url.
        assertTrue(json.replace("\\/", "/").contains(imageUrl)); // the uploaded image url is in the backup

        // A third run on the same day stops at a second prompt: no service is started and the
        // server still holds one backup.
        backup.findViewById(R.id.tv_start_backup).performClick();
        confirm("即将备份数据到云端，是否继续？");
        confirm("今日已经云备份过了，无需过于频繁备份~（应用本身会进行每日数据本地备份避免数据丢失）");
        assertNull(shadowOf((Application) context).getNextStartedService());
        assertEquals(1, serverBackups().size());
    }

    /** A note image row at position 0 that is not yet uploaded (SYNC 0), pointing at a local picture. */
    private ContentValues pendingImage() throws Exception {
        ContentValues image = new ContentValues();
        image.put("NOTE_ID", 1);
        image.put("TYPE", 1);
        image.put("CONTENT", picture(context).getPath());
        image.put("POSITION", 0);
        image.put("SYNC", 0);
        return image;
    }

    /** When image uploads fail (no network), the upload service still ends and the images stay pending. */
    @Test
    public void failedImageUploadsStillEndTheService() throws Exception {
        SQLiteDatabase db = UserCenterTestSupport.db();
        ContentValues image = pendingImage();
        db.insertOrThrow("NOTE_ITEM", null, image);
        // The same values with POSITION 1 give a second pending row from the same picture.
        image.put("POSITION", 1);
        db.insertOrThrow("NOTE_ITEM", null, image);

        Field client = OssUploader.class.getDeclaredField("ossClient");
        client.setAccessible(true);
        // Port 1 on the loopback address is expected to refuse connections, so every upload fails.
        // The client is rebuilt so it takes up this address.
        SiteConfig.siteUrl = "http://127.0.0.1:1";
        try {
            client.set(OssUploader.getInstance(), null);
            OssUploader.getInstance().init();
            await(() -> client.get(OssUploader.getInstance()) != null);
            // The service is run directly because no screen starts it here; the test waits until
            // the service stops itself.
            UploadImageService service = Robolectric.buildService(UploadImageService.class).create().startCommand(0, 1).get();
            await(() -> shadowOf(service).isStoppedBySelf());
        } finally {
            // Restoring the url and calling loggedIn() rebuilds the client against the real server
            // for later tests, since both outlive this test; this also registers one more account.
            SiteConfig.siteUrl = server.url();
            loggedIn();
        }
        // Neither row was marked as synced.
        try (Cursor c = db.rawQuery("SELECT COUNT(*) FROM NOTE_ITEM WHERE SYNC = 0", null)) {
            assertTrue(c.moveToFirst());
            assertEquals(2, c.getInt(0));
        }
    }

    /** A backup made before today's midnight lets today's run. */
    @Test
    public void aBackupMadeYesterdayLetsTodaysRun() throws Exception {
        // The stored backup time is one minute (60000 ms) before DateHelper.nowDate(). runService
        // then asserts that a CloudBackupService start was recorded, which is the actual check of
        // this test.
        new PreferenceManager(context).setCloudBackDate(StringUtil.converToString(new Date(DateHelper.nowDate().getTime() - 60000)));
        CloudBackUpActivity backup = Robolectric.buildActivity(CloudBackUpActivity.class).setup().get();
        backup.findViewById(R.id.tv_start_backup).performClick();
        confirm("即将备份数据到云端，是否继续？");
        runService(backup, CloudBackupService.class);
    }

    /** The backup urls the server holds for the session's user, newest first (the app's own API, called directly). */
    private static List<String> serverBackups() {
        // blockingFirst waits for the API's first response; the url of each listed item is
        // collected in order.
        List<String> urls = new ArrayList<>();
        for (BackUpUrlItem item : ApiServiceFactory.createService(BackUpUrlApi.class).queryBackUpUrls(20).blockingFirst()
                .getData().userBackUpList) urls.add(item.getBackUpUrl());
        return urls;
    }

    /** The history lists the server's backups; one is downloaded through OSS and restored. */
    @Test
    public void cloudHistoryDownloadsAndRestoresABackup() throws Exception {
        SQLiteDatabase db = UserCenterTestSupport.db();
        UserCenterTestSupport.seed(db);
        // dump snapshots the seeded tables so the restored data can be compared with them.
        List<String> before = UserCenterTestSupport.dump(db);
        // The backup service runs without its screen here; its success toast marks the upload as
        // done.
        Robolectric.buildService(CloudBackupService.class).create().startCommand(0, 1);
        await(() -> "云备份成功".equals(ShadowToast.getTextOfLatestToast()));
        // Emptying one table and changing every remark makes the local data differ from the
        // backup, so a successful restore shows up in the final comparison.
        db.execSQL("DELETE FROM BROWSER_WEB");
        db.execSQL("UPDATE MONEY_RECORD SET REMARK = ?", new Object[]{"changed"});
        File downloaded = new File(StorageDirs.getOrCreateDir(context, "cloudBackup"), "OneBox.json.zip");
        // The backup leaves its zip in the cloudBackup dir. Deleting it makes the history screen
        // fetch the file from the server, and the later byte comparison shows that it did.
        assertTrue(downloaded.delete());

        CloudBackUpHistoryActivity history = Robolectric.buildActivity(CloudBackUpHistoryActivity.class).setup().get();
        RecyclerView list = history.findViewById(R.id.rv_backup);
        await(() -> list.getAdapter().getItemCount() == 1);
        // The row is created and bound by hand, which gives row 0's views to click without needing
        // a layout pass.
        RecyclerView.ViewHolder row = list.getAdapter().createViewHolder(list, list.getAdapter().getItemViewType(0));
        list.getAdapter().bindViewHolder(row, 0);
        row.itemView.findViewById(ViewIds.tv_backup).performClick();
        confirm("数据恢复将会先清除本地所有数据，然后恢复到之前的备份数据，所以在恢复之前最好先进行一次数据备份");
        await(() -> shadowOf(history).peekNextStartedActivity() != null);
        Intent resume = shadowOf(history).getNextStartedActivity();
        assertEquals(ResumeDataActivity.class.getName(), resume.getComponent().getClassName());
        // The resume screen is told the data's source with extraFrom 1 and gets the downloaded
        // file's path.
        assertEquals(1, resume.getIntExtra(ResumeDataActivity.extraFrom, 0));
        assertEquals(downloaded.getPath(), resume.getStringExtra(ResumeDataActivity.extraPath));
        assertArrayEquals(server.object(stored(serverBackups().get(0))), Files.readAllBytes(downloaded.toPath()));

        ResumeDataActivity restore = Robolectric.buildActivity(ResumeDataActivity.class, resume).setup().get();
        confirm("数据恢复将覆盖当前的应用数据，是否继续？");
        await(() -> "恢复成功".equals(ShadowToast.getTextOfLatestToast()));
        // A new database handle is dumped after the restore, and it must equal the snapshot taken
        // before the changes.
        assertEquals(before, UserCenterTestSupport.dump(UserCenterTestSupport.db()));
        assertTrue(restore.isFinishing());
    }

    /** The user centre's VIP row shows the tip and opens the pay screen. */
    @Test
    public void vipRowOpensThePayScreen() {
        // visible() attaches the activity window. Idling after the tab switch runs the work it
        // posted, so the user centre fragment is in place.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().visible().get();
        BottomNavigationView nav = home.findViewById(com.pritedor.module.home.ViewIds.bottomNavigationView);
        nav.setSelectedItemId(com.pritedor.module.home.ViewIds.item_tab_usercenter);
        ShadowLooper.idleMainLooper();
        // The fragment is found among the attached ones by type. vip ends at the last index
        // holding an EmptyBackUpTask item, and that row must not be the first one.
        UserCenterFragment fragment = null;
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f instanceof UserCenterFragment) fragment = (UserCenterFragment) f;
        }
        RecyclerView list = fragment.getView().findViewById(ViewIds.rv_note);
        List<?> items = ((MultiTypeAdapter) list.getAdapter()).getItems();
        int vip = -1;
        for (int i = 0; i < items.size(); i++) if (items.get(i) instanceof EmptyBackUpTask) vip = i;
        assertTrue(vip > 0);
        RecyclerView.ViewHolder row = list.getAdapter().createViewHolder(list, list.getAdapter().getItemViewType(vip));
        list.getAdapter().bindViewHolder(row, vip);
        assertEquals("开通会员，数据云备份",
                ((android.widget.TextView) row.itemView.findViewById(ViewIds.tv_title)).getText().toString());
        // Clicking the row's layout_item is expected to start PayActivity.
        row.itemView.findViewById(ViewIds.layout_item).performClick();
        ShadowLooper.idleMainLooper();
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(PayActivity.class.getName(), next.getComponent().getClassName());
    }
}
