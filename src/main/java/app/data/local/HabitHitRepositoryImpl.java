/*
 * Reads and writes habit items, their groups, their per-run records and their reminders through
 * the greenDAO session taken from the DBManager singleton when the repository is built. Each
 * insert first stamps the entity with an id from DaoMemoRepository.nextId, then returns what the
 * DAO insert returns. getHitsForDate drops hits whose group has status 1, then lets
 * DateUtil.isHitDue decide which of the rest fall on the shown day. Deleting a hit by id first
 * removes its type-0 reminder and the calendar events carrying that reminder's title, then deletes
 * the row.
 */
package app.data.local;

import android.content.Context;

import com.pritedor.data.dao.DaoSession;
import com.pritedor.data.dao.HabitHitDao;
import com.pritedor.data.dao.HabitHitGroupDao;
import com.pritedor.data.dao.HabitHitRecordDao;
import com.pritedor.data.dao.ReminderDao;
import com.pritedor.data.dao.bean.HabitHit;
import com.pritedor.data.dao.bean.HabitHitGroup;
import com.pritedor.data.dao.bean.HabitHitRecord;
import com.pritedor.data.dao.bean.Reminder;
import com.pritedor.data.dao.db.DBManager;

import app.calendar.CalendarHelper;
import app.calendar.DateUtil;
import app.data.repository.HabitHitRepository;

import org.greenrobot.greendao.query.QueryBuilder;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class HabitHitRepositoryImpl implements HabitHitRepository {
    private final DaoSession daoSession;

    public HabitHitRepositoryImpl() {
        daoSession = DBManager.getInstance().getDaoSession();
    }

    @Override
    public long insertGroup(HabitHitGroup hitGroup) {
        // The id is assigned here rather than by the database, so the caller's object already
        // holds it when the call returns.
        hitGroup.id = DaoMemoRepository.nextId();
        return daoSession.getHabitHitGroupDao().insert(hitGroup);

    }

    @Override
    public long insertRecord(HabitHitRecord habit) {
        // The id comes from nextId, like insertGroup and insertHit, so two records inserted within
        // the same millisecond still get different ids.
        habit.id = DaoMemoRepository.nextId();

        return daoSession.getHabitHitRecordDao().insert(habit);
    }

    @Override
    public HabitHit getById(Long id) {
        // The id condition selects at most one row, so the two sort orders do not change the
        // result; unique returns null when no hit has that id.
        QueryBuilder<HabitHit> qb = daoSession.getHabitHitDao().queryBuilder();
        qb.where(HabitHitDao.Properties.Id.eq(id));
        qb.orderAsc(HabitHitDao.Properties.OrderNum);
        qb.orderAsc(HabitHitDao.Properties.CreateDate);

        return qb.unique();
    }


    /**
     * A reminder is keyed by its owner's id together with a type number, and cancelReminder looks
     * up habit reminders with type 0. Returns null when none matches.
     */
    public Reminder findReminder(long itemId, int itemType) {
        QueryBuilder<Reminder> qb = daoSession.getReminderDao().queryBuilder();
        qb.where(ReminderDao.Properties.OwnerId.eq(itemId),
                ReminderDao.Properties.Type.eq(itemType));
        return qb.unique();
    }

    @Override
    public ArrayList<HabitHitGroup> getAllGroups() {
        ArrayList<HabitHitGroup> hitGroups = new ArrayList<>();
        QueryBuilder<HabitHitGroup> qb = daoSession.getHabitHitGroupDao().queryBuilder();
        // Only status 0 groups are listed here; status 1 groups are the ones
        // getArchivedHabitHitGroups returns.
        qb.where(HabitHitGroupDao.Properties.Status.eq(0));
        qb.orderAsc(HabitHitGroupDao.Properties.OrderNum);
        qb.orderAsc(HabitHitGroupDao.Properties.CreateDate);
        List<HabitHitGroup> groups = qb.list();
        hitGroups.addAll(groups);
        return hitGroups;
    }

    @Override
    public ArrayList<HabitHitRecord> getRecords(long habitHitId, String date) {
        ArrayList<HabitHitRecord> hitGroups = new ArrayList<>();
        QueryBuilder<HabitHitRecord> qb = daoSession.getHabitHitRecordDao().queryBuilder();
        // The date is used as a LIKE pattern, so a caller can pass wildcards such as % to match a
        // range of stored execute dates. Only records whose Minites column is 0 are kept.
        qb.where(HabitHitRecordDao.Properties.TodoId.eq(habitHitId),
                HabitHitRecordDao.Properties.ExcuteDate.like(date),
                HabitHitRecordDao.Properties.Minites.eq(0));
        // Newest creation date first, with the id breaking ties between records created at the
        // same time.
        qb.orderDesc(HabitHitRecordDao.Properties.CreateDate);
        qb.orderDesc(HabitHitRecordDao.Properties.Id);

        List<HabitHitRecord> habitHits = qb.list();
        hitGroups.addAll(habitHits);
        return hitGroups;


    }

    @Override
    public ArrayList<HabitHit> getHits(Context context, long groupId, int active) {
        QueryBuilder<HabitHit> qb = daoSession.getHabitHitDao().queryBuilder();
        qb.where(HabitHitDao.Properties.GroupId.eq(groupId), HabitHitDao.Properties.Active.eq(active));
        qb.orderAsc(HabitHitDao.Properties.OrderNum).orderDesc(HabitHitDao.Properties.UpdateDate);

        List<HabitHit> list = qb.list();
        ArrayList<HabitHit> habitHits = new ArrayList<>();
        habitHits.addAll(list);

        return habitHits;
    }

    @Override
    public ArrayList<HabitHit> getHitsForDate(Context context, Calendar showTime, long groupId, boolean showArchived) {
        QueryBuilder<HabitHit> qb = daoSession.getHabitHitDao().queryBuilder();
        // Unlike getHits, the active flag is fixed at 0 here.
        qb.where(HabitHitDao.Properties.GroupId.eq(groupId), HabitHitDao.Properties.Active.eq(0));
        qb.orderAsc(HabitHitDao.Properties.OrderNum).orderDesc(HabitHitDao.Properties.UpdateDate);

        List<HabitHit> list = qb.list();

        // Loaded once before the loop, so the group table is queried once per call rather than
        // once per hit.
        ArrayList<HabitHitGroup> hitGroups = getArchivedHabitHitGroups();
        ArrayList<HabitHit> habitHits = new ArrayList<>();

        for (HabitHit hit : list) {

            boolean isArchived = false;
            for (HabitHitGroup hitGroup : hitGroups) {
                // Every hit already belongs to groupId, so this check comes out the same for all
                // of them. If groupId is one of the status 1 groups, say group 7 has status 1, the
                // result is empty whatever the date.
                if (hit.getGroupId() == hitGroup.id) {
                    isArchived = true;
                    break;
                }
            }


            if (!isArchived) {
                // showArchived is passed straight through, and DateUtil.isHitDue alone decides
                // whether the hit is due on showTime.
                if (DateUtil.isHitDue(context, showTime, hit, showArchived)) {
                    habitHits.add(hit);
                }

            }
        }


        return habitHits;
    }

    @Override
    public void deleteRecord(HabitHitRecord habit) {
        daoSession.getHabitHitRecordDao().delete(habit);

    }

    public void deleteHabitHitById(long id) {
        cancelReminder(id);
        QueryBuilder<HabitHit> qb = daoSession.getHabitHitDao().queryBuilder();
        qb.where(HabitHitDao.Properties.Id.eq(id));

        // This is a bulk delete by query. HabitHit objects already cached in the session for this
        // id are not detached, so a later load through the same session can still return the
        // cached instance.
        qb.buildDelete().executeDeleteWithoutDetachingEntities();
    }

    @Override
    public void updateHit(HabitHit habitHit) {
        // update writes by primary key, so the hit must already carry the id it was inserted with.
        daoSession.getHabitHitDao().update(habitHit);
    }

    public void deleteReminder(Reminder reminder) {
        daoSession.getReminderDao().delete(reminder);
    }

    @Override
    public long insertHit(HabitHit habitHit) {
        habitHit.setId(DaoMemoRepository.nextId());
        return daoSession.getHabitHitDao().insert(habitHit);
    }


    public ArrayList<HabitHitGroup> getArchivedHabitHitGroups() {
        ArrayList<HabitHitGroup> hitGroups = new ArrayList<>();
        QueryBuilder<HabitHitGroup> qb = daoSession.getHabitHitGroupDao().queryBuilder();
        // Status 1 marks the groups that getHitsForDate excludes.
        qb.where(HabitHitGroupDao.Properties.Status.eq(1));
        qb.orderAsc(HabitHitGroupDao.Properties.OrderNum);
        qb.orderAsc(HabitHitGroupDao.Properties.CreateDate);
        List<HabitHitGroup> todoGroups = qb.list();

        hitGroups.addAll(todoGroups);
        return hitGroups;
    }


    public void cancelReminder(long habitHitId) {
        Reminder reminder = findReminder(habitHitId, 0);
        if (reminder != null) {
            deleteReminder(reminder);
            // Calendar events are matched by title. The title is taken from the reminder object
            // already in memory, so deleting the reminder row first does not lose it.
            CalendarHelper.deleteEventsByTitle(DBManager.getInstance().getApplication(), reminder.title);
        }
    }

}
