/*
 * Maps HabitHit objects to rows of the HABIT_HIT SQLite table through greenDAO's AbstractDao,
 * which calls these hooks when it inserts, updates, loads and refreshes entities. The table has 25
 * columns, numbered 0 to 24 in Properties, and each column's number is its position in createTable
 * and its cursor offset; its bind index is one higher. bindValues copies an entity into a prepared
 * statement, the two readEntity methods build or refill an entity from a cursor row, and readKey,
 * getKey and updateKeyAfterInsert deal with the Long id that SQLite assigns on insert. Nullable
 * fields (id, the Strings and memoTagId) are checked for null on both the write and the read side;
 * primitive fields use NOT NULL columns and are never checked.
 */
package com.pritedor.data.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.pritedor.data.dao.bean.HabitHit;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.DatabaseStatement;

/** 
 * DAO for table "HABIT_HIT".
*/
public class HabitHitDao extends AbstractDao<HabitHit, Long> {

    /**
     * Same name that createTable and dropTable write into their SQL, so all three must change
     * together.
     */
    public static final String TABLENAME = "HABIT_HIT";

    /**
     * Properties of entity HabitHit.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Ordinal 0 and the true flag make "_id" the primary key; it is a Long so a
         * not-yet-inserted entity can have no id.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * groupId is a primitive long, so its column is NOT NULL and it is always bound, unlike
         * the nullable Long memoTagId at ordinal 24.
         */
        public final static Property GroupId = new Property(1, long.class, "groupId", false, "GROUP_ID");
        public final static Property Content = new Property(2, String.class, "content", false, "CONTENT");
        public final static Property Detail = new Property(3, String.class, "detail", false, "DETAIL");
        public final static Property Status = new Property(4, int.class, "status", false, "STATUS");
        public final static Property OrderNum = new Property(5, int.class, "orderNum", false, "ORDER_NUM");
        public final static Property CreateDate = new Property(6, String.class, "createDate", false, "CREATE_DATE");
        public final static Property UpdateDate = new Property(7, String.class, "updateDate", false, "UPDATE_DATE");
        public final static Property StartDate = new Property(8, String.class, "startDate", false, "START_DATE");
        public final static Property Priority = new Property(9, int.class, "priority", false, "PRIORITY");
        public final static Property Color = new Property(10, String.class, "color", false, "COLOR");
        public final static Property RepeatType = new Property(11, int.class, "repeatType", false, "REPEAT_TYPE");
        public final static Property RepeatRule = new Property(12, String.class, "repeatRule", false, "REPEAT_RULE");
        public final static Property ExcuteDate = new Property(13, String.class, "excuteDate", false, "EXCUTE_DATE");
        public final static Property ConditionsType = new Property(14, int.class, "conditionsType", false, "CONDITIONS_TYPE");
        public final static Property ConditionsTimes = new Property(15, int.class, "conditionsTimes", false, "CONDITIONS_TIMES");
        public final static Property ConditionsMinite = new Property(16, int.class, "conditionsMinite", false, "CONDITIONS_MINITE");
        public final static Property Icon = new Property(17, String.class, "icon", false, "ICON");
        public final static Property Active = new Property(18, int.class, "active", false, "ACTIVE");
        public final static Property AreaStartTime = new Property(19, String.class, "areaStartTime", false, "AREA_START_TIME");
        public final static Property AreaEndTime = new Property(20, String.class, "areaEndTime", false, "AREA_END_TIME");
        public final static Property CompleteDay = new Property(21, int.class, "completeDay", false, "COMPLETE_DAY");
        public final static Property ShowNote = new Property(22, int.class, "showNote", false, "SHOW_NOTE");
        public final static Property NoteSize = new Property(23, int.class, "noteSize", false, "NOTE_SIZE");
        /**
         * The only nullable numeric column besides the id: a Long whose column has no NOT NULL, so
         * a null here is stored and read back as SQL NULL.
         */
        public final static Property MemoTagId = new Property(24, Long.class, "memoTagId", false, "MEMO_TAG_ID");
    }


    /**
     * Builds a DAO from the table configuration alone, without a session.
     */
    public HabitHitDao(org.greenrobot.greendao.internal.DaoConfig config) {
        super(config);
    }
    
    /**
     * Passes the session on to AbstractDao along with the configuration.
     */
    public HabitHitDao(org.greenrobot.greendao.internal.DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(org.greenrobot.greendao.database.Database db, boolean ifNotExists) {
        // With ifNotExists set, running this on a database that already has HABIT_HIT does nothing
        // instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"HABIT_HIT\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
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
                "\"CONDITIONS_MINITE\" INTEGER NOT NULL ," + // 16: conditionsMinite
                "\"ICON\" TEXT," + // 17: icon
                "\"ACTIVE\" INTEGER NOT NULL ," + // 18: active
                "\"AREA_START_TIME\" TEXT," + // 19: areaStartTime
                "\"AREA_END_TIME\" TEXT," + // 20: areaEndTime
                "\"COMPLETE_DAY\" INTEGER NOT NULL ," + // 21: completeDay
                "\"SHOW_NOTE\" INTEGER NOT NULL ," + // 22: showNote
                "\"NOTE_SIZE\" INTEGER NOT NULL ," + // 23: noteSize
                "\"MEMO_TAG_ID\" INTEGER);"); // 24: memoTagId
    }

    /** Drops the underlying database table. */
    public static void dropTable(org.greenrobot.greendao.database.Database db, boolean ifExists) {
        // With ifExists set, dropping a missing table does nothing instead of failing.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"HABIT_HIT\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, HabitHit entity) {
        // Clears values left from an earlier entity on a reused statement, so each null field
        // below stays unbound and is written as SQL NULL instead of the previous row's value.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // Leaving parameter 1 NULL when id is null makes SQLite choose a new rowid for the
        // AUTOINCREMENT key on insert.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // Bound with no null check because getGroupId returns a primitive; ordinal 1 goes to bind
        // index 2.
        stmt.bindLong(2, entity.getGroupId());
 
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(3, content);
        }
 
        String detail = entity.getDetail();
        if (detail != null) {
            stmt.bindString(4, detail);
        }
        // status and orderNum are primitives in NOT NULL columns, bound at indices 5 and 6 for
        // ordinals 4 and 5.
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
        // The three conditions values are ints bound one after another at indices 15 to 17,
        // matching ordinals 14 to 16.
        stmt.bindLong(15, entity.getConditionsType());
        stmt.bindLong(16, entity.getConditionsTimes());
        stmt.bindLong(17, entity.getConditionsMinite());
 
        String icon = entity.getIcon();
        if (icon != null) {
            stmt.bindString(18, icon);
        }
        stmt.bindLong(19, entity.getActive());
 
        String areaStartTime = entity.getAreaStartTime();
        if (areaStartTime != null) {
            stmt.bindString(20, areaStartTime);
        }
 
        String areaEndTime = entity.getAreaEndTime();
        if (areaEndTime != null) {
            stmt.bindString(21, areaEndTime);
        }
        // Indices 22 to 24 hold the last three int columns (ordinals 21 to 23), just before the
        // nullable memoTagId.
        stmt.bindLong(22, entity.getCompleteDay());
        stmt.bindLong(23, entity.getShowNote());
        stmt.bindLong(24, entity.getNoteSize());
 
        // memoTagId is a Long, so a null leaves index 25 unbound and the row stores NULL; ordinal
        // 24 plus one gives index 25, the last parameter.
        Long memoTagId = entity.getMemoTagId();
        if (memoTagId != null) {
            stmt.bindLong(25, memoTagId);
        }
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, HabitHit entity) {
        // Same binding as the SQLiteStatement overload, done through DatabaseStatement. The two methods must
        // keep identical indices and null handling, or the two paths will store different rows.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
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
 
        String icon = entity.getIcon();
        if (icon != null) {
            stmt.bindString(18, icon);
        }
        stmt.bindLong(19, entity.getActive());
 
        String areaStartTime = entity.getAreaStartTime();
        if (areaStartTime != null) {
            stmt.bindString(20, areaStartTime);
        }
 
        String areaEndTime = entity.getAreaEndTime();
        if (areaEndTime != null) {
            stmt.bindString(21, areaEndTime);
        }
        stmt.bindLong(22, entity.getCompleteDay());
        stmt.bindLong(23, entity.getShowNote());
        stmt.bindLong(24, entity.getNoteSize());
 
        Long memoTagId = entity.getMemoTagId();
        if (memoTagId != null) {
            stmt.bindLong(25, memoTagId);
        }
    }

    /**
     * Returns null both for a null entity and for one that has not been inserted yet.
     */
    @Override
    public Long getKey(HabitHit entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * Unlike getKey, this dereferences the entity and so needs a non-null argument.
     */
    @Override
    public boolean hasKey(HabitHit entity) {
        return entity.getId() != null;
    }

    /**
     * Returning true lets the library refill an existing HabitHit in place through the
     * three-argument readEntity.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
    @Override
    public HabitHit readEntity(Cursor cursor, int offset) {
        // Arguments follow column order exactly, so a column inserted in the middle shifts every
        // later offset and must be added at the same place here and in the HabitHit constructor.
        // With offset 2, groupId comes from column 3 and memoTagId from column 26. Nullable
        // columns are checked with isNull first so that NULL becomes Java null; NOT NULL columns
        // are read directly.
        HabitHit entity = new HabitHit(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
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
            cursor.getInt(offset + 16), // conditionsMinite
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // icon
            cursor.getInt(offset + 18), // active
            cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // areaStartTime
            cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20), // areaEndTime
            cursor.getInt(offset + 21), // completeDay
            cursor.getInt(offset + 22), // showNote
            cursor.getInt(offset + 23), // noteSize
            cursor.isNull(offset + 24) ? null : cursor.getLong(offset + 24) // memoTagId
        );
        return entity;
    }
     
    /**
     * Overwrites every field of the given entity from the cursor row, using the same offsets and
     * null handling as the constructing readEntity, so a change to one must be mirrored in the
     * other.
     */
    @Override
    public void readEntity(Cursor cursor, HabitHit entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        // groupId is read with getLong and no null check, matching its NOT NULL column and
        // primitive field.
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
        entity.setIcon(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setActive(cursor.getInt(offset + 18));
        entity.setAreaStartTime(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setAreaEndTime(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setCompleteDay(cursor.getInt(offset + 21));
        entity.setShowNote(cursor.getInt(offset + 22));
        entity.setNoteSize(cursor.getInt(offset + 23));
        // The last column, at offset + 24, is checked for NULL because memoTagId is nullable in
        // both the table and the entity.
        entity.setMemoTagId(cursor.isNull(offset + 24) ? null : cursor.getLong(offset + 24));
     }
    
    /**
     * After an insert, stores the rowid SQLite assigned in the entity; inserting with a null id
     * that receives rowid 12 leaves getId() returning 12 and returns 12.
     */
    @Override
    protected final Long updateKeyAfterInsert(HabitHit entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }
    
    /**
     * Reads only the key column at offset, returning null if it is NULL.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }
    
}
