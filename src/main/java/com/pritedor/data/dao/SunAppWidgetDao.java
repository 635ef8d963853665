/*
 * Maps SunAppWidget objects to rows of the SUN_APP_WIDGET table for greenDAO, which calls these
 * methods when it inserts, updates and loads entities. Writes go through bindValues, which fills
 * statement slots 1 to 4 in the same column order that createTable declares and that Properties
 * numbers 0 to 3. Reads go through readKey and the two readEntity forms, which take a cursor and
 * the offset of the row's first column. After an insert, updateKeyAfterInsert copies the new row
 * id into the entity, so getKey and hasKey see it from then on.
 */
package com.pritedor.data.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.pritedor.data.dao.bean.SunAppWidget;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.DatabaseStatement;

/** 
 * DAO for table "SUN_APP_WIDGET".
*/
public class SunAppWidgetDao extends AbstractDao<SunAppWidget, Long> {

    public static final String TABLENAME = "SUN_APP_WIDGET";

    /**
     * Properties of entity SunAppWidget.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 with the true flag marks "_id" as the primary key; each ordinal equals the
         * cursor offset that readEntity adds for that column.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property SourceId = new Property(1, Long.class, "sourceId", false, "SOURCE_ID");
        /**
         * WidgetId and Type are primitive int, matching their NOT NULL columns, so a value is
         * always bound for them.
         */
        public final static Property WidgetId = new Property(2, int.class, "widgetId", false, "WIDGET_ID");
        public final static Property Type = new Property(3, int.class, "type", false, "TYPE");
    }


    public SunAppWidgetDao(org.greenrobot.greendao.internal.DaoConfig config) {
        super(config);
    }
    
    public SunAppWidgetDao(org.greenrobot.greendao.internal.DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(org.greenrobot.greendao.database.Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes "CREATE TABLE IF NOT EXISTS", so calling it
        // on a database that already has the table does not fail.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"SUN_APP_WIDGET\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"SOURCE_ID\" INTEGER," + // 1: sourceId
                "\"WIDGET_ID\" INTEGER NOT NULL ," + // 2: widgetId
                "\"TYPE\" INTEGER NOT NULL );"); // 3: type
    }

    /** Drops the underlying database table. */
    public static void dropTable(org.greenrobot.greendao.database.Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SUN_APP_WIDGET\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, SunAppWidget entity) {
        // Clearing first matters because a null id or sourceId skips its bind; without it a reused
        // statement would keep the previous entity's value in that slot.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id leaves slot 1 unbound, which SQLite treats as NULL, so the AUTOINCREMENT
        // column picks the key.
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Long sourceId = entity.getSourceId();
        if (sourceId != null) {
            stmt.bindLong(2, sourceId);
        }
        // Slots 3 and 4 are always bound; the int values widen to long.
        stmt.bindLong(3, entity.getWidgetId());
        stmt.bindLong(4, entity.getType());
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, SunAppWidget entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Long sourceId = entity.getSourceId();
        if (sourceId != null) {
            stmt.bindLong(2, sourceId);
        }
        stmt.bindLong(3, entity.getWidgetId());
        stmt.bindLong(4, entity.getType());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Checks isNull first so a NULL _id comes back as null rather than as a number.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public SunAppWidget readEntity(Cursor cursor, int offset) {
        // Offsets +0 to +3 follow the column order of createTable; widgetId and type skip the
        // isNull check because their columns are NOT NULL.
        SunAppWidget entity = new SunAppWidget(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // sourceId
            cursor.getInt(offset + 2), // widgetId
            cursor.getInt(offset + 3) // type
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, SunAppWidget entity, int offset) {
        // Fills an existing entity in place with the same column mapping as the constructor form
        // above.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setSourceId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setWidgetId(cursor.getInt(offset + 2));
        entity.setType(cursor.getInt(offset + 3));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(SunAppWidget entity, long rowId) {
        // rowId is the row id SQLite returned for the insert, which for an INTEGER PRIMARY KEY
        // column is the _id value itself.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(SunAppWidget entity) {
        // A null entity yields a null key instead of an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(SunAppWidget entity) {
        // Unlike getKey this throws NullPointerException for a null entity; it turns true once an
        // id is set, for example by updateKeyAfterInsert.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override    
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
