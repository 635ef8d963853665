/*
 * Drives the diary screens end to end under Robolectric: the list, the editor and the detail view
 * are built from real intents, clicked through their views and menu items, and checked against
 * what the DAO session stores. RxJava's IO work runs at once on the calling thread, and
 * computation timers go to a TestScheduler, so database results are ready right after a click
 * while the editor's autosave fires only when a test advances the clock. The list is kept open in
 * several tests and is expected to refresh when another screen saves or deletes.
 */
package com.pritedor.module.note;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.aigestudio.wheelpicker.WheelPicker;
import com.aigestudio.wheelpicker.widgets.WheelDatePicker;
import com.alibaba.fastjson.JSON;
import com.pritedor.data.bean.NoteStyle;
import com.pritedor.data.dao.DaoSession;
import com.pritedor.data.dao.bean.Note;
import com.pritedor.data.dao.bean.NoteGroup;
import com.pritedor.data.dao.bean.NoteItem;
import com.pritedor.data.dao.db.DBManager;
import com.pritedor.router.commonservice.album.AlbumCallback;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.awt.image.BufferedImage;
import java.io.File;
import java.lang.reflect.Field;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.imageio.ImageIO;

import app.data.local.NoteRepositoryImpl;
import app.data.repository.NoteRepository;
import app.route.router.RouterHub;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.schedulers.TestScheduler;
import me.drakeet.multitype.MultiTypeAdapter;

/** The diary jobs: list, first-use import, write with styles, images and date, autosave, view, share, edit, delete. */
@RunWith(RobolectricTestRunner.class)
public class NoteModuleTest {

    /**
     * Set as the computation scheduler in setUp, so nothing scheduled on it runs until
     * advanceTimeBy is called.
     */
    private TestScheduler clock;
    private Context context;

    @Before
    public void setUp() {
        context = ApplicationProvider.getApplicationContext();
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        clock = new TestScheduler();
        RxJavaPlugins.setComputationSchedulerHandler(s -> clock);
    }

    @After
    public void tearDown() {
        // Drops both scheduler hooks so later tests start with RxJava's own schedulers.
        RxJavaPlugins.reset();
    }

    /**
     * Runs the tasks already queued on the main looper, such as list refreshes and view updates
     * posted after a save.
     */
    private static void idle() {
        ShadowLooper.idleMainLooper();
    }

    private static DaoSession db() {
        return DBManager.getInstance().getDaoSession();
    }

    /**
     * The rows form a mixed list: String entries are date headers and Note entries are diaries, so
     * callers cast each row.
     */
    private static List<?> rows(RecyclerView recyclerView) {
        return ((MultiTypeAdapter) recyclerView.getAdapter()).getItems();
    }

    /**
     * Inserts a note, then one text item with the same text, linked by the id that insertNote
     * returns. Styles may be null for an unstyled item. The id is returned for use in detail
     * intents.
     */
    private static long seed(String date, String text, String styles) {
        NoteRepository repository = new NoteRepositoryImpl();
        Note note = new Note();
        note.content = text;
        note.createDate = date;
        note.updateDate = date;
        long id = repository.insertNote(note);
        NoteItem item = new NoteItem();
        item.noteId = id;
        item.content = text;
        item.styles = styles;
        repository.insertItem(item);
        return id;
    }

    /**
     * The userTimes extra is passed straight to the list. With -1 the tests see no sample diary,
     * while the tile test, which opens the list through the router, sees one imported.
     */
    private NoteMainActivity openList(int userTimes) {
        Intent intent = new Intent(context, NoteMainActivity.class).putExtra("userTimes", userTimes);
        NoteMainActivity main = Robolectric.buildActivity(NoteMainActivity.class, intent).setup().get();
        idle();
        return main;
    }

    /**
     * Reads the child view at that position, so it only works for rows that are already laid out
     * on screen.
     */
    private static EditText textOf(RecyclerView recyclerView, int position) {
        return recyclerView.getChildAt(position).findViewById(ViewIds.tv_edit);
    }

    private static void type(EditText editText, String text) {
        // The field takes focus first, as when a user taps into it, and then its whole text is
        // replaced.
        editText.requestFocus();
        editText.setText(text);
    }

    @Test
    public void theDiaryTileOpensTheListWhichImportsTheSampleDiaryOnFirstUse() {
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        // Goes through the app router as the home tile does and only captures the intent it
        // starts; the list is then built from that same intent.
        new RouterHub().getNoteRouter().start(home, 0);
        Intent open = shadowOf(home).getNextStartedActivity();
        assertEquals(NoteMainActivity.class.getName(), open.getComponent().getClassName());
        NoteMainActivity main = Robolectric.buildActivity(NoteMainActivity.class, open).setup().get();
        idle();
        List<NoteGroup> groups = new NoteRepositoryImpl().getGroups();
        assertEquals(1, groups.size());
        // First use is expected to create exactly one group with this title.
        assertEquals("默认", groups.get(0).title);

        List<?> rows = rows((RecyclerView) main.findViewById(ViewIds.rv_note));
        // One header row, then the imported sample diary, which is backed by a single stored item.
        assertEquals(2, rows.size());
        assertTrue(rows.get(0) instanceof String);
        assertEquals("欢迎使用日记", ((Note) rows.get(1)).content);
        assertEquals(1, db().getNoteItemDao().loadAll().size());
        assertEquals(View.GONE, main.findViewById(ViewIds.tv_empty_tip).getVisibility());
    }

    @Test
    public void listIsNewestFirstWithDateHeadersAndLoadsMore() throws Exception {
        for (int i = 0; i < 25; i++) {
            // The month comes from i / 10 and the day from i % 10, which gives dates from
            // 2021-01-01 to 2021-03-05; i = 24 is the newest.
            seed(String.format("2021-%02d-%02d 10:00:00", 1 + i / 10, 1 + i % 10), "第" + i + "篇", null);
        }
        NoteMainActivity main = openList(-1);
        assertEquals(1, new NoteRepositoryImpl().getGroups().size());
        RecyclerView list = main.findViewById(ViewIds.rv_note);
        List<?> rows = rows(list);
        // The first page holds 20 diaries, i = 24 down to 5. They span March, February and
        // January, and three header rows fit one header per month.
        assertEquals(20 + 3, rows.size());
        assertEquals("2021-03-05 10:00:00", ((Note) rows.get(1)).createDate);
        // "9999" sorts after every date string, so the first diary always passes. The strict < 0
        // then requires newest-first order with no equal dates.
        String last = "9999";
        int headers = 0;
        for (Object row : rows) {
            if (row instanceof String) {
                headers++;
            } else {
                assertTrue(((Note) row).createDate.compareTo(last) < 0);
                last = ((Note) row).createDate;
            }
        }
        assertEquals(3, headers);

        SmartRefreshLayout refreshLayout = main.findViewById(ViewIds.refreshLayout);
        // Calls the layout's stored load-more listener directly through reflection instead of
        // faking a drag to the bottom.
        Field listener = SmartRefreshLayout.class.getDeclaredField("mLoadMoreListener");
        listener.setAccessible(true);
        ((OnLoadMoreListener) listener.get(refreshLayout)).onLoadMore(refreshLayout);
        idle();
        rows = rows(list);
        // The five remaining diaries are all in January, which already has a header, so no header
        // is added; the last row is i = 0.
        assertEquals(25 + 3, rows.size());
        assertEquals("2021-01-01 10:00:00", ((Note) rows.get(rows.size() - 1)).createDate);
    }

    @Test
    public void writingADiaryWithTheStylePanelAndDateSavesItAndTheListReloads() {
        NoteMainActivity main = openList(-1);
        RecyclerView list = main.findViewById(ViewIds.rv_note);
        // Opened with -1 and with nothing seeded, the list starts with no rows at all.
        assertEquals(0, rows(list).size());
        main.findViewById(ViewIds.iv_add_note).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(AddNoteActivity.class.getName(), next.getComponent().getClassName());

        AddNoteActivity add = Robolectric.buildActivity(AddNoteActivity.class, next).setup().get();
        idle();
        RecyclerView editor = add.findViewById(ViewIds.rv_add_note);
        type(textOf(editor, 0), "今天天气很好");
        // Bold is clicked on the main toolbar, and the stored style below shows that it reached
        // the single item.
        add.findViewById(ViewIds.iv_action_bold).performClick();
        idle();

        // The colour button shows fl_action with the style panel fragment, found by its class-name
        // tag. The panel's buttons set the size, italic and centre alignment, and 17 is one step
        // above the default.
        add.findViewById(ViewIds.iv_action_txt_color).performClick();
        assertEquals(View.VISIBLE, add.findViewById(ViewIds.fl_action).getVisibility());
        Fragment panel = add.getSupportFragmentManager().findFragmentByTag(TextStyleFragment.class.getName());
        View panelView = panel.getView();
        panelView.findViewById(ViewIds.iv_action_big).performClick();
        panelView.findViewById(ViewIds.iv_action_italic).performClick();
        panelView.findViewById(ViewIds.iv_action_justify_center).performClick();
        assertEquals("17", ((TextView) panelView.findViewById(ViewIds.tv_font_size)).getText().toString());
        idle();
        RecyclerView colors = panelView.findViewById(ViewIds.rv_colors);
        // Picks the second swatch, so the stored colour must equal entry 1 of the colour array
        // resource.
        colors.getChildAt(1).performClick();
        idle();

        add.onOptionsItemSelected(new RoboMenuItem(ViewIds.action_date));
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        WheelDatePicker picker = (WheelDatePicker) dialog.findViewById(ViewIds.wp_start_date);
        // The year wheel is driven by position: 2020 - 1000 = 1020 is expected to select the year
        // 2020, which the createDate check below confirms.
        picker.onItemSelected((WheelPicker) picker.getChildAt(0), null, 2020 - 1000);
        dialog.getActionButton(DialogAction.POSITIVE).performClick();

        // Saving closes the editor; the result is then read straight from the DAOs.
        add.onOptionsItemSelected(new RoboMenuItem(ViewIds.action_save));
        idle();
        assertTrue(add.isFinishing());

        List<Note> notes = db().getNoteDao().loadAll();
        assertEquals(1, notes.size());
        assertEquals("今天天气很好", notes.get(0).content);
        assertTrue(notes.get(0).createDate.startsWith("2020-"));
        List<NoteItem> items = db().getNoteItemDao().loadAll();
        assertEquals(1, items.size());
        NoteStyle style = JSON.parseObject(items.get(0).styles, NoteStyle.class);
        assertEquals(1, style.bold);
        assertEquals(1, style.italic);
        assertEquals(17, style.textSize);
        // Centre alignment is stored as gravity 1.
        assertEquals(1, style.textGravity);
        String[] palette = context.getResources().getStringArray(ArrayResIds.array_text_color);
        assertEquals(palette[1], style.textColor);

        // The list activity built earlier is never reopened, yet it now shows a header and the new
        // diary.
        List<?> rows = rows(list);
        assertEquals(2, rows.size());
        assertEquals("今天天气很好", ((Note) rows.get(1)).content);
    }

    @Test
    public void theEditorSavesByItselfEveryTenSeconds() {
        // With no intent extras, the editor starts a new, empty diary.
        AddNoteActivity add = Robolectric.buildActivity(AddNoteActivity.class).setup().get();
        idle();
        RecyclerView editor = add.findViewById(ViewIds.rv_add_note);
        type(textOf(editor, 0), "自动保存");
        // Ten seconds on the test clock fire one autosave, and the editor stays open.
        clock.advanceTimeBy(10, TimeUnit.SECONDS);
        idle();
        assertEquals("自动保存", db().getNoteDao().loadAll().get(0).content);
        assertFalse(add.isFinishing());

        type(textOf(editor, 0), "自动保存两次");
        clock.advanceTimeBy(10, TimeUnit.SECONDS);
        idle();
        // The second autosave rewrites the same note and its item instead of adding new rows.
        assertEquals(1, db().getNoteDao().loadAll().size());
        assertEquals("自动保存两次", db().getNoteDao().loadAll().get(0).content);
        List<NoteItem> items = db().getNoteItemDao().loadAll();
        assertEquals(1, items.size());
        assertEquals("自动保存两次", items.get(0).content);
    }

    @Test
    public void anImagePickedThroughTheAlbumServiceBecomesAnImageItem() throws Exception {
        // Storage and camera are granted up front so the picking flow is not stopped by a
        // permission prompt.
        shadowOf((Application) context).grantPermissions(
                "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.CAMERA");
        File png = new File(context.getCacheDir(), "picked.png");
        // A real 200 x 100 PNG is written on the JVM with ImageIO, so the editor can read its
        // size.
        ImageIO.write(new BufferedImage(200, 100, BufferedImage.TYPE_INT_RGB), "png", png);

        AddNoteActivity add = Robolectric.buildActivity(AddNoteActivity.class).setup().get();
        idle();
        add.findViewById(ViewIds.iv_action_insert_image).performClick();
        idle();
        Intent album = shadowOf(add).getNextStartedActivity();
        assertEquals("com.pritedor.module.album.AlbumActivity", album.getComponent().getClassName());
        // The album screen keeps its callback in a static field, and calling it with the file's
        // path acts as the user's pick.
        Field callback = Class.forName(album.getComponent().getClassName()).getDeclaredField("pickCallback");
        callback.setAccessible(true);
        ((AlbumCallback) callback.get(null)).onPicked(png.getPath());
        idle();

        RecyclerView editor = add.findViewById(ViewIds.rv_add_note);
        List<?> rows = rows(editor);
        // Four rows after the pick: the first text row, the image as type 1 with its size taken
        // from the file, and then a text row of type 0.
        assertEquals(4, rows.size());
        NoteItem image = (NoteItem) rows.get(1);
        assertEquals(1, image.type);
        assertEquals(200, image.noteStyle.width);
        assertEquals(100, image.noteStyle.height);
        assertEquals(0, ((NoteItem) rows.get(2)).type);

        add.onOptionsItemSelected(new RoboMenuItem(ViewIds.action_save));
        idle();
        // The note's imgUrl takes the image's absolute path, and the four editor rows give three
        // stored items.
        assertEquals(png.getAbsolutePath(), db().getNoteDao().loadAll().get(0).imgUrl);
        assertEquals(3, db().getNoteItemDao().loadAll().size());
    }

    @Test
    public void viewingADiaryShowsItsItemsAndSharesItAsAnImage() throws Exception {
        // The stored style asks for bold and size 16, and the date supplies the header's day.
        long id = seed("2021-05-06 07:08:09", "分享这一篇", "{\"bold\":1,\"textSize\":16}");
        Intent intent = new Intent(context, NoteDetailActivity.class).putExtra("noteId", id);
        NoteDetailActivity detail = Robolectric.buildActivity(NoteDetailActivity.class, intent).setup().get();
        idle();
        RecyclerView recyclerView = detail.findViewById(ViewIds.rv_note_detail);
        assertEquals(2, rows(recyclerView).size());
        // Row 0 is the date header showing the day of the month from 2021-05-06, and row 1 is the
        // item.
        assertEquals("06", ((TextView) recyclerView.getChildAt(0).findViewById(ViewIds.tv_day)).getText().toString());
        EditText text = textOf(recyclerView, 1);
        assertEquals("分享这一篇", text.getText().toString());
        assertEquals(1, ((NoteItem) rows(recyclerView).get(1)).noteStyle.bold);
        // Size 16 is applied in sp, so the pixel size is 16 times scaledDensity.
        assertEquals(16 * context.getResources().getDisplayMetrics().scaledDensity, text.getTextSize(), 0.01f);
        // The detail view shows items read-only, so the field is disabled.
        assertFalse(text.isEnabled());

        // FileProvider keeps the roots it read in a static cache for the whole process, but every
        // Robolectric test has a new data folder: drop the roots an earlier test left there.
        Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
        detail.onOptionsItemSelected(new RoboMenuItem(ViewIds.action_share));
        // Starting a share adds one row to the list at once, and that row is gone again once the
        // chooser has been sent.
        assertEquals(3, rows(recyclerView).size());
        // Runs main-looper posts that are delayed by up to 300 ms before polling starts.
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
        Intent chooser = null;
        // The chooser only appears after work that the main looper alone does not finish, so the
        // test polls up to 100 times with 20 ms sleeps, about two seconds, and drains the looper
        // each time.
        for (int i = 0; i < 100 && chooser == null; i++) {
            Thread.sleep(20);
            idle();
            chooser = shadowOf(detail).getNextStartedActivity();
        }
        assertNotNull(chooser);
        // The share goes out as a chooser that wraps an image/jpeg SEND intent carrying a stream
        // extra.
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/jpeg", send.getType());
        assertNotNull(send.getParcelableExtra(Intent.EXTRA_STREAM));
        assertEquals(2, rows(recyclerView).size());
    }

    @Test
    public void aDiaryCanBeEditedAndDeleted() {
        long id = seed("2021-05-06 07:08:09", "旧内容", null);
        NoteMainActivity main = openList(-1);
        RecyclerView list = main.findViewById(ViewIds.rv_note);
        // One seeded diary gives one header plus the diary.
        assertEquals(2, rows(list).size());

        Intent intent = new Intent(context, NoteDetailActivity.class).putExtra("noteId", id);
        NoteDetailActivity detail = Robolectric.buildActivity(NoteDetailActivity.class, intent).setup().get();
        idle();
        detail.onOptionsItemSelected(new RoboMenuItem(ViewIds.action_edit));
        Intent edit = shadowOf(detail).getNextStartedActivity();
        assertEquals(AddNoteActivity.class.getName(), edit.getComponent().getClassName());
        // Edit passes the same note id to the editor and closes the detail screen.
        assertEquals(id, edit.getLongExtra("noteId", -1));
        assertTrue(detail.isFinishing());

        AddNoteActivity add = Robolectric.buildActivity(AddNoteActivity.class, edit).setup().get();
        idle();
        RecyclerView editor = add.findViewById(ViewIds.rv_add_note);
        EditText text = textOf(editor, 0);
        // The editor opens with the stored text in its first row.
        assertEquals("旧内容", text.getText().toString());
        type(text, "新内容");
        add.onOptionsItemSelected(new RoboMenuItem(ViewIds.action_save));
        idle();
        assertEquals(1, db().getNoteDao().loadAll().size());
        assertEquals("新内容", db().getNoteDao().load(id).content);
        // Editing keeps createDate and replaces the note and its item instead of duplicating them,
        // and the list that is still open already shows the new text.
        assertEquals("2021-05-06 07:08:09", db().getNoteDao().load(id).createDate);
        assertEquals(1, db().getNoteItemDao().loadAll().size());
        assertEquals("新内容", ((Note) rows(list).get(1)).content);

        NoteDetailActivity again = Robolectric.buildActivity(NoteDetailActivity.class, intent).setup().get();
        idle();
        again.onOptionsItemSelected(new RoboMenuItem(ViewIds.action_delete));
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        // The delete only happens after the positive button of the confirmation dialog.
        dialog.getActionButton(DialogAction.POSITIVE).performClick();
        idle();
        assertTrue(again.isFinishing());
        assertEquals(0, db().getNoteDao().loadAll().size());
        assertEquals(0, db().getNoteItemDao().loadAll().size());
        // The note and its items are both removed, and the open list drops to no rows and shows
        // its empty tip.
        assertEquals(0, rows(list).size());
        assertEquals(View.VISIBLE, main.findViewById(ViewIds.tv_empty_tip).getVisibility());
    }
}
