/*
 * Maps BrowserWeb objects to rows of the BROWSER_WEB SQLite table for greenDAO's AbstractDao,
 * which drives every read and write through the overrides below. Properties fixes each field's
 * column position, createTable lays out the columns in that same order, bindValues writes fields
 * into statement slots at position plus one, and readEntity reads them back from a cursor at
 * position plus offset. The id is a nullable Long, so a new entity can be inserted without a key
 * and get one from SQLite through updateKeyAfterInsert. Adding or moving a column means changing
 * all four places together.
 */
package com.pritedor.data.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.pritedor.data.dao.bean.BrowserWeb;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.DatabaseStatement;

/** 
 * DAO for table "BROWSER_WEB".
*/
public class BrowserWebDao extends AbstractDao<BrowserWeb, Long> {

    public static final String TABLENAME = "BROWSER_WEB";

    /**
     * Properties of entity BrowserWeb.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Ordinal 0 and the true flag mark the primary key; ordinals 0 to 5 are the cursor
         * positions readEntity uses and, plus one, the slots bindValues fills.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Name = new Property(1, String.class, "name", false, "NAME");
        public final static Property Url = new Property(2, String.class, "url", false, "URL");
        public final static Property Color = new Property(3, String.class, "color", false, "COLOR");
        /**
         * OrderNum and UseTimes are primitive ints backed by NOT NULL columns, so they are always
         * bound and read with no null check.
         */
        public final static Property OrderNum = new Property(4, int.class, "orderNum", false, "ORDER_NUM");
        public final static Property UseTimes = new Property(5, int.class, "useTimes", false, "USE_TIMES");
    }


    public BrowserWebDao(org.greenrobot.greendao.internal.DaoConfig config) {
        super(config);
    }
    
    public BrowserWebDao(org.greenrobot.greendao.internal.DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(org.greenrobot.greendao.database.Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so running it on
        // a database that already has the table does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"BROWSER_WEB\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"NAME\" TEXT," + // 1: name
                "\"URL\" TEXT," + // 2: url
                "\"COLOR\" TEXT," + // 3: color
                "\"ORDER_NUM\" INTEGER NOT NULL ," + // 4: orderNum
                "\"USE_TIMES\" INTEGER NOT NULL  );"); // 5: useTimes
    }

    /** Drops the underlying database table. */
    public static void dropTable(org.greenrobot.greendao.database.Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"BROWSER_WEB\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, BrowserWeb entity) {
        // Null fields below are skipped rather than bound, so clearing first is what makes them
        // store NULL instead of a value left over from an earlier binding.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id leaves slot 1 unbound, so the insert passes NULL for the INTEGER PRIMARY KEY
        // and SQLite assigns the row id; AUTOINCREMENT keeps ids of deleted rows from being handed
        // out again.
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
 
        String url = entity.getUrl();
        if (url != null) {
            stmt.bindString(3, url);
        }
 
        String color = entity.getColor();
        if (color != null) {
            stmt.bindString(4, color);
        }
        stmt.bindLong(5, entity.getOrderNum());
        stmt.bindLong(6, entity.getUseTimes());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, BrowserWeb entity) {
        // Same bindings as the DatabaseStatement overload, written against Android's
        // SQLiteStatement; a change to one must be repeated in the other.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
 
        String url = entity.getUrl();
        if (url != null) {
            stmt.bindString(3, url);
        }
 
        String color = entity.getColor();
        if (color != null) {
            stmt.bindString(4, color);
        }
        stmt.bindLong(5, entity.getOrderNum());
        stmt.bindLong(6, entity.getUseTimes());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Offset is where this entity's columns start in the cursor: at offset 0 the id is column
        // 0, at offset 6 it is column 6.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public BrowserWeb readEntity(Cursor cursor, int offset) {
        // Builds a fresh instance through the six-argument constructor in column order; null text
        // columns become null, the two int columns are read directly.
        BrowserWeb entity = new BrowserWeb( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // name
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // url
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // color
            cursor.getInt(offset + 4), // orderNum
            cursor.getInt(offset + 5) // useTimes
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, BrowserWeb entity, int offset) {
        // Overwrites every field of an existing instance from the cursor instead of creating a new
        // one.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setUrl(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setColor(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setOrderNum(cursor.getInt(offset + 4));
        entity.setUseTimes(cursor.getInt(offset + 5));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(BrowserWeb entity, long rowId) {
        // Stores the row id SQLite assigned back in the entity, so one inserted with a null id
        // holds its key afterwards; the value is also returned to the base class as the key.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(BrowserWeb entity) {
        // A null entity yields a null key instead of throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(BrowserWeb entity) {
        // True once the entity has an id, whether set by the caller or filled in by
        // updateKeyAfterInsert.
        return entity.getId() != null;
    }

    @Override    
    protected final boolean isEntityUpdateable() {
        // Tells AbstractDao that instances may be refreshed in place, as the three-argument
        // readEntity does.
        return true;
    }

}
