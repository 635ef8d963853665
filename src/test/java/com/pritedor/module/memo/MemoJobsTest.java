/*
 * Drives the memo screens, the editor, the list's select, merge and delete actions, and the
 * home-screen widget under Robolectric, checking the memo table read through DBManager and the
 * shown views. setUp swaps the io scheduler for trampoline, so database work the screens start
 * runs on the calling thread before the next line. tearDown resets both RxJava and RxAndroid
 * plugins, so the swap does not carry into other tests. The list tests bind rows by hand with
 * bindRow to read text or fire click listeners, and they drive the list fragment's merge and
 * delete handlers and confirm the MaterialDialog. The widget test links a shadow widget to a memo
 * through the configure screen, refreshes it through the service and removes it through the
 * provider.
 */
package com.pritedor.module.memo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.text.SpannableString;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.pritedor.data.dao.bean.Memo;
import com.pritedor.data.dao.bean.SunAppWidget;
import com.pritedor.data.dao.db.DBManager;
import com.pritedor.module.home.stats.FunctionLauncher;
import com.pritedor.module.memo.adapter.MemoAdapter;
import com.pritedor.module.memo.adapter.MemoListAdapter;
import com.pritedor.module.memo.appwidget.MemoAppWidgetService;
import com.pritedor.module.memo.appwidget.MemoWidgetConfigure;
import com.pritedor.module.memo.appwidget.MemoWidgetProvider;

import app.data.local.MemoRepositoryImpl;
import app.data.local.SunWidgetRepositoryImpl;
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
import org.robolectric.shadows.ShadowAppWidgetManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;

/** Memo jobs: home and list, editor, merge and delete, widget guide, widget with configure and refresh. */
@RunWith(RobolectricTestRunner.class)
public class MemoJobsTest {

    /**
     * The application context, taken fresh for each test in setUp and used to build intents and
     * reach AppWidgetManager.
     */
    private Context context;

    @Before
    public void setUp() {
        // database work that the screens send to the io scheduler runs at once
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        context = ApplicationProvider.getApplicationContext();
    }

    @After
    public void tearDown() {
        // Clears the trampoline io scheduler and any RxAndroid hooks, so later tests get the
        // normal schedulers.
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
    }

    private static List<Memo> storedMemos() {
        // Reads every stored memo straight from the DAO, bypassing the screens, so the assertions
        // see what was actually saved.
        return DBManager.getInstance().getDaoSession().getMemoDao().loadAll();
    }

    private static Memo insertMemo(String text) {
        Memo memo = new Memo();
        // Content is stored as HTML, and the tests decode it with Html.fromHtml when they read
        // memos back.
        memo.setMContent(Html.toHtml(new SpannableString(text)));
        memo.setMCursorPosition(0);
        // The widget test reads getId() from the returned object after this insert, so it relies
        // on the insert filling in the memo's id.
        new MemoRepositoryImpl().insert(memo);
        return memo;
    }

    private static MemoListFragment listOf(FragmentActivity activity) {
        // Searches the activity's fragments for the memo list; the merge and delete tests call its
        // handlers directly.
        for (androidx.fragment.app.Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof MemoListFragment) {
                return (MemoListFragment) fragment;
            }
        }
        // Fails the test when the home screen hosts no memo list.
        throw new AssertionError("no memo list");
    }

    /** Binds row {@code position} of the list the way the RecyclerView does. */
    private static RecyclerView.ViewHolder bindRow(RecyclerView list, int position) {
        // The raw adapter type lets the helper serve both MemoAdapter and MemoListAdapter lists.
        RecyclerView.Adapter adapter = list.getAdapter();
        // Each call makes a new holder outside the list, used only to read bound text or fire the
        // listeners that binding sets; view type 0 is passed for every row.
        RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(list, 0);
        adapter.onBindViewHolder(holder, position);
        return holder;
    }

    @Test
    public void memoTileOpensTheMemoHome() {
        Activity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // Opens the memo job with count 0; the count comes back as the userTimes extra checked
        // below.
        FunctionLauncher.launch(FunctionLauncher.TYPE_MEMO, 0, host);
        ShadowLooper.idleMainLooper();
        Intent next = Shadows.shadowOf(host).getNextStartedActivity();
        assertEquals(MemoMainActivity.class.getName(), next.getComponent().getClassName());
        // The default of -1 fails the check if the extra is missing.
        assertEquals(0, next.getIntExtra("userTimes", -1));
    }

    @Test
    public void firstUseSeedsTwoMemosAndTheAddButtonOpensANewMemo() {
        // A userTimes of 0 marks first use, and on first use the home screen seeds two memos.
        Intent intent = new Intent(context, MemoMainActivity.class).putExtra("userTimes", 0);
        ActivityController<MemoMainActivity> home = Robolectric.buildActivity(MemoMainActivity.class, intent).setup();
        ShadowLooper.idleMainLooper();
        RecyclerView list = home.get().findViewById(MemoViewIds.rv_memos);
        assertEquals(2, list.getAdapter().getItemCount());
        // The seeded memos are saved to the table, not only shown in the list.
        assertEquals(2, storedMemos().size());

        home.get().findViewById(MemoViewIds.fab_add).performClick();
        Intent next = Shadows.shadowOf(home.get()).getNextStartedActivity();
        assertEquals(MemoActivity.class.getName(), next.getComponent().getClassName());
        // A memo id of -1 tells the editor to create a new memo; the default of 0 makes a missing
        // extra fail the check.
        assertEquals(-1L, next.getLongExtra("memo", 0));
        // Takes the controller through pause, stop and destroy, so the activity's teardown code
        // runs before the test ends.
        home.pause().stop().destroy();
    }

    @Test
    public void aMemoTypedInTheEditorIsSavedAndListed() {
        Intent intent = new Intent(context, MemoActivity.class).putExtra("memo", -1L);
        ActivityController<MemoActivity> editor = Robolectric.buildActivity(MemoActivity.class, intent).setup();
        EditText content = editor.get().findViewById(R.id.content);
        content.setText("buy milk");
        // Pressing back saves the typed text and finishes the editor.
        editor.get().onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        ShadowLooper.idleMainLooper();
        assertTrue(editor.get().isFinishing());
        editor.pause().stop().destroy();

        List<Memo> memos = storedMemos();
        assertEquals(1, memos.size());
        // trim() drops the line breaks that the HTML round trip adds around the text.
        assertEquals("buy milk", Html.fromHtml(memos.get(0).getMContent()).toString().trim());

        // With no userTimes extra the home screen seeds nothing, so only the saved memo is listed.
        ActivityController<MemoMainActivity> home = Robolectric.buildActivity(MemoMainActivity.class).setup();
        ShadowLooper.idleMainLooper();
        RecyclerView list = home.get().findViewById(MemoViewIds.rv_memos);
        assertEquals(1, list.getAdapter().getItemCount());
        MemoAdapter.MemoViewHolder row = (MemoAdapter.MemoViewHolder) bindRow(list, 0);
        assertEquals("buy milk", row.contentText.getText().toString().trim());
        home.pause().stop().destroy();
    }

    @Test
    public void editorUndoAndRedoRestoreTheText() {
        Intent intent = new Intent(context, MemoActivity.class).putExtra("memo", -1L);
        ActivityController<MemoActivity> editor = Robolectric.buildActivity(MemoActivity.class, intent).setup();
        EditText content = editor.get().findViewById(R.id.content);
        // Two separate edits give undo a step to go back to "one" and redo a step to return to
        // "one two".
        content.setText("one");
        content.setText("one two");
        editor.get().findViewById(R.id.iv_action_undo).performClick();
        assertEquals("one", content.getText().toString());
        editor.get().findViewById(R.id.iv_action_redo).performClick();
        assertEquals("one two", content.getText().toString());
        editor.pause().stop().destroy();
    }

    @Test
    public void longPressSelectsAndMergeJoinsTwoMemos() {
        insertMemo("first");
        insertMemo("second");
        ActivityController<MemoMainActivity> home = Robolectric.buildActivity(MemoMainActivity.class).setup();
        ShadowLooper.idleMainLooper();
        RecyclerView list = home.get().findViewById(MemoViewIds.rv_memos);
        assertEquals(2, list.getAdapter().getItemCount());

        // A long press on row 0's hover view starts selection mode.
        bindRow(list, 0).itemView.findViewById(MemoViewIds.hover).performLongClick();
        // Once selection mode is on, a plain click on row 1 adds that row to the selection.
        bindRow(list, 1).itemView.findViewById(MemoViewIds.hover).performClick();
        assertEquals(2, ((MemoAdapter) list.getAdapter()).getSelectedCount());

        // Opens the merge confirmation dialog; nothing is merged until its positive button is
        // pressed.
        listOf(home.get()).onMergeClicked();
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        dialog.getActionButton(DialogAction.POSITIVE).performClick();
        // Idles so the main-thread list update after the merge runs before the checks.
        ShadowLooper.idleMainLooper();

        List<Memo> memos = storedMemos();
        assertEquals(1, memos.size());
        String merged = Html.fromHtml(memos.get(0).getMContent()).toString();
        // Passing the merged text as the message shows it when the check fails; the two memos'
        // texts may appear in either order.
        assertTrue(merged, merged.contains("first") && merged.contains("second"));
        // The shown list shrinks to the merged memo as well as the table.
        assertEquals(1, list.getAdapter().getItemCount());
        home.pause().stop().destroy();
    }

    @Test
    public void selectedMemosAreDeleted() {
        insertMemo("keep");
        insertMemo("drop");
        ActivityController<MemoMainActivity> home = Robolectric.buildActivity(MemoMainActivity.class).setup();
        ShadowLooper.idleMainLooper();
        RecyclerView list = home.get().findViewById(MemoViewIds.rv_memos);
        MemoAdapter.MemoViewHolder row = (MemoAdapter.MemoViewHolder) bindRow(list, 0);
        // Row 0's text is recorded before deleting, because the test does not fix which memo the
        // list shows first.
        String dropped = row.contentText.getText().toString().trim();
        // A long press alone selects exactly this one row for deletion.
        row.itemView.findViewById(MemoViewIds.hover).performLongClick();

        listOf(home.get()).onDeleteClicked();
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        ShadowLooper.idleMainLooper();

        List<Memo> memos = storedMemos();
        assertEquals(1, memos.size());
        // The remaining memo must not contain the deleted row's text.
        assertTrue(!Html.fromHtml(memos.get(0).getMContent()).toString().contains(dropped));
        assertEquals(1, list.getAdapter().getItemCount());
        home.pause().stop().destroy();
    }

    @Test
    public void widgetGuideAsksTheLauncherToPinTheMemoWidget() {
        ShadowAppWidgetManager widgets = Shadows.shadowOf(AppWidgetManager.getInstance(context));
        // Pin requests are reported as supported, so the guide's request adds a widget that the
        // count below can find.
        widgets.setRequestPinAppWidgetSupported(true);
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        MemoWidgetGuideFragment guide = new MemoWidgetGuideFragment();
        // commitNow attaches the fragment at once, so getView() is non-null on the next line.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, guide).commitNow();

        guide.getView().findViewById(MemoViewIds.tv_add_to_screen).performClick();
        int[] ids = AppWidgetManager.getInstance(context)
                .getAppWidgetIds(new ComponentName(context, MemoWidgetProvider.class));
        // Exactly one memo widget exists after the click, created by the guide's pin request.
        assertEquals(1, ids.length);
    }

    @Test
    public void configuredWidgetShowsTheChosenMemoAndTheServiceRefreshesIt() {
        Memo memo = insertMemo("widget text");
        AppWidgetManager manager = AppWidgetManager.getInstance(context);
        ShadowAppWidgetManager widgets = Shadows.shadowOf(manager);
        // Creates a widget bound to the memo provider with the given layout and returns its id,
        // which the configure screen receives below.
        int widgetId = widgets.createWidget(MemoWidgetProvider.class, MemoLayouts.memo_appwidget_provider);

        Intent configure = new Intent(context, MemoWidgetConfigure.class)
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId);
        ActivityController<MemoWidgetConfigure> screen = Robolectric.buildActivity(MemoWidgetConfigure.class, configure).setup();
        // Idles so the configure list loads the inserted memo before it is counted.
        ShadowLooper.idleMainLooper();
        RecyclerView list = screen.get().findViewById(MemoViewIds.rv_memos);
        assertEquals(1, list.getAdapter().getItemCount());
        MemoListAdapter.MemoGridViewHolder row = (MemoListAdapter.MemoGridViewHolder) bindRow(list, 0);
        // Clicking a memo row picks it for the widget, saves the link and closes the screen with
        // RESULT_OK.
        row.itemView.findViewById(MemoViewIds.hover).performClick();

        assertTrue(screen.get().isFinishing());
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(screen.get()).getResultCode());
        // The stored widget record links the widget id to the chosen memo through sourceId.
        SunAppWidget stored = new SunWidgetRepositoryImpl().getById(widgetId);
        assertNotNull(stored);
        assertEquals(memo.getId().longValue(), stored.sourceId.longValue());
        View widgetView = widgets.getViewFor(widgetId);
        // The shadow widget view shows the chosen memo's text right after configuration.
        assertEquals("widget text", ((TextView) widgetView.findViewById(MemoViewIds.tv_content)).getText().toString().trim());

        memo.setMContent(Html.toHtml(new SpannableString("changed text")));
        // The memo is changed in the table first, so the service has new text to show.
        new MemoRepositoryImpl().update(memo);
        Intent refresh = new Intent(context, MemoAppWidgetService.class).putExtra("memoId", memo.getId());
        // Starts the service with the memo id; startCommand passes flags 0 and start id 1, and the
        // widget text must change after this call.
        Robolectric.buildService(MemoAppWidgetService.class, refresh).create().startCommand(0, 1);
        assertEquals("changed text", ((TextView) widgets.getViewFor(widgetId).findViewById(MemoViewIds.tv_content)).getText().toString().trim());

        // Deleting the widget through the provider removes its stored record, so the lookup below
        // returns null.
        new MemoWidgetProvider().onDeleted(context, new int[]{widgetId});
        assertEquals(null, new SunWidgetRepositoryImpl().getById(widgetId));
    }
}
