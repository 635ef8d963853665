/*
 * Keeps one shared greenDAO session over the "OneBox" SQLite database and gives the app its
 * queries. init opens the database through MCDevOpenHelper. Opening it can trigger that helper's
 * onUpgrade, which calls back into upgradeDB to run the schema migration steps in order. The
 * session is held in a static field and read through getDaoSession, so it is null until init has
 * run. The upload helpers wrap their queries in RxJava Observables that run on the io scheduler
 * and deliver on the Android main thread.
 */
package com.pritedor.data.dao.db;

import android.app.Application;
import android.database.sqlite.SQLiteDatabase;

import app.activity.ActivityTracker;

import com.pritedor.data.dao.AccountDao;
import com.pritedor.data.dao.BrowserWebDao;
import com.pritedor.data.dao.DaoMaster;
import com.pritedor.data.dao.DaoSession;
import com.pritedor.data.dao.DecDayDao;
import com.pritedor.data.dao.HabitHitRecordDao;
import com.pritedor.data.dao.MemoItemDao;
import com.pritedor.data.dao.MemoTodoRecordDao;
import com.pritedor.data.dao.MoneyRecordDao;
import com.pritedor.data.dao.MoneyTypeDao;
import com.pritedor.data.dao.NoteItemDao;
import com.pritedor.data.dao.SunAppWidgetDao;
import com.pritedor.data.dao.bean.BoxFunction;
import com.pritedor.data.dao.bean.DecDay;
import com.pritedor.data.dao.bean.HabitHitRecord;
import com.pritedor.data.dao.bean.MemoItem;
import com.pritedor.data.dao.bean.MemoTodoRecord;
import com.pritedor.data.dao.bean.NoteItem;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.query.QueryBuilder;

import java.util.ArrayList;
import java.util.List;

public class DBManager {

    public static final String DB_NAME = "OneBox";

    /**
     * Created lazily by getInstance, and the same instance is returned after that.
     */
    private static DBManager mInstance;
    /**
     * Static and written only by initDB, so every caller that reaches it through getDaoSession
     * shares one session; it is null before init.
     */
    private static DaoSession mDaoSession;
    private Application application;

    /**
     * The second null check inside the synchronized block stops two threads that both passed the
     * first check from creating two instances. Construction does not open the database; init must
     * be called for that.
     */
    public static DBManager getInstance() {
        if (mInstance == null) {
            synchronized (DBManager.class) {
                if (mInstance == null) {
                    mInstance = new DBManager();
                }
            }
        }
        return mInstance;
    }

    /**
     * 数据库配置存储
     */
    private void initDB() {
        // The helper takes its context from ActivityTracker, not from the Application that init
        // stores.
        MCDevOpenHelper helper = new MCDevOpenHelper(ActivityTracker.getContext(), DB_NAME);
        // getWritableDatabase may run MCDevOpenHelper.onUpgrade, which calls
        // DBManager.getInstance().upgradeDB; this instance already exists because initDB is
        // reached through init on it.
        SQLiteDatabase db = helper.getWritableDatabase();
        // 注意：该数据库连接属于 DaoMaster，所以多个 Session 指的是相同的数据库连接。
        DaoMaster mDaoMaster = new DaoMaster(db);
        // Assigning the static field here is what makes getDaoSession and every query below
        // usable.
        mDaoSession = mDaoMaster.newSession();
    }

    /**
     * Passing true to createTable creates the Account table only if it is absent. The row with key
     * 9 is written through a temporary session built on the database being upgraded; the local
     * variable shadows the static field, so the shared session is not touched.
     */
    private void version3to4(Database db) {
        AccountDao.createTable(db, true);
        DaoMaster daoMaster = new DaoMaster(db);
        DaoSession mDaoSession = daoMaster.newSession();

        BoxFunction item = new BoxFunction(9L,
                15,
                "账号本子", "",
                "#AEDCD0",
                "", 9, 0, 0);

        mDaoSession.getBoxFunctionDao().insert(item);
    }


    /**
     * Creates both money tables, then adds the BoxFunction row with key 10 through a temporary
     * session on the upgrading database.
     */
    private void version4to5(Database db) {
        MoneyTypeDao.createTable(db, true);
        MoneyRecordDao.createTable(db, true);
        DaoMaster daoMaster = new DaoMaster(db);
        DaoSession mDaoSession = daoMaster.newSession();

        BoxFunction item = new BoxFunction(10L,
                6,
                "记账", "",
                "#72CAC3",
                "", 0, 0, 0);

        mDaoSession.getBoxFunctionDao().insert(item);
    }

    /**
     * Creates the BrowserWeb table and adds the BoxFunction row with key 11.
     */
    private void version5to6(Database db) {
        BrowserWebDao.createTable(db, true);
        DaoMaster daoMaster = new DaoMaster(db);
        DaoSession mDaoSession = daoMaster.newSession();

        BoxFunction item = new BoxFunction(11L,
                23,
                "浏览器", "",
                "#92CDDE",
                "", 10, 0, 0);

        mDaoSession.getBoxFunctionDao().insert(item);
    }

    /**
     * Only creates the widget table and adds no BoxFunction row, unlike the earlier steps.
     */
    private void version6to7(Database db) {
        SunAppWidgetDao.createTable(db, true);
    }

    public Application getApplication() {
        return application;
    }

    /**
     * Returns null if init has not been called yet.
     */
    public synchronized DaoSession getDaoSession() {
        return mDaoSession;
    }

    /**
     * pageNum is 1-based: with pageCapacity 20, page 1 reads rows 0–19 and page 3 skips 40 rows.
     * Rows are ordered by ExcuteDate, newest first, and ties are broken by CreateDate.
     */
    public ArrayList<HabitHitRecord> getHabitHitRecords(int pageNum, int pageCapacity) {
        ArrayList<HabitHitRecord> result = new ArrayList<>();
        QueryBuilder<HabitHitRecord> queryBuild = getDaoSession().getHabitHitRecordDao().queryBuilder();
        queryBuild.orderDesc(HabitHitRecordDao.Properties.ExcuteDate);
        queryBuild.orderDesc(HabitHitRecordDao.Properties.CreateDate);
        queryBuild.offset((pageNum - 1) * pageCapacity);// 起始位置
        queryBuild.limit(pageCapacity);
        result.addAll(queryBuild.list());
        return result;
    }

    /**
     * Only returns records whose Minites is 0. The newest CreateDate comes first, with Id breaking
     * ties. Returns an empty list when nothing matches.
     */
    public ArrayList<HabitHitRecord> getHabitHitRecords(long todoId) {
        ArrayList<HabitHitRecord> result = new ArrayList<>();
        QueryBuilder<HabitHitRecord> queryBuild = getDaoSession().getHabitHitRecordDao().queryBuilder();
        queryBuild.where(HabitHitRecordDao.Properties.TodoId.eq(todoId),
                HabitHitRecordDao.Properties.Minites.eq(0));
        queryBuild.orderDesc(HabitHitRecordDao.Properties.CreateDate);
        queryBuild.orderDesc(HabitHitRecordDao.Properties.Id);
        result.addAll(queryBuild.list());
        return result;
    }

    public ArrayList<HabitHitRecord> getHabitHitRecords(long todoId, String excuteDate) {
        ArrayList<HabitHitRecord> result = new ArrayList<>();
        QueryBuilder<HabitHitRecord> queryBuild = getDaoSession().getHabitHitRecordDao().queryBuilder();
        queryBuild.where(HabitHitRecordDao.Properties.TodoId.eq(todoId),
                HabitHitRecordDao.Properties.ExcuteDate.eq(excuteDate),
                HabitHitRecordDao.Properties.Minites.eq(0));
        queryBuild.orderDesc(HabitHitRecordDao.Properties.CreateDate);
        queryBuild.orderDesc(HabitHitRecordDao.Properties.Id);
        result.addAll(queryBuild.list());
        return result;
    }


    /**
     * Mirrors getHabitHitRecords(long) for the MemoTodoRecord table.
     */
    public ArrayList<MemoTodoRecord> getMemoTodoRecords(long todoId) {
        ArrayList<MemoTodoRecord> result = new ArrayList<>();
        QueryBuilder<MemoTodoRecord> queryBuild = getDaoSession().getMemoTodoRecordDao().queryBuilder();
        queryBuild.where(MemoTodoRecordDao.Properties.TodoId.eq(todoId),
                MemoTodoRecordDao.Properties.Minites.eq(0));
        queryBuild.orderDesc(MemoTodoRecordDao.Properties.CreateDate);
        queryBuild.orderDesc(MemoTodoRecordDao.Properties.Id);
        result.addAll(queryBuild.list());
        return result;

    }

    /**
     * Mirrors getHabitHitRecords(long, String) for the MemoTodoRecord table.
     */
    public ArrayList<MemoTodoRecord> getMemoTodoRecords(long todoId, String excuteDate) {
        ArrayList<MemoTodoRecord> result = new ArrayList<>();
        QueryBuilder<MemoTodoRecord> queryBuild = getDaoSession().getMemoTodoRecordDao().queryBuilder();
        queryBuild.where(
                MemoTodoRecordDao.Properties.TodoId.eq(todoId),
                MemoTodoRecordDao.Properties.ExcuteDate.eq(excuteDate),
                MemoTodoRecordDao.Properties.Minites.eq(0));
        queryBuild.orderDesc(MemoTodoRecordDao.Properties.CreateDate);
        queryBuild.orderDesc(MemoTodoRecordDao.Properties.Id);
        result.addAll(queryBuild.list());
        return result;

    }

    /**
     * Builds a new helper on each call and returns its writable connection, separate from the one
     * held by the shared session.
     */
    public SQLiteDatabase getSQLiteDatabase() {
        MCDevOpenHelper helper = new MCDevOpenHelper(ActivityTracker.getContext(), DB_NAME);
        SQLiteDatabase db = helper.getWritableDatabase();
        return db;
    }


    public Observable<List<NoteItem>> getNeedUploadNoteItems() {
        Observable<List<NoteItem>> o = Observable.create(new ObservableOnSubscribe<List<NoteItem>>() {
            @Override
            public void subscribe(ObservableEmitter<List<NoteItem>> emitter) throws Exception {
                List<NoteItem> result = new ArrayList<>();
                // Clearing the session's entity cache forces the query to build fresh objects from
                // the rows, not reuse cached entities.
                getDaoSession().clear();
                try {
                    QueryBuilder<NoteItem> items = getDaoSession().getNoteItemDao().queryBuilder();
                    items.where(
                            NoteItemDao.Properties.Type.eq(1),
                            NoteItemDao.Properties.Sync.eq(0));
                    List<NoteItem> temp = items.list();
                    // Query errors are only logged, so the subscriber always gets exactly one
                    // list, possibly empty, and then completion.
                    if (temp != null && temp.size() > 0) {
                        result.addAll(temp);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
                emitter.onNext(result);
                emitter.onComplete();
            }

        });
        // The query runs on the io scheduler and the result is delivered on the main thread.
        return o.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Adds three unsynced counts: memos with Type 1 or 2 (between is inclusive), decdays with
     * BgType 1 and notes with Type 1. For example, 3 memos, 1 decday and 2 notes emit 6.
     */
    public Observable<Long> getNeedUploadImageNums() {
        Observable<Long> o = Observable.create(new ObservableOnSubscribe<Long>() {
            @Override
            public void subscribe(ObservableEmitter<Long> emitter) throws Exception {

                try {
                    getDaoSession().clear();
                    QueryBuilder<MemoItem> itemsBuild = getDaoSession().getMemoItemDao().queryBuilder();
                    itemsBuild.where(
                            MemoItemDao.Properties.Type.between(1, 2),
                            MemoItemDao.Properties.Sync.eq(0));
                    long memoNums = itemsBuild.count();

                    QueryBuilder<DecDay> itemsDecday = getDaoSession().getDecDayDao().queryBuilder();
                    itemsDecday.where(
                            DecDayDao.Properties.BgType.eq(1),
                            DecDayDao.Properties.Sync.eq(0));
                    long decdayNums = itemsDecday.count();

                    QueryBuilder<NoteItem> noteItems = getDaoSession().getNoteItemDao().queryBuilder();
                    noteItems.where(NoteItemDao.Properties.Type.eq(1),
                            NoteItemDao.Properties.Sync.eq(0));
                    long noteItemsNums = noteItems.count();


                    emitter.onNext(noteItemsNums + memoNums + decdayNums);
                } catch (Exception e) {
                    e.printStackTrace();
                    // Any failure emits 0 in place of the sum, even if some counts were already
                    // taken.
                    emitter.onNext(0L);
                }
                emitter.onComplete();
            }

        });
        return o.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Same pattern as getNeedUploadNoteItems, with the memo filter used in getNeedUploadImageNums.
     */
    public Observable<List<MemoItem>> getNeedUploadMemoItem() {
        Observable<List<MemoItem>> o = Observable.create(new ObservableOnSubscribe<List<MemoItem>>() {
            @Override
            public void subscribe(ObservableEmitter<List<MemoItem>> emitter) throws Exception {
                List<MemoItem> result = new ArrayList<>();
                getDaoSession().clear();
                try {
                    QueryBuilder<MemoItem> itemsBuild = getDaoSession().getMemoItemDao().queryBuilder();
                    itemsBuild.where(
                            MemoItemDao.Properties.Type.between(1, 2),
                            MemoItemDao.Properties.Sync.eq(0));
                    List<MemoItem> temp = itemsBuild.list();
                    if (temp != null && temp.size() > 0) {
                        result.addAll(temp);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
                emitter.onNext(result);
                emitter.onComplete();
            }

        });
        return o.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Same pattern, with the scheduler calls chained directly on the created Observable.
     */
    public Observable<List<DecDay>> getNeedUploadDecDays() {
        return Observable.create(new ObservableOnSubscribe<List<DecDay>>() {
            @Override
            public void subscribe(ObservableEmitter<List<DecDay>> emitter) throws Exception {

                List<DecDay> result = new ArrayList<>();
                getDaoSession().clear();
                try {
                    QueryBuilder<DecDay> itemsDecday = getDaoSession().getDecDayDao().queryBuilder();
                    itemsDecday.where(DecDayDao.Properties.BgType.eq(1),
                            DecDayDao.Properties.Sync.eq(0));
                    List<DecDay> temp = itemsDecday.list();
                    if (temp != null && temp.size() > 0) {
                        result.addAll(temp);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                emitter.onNext(result);
                emitter.onComplete();
            }

        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Must run before anything reads getDaoSession.
     */
    public void init(Application application) {
        this.application = application;
        initDB();
    }

    /**
     * Each case runs every step from its old version onward, so an upgrade from 4 runs 4to5, 5to6
     * and 6to7. Versions with no case, and calls where newVersion is not greater, change nothing.
     */
    public void upgradeDB(Database db, int oldVersion, int newVersion) {
        if (newVersion > oldVersion) {

            switch (oldVersion) {
                case 3:
                    version3to4(db);
                    version4to5(db);
                    version5to6(db);
                    version6to7(db);
                    break;
                case 4:
                    version4to5(db);
                    version5to6(db);
                    version6to7(db);
                    break;
                case 5:
                    version5to6(db);
                    version6to7(db);
                    break;
                case 6:
                    version6to7(db);
                    break;
            }

        }

    }
}
