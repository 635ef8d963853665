/*
 * Maps Memo objects to rows of the Memo table for the greenDAO AbstractDao base class, which runs
 * the SQL and calls back into these methods. The column list appears in four forms that must
 * agree: the Properties ordinals, the column order in CREATE TABLE, the bind indexes in both
 * bindValues overloads (ordinal plus one), and the cursor offsets in both readEntity overloads
 * (offset plus ordinal). Nullable fields use Long or String and are left unbound when null, while
 * the three int fields map to NOT NULL columns and are always bound. A null id lets SQLite assign
 * the key on insert, and updateKeyAfterInsert then copies the new row id into the entity.
 */
package com.pritedor.data.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.pritedor.data.dao.bean.Memo;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.DatabaseStatement;

/** 
 * DAO for table "Memo".
*/
public class MemoDao extends AbstractDao<Memo, Long> {

    /**
     * Must match the quoted table name used in createTable and dropTable below.
     */
    public static final String TABLENAME = "Memo";

    /**
     * Properties of entity Memo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Each Property gives the ordinal, Java type, field name, primary-key flag and column
         * name; the ordinal is the column's position, so Id at 0 is read at cursor offset + 0 and
         * bound at statement index 1.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property GroupId = new Property(1, Long.class, "groupId", false, "GROUP_ID");
        /**
         * From here the column names are lowercase and drop the leading m of the field names, so
         * MContent is stored in column content; raw SQL must use the column name, not the field
         * name.
         */
        public final static Property MContent = new Property(2, String.class, "mContent", false, "content");
        public final static Property MCreatedTime = new Property(3, String.class, "mCreatedTime", false, "createdtime");
        public final static Property MUpdatedTime = new Property(4, String.class, "mUpdatedTime", false, "updatedtime");
        public final static Property MHash = new Property(5, String.class, "mHash", false, "hash");
        /**
         * int-typed properties map to INTEGER NOT NULL columns and are bound and read without null
         * checks; the same holds for MCursorPosition and MSyncStatus.
         */
        public final static Property MOrder = new Property(6, int.class, "mOrder", false, "orderid");
        public final static Property MLastSyncTime = new Property(7, String.class, "mLastSyncTime", false, "lastsynctime");
        public final static Property MStatus = new Property(8, String.class, "mStatus", false, "status");
        public final static Property MGuid = new Property(9, String.class, "mGuid", false, "guid");
        public final static Property MEnid = new Property(10, String.class, "mEnid", false, "enid");
        public final static Property MWallId = new Property(11, String.class, "mWallId", false, "wallid");
        public final static Property MAttributes = new Property(12, String.class, "mAttributes", false, "attributes");
        public final static Property MCursorPosition = new Property(13, int.class, "mCursorPosition", false, "cursorposition");
        public final static Property MSyncStatus = new Property(14, int.class, "mSyncStatus", false, "syncstatus");
    }


    public MemoDao(org.greenrobot.greendao.internal.DaoConfig config) {
        super(config);
    }
    
    public MemoDao(org.greenrobot.greendao.internal.DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(org.greenrobot.greendao.database.Database db, boolean ifNotExists) {
        // With ifNotExists true, an existing Memo table is left alone instead of making the
        // statement fail.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Column order here must match the Properties ordinals, because the bind indexes and
        // cursor offsets below are fixed numbers rather than looked up by name.
        db.execSQL("CREATE TABLE " + constraint + "\"Memo\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"GROUP_ID\" INTEGER," + // 1: groupId
                "\"content\" TEXT," + // 2: mContent
                "\"createdtime\" TEXT," + // 3: mCreatedTime
                "\"updatedtime\" TEXT," + // 4: mUpdatedTime
                "\"hash\" TEXT," + // 5: mHash
                "\"orderid\" INTEGER NOT NULL ," + // 6: mOrder
                "\"lastsynctime\" TEXT," + // 7: mLastSyncTime
                "\"status\" TEXT," + // 8: mStatus
                "\"guid\" TEXT," + // 9: mGuid
                "\"enid\" TEXT," + // 10: mEnid
                "\"wallid\" TEXT," + // 11: mWallId
                "\"attributes\" TEXT," + // 12: mAttributes
                "\"cursorposition\" INTEGER NOT NULL ," + // 13: mCursorPosition
                "\"syncstatus\" INTEGER NOT NULL );"); // 14: mSyncStatus
    }

    /** Drops the underlying database table. */
    public static void dropTable(org.greenrobot.greendao.database.Database db, boolean ifExists) {
        // With ifExists false, dropping a table that does not exist makes execSQL fail.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"Memo\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(SQLiteStatement stmt, Memo entity) {
        // The statement may be reused across entities, so old bindings are cleared first;
        // otherwise a null field, which is skipped below, would keep the previous entity's value
        // instead of becoming NULL.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id is left unbound, so the column is NULL on insert and SQLite assigns the next
        // AUTOINCREMENT key.
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Long groupId = entity.getGroupId();
        if (groupId != null) {
            stmt.bindLong(2, groupId);
        }
 
        String mContent = entity.getMContent();
        if (mContent != null) {
            stmt.bindString(3, mContent);
        }
 
        String mCreatedTime = entity.getMCreatedTime();
        if (mCreatedTime != null) {
            stmt.bindString(4, mCreatedTime);
        }
 
        String mUpdatedTime = entity.getMUpdatedTime();
        if (mUpdatedTime != null) {
            stmt.bindString(5, mUpdatedTime);
        }
 
        String mHash = entity.getMHash();
        if (mHash != null) {
            // Bind indexes count from 1, so MHash with ordinal 5 goes to index 6.
            stmt.bindString(6, mHash);
        }
        // The int from getMOrder is always bound, which satisfies the NOT NULL orderid column.
        stmt.bindLong(7, entity.getMOrder());
 
        String mLastSyncTime = entity.getMLastSyncTime();
        if (mLastSyncTime != null) {
            stmt.bindString(8, mLastSyncTime);
        }
 
        String mStatus = entity.getMStatus();
        if (mStatus != null) {
            stmt.bindString(9, mStatus);
        }
 
        String mGuid = entity.getMGuid();
        if (mGuid != null) {
            stmt.bindString(10, mGuid);
        }
 
        String mEnid = entity.getMEnid();
        if (mEnid != null) {
            stmt.bindString(11, mEnid);
        }
 
        String mWallId = entity.getMWallId();
        if (mWallId != null) {
            stmt.bindString(12, mWallId);
        }
 
        String mAttributes = entity.getMAttributes();
        if (mAttributes != null) {
            stmt.bindString(13, mAttributes);
        }
        stmt.bindLong(14, entity.getMCursorPosition());
        stmt.bindLong(15, entity.getMSyncStatus());
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(DatabaseStatement stmt, Memo entity) {
        // Same mapping as the SQLiteStatement overload, for greenDAO's DatabaseStatement; any
        // change to one must be made to the other.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Long groupId = entity.getGroupId();
        if (groupId != null) {
            stmt.bindLong(2, groupId);
        }
 
        String mContent = entity.getMContent();
        if (mContent != null) {
            stmt.bindString(3, mContent);
        }
 
        String mCreatedTime = entity.getMCreatedTime();
        if (mCreatedTime != null) {
            stmt.bindString(4, mCreatedTime);
        }
 
        String mUpdatedTime = entity.getMUpdatedTime();
        if (mUpdatedTime != null) {
            stmt.bindString(5, mUpdatedTime);
        }
 
        String mHash = entity.getMHash();
        if (mHash != null) {
            stmt.bindString(6, mHash);
        }
        stmt.bindLong(7, entity.getMOrder());
 
        String mLastSyncTime = entity.getMLastSyncTime();
        if (mLastSyncTime != null) {
            stmt.bindString(8, mLastSyncTime);
        }
 
        String mStatus = entity.getMStatus();
        if (mStatus != null) {
            stmt.bindString(9, mStatus);
        }
 
        String mGuid = entity.getMGuid();
        if (mGuid != null) {
            stmt.bindString(10, mGuid);
        }
 
        String mEnid = entity.getMEnid();
        if (mEnid != null) {
            stmt.bindString(11, mEnid);
        }
 
        String mWallId = entity.getMWallId();
        if (mWallId != null) {
            stmt.bindString(12, mWallId);
        }
 
        String mAttributes = entity.getMAttributes();
        if (mAttributes != null) {
            stmt.bindString(13, mAttributes);
        }
        stmt.bindLong(14, entity.getMCursorPosition());
        stmt.bindLong(15, entity.getMSyncStatus());
    }

    /** @inheritdoc */
    @Override
    public Long getKey(Memo entity) {
        // A null entity yields a null key rather than an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(Memo entity) {
        // Unlike getKey, this requires a non-null entity; true means the entity already carries an
        // id, as it does after loading or after updateKeyAfterInsert.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
    /** @inheritdoc */
    @Override
    public Memo readEntity(Cursor cursor, int offset) {
        // Builds a Memo from the cursor's current row; offset lets these columns follow others in
        // the row, e.g. with offset 3, id is read from column 3 and mOrder from column 9.
        Memo entity = new Memo(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // groupId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // mContent
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // mCreatedTime
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // mUpdatedTime
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // mHash
            cursor.getInt(offset + 6), // mOrder
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // mLastSyncTime
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // mStatus
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // mGuid
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // mEnid
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // mWallId
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // mAttributes
            cursor.getInt(offset + 13), // mCursorPosition
            cursor.getInt(offset + 14) // mSyncStatus
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, Memo entity, int offset) {
        // Refreshes an existing instance in place at the same offsets; the isNull guards keep NULL
        // columns as null instead of relying on what getLong or getString return for NULL.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setGroupId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setMContent(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setMCreatedTime(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setMUpdatedTime(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setMHash(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        // Read without a null check because orderid is NOT NULL in the table.
        entity.setMOrder(cursor.getInt(offset + 6));
        entity.setMLastSyncTime(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setMStatus(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setMGuid(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setMEnid(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setMWallId(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setMAttributes(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setMCursorPosition(cursor.getInt(offset + 13));
        entity.setMSyncStatus(cursor.getInt(offset + 14));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(Memo entity, long rowId) {
        // Receives the new row id after an insert and writes it into the entity, so hasKey then
        // returns true; the same value is returned as the key.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the primary key at offset + 0, returning null when that column is NULL.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }
        
}
