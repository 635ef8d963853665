/*
 * Runs the local repositories against the real database from DBManager's DaoSession. setUp sends
 * RxJava's io scheduler and RxAndroid's main-thread scheduler to trampoline, so blockingFirst
 * returns on the test thread, and tearDown resets both hooks. Tests seed rows through DAOs or
 * repository inserts and then assert on ids, counts and order. Where a test calls db.clear()
 * first, the session's cached entities are dropped, so the following read shows what the database
 * holds rather than objects in memory.
 */
package app.data.local;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Application;

import androidx.test.core.app.ApplicationProvider;

import app.calendar.CalendarUtils;
import app.calendar.DateUtils;

import com.pritedor.data.dao.DaoSession;
import com.pritedor.data.dao.bean.Account;
import com.pritedor.data.dao.bean.BoxFunction;
import com.pritedor.data.dao.bean.HabitHit;
import com.pritedor.data.dao.bean.HabitHitRecord;
import com.pritedor.data.dao.bean.LabFunction;
import com.pritedor.data.dao.bean.Memo;
import com.pritedor.data.dao.bean.MemoItem;
import com.pritedor.data.dao.bean.MemoTodo;
import com.pritedor.data.dao.bean.MemoTodoGroup;
import com.pritedor.data.dao.db.DBManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

/** The queries the home, to-do, habit, memo, lab and account screens rest on, on the real database. */
@RunWith(RobolectricTestRunner.class)
public class LocalRepositoriesTest {

    /**
     * One session shared by the DAO inserts and the assertions in each test.
     */
    private DaoSession db;

    @Before
    public void setUp() {
        // Trampoline runs scheduled work on the calling thread, so results are ready when the call
        // returns.
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(s -> Schedulers.trampoline());
        db = DBManager.getInstance().getDaoSession();
    }

    @After
    public void tearDown() {
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
    }

    /**
     * Each entry is id and active flag joined by a colon, so a single string comparison checks
     * order and flags together.
     */
    private static List<String> names(List<BoxFunction> list) {
        List<String> out = new ArrayList<>();
        for (BoxFunction f : list) out.add(f.getId() + ":" + f.getActive());
        return out;
    }

    @Test
    public void boxFunctionsAreSeededOnceShownInOrderAndActiveOnesLast() {
        BoxFunctionRepositoryImpl r = new BoxFunctionRepositoryImpl();
        // The first call seeds the defaults. This list holds only functions with active 0, in a
        // fixed order that is not id order.
        assertEquals("[1:0, 10:0, 5:0, 3:0, 4:0, 2:0, 6:0, 7:0]", names(r.getAllWithDefaults().blockingFirst().getData()).toString());
        // A second call does not seed again, so the count stays at 8.
        assertEquals(8, r.getAllWithDefaults().blockingFirst().getData().size());
        List<String> all = names(r.getAll().blockingFirst().getData());
        // getAll holds all 11 seeded functions, and its last three are the ones with active 1.
        assertEquals(11, all.size());
        assertEquals("[11:1, 8:1, 9:1]", all.subList(8, 11).toString());
    }

    @Test
    public void boxFunctionsAllHiddenGiveAnEmptyList() {
        BoxFunctionRepositoryImpl r = new BoxFunctionRepositoryImpl();
        r.getAllWithDefaults().blockingFirst();
        for (BoxFunction f : r.getAll().blockingFirst().getData()) {
            // Setting active to 1 hides each function from getAllWithDefaults.
            f.setActive(1);
            r.update(f);
        }
        // When every function is hidden the list is empty, and nothing is seeded again.
        assertEquals(0, r.getAllWithDefaults().blockingFirst().getData().size());
        assertEquals(11, r.getAll().blockingFirst().getData().size());
    }

    /**
     * Inserts a to-do with the given id, group id, status and order; the other fields are fixed,
     * and one date field takes the current time.
     */
    private MemoTodo todo(long id, long group, int status, int order) {
        MemoTodo t = new MemoTodo(id, group, "t" + id, "", status, order, "2020-01-01", "2020-01-01",
                DateUtils.formatDateTime(new Date()), 0, "#000", 0, null, null, 0, 0, 0);
        db.getMemoTodoDao().insert(t);
        return t;
    }

    private static List<Long> ids(List<MemoTodo> list) {
        List<Long> out = new ArrayList<>();
        for (MemoTodo t : list) out.add(t.id);
        return out;
    }

    @Test
    public void groupTodosListOpenOnesFirstThenByOrder() {
        DaoMemoRepository r = new DaoMemoRepository();
        todo(1, 7, 1, 0);
        todo(2, 7, 0, 2);
        todo(3, 7, 0, 1);
        todo(4, 8, 0, 0);
        // Group 7 lists its status-0 to-dos first in order (3 with order 1, then 2 with order 2)
        // and then the status-1 to-do 1; the group-8 to-do is left out.
        assertEquals("[3, 2, 1]", ids(r.getTodos(null, 7, false)).toString());
    }

    @Test
    public void todosOfTheDaySkipArchivedGroups() {
        DaoMemoRepository r = new DaoMemoRepository();
        // Status 1 on the group makes it archived.
        MemoTodoGroup archived = new MemoTodoGroup(0, "old", "#000", 1, "2020-01-01", 0, 0, null);
        r.insertGroup(archived);
        // The id is read after insertGroup, which fills it in.
        todo(1, archived.id, 0, 0);
        todo(2, 5, 0, 0);
        Application app = ApplicationProvider.getApplicationContext();
        // To-do 2 belongs to group 5, which has no stored row, and is still listed; only the to-do
        // of the archived group is skipped.
        assertEquals("[2]", ids(r.getTodosByDate(app, Calendar.getInstance(), false)).toString());
    }

    @Test
    public void groupUpdateAndDeleteEachDoTheirOwnJob() {
        DaoMemoRepository r = new DaoMemoRepository();
        MemoTodoGroup g = new MemoTodoGroup(0, "g", "#000", 0, "2020-01-01", 0, 0, null);
        r.insertGroup(g);
        g.status = 1;
        r.updateGroup(g);
        // Clearing the cache makes the read below load the updated status from the database.
        db.clear();
        assertEquals(1, r.getGroupById(g.id).status);
        r.deleteGroup(g);
        assertNull(r.getGroupById(g.id));
    }

    @Test
    public void deletingAGroupsTodosKeepsOtherGroups() {
        DaoMemoRepository r = new DaoMemoRepository();
        todo(1, 7, 0, 0);
        todo(2, 8, 0, 0);
        // Only group 7's to-dos are removed.
        r.deleteTodosByGroupId(7);
        assertEquals(0, r.getTodos(null, 7, false).size());
        assertEquals(1, r.getTodos(null, 8, false).size());
    }

    /**
     * Inserts a check-in for a habit on a day text, with a minutes value.
     */
    private void record(long id, long habit, String day, int minutes) {
        HabitHitRecord rec = new HabitHitRecord();
        rec.id = id;
        rec.todoId = habit;
        rec.excuteDate = day;
        rec.minites = minutes;
        rec.createDate = "2020-01-01 00:00:00";
        db.getHabitHitRecordDao().insert(rec);
    }

    @Test
    public void habitDayRecordsAreThatHabitsUntimedCheckIns() {
        // Today is formatted with the same dateFormat whose text is stored in excuteDate and
        // passed to getRecords.
        String today = CalendarUtils.dateFormat.format(new Date());
        record(1, 100, today, 0);
        record(2, 100, today, 25);
        record(3, 100, "2020年01月01日", 0);
        record(4, 101, today, 0);
        // Of the four records only record 1 qualifies: record 2 has minutes, record 3 is another
        // day and record 4 belongs to another habit.
        List<HabitHitRecord> recs = new HabitHitRepositoryImpl().getRecords(100, today);
        assertEquals(1, recs.size());
        assertEquals(Long.valueOf(1), recs.get(0).id);
    }

    @Test
    public void deletingAHabitByIdRemovesOnlyThatHabit() {
        HabitHitRepositoryImpl r = new HabitHitRepositoryImpl();
        // Both habits share group 9, so the delete has to go by habit id and not by group.
        for (long id = 1; id <= 2; id++) {
            HabitHit h = new HabitHit();
            h.id = id;
            h.groupId = 9;
            db.getHabitHitDao().insert(h);
        }
        r.deleteHabitHitById(1);
        // The cache is cleared so a deleted habit cannot be returned from memory.
        db.clear();
        assertNull(r.getById(1L));
        assertNotNull(r.getById(2L));
    }

    @Test
    public void deletingAMemoTakesItsItemsAlongOnly() {
        MemoRepositoryImpl r = new MemoRepositoryImpl();
        Memo keep = new Memo();
        keep.id = 1L;
        Memo gone = new Memo();
        gone.id = 2L;
        r.insert(keep);
        r.insert(gone);
        // The second MemoItem argument is the owning memo id: item 11 belongs to memo 1, items 21
        // and 22 to memo 2.
        r.insertItem(new MemoItem(11, 1, 1, "a", "", 0, 0));
        r.insertItem(new MemoItem(21, 2, 1, "b", "", 0, 0));
        r.insertItem(new MemoItem(22, 2, 2, "c", "", 1, 0));
        // The cascade removes memo 2 together with its two items, while memo 1 and its item stay.
        r.deleteCascade(gone);
        db.clear();
        assertNull(r.getById(2L));
        assertEquals(0, r.getItems(2).size());
        assertEquals(1, r.getItems(1).size());
        assertNotNull(r.getById(1L));
    }

    @Test
    public void labFunctionsAreSeededAndMostUsedFiveListed() {
        LabFunctionRepositoryImpl r = new LabFunctionRepositoryImpl();
        // Eight lab functions are seeded on first read.
        assertEquals(8, r.getAll().blockingFirst().getData().size());
        List<LabFunction> top = r.getAllOrdered().blockingFirst().getData();
        // The ordered list is capped at five, and its first entry has the highest use count among
        // the seeded rows, 6.
        assertEquals(5, top.size());
        assertEquals(6, top.get(0).getUseTimes());
    }

    @Test
    public void accountSearchMatchesPartOfTheName() {
        AccountRepositoryImpl r = new AccountRepositoryImpl();
        r.insert(new Account(null, 0, "mail box", "x", "y", "", "", "2020"));
        r.insert(new Account(null, 0, "bank", "x", "y", "", "", "2021"));
        // queryByName takes a LIKE pattern with the caller's own wildcards, so "%box%" matches
        // part of a name and "%%" matches every account.
        assertEquals(1, r.queryByName("%box%").blockingFirst().size());
        assertEquals(2, r.queryByName("%%").blockingFirst().size());
    }
}
