/*
 * Persists SchulteGridRecord objects in the SCHULTE_GRID_RECORD table through greenDAO's
 * AbstractDao hooks. Unlike the other tables here, every column except _id is NOT NULL, so
 * bindValues binds each field without a null check and readEntity reads each without isNull. A
 * Property's ordinal still sets its CREATE TABLE position and cursor offset, and is one less than
 * its bind index. Inserts hand the new row id back through updateKeyAfterInsert.
 */
package com.pritedor.data.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.pritedor.data.dao.bean.SchulteGridRecord;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.DatabaseStatement;

/** 
 * DAO for table "SCHULTE_GRID_RECORD".
*/
public class SchulteGridRecordDao extends AbstractDao<SchulteGridRecord, Long> {

    public static final String TABLENAME = "SCHULTE_GRID_RECORD";

    /**
     * Properties of entity SchulteGridRecord, mapped to their column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * AvgCostTime and BestCostTime are typed Long but map to NOT NULL columns and are bound
         * without a null check, so a record needs both values before it is inserted.
         */
        public final static Property AvgCostTime = new Property(1, Long.class, "avgCostTime", false, "AVG_COST_TIME");
        public final static Property BestCostTime = new Property(2, Long.class, "bestCostTime", false, "BEST_COST_TIME");
        public final static Property Times = new Property(3, int.class, "times", false, "TIMES");
        public final static Property RecordDate = new Property(4, String.class, "recordDate", false, "RECORD_DATE");
        public final static Property SchulteType = new Property(5, String.class, "schulteType", false, "SCHULTE_TYPE");
    };


    public SchulteGridRecordDao(org.greenrobot.greendao.internal.DaoConfig config) {
        super(config);
    }
    
    public SchulteGridRecordDao(org.greenrobot.greendao.internal.DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(org.greenrobot.greendao.database.Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // RECORD_DATE and SCHULTE_TYPE are TEXT NOT NULL, so SQLite rejects an insert that lacks
        // them.
        db.execSQL("CREATE TABLE " + constraint + "\"SCHULTE_GRID_RECORD\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"AVG_COST_TIME\" INTEGER NOT NULL ," + // 1: avgCostTime
                "\"BEST_COST_TIME\" INTEGER NOT NULL ," + // 2: bestCostTime
                "\"TIMES\" INTEGER NOT NULL ," + // 3: times
                "\"RECORD_DATE\" TEXT NOT NULL ," + // 4: recordDate
                "\"SCHULTE_TYPE\" TEXT NOT NULL );"); // 5: schulteType
    }

    /** Drops the underlying database table. */
    public static void dropTable(org.greenrobot.greendao.database.Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SCHULTE_GRID_RECORD\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(SQLiteStatement stmt, SchulteGridRecord entity) {
        // Clearing still matters for id: a null id must reach SQLite as NULL so a new _id is
        // assigned, not a key left from the previous entity.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // The two cost times, ordinals 1 and 2, go to indexes 2 and 3, and times, ordinal 3, goes
        // to index 4.
        stmt.bindLong(2, entity.getAvgCostTime());
        stmt.bindLong(3, entity.getBestCostTime());
        stmt.bindLong(4, entity.getTimes());
        // Android's SQLiteStatement.bindString throws IllegalArgumentException on null, so
        // recordDate and schulteType must be set before insert.
        stmt.bindString(5, entity.getRecordDate());
        stmt.bindString(6, entity.getSchulteType());
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(DatabaseStatement stmt, SchulteGridRecord entity) {
        // Same binding for greenDAO's DatabaseStatement, so both overloads must keep the same
        // indexes.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getAvgCostTime());
        stmt.bindLong(3, entity.getBestCostTime());
        stmt.bindLong(4, entity.getTimes());
        stmt.bindString(5, entity.getRecordDate());
        stmt.bindString(6, entity.getSchulteType());
    }

    /**
     * Reads only _id at offset, giving null when it is NULL.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public SchulteGridRecord readEntity(Cursor cursor, int offset) {
        // No isNull checks apart from _id, since every other column is NOT NULL. With offset 0,
        // RECORD_DATE is index 4 and SCHULTE_TYPE index 5.
        SchulteGridRecord entity = new SchulteGridRecord(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getLong(offset + 1), // avgCostTime
            cursor.getLong(offset + 2), // bestCostTime
            cursor.getInt(offset + 3), // times
            cursor.getString(offset + 4), // recordDate
            cursor.getString(offset + 5) // schulteType
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, SchulteGridRecord entity, int offset) {
        // Overwrites all six fields of an existing record in place, with the same offsets as the
        // constructor form.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setAvgCostTime(cursor.getLong(offset + 1));
        entity.setBestCostTime(cursor.getLong(offset + 2));
        entity.setTimes(cursor.getInt(offset + 3));
        entity.setRecordDate(cursor.getString(offset + 4));
        entity.setSchulteType(cursor.getString(offset + 5));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(SchulteGridRecord entity, long rowId) {
        // Stores the new row id, so hasKey becomes true for this record.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(SchulteGridRecord entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(SchulteGridRecord entity) {
        // A null entity throws here, unlike in getKey, which returns null for one.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
