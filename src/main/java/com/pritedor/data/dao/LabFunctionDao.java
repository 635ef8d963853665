/*
 * Stores LabFunction entities in the four-column LAB_FUNCTION table through greenDAO's
 * AbstractDao, following the same pattern as the other DAOs here. bindValues writes each field at
 * bind index ordinal plus one, readEntity reads it at the cursor offset plus the ordinal, and
 * updateKeyAfterInsert stores the row id that SQLite assigns.
 */
package com.pritedor.data.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.pritedor.data.dao.bean.LabFunction;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.DatabaseStatement;

/**
 * DAO for table "LAB_FUNCTION".
*/
public class LabFunctionDao extends AbstractDao<LabFunction, Long> {

    public static final String TABLENAME = "LAB_FUNCTION";

    /**
     * Properties of entity LabFunction.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * type and useTimes are the two int properties, and both map to NOT NULL columns.
         */
        public final static Property Type = new Property(1, int.class, "type", false, "TYPE");
        public final static Property Name = new Property(2, String.class, "name", false, "NAME");
        public final static Property UseTimes = new Property(3, int.class, "useTimes", false, "USE_TIMES");
    }


    public LabFunctionDao(org.greenrobot.greendao.internal.DaoConfig config) {
        super(config);
    }
    
    public LabFunctionDao(org.greenrobot.greendao.internal.DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(org.greenrobot.greendao.database.Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Only NAME is a nullable column, so it is the one field bindValues may leave unbound.
        db.execSQL("CREATE TABLE " + constraint + "\"LAB_FUNCTION\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"TYPE\" INTEGER NOT NULL ," + // 1: type
                "\"NAME\" TEXT," + // 2: name
                "\"USE_TIMES\" INTEGER NOT NULL );"); // 3: useTimes
    }

    /** Drops the underlying database table. */
    public static void dropTable(org.greenrobot.greendao.database.Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"LAB_FUNCTION\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, LabFunction entity) {
        // Example: with id 7, type 2, name null and useTimes 3, this binds 1 = 7, 2 = 2 and 4 = 3
        // and leaves index 3 NULL. A given id is written as it is rather than generated.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id.longValue());
        }
        stmt.bindLong(2, entity.getType());
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(3, name);
        }
        // useTimes stays at index 4 even when name is skipped, because each column has a fixed
        // index and the indexes are never packed together.
        stmt.bindLong(4, entity.getUseTimes());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, LabFunction entity) {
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
        stmt.bindLong(4, entity.getUseTimes());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public LabFunction readEntity(Cursor cursor, int offset) {
        // Only id and name get isNull checks, which matches the only two nullable columns.
        LabFunction entity = new LabFunction( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getInt(offset + 1), // type
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // name
            cursor.getInt(offset + 3) // useTimes
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, LabFunction entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setType(cursor.getInt(offset + 1));
        entity.setName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setUseTimes(cursor.getInt(offset + 3));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(LabFunction entity, long rowId) {
        // rowId comes from the insert. When the caller supplied an id, rowId equals that id
        // because _id is the rowid.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(LabFunction entity) {
        // Returns null both for a null entity and for an entity that has not been inserted yet.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(LabFunction entity) {
        return entity.getId() != null;
    }

    @Override    
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
