/*
 * Sets up the app's SQLite storage at schema version 7 and hands out DaoSession objects over it.
 * The constructor registers 22 DAO classes with the base master, which keeps one config per class
 * in daoConfigMap; both newSession methods pass that map on to a DaoSession. The static
 * createAllTables and dropAllTables walk the same 22 DAOs in the same order. OpenHelper creates
 * the tables when the database file is first made, and DevOpenHelper handles a version rise by
 * dropping and recreating every table, so stored rows do not survive it.
 */
package com.pritedor.data.dao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * Master of DAO (schema version 7): 管理数据库 (确保创建数据库表格).
 */
public class DaoMaster extends AbstractDaoMaster {

    /**
     * The schema version
     */
    public static final int SCHEMA_VERSION = 7;

    /**
     * Wraps a raw platform SQLiteDatabase in StandardDatabase so the same registration path below serves both
     * constructor forms.
     */
    public DaoMaster(SQLiteDatabase db) {
        this(new StandardDatabase(db));
    }

    /**
     * Each registerDaoClass call builds that DAO's config and stores it in daoConfigMap under the
     * DAO class. A DAO left out here has no entry, so DaoSession's map.get for it returns null and
     * the chained clone() throws.
     */
    public DaoMaster(Database db) {
        // The base master and both OpenHelper constructors take the version from the same
        // SCHEMA_VERSION constant, so the master and the helpers always agree on it.
        super(db, SCHEMA_VERSION);
        registerDaoClass(NoteGroupDao.class);
        registerDaoClass(BoxFunctionDao.class);
        registerDaoClass(ReminderDao.class);
        registerDaoClass(MemoTodoRecordDao.class);
        registerDaoClass(AccountDao.class);
        registerDaoClass(HabitHitDao.class);
        registerDaoClass(MemoItemDao.class);
        registerDaoClass(HabitHitGroupDao.class);
        registerDaoClass(NoteDao.class);
        registerDaoClass(MemoTodoGroupDao.class);
        registerDaoClass(DecDayDao.class);
        registerDaoClass(MemoTodoDao.class);
        registerDaoClass(MoneyTypeDao.class);
        registerDaoClass(MemoGroupDao.class);
        registerDaoClass(LabFunctionDao.class);
        registerDaoClass(MemoDao.class);
        registerDaoClass(SunAppWidgetDao.class);
        registerDaoClass(NoteItemDao.class);
        registerDaoClass(HabitHitRecordDao.class);
        registerDaoClass(MoneyRecordDao.class);
        registerDaoClass(BrowserWebDao.class);
        registerDaoClass(SchulteGridRecordDao.class);
    }

    /**
     * 创建所有表
     */
    public static void createAllTables(Database db, boolean ifNotExists) {
        // Table order matches the registration list. With ifNotExists true, the method can be
        // rerun on a database that already has some of the tables without an error for those
        // tables.
        NoteGroupDao.createTable(db, ifNotExists);
        BoxFunctionDao.createTable(db, ifNotExists);
        ReminderDao.createTable(db, ifNotExists);
        MemoTodoRecordDao.createTable(db, ifNotExists);
        AccountDao.createTable(db, ifNotExists);
        HabitHitDao.createTable(db, ifNotExists);
        MemoItemDao.createTable(db, ifNotExists);
        HabitHitGroupDao.createTable(db, ifNotExists);
        NoteDao.createTable(db, ifNotExists);
        MemoTodoGroupDao.createTable(db, ifNotExists);
        DecDayDao.createTable(db, ifNotExists);
        MemoTodoDao.createTable(db, ifNotExists);
        MoneyTypeDao.createTable(db, ifNotExists);
        MemoGroupDao.createTable(db, ifNotExists);
        LabFunctionDao.createTable(db, ifNotExists);
        MemoDao.createTable(db, ifNotExists);
        SunAppWidgetDao.createTable(db, ifNotExists);
        NoteItemDao.createTable(db, ifNotExists);
        HabitHitRecordDao.createTable(db, ifNotExists);
        MoneyRecordDao.createTable(db, ifNotExists);
        BrowserWebDao.createTable(db, ifNotExists);
        SchulteGridRecordDao.createTable(db, ifNotExists);
    }

    /**
     * 删除所有表
     */
    public static void dropAllTables(Database db, boolean ifExists) {
        // With ifExists true, a table that is absent is skipped instead of raising an error.
        // DevOpenHelper relies on this, because a database built from an older schema may lack
        // some tables.
        NoteGroupDao.dropTable(db, ifExists);
        BoxFunctionDao.dropTable(db, ifExists);
        ReminderDao.dropTable(db, ifExists);
        MemoTodoRecordDao.dropTable(db, ifExists);
        AccountDao.dropTable(db, ifExists);
        HabitHitDao.dropTable(db, ifExists);
        MemoItemDao.dropTable(db, ifExists);
        HabitHitGroupDao.dropTable(db, ifExists);
        NoteDao.dropTable(db, ifExists);
        MemoTodoGroupDao.dropTable(db, ifExists);
        DecDayDao.dropTable(db, ifExists);
        MemoTodoDao.dropTable(db, ifExists);
        MoneyTypeDao.dropTable(db, ifExists);
        MemoGroupDao.dropTable(db, ifExists);
        LabFunctionDao.dropTable(db, ifExists);
        MemoDao.dropTable(db, ifExists);
        SunAppWidgetDao.dropTable(db, ifExists);
        NoteItemDao.dropTable(db, ifExists);
        HabitHitRecordDao.dropTable(db, ifExists);
        MoneyRecordDao.dropTable(db, ifExists);
        BrowserWebDao.dropTable(db, ifExists);
        SchulteGridRecordDao.dropTable(db, ifExists);
    }

    /**
     * 创建时建立所有表
     */
    public static abstract class OpenHelper extends org.greenrobot.greendao.database.DatabaseOpenHelper {
        public OpenHelper(Context context, String name) {
            // The platform helper compares this version with the one stored in the file to decide
            // whether onCreate or onUpgrade runs when the database is opened.
            super(context, name, SCHEMA_VERSION);
        }

        public OpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            // Here ifNotExists is false because onCreate runs only for a fresh file that has no
            // tables yet, so a plain CREATE TABLE is expected to succeed.
            createAllTables(db, false);
        }
    }

    /**
     * 升级时直接删掉表
     */
    public static class DevOpenHelper extends OpenHelper {
        public DevOpenHelper(Context context, String name) {
            super(context, name);
        }

        public DevOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory);
        }

        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            String msg = "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables";
            // Example: a file stored at version 6 and opened with version 7 reaches this line,
            // every one of the 22 tables is dropped, and all rows in them are lost before the
            // empty tables are made again.
            dropAllTables(db, true);
            // Reuses OpenHelper.onCreate so the recreated tables are the same as those of a fresh
            // install.
            onCreate(db);
        }
    }

    /**
     * Each call creates a new DevOpenHelper, a writable database handle and a master, and returns
     * only the session built from them.
     */
    public static DaoSession newDevSession(Context context, String name) {
        Database writableDb = new DaoMaster.DevOpenHelper(context, name).getWritableDb();
        return new DaoMaster(writableDb).newSession();
    }
    @Override
    public DaoSession newSession() {
        // The default session uses IdentityScopeType.Session; newSession(IdentityScopeType) lets the caller pick another scope
        // type.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    @Override
    public DaoSession newSession(IdentityScopeType type) {
        // With IdentityScopeType.None, the DAOs keep no per-key cache of entities; with Session,
        // each DAO holds one in-memory instance per key for the life of this session.
        return new DaoSession(db, type, daoConfigMap);
    }
}
