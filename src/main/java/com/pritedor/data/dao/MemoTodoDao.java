/*
 * Maps MemoTodo objects to rows of the memotodo table for greenDAO's AbstractDao. Properties gives
 * each of the seventeen fields a column position, createTable creates the columns in that order,
 * bindValues copies fields into statement slots numbered position plus one, and readEntity copies
 * cursor columns at position plus offset back into an object. The id is a primitive long, so it is
 * always bound and always read, and hasKey cannot be used. Text fields may be null and are stored
 * as NULL, while every int and long field sits in a NOT NULL INTEGER column; a new column has to
 * go in at the same position in all four places.
 */
package com.pritedor.data.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.pritedor.data.dao.bean.MemoTodo;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.DatabaseStatement;

/** 
 * DAO for table "memotodo".
*/
public class MemoTodoDao extends AbstractDao<MemoTodo, Long> {

    public static final String TABLENAME = "memotodo";

    /**
     * Properties of entity MemoTodo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * A primitive long key at ordinal 0 has no null state, so even an unsaved entity carries a
         * numeric id.
         */
        public final static Property Id = new Property(0, long.class, "id", true, "_id");
        /**
         * Stored as a plain INTEGER; the CREATE statement declares no foreign key on it, so
         * nothing here ties it to another table's rows.
         */
        public final static Property GroupId = new Property(1, long.class, "groupId", false, "GROUP_ID");
        public final static Property Content = new Property(2, String.class, "content", false, "CONTENT");
        public final static Property Detail = new Property(3, String.class, "detail", false, "DETAIL");
        public final static Property Status = new Property(4, int.class, "status", false, "STATUS");
        public final static Property OrderNum = new Property(5, int.class, "orderNum", false, "ORDER_NUM");
        /**
         * The date fields are kept as TEXT exactly as the entity holds them; this DAO does no
         * parsing or formatting of them.
         */
        public final static Property CreateDate = new Property(6, String.class, "createDate", false, "CREATE_DATE");
        public final static Property UpdateDate = new Property(7, String.class, "updateDate", false, "UPDATE_DATE");
        public final static Property StartDate = new Property(8, String.class, "startDate", false, "START_DATE");
        public final static Property Priority = new Property(9, int.class, "priority", false, "PRIORITY");
        public final static Property Color = new Property(10, String.class, "color", false, "COLOR");
        public final static Property RepeatType = new Property(11, int.class, "repeatType", false, "REPEAT_TYPE");
        public final static Property RepeatRule = new Property(12, String.class, "repeatRule", false, "REPEAT_RULE");
        public final static Property ExcuteDate = new Property(13, String.class, "excuteDate", false, "EXCUTE_DATE");
        /**
         * Ordinals 14 to 16 are the last three columns: readEntity reads them at offset+14 to
         * offset+16 and bindValues binds them to slots 15 to 17.
         */
        public final static Property ConditionsType = new Property(14, int.class, "conditionsType", false, "CONDITIONS_TYPE");
        public final static Property ConditionsTimes = new Property(15, int.class, "conditionsTimes", false, "CONDITIONS_TIMES");
        public final static Property ConditionsMinite = new Property(16, int.class, "conditionsMinite", false, "CONDITIONS_MINITE");
    }


    public MemoTodoDao(org.greenrobot.greendao.internal.DaoConfig config) {
        super(config);
    }
    
    public MemoTodoDao(org.greenrobot.greendao.internal.DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(org.greenrobot.greendao.database.Database db, boolean ifNotExists) {
        // With ifNotExists true the CREATE is skipped when the table already exists rather than
        // raising an error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"memotodo\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL ," + // 0: id
                "\"GROUP_ID\" INTEGER NOT NULL ," + // 1: groupId
                "\"CONTENT\" TEXT," + // 2: content
                "\"DETAIL\" TEXT," + // 3: detail
                "\"STATUS\" INTEGER NOT NULL ," + // 4: status
                "\"ORDER_NUM\" INTEGER NOT NULL ," + // 5: orderNum
                "\"CREATE_DATE\" TEXT," + // 6: createDate
                "\"UPDATE_DATE\" TEXT," + // 7: updateDate
                "\"START_DATE\" TEXT," + // 8: startDate
                "\"PRIORITY\" INTEGER NOT NULL ," + // 9: priority
                "\"COLOR\" TEXT," + // 10: color
                "\"REPEAT_TYPE\" INTEGER NOT NULL ," + // 11: repeatType
                "\"REPEAT_RULE\" TEXT," + // 12: repeatRule
                "\"EXCUTE_DATE\" TEXT," + // 13: excuteDate
                "\"CONDITIONS_TYPE\" INTEGER NOT NULL ," + // 14: conditionsType
                "\"CONDITIONS_TIMES\" INTEGER NOT NULL ," + // 15: conditionsTimes
                "\"CONDITIONS_MINITE\" INTEGER NOT NULL  );"); // 16: conditionsMinite
    }

    /** Drops the underlying database table. */
    public static void dropTable(org.greenrobot.greendao.database.Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"memotodo\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, MemoTodo entity) {
        // String fields that are null are not bound below, so this clear is what leaves their
        // slots NULL rather than holding an earlier binding.
        stmt.clearBindings();
        // Because the key is a primitive it is bound on every call, so an insert writes the
        // entity's current id into _id rather than leaving it NULL for SQLite to choose.
        stmt.bindLong(1, entity.getId());
        stmt.bindLong(2, entity.getGroupId());
 
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(3, content);
        }
 
        String detail = entity.getDetail();
        if (detail != null) {
            stmt.bindString(4, detail);
        }
        // Status and orderNum are ints bound directly, matching their NOT NULL columns; there is
        // no null case to skip.
        stmt.bindLong(5, entity.getStatus());
        stmt.bindLong(6, entity.getOrderNum());
 
        String createDate = entity.getCreateDate();
        if (createDate != null) {
            stmt.bindString(7, createDate);
        }
 
        String updateDate = entity.getUpdateDate();
        if (updateDate != null) {
            stmt.bindString(8, updateDate);
        }
 
        String startDate = entity.getStartDate();
        if (startDate != null) {
            stmt.bindString(9, startDate);
        }
        stmt.bindLong(10, entity.getPriority());
 
        String color = entity.getColor();
        if (color != null) {
            stmt.bindString(11, color);
        }
        stmt.bindLong(12, entity.getRepeatType());
 
        String repeatRule = entity.getRepeatRule();
        if (repeatRule != null) {
            stmt.bindString(13, repeatRule);
        }
 
        String excuteDate = entity.getExcuteDate();
        if (excuteDate != null) {
            stmt.bindString(14, excuteDate);
        }
        stmt.bindLong(15, entity.getConditionsType());
        stmt.bindLong(16, entity.getConditionsTimes());
        // Slot 17 binds ordinal 16, the last property; slots and ordinals stay one apart all the
        // way through.
        stmt.bindLong(17, entity.getConditionsMinite());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, MemoTodo entity) {
        // Mirrors the DatabaseStatement overload slot for slot against Android's SQLiteStatement;
        // edit both together.
        stmt.clearBindings();
        stmt.bindLong(1, entity.getId());
        stmt.bindLong(2, entity.getGroupId());
 
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(3, content);
        }
 
        String detail = entity.getDetail();
        if (detail != null) {
            stmt.bindString(4, detail);
        }
        stmt.bindLong(5, entity.getStatus());
        stmt.bindLong(6, entity.getOrderNum());
 
        String createDate = entity.getCreateDate();
        if (createDate != null) {
            stmt.bindString(7, createDate);
        }
 
        String updateDate = entity.getUpdateDate();
        if (updateDate != null) {
            stmt.bindString(8, updateDate);
        }
 
        String startDate = entity.getStartDate();
        if (startDate != null) {
            stmt.bindString(9, startDate);
        }
        stmt.bindLong(10, entity.getPriority());
 
        String color = entity.getColor();
        if (color != null) {
            stmt.bindString(11, color);
        }
        stmt.bindLong(12, entity.getRepeatType());
 
        String repeatRule = entity.getRepeatRule();
        if (repeatRule != null) {
            stmt.bindString(13, repeatRule);
        }
 
        String excuteDate = entity.getExcuteDate();
        if (excuteDate != null) {
            stmt.bindString(14, excuteDate);
        }
        stmt.bindLong(15, entity.getConditionsType());
        stmt.bindLong(16, entity.getConditionsTimes());
        stmt.bindLong(17, entity.getConditionsMinite());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key column is read with no null check, since the column is NOT NULL and the id field
        // is a primitive long.
        return cursor.getLong(offset + 0);
    }    

    @Override
    public MemoTodo readEntity(Cursor cursor, int offset) {
        // The seventeen constructor arguments follow column order, so the constructor's parameter
        // order must match the ordinals in Properties.
        MemoTodo entity = new MemoTodo( //
            cursor.getLong(offset + 0), // id
            cursor.getLong(offset + 1), // groupId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // content
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // detail
            cursor.getInt(offset + 4), // status
            cursor.getInt(offset + 5), // orderNum
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // createDate
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // updateDate
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // startDate
            cursor.getInt(offset + 9), // priority
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // color
            cursor.getInt(offset + 11), // repeatType
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // repeatRule
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // excuteDate
            cursor.getInt(offset + 14), // conditionsType
            cursor.getInt(offset + 15), // conditionsTimes
            cursor.getInt(offset + 16) // conditionsMinite
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, MemoTodo entity, int offset) {
        // Refills an existing instance field by field from the cursor instead of allocating a new
        // one.
        entity.setId(cursor.getLong(offset + 0));
        entity.setGroupId(cursor.getLong(offset + 1));
        entity.setContent(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setDetail(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setStatus(cursor.getInt(offset + 4));
        entity.setOrderNum(cursor.getInt(offset + 5));
        entity.setCreateDate(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setUpdateDate(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setStartDate(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setPriority(cursor.getInt(offset + 9));
        entity.setColor(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setRepeatType(cursor.getInt(offset + 11));
        entity.setRepeatRule(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setExcuteDate(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setConditionsType(cursor.getInt(offset + 14));
        entity.setConditionsTimes(cursor.getInt(offset + 15));
        entity.setConditionsMinite(cursor.getInt(offset + 16));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(MemoTodo entity, long rowId) {
        // Copies the row id SQLite reports for the insert into the entity and returns it as the
        // key.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(MemoTodo entity) {
        // A null entity gives a null key rather than an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(MemoTodo entity) {
        // Throws on every call; with a primitive id there is no absent-key state to test, so no
        // caller can use hasKey for this entity type.
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

    @Override    
    protected final boolean isEntityUpdateable() {
        // Lets AbstractDao refresh existing instances in place through the three-argument
        // readEntity.
        return true;
    }

}
