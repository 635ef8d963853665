package com.pritedor.data.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.pritedor.data.dao.bean.MemoTodoRecord;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.DatabaseStatement;

/** 
 * DAO for table "memotodorecord".
*/
public class MemoTodoRecordDao extends AbstractDao<MemoTodoRecord, Long> {

    public static final String TABLENAME = "memotodorecord";

    /**
     * Properties of entity MemoTodoRecord.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Primitive long key at ordinal 0, so there is no null id even before the entity is
         * stored.
         */
        public final static Property Id = new Property(0, long.class, "id", true, "_id");
        public final static Property TodoId = new Property(1, long.class, "todoId", false, "TODO_ID");
        public final static Property Content = new Property(2, String.class, "content", false, "CONTENT");
        public final static Property Detail = new Property(3, String.class, "detail", false, "DETAIL");
        public final static Property CreateDate = new Property(4, String.class, "createDate", false, "CREATE_DATE");
        public final static Property ExcuteDate = new Property(5, String.class, "excuteDate", false, "EXCUTE_DATE");
        /**
         * Minites is the only int field after the two longs; it sits at ordinal 6 between the text
         * dates, so it binds to slot 7.
         */
        public final static Property Minites = new Property(6, int.class, "minites", false, "MINITES");
        public final static Property StartDate = new Property(7, String.class, "startDate", false, "START_DATE");
        public final static Property EndDate = new Property(8, String.class, "endDate", false, "END_DATE");
    }


    public MemoTodoRecordDao(org.greenrobot.greendao.internal.DaoConfig config) {
        super(config);
    }
    
    public MemoTodoRecordDao(org.greenrobot.greendao.internal.DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(org.greenrobot.greendao.database.Database db, boolean ifNotExists) {
        // ifNotExists turns the statement into CREATE TABLE IF NOT EXISTS, so an existing table is
        // left as it is without an error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"memotodorecord\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL ," + // 0: id
                "\"TODO_ID\" INTEGER NOT NULL ," + // 1: todoId
                "\"CONTENT\" TEXT," + // 2: content
                "\"DETAIL\" TEXT," + // 3: detail
                "\"CREATE_DATE\" TEXT," + // 4: createDate
                "\"EXCUTE_DATE\" TEXT," + // 5: excuteDate
                "\"MINITES\" INTEGER NOT NULL ," + // 6: minites
                "\"START_DATE\" TEXT," + // 7: startDate
                "\"END_DATE\" TEXT );"); // 8: endDate
    }

    /** Drops the underlying database table. */
    public static void dropTable(org.greenrobot.greendao.database.Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"memotodorecord\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, MemoTodoRecord entity) {
        // Null text fields are left unbound below, so this clear is what gives them NULL rather
        // than a value from an earlier binding.
        stmt.clearBindings();
        // The id is bound on every call because it is a primitive, so an insert writes the
        // entity's current id into _id rather than letting SQLite choose one.
        stmt.bindLong(1, entity.getId());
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
        // Slot 7 takes minites directly; as an int it has no null case to skip.
        stmt.bindLong(7, entity.getMinites());
 
        String startDate = entity.getStartDate();
        if (startDate != null) {
            stmt.bindString(8, startDate);
        }
 
        String endDate = entity.getEndDate();
        if (endDate != null) {
            // Slot 9 is the last, for endDate at ordinal 8; a null endDate leaves the column NULL.
            stmt.bindString(9, endDate);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, MemoTodoRecord entity) {
        // Mirrors the DatabaseStatement overload for Android's SQLiteStatement; any slot change
        // must be made in both.
        stmt.clearBindings();
        stmt.bindLong(1, entity.getId());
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
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads the key with no null check, as _id is NOT NULL and the field is a primitive long.
        return cursor.getLong(offset + 0);
    }    

    @Override
    public MemoTodoRecord readEntity(Cursor cursor, int offset) {
        MemoTodoRecord entity = new MemoTodoRecord( //
            cursor.getLong(offset + 0), // id
            cursor.getLong(offset + 1), // todoId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // content
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // detail
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // createDate
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // excuteDate
            cursor.getInt(offset + 6), // minites
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // startDate
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8) // endDate
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, MemoTodoRecord entity, int offset) {
        // Refills an existing instance from the cursor, field by field, instead of allocating a
        // new one.
        entity.setId(cursor.getLong(offset + 0));
        entity.setTodoId(cursor.getLong(offset + 1));
        entity.setContent(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setDetail(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setCreateDate(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setExcuteDate(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setMinites(cursor.getInt(offset + 6));
        entity.setStartDate(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setEndDate(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(MemoTodoRecord entity, long rowId) {
        // Sets the entity's id to the row id SQLite reports for the insert and returns it as the
        // key.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(MemoTodoRecord entity) {
        // A null entity gives a null key rather than an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(MemoTodoRecord entity) {
        // Throws for any entity; with a primitive id there is no absent-key state, so hasKey
        // cannot be used for this type.
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

    @Override    
    protected final boolean isEntityUpdateable() {
        // Lets AbstractDao refresh existing instances in place through the three-argument
        // readEntity.
        return true;
    }

}
