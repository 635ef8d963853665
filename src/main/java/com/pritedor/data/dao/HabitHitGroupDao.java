/*
 * Maps HabitHitGroup entities to and from rows of the HABIT_HIT_GROUP SQLite table by filling in
 * greenDAO's AbstractDao hooks, which the base class calls on insert, update, load and refresh.
 * Writes go from entity to statement through bindValues, and reads go from cursor row to entity
 * through readEntity. After an insert, updateKeyAfterInsert copies the generated id back onto the
 * entity. A property's ordinal in Properties, its position in createTable, its cursor offset and
 * its bind index minus one are the same number, so all four must change together.
 */
package com.pritedor.data.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.pritedor.data.dao.bean.HabitHitGroup;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.DatabaseStatement;

/**
 * DAO for table "HABIT_HIT_GROUP".
*/
public class HabitHitGroupDao extends AbstractDao<HabitHitGroup, Long> {

    public static final String TABLENAME = "HABIT_HIT_GROUP";

    /**
     * Properties of entity HabitHitGroup.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Content = new Property(1, String.class, "content", false, "CONTENT");
        public final static Property Color = new Property(2, String.class, "color", false, "COLOR");
        /**
         * Status, orderNum and repeatType are primitive int properties backed by NOT NULL columns,
         * so they are always written and are never read back as null.
         */
        public final static Property Status = new Property(3, int.class, "status", false, "STATUS");
        public final static Property CreateDate = new Property(4, String.class, "createDate", false, "CREATE_DATE");
        public final static Property OrderNum = new Property(5, int.class, "orderNum", false, "ORDER_NUM");
        public final static Property RepeatType = new Property(6, int.class, "repeatType", false, "REPEAT_TYPE");
        public final static Property RepeatRule = new Property(7, String.class, "repeatRule", false, "REPEAT_RULE");
    }


    public HabitHitGroupDao(org.greenrobot.greendao.internal.DaoConfig config) {
        super(config);
    }
    
    public HabitHitGroupDao(org.greenrobot.greendao.internal.DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(org.greenrobot.greendao.database.Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so running it on
        // a database that already has the table does nothing instead of raising an SQL error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Because _id is INTEGER PRIMARY KEY AUTOINCREMENT, inserting NULL into it makes SQLite
        // assign a fresh id that is not reused from deleted rows.
        db.execSQL("CREATE TABLE " + constraint + "\"HABIT_HIT_GROUP\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"CONTENT\" TEXT," + // 1: content
                "\"COLOR\" TEXT," + // 2: color
                "\"STATUS\" INTEGER NOT NULL ," + // 3: status
                "\"CREATE_DATE\" TEXT," + // 4: createDate
                "\"ORDER_NUM\" INTEGER NOT NULL ," + // 5: orderNum
                "\"REPEAT_TYPE\" INTEGER NOT NULL ," + // 6: repeatType
                "\"REPEAT_RULE\" TEXT);"); // 7: repeatRule
    }

    /** Drops the underlying database table. */
    public static void dropTable(org.greenrobot.greendao.database.Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"HABIT_HIT_GROUP\"";
        db.execSQL(sql);
    }

    /**
     * Binds one entity into greenDAO's statement wrapper. The SQLiteStatement overload below does
     * the same for a raw Android statement, and both must keep the same index order.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, HabitHitGroup entity) {
        // Statements are reused from one entity to the next, and SQLite keeps old bindings until
        // they are cleared. Without this, a null field would inherit the previous entity's value
        // instead of becoming NULL.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id leaves index 1 unbound, so it is NULL, which lets the AUTOINCREMENT column
        // generate the key on insert.
        if (id != null) {
            stmt.bindLong(1, id.longValue());
        }
 
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(2, content);
        }
 
        String color = entity.getColor();
        if (color != null) {
            stmt.bindString(3, color);
        }
        // The bind index is the ordinal plus one because SQLite parameters start at 1: status is
        // ordinal 3, so it is bound at 4.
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
    protected final void bindValues(SQLiteStatement stmt, HabitHitGroup entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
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
        // offset is where this entity's columns begin in the cursor row, and it is non-zero when
        // several entities share one row; the key is at offset + 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public HabitHitGroup readEntity(Cursor cursor, int offset) {
        // Nullable columns are checked with isNull first, while the int columns are read directly
        // because the schema declares them NOT NULL.
        HabitHitGroup entity = new HabitHitGroup( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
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
     
    /**
     * Overwrites every field of an existing instance from the row, using the same offsets as the
     * constructor-based readEntity, so the caller keeps the same object rather than getting a new
     * one.
     */
    @Override
    public void readEntity(Cursor cursor, HabitHitGroup entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setContent(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setColor(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setStatus(cursor.getInt(offset + 3));
        entity.setCreateDate(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setOrderNum(cursor.getInt(offset + 5));
        entity.setRepeatType(cursor.getInt(offset + 6));
        entity.setRepeatRule(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
     }
    
    /**
     * rowId is SQLite's rowid for the new row, which equals _id for an INTEGER PRIMARY KEY column.
     * Storing it lets the entity be updated or deleted by key afterwards.
     */
    @Override
    protected final Long updateKeyAfterInsert(HabitHitGroup entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(HabitHitGroup entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(HabitHitGroup entity) {
        // Returns true only once an id is set, either by the caller or by updateKeyAfterInsert
        // after an insert.
        return entity.getId() != null;
    }

    @Override    
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
