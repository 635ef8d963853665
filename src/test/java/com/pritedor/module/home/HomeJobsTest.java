/*
 * Builds the home screen and the screens it opens under Robolectric and checks each home job end
 * to end. setUp makes RxJava's io scheduler the trampoline, so repository work runs inline on the
 * test thread. tearDown resets both plugin holders so the change does not leak into other test
 * classes. The helpers find pager pages by their FragmentPagerAdapter tag and lay each
 * RecyclerView out at a fixed size so its row holders exist. They read row titles and tap rows,
 * idling the main looper so posted work is done before any assertion.
 */
package com.pritedor.module.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.pritedor.appbase.IdRes;
import com.pritedor.appbase.manager.PreferenceManager;
import com.pritedor.appbase.view.SearchFlowLayout;
import com.pritedor.data.dao.bean.BoxFunction;
import com.pritedor.data.dao.bean.LabFunction;
import com.pritedor.data.dao.bean.SunAppWidget;
import com.pritedor.data.dao.db.DBManager;
import com.pritedor.module.home.activity.AllFuncActivity;
import com.pritedor.module.home.activity.AppWidgetGuideActivity;
import com.pritedor.module.home.activity.HomeActivity;
import com.pritedor.module.home.activity.WebViewActivity;
import com.pritedor.module.home.appwidget.HomeAppWidgetService;
import com.pritedor.module.home.appwidget.HomeWidgetActionActivity;
import com.pritedor.module.home.appwidget.HomeWidgetConfigure;
import com.pritedor.module.home.appwidget.HomeWidgetProvider;
import com.pritedor.module.home.fragment.AppWidgetGuideFragment;
import com.pritedor.module.home.fragment.JewelBoxFragment;
import com.pritedor.module.home.fragment.LaboratoryFragment;
import com.pritedor.module.itally.ItallyMainActivity;
import com.pritedor.module.schulte.SchulteGridMainActivity;
import com.pritedor.router.service.HomeService;

import app.config.AppConstants;
import app.data.local.BoxFunctionRepositoryImpl;
import app.data.local.SunWidgetRepositoryImpl;
import app.route.router.RouterHub;
import com.alibaba.android.arouter.launcher.ARouter;
import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAppWidgetManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * The home jobs: the home screen's tabs and launch count, jewel box list
 * and launch, manage functions, laboratory tags, web page viewer, widget guide, home widget and the
 * HomeService route.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeJobsTest {
    /**
     * The eight default function titles in the order the jewel box lists them on a fresh database;
     * the whole list is compared, so order matters.
     */
    private static final String[] DEFAULT_LIST = {"备忘录", "记账", "习惯打卡", "倒数日", "日记", "待办", "白噪音", "翻页时钟"};

    private Context context;

    @Before
    public void setUp() {
        // io() work now runs on the calling thread, so a database subscribe has finished by the
        // time it returns.
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        context = ApplicationProvider.getApplicationContext();
    }

    @After
    public void tearDown() {
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
    }

    private static HomeActivity home() {
        // setup carries the activity through create, start, resume and visible; the idle then runs
        // work it posted during start-up.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        return home;
    }

    /** The pager page at {@code position}, as FragmentPagerAdapter tags it. */
    private static Fragment page(FragmentActivity activity, int position) {
        // FragmentPagerAdapter tags a page "android:switcher:<pager id>:<position>", so the prefix
        // and the ":" + position suffix find it without the pager id. For example, position 1
        // matches a tag ending ":1" but not ":11". Returns null when no such page has been added.
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment.getTag() != null && fragment.getTag().startsWith("android:switcher:") && fragment.getTag().endsWith(":" + position)) {
                return fragment;
            }
        }
        return null;
    }

    private static RecyclerView list(View root) {
        RecyclerView list = root.findViewById(ViewIds.rv_note);
        // Measuring and laying out at 720 by 4000 pixels makes the RecyclerView bind rows.
        // findViewHolderForAdapterPosition only returns holders of laid-out rows, so names and tap
        // need this first.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 4000);
        return list;
    }

    private static List<String> names(RecyclerView list) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            // A row that is not laid out gives a null holder and a NullPointerException here.
            TextView title = list.findViewHolderForAdapterPosition(i).itemView.findViewById(ViewIds.title);
            names.add(title.getText().toString());
        }
        return names;
    }

    private static void tap(RecyclerView list, int position) {
        list.findViewHolderForAdapterPosition(position).itemView.findViewById(ViewIds.ll_main_container).performClick();
        // Idles so the launch and counter updates the tap posted have run.
        ShadowLooper.idleMainLooper();
    }

    private static BoxFunction function(int type) {
        // Reads the stored row for a function type afresh each call, so assertions see what the
        // code under test saved.
        return new BoxFunctionRepositoryImpl().getByType(type);
    }

    private static void seedFunctions() {
        // The Rx chain does no work until subscribed, and on the trampoline it finishes here. The
        // function rows are then in place for tests that never open the home screen.
        new BoxFunctionRepositoryImpl().getAllWithDefaults().subscribe();
        ShadowLooper.idleMainLooper();
    }

    private static Intent nextStarted(Activity activity) {
        return Shadows.shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void homeShowsItsThreeTabsAndCountsLaunchesForTheRateAndBackupPrompts() {
        // Four stored launches; opening home raises the count to 5, and at that count both the
        // rate and backup prompts show.
        new PreferenceManager(context).setOpenTimes(4);
        HomeActivity home = home();
        assertTrue(page(home, 0) instanceof JewelBoxFragment);
        assertTrue(page(home, 1) instanceof LaboratoryFragment);
        // the user-centre tab comes from its module through the router
        assertEquals("com.pritedor.module.usercenter.UserCenterFragment", page(home, 2).getClass().getName());
        ViewPager pager = home.findViewById(ViewIds.viewPager);
        ((BottomNavigationView) home.findViewById(ViewIds.bottomNavigationView)).setSelectedItemId(ViewIds.item_tab_laboratory);
        assertEquals(1, pager.getCurrentItem());
        ((BottomNavigationView) home.findViewById(ViewIds.bottomNavigationView)).setSelectedItemId(ViewIds.item_tab_usercenter);
        assertEquals(2, pager.getCurrentItem());

        assertEquals(5, new PreferenceManager(context).getOpenTimes());
        // Advancing the main looper by one second of virtual time runs work posted with a delay up
        // to that long, which shows the prompts.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        List<String> titles = new ArrayList<>();
        // Material dialogs and platform alert dialogs keep their titles in different places, so
        // each kind is read its own way; other kinds are skipped.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog instanceof MaterialDialog) {
                titles.add(((MaterialDialog) dialog).getTitleView().getText().toString());
            } else if (dialog instanceof AlertDialog) {
                titles.add(String.valueOf(Shadows.shadowOf((AlertDialog) dialog).getTitle()));
            }
        }
        assertTrue(titles.toString(), titles.contains("感谢支持"));
        assertTrue(titles.toString(), titles.contains("本地数据备份"));
        // The latest shown dialog is the backup prompt; its negative button stores the choice to
        // skip the backup tip.
        MaterialDialog backup = (MaterialDialog) ShadowDialog.getLatestDialog();
        backup.getActionButton(DialogAction.NEGATIVE).performClick();
        assertTrue(new PreferenceManager(context).isSkipBackupTip());
    }

    @Test
    public void backupTipAcceptedWithTheGrantReportsSuccess() {
        // With two stored launches, the latest prompt after opening home is the backup tip, as the
        // title check confirms.
        new PreferenceManager(context).setOpenTimes(2);
        home();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        MaterialDialog backup = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertEquals("本地数据备份", backup.getTitleView().getText().toString());
        // Granting storage write permission before the positive click lets that path end in the
        // success toast.
        Shadows.shadowOf((Application) context).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        backup.getActionButton(DialogAction.POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("授权成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void jewelBoxListsTheDefaultsAndATapCountsAUseAndOpensTheModule() {
        HomeActivity home = home();
        RecyclerView list = list(page(home, 0).getView());
        assertEquals(java.util.Arrays.asList(DEFAULT_LIST), names(list));

        // Row 1 is the second default, which is type 6 and opens the bill module. The tap raises
        // the stored use count to 1, while the intent carries 0 under userTimes, the count before
        // the tap.
        tap(list, 1);
        assertEquals(1, function(6).getUseTimes());
        Intent next = nextStarted(home);
        assertEquals(ItallyMainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(0, next.getIntExtra("userTimes", -1));
        ItallyMainActivity opened = Robolectric.buildActivity(ItallyMainActivity.class, next).setup().get();
        assertTrue(!opened.isFinishing());
    }

    /** The row's colour dot (a TextDrawable without an intrinsic size) is drawn at the view's size. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void jewelBoxRowsDrawTheirColourDot() {
        // NATIVE graphics mode draws real pixels, so the dot's centre pixel can be compared with
        // the colour of the BoxFunction that the title view holds as its tag.
        RecyclerView list = list(page(home(), 0).getView());
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        View dot = row.findViewById(ViewIds.iv_dot);
        Bitmap bitmap = Bitmap.createBitmap(row.getWidth(), row.getHeight(), Bitmap.Config.ARGB_8888);
        row.draw(new Canvas(bitmap));
        int color = Color.parseColor(((BoxFunction) row.findViewById(ViewIds.title).getTag()).color);
        assertEquals(color, bitmap.getPixel(dot.getLeft() + dot.getWidth() / 2, dot.getTop() + dot.getHeight() / 2));
    }

    @Test
    public void jewelBoxDragSavesTheNewOrder() {
        JewelBoxFragment box = (JewelBoxFragment) page(home(), 0);
        // Moving row 0 to position 1 and ending the drag saves the order, leaving type 6 at order
        // 0 and type 5 at order 1.
        box.onItemMove(0, 1);
        box.onDragEnded();
        ShadowLooper.idleMainLooper();
        assertEquals(0, function(6).getOrderNum());
        assertEquals(1, function(5).getOrderNum());

        // A second home screen is built, so this list comes from the saved rows and not from the
        // dragged adapter.
        assertEquals("记账", names(list(page(home(), 0).getView())).get(0));
    }

    @Test
    public void manageFunctionsHidesOneAndItLeavesTheHomeList() {
        HomeActivity home = home();
        home.findViewById(ViewIds.iv_all_func).performClick();
        Intent next = nextStarted(home);
        assertEquals(AllFuncActivity.class.getName(), next.getComponent().getClassName());
        AllFuncActivity all = Robolectric.buildActivity(AllFuncActivity.class, next).setup().get();
        ShadowLooper.idleMainLooper();
        RecyclerView sorted = list(all.getWindow().getDecorView());
        // 使用中, the 8 defaults, 隐藏中, browser, Schulte, account book
        assertEquals(13, sorted.getAdapter().getItemCount());

        // drag 备忘录 (1) down past the 隐藏中 label (9)
        for (int i = 1; i < 9; i++) {
            // Each move shifts the row one place down, so eight moves carry it from 1 to 9. After
            // the drag ends, the stored row of type 5 has active set to 1.
            all.onItemMove(i, i + 1);
        }
        all.onDragEnded();
        ShadowLooper.idleMainLooper();
        assertEquals(1, function(5).getActive());

        // The first home activity's list is read again: the hide reaches it without a restart,
        // leaving 7 of the 8 defaults.
        List<String> shown = names(list(page(home, 0).getView()));
        assertEquals(7, shown.size());
        assertTrue(!shown.contains("备忘录"));
    }

    @Test
    public void laboratoryShowsTheTagsAndATagTapOpensItsFunction() {
        Fragment lab = page(home(), 1);
        SearchFlowLayout tags = lab.getView().findViewById(ViewIds.sfl_tags);
        SearchFlowLayout used = lab.getView().findViewById(ViewIds.sfl_used_tags);
        // Counts from a fresh database: 8 laboratory tags in all and 5 in the used group, whose
        // title is shown.
        assertEquals(8, tags.getChildCount());
        assertEquals(5, used.getChildCount());
        assertEquals(View.VISIBLE, lab.getView().findViewById(ViewIds.ll_used_tags_title).getVisibility());

        View schulte = tags.getChildAt(0);
        assertEquals("舒尔特方格", ((TextView) schulte.findViewById(IdRes.tag_tv)).getText().toString());
        schulte.performClick();
        // Lab function row 1 backs the first tag; the tap raised its use count from 0 to 1 before
        // the grid activity started.
        LabFunction counted = DBManager.getInstance().getDaoSession().getLabFunctionDao().load(1L);
        assertEquals(1, counted.getUseTimes());
        assertEquals(SchulteGridMainActivity.class.getName(),
                nextStarted(lab.getActivity()).getComponent().getClassName());

        // The idea button opens a dialog whose text includes the contact address from
        // AppConstants.
        lab.getView().findViewById(ViewIds.iv_idea).performClick();
        MaterialDialog idea = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertTrue(idea.getContentView().getText().toString().contains(AppConstants.contactEmail));
    }

    @Test
    public void webPageViewerLoadsTheAssetPage() throws Exception {
        // Checks first that the asset exists and is not empty, so a later failure points at the
        // viewer and not at the packaging.
        try (InputStream page = context.getAssets().open("privacy.html")) {
            assertTrue(page.read() != -1);
        }
        Activity from = home();
        String url = "file:///android_asset/privacy.html";
        // Goes through the home router, so the route path and the extras it sets are covered along
        // with the viewer.
        new RouterHub().getHomeRouter().openWebPage(from, "隐私政策", url);
        Intent next = nextStarted(from);
        assertEquals(WebViewActivity.class.getName(), next.getComponent().getClassName());

        WebViewActivity web = Robolectric.buildActivity(WebViewActivity.class, next).setup().get();
        assertEquals("隐私政策", web.getSupportActionBar().getTitle().toString());
        WebView view = web.findViewById(ViewIds.webview);
        // The shadow records the URL the viewer handed to the WebView, and it must be unchanged.
        assertEquals(url, Shadows.shadowOf(view).getLastLoadedUrl());
    }

    @Test
    public void webPageViewerKeepsTheReloadViewAfterAFailedLoad() {
        Intent intent = new Intent(context, WebViewActivity.class).putExtra("title", "t").putExtra("url", "https://example.com/");
        WebViewActivity web = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
        WebView view = web.findViewById(ViewIds.webview);
        WebViewClient client = Shadows.shadowOf(view).getWebViewClient();
        ViewFlipper flipper = web.findViewById(ViewIds.vf_container);
        String url = "https://example.com/";

        // Flipper child 1 is the reload view and child 0 the page; an error between start and
        // finish must leave child 1 shown.
        client.onPageStarted(view, url, null);
        client.onReceivedError(view, WebViewClient.ERROR_HOST_LOOKUP, "offline", url);
        client.onPageFinished(view, url);
        assertEquals(1, flipper.getDisplayedChild());

        // a retry that fails again, reported before the page start
        web.findViewById(ViewIds.ll_reload).performClick();
        // This time the error arrives before onPageStarted, and the reload view must still be
        // shown after the finish.
        client.onReceivedError(view, WebViewClient.ERROR_HOST_LOOKUP, "offline", url);
        client.onPageStarted(view, url, null);
        client.onPageFinished(view, url);
        assertEquals(1, flipper.getDisplayedChild());

        // A retry that reports no error ends on the page, child 0.
        web.findViewById(ViewIds.ll_reload).performClick();
        client.onPageStarted(view, url, null);
        client.onPageFinished(view, url);
        assertEquals(0, flipper.getDisplayedChild());
    }

    @Test
    public void homeWidgetServiceRestartedWithoutAnIntentRunsAndStops() {
        seedFunctions();
        // The service is only created, so onStartCommand is called by hand with a null intent and
        // the retry flag, as after a restart by the system. It must then stop itself.
        HomeAppWidgetService service = Robolectric.buildService(HomeAppWidgetService.class).create().get();
        service.onStartCommand(null, android.app.Service.START_FLAG_RETRY, 1);
        assertTrue(Shadows.shadowOf(service).isStoppedBySelf());
    }

    @Test
    public void widgetGuideShowsEachModulesPageAndPinsTheHomeWidget() {
        AppWidgetManager manager = AppWidgetManager.getInstance(context);
        // Turning pin support on lets the guide's add button make a real pin request, which adds
        // one widget id for HomeWidgetProvider.
        Shadows.shadowOf(manager).setRequestPinAppWidgetSupported(true);
        HomeActivity home = home();
        View widgetIcon = page(home, 0).getView().findViewById(ViewIds.iv_app_widget);
        assertEquals(View.VISIBLE, widgetIcon.getVisibility());
        widgetIcon.performClick();
        Intent next = nextStarted(home);
        assertEquals(AppWidgetGuideActivity.class.getName(), next.getComponent().getClassName());

        AppWidgetGuideActivity guide = Robolectric.buildActivity(AppWidgetGuideActivity.class, next).setup().get();
        ShadowLooper.idleMainLooper();
        ViewPager pager = guide.findViewById(ViewIds.view_pager);
        // Six pages: the home guide at 0 and one page after it for each module, each added to the
        // fragment manager.
        assertEquals(6, pager.getAdapter().getCount());
        assertTrue(page(guide, 0) instanceof AppWidgetGuideFragment);
        for (int i = 1; i < 6; i++) {
            assertNotNull(page(guide, i));
        }
        View hint = guide.findViewById(ViewIds.ll_guide);
        assertEquals(View.VISIBLE, hint.getVisibility());
        // A touch down on the hint clears the stored guide flag.
        hint.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1f, 1f, 0));
        assertTrue(!new PreferenceManager(context).isAppWidgetGuide());

        page(guide, 0).getView().findViewById(ViewIds.tv_add_to_screen).performClick();
        assertEquals(1, manager.getAppWidgetIds(new ComponentName(context, HomeWidgetProvider.class)).length);
    }

    @Test
    public void widgetConfigureStoresTheRowAndDrawsTheChosenFunction() {
        seedFunctions();
        AppWidgetManager manager = AppWidgetManager.getInstance(context);
        ShadowAppWidgetManager widgets = Shadows.shadowOf(manager);
        // createWidget binds a new id to the provider with the home widget layout; the configure
        // screen gets that id through EXTRA_APPWIDGET_ID.
        int widgetId = widgets.createWidget(HomeWidgetProvider.class, HomeLayoutRes.home_appwidget_provider);

        Intent configure = new Intent(context, HomeWidgetConfigure.class)
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId);
        ActivityController<HomeWidgetConfigure> controller =
                Robolectric.buildActivity(HomeWidgetConfigure.class, configure).setup();
        ShadowLooper.idleMainLooper();
        HomeWidgetConfigure screen = controller.get();
        RecyclerView choices = list(screen.getWindow().getDecorView());
        // 13 rows, the same count as the manage functions screen.
        assertEquals(13, choices.getAdapter().getItemCount());
        // Row 2 gives the title 记账 drawn below, and the saved widget row records source id 10 and
        // type 2.
        tap(choices, 2);

        // RESULT_OK with the widget id in the result intent is what the launcher needs to keep a
        // configured widget.
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(screen).getResultCode());
        assertEquals(widgetId, Shadows.shadowOf(screen).getResultIntent()
                .getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, -1));
        assertTrue(screen.isFinishing());
        SunAppWidget row = new SunWidgetRepositoryImpl().getById(widgetId);
        assertEquals(10L, (long) row.sourceId);
        assertEquals(2, row.type);

        // getViewFor returns the widget's current view, so its title and centre text show what the
        // configure step drew.
        View drawn = widgets.getViewFor(widgetId);
        assertEquals("记账", ((TextView) drawn.findViewById(ViewIds.title)).getText().toString());
        assertEquals("记", ((TextView) drawn.findViewById(ViewIds.tv_center)).getText().toString());

        // an update of the provider starts the redraw service now that a row exists
        new HomeWidgetProvider().onUpdate(context, manager, new int[]{widgetId});
        Intent service = Shadows.shadowOf((Application) context).getNextStartedService();
        assertEquals(HomeAppWidgetService.class.getName(), service.getComponent().getClassName());
    }

    @Test
    public void widgetTapCountsAUseThroughHomeServiceAndOpensTheFunction() {
        seedFunctions();
        Intent action = new Intent(context, HomeWidgetActionActivity.class)
                .putExtra("actionType", 0).putExtra("boxFunType", 6);
        HomeWidgetActionActivity tapped = Robolectric.buildActivity(HomeWidgetActionActivity.class, action).setup().get();
        assertEquals(1, function(6).getUseTimes());
        assertEquals(ItallyMainActivity.class.getName(), nextStarted(tapped).getComponent().getClassName());
        assertTrue(tapped.isFinishing());
    }

    @Test
    public void homeServiceRouteCountsUses() {
        seedFunctions();
        // Looking the service up by interface and by path must give the same object, since ARouter
        // keeps one instance of each provider.
        HomeService service = ARouter.getInstance().navigation(HomeService.class);
        assertNotNull(service);
        assertTrue(service == ARouter.getInstance().build("/HomeModule/S_GET_USE_TIMES").navigation());
        // getAndIncrementUseTimes returns the count before raising it, so two calls give 0 then 1
        // and leave 2 stored.
        assertEquals(0, service.getAndIncrementUseTimes(9));
        assertEquals(1, service.getAndIncrementUseTimes(9));
        assertEquals(2, function(9).getUseTimes());
    }
}
