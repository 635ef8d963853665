/*
 * greenDAO mapping between BoxFunction objects and the BOX_FUNCTION table, keyed by an
 * auto-incremented Long id. The nine ordinals in Properties set the column order in createTable,
 * the bind slot (ordinal + 1) in both bindValues methods and the read position (offset + ordinal)
 * in the cursor readers, so all of them must change together. Four columns are int and NOT NULL,
 * and the four text columns may be null.
 */
package com.pritedor.data.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.pritedor.data.dao.bean.BoxFunction;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.DatabaseStatement;

/** 
 * DAO for table "BOX_FUNCTION".
*/
public class BoxFunctionDao extends AbstractDao<BoxFunction, Long> {

    public static final String TABLENAME = "BOX_FUNCTION";

    /**
     * Properties of entity BoxFunction.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * int.class marks a non-null property; TYPE, ORDER_NUM, ACTIVE and USE_TIMES are all
         * declared NOT NULL in createTable.
         */
        public final static Property Type = new Property(1, int.class, "type", false, "TYPE");
        public final static Property Name = new Property(2, String.class, "name", false, "NAME");
        public final static Property Detail = new Property(3, String.class, "detail", false, "DETAIL");
        public final static Property Color = new Property(4, String.class, "color", false, "COLOR");
        public final static Property Icon = new Property(5, String.class, "icon", false, "ICON");
        public final static Property OrderNum = new Property(6, int.class, "orderNum", false, "ORDER_NUM");
        public final static Property Active = new Property(7, int.class, "active", false, "ACTIVE");
        public final static Property UseTimes = new Property(8, int.class, "useTimes", false, "USE_TIMES");
    }


    public BoxFunctionDao(org.greenrobot.greendao.internal.DaoConfig config) {
        super(config);
    }
    
    public BoxFunctionDao(org.greenrobot.greendao.internal.DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(org.greenrobot.greendao.database.Database db, boolean ifNotExists) {
        // IF NOT EXISTS turns a repeated create into a no-op instead of a failure.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"BOX_FUNCTION\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"TYPE\" INTEGER NOT NULL ," + // 1: type
                "\"NAME\" TEXT," + // 2: name
                "\"DETAIL\" TEXT," + // 3: detail
                "\"COLOR\" TEXT," + // 4: color
                "\"ICON\" TEXT," + // 5: icon
                "\"ORDER_NUM\" INTEGER NOT NULL ," + // 6: orderNum
                "\"ACTIVE\" INTEGER NOT NULL ," + // 7: active
                "\"USE_TIMES\" INTEGER NOT NULL  );"); // 8: useTimes
    }

    /** Drops the underlying database table. */
    public static void dropTable(org.greenrobot.greendao.database.Database db, boolean ifExists) {
        // IF EXISTS makes dropping an absent table succeed without error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"BOX_FUNCTION\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, BoxFunction entity) {
        // Clears the previous entity's bindings so that a null text field is stored as NULL, not
        // as the last value bound to that slot.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id leaves slot 1 NULL so that SQLite picks the AUTOINCREMENT key.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getType());
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(3, name);
        }
 
        String detail = entity.getDetail();
        if (detail != null) {
            stmt.bindString(4, detail);
        }
 
        String color = entity.getColor();
        if (color != null) {
            stmt.bindString(5, color);
        }
 
        String icon = entity.getIcon();
        if (icon != null) {
            stmt.bindString(6, icon);
        }
        // The int fields are primitive, so they are bound on every call through bindLong; for
        // example, orderNum 3, active 1 and useTimes 0 fill slots 7, 8 and 9 with 3, 1 and 0.
        stmt.bindLong(7, entity.getOrderNum());
        stmt.bindLong(8, entity.getActive());
        stmt.bindLong(9, entity.getUseTimes());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, BoxFunction entity) {
        // Mirror of the DatabaseStatement binder for a plain SQLiteStatement; its slots must stay
        // identical.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getType());
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(3, name);
        }
 
        String detail = entity.getDetail();
        if (detail != null) {
            stmt.bindString(4, detail);
        }
 
        String color = entity.getColor();
        if (color != null) {
            stmt.bindString(5, color);
        }
 
        String icon = entity.getIcon();
        if (icon != null) {
            stmt.bindString(6, icon);
        }
        stmt.bindLong(7, entity.getOrderNum());
        stmt.bindLong(8, entity.getActive());
        stmt.bindLong(9, entity.getUseTimes());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key sits at offset + 0, and a NULL there becomes a null Long.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public BoxFunction readEntity(Cursor cursor, int offset) {
        // Arguments follow ordinals 0 to 8, matching BoxFunction's constructor order; the int
        // columns are read with getInt and no null check because they are NOT NULL.
        BoxFunction entity = new BoxFunction( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getInt(offset + 1), // type
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // name
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // detail
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // color
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // icon
            cursor.getInt(offset + 6), // orderNum
            cursor.getInt(offset + 7), // active
            cursor.getInt(offset + 8) // useTimes
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, BoxFunction entity, int offset) {
        // In-place variant of the constructor path that overwrites each field of the given
        // instance.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setType(cursor.getInt(offset + 1));
        entity.setName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setDetail(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setColor(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setIcon(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setOrderNum(cursor.getInt(offset + 6));
        entity.setActive(cursor.getInt(offset + 7));
        entity.setUseTimes(cursor.getInt(offset + 8));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(BoxFunction entity, long rowId) {
        // Copies the new rowid into the entity; for an INTEGER PRIMARY KEY the rowid equals its
        // _id.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(BoxFunction entity) {
        // Returns null for a null entity rather than throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(BoxFunction entity) {
        // Needs a non-null entity; returns false while id is null, as before the first insert.
        return entity.getId() != null;
    }

    @Override    
    protected final boolean isEntityUpdateable() {
        // Permits updates of stored rows.
        return true;
    }

}
