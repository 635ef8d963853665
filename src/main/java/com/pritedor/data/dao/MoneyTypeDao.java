/*
 * Maps MoneyType objects to rows of the MONEY_TYPE SQLite table for greenDAO's AbstractDao, keyed
 * by a Long id. Properties sets each field's ordinal and column, and createTable declares the
 * columns in that order. The bindValues pair writes fields to slots ordinal+1, and the readEntity
 * pair reads them back from offset+ordinal, so these pieces change together. An inserted row's id
 * returns through updateKeyAfterInsert, and attachEntity hands this DAO's session to each tracked
 * entity.
 */
package com.pritedor.data.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.pritedor.data.dao.bean.MoneyType;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.DatabaseStatement;

/** 
 * DAO for table "MONEY_TYPE".
*/
public class MoneyTypeDao extends AbstractDao<MoneyType, Long> {

    /**
     * Table name as stored, without the double quotes that the DDL methods add.
     */
    public static final String TABLENAME = "MONEY_TYPE";

    /**
     * Properties of entity MoneyType.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Ordinal 0 is the primary key and maps to SQLite's "_id" column.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Color = new Property(1, String.class, "color", false, "COLOR");
        public final static Property Title = new Property(2, String.class, "title", false, "TITLE");
        /**
         * Budget, order number and type are plain ints whose columns are NOT NULL, so they are
         * bound and read without null checks.
         */
        public final static Property Budget = new Property(3, int.class, "budget", false, "BUDGET");
        public final static Property OrderNum = new Property(4, int.class, "orderNum", false, "ORDER_NUM");
        public final static Property Type = new Property(5, int.class, "type", false, "TYPE");
    }

    /**
     * Set only by the two-argument constructor; it stays null otherwise and attachEntity passes it
     * on unchanged.
     */
    private DaoSession daoSession;


    public MoneyTypeDao(org.greenrobot.greendao.internal.DaoConfig config) {
        super(config);
    }
    
    public MoneyTypeDao(org.greenrobot.greendao.internal.DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(org.greenrobot.greendao.database.Database db, boolean ifNotExists) {
        // True yields CREATE TABLE IF NOT EXISTS "MONEY_TYPE", leaving an existing table untouched
        // instead of making execSQL fail.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"MONEY_TYPE\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"COLOR\" TEXT," + // 1: color
                "\"TITLE\" TEXT," + // 2: title
                "\"BUDGET\" INTEGER NOT NULL ," + // 3: budget
                "\"ORDER_NUM\" INTEGER NOT NULL ," + // 4: orderNum
                "\"TYPE\" INTEGER NOT NULL  );"); // 5: type
    }

    /** Drops the underlying database table. */
    public static void dropTable(org.greenrobot.greendao.database.Database db, boolean ifExists) {
        // Without IF EXISTS, dropping a missing table makes execSQL fail.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"MONEY_TYPE\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, MoneyType entity) {
        // Clears old slots first, because null color or title are skipped below, and SQLite reads
        // an unbound slot as NULL.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id leaves slot 1 NULL, so the AUTOINCREMENT key assigns a fresh row id on insert.
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String color = entity.getColor();
        if (color != null) {
            stmt.bindString(2, color);
        }
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(3, title);
        }
        stmt.bindLong(4, entity.getBudget());
        stmt.bindLong(5, entity.getOrderNum());
        stmt.bindLong(6, entity.getType());
    }

    /**
     * Same bindings for a raw Android SQLiteStatement; keep both overloads identical.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, MoneyType entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String color = entity.getColor();
        if (color != null) {
            stmt.bindString(2, color);
        }
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(3, title);
        }
        stmt.bindLong(4, entity.getBudget());
        stmt.bindLong(5, entity.getOrderNum());
        stmt.bindLong(6, entity.getType());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads the key from the first column of this entity's slice, which starts at offset.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public MoneyType readEntity(Cursor cursor, int offset) {
        // Arguments follow the Properties ordinals; only the nullable TEXT columns and the id are
        // checked with isNull. Example: with offset 2, type is read from column 7.
        MoneyType entity = new MoneyType( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // color
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // title
            cursor.getInt(offset + 3), // budget
            cursor.getInt(offset + 4), // orderNum
            cursor.getInt(offset + 5) // type
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, MoneyType entity, int offset) {
        // Refills an existing object in place, using the same column order as the constructor call
        // above.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setColor(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setTitle(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setBudget(cursor.getInt(offset + 3));
        entity.setOrderNum(cursor.getInt(offset + 4));
        entity.setType(cursor.getInt(offset + 5));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(MoneyType entity, long rowId) {
        // Writes the row id SQLite assigned back into the entity so that later updates and deletes
        // can target it.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(MoneyType entity) {
        // A null entity yields a null key rather than an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(MoneyType entity) {
        // Needs a non-null entity; a null id means it has not been inserted yet.
        return entity.getId() != null;
    }

    @Override    
    protected final boolean isEntityUpdateable() {
        // True because the entity has setters, which in-place reading and key write-back need.
        return true;
    }

    @Override
    protected final void attachEntity(MoneyType entity) {
        // The base class registers the entity first; the session is then passed to the entity.
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

}
