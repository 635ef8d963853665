/*
 * Stores money records and their categories (MoneyType) through greenDAO, and totals money per
 * category with raw SQL over the MONEY_RECORD table. Categories carry a type, 0 or 1, which the
 * recordType arguments select; insertDefaultTypes seeds ten type-0 and three type-1 categories.
 * The getAccumulates methods share one pattern: sum Money grouped by MoneyTypeId for a period,
 * largest total first, skipping and deleting rows filed under type id -1. getTypesWithTotals
 * chains queryMoneyTypes into sumMoneyTypeBetween to attach a period total to each category. Only
 * getTypes sets its own schedulers; the other Observables run on whatever thread subscribes.
 */
package app.data.local;

import android.database.Cursor;

import com.pritedor.data.bean.RecordAccumulate;
import com.pritedor.data.dao.DaoSession;
import com.pritedor.data.dao.MoneyRecordDao;
import com.pritedor.data.dao.MoneyTypeDao;
import com.pritedor.data.dao.bean.MoneyRecord;
import com.pritedor.data.dao.bean.MoneyType;
import com.pritedor.data.dao.db.DBManager;

import app.calendar.DateUtils;
import app.data.repository.MoneyRepository;

import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;

import org.greenrobot.greendao.query.QueryBuilder;

import java.util.ArrayList;
import java.util.List;

public class MoneyRepositoryImpl implements MoneyRepository {
    private DaoSession daoSession;

    public MoneyRepositoryImpl() {
        daoSession = DBManager.getInstance().getDaoSession();
    }

    /**
     * The two kinds of category keep separate orderNum counters, so type 0 gets 0 to 9 and, after
     * the reset below, type 1 gets 0 to 2.
     */
    private void insertDefaultMoneyTypes(MoneyTypeDao dao) {
        int i = 0;

        addMoneyType(dao, "餐饮", "#72CAC3", 0, i++);
        addMoneyType(dao, "交通", "#16A5D7", 0, i++);
        addMoneyType(dao, "购物", "#f9a43e", 0, i++);
        addMoneyType(dao, "通讯", "#ff726d", 0, i++);
        addMoneyType(dao, "居家", "#b48def", 0, i++);
        addMoneyType(dao, "服饰", "#67bf74", 0, i++);
        addMoneyType(dao, "日用", "#7D666A", 0, i++);
        addMoneyType(dao, "娱乐", "#6CAADE", 0, i++);
        addMoneyType(dao, "礼物", "#ee8a9e", 0, i++);
        addMoneyType(dao, "旅行", "#c3a3f2", 0, i++);
        i = 0;
        addMoneyType(dao, "工资", "#56B784", 1, i++);
        addMoneyType(dao, "奖金", "#F3AD70", 1, i++);
        addMoneyType(dao, "兼职", "#92CDDE", 1, i++);

    }
    /**
     * Each new category starts with a budget of 0.
     */
    private void addMoneyType(MoneyTypeDao dao, String title, String color, int type, int orderNum) {
        MoneyType moneyType = new MoneyType();
        moneyType.setColor(color);
        moneyType.setTitle(title);
        moneyType.setOrderNum(orderNum);
        moneyType.setType(type);
        moneyType.setBudget(0);

        dao.insertOrReplace(moneyType);
    }

    @Override
    public int sumMoney(int recordType, int year, int month) {
        int money = 0;
        // Without GROUP BY the aggregate yields exactly one row, so moveToNext succeeds even when
        // no record matches; the sum is then SQL NULL, read through getInt. The ORDER BY has no
        // effect on a single summary row.
        String sql = "select sum(" + MoneyRecordDao.Properties.Money.columnName + ") as totalMoney from " + "MONEY_RECORD where " + MoneyRecordDao.Properties.RecordType.columnName + " = ? and " + MoneyRecordDao.Properties.Year.columnName + "=? and " + MoneyRecordDao.Properties.Month.columnName + "=?  order by " + MoneyRecordDao.Properties.Date.columnName + " desc";
        // The three filters are bound as strings in the order recordType, year, month, matching
        // the placeholders.
        Cursor cursor = this.daoSession.getMoneyRecordDao().getDatabase().rawQuery(sql, new String[]{String.valueOf(recordType), String.valueOf(year), String.valueOf(month)});
        if (cursor.moveToNext()) {
            money = cursor.getInt(0);
        }

        cursor.close();
        return money;
    }

    public int sumMoneyTypeBetween(Long moneyTypeId, String firstDate,  String lastDate) {
        int money = 0;
        // Both date bounds are inclusive. Date values are compared with the given strings by
        // SQLite's normal comparison rules, so the bounds must share the stored Date format.
        String sql = "select sum(" + MoneyRecordDao.Properties.Money.columnName + ") as totalMoney from " + "MONEY_RECORD where " + MoneyRecordDao.Properties.MoneyTypeId.columnName + " = ? and " + MoneyRecordDao.Properties.Date.columnName + ">=? and " + MoneyRecordDao.Properties.Date.columnName + "<=?  order by " + MoneyRecordDao.Properties.Date.columnName + " desc";
        String[] params = new String[]{String.valueOf(moneyTypeId),
                firstDate,
                lastDate};
        Cursor cursor = this.daoSession.getMoneyRecordDao().getDatabase().rawQuery(sql, params);
        if (cursor.moveToNext()) {
            money = cursor.getInt(0);
        }

        cursor.close();
        return money;
    }

    @Override
    public long insertRecord(MoneyRecord record) {
        // insertOrReplace lets this serve both new records and edits: a record whose key already
        // exists replaces the stored row.
        return daoSession.getMoneyRecordDao().insertOrReplace(record);
    }

    @Override
    public MoneyRecord getRecordById(Long recordId) {
        QueryBuilder<MoneyRecord> qb = daoSession.getMoneyRecordDao().queryBuilder();
        qb.where(MoneyRecordDao.Properties.Id.eq(recordId));
        return qb.unique();
    }

    @Override
    public Observable<List<MoneyType>> getTypes(int recordType) {
        return Observable.create(new ObservableOnSubscribe<List<MoneyType>>() {
            @Override
            public void subscribe(ObservableEmitter<List<MoneyType>> emitter) {
                List<MoneyType> typeList= new ArrayList<MoneyType>();
                // Clearing the session's cache makes the query build fresh MoneyType objects
                // instead of returning instances cached by earlier loads.
                daoSession.clear();
                try {
                    QueryBuilder<MoneyType> qb = daoSession.getMoneyTypeDao().queryBuilder();
                    qb.where(MoneyTypeDao.Properties.Type.eq(recordType));
                    qb.orderAsc(MoneyTypeDao.Properties.OrderNum);
                    List<MoneyType> list = qb.list();
                    // An empty or null result still emits an empty list.
                    if (list != null && list.size() > 0) {
                        typeList.addAll(list);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    // onError ends the stream, so the return keeps onNext and onComplete from
                    // being called after it.
                    emitter.onError(e);
                    return;
                }
                emitter.onNext(typeList);
                emitter.onComplete();
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<List<MoneyType>> getTypesWithTotals(int recordType, final String firstDate, final String lastDate) {

        // queryMoneyTypes emits one list. flatMap splits it into single categories, map fills each
        // one's total, and toList gathers them back into one list. The inner source is emitted
        // synchronously, so the OrderNum order survives the split.
        return queryMoneyTypes(recordType).flatMap(new Function<List<MoneyType>, ObservableSource<MoneyType>>() {
            @Override
            public ObservableSource<MoneyType> apply(List<MoneyType> types) {
                return Observable.fromIterable(types);
            }
        }).map(new Function<MoneyType, MoneyType>() {
            @Override
            public MoneyType apply(MoneyType moneyType) {
                // The total is stored on the category object that queryMoneyTypes loaded, with one
                // raw SQL query per category, run on the subscribing thread.
                moneyType.totalMoney = sumMoneyTypeBetween(moneyType.getId(), firstDate, lastDate);
                return moneyType;
            }
        }).toList().toObservable();
    }

    @Override
    public ArrayList<RecordAccumulate> getAccumulates(int recordType, int year) {

        // Column 0 of each result row is the summed Money and column 1 is the MoneyTypeId, and the
        // loop below reads them by those positions.
        String selectColumns = " sum(" + MoneyRecordDao.Properties.Money.columnName + ") as totalMoney ," + MoneyRecordDao.Properties.MoneyTypeId.columnName;
        String selection = " where " + MoneyRecordDao.Properties.Year.columnName + "=? and " + MoneyRecordDao.Properties.RecordType.columnName + "=?";
        String groupBy = " group by " + MoneyRecordDao.Properties.MoneyTypeId.columnName;
        ArrayList<RecordAccumulate> list = new ArrayList<>();
        String sql = "select" + selectColumns + " from MONEY_RECORD" + selection + groupBy + " order by totalMoney desc";
        String[] params = new String[]{String.valueOf(year), String.valueOf(recordType)};
        Cursor cursor = daoSession.getDatabase().rawQuery(sql, params);
        RecordAccumulate recordAccumulate = null;

        while (cursor.moveToNext()) {
            int money = cursor.getInt(0);
            long itemId = cursor.getLong(1);
            recordAccumulate = new RecordAccumulate();
            recordAccumulate.setTotalMoney(money);
            recordAccumulate.setTypeId(itemId);
            // A group whose type id is -1 is left out of the list, and all records with that type
            // id are deleted. For example, groups type 3 with 120 and type -1 with 40 give a
            // one-entry list for type 3 and remove the -1 records.
            if (recordAccumulate.getTypeId() == -1) {
                deleteRecordsByTypeId(recordAccumulate.getTypeId());
            } else {
                list.add(recordAccumulate);
            }

        }

        cursor.close();


        return list;

    }

    @Override
    public ArrayList<RecordAccumulate> getAccumulatesByPeriod(int recordType, int year, int month, int day) {

        String selectColumns = " sum(" + MoneyRecordDao.Properties.Money.columnName + ") as totalMoney ," + MoneyRecordDao.Properties.MoneyTypeId.columnName;
        // Same grouping as getAccumulates, narrowed to one day; the placeholders are bound in the
        // order year, month, day, recordType.
        String selection = " where " + MoneyRecordDao.Properties.Year.columnName + "=? and "
                + MoneyRecordDao.Properties.Month.columnName + "=? and "
                + MoneyRecordDao.Properties.Day.columnName + "=? and "
                + MoneyRecordDao.Properties.RecordType.columnName + "=?";

        String groupBy = " group by " + MoneyRecordDao.Properties.MoneyTypeId.columnName;

        ArrayList<RecordAccumulate> list = new ArrayList<>();
        String sql = "select" + selectColumns + " from MONEY_RECORD" + selection + groupBy + " order by totalMoney desc";
        String[] params = new String[]{String.valueOf(year), String.valueOf(month), String.valueOf(day), String.valueOf(recordType)};

        Cursor cursor = daoSession.getDatabase().rawQuery(sql, params);
        RecordAccumulate recordAccumulate = null;

        while (cursor.moveToNext()) {
            int cnt = cursor.getInt(0);
            long typeId = cursor.getLong(1);
            recordAccumulate = new RecordAccumulate();
            recordAccumulate.setTotalMoney(cnt);
            recordAccumulate.setTypeId(typeId);
            if (recordAccumulate.getTypeId() == -1) {
                deleteRecordsByTypeId(recordAccumulate.getTypeId());
            } else {
                list.add(recordAccumulate);
            }

        }

        cursor.close();


        return list;

    }

    @Override
    public ArrayList<RecordAccumulate> getAccumulatesByRange(int recordType, int firstYear, int firstMonth, int firstDay, int lastYear, int lastMonth, int lastDay) {

        // builds a zero-padded year-month-day key from the stored columns to compare against the bounds
        String selection = " where year||substr(0||month,length(month),2)||substr(0||day,length(day),2)>=?"
                + " and year||substr(0||month,length(month),2)||substr(0||day,length(day),2)<=? and "

                + MoneyRecordDao.Properties.RecordType.columnName + "=?";
        String selectColumns = " sum(" + MoneyRecordDao.Properties.Money.columnName + ") as totalMoney ," + MoneyRecordDao.Properties.MoneyTypeId.columnName;
        String groupBy = " group by " + MoneyRecordDao.Properties.MoneyTypeId.columnName;

        ArrayList<RecordAccumulate> list = new ArrayList<>();


        String sql = "select" + selectColumns + " from MONEY_RECORD" + selection + groupBy + " order by totalMoney desc";
        // The bounds are compared as text with the key built in the selection, so
        // formatCompactDate must produce the same year-month-day shape. The key pads month and day
        // to two digits: month 3 gives substr('03', 1, 2) = '03', and month 12 gives substr('012',
        // 2, 2) = '12'.
        String[] params = new String[]{DateUtils.formatCompactDate(firstYear, firstMonth, firstDay), DateUtils.formatCompactDate(lastYear, lastMonth, lastDay), String.valueOf(recordType)};

        Cursor cursor = daoSession.getDatabase().rawQuery(sql, params);
        RecordAccumulate recordAccumulate = null;

        while (cursor.moveToNext()) {
            int cnt = cursor.getInt(0);
            long typeId = cursor.getLong(1);
            recordAccumulate = new RecordAccumulate();
            recordAccumulate.setTotalMoney(cnt);
            recordAccumulate.setTypeId(typeId);
            if (recordAccumulate.getTypeId() == -1) {
                deleteRecordsByTypeId(recordAccumulate.getTypeId());
            } else {
                list.add(recordAccumulate);

            }


        }
        cursor.close();

        return list;
    }

    @Override
    public void insertDefaultTypes() {

        // Nothing here checks whether categories already exist; the caller decides when to seed.
        insertDefaultMoneyTypes(daoSession.getMoneyTypeDao());
    }

    @Override
    public void deleteRecordsByTypeId(long moneyTypeId) {
        QueryBuilder<MoneyRecord> qb = daoSession.getMoneyRecordDao().queryBuilder();
        qb.where(MoneyRecordDao.Properties.MoneyTypeId.eq(moneyTypeId));

        // This is a bulk delete by query. MoneyRecord objects cached in the session are not
        // detached, so later loads through the same session can still return them.
        qb.buildDelete().executeDeleteWithoutDetachingEntities();
    }

    @Override
    public void updateType(MoneyType item) {
        // update writes by primary key and needs an id the table already holds.
        daoSession.getMoneyTypeDao().update(item);
    }

    @Override
    public long insertType(MoneyType item) {
        return daoSession.getMoneyTypeDao().insertOrReplace(item);
    }

    @Override
    public MoneyType getTypeById(Long id) {
        QueryBuilder<MoneyType> qb = daoSession.getMoneyTypeDao().queryBuilder();
        qb.where(MoneyTypeDao.Properties.Id.eq(id));
        return qb.unique();
    }

    @Override
    public Observable<List<MoneyType>> queryMoneyTypes(final int recordType) {
        // detachAll runs when this method is called, not on subscription. It clears cached
        // MoneyType objects so the query below builds new ones.
        this.daoSession.getMoneyTypeDao().detachAll();
        // No subscribeOn or observeOn is set, so the query runs on the thread that subscribes, and
        // getTypesWithTotals inherits this.
        return Observable.create(new ObservableOnSubscribe<List<MoneyType>>() {
            @Override
            public void subscribe(ObservableEmitter<List<MoneyType>> emitter) {
                QueryBuilder<MoneyType> qb = daoSession.getMoneyTypeDao().queryBuilder();
                qb.where(MoneyTypeDao.Properties.Type.eq(recordType));
                qb.orderAsc(MoneyTypeDao.Properties.OrderNum);
                List<MoneyType> list = qb.list();
                emitter.onNext(list);
                emitter.onComplete();
            }


        });


    }

    @Override
    public Observable<List<MoneyRecord>> getRecords(int year, int month) {

        return Observable.create(new ObservableOnSubscribe<List<MoneyRecord>>() {
            @Override
            public void subscribe(ObservableEmitter<List<MoneyRecord>> emitter) {
                QueryBuilder<MoneyRecord> qb = daoSession.getMoneyRecordDao().queryBuilder();
                // Returns the records of one year and month in descending Date order; like
                // queryMoneyTypes, this runs on the subscribing thread.
                qb.where(MoneyRecordDao.Properties.Year.eq(year), MoneyRecordDao.Properties.Month.eq(month));
                qb.orderDesc(MoneyRecordDao.Properties.Date);
                List<MoneyRecord> records = qb.list();
                emitter.onNext(records);
                emitter.onComplete();
            }
        });
    }

    @Override
    public ArrayList<RecordAccumulate> getAccumulatesByMonth(int recordType, int year, int month) {

        String selectColumns = " sum(" + MoneyRecordDao.Properties.Money.columnName + ") as totalMoney ," + MoneyRecordDao.Properties.MoneyTypeId.columnName;
        // Same grouping and -1 handling as getAccumulates, narrowed to one month; the placeholders
        // are bound as year, month, recordType.
        String selection = " where " + MoneyRecordDao.Properties.Year.columnName + "=? and " + MoneyRecordDao.Properties.Month.columnName + "=? and " + MoneyRecordDao.Properties.RecordType.columnName + "=?";
        String groupBy = " group by " + MoneyRecordDao.Properties.MoneyTypeId.columnName;
        ArrayList<RecordAccumulate> list = new ArrayList<>();
        String sql = "select" + selectColumns + " from MONEY_RECORD" + selection + groupBy + " order by totalMoney desc";
        String[] params = new String[]{String.valueOf(year), String.valueOf(month), String.valueOf(recordType)};
        Cursor cursor = daoSession.getDatabase().rawQuery(sql, params);
        RecordAccumulate recordAccumulate = null;

        while (cursor.moveToNext()) {
            int money = cursor.getInt(0);
            long itemId = cursor.getLong(1);
            recordAccumulate = new RecordAccumulate();
            recordAccumulate.setTotalMoney(money);
            recordAccumulate.setTypeId(itemId);
            if (recordAccumulate.getTypeId() == -1) {
                deleteRecordsByTypeId(recordAccumulate.getTypeId());
            } else {
                list.add(recordAccumulate);
            }

        }

        cursor.close();


        return list;

    }
    @Override
    public void deleteRecord(MoneyRecord record) {
        daoSession.getMoneyRecordDao().delete(record);
    }

    @Override
    public void deleteType(MoneyType item) {
        daoSession.getMoneyTypeDao().delete(item);
    }

}
