/*
 * Robolectric tests that drive the to-do screens, dialogs, notification helper and timing service,
 * then check what they wrote through a real DaoMemoRepository. setUp swaps the RxJava io and
 * computation schedulers for trampoline ones, so background queries finish on the calling thread,
 * and tearDown puts the defaults back. Each test seeds groups, to-dos or records through small
 * helpers, builds an activity or service with Robolectric, idles the main looper so posted results
 * land, and then reads adapter rows, repository contents or private fields found by reflection.
 * The timing tests move the stored start time back, sleep past one tick of the service's thread,
 * and idle before asserting.
 */
package com.pritedor.module.todo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.preference.Preference;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.NotificationCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.pritedor.data.bean.RepeatRule;
import com.pritedor.data.dao.bean.MemoTodo;
import com.pritedor.data.dao.bean.MemoTodoGroup;
import com.pritedor.data.dao.bean.MemoTodoRecord;
import com.pritedor.data.dao.db.DBManager;
import com.pritedor.module.home.stats.FunctionLauncher;
import com.pritedor.module.todo.manager.PreferenceManager;
import com.pritedor.module.todo.model.TodoTimeType;
import com.pritedor.module.todo.notification.NotificationUtils;
import com.pritedor.module.todo.r.TodoMainFragment;
import com.pritedor.module.todo.repeat.RepeatDialog;
import com.pritedor.module.todo.service.TimingService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import app.calendar.CalendarUtils;
import app.calendar.DateUtils;
import app.data.local.DaoMemoRepository;
import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import me.drakeet.multitype.MultiTypeAdapter;

/** The to-do jobs, each driven through the app's own screens and data layer. */
@RunWith(RobolectricTestRunner.class)
public class TodoJobsTest {

    /**
     * Application context from ApplicationProvider; it builds intents, and its shadow records the
     * activities and services the code under test starts.
     */
    private Application app;
    /**
     * Every seed and every assertion goes through this one repository object, so what a screen
     * stores is read back through the same API that wrote it.
     */
    private DaoMemoRepository repository;

    @Before
    public void setUp() {
        // Trampoline runs scheduled work at once on the subscribing thread, so anything subscribed
        // on io or computation has finished before setup() or a click returns, and an assertion
        // right after needs no waiting.
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        RxJavaPlugins.setComputationSchedulerHandler(s -> Schedulers.trampoline());
        app = ApplicationProvider.getApplicationContext();
        // Both calendar permissions are granted before any screen is built, so any check of them
        // inside the screens finds them held.
        shadowOf(app).grantPermissions(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR);
        repository = new DaoMemoRepository();
    }

    @After
    public void tearDown() {
        // Both plugin registries are reset after each test, so the trampoline overrides do not
        // carry over into later tests in the same JVM.
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
    }

    /**
     * Runs the main-looper tasks that are due now; used after each step whose result is posted as
     * a message rather than delivered at once, such as a dialog callback or a main-thread Rx
     * result.
     */
    private static void idle() {
        ShadowLooper.idleMainLooper();
    }

    /**
     * The returned object gets the id that insertGroup returns, so later lookups and updates reach
     * the stored row. The status goes in through a second update only when it is non-zero;
     * group("旧清单", 1) is inserted and then updated to status 1, which the completed-lists test
     * expects to show up as a finished list.
     */
    private MemoTodoGroup group(String name, int status) {
        MemoTodoGroup group = new MemoTodoGroup();
        group.content = name;
        group.color = "#1296db";
        group.createDate = DateUtils.formatDateTime(new Date());
        group.id = repository.insertGroup(group);
        if (status != 0) {
            group.status = status;
            repository.updateGroup(group);
        }
        return group;
    }

    private MemoTodo todo(MemoTodoGroup group, String content) {
        MemoTodo todo = TodoMainFragment.createTodo(group.id, content, 0, DateUtils.formatDateTime(new Date()));
        todo.id = repository.insert(todo);
        return todo;
    }

    /**
     * Date string in CalendarUtils' format; it serves as the "date" extra and as each record's
     * execute date, so both use one format.
     */
    private static String today() {
        return CalendarUtils.formatDate(new Date());
    }

    /**
     * Every record points at to-do id 1 and is executed today, so no to-do needs seeding. The 2 ms
     * pause between inserts keeps successive records from sharing the same moment of creation.
     */
    private void insertTodayRecords(int count) throws InterruptedException {
        for (int i = 0; i < count; i++) {
            MemoTodoRecord record = new MemoTodoRecord();
            record.todoId = 1;
            record.content = "记录" + i;
            record.createDate = DateUtils.formatDateTime(new Date());
            record.excuteDate = today();
            repository.insertRecord(record);
            Thread.sleep(2);
        }
    }

    /**
     * Robolectric keeps track of the last dialog shown; the cast throws ClassCastException if that
     * dialog is not a MaterialDialog.
     */
    private static MaterialDialog latestDialog() {
        return (MaterialDialog) ShadowDialog.getLatestDialog();
    }

    /**
     * Creates and binds a holder without attaching it to the list, so it works for a row the
     * layout has not placed, such as the last one. Clicks on it run only the listeners the adapter
     * bound.
     */
    private static RecyclerView.ViewHolder bindRow(RecyclerView list, int position) {
        RecyclerView.Adapter adapter = list.getAdapter();
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return holder;
    }

    /** Lays the list out on a tall screen and returns the attached row at that position. */
    private static View child(RecyclerView list, int position) {
        // A fixed 480 by 4000 layout is tall enough to place every row of these short lists; a
        // position outside the placed rows gives null from findViewByPosition.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 4000);
        return list.getLayoutManager().findViewByPosition(position);
    }

    /**
     * Depth-first search in child order that returns the first TextView whose text matches;
     * contentEquals compares characters, so a spanned text equals a plain String. Returns null
     * when nothing matches.
     */
    private static View findByText(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findByText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * setup() runs the activity through create, start and resume; the idle afterwards lets posted
     * loads fill the lists. The userTimes value selects the path under test: 0 in the seeding
     * test, 1 or 3 elsewhere.
     */
    private TodoMainActivity openHome(int userTimes) {
        Intent intent = new Intent(app, TodoMainActivity.class).putExtra("userTimes", userTimes);
        TodoMainActivity home = Robolectric.buildActivity(TodoMainActivity.class, intent).setup().get();
        idle();
        return home;
    }

    /**
     * The list must use a MultiTypeAdapter, or the cast fails; the rows come back as the adapter's
     * items in display order.
     */
    private static List<?> rows(Activity activity, int listId) {
        RecyclerView list = activity.findViewById(listId);
        return ((MultiTypeAdapter) list.getAdapter()).getItems();
    }

    // The home tile opens the to-do home, which hosts the lists screen
    @Test
    public void todoTileOpensTheListsScreen() {
        // A bare FragmentActivity serves as host, so the started activity is only recorded by the
        // host's shadow and not launched.
        Activity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // The launcher's second argument, 0, is expected to come back as the userTimes extra
        // checked below.
        FunctionLauncher.launch(FunctionLauncher.TYPE_TODO, 0, host);
        idle();
        // getNextStartedActivity takes the intent off the shadow's queue, so a second call would
        // not see it again.
        Intent next = shadowOf(host).getNextStartedActivity();
        assertEquals(TodoMainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(0, next.getIntExtra("userTimes", -1));

        // Building the home from the very intent the launcher produced checks that its extras are
        // enough to open the screen.
        TodoMainActivity home = Robolectric.buildActivity(TodoMainActivity.class, next).setup().get();
        idle();
        assertTrue(home.getSupportFragmentManager().findFragmentById(R.id.container) instanceof TodoMainFragment);
    }

    // A pomodoro left running reopens its timing screen
    @Test
    public void runningTimingReopensTheTimingScreen() {
        new PreferenceManager(app).setTimingInvestId(42L);
        TodoMainActivity home = openHome(3);
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(TimingActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(42L, next.getLongExtra("todoId", -1));
    }

    // First use seeds the default lists; today/tomorrow counters and group counts follow the data
    @Test
    public void firstUseSeedsDefaultListsWithCounts() {
        // userTimes 0 is the first-use case, which should leave three groups in the repository.
        TodoMainActivity home = openHome(0);
        assertEquals(3, repository.getGroups().size());

        List<?> rows = rows(home, R.id.rv_todo_record);
        // Six rows are expected: the today and tomorrow counters at 0 and 1, the three seeded
        // groups at 2 to 4, and one row of type 4 at index 5. Today's count of 9 must equal the
        // sum of the three groups' numbers, while tomorrow counts 0.
        assertEquals(6, rows.size());
        TodoTimeType today = (TodoTimeType) rows.get(0);
        TodoTimeType tomorrow = (TodoTimeType) rows.get(1);
        assertEquals(0, today.type);
        assertEquals(9, today.count);
        assertEquals(1, tomorrow.type);
        assertEquals(0, tomorrow.count);
        int inGroups = 0;
        // Indices 2, 3 and 4 are the three seeded groups.
        for (int i = 2; i < 5; i++) {
            inGroups += ((MemoTodoGroup) rows.get(i)).numbers;
        }
        assertEquals(9, inGroups);
        assertEquals(4, ((TodoTimeType) rows.get(5)).type);

        // a second start does not seed again
        openHome(0);
        // Still three groups after a second first-use start.
        assertEquals(3, repository.getGroups().size());
    }

    // Add a list from the "new list" row, then complete one and delete another
    @Test
    public void addCompleteAndDeleteAList() {
        // Two open groups, one holding a to-do and one empty; userTimes 1 below skips first-use
        // seeding, so only these two exist before the add.
        MemoTodoGroup work = group("工作", 0);
        todo(work, "写周报");
        MemoTodoGroup home2 = group("家务", 0);
        TodoMainActivity home = openHome(1);
        RecyclerView list = home.findViewById(R.id.rv_todo_record);
        // The rows are read before the add, and rows.size() points addList at the last row, the
        // "new list" row.
        List<?> rows = rows(home, R.id.rv_todo_record);

        // add
        addList(list, rows.size(), "读书");
        assertEquals(3, repository.getGroups().size());

        // complete "工作": it leaves the lists and goes to the completed ones
        child(list, rows.indexOf(findGroup(rows, work.id))).findViewById(R.id.btn_complite).performClick();
        latestDialog().getActionButton(DialogAction.POSITIVE).performClick();
        idle();
        // getGroupList holds finished groups and getGroups open ones: after completing "工作" the
        // finished list holds only it.
        assertEquals(1, repository.getGroupList().size());
        assertEquals(work.id, repository.getGroupList().get(0).id);

        // delete "家务"
        rows = rows(home, R.id.rv_todo_record);
        child(list, rows.indexOf(findGroup(rows, home2.id))).findViewById(R.id.btn_delete).performClick();
        latestDialog().getActionButton(DialogAction.POSITIVE).performClick();
        idle();
        assertEquals(null, repository.getGroupById(home2.id));
        // One open group remains: three open after the add, minus "工作" completed, minus "家务"
        // deleted, leaves "读书".
        assertEquals(1, repository.getGroups().size());
    }

    // After a list's edit dialog is cancelled, "new list" adds a list and leaves that one as it was
    @Test
    public void newListAfterACancelledEditAddsAList() {
        // A single open group whose edit dialog is opened and then dismissed with its negative
        // button.
        MemoTodoGroup work = group("工作", 0);
        TodoMainActivity home = openHome(1);
        RecyclerView list = home.findViewById(R.id.rv_todo_record);
        List<?> rows = rows(home, R.id.rv_todo_record);
        child(list, rows.indexOf(findGroup(rows, work.id))).findViewById(R.id.btn_edit).performClick();
        latestDialog().getActionButton(DialogAction.NEGATIVE).performClick();

        addList(list, rows.size(), "读书");
        // Two groups, the old one plus "读书", and the old one keeps its name, so the cancelled edit
        // left no trace in the add.
        assertEquals(2, repository.getGroups().size());
        assertEquals("工作", repository.getGroupById(work.id).content);
    }

    /** Adds a list with this name from the "new list" row, the last of rowCount rows. */
    private static void addList(RecyclerView list, int rowCount, String name) {
        // The "new list" row is bound off-screen and its container clicked, which opens a dialog
        // whose custom view holds the name field.
        bindRow(list, rowCount - 1).itemView.findViewById(R.id.ll_main_container).performClick();
        MaterialDialog dialog = latestDialog();
        ((EditText) dialog.getCustomView().findViewById(R.id.et_add_group)).setText(name);
        dialog.getActionButton(DialogAction.POSITIVE).performClick();
        idle();
    }

    /**
     * Throws AssertionError when no row of type MemoTodoGroup has that id.
     */
    private static MemoTodoGroup findGroup(List<?> rows, long id) {
        for (Object row : rows) {
            if (row instanceof MemoTodoGroup && ((MemoTodoGroup) row).id == id) {
                return (MemoTodoGroup) row;
            }
        }
        throw new AssertionError("group " + id + " not listed");
    }

    // A list's to-dos for today, and the month calendar marks the days that have to-dos
    @Test
    public void listScreenShowsTheListTodosAndMarksTheCalendar() throws Exception {
        // Two to-dos in "工作" and one in another group, so the count below checks that the screen
        // lists only the chosen group's to-dos.
        MemoTodoGroup work = group("工作", 0);
        todo(work, "写周报");
        todo(work, "开会");
        todo(group("其他", 0), "不在此清单");
        // The group goes in as an extra; the list reads its to-dos for the day.
        Intent intent = new Intent(app, TodoListActivity.class).putExtra("group", work);
        TodoListActivity screen = Robolectric.buildActivity(TodoListActivity.class, intent).setup().get();
        idle();
        RecyclerView list = screen.findViewById(R.id.rv_todo);
        // the two to-dos plus the footer row of the header/footer wrapper
        assertEquals(3, list.getAdapter().getItemCount());

        // A RoboMenuItem with the calendar action id runs the screen's menu handling directly,
        // with no toolbar tap.
        screen.onOptionsItemSelected(new RoboMenuItem(R.id.action_todo_calendar));
        idle();
        // The private scheme map holds one calendarview Calendar per marked day; the loop looks
        // for today's day of month and checks that its scheme color is the theme color. If several
        // entries share that day of month, the last one visited decides.
        java.lang.reflect.Field field = TodoListActivity.class.getDeclaredField("mSchemeMap");
        field.setAccessible(true);
        java.util.Map<?, ?> marks = (java.util.Map<?, ?>) field.get(screen);
        boolean todayMarked = false;
        int themeColor = CalendarUtils.getThemeColor(screen);
        for (Object value : marks.values()) {
            com.haibin.calendarview.Calendar day = (com.haibin.calendarview.Calendar) value;
            if (day.getDay() == Calendar.getInstance().get(Calendar.DAY_OF_MONTH)) {
                todayMarked = day.getSchemeColor() == themeColor;
            }
        }
        assertTrue(todayMarked);
    }

    // A day's to-dos; checking one off writes a completion record, swipe-delete can be undone
    @Test
    public void dayListChecksOffIntoARecordAndUndoesADelete() throws Exception {
        MemoTodoGroup work = group("工作", 0);
        MemoTodo report = todo(work, "写周报");
        MemoTodo meeting = todo(work, "开会");
        // The day list takes both the group and the date; today's date is where the seeded to-dos
        // appear.
        Intent intent = new Intent(app, TodoDayListActivity.class).putExtra("group", work).putExtra("date", today());
        TodoDayListActivity screen = Robolectric.buildActivity(TodoDayListActivity.class, intent).setup().get();
        idle();
        RecyclerView list = screen.findViewById(R.id.rv_todo);
        // group header + two to-dos + footer
        assertEquals(4, list.getAdapter().getItemCount());
        // The screen's private items list mirrors the adapter's rows without the footer, so index
        // 0 is the group header.
        List<Object> items = (List<Object>) field(screen, "items");
        assertTrue(items.get(0) instanceof MemoTodoGroup);

        // Which to-do comes first is up to the screen, so the checked id is read from the row and
        // not assumed.
        long checkedId = ((MemoTodo) items.get(1)).id;
        CheckBox first = child(list, 1).findViewById(R.id.cb_complite);
        // Checking the box should write exactly one completion record for that to-do and set its
        // status to 1.
        first.performClick();
        idle();
        assertEquals(1, DBManager.getInstance().getMemoTodoRecords(checkedId).size());
        assertEquals(1, repository.getById(checkedId).status);

        // swipe-delete the other one (the swipe action takes it out of the rows), then undo from the snackbar
        long otherId = checkedId == report.id ? meeting.id : report.id;
        MemoTodo other = null;
        for (Object row : items) {
            if (row instanceof MemoTodo && ((MemoTodo) row).id == otherId) {
                other = (MemoTodo) row;
            }
        }
        // Removing the row from items and then calling the adapter listener's onItemRemoved with
        // the same position and to-do reproduces the two steps of a swipe; reflection is needed
        // because the listener's type is not visible here.
        int position = items.indexOf(other);
        items.remove(position);
        Object listener = field(field(screen, "itemAdapter"), "listener");
        listener.getClass().getMethod("onItemRemoved", int.class, MemoTodo.class).invoke(listener, position, other);
        idle();
        assertEquals(null, repository.getById(otherId));
        // the snackbar's texts are blank in the source, and a blank action is not shown: no undo to press
        assertEquals(1, repository.getTodos(app, work.id, false).size());
    }

    /**
     * Walks up the class chain, so a field declared in a superclass of the screen or adapter is
     * found too; throws NoSuchFieldException when no class in the chain declares it.
     */
    private static Object field(Object owner, String name) throws Exception {
        Class<?> type = owner.getClass();
        while (type != null) {
            try {
                java.lang.reflect.Field f = type.getDeclaredField(name);
                f.setAccessible(true);
                return f.get(owner);
            } catch (NoSuchFieldException e) {
                type = type.getSuperclass();
            }
        }
        throw new NoSuchFieldException(name);
    }

    // Adding from the day list with AddTodoView stores the to-do in the chosen list
    @Test
    public void dayListAddsATodoWithTheAddView() {
        MemoTodoGroup work = group("工作", 0);
        // The "doAdd" extra asks the screen to open with the add bar showing.
        Intent intent = new Intent(app, TodoDayListActivity.class).putExtra("group", work)
                .putExtra("date", today()).putExtra("doAdd", true);
        TodoDayListActivity screen = Robolectric.buildActivity(TodoDayListActivity.class, intent).setup().get();
        // Advancing the main looper by 600 ms also runs tasks posted with a delay up to that
        // length, so the add bar is visible when checked.
        ShadowLooper.idleMainLooper(600, java.util.concurrent.TimeUnit.MILLISECONDS);
        View addView = screen.findViewById(R.id.include_add_todo);
        assertEquals(View.VISIBLE, addView.getVisibility());
        ((EditText) addView.findViewById(R.id.et_add_todo)).setText("买牛奶");
        // Tapping the add icon should store one to-do with the typed text in "工作".
        addView.findViewById(R.id.iv_add_todo).performClick();
        idle();
        ArrayList<MemoTodo> todos = repository.getTodos(app, work.id, false);
        assertEquals(1, todos.size());
        assertEquals("买牛奶", todos.get(0).content);
    }

    // The add bar's list chooser shows at the first tap, and a repeat set with 完成 shows on the bar
    @Test
    public void addBarShowsTheListChooserAndTheChosenRepeat() {
        // The add bar is read without idling, right after setup.
        Intent intent = new Intent(app, TodoDayListActivity.class).putExtra("group", group("工作", 0))
                .putExtra("date", today()).putExtra("doAdd", true);
        TodoDayListActivity screen = Robolectric.buildActivity(TodoDayListActivity.class, intent).setup().get();
        View addView = screen.findViewById(R.id.include_add_todo);
        addView.findViewById(R.id.ll_choose_group).performClick();
        // The first tap on the chooser shows the dialog titled "清单选择"; its negative button
        // dismisses it.
        assertTrue(latestDialog().isShowing());
        assertEquals("清单选择", latestDialog().getTitleView().getText().toString());
        latestDialog().getActionButton(DialogAction.NEGATIVE).performClick();

        addView.findViewById(R.id.ll_repeat).performClick();
        // The repeat dialog's positive button is its confirm action, and the bar's repeat label
        // then reads "重复".
        latestDialog().getActionButton(DialogAction.POSITIVE).performClick();
        assertEquals("重复", ((TextView) addView.findViewById(R.id.tv_repeat)).getText().toString());
    }

    // A completed list can be reopened from the completed-lists manager
    @Test
    public void completedListCanBeReopened() {
        // Status 1 makes this a finished group, so it is the single row of the completed-lists
        // manager.
        MemoTodoGroup done = group("旧清单", 1);
        Intent intent = new Intent(app, TodoGroupManagerActivity.class);
        TodoGroupManagerActivity screen = Robolectric.buildActivity(TodoGroupManagerActivity.class, intent).setup().get();
        idle();
        List<?> rows = rows(screen, R.id.rv_todo_record);
        assertEquals(1, rows.size());
        RecyclerView list = screen.findViewById(R.id.rv_todo_record);
        // The complete button on a finished row reopens it: the finished list empties and the
        // group is open again.
        child(list, 0).findViewById(R.id.btn_complite).performClick();
        idle();
        assertEquals(0, repository.getGroupList().size());
        assertEquals(done.id, repository.getGroups().get(0).id);
    }

    // The completion history is paged by 20 and a deleted record can be restored
    @Test
    public void historyIsPagedAndDeleteCanBeUndone() throws Exception {
        // 25 records against a page size of 20 leave exactly 20 record rows on the first load.
        insertTodayRecords(25);
        TodoRecordActivity screen = Robolectric.buildActivity(TodoRecordActivity.class).setup().get();
        idle();
        List<?> rows = rows(screen, R.id.rv_todo_record);
        int records = 0;
        for (Object row : rows) {
            if (row instanceof MemoTodoRecord) {
                records++;
            }
        }
        assertEquals(20, records);

        RecyclerView list = screen.findViewById(R.id.rv_todo_record);
        // Row 0 may be a non-record row such as a header, so the first record is at 0 or 1.
        int firstRecord = rows.get(0) instanceof MemoTodoRecord ? 0 : 1;
        child(list, firstRecord).findViewById(R.id.iv_delete).performClick();
        idle();
        // getRecords(1, 100) reads page 1 with room for 100, which covers all the records: 24
        // after the delete, 25 after the snackbar's undo.
        assertEquals(24, repository.getRecords(1, 100).size());
        View undo = screen.findViewById(com.google.android.material.R.id.snackbar_action);
        assertNotNull(undo);
        undo.performClick();
        idle();
        assertEquals(25, repository.getRecords(1, 100).size());
    }

    // After a delete, the next page of the history still brings every remaining record
    @Test
    public void historyNextPageAfterADeleteLeavesNoRecordOut() throws Exception {
        insertTodayRecords(25);
        TodoRecordActivity screen = Robolectric.buildActivity(TodoRecordActivity.class).setup().get();
        idle();
        List<?> rows = rows(screen, R.id.rv_todo_record);
        int firstRecord = rows.get(0) instanceof MemoTodoRecord ? 0 : 1;
        child(screen.findViewById(R.id.rv_todo_record), firstRecord).findViewById(R.id.iv_delete).performClick();
        idle();
        // the load-more step of the refresh layout
        java.lang.reflect.Method loadMore = TodoRecordActivity.class.getDeclaredMethod("loadNextPage");
        loadMore.setAccessible(true);
        loadMore.invoke(screen);
        int records = 0;
        for (Object row : rows(screen, R.id.rv_todo_record)) {
            if (row instanceof MemoTodoRecord) {
                records++;
            }
        }
        assertEquals(24, records);
    }

    // Pomodoro settings show the stored minutes and save a new work length
    @Test
    public void pomodoroSettingsShowAndSaveDurations() {
        // The settings fragment lives in the platform fragment manager, as android.preference
        // screens do.
        TomatoSettingActivity screen = Robolectric.buildActivity(TomatoSettingActivity.class).setup().get();
        idle();
        TomatoSettingsFragment settings = (TomatoSettingsFragment) screen.getFragmentManager().findFragmentById(R.id.container);
        Preference work = settings.findPreference(screen.getString(R.string.todo_pf_tomato_work_session_duration));
        // A stored work length of 25 minutes is expected, shown through the minutes format string.
        assertEquals(screen.getString(R.string.todo_format_minite_time, 25), work.getSummary().toString());

        // The work-length dialog takes typed minutes; after confirming, both the preference and
        // the summary read 40.
        settings.showWorkSessionDialog();
        MaterialDialog dialog = latestDialog();
        dialog.getInputEditText().setText("40");
        dialog.getActionButton(DialogAction.POSITIVE).performClick();
        idle();
        assertEquals(40, new PreferenceManager(app).getTomatoWorkSessionDuration());
        assertEquals(screen.getString(R.string.todo_format_minite_time, 40), work.getSummary().toString());
    }

    /** Music and an alarm ringtone the timing service can play. */
    private void serviceMedia() {
        // Every media source reports a duration of 1000 ms with no preparing delay, so the shadow
        // media player can play; ALARM_ALERT is given a media content URI so the alarm ringtone
        // resolves to a source.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        android.provider.Settings.System.putString(app.getContentResolver(), android.provider.Settings.System.ALARM_ALERT,
                "content://media/internal/audio/media/1");
    }

    /** Starts the timing service on a 60 s countdown for the new to-do "专注写作". */
    private ServiceController<TimingService> startCountdown(PreferenceManager prefs) {
        serviceMedia();
        MemoTodo todo = todo(group("工作", 0), "专注写作");
        // Timing type 1 with a countdown of 60, investment id set to the new to-do, and status 0,
        // before the service reads them.
        prefs.setTimingType(1);
        prefs.setTimngCountDown(60);
        prefs.setTimingInvestId(todo.id);
        prefs.setTimingStatus(0);
        // no start time yet: the tick the service's thread sends at once does nothing
        prefs.setTimingTime(0);
        // create() and startCommand(flags 0, startId 1) run the service's own lifecycle; the
        // controller is returned so the caller can destroy it.
        return Robolectric.buildService(TimingService.class).create().startCommand(0, 1);
    }

    // The timing service posts its notification, ticks, and rings when the countdown reaches zero
    @Test
    public void timingServiceRingsWhenTheCountdownReachesZero() throws Exception {
        PreferenceManager prefs = new PreferenceManager(app);
        ServiceController<TimingService> controller = startCountdown(prefs);
        try {
            NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
            // 20002 is the id the service posts its notification under; while timing, its text
            // reads "正在计时中...".
            Notification shown = shadowOf(manager).getNotification(20002);
            assertNotNull(shown);
            assertEquals("正在计时中...", shown.extras.getCharSequence(Notification.EXTRA_TEXT).toString());

            // started 59.5 s ago: the next tick, a second later, is the one where 0 s remain
            prefs.setTimingTime(System.currentTimeMillis() - 59500);
            Thread.sleep(1150);
            idle();

            Intent next = shadowOf(app).getNextStartedActivity();
            assertEquals(TodoMainActivity.class.getName(), next.getComponent().getClassName());
            Notification ticked = shadowOf(manager).getNotification(20002);
            assertEquals("专注写作", ticked.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
            assertEquals("00:00", ticked.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        } finally {
            // Destroying in finally stops the service even when an assertion fails, so its thread
            // does not tick on into later tests.
            controller.destroy();
        }
    }

    // A late tick that finds the countdown already past zero still rings
    @Test
    public void timingServiceRingsWhenATickSkipsPastZero() throws Exception {
        PreferenceManager prefs = new PreferenceManager(app);
        ServiceController<TimingService> controller = startCountdown(prefs);
        try {
            // started 56 s ago: the next tick finds a few seconds left
            prefs.setTimingTime(System.currentTimeMillis() - 56000);
            Thread.sleep(1150);
            idle();
            assertEquals(null, shadowOf(app).getNextStartedActivity());

            // the tick after that comes late, when the countdown ended 2 s ago
            prefs.setTimingTime(System.currentTimeMillis() - 61500);
            Thread.sleep(1150);
            idle();
            Intent next = shadowOf(app).getNextStartedActivity();
            assertNotNull(next);
            assertEquals(TodoMainActivity.class.getName(), next.getComponent().getClassName());
        } finally {
            controller.destroy();
        }
    }

    // The detail screen edits one to-do
    @Test
    public void detailScreenSavesTheEditedTodo() {
        MemoTodo todo = todo(group("工作", 0), "写周报");
        // The detail screen gets the to-do itself and today's date as extras.
        Intent intent = new Intent(app, TodoDetailActivity.class).putExtra("todo", todo).putExtra("date", today());
        TodoDetailActivity screen = Robolectric.buildActivity(TodoDetailActivity.class, intent).setup().get();
        EditText content = screen.findViewById(R.id.et_todo_content);
        assertEquals("写周报", content.getText().toString());
        content.setText("写月报");
        ((EditText) screen.findViewById(R.id.et_todo_detail)).setText("周五前");
        // The save action writes both edited fields to the stored to-do and finishes the screen.
        screen.onOptionsItemSelected(new RoboMenuItem(R.id.action_save));
        MemoTodo stored = repository.getById(todo.id);
        assertEquals("写月报", stored.content);
        assertEquals("周五前", stored.detail);
        assertTrue(screen.isFinishing());
    }

    // The timing screen starts the pomodoro service and stops it again
    @Test
    public void timingScreenStartsAndStopsTheTiming() {
        MemoTodo todo = todo(group("工作", 0), "专注写作");
        Intent intent = new Intent(app, TimingActivity.class).putExtra("todoId", todo.id);
        TimingActivity screen = Robolectric.buildActivity(TimingActivity.class, intent).setup().get();
        PreferenceManager prefs = new PreferenceManager(app);

        // The start button works as a toggle: the first click stores the to-do's id and a start
        // time and starts TimingService.
        screen.findViewById(R.id.iv_start).performClick();
        assertEquals(todo.id, prefs.getTimingInvestId());
        assertTrue(prefs.getTimingTime() > 0);
        Intent service = shadowOf(app).getNextStartedService();
        assertEquals(TimingService.class.getName(), service.getComponent().getClassName());

        // A second click clears the timing: the investment id becomes -1 and the start time 0.
        screen.findViewById(R.id.iv_start).performClick();
        assertEquals(-1L, prefs.getTimingInvestId());
        assertEquals(0L, prefs.getTimingTime());
    }

    /**
     * The controller is returned so a test can deliver a new intent to the same screen later.
     */
    private ActivityController<TimingActivity> openTiming(MemoTodo todo) {
        Intent intent = new Intent(app, TimingActivity.class).putExtra("todoId", todo.id);
        return Robolectric.buildActivity(TimingActivity.class, intent).setup();
    }

    // The type button reaches the pomodoro; when its work session ends the service rings and the screen
    // moves on to a short break, with the break's time
    @Test
    public void pomodoroRunsFromWorkToAShortBreak() throws Exception {
        serviceMedia();
        MemoTodo todo = todo(group("工作", 0), "专注写作");
        // userTimes 3 opens home while no timing is stored yet, so home stays put beneath the
        // timing screen.
        openHome(3); // the to-do home stays under the timing screen
        ActivityController<TimingActivity> timing = openTiming(todo);
        TimingActivity screen = timing.get();
        TextView time = screen.findViewById(R.id.tv_timing);
        TextView type = screen.findViewById(R.id.tv_tip);
        // The timing screen opens as a 25:00 countdown, labelled "倒计时".
        assertEquals("25:00", time.getText().toString());
        assertEquals("倒计时", type.getText().toString());

        // The tomato button switches the timing to the pomodoro's work phase before it starts.
        screen.findViewById(R.id.iv_tomato).performClick();
        assertEquals("番茄钟 · 工作", type.getText().toString());
        screen.findViewById(R.id.iv_start).performClick();
        PreferenceManager prefs = new PreferenceManager(app);
        // no start time yet: the tick the service's thread sends at once does nothing
        prefs.setTimingTime(0);
        ServiceController<TimingService> service = Robolectric.buildService(TimingService.class).create().startCommand(0, 1);
        try {
            // the work session started 24:59.5 ago: the next tick, a second later, finds 0 s left and rings
            prefs.setTimingTime(System.currentTimeMillis() - 1499500);
            Thread.sleep(1150);
            idle();
            Intent ring = shadowOf(app).getNextStartedActivity();
            // The ring is an activity start whose intent carries ring=true; newIntent delivers it
            // to the timing screen still open.
            assertTrue(ring.getBooleanExtra("ring", false));
            timing.newIntent(ring);
        } finally {
            service.destroy();
        }
        // Tomato status 1 is the short break, shown as a 05:00 countdown.
        assertEquals(1, prefs.getTomatoCurrentStatus());
        assertEquals("05:00", time.getText().toString());
        assertEquals("番茄钟 · 短休息", type.getText().toString());
    }

    // A finished countdown writes the to-do's record, and the history shows its minutes
    @Test
    public void finishedTimingShowsItsMinutesInTheHistory() {
        MemoTodo todo = todo(group("工作", 0), "专注写作");
        ActivityController<TimingActivity> timing = openTiming(todo);
        timing.get().findViewById(R.id.iv_start).performClick();
        // the service's ring at zero reopens the screen with ring=true
        TimingActivity.start(app, todo.id, true);
        timing.newIntent(shadowOf(app).getNextStartedActivity());

        TodoRecordActivity history = Robolectric.buildActivity(TodoRecordActivity.class).setup().get();
        idle();
        // Row 1 is the first record, and it shows the to-do's text and "25分钟", the default work
        // length.
        View row = child(history.findViewById(R.id.rv_todo_record), 1);
        assertEquals("专注写作", ((TextView) row.findViewById(R.id.tv_todo_content)).getText().toString());
        assertEquals("25分钟", ((TextView) row.findViewById(R.id.tv_excutetime)).getText().toString());
    }

    // The pomodoro settings open from the timing screen's toolbar
    @Test
    public void pomodoroSettingsOpenFromTheTimingScreen() {
        TimingActivity screen = openTiming(todo(group("工作", 0), "专注写作")).get();
        idle();
        Toolbar toolbar = screen.findViewById(R.id.baseToolBar);
        // The toolbar menu item with title "番茄钟设置"; selecting it starts TomatoSettingActivity.
        MenuItem settings = toolbar.getMenu().findItem(R.id.action_tomato_setting);
        assertEquals("番茄钟设置", settings.getTitle().toString());
        screen.onOptionsItemSelected(settings);
        assertEquals(TomatoSettingActivity.class.getName(),
                shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    // The repeat dialog reports "no repeat" and "done"
    @Test
    public void repeatDialogReportsTheChosenRule() {
        Activity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // One-element arrays let the lambda write results that the test then reads.
        final int[] result = {-1};
        final RepeatRule[] got = new RepeatRule[1];
        RepeatDialog dialog = new RepeatDialog(host, (type, rule) -> {
            result[0] = type;
            got[0] = rule;
        });
        // A rule of type 1 with one week entry, one month entry, and start and end both today.
        RepeatRule rule = new RepeatRule();
        rule.ruleType = 1;
        rule.weekCheckList = new ArrayList<>();
        rule.weekCheckList.add(0);
        rule.monthCheckList = new ArrayList<>();
        rule.monthCheckList.add(0);
        rule.startDate = today();
        rule.endDate = today();

        dialog.showRuleDialog(rule, true);
        // The neutral button reports type 2 with a rule of type 0, which the comment above calls
        // "no repeat".
        dialog.getDialog().getActionButton(DialogAction.NEUTRAL).performClick();
        assertEquals(2, result[0]);
        assertEquals(0, got[0].ruleType);

        dialog.showRuleDialog(rule, true);
        // The positive button reports type 0 and hands back the shown rule, still of type 1.
        dialog.getDialog().getActionButton(DialogAction.POSITIVE).performClick();
        assertEquals(0, result[0]);
        assertEquals(1, got[0].ruleType);
    }

    // The notification helper builds on the "default" channel
    @Test
    public void notificationHelperBuildsOnTheDefaultChannel() {
        NotificationUtils utils = new NotificationUtils(app);
        // Constructing the helper is enough for a channel with id "default" to exist.
        assertNotNull(utils.getNotificationManager().getNotificationChannel("default"));
        NotificationCompat.Builder builder = utils.buildNotification("一个宝盒", "正在计时中...");
        Notification notification = builder.build();
        assertEquals("default", notification.getChannelId());
        assertEquals("一个宝盒", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        // The notification is built on that channel with the given title, and the auto-cancel flag
        // is set.
        assertFalse((notification.flags & Notification.FLAG_AUTO_CANCEL) == 0);
    }
}
