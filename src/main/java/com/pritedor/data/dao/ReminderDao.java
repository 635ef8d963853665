/*
 * Stores Reminder objects in the REMINDER table by implementing greenDAO's AbstractDao hooks. Each
 * of the ten Property ordinals sets a column's CREATE TABLE order, its cursor offset and its bind
 * index (ordinal plus one). Six fields (type, ownerId, priDay, hour, minite and status) are
 * primitives, bound and read without null checks against NOT NULL columns; title, content and
 * repeatRule are nullable text. Inserting runs bindValues and then updateKeyAfterInsert, which
 * writes the new row id back. Reading a row goes through readKey and readEntity.
 */
package com.pritedor.data.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.pritedor.data.dao.bean.Reminder;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.DatabaseStatement;

/** 
 * DAO for table "REMINDER".
*/
public class ReminderDao extends AbstractDao<Reminder, Long> {

    public static final String TABLENAME = "REMINDER";

    /**
     * Properties of entity Reminder, mapped to their column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Type = new Property(1, int.class, "type", false, "TYPE");
        /**
         * OwnerId is a primitive long, so it is never null. It is read with getLong and bound with
         * bindLong without the int-to-long widening the other numeric fields go through.
         */
        public final static Property OwnerId = new Property(2, long.class, "ownerId", false, "OWNER_ID");
        public final static Property Title = new Property(3, String.class, "title", false, "TITLE");
        public final static Property Content = new Property(4, String.class, "content", false, "CONTENT");
        /**
         * PriDay, Hour and Minite are stored as given: this DAO checks no range, so any int the
         * entity holds reaches the table.
         */
        public final static Property PriDay = new Property(5, int.class, "priDay", false, "PRI_DAY");
        public final static Property Hour = new Property(6, int.class, "hour", false, "HOUR");
        public final static Property Minite = new Property(7, int.class, "minite", false, "MINITE");
        public final static Property RepeatRule = new Property(8, String.class, "repeatRule", false, "REPEAT_RULE");
        public final static Property Status = new Property(9, int.class, "status", false, "STATUS");
    };


    public ReminderDao(org.greenrobot.greendao.internal.DaoConfig config) {
        super(config);
    }
    
    public ReminderDao(org.greenrobot.greendao.internal.DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(org.greenrobot.greendao.database.Database db, boolean ifNotExists) {
        // With ifNotExists true, an existing REMINDER table is left as it is and no error is
        // raised.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Column order must match the ordinals. STATUS, ordinal 9, is last, so it is bound at
        // index 10 and read at offset + 9.
        db.execSQL("CREATE TABLE " + constraint + "\"REMINDER\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"TYPE\" INTEGER NOT NULL ," + // 1: type
                "\"OWNER_ID\" INTEGER NOT NULL ," + // 2: ownerId
                "\"TITLE\" TEXT," + // 3: title
                "\"CONTENT\" TEXT," + // 4: content
                "\"PRI_DAY\" INTEGER NOT NULL ," + // 5: priDay
                "\"HOUR\" INTEGER NOT NULL ," + // 6: hour
                "\"MINITE\" INTEGER NOT NULL ," + // 7: minite
                "\"REPEAT_RULE\" TEXT," + // 8: repeatRule
                "\"STATUS\" INTEGER NOT NULL );"); // 9: status
    }

    /** Drops the underlying database table. */
    public static void dropTable(org.greenrobot.greendao.database.Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"REMINDER\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(SQLiteStatement stmt, Reminder entity) {
        // The statement is reused, so clearing first makes each null title, content or repeatRule
        // bind as NULL instead of a prior entity's text.
        stmt.clearBindings();
 
        // Leaving id unbound lets SQLite assign _id, while a set id is stored as given.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getType());
        stmt.bindLong(3, entity.getOwnerId());
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(4, title);
        }
 
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(5, content);
        }
        // The priDay, hour and minite ints go to indexes 6, 7 and 8, in the same order as their
        // columns.
        stmt.bindLong(6, entity.getPriDay());
        stmt.bindLong(7, entity.getHour());
        stmt.bindLong(8, entity.getMinite());
 
        String repeatRule = entity.getRepeatRule();
        if (repeatRule != null) {
            stmt.bindString(9, repeatRule);
        }
        stmt.bindLong(10, entity.getStatus());
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(DatabaseStatement stmt, Reminder entity) {
        // Mirrors the SQLiteStatement overload for greenDAO's DatabaseStatement, and both must
        // keep the same ten indexes.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getType());
        stmt.bindLong(3, entity.getOwnerId());
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(4, title);
        }
 
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(5, content);
        }
        stmt.bindLong(6, entity.getPriDay());
        stmt.bindLong(7, entity.getHour());
        stmt.bindLong(8, entity.getMinite());
 
        String repeatRule = entity.getRepeatRule();
        if (repeatRule != null) {
            stmt.bindString(9, repeatRule);
        }
        stmt.bindLong(10, entity.getStatus());
    }

    /**
     * Reads only the key at offset, giving null when _id is NULL.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public Reminder readEntity(Cursor cursor, int offset) {
        // Arguments follow column order, each at offset plus ordinal: with offset 0, OWNER_ID
        // comes from index 2 and REPEAT_RULE from 8. Only _id and the three text columns are
        // checked with isNull, because the rest are NOT NULL.
        Reminder entity = new Reminder(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getInt(offset + 1), // type
            cursor.getLong(offset + 2), // ownerId
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // title
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // content
            cursor.getInt(offset + 5), // priDay
            cursor.getInt(offset + 6), // hour
            cursor.getInt(offset + 7), // minite
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // repeatRule
            cursor.getInt(offset + 9) // status
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, Reminder entity, int offset) {
        // Refills an existing Reminder in place, overwriting all ten fields with the same offsets
        // as the constructor form.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setType(cursor.getInt(offset + 1));
        entity.setOwnerId(cursor.getLong(offset + 2));
        entity.setTitle(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setContent(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setPriDay(cursor.getInt(offset + 5));
        entity.setHour(cursor.getInt(offset + 6));
        entity.setMinite(cursor.getInt(offset + 7));
        entity.setRepeatRule(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setStatus(cursor.getInt(offset + 9));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(Reminder entity, long rowId) {
        // Stores the row id SQLite assigned, so the entity now has a key for later updates.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(Reminder entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(Reminder entity) {
        // Needs a non-null entity, unlike getKey, which returns null for one.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Reports that Reminder has setters, which the in-place readEntity and
        // updateKeyAfterInsert rely on.
        return true;
    }
    
}
