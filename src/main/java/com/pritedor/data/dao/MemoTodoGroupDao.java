/*
 * Maps MemoTodoGroup objects to rows of the memotodogroup table for greenDAO's AbstractDao.
 * Properties numbers the eight fields, createTable creates the columns in that order, bindValues
 * fills statement slots at ordinal plus one, and the readEntity methods read cursor columns at
 * ordinal plus offset. The id is a primitive long, so it is bound and read on every call and
 * hasKey always throws. Nullable text fields map to NULL, and the int fields to NOT NULL INTEGER
 * columns.
 */
package com.pritedor.data.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.pritedor.data.dao.bean.MemoTodoGroup;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.DatabaseStatement;

/** 
 * DAO for table "memotodogroup".
*/
public class MemoTodoGroupDao extends AbstractDao<MemoTodoGroup, Long> {

    public static final String TABLENAME = "memotodogroup";

    /**
     * Properties of entity MemoTodoGroup.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Primitive long key at ordinal 0; it cannot be null, so the entity always has some id
         * value.
         */
        public final static Property Id = new Property(0, long.class, "id", true, "_id");
        public final static Property Content = new Property(1, String.class, "content", false, "CONTENT");
        public final static Property Color = new Property(2, String.class, "color", false, "COLOR");
        public final static Property Status = new Property(3, int.class, "status", false, "STATUS");
        public final static Property CreateDate = new Property(4, String.class, "createDate", false, "CREATE_DATE");
        public final static Property OrderNum = new Property(5, int.class, "orderNum", false, "ORDER_NUM");
        /**
         * RepeatType is a NOT NULL int, while RepeatRule at ordinal 7 is nullable text and the
         * last column.
         */
        public final static Property RepeatType = new Property(6, int.class, "repeatType", false, "REPEAT_TYPE");
        public final static Property RepeatRule = new Property(7, String.class, "repeatRule", false, "REPEAT_RULE");
    }


    public MemoTodoGroupDao(org.greenrobot.greendao.internal.DaoConfig config) {
        super(config);
    }
    
    public MemoTodoGroupDao(org.greenrobot.greendao.internal.DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(org.greenrobot.greendao.database.Database db, boolean ifNotExists) {
        // ifNotExists adds IF NOT EXISTS so repeated creation on an existing table is a no-op
        // instead of an error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"memotodogroup\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL ," + // 0: id
                "\"CONTENT\" TEXT," + // 1: content
                "\"COLOR\" TEXT," + // 2: color
                "\"STATUS\" INTEGER NOT NULL ," + // 3: status
                "\"CREATE_DATE\" TEXT," + // 4: createDate
                "\"ORDER_NUM\" INTEGER NOT NULL ," + // 5: orderNum
                "\"REPEAT_TYPE\" INTEGER NOT NULL ," + // 6: repeatType
                "\"REPEAT_RULE\" TEXT );"); // 7: repeatRule
    }

    /** Drops the underlying database table. */
    public static void dropTable(org.greenrobot.greendao.database.Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"memotodogroup\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, MemoTodoGroup entity) {
        // Null text fields are skipped below, so clearing first is what makes them store NULL
        // instead of an earlier value.
        stmt.clearBindings();
        // The primitive id is always bound, so inserts write the entity's current id into _id
        // rather than leaving it NULL for SQLite to pick.
        stmt.bindLong(1, entity.getId());
 
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(2, content);
        }
 
        String color = entity.getColor();
        if (color != null) {
            stmt.bindString(3, color);
        }
        stmt.bindLong(4, entity.getStatus());
 
        String createDate = entity.getCreateDate();
        if (createDate != null) {
            stmt.bindString(5, createDate);
        }
        stmt.bindLong(6, entity.getOrderNum());
        // Status, orderNum and repeatType are ints bound to slots 4, 6 and 7 with no null case.
        stmt.bindLong(7, entity.getRepeatType());
 
        String repeatRule = entity.getRepeatRule();
        if (repeatRule != null) {
            // Slot 8 is the last; a null repeatRule leaves it unbound and the column NULL.
            stmt.bindString(8, repeatRule);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, MemoTodoGroup entity) {
        // Same slot layout as the DatabaseStatement overload, for Android's SQLiteStatement;
        // change both together.
        stmt.clearBindings();
        stmt.bindLong(1, entity.getId());
 
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(2, content);
        }
 
        String color = entity.getColor();
        if (color != null) {
            stmt.bindString(3, color);
        }
        stmt.bindLong(4, entity.getStatus());
 
        String createDate = entity.getCreateDate();
        if (createDate != null) {
            stmt.bindString(5, createDate);
        }
        stmt.bindLong(6, entity.getOrderNum());
        stmt.bindLong(7, entity.getRepeatType());
 
        String repeatRule = entity.getRepeatRule();
        if (repeatRule != null) {
            stmt.bindString(8, repeatRule);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // No null check on the key, as _id is NOT NULL and the field is a primitive long.
        return cursor.getLong(offset + 0);
    }    

    @Override
    public MemoTodoGroup readEntity(Cursor cursor, int offset) {
        // Constructor arguments are in column order; a cursor whose columns start at offset 3
        // would give the id from column 3 and repeatRule from column 10.
        MemoTodoGroup entity = new MemoTodoGroup( //
            cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // content
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // color
            cursor.getInt(offset + 3), // status
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // createDate
            cursor.getInt(offset + 5), // orderNum
            cursor.getInt(offset + 6), // repeatType
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7) // repeatRule
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, MemoTodoGroup entity, int offset) {
        // Overwrites all eight fields of an existing instance rather than creating a new one.
        entity.setId(cursor.getLong(offset + 0));
        entity.setContent(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setColor(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setStatus(cursor.getInt(offset + 3));
        entity.setCreateDate(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setOrderNum(cursor.getInt(offset + 5));
        entity.setRepeatType(cursor.getInt(offset + 6));
        entity.setRepeatRule(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(MemoTodoGroup entity, long rowId) {
        // Puts the row id SQLite reports for the insert into the entity and returns it as the key.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(MemoTodoGroup entity) {
        // Returns null for a null entity instead of throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(MemoTodoGroup entity) {
        // Throws on every call, since a primitive id has no absent state to report; callers cannot
        // use hasKey for this type.
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

    @Override    
    protected final boolean isEntityUpdateable() {
        // Allows AbstractDao to refresh an existing instance in place via the three-argument
        // readEntity.
        return true;
    }

}
