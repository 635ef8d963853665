/*
 * Maps MoneyRecord objects to rows of the MONEY_RECORD SQLite table for greenDAO's AbstractDao,
 * keyed by a Long id. Properties fixes each field's ordinal and column, and createTable lays the
 * columns out in that same order. The bindValues pair writes fields to statement slots ordinal+1,
 * and the readEntity pair reads them back from cursor positions offset+ordinal, so all four must
 * change together. After an insert the new row id comes back through updateKeyAfterInsert, and
 * attachEntity hands this DAO's session to each tracked entity. A lazily built, cached query lists
 * the records that share one money type id.
 */
package com.pritedor.data.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.pritedor.data.dao.bean.MoneyRecord;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.query.Query;
import org.greenrobot.greendao.query.QueryBuilder;

import java.util.List;

/** 
 * DAO for table "MONEY_RECORD".
*/
public class MoneyRecordDao extends AbstractDao<MoneyRecord, Long> {

    /**
     * Table name as stored, without the double quotes that createTable and dropTable put around
     * it.
     */
    public static final String TABLENAME = "MONEY_RECORD";

    /**
     * Properties of entity MoneyRecord.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Ordinal 0 and the only primary-key flag; it maps to SQLite's "_id" column rather than an
         * upper-case name like the other columns.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property RecordType = new Property(1, int.class, "recordType", false, "RECORD_TYPE");
        /**
         * The column is NOT NULL, so a record must carry a money type id whenever it is written.
         */
        public final static Property MoneyTypeId = new Property(2, Long.class, "moneyTypeId", false, "MONEY_TYPE_ID");
        public final static Property Money = new Property(3, int.class, "money", false, "MONEY");
        public final static Property Date = new Property(4, String.class, "date", false, "DATE");
        public final static Property Year = new Property(5, int.class, "year", false, "YEAR");
        public final static Property Month = new Property(6, int.class, "month", false, "MONTH");
        public final static Property Day = new Property(7, int.class, "day", false, "DAY");
        public final static Property Remark = new Property(8, String.class, "remark", false, "REMARK");
    }

    /**
     * Set only by the two-argument constructor; with the one-argument constructor it stays null
     * and attachEntity passes null on.
     */
    private DaoSession daoSession;

    /**
     * Built on the first call of _queryMoneyType_MoneyRecords and reused afterwards; its null
     * check runs under synchronized(this).
     */
    private Query<MoneyRecord> moneyType_MoneyRecordsQuery;


    public MoneyRecordDao(org.greenrobot.greendao.internal.DaoConfig config) {
        super(config);
    }
    
    public MoneyRecordDao(org.greenrobot.greendao.internal.DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(org.greenrobot.greendao.database.Database db, boolean ifNotExists) {
        // With ifNotExists true the statement begins CREATE TABLE IF NOT EXISTS "MONEY_RECORD", so
        // an existing table is left as it is instead of making execSQL fail.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"MONEY_RECORD\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"RECORD_TYPE\" INTEGER NOT NULL ," + // 1: recordType
                "\"MONEY_TYPE_ID\" INTEGER NOT NULL ," + // 2: moneyTypeId
                "\"MONEY\" INTEGER NOT NULL ," + // 3: money
                "\"DATE\" TEXT," + // 4: date
                "\"YEAR\" INTEGER NOT NULL ," + // 5: year
                "\"MONTH\" INTEGER NOT NULL ," + // 6: month
                "\"DAY\" INTEGER NOT NULL ," + // 7: day
                "\"REMARK\" TEXT );"); // 8: remark
    }

    /** Drops the underlying database table. */
    public static void dropTable(org.greenrobot.greendao.database.Database db, boolean ifExists) {
        // With ifExists false, dropping a table that does not exist makes execSQL fail; true turns
        // that into a no-op.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"MONEY_RECORD\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, MoneyRecord entity) {
        // Clears slots left from the previous entity, because null fields below are skipped rather
        // than bound, and SQLite reads an unbound slot as NULL.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id leaves slot 1 NULL, so on insert the AUTOINCREMENT primary key picks a new row
        // id.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getRecordType());
        stmt.bindLong(3, entity.getMoneyTypeId());
        stmt.bindLong(4, entity.getMoney());
 
        String date = entity.getDate();
        if (date != null) {
            stmt.bindString(5, date);
        }
        stmt.bindLong(6, entity.getYear());
        stmt.bindLong(7, entity.getMonth());
        stmt.bindLong(8, entity.getDay());
 
        String remark = entity.getRemark();
        if (remark != null) {
            stmt.bindString(9, remark);
        }
    }

    /**
     * Same slot-by-slot bindings as the DatabaseStatement overload, for a raw Android
     * SQLiteStatement; the two must stay identical.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, MoneyRecord entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getRecordType());
        stmt.bindLong(3, entity.getMoneyTypeId());
        stmt.bindLong(4, entity.getMoney());
 
        String date = entity.getDate();
        if (date != null) {
            stmt.bindString(5, date);
        }
        stmt.bindLong(6, entity.getYear());
        stmt.bindLong(7, entity.getMonth());
        stmt.bindLong(8, entity.getDay());
 
        String remark = entity.getRemark();
        if (remark != null) {
            stmt.bindString(9, remark);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the first column of this entity's slice of the row; offset lets that slice
        // start anywhere in a wider cursor.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public MoneyRecord readEntity(Cursor cursor, int offset) {
        // Arguments follow the Properties ordinals: nullable columns are checked with isNull, and
        // NOT NULL ones are read directly. Example: with offset 3, remark comes from cursor column
        // 11.
        MoneyRecord entity = new MoneyRecord( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getInt(offset + 1), // recordType
            cursor.getLong(offset + 2), // moneyTypeId
            cursor.getInt(offset + 3), // money
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // date
            cursor.getInt(offset + 5), // year
            cursor.getInt(offset + 6), // month
            cursor.getInt(offset + 7), // day
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8) // remark
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, MoneyRecord entity, int offset) {
        // Overwrites every field of an existing object in place, in the same column order as the
        // constructor call above.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setRecordType(cursor.getInt(offset + 1));
        entity.setMoneyTypeId(cursor.getLong(offset + 2));
        entity.setMoney(cursor.getInt(offset + 3));
        entity.setDate(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setYear(cursor.getInt(offset + 5));
        entity.setMonth(cursor.getInt(offset + 6));
        entity.setDay(cursor.getInt(offset + 7));
        entity.setRemark(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(MoneyRecord entity, long rowId) {
        // rowId is the id SQLite assigned; writing it back into the entity lets later updates and
        // deletes find the row.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(MoneyRecord entity) {
        // A null entity yields a null key rather than an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(MoneyRecord entity) {
        // Needs a non-null entity; a null id marks a record that has not been inserted yet.
        return entity.getId() != null;
    }

    @Override    
    protected final boolean isEntityUpdateable() {
        // True because the entity has setters, which the in-place readEntity and
        // updateKeyAfterInsert depend on.
        return true;
    }

    @Override
    protected final void attachEntity(MoneyRecord entity) {
        // The base class registers the entity first; the session is then passed to the entity
        // itself.
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

    /** Internal query to resolve the "moneyRecords" to-many relationship of MoneyType. */
    public List<MoneyRecord> _queryMoneyType_MoneyRecords(Long moneyTypeId) {
        synchronized (this) {
            // Checked and built inside the lock so that two threads cannot both build the shared
            // query.
            if (moneyType_MoneyRecordsQuery == null) {
                QueryBuilder<MoneyRecord> queryBuilder = queryBuilder();
                // The null is only a placeholder for parameter 0, which each call fills in below.
                queryBuilder.where(Properties.MoneyTypeId.eq(null));
                moneyType_MoneyRecordsQuery = queryBuilder.build();
            }
        }
        // forCurrentThread gives this thread its own copy, so setParameter cannot alter a query
        // another thread is running. Example: moneyTypeId 7 lists every record whose MONEY_TYPE_ID
        // is 7.
        Query<MoneyRecord> query = moneyType_MoneyRecordsQuery.forCurrentThread();
        query.setParameter(0, moneyTypeId);
        return query.list();
    }

}
