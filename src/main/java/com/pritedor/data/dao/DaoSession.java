/*
 * Holds one DAO for each of the 22 entity types and is the access point through which callers
 * query and write each table. The constructor makes three passes over the same list of tables.
 * First it takes each DaoConfig from the map DaoMaster built and scopes its own copy. Next it
 * builds the DAO over that copy with this session as owner. Last it registers the DAO under its
 * entity class, so the base session can route calls that are typed by entity. The configs stay as
 * fields so that clear() can empty their identity scopes. A new entity type has to be added to
 * each pass, to clear(), to the getters and to DaoMaster's lists, or its lookups, clears or tables
 * are missing.
 */
package com.pritedor.data.dao;

import com.pritedor.data.dao.bean.Account;
import com.pritedor.data.dao.bean.BoxFunction;
import com.pritedor.data.dao.bean.BrowserWeb;
import com.pritedor.data.dao.bean.DecDay;
import com.pritedor.data.dao.bean.HabitHit;
import com.pritedor.data.dao.bean.HabitHitGroup;
import com.pritedor.data.dao.bean.HabitHitRecord;
import com.pritedor.data.dao.bean.LabFunction;
import com.pritedor.data.dao.bean.Memo;
import com.pritedor.data.dao.bean.MemoGroup;
import com.pritedor.data.dao.bean.MemoItem;
import com.pritedor.data.dao.bean.MemoTodo;
import com.pritedor.data.dao.bean.MemoTodoGroup;
import com.pritedor.data.dao.bean.MemoTodoRecord;
import com.pritedor.data.dao.bean.MoneyRecord;
import com.pritedor.data.dao.bean.MoneyType;
import com.pritedor.data.dao.bean.Note;
import com.pritedor.data.dao.bean.NoteGroup;
import com.pritedor.data.dao.bean.NoteItem;
import com.pritedor.data.dao.bean.Reminder;
import com.pritedor.data.dao.bean.SchulteGridRecord;
import com.pritedor.data.dao.bean.SunAppWidget;

import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.Map;

/**
 * 需要管理的 Dao
 * 拿getXXXDao可以实现各个表的增删改查
 */
public class DaoSession extends AbstractDaoSession {

    /**
     * These are session-local copies of the master's configs. Each one holds the identity scope
     * its DAO reads, so the DAO and clear() act on the same cache.
     */
    private final DaoConfig noteGroupDaoConfig;
    private final DaoConfig boxFunctionDaoConfig;
    private final DaoConfig reminderDaoConfig;
    private final DaoConfig memoTodoRecordDaoConfig;
    private final DaoConfig accountDaoConfig;
    private final DaoConfig habitHitDaoConfig;
    private final DaoConfig memoItemDaoConfig;
    private final DaoConfig habitHitGroupDaoConfig;
    private final DaoConfig noteDaoConfig;
    private final DaoConfig memoTodoGroupDaoConfig;
    private final DaoConfig decDayDaoConfig;
    private final DaoConfig memoTodoDaoConfig;
    private final DaoConfig moneyTypeDaoConfig;
    private final DaoConfig memoGroupDaoConfig;
    private final DaoConfig labFunctionDaoConfig;
    private final DaoConfig memoDaoConfig;
    private final DaoConfig sunAppWidgetDaoConfig;
    private final DaoConfig noteItemDaoConfig;
    private final DaoConfig habitHitRecordDaoConfig;
    private final DaoConfig moneyRecordDaoConfig;
    private final DaoConfig browserWebDaoConfig;
    private final DaoConfig schulteGridRecordDaoConfig;

    /**
     * There is one DAO per table, built once in the constructor. The getters return these same
     * instances on every call and never create new ones.
     */
    private final NoteGroupDao noteGroupDao;
    private final BoxFunctionDao boxFunctionDao;
    private final ReminderDao reminderDao;
    private final MemoTodoRecordDao memoTodoRecordDao;
    private final AccountDao accountDao;
    private final HabitHitDao habitHitDao;
    private final MemoItemDao memoItemDao;
    private final HabitHitGroupDao habitHitGroupDao;
    private final NoteDao noteDao;
    private final MemoTodoGroupDao memoTodoGroupDao;
    private final DecDayDao decDayDao;
    private final MemoTodoDao memoTodoDao;
    private final MoneyTypeDao moneyTypeDao;
    private final MemoGroupDao memoGroupDao;
    private final LabFunctionDao labFunctionDao;
    private final MemoDao memoDao;
    private final SunAppWidgetDao sunAppWidgetDao;
    private final NoteItemDao noteItemDao;
    private final HabitHitRecordDao habitHitRecordDao;
    private final MoneyRecordDao moneyRecordDao;
    private final BrowserWebDao browserWebDao;
    private final SchulteGridRecordDao schulteGridRecordDao;

    /**
     * The map must hold an entry for each of the 22 DAO classes. If a key is missing, map.get
     * gives null, and the chained clone() throws NullPointerException before any DAO is built.
     */
    public DaoSession(org.greenrobot.greendao.database.Database db, IdentityScopeType type, Map<Class<? extends org.greenrobot.greendao.AbstractDao<?, ?>>, DaoConfig> map) {
        super(db);

        // Each config is cloned before initIdentityScope(type) is applied, so the shared configs held by DaoMaster
        // stay unchanged and each session gets its own scope setting for the given type.
        noteGroupDaoConfig = map.get(NoteGroupDao.class).clone();
        // initIdentityScope has to run before the DAO is built in the next pass, because each DAO
        // takes its identity scope from the config it is given when it is built.
        noteGroupDaoConfig.initIdentityScope(type);
        boxFunctionDaoConfig = map.get(BoxFunctionDao.class).clone();
        boxFunctionDaoConfig.initIdentityScope(type);
        reminderDaoConfig = map.get(ReminderDao.class).clone();
        reminderDaoConfig.initIdentityScope(type);
        memoTodoRecordDaoConfig = map.get(MemoTodoRecordDao.class).clone();
        memoTodoRecordDaoConfig.initIdentityScope(type);
        accountDaoConfig = map.get(AccountDao.class).clone();
        accountDaoConfig.initIdentityScope(type);
        habitHitDaoConfig = map.get(HabitHitDao.class).clone();
        habitHitDaoConfig.initIdentityScope(type);
        memoItemDaoConfig = map.get(MemoItemDao.class).clone();
        memoItemDaoConfig.initIdentityScope(type);
        habitHitGroupDaoConfig = map.get(HabitHitGroupDao.class).clone();
        habitHitGroupDaoConfig.initIdentityScope(type);
        noteDaoConfig = map.get(NoteDao.class).clone();
        noteDaoConfig.initIdentityScope(type);
        memoTodoGroupDaoConfig = map.get(MemoTodoGroupDao.class).clone();
        memoTodoGroupDaoConfig.initIdentityScope(type);
        decDayDaoConfig = map.get(DecDayDao.class).clone();
        decDayDaoConfig.initIdentityScope(type);
        memoTodoDaoConfig = map.get(MemoTodoDao.class).clone();
        memoTodoDaoConfig.initIdentityScope(type);
        moneyTypeDaoConfig = map.get(MoneyTypeDao.class).clone();
        moneyTypeDaoConfig.initIdentityScope(type);
        memoGroupDaoConfig = map.get(MemoGroupDao.class).clone();
        memoGroupDaoConfig.initIdentityScope(type);
        labFunctionDaoConfig = map.get(LabFunctionDao.class).clone();
        labFunctionDaoConfig.initIdentityScope(type);
        memoDaoConfig = map.get(MemoDao.class).clone();
        memoDaoConfig.initIdentityScope(type);
        sunAppWidgetDaoConfig = map.get(SunAppWidgetDao.class).clone();
        sunAppWidgetDaoConfig.initIdentityScope(type);
        noteItemDaoConfig = map.get(NoteItemDao.class).clone();
        noteItemDaoConfig.initIdentityScope(type);
        habitHitRecordDaoConfig = map.get(HabitHitRecordDao.class).clone();
        habitHitRecordDaoConfig.initIdentityScope(type);
        moneyRecordDaoConfig = map.get(MoneyRecordDao.class).clone();
        moneyRecordDaoConfig.initIdentityScope(type);
        browserWebDaoConfig = map.get(BrowserWebDao.class).clone();
        browserWebDaoConfig.initIdentityScope(type);
        schulteGridRecordDaoConfig = map.get(SchulteGridRecordDao.class).clone();
        schulteGridRecordDaoConfig.initIdentityScope(type);

        // DAOs are built only after every config is scoped. Each DAO receives the config field's
        // own instance, so later clearIdentityScope calls on these fields reach the cache that DAO
        // actually uses.
        noteGroupDao = new NoteGroupDao(noteGroupDaoConfig, this);
        boxFunctionDao = new BoxFunctionDao(boxFunctionDaoConfig, this);
        reminderDao = new ReminderDao(reminderDaoConfig, this);
        memoTodoRecordDao = new MemoTodoRecordDao(memoTodoRecordDaoConfig, this);
        accountDao = new AccountDao(accountDaoConfig, this);
        habitHitDao = new HabitHitDao(habitHitDaoConfig, this);
        memoItemDao = new MemoItemDao(memoItemDaoConfig, this);
        habitHitGroupDao = new HabitHitGroupDao(habitHitGroupDaoConfig, this);
        noteDao = new NoteDao(noteDaoConfig, this);
        memoTodoGroupDao = new MemoTodoGroupDao(memoTodoGroupDaoConfig, this);
        decDayDao = new DecDayDao(decDayDaoConfig, this);
        memoTodoDao = new MemoTodoDao(memoTodoDaoConfig, this);
        moneyTypeDao = new MoneyTypeDao(moneyTypeDaoConfig, this);
        memoGroupDao = new MemoGroupDao(memoGroupDaoConfig, this);
        labFunctionDao = new LabFunctionDao(labFunctionDaoConfig, this);
        memoDao = new MemoDao(memoDaoConfig, this);
        sunAppWidgetDao = new SunAppWidgetDao(sunAppWidgetDaoConfig, this);
        noteItemDao = new NoteItemDao(noteItemDaoConfig, this);
        habitHitRecordDao = new HabitHitRecordDao(habitHitRecordDaoConfig, this);
        moneyRecordDao = new MoneyRecordDao(moneyRecordDaoConfig, this);
        browserWebDao = new BrowserWebDao(browserWebDaoConfig, this);
        schulteGridRecordDao = new SchulteGridRecordDao(schulteGridRecordDaoConfig, this);

        // registerDao maps each entity class to its DAO. The base session's generic insert,
        // update, delete and load calls look up the DAO by the entity's class, so an entity class
        // not registered here makes those generic calls fail for that type.
        registerDao(NoteGroup.class, noteGroupDao);
        registerDao(BoxFunction.class, boxFunctionDao);
        registerDao(Reminder.class, reminderDao);
        registerDao(MemoTodoRecord.class, memoTodoRecordDao);
        registerDao(Account.class, accountDao);
        registerDao(HabitHit.class, habitHitDao);
        registerDao(MemoItem.class, memoItemDao);
        registerDao(HabitHitGroup.class, habitHitGroupDao);
        registerDao(Note.class, noteDao);
        registerDao(MemoTodoGroup.class, memoTodoGroupDao);
        registerDao(DecDay.class, decDayDao);
        registerDao(MemoTodo.class, memoTodoDao);
        registerDao(MoneyType.class, moneyTypeDao);
        registerDao(MemoGroup.class, memoGroupDao);
        registerDao(LabFunction.class, labFunctionDao);
        registerDao(Memo.class, memoDao);
        registerDao(SunAppWidget.class, sunAppWidgetDao);
        registerDao(NoteItem.class, noteItemDao);
        registerDao(HabitHitRecord.class, habitHitRecordDao);
        registerDao(MoneyRecord.class, moneyRecordDao);
        registerDao(BrowserWeb.class, browserWebDao);
        // Configs must come before DAOs, and DAOs before registration. Within a single pass, the
        // table order has no effect, since each line touches only its own table's objects.
        registerDao(SchulteGridRecord.class, schulteGridRecordDao);
    }

    /**
     * Calls clearIdentityScope() on every session-local config; adding a new DAO means adding its config here too,
     * or that DAO's state is left out when the session is cleared.
     */
    public void clear() {
        // Clearing drops only the cached entity instances. Rows in the database are left
        // untouched, and later loads build new objects from the stored data instead of returning
        // the old ones.
        noteGroupDaoConfig.clearIdentityScope();
        boxFunctionDaoConfig.clearIdentityScope();
        reminderDaoConfig.clearIdentityScope();
        memoTodoRecordDaoConfig.clearIdentityScope();
        accountDaoConfig.clearIdentityScope();
        habitHitDaoConfig.clearIdentityScope();
        memoItemDaoConfig.clearIdentityScope();
        habitHitGroupDaoConfig.clearIdentityScope();
        noteDaoConfig.clearIdentityScope();
        memoTodoGroupDaoConfig.clearIdentityScope();
        decDayDaoConfig.clearIdentityScope();
        memoTodoDaoConfig.clearIdentityScope();
        moneyTypeDaoConfig.clearIdentityScope();
        memoGroupDaoConfig.clearIdentityScope();
        labFunctionDaoConfig.clearIdentityScope();
        memoDaoConfig.clearIdentityScope();
        sunAppWidgetDaoConfig.clearIdentityScope();
        noteItemDaoConfig.clearIdentityScope();
        habitHitRecordDaoConfig.clearIdentityScope();
        moneyRecordDaoConfig.clearIdentityScope();
        browserWebDaoConfig.clearIdentityScope();
        schulteGridRecordDaoConfig.clearIdentityScope();
    }

    /**
     * Every DAO field is final and assigned with new in the constructor, so none of these getters
     * can return null on a constructed session.
     */
    public AccountDao getAccountDao() {
        return accountDao;
    }

    public BoxFunctionDao getBoxFunctionDao() {
        return boxFunctionDao;
    }

    public BrowserWebDao getBrowserWebDao() {
        return browserWebDao;
    }

    public DecDayDao getDecDayDao() {
        return decDayDao;
    }

    public HabitHitDao getHabitHitDao() {
        return habitHitDao;
    }

    public HabitHitGroupDao getHabitHitGroupDao() {
        return habitHitGroupDao;
    }

    public HabitHitRecordDao getHabitHitRecordDao() {
        return habitHitRecordDao;
    }

    public LabFunctionDao getLabFunctionDao() {
        return labFunctionDao;
    }

    public MemoDao getMemoDao() {
        return memoDao;
    }

    public MemoGroupDao getMemoGroupDao() {
        return memoGroupDao;
    }

    public MemoItemDao getMemoItemDao() {
        return memoItemDao;
    }

    public MemoTodoDao getMemoTodoDao() {
        return memoTodoDao;
    }

    public MemoTodoGroupDao getMemoTodoGroupDao() {
        return memoTodoGroupDao;
    }

    public MemoTodoRecordDao getMemoTodoRecordDao() {
        return memoTodoRecordDao;
    }

    public MoneyRecordDao getMoneyRecordDao() {
        return moneyRecordDao;
    }

    public MoneyTypeDao getMoneyTypeDao() {
        return moneyTypeDao;
    }

    public NoteDao getNoteDao() {
        return noteDao;
    }

    public NoteGroupDao getNoteGroupDao() {
        return noteGroupDao;
    }

    public NoteItemDao getNoteItemDao() {
        return noteItemDao;
    }

    public ReminderDao getReminderDao() {
        return reminderDao;
    }

    /**
     * With IdentityScopeType.Session, two loads of the same key through this DAO give the same
     * object until clear() runs. After that, a fresh object is built.
     */
    public SchulteGridRecordDao getSchulteGridRecordDao() {
        return schulteGridRecordDao;
    }

    /**
     * The widget DAO shares this session's database handle with all the others, so writes through
     * any of them go to the same SQLite connection.
     */
    public SunAppWidgetDao getSunAppWidgetDao() {
        return sunAppWidgetDao;
    }
}
