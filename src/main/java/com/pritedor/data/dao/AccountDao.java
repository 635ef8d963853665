/*
 * greenDAO mapping between Account objects and the ACCOUNT table, keyed by an auto-incremented
 * Long id. The ordinals in Properties must agree with the column order in createTable, the bind
 * slot (ordinal + 1) in both bindValues methods and the cursor position (offset + ordinal) in
 * readKey and readEntity. The AbstractDao base calls bindValues on insert and update, the readers
 * on queries, and updateKeyAfterInsert after an insert.
 */
package com.pritedor.data.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.pritedor.data.dao.bean.Account;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.DatabaseStatement;

/** 
 * DAO for table "ACCOUNT".
*/
public class AccountDao extends AbstractDao<Account, Long> {

    public static final String TABLENAME = "ACCOUNT";

    /**
     * Properties of entity Account.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Ordinal 0 is the key, stored in the conventional _id column; adding or moving a property
         * means renumbering here and in every binder and reader below.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * long.class rather than Long.class: groupId can never be null, matching GROUP_ID INTEGER
         * NOT NULL.
         */
        public final static Property GroupId = new Property(1, long.class, "groupId", false, "GROUP_ID");
        public final static Property AccountName = new Property(2, String.class, "accountName", false, "ACCOUNT_NAME");
        public final static Property RealAccount = new Property(3, String.class, "realAccount", false, "REAL_ACCOUNT");
        public final static Property FakePassword = new Property(4, String.class, "fakePassword", false, "FAKE_PASSWORD");
        public final static Property Remarks = new Property(5, String.class, "remarks", false, "REMARKS");
        public final static Property CreateDate = new Property(6, String.class, "createDate", false, "CREATE_DATE");
        public final static Property UpdateDate = new Property(7, String.class, "updateDate", false, "UPDATE_DATE");
    }


    public AccountDao(org.greenrobot.greendao.internal.DaoConfig config) {
        super(config);
    }
    
    public AccountDao(org.greenrobot.greendao.internal.DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(org.greenrobot.greendao.database.Database db, boolean ifNotExists) {
        // With ifNotExists, creating a table that already exists is a no-op rather than an SQL
        // error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"ACCOUNT\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"GROUP_ID\" INTEGER NOT NULL ," + // 1: groupId
                "\"ACCOUNT_NAME\" TEXT," + // 2: accountName
                "\"REAL_ACCOUNT\" TEXT," + // 3: realAccount
                "\"FAKE_PASSWORD\" TEXT," + // 4: fakePassword
                "\"REMARKS\" TEXT," + // 5: remarks
                "\"CREATE_DATE\" TEXT," + // 6: createDate
                "\"UPDATE_DATE\" TEXT );"); // 7: updateDate
    }

    /** Drops the underlying database table. */
    public static void dropTable(org.greenrobot.greendao.database.Database db, boolean ifExists) {
        // ifExists likewise makes dropping a missing table a no-op rather than an error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ACCOUNT\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Account entity) {
        // Statements are reused across entities, so earlier values are cleared first; otherwise a
        // null field would keep the previous row's value instead of being stored as NULL.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id leaves slot 1 unbound, i.e. NULL, and SQLite assigns the next AUTOINCREMENT
        // key; a set id is written as given.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // Example: id null, groupId 5, accountName "Mail" and the rest null binds slot 1 as NULL,
        // slot 2 as 5, slot 3 as "Mail" and leaves slots 4 to 8 NULL.
        stmt.bindLong(2, entity.getGroupId());
 
        String accountName = entity.getAccountName();
        if (accountName != null) {
            stmt.bindString(3, accountName);
        }
 
        String realAccount = entity.getRealAccount();
        if (realAccount != null) {
            stmt.bindString(4, realAccount);
        }
 
        String fakePassword = entity.getFakePassword();
        if (fakePassword != null) {
            stmt.bindString(5, fakePassword);
        }
 
        String remarks = entity.getRemarks();
        if (remarks != null) {
            stmt.bindString(6, remarks);
        }
 
        String createDate = entity.getCreateDate();
        if (createDate != null) {
            stmt.bindString(7, createDate);
        }
 
        String updateDate = entity.getUpdateDate();
        if (updateDate != null) {
            stmt.bindString(8, updateDate);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, Account entity) {
        // Same binding as the DatabaseStatement version above, for a raw SQLiteStatement; the two
        // must change together.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getGroupId());
 
        String accountName = entity.getAccountName();
        if (accountName != null) {
            stmt.bindString(3, accountName);
        }
 
        String realAccount = entity.getRealAccount();
        if (realAccount != null) {
            stmt.bindString(4, realAccount);
        }
 
        String fakePassword = entity.getFakePassword();
        if (fakePassword != null) {
            stmt.bindString(5, fakePassword);
        }
 
        String remarks = entity.getRemarks();
        if (remarks != null) {
            stmt.bindString(6, remarks);
        }
 
        String createDate = entity.getCreateDate();
        if (createDate != null) {
            stmt.bindString(7, createDate);
        }
 
        String updateDate = entity.getUpdateDate();
        if (updateDate != null) {
            stmt.bindString(8, updateDate);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor row; with offset 3 the key is
        // read from column 3, and NULL becomes a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public Account readEntity(Cursor cursor, int offset) {
        // Arguments follow the ordinals, so Account's constructor must keep this parameter order;
        // groupId needs no null check because its column is NOT NULL.
        Account entity = new Account( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getLong(offset + 1), // groupId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // accountName
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // realAccount
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // fakePassword
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // remarks
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // createDate
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7) // updateDate
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, Account entity, int offset) {
        // Fills an existing instance in place, using the same column layout as the constructor
        // path and overwriting every field.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setGroupId(cursor.getLong(offset + 1));
        entity.setAccountName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setRealAccount(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setFakePassword(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setRemarks(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setCreateDate(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setUpdateDate(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(Account entity, long rowId) {
        // Stores the new SQLite rowid as the id; for an INTEGER PRIMARY KEY the rowid is that key,
        // so the object now matches its row.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(Account entity) {
        // A null entity yields a null key instead of an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(Account entity) {
        // Expects a non-null entity; true once an id is set, either by the caller or by
        // updateKeyAfterInsert.
        return entity.getId() != null;
    }

    @Override    
    protected final boolean isEntityUpdateable() {
        // true lets update calls rewrite existing rows through bindValues.
        return true;
    }

}
