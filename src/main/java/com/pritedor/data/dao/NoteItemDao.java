/*
 * Converts NoteItem objects to and from NOTE_ITEM rows for greenDAO's AbstractDao, using an
 * ordinal-based layout: a Property's ordinal is its CREATE TABLE position and its cursor offset,
 * and one less than its bind index. Three of the seven columns, TYPE, POSITION and SYNC, come from
 * primitive ints and are NOT NULL. NOTE_ID, CONTENT and STYLES may be null and are then stored as
 * SQL NULL.
 */
package com.pritedor.data.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.pritedor.data.dao.bean.NoteItem;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.DatabaseStatement;

/** 
 * DAO for table "NOTE_ITEM".
*/
public class NoteItemDao extends AbstractDao<NoteItem, Long> {

    public static final String TABLENAME = "NOTE_ITEM";

    /**
     * Properties of entity NoteItem, mapped to their column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * NoteId is a boxed Long, so unlike the int properties it can hold null, and it maps to a
         * nullable INTEGER column.
         */
        public final static Property NoteId = new Property(1, Long.class, "noteId", false, "NOTE_ID");
        public final static Property Type = new Property(2, int.class, "type", false, "TYPE");
        public final static Property Content = new Property(3, String.class, "content", false, "CONTENT");
        public final static Property Styles = new Property(4, String.class, "styles", false, "STYLES");
        public final static Property Position = new Property(5, int.class, "position", false, "POSITION");
        public final static Property Sync = new Property(6, int.class, "sync", false, "SYNC");
    };


    public NoteItemDao(org.greenrobot.greendao.internal.DaoConfig config) {
        super(config);
    }
    
    public NoteItemDao(org.greenrobot.greendao.internal.DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(org.greenrobot.greendao.database.Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The NOT NULL columns are exactly those whose fields are primitive, so every insert
        // supplies them. NOTE_ID carries no constraint of any kind.
        db.execSQL("CREATE TABLE " + constraint + "\"NOTE_ITEM\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"NOTE_ID\" INTEGER," + // 1: noteId
                "\"TYPE\" INTEGER NOT NULL ," + // 2: type
                "\"CONTENT\" TEXT," + // 3: content
                "\"STYLES\" TEXT," + // 4: styles
                "\"POSITION\" INTEGER NOT NULL ," + // 5: position
                "\"SYNC\" INTEGER NOT NULL );"); // 6: sync
    }

    /** Drops the underlying database table. */
    public static void dropTable(org.greenrobot.greendao.database.Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"NOTE_ITEM\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(SQLiteStatement stmt, NoteItem entity) {
        // Clearing first matters because the statement is reused: a null noteId, content or styles
        // then binds as NULL, not as the last entity's value.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Long noteId = entity.getNoteId();
        if (noteId != null) {
            stmt.bindLong(2, noteId);
        }
        // type, position and sync are bound unconditionally at indexes 3, 6 and 7, which are their
        // ordinals plus one.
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
    protected final void bindValues(DatabaseStatement stmt, NoteItem entity) {
        // Same binding for greenDAO's DatabaseStatement, so any index change must be made in both
        // overloads.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Long noteId = entity.getNoteId();
        if (noteId != null) {
            stmt.bindLong(2, noteId);
        }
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

    /**
     * Only the key column is read, and a NULL _id gives null.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public NoteItem readEntity(Cursor cursor, int offset) {
        // With offset 0, TYPE is at index 2 and SYNC at 6; with offset 7 they would be at 9 and
        // 13. The int columns are read with getInt and no isNull check because they are NOT NULL.
        NoteItem entity = new NoteItem(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // noteId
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
    public void readEntity(Cursor cursor, NoteItem entity, int offset) {
        // Overwrites every field of an existing NoteItem, using the same offsets as the
        // constructor form.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setNoteId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setType(cursor.getInt(offset + 2));
        entity.setContent(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setStyles(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setPosition(cursor.getInt(offset + 5));
        entity.setSync(cursor.getInt(offset + 6));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(NoteItem entity, long rowId) {
        // Copies the SQLite-assigned row id into the entity, so getKey returns it for later
        // updates and deletes.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(NoteItem entity) {
        // A null entity yields a null key instead of an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(NoteItem entity) {
        // Requires a non-null entity. Returns true once an id is set by hand or assigned on
        // insert.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
