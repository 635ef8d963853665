/*
 * Maps DecDay objects to rows of the DEC_DAY SQLite table through greenDAO's AbstractDao, which
 * calls these hooks when it inserts, updates, loads and refreshes entities. createTable and
 * dropTable manage the table itself. The Properties ordinals, the column order in createTable, the
 * bind indices (ordinal + 1) and the cursor offsets (offset + ordinal) must all line up, so a new
 * column has to go in at the same position in every one of these places. The id and the String
 * fields may be null, while every int field sits in a NOT NULL column and is bound and read
 * without a null check.
 */
package com.pritedor.data.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.pritedor.data.dao.bean.DecDay;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.DatabaseStatement;

/** 
 * DAO for table "DEC_DAY".
*/
public class DecDayDao extends AbstractDao<DecDay, Long> {

    /**
     * Same name that createTable and dropTable write into their SQL, so the three must be changed
     * together.
     */
    public static final String TABLENAME = "DEC_DAY";

    /**
     * Properties of entity DecDay.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * The first argument is the column's position, which is also its cursor offset and, plus
         * one, its bind index; the fourth argument true marks this as the primary key, stored in
         * the "_id" column.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Title = new Property(1, String.class, "title", false, "TITLE");
        public final static Property Content = new Property(2, String.class, "content", false, "CONTENT");
        public final static Property BgColor = new Property(3, String.class, "bgColor", false, "BG_COLOR");
        public final static Property BgContent = new Property(4, String.class, "bgContent", false, "BG_CONTENT");
        /**
         * bgType is a primitive int, which is why its column is declared NOT NULL and it is bound
         * and read with no null check.
         */
        public final static Property BgType = new Property(5, int.class, "bgType", false, "BG_TYPE");
        public final static Property TargetDate = new Property(6, String.class, "targetDate", false, "TARGET_DATE");
        public final static Property RepeatType = new Property(7, int.class, "repeatType", false, "REPEAT_TYPE");
        public final static Property CardType = new Property(8, int.class, "cardType", false, "CARD_TYPE");
        public final static Property Sync = new Property(9, int.class, "sync", false, "SYNC");
        public final static Property OrderNum = new Property(10, int.class, "orderNum", false, "ORDER_NUM");
    }


    /**
     * Builds a DAO from the table configuration alone, without a session.
     */
    public DecDayDao(org.greenrobot.greendao.internal.DaoConfig config) {
        super(config);
    }
    
    /**
     * Passes the session on to AbstractDao along with the configuration.
     */
    public DecDayDao(org.greenrobot.greendao.internal.DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(org.greenrobot.greendao.database.Database db, boolean ifNotExists) {
        // With ifNotExists set, running this against a database that already has the table does
        // nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"DEC_DAY\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"TITLE\" TEXT," + // 1: title
                "\"CONTENT\" TEXT," + // 2: content
                "\"BG_COLOR\" TEXT," + // 3: bgColor
                "\"BG_CONTENT\" TEXT," + // 4: bgContent
                "\"BG_TYPE\" INTEGER NOT NULL ," + // 5: bgType
                "\"TARGET_DATE\" TEXT," + // 6: targetDate
                "\"REPEAT_TYPE\" INTEGER NOT NULL ," + // 7: repeatType
                "\"CARD_TYPE\" INTEGER NOT NULL ," + // 8: cardType
                "\"SYNC\" INTEGER NOT NULL ," + // 9: sync
                "\"ORDER_NUM\" INTEGER NOT NULL );"); // 10: orderNum
    }

    /** Drops the underlying database table. */
    public static void dropTable(org.greenrobot.greendao.database.Database db, boolean ifExists) {
        // With ifExists set, dropping a table that is not there does nothing instead of failing.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DEC_DAY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, DecDay entity) {
        // Clears values left from an earlier entity on a reused statement, so a null field here
        // stays unbound (SQL NULL) rather than keeping the previous row's value.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id leaves parameter 1 as NULL, so on insert SQLite picks a new rowid for the
        // AUTOINCREMENT key; a set id keeps that value.
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(2, title);
        }
 
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(3, content);
        }
 
        String bgColor = entity.getBgColor();
        if (bgColor != null) {
            stmt.bindString(4, bgColor);
        }
 
        String bgContent = entity.getBgContent();
        if (bgContent != null) {
            stmt.bindString(5, bgContent);
        }
        // Bind indices are the Property ordinal plus one: bgType is ordinal 5 and goes to index 6.
        stmt.bindLong(6, entity.getBgType());
 
        String targetDate = entity.getTargetDate();
        if (targetDate != null) {
            stmt.bindString(7, targetDate);
        }
        stmt.bindLong(8, entity.getRepeatType());
        stmt.bindLong(9, entity.getCardType());
        stmt.bindLong(10, entity.getSync());
        stmt.bindLong(11, entity.getOrderNum());
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, DecDay entity) {
        // Same binding as the SQLiteStatement overload, done through DatabaseStatement. The two methods must
        // keep identical indices and null handling.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(2, title);
        }
 
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(3, content);
        }
 
        String bgColor = entity.getBgColor();
        if (bgColor != null) {
            stmt.bindString(4, bgColor);
        }
 
        String bgContent = entity.getBgContent();
        if (bgContent != null) {
            stmt.bindString(5, bgContent);
        }
        stmt.bindLong(6, entity.getBgType());
 
        String targetDate = entity.getTargetDate();
        if (targetDate != null) {
            stmt.bindString(7, targetDate);
        }
        stmt.bindLong(8, entity.getRepeatType());
        stmt.bindLong(9, entity.getCardType());
        stmt.bindLong(10, entity.getSync());
        stmt.bindLong(11, entity.getOrderNum());
    }

    /**
     * Returns null both for a null entity and for one that has not been inserted yet.
     */
    @Override
    public Long getKey(DecDay entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * Unlike getKey, this dereferences the entity, so it needs a non-null argument.
     */
    @Override
    public boolean hasKey(DecDay entity) {
        return entity.getId() != null;
    }

    /**
     * Returning true lets the library refill an existing DecDay in place through the
     * three-argument readEntity.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
    @Override
    public DecDay readEntity(Cursor cursor, int offset) {
        // offset is where this entity's first column sits in the cursor row; with offset 3, title
        // is read from column 4 and orderNum from column 13.
        DecDay entity = new DecDay(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // title
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // content
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // bgColor
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // bgContent
            cursor.getInt(offset + 5), // bgType
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // targetDate
            cursor.getInt(offset + 7), // repeatType
            cursor.getInt(offset + 8), // cardType
            cursor.getInt(offset + 9), // sync
            cursor.getInt(offset + 10) // orderNum
        );
        return entity;
    }
     
    /**
     * Overwrites every field of the given entity from the cursor row, using the same offsets and
     * null checks as the constructing readEntity.
     */
    @Override
    public void readEntity(Cursor cursor, DecDay entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setTitle(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setContent(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setBgColor(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setBgContent(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setBgType(cursor.getInt(offset + 5));
        entity.setTargetDate(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setRepeatType(cursor.getInt(offset + 7));
        entity.setCardType(cursor.getInt(offset + 8));
        entity.setSync(cursor.getInt(offset + 9));
        entity.setOrderNum(cursor.getInt(offset + 10));
     }
    
    /**
     * After an insert, copies the rowid SQLite assigned into the entity; inserting with a null id
     * that receives rowid 7 leaves getId() returning 7 and returns 7.
     */
    @Override
    protected final Long updateKeyAfterInsert(DecDay entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }
    
    /**
     * Reads only the key column at offset, returning null if it is NULL.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }
    
}
