/*
 * Maps MemoItem rows in MEMO_ITEM for the greenDAO base class; unlike the other two DAOs here, its
 * key is a primitive long and so is never null. Every field except content and styles is a
 * primitive mapped to a NOT NULL column and is bound and read without null checks. Because the id
 * is always bound, there is no unbound case in which the database chooses the key; hasKey is
 * unsupported, and updateKeyAfterInsert still writes the row id back. Ordinals, column order, bind
 * indexes and cursor offsets must stay in step.
 */
package com.pritedor.data.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.pritedor.data.dao.bean.MemoItem;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.DatabaseStatement;

/** 
 * DAO for table "MEMO_ITEM".
*/
public class MemoItemDao extends AbstractDao<MemoItem, Long> {

    public static final String TABLENAME = "MEMO_ITEM";

    /**
     * Properties of entity MemoItem.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Id and MemoId use long.class rather than Long.class, matching the NOT NULL _id and
         * MEMO_ID columns.
         */
        public final static Property Id = new Property(0, long.class, "id", true, "_id");
        public final static Property MemoId = new Property(1, long.class, "memoId", false, "MEMO_ID");
        public final static Property Type = new Property(2, int.class, "type", false, "TYPE");
        public final static Property Content = new Property(3, String.class, "content", false, "CONTENT");
        public final static Property Styles = new Property(4, String.class, "styles", false, "STYLES");
        public final static Property Position = new Property(5, int.class, "position", false, "POSITION");
        public final static Property Sync = new Property(6, int.class, "sync", false, "SYNC");
    }


    public MemoItemDao(org.greenrobot.greendao.internal.DaoConfig config) {
        super(config);
    }
    
    public MemoItemDao(org.greenrobot.greendao.internal.DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(org.greenrobot.greendao.database.Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // _id is declared NOT NULL as well as AUTOINCREMENT, which fits the primitive id field.
        db.execSQL("CREATE TABLE " + constraint + "\"MEMO_ITEM\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL ," + // 0: id
                "\"MEMO_ID\" INTEGER NOT NULL ," + // 1: memoId
                "\"TYPE\" INTEGER NOT NULL ," + // 2: type
                "\"CONTENT\" TEXT," + // 3: content
                "\"STYLES\" TEXT," + // 4: styles
                "\"POSITION\" INTEGER NOT NULL ," + // 5: position
                "\"SYNC\" INTEGER NOT NULL );"); // 6: sync
    }

    /** Drops the underlying database table. */
    public static void dropTable(org.greenrobot.greendao.database.Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"MEMO_ITEM\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(SQLiteStatement stmt, MemoItem entity) {
        stmt.clearBindings();
        // Index 1 receives the entity's id on every call, so the key is never left for the
        // database to fill.
        stmt.bindLong(1, entity.getId());
        stmt.bindLong(2, entity.getMemoId());
        stmt.bindLong(3, entity.getType());
 
        // Only content and styles can be null; when null they are left unbound and, after
        // clearBindings, end up as NULL.
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(4, content);
        }
 
        String styles = entity.getStyles();
        if (styles != null) {
            stmt.bindString(5, styles);
        }
        stmt.bindLong(6, entity.getPosition());
        stmt.bindLong(7, entity.getSync());
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(DatabaseStatement stmt, MemoItem entity) {
        // Same binding as the SQLiteStatement overload, through greenDAO's DatabaseStatement.
        stmt.clearBindings();
        stmt.bindLong(1, entity.getId());
        stmt.bindLong(2, entity.getMemoId());
        stmt.bindLong(3, entity.getType());
 
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(4, content);
        }
 
        String styles = entity.getStyles();
        if (styles != null) {
            stmt.bindString(5, styles);
        }
        stmt.bindLong(6, entity.getPosition());
        stmt.bindLong(7, entity.getSync());
    }

    /** @inheritdoc */
    @Override
    public Long getKey(MemoItem entity) {
        // The primitive id is boxed here, so a non-null entity always yields a non-null key.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(MemoItem entity) {
        // Every call throws: with a primitive id there is no null state to show whether a key has
        // been set.
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
    /** @inheritdoc */
    @Override
    public MemoItem readEntity(Cursor cursor, int offset) {
        // getLong and getInt are called without isNull checks because those columns are NOT NULL;
        // only content and styles can come back as null.
        MemoItem entity = new MemoItem(
            cursor.getLong(offset + 0), // id
            cursor.getLong(offset + 1), // memoId
            cursor.getInt(offset + 2), // type
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // content
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // styles
            cursor.getInt(offset + 5), // position
            cursor.getInt(offset + 6) // sync
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, MemoItem entity, int offset) {
        // Overwrites all seven fields of the given instance from the current row, at the same
        // offsets as the constructor form.
        entity.setId(cursor.getLong(offset + 0));
        entity.setMemoId(cursor.getLong(offset + 1));
        entity.setType(cursor.getInt(offset + 2));
        entity.setContent(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setStyles(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setPosition(cursor.getInt(offset + 5));
        entity.setSync(cursor.getInt(offset + 6));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(MemoItem entity, long rowId) {
        // The insert's row id replaces whatever id the entity held and is returned as the key.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads the key at offset + 0 without a null check; the result is boxed from a primitive
        // and so is never null.
        return cursor.getLong(offset + 0);
    }
        
}
