/*
 * Drives each user-centre feature through the app's real screens under Robolectric: the home tab
 * list, the theme, rate and share actions, the feedback and about screens, settings with logout,
 * and the local backup service with its history and restore screens. Tests click views and dialog
 * buttons, idle the main looper so posted work runs, then read the results from started intents,
 * toasts, the clipboard, preferences and files in the backup folder. setUp makes Rx IO work run
 * inline and empties the backup folder; tearDown resets the schedulers and clears the session, so
 * no test sees another's files or logged-in user. Seeding and dumping the database go through
 * UserCenterTestSupport, compared before and after a backup or restore.
 */
package com.pritedor.module.usercenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.preference.PreferenceFragment;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.pritedor.data.bean.UserInfo;
import com.pritedor.module.home.activity.HomeActivity;
import com.pritedor.module.usercenter.action.RateAction;
import com.pritedor.module.usercenter.action.ShareAction;
import com.pritedor.module.usercenter.action.ThemeAction;
import com.pritedor.module.usercenter.model.BackUpConfigWrapper;
import com.pritedor.module.usercenter.model.BackUpEntry;
import com.pritedor.module.usercenter.model.BackUpTask;
import com.pritedor.module.usercenter.service.BackupServiceImpl;
import com.pritedor.module.usercenter.service.LocalBackupService;
import com.pritedor.router.service.BackupService;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.ZipFile;

import app.calendar.AppPrefs;
import app.config.AppConstants;
import app.stub.EmptyMarker;
import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import me.drakeet.multitype.MultiTypeAdapter;
import user.cache.UserSession;

/** The user-centre jobs, each through the app's own screens, actions and services. */
@RunWith(RobolectricTestRunner.class)
public class UserCenterJobsTest {

    private Context context;
    /**
     * Collects every EmptyMarker posted on the default EventBus while this test object is
     * registered; only the logout test registers it.
     */
    private final List<EmptyMarker> markers = new ArrayList<>();

    @Before
    public void setUp() {
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        context = ApplicationProvider.getApplicationContext();
        UserCenterTestSupport.deleteTree(UserCenterTestSupport.backupDir());
    }

    @After
    public void tearDown() {
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
        // Clearing the session keeps the user logged in by the settings test out of the later
        // tests.
        UserSession.setUser(null);
    }

    private static void idle() {
        // Runs what is queued on the main looper, such as work posted by clicks, so effects are
        // visible before assertions.
        ShadowLooper.idleMainLooper();
    }

    private static MaterialDialog latestMaterialDialog() {
        // Casts the most recently shown dialog; callers use it only where the screen shows a
        // MaterialDialog, since any other dialog type throws ClassCastException here.
        return (MaterialDialog) ShadowDialog.getLatestDialog();
    }

    private static List<?> rows(RecyclerView list) {
        // Reads the list's backing items straight from the MultiTypeAdapter, independent of which
        // rows have been laid out.
        return ((MultiTypeAdapter) list.getAdapter()).getItems();
    }

    private static RecyclerView.ViewHolder bindRow(RecyclerView list, int position) {
        RecyclerView.Adapter adapter = list.getAdapter();
        // Creates and binds one holder by hand for the given position, so a row can be inspected
        // and clicked even if the list never laid it out.
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return holder;
    }

    private static UserCenterFragment userCenterOf(HomeActivity home) {
        // Returns the first UserCenterFragment the home screen holds, or null when the tab's
        // fragment has not been added.
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f instanceof UserCenterFragment) {
                return (UserCenterFragment) f;
            }
        }
        return null;
    }

    /** The home screen's third tab is the user-centre list, whose rows open their screens. */
    @Test
    public void thirdHomeTabIsTheUserCentreList() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().visible().get();
        BottomNavigationView nav = home.findViewById(com.pritedor.module.home.ViewIds.bottomNavigationView);
        nav.setSelectedItemId(com.pritedor.module.home.ViewIds.item_tab_usercenter);
        // Idling lets the fragment work triggered by the tab selection complete before the
        // fragment is looked up.
        idle();

        UserCenterFragment fragment = userCenterOf(home);
        assertNotNull(fragment);
        RecyclerView list = fragment.getView().findViewById(ViewIds.rv_note);
        List<?> items = rows(list);
        // Twelve items in all, the first being the backup config wrapper; only the BackUpTask
        // items are collected below, and each one's title is read through getPath.
        assertEquals(12, items.size());
        assertTrue(items.get(0) instanceof BackUpConfigWrapper);
        List<String> titles = new ArrayList<>();
        for (Object item : items) {
            if (item instanceof BackUpTask) {
                titles.add(((BackUpTask) item).getPath());
            }
        }
        assertEquals(java.util.Arrays.asList("开通会员，数据云备份", "更换主题", "数据云备份", "给个好评", "分享给好友", "问题反馈", "关于我们", "设置"), titles);

        // the "关于我们" row (index 10) is bound with its title and opens the about screen when tapped
        RecyclerView.ViewHolder about = bindRow(list, 10);
        assertEquals("关于我们", ((TextView) about.itemView.findViewById(ViewIds.tv_title)).getText().toString());
        about.itemView.findViewById(ViewIds.layout_item).performClick();
        idle();
        // getNextStartedActivity returns the first activity intent the home screen started, so
        // this checks that the row click opened AboutActivity.
        assertEquals(AboutActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    /** The picked theme is saved and the next screen opens in it. */
    @Test
    public void changingThemeAppliesToTheNextScreen() {
        AboutActivity host = Robolectric.buildActivity(AboutActivity.class).setup().get();
        // Recorded before any theme is picked, to show later that the next screen's colour
        // changed.
        int before = host.getPrimaryColor();
        new ThemeAction().perform(host, null, 0);
        MaterialDialog dialog = latestMaterialDialog();
        assertTrue(dialog.isShowing());
        GridView grid = (GridView) dialog.getCustomView();
        // The dialog's custom view is a grid with one cell per entry in THEME_RES_ARR.
        assertEquals(com.pritedor.appbase.utils.ThemeUtils.THEME_RES_ARR.length, grid.getAdapter().getCount());

        // Clicking grid position 3 both saves index 3 and dismisses the dialog, with no separate
        // confirm button.
        grid.performItemClick(null, 3, 0);
        assertFalse(dialog.isShowing());
        assertEquals(3, AppPrefs.getTheme());

        AboutActivity next = Robolectric.buildActivity(AboutActivity.class).setup().get();
        // The screen built next reads the saved index; the test expects this colour for index 3
        // and requires it to differ from the first screen's.
        assertEquals(0xFF4CAF50, next.getPrimaryColor());
        assertTrue(before != next.getPrimaryColor());
    }

    /** Rating opens the market page of this app. */
    @Test
    public void rateOpensTheMarketPage() {
        AboutActivity host = Robolectric.buildActivity(AboutActivity.class).setup().get();
        new RateAction().perform(host, null, 0);
        idle();
        Intent market = shadowOf(host).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, market.getAction());
        assertEquals("market://details?id=" + context.getPackageName(), market.getDataString());
    }

    /** Sharing offers a text naming the app through the chooser. */
    @Test
    public void shareSendsTextWithTheAppName() {
        AboutActivity host = Robolectric.buildActivity(AboutActivity.class).setup().get();
        new ShareAction().perform(host, null, 0);
        idle();
        // The action wraps its SEND intent in a chooser, so the inner intent is read back from
        // EXTRA_INTENT.
        Intent chooser = shadowOf(host).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        // Only containment is checked, so the wording around the app name is free to change.
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains(context.getString(StringIds.app_name)));
    }

    /** Feedback copies the developer id and then offers to open WeChat. */
    @Test
    public void feedbackCopiesTheIdAndOpensWechat() {
        QAActivity qa = Robolectric.buildActivity(QAActivity.class).setup().get();
        // The screen shows the AppConstants.key id, and the click below copies exactly that id as
        // the first clipboard item.
        assertTrue(((TextView) qa.findViewById(ViewIds.tv_weixin)).getText().toString().contains(AppConstants.key));

        qa.findViewById(ViewIds.wechat).performClick();
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(AppConstants.key, clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        // no WeChat on this device: confirming says so
        Dialog dialog = ShadowDialog.getLatestDialog();
        // This screen shows an androidx AlertDialog rather than a MaterialDialog, so
        // latestMaterialDialog would throw here.
        assertTrue(dialog instanceof AlertDialog);
        ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals("未安装微信", ShadowToast.getTextOfLatestToast());

        // with WeChat installed the same button starts it
        android.content.ComponentName wechat = new android.content.ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI");
        // Registering a launcher activity with a MAIN and LAUNCHER filter for that package lets
        // the package manager resolve a launch intent for it.
        shadowOf(context.getPackageManager()).addActivityIfNotPresent(wechat);
        android.content.IntentFilter filter = new android.content.IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        try {
            shadowOf(context.getPackageManager()).addIntentFilterForActivity(wechat, filter);
        } catch (Exception e) {
            // addIntentFilterForActivity declares a checked exception; wrapping it in
            // AssertionError fails the test with the cause attached.
            throw new AssertionError(e);
        }
        // The second click shows a fresh dialog, which is read again as the latest one.
        qa.findViewById(ViewIds.wechat).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        // The started intent targets the registered package with ACTION_MAIN, the launcher entry
        // added above.
        Intent started = shadowOf(qa).getNextStartedActivity();
        assertEquals("com.tencent.mm", started.getComponent().getPackageName());
        assertEquals(Intent.ACTION_MAIN, started.getAction());
    }

    /** The about screen shows the installed version and the app's name. */
    @Test
    public void aboutShowsVersionAndAppName() throws Exception {
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
        String version = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        // versionName can be null in the test package, in which case the screen is expected to
        // show an empty string.
        assertEquals(version == null ? "" : version, ((TextView) about.findViewById(R.id.tv_version)).getText().toString());
        String name = String.valueOf(context.getPackageManager().getApplicationLabel(context.getApplicationInfo()));
        assertEquals(name, ((TextView) about.findViewById(R.id.tv_appname)).getText().toString());
        // Author and email views show the AppConstants values unchanged.
        assertEquals(AppConstants.developer, ((TextView) about.findViewById(R.id.tv_author)).getText().toString());
        assertEquals(AppConstants.contactEmail, ((TextView) about.findViewById(R.id.tv_email)).getText().toString());
    }

    /**
     * EventBus delivers EmptyMarker posts to this public subscriber method only while the test
     * instance is registered.
     */
    @org.greenrobot.eventbus.Subscribe
    public void onMarker(EmptyMarker marker) {
        markers.add(marker);
    }

    /** Settings list the backup preferences; a logged-in user can log out there. */
    @Test
    public void settingsShowBackupPreferencesAndLogOut() {
        // A user with an id and account makes the session count as logged in, so settings shows
        // the logout view.
        UserInfo user = new UserInfo();
        user.userId = "u-1";
        user.account = "13800000000";
        UserSession.setUser(user);
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        idle();

        // Settings uses the framework PreferenceFragment, found through getFragmentManager rather
        // than the support fragment manager.
        PreferenceFragment prefs = (PreferenceFragment) settings.getFragmentManager().findFragmentById(ViewIds.container);
        assertNotNull(prefs.findPreference("local_backup"));
        assertNotNull(prefs.findPreference("local_resume"));
        assertNotNull(prefs.findPreference("privacy"));

        View logout = settings.findViewById(ViewIds.tv_logout);
        assertEquals(View.VISIBLE, logout.getVisibility());
        // Registered only around the click and confirm so the marker count covers just this
        // logout; the finally block unregisters even when a click throws, keeping the default bus
        // free of this instance for later tests.
        EventBus.getDefault().register(this);
        try {
            logout.performClick();
            latestMaterialDialog().getActionButton(DialogAction.POSITIVE).performClick();
            idle();
        } finally {
            EventBus.getDefault().unregister(this);
        }
        // After confirming, the session reports no login, the logout view is hidden, exactly one
        // EmptyMarker was posted and the success toast is shown.
        assertFalse(UserSession.getUser().isUserLogin());
        assertEquals(View.GONE, logout.getVisibility());
        assertEquals(1, markers.size());
        assertEquals("退出登录成功", ShadowToast.getTextOfLatestToast());
    }

    /** The local backup service writes the whole database into a dated .box and reports it. */
    @Test
    public void localBackupWritesABoxFileAndPostsSuccess() throws Exception {
        UserCenterTestSupport.seed(UserCenterTestSupport.db());
        // BackupEvents counts the success events the service posts; it is registered before the
        // start because EventBus delivers only to current subscribers.
        UserCenterTestSupport.BackupEvents events = new UserCenterTestSupport.BackupEvents();
        EventBus.getDefault().register(events);
        ServiceController<LocalBackupService> controller;
        try {
            // startCommand passes flags 0 and start id 1; with IO trampolined the backup runs
            // during this call, and idling runs what it posts to the main thread.
            controller = Robolectric.buildService(LocalBackupService.class).create().startCommand(0, 1);
            idle();
        } finally {
            EventBus.getDefault().unregister(events);
        }
        assertEquals(1, events.successes);
        // The service showed a foreground notification while working and stopped itself when done.
        assertNotNull(shadowOf(controller.get()).getLastForegroundNotification());
        assertTrue(shadowOf(controller.get()).isStoppedBySelf());

        File[] boxes = UserCenterTestSupport.boxFiles();
        assertEquals(1, boxes.length);
        // The name must be a date and time stamp with seconds followed by .box, as the pattern
        // requires.
        assertTrue(boxes[0].getName().matches("\\d{4}-\\d{2}-\\d{2} \\d{2}:\\d{2}:\\d{2}\\.box"));
        ZipFile zip = new ZipFile(boxes[0]);
        try {
            assertNotNull(zip.getEntry("OneBox.json"));
            // The archive holds exactly one entry, OneBox.json.
            assertEquals(1, zip.size());
        } finally {
            zip.close();
        }
        // The intermediate JSON written beside the archive is removed once it has been zipped.
        assertFalse(new File(UserCenterTestSupport.backupDir(), "OneBox.json").exists());
    }

    /** The history lists the .box files newest first and can delete them all. */
    @Test
    public void backupHistoryListsBoxFilesAndDeletesAll() throws Exception {
        File dir = UserCenterTestSupport.backupDir();
        UserCenterTestSupport.zipWith(new File(dir, "2024-01-01 10:00:00.box"), "OneBox.json", "{}");
        UserCenterTestSupport.zipWith(new File(dir, "2024-03-01 10:00:00.box"), "OneBox.json", "{}");
        // Two .box archives and one .zip are created; only the .box files should appear in the
        // list.
        UserCenterTestSupport.zipWith(new File(dir, "notes.zip"), "a.txt", "x");

        LocalBackUpHistoryActivity history = Robolectric.buildActivity(LocalBackUpHistoryActivity.class).setup().get();
        RecyclerView list = history.findViewById(R.id.rv_backup);
        List<?> items = rows(list);
        assertEquals(2, items.size());
        // The later-stamped archive comes first, and each entry's name is the file name without
        // the .box suffix.
        assertEquals("2024-03-01 10:00:00", ((BackUpEntry) items.get(0)).name);
        assertEquals("2024-01-01 10:00:00", ((BackUpEntry) items.get(1)).name);
        assertEquals(View.GONE, history.findViewById(R.id.tv_empty_tip).getVisibility());

        // The menu handler is called directly with a fake item, without inflating the options
        // menu.
        history.onOptionsItemSelected(new RoboMenuItem(R.id.menu_clear_backup));
        // In this dialog NEGATIVE is the delete choice, and the whole backup folder is removed,
        // not only the listed files.
        latestMaterialDialog().getActionButton(DialogAction.NEGATIVE).performClick();
        idle();
        assertFalse(dir.exists());
        assertEquals(View.VISIBLE, history.findViewById(R.id.tv_empty_tip).getVisibility());
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
    }

    /** A restore chosen directly is not started again by a later backup from the menu. */
    @Test
    public void aDirectRestoreIsNotRepeatedByALaterBackup() throws Exception {
        UserCenterTestSupport.seed(UserCenterTestSupport.db());
        UserCenterTestSupport.zipWith(new File(UserCenterTestSupport.backupDir(), "2024-01-01 10:00:00.box"), "OneBox.json", "{}");
        LocalBackUpHistoryActivity history = Robolectric.buildActivity(LocalBackUpHistoryActivity.class).setup().get();
        // Binds the first history row and taps its tv_backup view, which shows a dialog; NEGATIVE
        // there starts ResumeDataActivity.
        bindRow(history.findViewById(R.id.rv_backup), 0).itemView.findViewById(ViewIds.tv_backup).performClick();
        latestMaterialDialog().getActionButton(DialogAction.NEGATIVE).performClick();
        // Reading the next started activity consumes the restore intent, so any later one can only
        // come from the steps below.
        assertEquals(ResumeDataActivity.class.getName(), shadowOf(history).getNextStartedActivity().getComponent().getClassName());

        history.onOptionsItemSelected(new RoboMenuItem(R.id.menu_clear_backup));
        // The clear dialog is answered with POSITIVE and a fresh backup then runs, after which
        // exactly one archive is expected.
        latestMaterialDialog().getActionButton(DialogAction.POSITIVE).performClick();
        Robolectric.buildService(LocalBackupService.class).create().startCommand(0, 1);
        idle();
        assertEquals(1, UserCenterTestSupport.boxFiles().length);
        // No restore screen is started a second time after the backup.
        assertNull(shadowOf(history).getNextStartedActivity());
    }

    /** A .box made by the local backup, opened by a VIEW intent, brings the rows back. */
    @Test
    public void localBackupRestoresFromAViewIntent() {
        SQLiteDatabase db = UserCenterTestSupport.db();
        UserCenterTestSupport.seed(db);
        List<String> before = UserCenterTestSupport.dump(db);
        // The archive is produced by the real service from the seeded rows, so the restore reads
        // exactly what the backup wrote.
        Robolectric.buildService(LocalBackupService.class).create().startCommand(0, 1);
        idle();
        File box = UserCenterTestSupport.boxFiles()[0];

        // Deleting one table and editing another makes the dumps differ, so a matching dump
        // afterwards shows the restore rewrote both tables.
        db.execSQL("DELETE FROM BROWSER_WEB");
        db.execSQL("UPDATE MONEY_RECORD SET REMARK = ?", new Object[]{"changed"});
        assertFalse(before.equals(UserCenterTestSupport.dump(db)));

        ResumeDataActivity resume = restoreFromAViewIntent(box);

        assertEquals(before, UserCenterTestSupport.dump(UserCenterTestSupport.db()));
        assertEquals("恢复成功", ShadowToast.getTextOfLatestToast());
        // A successful restore finishes the screen.
        assertTrue(resume.isFinishing());
    }

    /** A .box whose data can't be read reports an error and keeps the rows that it would replace. */
    @Test
    public void aBrokenBackupReportsAnErrorAndKeepsTheRows() throws Exception {
        SQLiteDatabase db = UserCenterTestSupport.db();
        UserCenterTestSupport.seed(db);
        List<String> before = UserCenterTestSupport.dump(db);
        File box = new File(UserCenterTestSupport.backupDir(), "2024-01-01 10:00:00.box");
        // A lone opening brace does not parse as JSON, so the restore fails while reading the
        // entry.
        UserCenterTestSupport.zipWith(box, "OneBox.json", "{");

        restoreFromAViewIntent(box);

        // The rows stay as seeded, so nothing was replaced before the failure, and the error toast
        // is shown.
        assertEquals(before, UserCenterTestSupport.dump(UserCenterTestSupport.db()));
        assertEquals("出错", ShadowToast.getTextOfLatestToast());
    }

    private ResumeDataActivity restoreFromAViewIntent(File box) {
        // The storage permission is granted before the screen starts, and the screen is idled so
        // its confirm dialog is showing when POSITIVE is clicked.
        shadowOf((Application) context).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The archive arrives as a file URI on an explicit VIEW intent instead of the path extra
        // the other restore test uses.
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.fromFile(box)).setClass(context, ResumeDataActivity.class);
        ResumeDataActivity resume = Robolectric.buildActivity(ResumeDataActivity.class, view).setup().get();
        idle();
        latestMaterialDialog().getActionButton(DialogAction.POSITIVE).performClick();
        idle();
        return resume;
    }

    /** The BackupService route starts the local backup service. */
    @Test
    public void backupServiceRouteStartsLocalBackup() {
        // ARouter resolves the BackupService interface to its registered implementation, which
        // must be BackupServiceImpl.
        BackupService service = ARouter.getInstance().navigation(BackupService.class);
        assertTrue(service instanceof BackupServiceImpl);
        service.backup();
        // backup() is checked only by the service intent it starts; no archive is looked for here.
        Intent started = shadowOf((Application) context).getNextStartedService();
        assertEquals(LocalBackupService.class.getName(), started.getComponent().getClassName());
    }
}
