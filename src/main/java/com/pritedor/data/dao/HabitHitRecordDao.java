/*
 * Persists HabitHitRecord entities in the HABIT_HIT_RECORD table by implementing greenDAO's
 * AbstractDao hooks. createTable and dropTable manage the schema, the two bindValues overloads
 * copy an entity's fields into a prepared statement, and the two readEntity overloads build a new
 * entity from a cursor row or refill an existing one. Columns 0 to 9 map one-to-one onto the
 * Properties ordinals, with bind indexes one higher. When the _id key is left null, SQLite
 * generates it and updateKeyAfterInsert writes it back onto the entity.
 */
package com.pritedor.data.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.pritedor.data.dao.bean.HabitHitRecord;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.DatabaseStatement;

/**
 * DAO for table "HABIT_HIT_RECORD".
*/
public class HabitHitRecordDao extends AbstractDao<HabitHitRecord, Long> {

    /**
     * This is the same name that the CREATE and DROP statements quote by hand, so all three must
     * be kept in step if the table is renamed.
     */
    public static final String TABLENAME = "HABIT_HIT_RECORD";

    /**
     * Properties of entity HabitHitRecord.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property TodoId = new Property(1, long.class, "todoId", false, "TODO_ID");
        public final static Property Content = new Property(2, String.class, "content", false, "CONTENT");
        public final static Property Detail = new Property(3, String.class, "detail", false, "DETAIL");
        public final static Property CreateDate = new Property(4, String.class, "createDate", false, "CREATE_DATE");
        public final static Property ExcuteDate = new Property(5, String.class, "excuteDate", false, "EXCUTE_DATE");
        public final static Property Minites = new Property(6, int.class, "minites", false, "MINITES");
        public final static Property StartDate = new Property(7, String.class, "startDate", false, "START_DATE");
        public final static Property EndDate = new Property(8, String.class, "endDate", false, "END_DATE");
        public final static Property ExcuteTime = new Property(9, String.class, "excuteTime", false, "EXCUTE_TIME");
    }


    public HabitHitRecordDao(org.greenrobot.greendao.internal.DaoConfig config) {
        super(config);
    }
    
    public HabitHitRecordDao(org.greenrobot.greendao.internal.DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(org.greenrobot.greendao.database.Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The ten columns appear in ordinal order 0 to 9. This list, Properties, the bind indexes
        // 1 to 10 and the cursor offsets 0 to 9 must all line up.
        db.execSQL("CREATE TABLE " + constraint + "\"HABIT_HIT_RECORD\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"TODO_ID\" INTEGER NOT NULL ," + // 1: todoId
                "\"CONTENT\" TEXT," + // 2: content
                "\"DETAIL\" TEXT," + // 3: detail
                "\"CREATE_DATE\" TEXT," + // 4: createDate
                "\"EXCUTE_DATE\" TEXT," + // 5: excuteDate
                "\"MINITES\" INTEGER NOT NULL ," + // 6: minites
                "\"START_DATE\" TEXT," + // 7: startDate
                "\"END_DATE\" TEXT," + // 8: endDate
                "\"EXCUTE_TIME\" TEXT);"); // 9: excuteTime
    }

    /** Drops the underlying database table. */
    public static void dropTable(org.greenrobot.greendao.database.Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"HABIT_HIT_RECORD\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, HabitHitRecord entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id.longValue());
        }
        // This is bound unconditionally, ahead of the nullable text fields, because its column
        // rejects NULL.
        stmt.bindLong(2, entity.getTodoId());
 
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(3, content);
        }
 
        String detail = entity.getDetail();
        if (detail != null) {
            stmt.bindString(4, detail);
        }
 
        String createDate = entity.getCreateDate();
        if (createDate != null) {
            stmt.bindString(5, createDate);
        }
 
        String excuteDate = entity.getExcuteDate();
        if (excuteDate != null) {
            stmt.bindString(6, excuteDate);
        }
        stmt.bindLong(7, entity.getMinites());
 
        String startDate = entity.getStartDate();
        if (startDate != null) {
            stmt.bindString(8, startDate);
        }
 
        String endDate = entity.getEndDate();
        if (endDate != null) {
            stmt.bindString(9, endDate);
        }
 
        String excuteTime = entity.getExcuteTime();
        if (excuteTime != null) {
            stmt.bindString(10, excuteTime);
        }
    }

    /**
     * Mirrors the DatabaseStatement overload for a plain Android SQLiteStatement. A column added
     * to one overload must be added to the other at the same index.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, HabitHitRecord entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // id is auto-unboxed here, so the null check just above is what keeps a missing id
            // from throwing a NullPointerException.
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getTodoId());
 
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(3, content);
        }
 
        String detail = entity.getDetail();
        if (detail != null) {
            stmt.bindString(4, detail);
        }
 
        String createDate = entity.getCreateDate();
        if (createDate != null) {
            stmt.bindString(5, createDate);
        }
 
        String excuteDate = entity.getExcuteDate();
        if (excuteDate != null) {
            stmt.bindString(6, excuteDate);
        }
        stmt.bindLong(7, entity.getMinites());
 
        String startDate = entity.getStartDate();
        if (startDate != null) {
            stmt.bindString(8, startDate);
        }
 
        String endDate = entity.getEndDate();
        if (endDate != null) {
            stmt.bindString(9, endDate);
        }
 
        String excuteTime = entity.getExcuteTime();
        if (excuteTime != null) {
            stmt.bindString(10, excuteTime);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the key column, so a caller can get a row's id without building the whole
        // entity.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public HabitHitRecord readEntity(Cursor cursor, int offset) {
        // Arguments follow the column order. Many of them are Strings, so swapping two would still
        // compile but store, for example, detail in content; keep the trailing column comments
        // accurate.
        HabitHitRecord entity = new HabitHitRecord( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getLong(offset + 1), // todoId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // content
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // detail
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // createDate
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // excuteDate
            cursor.getInt(offset + 6), // minites
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // startDate
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // endDate
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9) // excuteTime
        );
        return entity;
    }
     
    /**
     * Uses the same mapping as above but applies it through setters onto the caller's instance, so
     * offsets 0 to 9 must match the constructor version.
     */
    @Override
    public void readEntity(Cursor cursor, HabitHitRecord entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setTodoId(cursor.getLong(offset + 1));
        entity.setContent(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setDetail(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setCreateDate(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setExcuteDate(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setMinites(cursor.getInt(offset + 6));
        entity.setStartDate(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setEndDate(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setExcuteTime(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(HabitHitRecord entity, long rowId) {
        // Sets the generated id on the same object the caller inserted, so that object can be
        // passed straight to update or delete.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(HabitHitRecord entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(HabitHitRecord entity) {
        // Only null counts as missing, so an id of 0 is treated as a present key.
        return entity.getId() != null;
    }

    @Override    
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
