/*
 * Maps NoteGroup objects to rows of the NOTE_GROUP table through hooks that greenDAO's AbstractDao
 * calls. Each Property ordinal fixes a column's place in three ways: its position in createTable,
 * its cursor offset in readEntity, and its bind index (ordinal plus one) in bindValues. Any column
 * change must therefore touch all three. Inserts run bindValues and then updateKeyAfterInsert to
 * store the new row id, and loads use readKey and readEntity to rebuild objects from a cursor.
 */
package com.pritedor.data.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.pritedor.data.dao.bean.NoteGroup;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.DatabaseStatement;

/** 
 * DAO for table "NOTE_GROUP".
*/
public class NoteGroupDao extends AbstractDao<NoteGroup, Long> {

    public static final String TABLENAME = "NOTE_GROUP";

    /**
     * Properties of entity NoteGroup, mapped to their column names.
     */
    public static class Properties {
        /**
         * Arguments are ordinal, Java type, field name, primary-key flag and column name. Only Id
         * is the key, stored in _id. For example, Title has ordinal 1, is bound at index 2 and is
         * read at offset + 1.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Title = new Property(1, String.class, "title", false, "TITLE");
        public final static Property BgColor = new Property(2, String.class, "bgColor", false, "BG_COLOR");
        public final static Property OrderNum = new Property(3, int.class, "orderNum", false, "ORDER_NUM");
        public final static Property CreateDate = new Property(4, String.class, "createDate", false, "CREATE_DATE");
        public final static Property UpdateDate = new Property(5, String.class, "updateDate", false, "UPDATE_DATE");
        public final static Property BgImageUrl = new Property(6, String.class, "bgImageUrl", false, "BG_IMAGE_URL");
    };


    public NoteGroupDao(org.greenrobot.greendao.internal.DaoConfig config) {
        super(config);
    }
    
    public NoteGroupDao(org.greenrobot.greendao.internal.DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(org.greenrobot.greendao.database.Database db, boolean ifNotExists) {
        // With ifNotExists false, creation fails if the table already exists. The trailing space
        // keeps the clause apart from the quoted table name.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Only ORDER_NUM is NOT NULL, matching the one primitive field. The TEXT columns accept
        // the NULLs that bindValues leaves for null strings, and when no _id is bound,
        // AUTOINCREMENT has SQLite choose it.
        db.execSQL("CREATE TABLE " + constraint + "\"NOTE_GROUP\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"TITLE\" TEXT," + // 1: title
                "\"BG_COLOR\" TEXT," + // 2: bgColor
                "\"ORDER_NUM\" INTEGER NOT NULL ," + // 3: orderNum
                "\"CREATE_DATE\" TEXT," + // 4: createDate
                "\"UPDATE_DATE\" TEXT," + // 5: updateDate
                "\"BG_IMAGE_URL\" TEXT);"); // 6: bgImageUrl
    }

    /** Drops the underlying database table. */
    public static void dropTable(org.greenrobot.greendao.database.Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"NOTE_GROUP\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(SQLiteStatement stmt, NoteGroup entity) {
        // The statement is reused between entities, so clearing first turns every skipped null
        // field into SQL NULL rather than the previous entity's value.
        stmt.clearBindings();
 
        // A null id stays unbound, so the insert stores NULL in _id and SQLite assigns the next
        // row id.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(2, title);
        }
 
        String bgColor = entity.getBgColor();
        if (bgColor != null) {
            stmt.bindString(3, bgColor);
        }
        // getOrderNum returns a primitive int, so there is no null check; it widens to long for
        // bindLong.
        stmt.bindLong(4, entity.getOrderNum());
 
        String createDate = entity.getCreateDate();
        if (createDate != null) {
            stmt.bindString(5, createDate);
        }
 
        String updateDate = entity.getUpdateDate();
        if (updateDate != null) {
            stmt.bindString(6, updateDate);
        }
 
        String bgImageUrl = entity.getBgImageUrl();
        if (bgImageUrl != null) {
            stmt.bindString(7, bgImageUrl);
        }
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(DatabaseStatement stmt, NoteGroup entity) {
        // Mirrors the SQLiteStatement overload for greenDAO's DatabaseStatement. Both must keep
        // the same indexes, or rows would differ depending on which statement type is used.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(2, title);
        }
 
        String bgColor = entity.getBgColor();
        if (bgColor != null) {
            stmt.bindString(3, bgColor);
        }
        stmt.bindLong(4, entity.getOrderNum());
 
        String createDate = entity.getCreateDate();
        if (createDate != null) {
            stmt.bindString(5, createDate);
        }
 
        String updateDate = entity.getUpdateDate();
        if (updateDate != null) {
            stmt.bindString(6, updateDate);
        }
 
        String bgImageUrl = entity.getBgImageUrl();
        if (bgImageUrl != null) {
            stmt.bindString(7, bgImageUrl);
        }
    }

    /**
     * Reads just the _id column at offset, giving null when it is NULL, so a row can be identified
     * without building a NoteGroup.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public NoteGroup readEntity(Cursor cursor, int offset) {
        // offset is where this entity's columns begin in a cursor that may hold other columns
        // first. Each column sits at offset plus its ordinal, so with offset 3, BG_COLOR is index
        // 5. ORDER_NUM skips isNull because its column is NOT NULL.
        NoteGroup entity = new NoteGroup(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // title
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // bgColor
            cursor.getInt(offset + 3), // orderNum
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // createDate
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // updateDate
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6) // bgImageUrl
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, NoteGroup entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setTitle(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setBgColor(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setOrderNum(cursor.getInt(offset + 3));
        entity.setCreateDate(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setUpdateDate(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setBgImageUrl(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(NoteGroup entity, long rowId) {
        // rowId is the id SQLite assigned, and storing it makes hasKey true afterwards.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(NoteGroup entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(NoteGroup entity) {
        // Unlike getKey, this dereferences entity, so a null NoteGroup throws
        // NullPointerException.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
