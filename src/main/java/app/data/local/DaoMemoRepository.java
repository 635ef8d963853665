package app.data.local;

import android.content.Context;

import app.activity.ActivityTracker;
import app.calendar.CalendarHelper;
import app.calendar.CalendarUtils;
import app.data.repository.MemoTodoRepository;

import com.pritedor.data.dao.DaoSession;
import com.pritedor.data.dao.MemoTodoDao;
import com.pritedor.data.dao.MemoTodoGroupDao;
import com.pritedor.data.dao.MemoTodoRecordDao;
import com.pritedor.data.dao.ReminderDao;
import com.pritedor.data.dao.bean.MemoTodo;
import com.pritedor.data.dao.bean.MemoTodoGroup;
import com.pritedor.data.dao.bean.MemoTodoRecord;
import com.pritedor.data.dao.bean.Reminder;
import com.pritedor.data.dao.db.DBManager;

import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.query.QueryBuilder;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;
import java.util.List;

public class DaoMemoRepository implements MemoTodoRepository {
    /**
     * Fetched once at construction; every query and write in this class goes through this session.
     */
    private DaoSession daoSession;
    public DaoMemoRepository() {
        daoSession = DBManager.getInstance().getDaoSession();
    }

    private DaoSession getDaoSession() {
        return daoSession;
    }


    /** The last id handed out to any local repository; ids are clock milliseconds, moved past it when the clock has not moved. */
    private static long lastId;

    /**
     * Returns the current time in milliseconds unless that is not past the last id, in which case
     * it returns the last id plus one, so ids strictly increase within the process. Example:
     * lastId 1000 and clock 1000 gives 1001; clock 1500 then gives 1500. Synchronized so two
     * threads cannot receive the same value.
     */
    static synchronized long nextId() {
        lastId = Math.max(lastId + 1, Calendar.getInstance().getTimeInMillis());
        return lastId;
    }

    @Override
    public long insert(MemoTodo memoTodo) {
        memoTodo.id = nextId();
        return getDaoSession().getMemoTodoDao().insert(memoTodo);
    }

    @Override
    public MemoTodo getById(Long id) {
        QueryBuilder<MemoTodo> qb = getDaoSession().getMemoTodoDao().queryBuilder();

        qb.where(MemoTodoDao.Properties.Id.eq(id));
        qb.orderAsc(new Property[]{MemoTodoDao.Properties.OrderNum});
        qb.orderAsc(new Property[]{MemoTodoDao.Properties.CreateDate});
        return qb.unique();
    }

    @Override
    public Reminder getReminder(long ownerId, int type) {
        QueryBuilder<Reminder> qb = getDaoSession().getReminderDao().queryBuilder();

        qb.where(ReminderDao.Properties.OwnerId.eq(ownerId), ReminderDao.Properties.Type.eq(type));
        return qb.unique();
    }


    @Override
    public ArrayList<MemoTodoGroup> getGroups() {
        ArrayList<MemoTodoGroup> list = new ArrayList<>();
        QueryBuilder<MemoTodoGroup> qb = getDaoSession().getMemoTodoGroupDao().queryBuilder();

        // Status 0 groups only; getGroupList returns the status 1 groups instead.
        qb.where(MemoTodoGroupDao.Properties.Status.eq(0));
        qb.orderAsc(new Property[]{MemoTodoGroupDao.Properties.OrderNum});
        qb.orderAsc(new Property[]{MemoTodoGroupDao.Properties.CreateDate});
        list.addAll(qb.list());
        return list;
    }


    @Override
    public ArrayList<MemoTodoRecord> getRecords(int currentPage, int pageSize) {
        ArrayList<MemoTodoRecord> list = new ArrayList<>();
        QueryBuilder<MemoTodoRecord> qb = getDaoSession().getMemoTodoRecordDao().queryBuilder();

        // Newest execute date first, with creation date breaking ties.
        qb.orderDesc(new Property[]{MemoTodoRecordDao.Properties.ExcuteDate});
        qb.orderDesc(new Property[]{MemoTodoRecordDao.Properties.CreateDate});
        // Pages are numbered from 1: page 1 gives offset 0, and page 3 with pageSize 20 skips 40
        // records.
        qb.offset((currentPage - 1) * pageSize);
        qb.limit(pageSize);
        list.addAll(qb.list());
        return list;
    }

    @Override
    public ArrayList<MemoTodo> getTodos(Context context, long groupId, boolean isCurrentDayCreated) {
        QueryBuilder<MemoTodo> qb = getDaoSession().getMemoTodoDao().queryBuilder();

        qb.where(MemoTodoDao.Properties.GroupId.eq(groupId));
        // Lower status values come first, then orderNum, then the most recently updated.
        qb.orderAsc(new Property[]{MemoTodoDao.Properties.Status});
        qb.orderAsc(new Property[]{MemoTodoDao.Properties.OrderNum});
        qb.orderDesc(new Property[]{MemoTodoDao.Properties.UpdateDate});
        List<MemoTodo> temp = qb.list();
        ArrayList<MemoTodo> list = new ArrayList<>();
        list.addAll(temp);
        return list;
    }

    @Override
    public ArrayList<MemoTodo> getTodosForDate(Context context, Calendar cal, long groupId, boolean isCurrentDayCreated) {
        QueryBuilder<MemoTodo> qb = getDaoSession().getMemoTodoDao().queryBuilder();

        // Rows are filtered in the order loaded, so the ordering set here carries into the
        // returned list.
        qb.where(MemoTodoDao.Properties.GroupId.eq(groupId));
        qb.orderAsc(new Property[]{MemoTodoDao.Properties.Status});
        qb.orderAsc(new Property[]{MemoTodoDao.Properties.OrderNum});
        qb.orderDesc(new Property[]{MemoTodoDao.Properties.CreateDate});
        qb.orderDesc(new Property[]{MemoTodoDao.Properties.Id});
        List<MemoTodo> temp = qb.list();
        ArrayList<MemoTodoGroup> groups = getGroupList();
        ArrayList<MemoTodo> list = new ArrayList();
        Iterator it = temp.iterator();
        while (it.hasNext()) {
            boolean b = false;
            MemoTodo todo = (MemoTodo) it.next();
            Iterator it_grp = groups.iterator();
            // Skip todos that belong to a group with status 1
            while (true) {
                if (!it_grp.hasNext()) {
                    break;
                }
                MemoTodoGroup group = (MemoTodoGroup) it_grp.next();
                if (todo.groupId == group.id) {
                    b = true;
                    break;
                }
            }
            if (b) {
                continue;
            }
            if (!CalendarUtils.shouldShowTodo(context, cal, todo, isCurrentDayCreated)) {
                continue;
            }
            list.add(todo);
        }
        return list;
    }

    @Override
    public ArrayList<MemoTodo> getTodosByDate(Context context, Calendar cal, boolean isCurrentDayCreated) {
        QueryBuilder<MemoTodo> qb = getDaoSession().getMemoTodoDao().queryBuilder();

        qb.orderAsc(new Property[]{MemoTodoDao.Properties.GroupId});
        qb.orderAsc(new Property[]{MemoTodoDao.Properties.Status});
        qb.orderAsc(new Property[]{MemoTodoDao.Properties.OrderNum});
        qb.orderDesc(new Property[]{MemoTodoDao.Properties.CreateDate});
        qb.orderDesc(new Property[]{MemoTodoDao.Properties.Id});
        List<MemoTodo> temp = qb.list();
        ArrayList<MemoTodoGroup> groups = getGroupList();
        ArrayList<MemoTodo> list = new ArrayList();
        Iterator it = temp.iterator();
        while (it.hasNext()) {
            boolean b = false;
            MemoTodo todo = (MemoTodo) it.next();
            Iterator it_grp = groups.iterator();
            // Skip todos that belong to a group with status 1
            while (true) {
                if (!it_grp.hasNext()) {
                    break;
                }
                MemoTodoGroup group = (MemoTodoGroup) it_grp.next();
                if (todo.groupId == group.id) {
                    b = true;
                    break;
                }
            }
            if (b) {
                continue;
            }
            if (!CalendarUtils.shouldShowTodo(context, cal, todo, isCurrentDayCreated)) {
                continue;
            }
            list.add(todo);
        }
        return list;
    }

    @Override
    public void deleteTodoById(long todoId) {
        cancelReminder(todoId);
        QueryBuilder<MemoTodo> qb = getDaoSession().getMemoTodoDao().queryBuilder();

        qb.where(MemoTodoDao.Properties.Id.eq(todoId));
        // Bulk SQL delete; MemoTodo objects already cached in the session are not detached.
        qb.buildDelete().executeDeleteWithoutDetachingEntities();
    }

    @Override
    public void updateGroup(MemoTodoGroup memoTodoGroup) {
        getDaoSession().getMemoTodoGroupDao().update(memoTodoGroup);
    }

    @Override
    public void deleteRecord(MemoTodoRecord memoTodoRecord) {
        getDaoSession().getMemoTodoRecordDao().delete(memoTodoRecord);
    }

    @Override
    public void restoreRecord(MemoTodoRecord memoTodoRecord) {
        // Unlike insertRecord, keeps the record's own id, so a deleted record comes back under its
        // old id or replaces a row holding it.
        getDaoSession().getMemoTodoRecordDao().insertOrReplace(memoTodoRecord);
    }

    @Override
    public void updateReminder(Reminder reminder) {
        getDaoSession().getReminderDao().update(reminder);
    }

    @Override
    public long insertGroup(MemoTodoGroup memoTodoGroup) {
        memoTodoGroup.id = nextId();
        return getDaoSession().getMemoTodoGroupDao().insert(memoTodoGroup);
    }

    @Override
    public long insertRecord(MemoTodoRecord memoTodoRecord) {
        memoTodoRecord.id = nextId();
        return getDaoSession().getMemoTodoRecordDao().insert(memoTodoRecord);
    }

    @Override
    public long insertReminder(Reminder reminder) {
        // A null or non-positive id gets a fresh one; a positive id is kept, so insertOrReplace
        // overwrites the reminder stored under it.
        if (reminder.id == null || reminder.id <= 0L)
            reminder.id = nextId();
        return getDaoSession().getReminderDao().insertOrReplace(reminder);
    }

    @Override
    public MemoTodoGroup getGroupById(Long id) {
        QueryBuilder<MemoTodoGroup> qb = getDaoSession().getMemoTodoGroupDao().queryBuilder();

        qb.where(MemoTodoGroupDao.Properties.Id.eq(id));
        qb.orderAsc(new Property[]{MemoTodoGroupDao.Properties.OrderNum});
        qb.orderAsc(new Property[]{MemoTodoGroupDao.Properties.CreateDate});
        return qb.unique();
    }


    @Override
    public ArrayList<MemoTodoGroup> getGroupList() {
        ArrayList<MemoTodoGroup> list = new ArrayList<>();
        QueryBuilder<MemoTodoGroup> qb = getDaoSession().getMemoTodoGroupDao().queryBuilder();

        qb.where(MemoTodoGroupDao.Properties.Status.eq(1));
        qb.orderAsc(new Property[]{MemoTodoGroupDao.Properties.OrderNum});
        qb.orderAsc(new Property[]{MemoTodoGroupDao.Properties.CreateDate});
        list.addAll(qb.list());
        return list;
    }


    @Override
    public void activateGroupTodos(long groupId) {
        QueryBuilder<MemoTodo> qb = getDaoSession().getMemoTodoDao().queryBuilder();
        qb.where(MemoTodoDao.Properties.GroupId.eq(groupId));
        List<MemoTodo> list = qb.list();
        if (list != null) {
            for (MemoTodo todo : list) {
                activateReminder(todo);
            }
        }
    }

    @Override
    public void updateTodo(MemoTodo memoTodo) {
        getDaoSession().getMemoTodoDao().update(memoTodo);
    }

    @Override
    public void completeTodosByGroupId(long groupId) {
        QueryBuilder<MemoTodo> qb = getDaoSession().getMemoTodoDao().queryBuilder();
        qb.where(MemoTodoDao.Properties.GroupId.eq(groupId));
        List<MemoTodo> list = qb.list();
        if (list != null) {
            for (MemoTodo todo : list) {
                deactivateReminder(todo.id);
            }
        }
    }

    public void activateReminder(MemoTodo todo) {
        Reminder reminder = getReminder(todo.id, 0);
        if (reminder != null) {
            reminder.status = 0;
            updateReminder(reminder);
            long millis = CalendarHelper.getReminderMillis(todo, reminder);
            CalendarHelper.addEvent(ActivityTracker.getApplication(), reminder.title, reminder.content, millis, reminder.priDay, CalendarHelper.buildRRule(todo.repeatRule));
        }
    }

    @Override
    public void deleteGroup(MemoTodoGroup memoTodoGroup) {
        getDaoSession().getMemoTodoGroupDao().delete(memoTodoGroup);
    }

    @Override
    public void deleteReminder(Reminder reminder) {
        getDaoSession().getReminderDao().delete(reminder);
    }

    @Override
    public void deleteTodosByGroupId(long groupId) {
        cancelRemindersInGroup(groupId);
        QueryBuilder<MemoTodo> qb = getDaoSession().getMemoTodoDao().queryBuilder();
        qb.where(MemoTodoDao.Properties.GroupId.eq(groupId));
        qb.buildDelete().executeDeleteWithoutDetachingEntities();
    }


    public void cancelRemindersInGroup(long groupId) {
        QueryBuilder<MemoTodo> qb = getDaoSession().getMemoTodoDao().queryBuilder();
        qb.where(MemoTodoDao.Properties.GroupId.eq(groupId));
        List<MemoTodo> list = qb.list();
        if (list != null) {
            for (MemoTodo todo : list) {
                cancelReminder(todo.id);
            }
        }
    }

    public void cancelReminder(long todoId) {
        Reminder reminder = getReminder(todoId, 0);
        if (reminder != null) {
            // The reminder row is removed, and calendar events whose title matches the reminder's
            // title are deleted.
            deleteReminder(reminder);
            CalendarHelper.deleteEventsByTitle(ActivityTracker.getApplication(), reminder.title);
        }
    }

    public void deactivateReminder(long todoId) {
        // Unlike cancelReminder, the row is kept with status 1, so activateReminder can later
        // restore it and re-add the event.
        Reminder reminder = getReminder(todoId, 0);
        if (reminder != null) {
            reminder.status = 1;
            updateReminder(reminder);
            CalendarHelper.deleteEventsByTitle(ActivityTracker.getApplication(), reminder.title);
        }
    }
}
