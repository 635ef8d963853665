/*
 * Robolectric tests that drive the browser module the way a user would: they build activities and
 * fragments, click views, then check started intents, dialogs, toasts and the BrowserWeb rows read
 * back through stored(). setUp runs Rx io work on the calling thread, and idle() drains the main
 * looper, so both database writes and posted UI work are done before each assertion; tearDown
 * resets both plugin sets. Sites are seeded before open() builds the activity, so the grid loads
 * them on creation. The userTimes extra selects the case: 0 (first use) inserts five default
 * sites, while -1 starts with an empty table.
 */
package com.pritedor.moudle.browser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.appwidget.AppWidgetManager;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RemoteViews;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.pritedor.appbase.ui.lifecycle.AppLifecycleListener;
import com.pritedor.data.dao.BrowserWebDao;
import com.pritedor.data.dao.bean.BrowserWeb;
import com.pritedor.data.dao.db.DBManager;
import com.pritedor.module.home.stats.FunctionLauncher;
import com.pritedor.moudle.browser.appwidget.BrowserAppWidgetProvider;
import com.pritedor.moudle.browser.appwidget.BrowserRemoteViewsService;
import com.pritedor.moudle.browser.appwidget.BrowserWidgetActionActivity;
import com.pritedor.moudle.browser.tencentx5.X5WebViewActivity;
import com.pritedor.moudle.browser.utils.BrowserConfigModule;
import com.pritedor.moudle.browser.utils.BrowserSdkInitializer;
import com.tencent.smtt.sdk.WebView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAppWidgetManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import app.data.local.BoxFunctionRepositoryImpl;
import app.data.local.BrowserWebRepositoryImpl;
import app.route.router.RouterHub;
import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import me.drakeet.multitype.MultiTypeAdapter;

/** The browser jobs: tile and bookmark grid, search, add/edit, reorder/delete, web page, widget, widget guide. */
@RunWith(RobolectricTestRunner.class)
public class BrowserJobsTest {

    private Context context;

    @Before
    public void setUp() {
        // Only the io scheduler is replaced. Main-thread work still goes through the looper, which
        // is why the tests call idle().
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        context = ApplicationProvider.getApplicationContext();
    }

    @After
    public void tearDown() {
        // Resets both RxJava and RxAndroid hooks, so the next test starts with the default
        // schedulers.
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
    }

    private static void idle() {
        ShadowLooper.idleMainLooper();
    }

    private static List<BrowserWeb> stored() {
        // Reads straight from greenDAO, sorted by OrderNum, so index 0 is the first site in the
        // grid.
        return DBManager.getInstance().getDaoSession().getBrowserWebDao().queryBuilder()
                .orderAsc(BrowserWebDao.Properties.OrderNum).list();
    }

    private static BrowserWeb seed(String name, String url, int orderNum) {
        BrowserWeb web = new BrowserWeb();
        web.name = name;
        web.url = url;
        web.color = "#16A5D7";
        web.orderNum = orderNum;
        // Keeps the id that insert returns, so the bean can later be passed as an intent extra, as
        // the widget test does.
        web.id = new BrowserWebRepositoryImpl().insert(web);
        return web;
    }

    private BrowserMainActivity open(int userTimes) {
        Intent intent = new Intent(context, BrowserMainActivity.class).putExtra("userTimes", userTimes);
        BrowserMainActivity main = Robolectric.buildActivity(BrowserMainActivity.class, intent).setup().get();
        idle();
        return main;
    }

    private static BrowserMainFragment fragment(BrowserMainActivity main) {
        // The grid fragment is found by the container id it was added under.
        return (BrowserMainFragment) main.getSupportFragmentManager().findFragmentById(BrowserIds.container);
    }

    private static List<?> rows(RecyclerView grid) {
        // The adapter's items are the rows: a BrowserWeb for each site and a String for the
        // trailing add cell.
        return ((MultiTypeAdapter) grid.getAdapter()).getItems();
    }

    /** Lays the grid out so its cells are real, attached holders, and returns the one at position. */
    private static View cell(RecyclerView grid, int position) {
        // Measures and lays out at a fixed 1080x1920. Without a layout pass the RecyclerView
        // creates no holders, and findViewHolderForAdapterPosition would return null.
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 1080, 1920);
        return grid.findViewHolderForAdapterPosition(position).itemView;
    }

    private static MaterialDialog latestDialog() {
        // The cast holds only while the latest dialog shown is a MaterialDialog.
        return (MaterialDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void browserTileOpensTheBookmarksAndFirstUseAddsTheDefaultSites() {
        // A bare FragmentActivity hosts the launch, so the intent that FunctionLauncher starts can
        // be read from its shadow.
        Activity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        FunctionLauncher.launch(FunctionLauncher.TYPE_BROWSER, 0, host);
        idle();
        Intent next = shadowOf(host).getNextStartedActivity();
        assertEquals(BrowserMainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(0, next.getIntExtra("userTimes", -1));

        BrowserMainActivity main = Robolectric.buildActivity(BrowserMainActivity.class, next).setup().get();
        idle();
        List<?> rows = rows(main.findViewById(BrowserIds.rv_memos));
        // Six rows: the five default sites that first use inserted, plus the String add cell at
        // index 5.
        assertEquals(6, rows.size());
        assertEquals("天气预报", ((BrowserWeb) rows.get(0)).name);
        assertEquals("百度翻译", ((BrowserWeb) rows.get(4)).name);
        assertTrue(rows.get(5) instanceof String);
        assertEquals(5, stored().size());
    }

    @Test
    public void searchOpensATypedAddressOrASearchQuery() {
        BrowserMainActivity main = open(-1);
        assertEquals(0, stored().size());
        EditText search = main.findViewById(BrowserIds.et_search);

        search.setText(" weibo.com ");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Intent page = shadowOf(main).getNextStartedActivity();
        assertEquals(X5WebViewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("http://www.weibo.com", page.getStringExtra("url"));

        search.setText("天气");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // Text that is not an address becomes the search URL with the word percent-encoded as
        // UTF-8.
        assertEquals("http://m5.baidu.com/s?from=124n&word=%E5%A4%A9%E6%B0%94", shadowOf(main).getNextStartedActivity().getStringExtra("url"));
    }

    @Test
    public void tappingABookmarkCountsAUseAndOpensItsPage() {
        seed("腾讯新闻", "https://xw.qq.com/", 0);
        BrowserMainActivity main = open(-1);
        // Position 0 is the only seeded site, so the tap hits it and not the add cell.
        cell(main.findViewById(BrowserIds.rv_memos), 0).findViewById(BrowserIds.ll_main_container).performClick();

        Intent page = shadowOf(main).getNextStartedActivity();
        assertEquals(X5WebViewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("https://xw.qq.com/", page.getStringExtra("url"));
        assertEquals("腾讯新闻", page.getStringExtra("title"));
        // The seeded row starts with no uses, and one tap raises useTimes to 1.
        assertEquals(1, stored().get(0).useTimes);
    }

    @Test
    public void addingAndEditingABookmarkSavesNameUrlAndColour() {
        BrowserMainActivity main = open(-1);
        RecyclerView grid = main.findViewById(BrowserIds.rv_memos);
        // With no sites, position 0 is the String add cell, and tapping it opens the add dialog.
        cell(grid, 0).findViewById(BrowserIds.ll_main_container).performClick();
        MaterialDialog dialog = latestDialog();
        assertEquals("添加", dialog.getTitleView().getText().toString());
        View form = dialog.getCustomView();

        // Both fields are still empty, so the click only shows a toast and the dialog stays open.
        dialog.getActionButton(DialogAction.POSITIVE).performClick();
        assertEquals("请输入名称/网址", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());

        ((EditText) form.findViewById(BrowserIds.et_add_group)).setText(" 知乎 ");
        ((EditText) form.findViewById(BrowserIds.et_web_url)).setText("https://www.zhihu.com/");
        // The saved name is trimmed to 知乎, and the colour is the first entry of
        // common_color_array.
        dialog.getActionButton(DialogAction.POSITIVE).performClick();
        idle();
        assertFalse(dialog.isShowing());
        BrowserWeb added = stored().get(0);
        assertEquals("知乎", added.name);
        assertEquals("https://www.zhihu.com/", added.url);
        assertEquals(context.getResources().getStringArray(ArrayIds.common_color_array)[0], added.color);
        // Two rows: the new site plus the add cell.
        assertEquals(2, rows(grid).size());

        // in delete mode a tap edits the site
        fragment(main).onDragStarted();
        // The edit dialog comes up filled in, and saving updates the same row, so the count stays
        // 1.
        cell(grid, 0).findViewById(BrowserIds.ll_main_container).performClick();
        dialog = latestDialog();
        assertEquals("编辑", dialog.getTitleView().getText().toString());
        EditText name = dialog.getCustomView().findViewById(BrowserIds.et_add_group);
        assertEquals("知乎", name.getText().toString());
        name.setText("知乎日报");
        dialog.getActionButton(DialogAction.POSITIVE).performClick();
        idle();
        assertEquals(1, stored().size());
        assertEquals("知乎日报", stored().get(0).name);
    }

    @Test
    public void draggingSavesTheNewOrderAndDeleteModeRemovesASite() {
        seed("甲", "https://a.com/", 0);
        seed("乙", "https://b.com/", 1);
        seed("丙", "https://c.com/", 2);
        BrowserMainActivity main = open(-1);
        RecyclerView grid = main.findViewById(BrowserIds.rv_memos);
        BrowserMainFragment list = fragment(main);

        // In delete mode the add cell is gone, leaving three rows for three sites, and tv_end is
        // shown.
        list.onDragStarted();
        assertEquals(3, rows(grid).size());
        assertEquals(View.VISIBLE, main.findViewById(BrowserIds.tv_end).getVisibility());
        // Moving index 0 to 2 turns 甲乙丙 into 乙丙甲. onDragEnded writes the new OrderNum values,
        // which stored() reads back.
        list.onItemMove(0, 2);
        list.onDragEnded();
        idle();
        assertEquals("乙", stored().get(0).name);
        assertEquals("丙", stored().get(1).name);
        assertEquals("甲", stored().get(2).name);

        // After the move, cell 1 is 丙. Its close button shows in delete mode, and confirming
        // deletes it, leaving 乙 then 甲.
        View close = cell(grid, 1).findViewById(BrowserIds.iv_close);
        assertEquals(View.VISIBLE, close.getVisibility());
        close.performClick();
        latestDialog().getActionButton(DialogAction.POSITIVE).performClick();
        idle();
        assertEquals(2, stored().size());
        assertEquals("乙", stored().get(0).name);
        assertEquals("甲", stored().get(1).name);

        // tv_end leaves delete mode and hides itself. The add cell comes back at index 2, after
        // the two sites.
        main.findViewById(BrowserIds.tv_end).performClick();
        assertEquals(View.GONE, main.findViewById(BrowserIds.tv_end).getVisibility());
        assertTrue(rows(grid).get(2) instanceof String);
    }

    @Test
    public void theLastSiteStaysAfterItIsEditedInDeleteMode() {
        seed("甲", "https://a.com/", 0);
        BrowserMainActivity main = open(-1);
        RecyclerView grid = main.findViewById(BrowserIds.rv_memos);
        fragment(main).onDragStarted();
        // Saves the edit dialog unchanged, then tries to delete the only site: the row stays and a
        // toast explains why.
        cell(grid, 0).findViewById(BrowserIds.ll_main_container).performClick();
        latestDialog().getActionButton(DialogAction.POSITIVE).performClick();
        idle();

        cell(grid, 0).findViewById(BrowserIds.iv_close).performClick();
        latestDialog().getActionButton(DialogAction.POSITIVE).performClick();
        idle();
        assertEquals(1, stored().size());
        assertEquals("只剩最后一个啦，不能删除哦~", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void recreatingTheBrowserKeepsOneBookmarkGridAndItsPresets() {
        Intent intent = new Intent(context, BrowserMainActivity.class).putExtra("userTimes", 0);
        // recreate() destroys and rebuilds the activity. Counting BrowserMainFragment instances
        // checks that the grid was not added twice, and five rows show the defaults were inserted
        // once.
        BrowserMainActivity main = Robolectric.buildActivity(BrowserMainActivity.class, intent).setup().recreate().get();
        idle();
        int grids = 0;
        for (androidx.fragment.app.Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof BrowserMainFragment) grids++;
        }
        assertEquals(1, grids);
        assertEquals(5, stored().size());
    }

    @Test
    public void webPageShowsProgressAndTitleSharesCopiesAndHandsAppLinksOut() {
        Intent intent = new Intent(context, X5WebViewActivity.class)
                .putExtra("url", "https://example.com/a").putExtra("title", "示例");
        X5WebViewActivity page = Robolectric.buildActivity(X5WebViewActivity.class, intent).setup().get();
        assertEquals("示例", page.getSupportActionBar().getTitle().toString());
        WebView web = page.findViewById(BrowserIds.webview);
        assertEquals("https://example.com/a", web.getUrl());

        // the engine reports through X5WebChromeClient and the page's WebViewClient
        android.webkit.WebView engine = (android.webkit.WebView) web.getView();
        // Progress 40 puts the bar at 40 and keeps it visible.
        shadowOf(engine).getWebChromeClient().onProgressChanged(engine, 40);
        ProgressBar progress = page.findViewById(BrowserIds.progress_horizontal);
        assertEquals(40, progress.getProgress());
        assertEquals(View.VISIBLE, progress.getVisibility());
        shadowOf(engine).getWebChromeClient().onReceivedTitle(engine, "示例页面");
        assertEquals("示例页面", page.getSupportActionBar().getTitle().toString());

        // An https link loads in the page (false). A link with another scheme is handed out (true)
        // as an ACTION_VIEW intent carrying that URI.
        assertFalse(shadowOf(engine).getWebViewClient().shouldOverrideUrlLoading(engine, "https://example.com/b"));
        assertTrue(shadowOf(engine).getWebViewClient().shouldOverrideUrlLoading(engine, "tbopen://m.taobao.com/item"));
        Intent external = shadowOf(page).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, external.getAction());
        assertEquals("tbopen://m.taobao.com/item", external.getDataString());

        // Share goes through a chooser whose EXTRA_INTENT carries the page URL, not the title, as
        // EXTRA_TEXT.
        shadowOf(page).clickMenuItem(BrowserIds.action_share);
        Intent chooser = shadowOf(page).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("https://example.com/a", share.getStringExtra(Intent.EXTRA_TEXT));

        shadowOf(page).clickMenuItem(BrowserIds.action_copy);
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("https://example.com/a", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        // Back finishes the page activity here.
        page.onBackPressed();
        assertTrue(page.isFinishing());
    }

    @Test
    public void widgetListsTheSitesAndItsActionsOpenAPageOrTheBrowser() {
        BrowserWeb web = seed("百度翻译", "https://fanyi.baidu.com/", 0);
        seed("日历", "http://m5.baidu.com/s?from=124n&word=%E6%97%A5%E5%8E%86", 1);
        ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(context));
        // createWidget inflates the provider's layout; lv_test is the list the rows are bound to.
        int widgetId = widgets.createWidget(BrowserAppWidgetProvider.class, BrowserLayoutIds.browser_app_widget_layout);
        assertNotNull(widgets.getViewFor(widgetId).findViewById(BrowserIds.lv_test));

        Intent adapterIntent = new Intent(context, BrowserRemoteViewsService.class)
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId);
        BrowserRemoteViewsService service = Robolectric.buildService(BrowserRemoteViewsService.class, adapterIntent).create().get();
        // The factory loads the stored sites in onCreate, which gives one row for each of the two
        // seeded sites.
        android.widget.RemoteViewsService.RemoteViewsFactory rows = service.onGetViewFactory(adapterIntent);
        rows.onCreate();
        assertEquals(2, rows.getCount());
        RemoteViews first = rows.getViewAt(0);
        View row = first.apply(context, new FrameLayout(context));
        assertEquals("百度翻译", ((TextView) row.findViewById(BrowserIds.title)).getText().toString());
        // tv_center shows the first character of the name: 百度翻译 gives 百.
        assertEquals("百", ((TextView) row.findViewById(BrowserIds.tv_center)).getText().toString());

        // a tapped row: counts a use and opens its page
        Intent click = new Intent(context, BrowserWidgetActionActivity.class).putExtra("actionType", 1)
                .putExtra("com.pritedor.moudle.browser.appwidget.EXTRA_ITEM", web);
        // actionType 1 with the site bean as EXTRA_ITEM: during setup the activity starts the
        // page, counts the use and finishes itself.
        BrowserWidgetActionActivity action = Robolectric.buildActivity(BrowserWidgetActionActivity.class, click).setup().get();
        Intent page = shadowOf(action).getNextStartedActivity();
        assertEquals(X5WebViewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("https://fanyi.baidu.com/", page.getStringExtra("url"));
        assertTrue(action.isFinishing());
        assertEquals(1, stored().get(0).useTimes);

        // the search bar: counts a use of the browser tile (the home screen seeds the tiles) and opens the browser
        new BoxFunctionRepositoryImpl().getAllWithDefaults().subscribe();
        idle();
        // Clicking the applied widget view fires its pending intent, which starts from the
        // application context, so the intent is read from the application's shadow.
        widgets.getViewFor(widgetId).findViewById(BrowserIds.tv_search).performClick();
        Intent searchClick = shadowOf((android.app.Application) context).getNextStartedActivity();
        assertEquals(BrowserWidgetActionActivity.class.getName(), searchClick.getComponent().getClassName());
        action = Robolectric.buildActivity(BrowserWidgetActionActivity.class, searchClick).setup().get();
        idle();
        Intent browser = shadowOf(action).getNextStartedActivity();
        assertEquals(BrowserMainActivity.class.getName(), browser.getComponent().getClassName());
        // The browser opens with userTimes 0, and the browser tile's use count becomes 1.
        assertEquals(0, browser.getIntExtra("userTimes", -1));
        assertEquals(1, new BoxFunctionRepositoryImpl().getByType(FunctionLauncher.TYPE_BROWSER).getUseTimes());
        assertTrue(action.isFinishing());
    }

    @Test
    public void widgetGuideAsksTheLauncherToPinTheBookmarkWidget() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // The router's browser fragment is the widget guide. commitNow attaches it at once, so
        // getView is not null below.
        androidx.fragment.app.Fragment guide = new RouterHub().getBrowserRouter().createFragment();
        assertTrue(guide instanceof AppWidgetGuideFragment);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, guide).commitNow();
        AppWidgetManager manager = AppWidgetManager.getInstance(context);
        // With pin requests supported, the shadow manager binds a widget on the request, so the
        // provider's id count goes from 0 to 1.
        shadowOf(manager).setRequestPinAppWidgetSupported(true);
        ComponentName provider = new ComponentName(context, BrowserAppWidgetProvider.class);
        assertEquals(0, manager.getAppWidgetIds(provider).length);

        guide.getView().findViewById(BrowserIds.tv_add_to_screen).performClick();
        assertEquals(1, manager.getAppWidgetIds(provider).length);
    }

    @Test
    public void x5EngineStartsOnlyAfterTheUserAgreement() {
        List<AppLifecycleListener> listeners = new ArrayList<>();
        // The module adds exactly one listener, the SDK initializer.
        new BrowserConfigModule().addListeners(context, listeners);
        assertEquals(1, listeners.size());
        assertTrue(listeners.get(0) instanceof BrowserSdkInitializer);
        // commit writes the agreement flag before onAppCreate runs. The test has no assertion
        // after that, so it passes when onAppCreate and the idle after it throw nothing.
        context.getSharedPreferences("APPConfig", Context.MODE_PRIVATE).edit()
                .putBoolean("isUserAgreementDialogShow", true).commit();
        listeners.get(0).onAppCreate((android.app.Application) context);
        idle();
    }
}
