package app.data.local;

import android.content.Context;
import android.os.SystemClock;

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

import j.a.a.l.h_2;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Repository for habit groups, habits, their check-in records and reminders, all read and written
 * through the DaoSession taken from DBManager when the object is built.
 */
public class HabitHitRepositoryImpl implements HabitHitRepository {
    private final DaoSession daoSession;

    public HabitHitRepositoryImpl() {
        daoSession = DBManager.getInstance().getDaoSession();
    }

    @Override
    public long insertGroup(HabitHitGroup hitGroup) {
        // ids are timestamps; wait 1 ms so consecutive inserts get distinct ids
        SystemClock.sleep(1);
        hitGroup.id = Calendar.getInstance().getTimeInMillis();
        return daoSession.getHabitHitGroupDao().insert(hitGroup);

    }

    @Override
    public long insertRecord(HabitHitRecord habit) {
        // The id is the current time in milliseconds. Unlike insertGroup and insertHit there is no
        // 1 ms sleep, so two records inserted within the same millisecond get the same id.
        habit.id = Calendar.getInstance().getTimeInMillis();

        return daoSession.getHabitHitRecordDao().insert(habit);
    }

    @Override
    public HabitHit getById(Long id) {
        // Looks up one habit by its id. The two ordering clauses make no difference when the id
        // matches at most one row.
        h_2<HabitHit> qb = daoSession.getHabitHitDao().queryBuilder();
        qb.a(HabitHitDao.Properties.Id.a(id));
        qb.a(HabitHitDao.Properties.OrderNum);
        qb.a(HabitHitDao.Properties.CreateDate);

        return qb.f();
    }


    /**
     * A reminder is keyed by owner id and item type. cancelReminder passes type 0 for habits.
     * Returns null when nothing matches.
     */
    public Reminder findReminder(long itemId, int itemType) {
        h_2<Reminder> qb = daoSession.getReminderDao().queryBuilder();
        qb.a(ReminderDao.Properties.OwnerId.a(itemId),
                ReminderDao.Properties.Type.a(itemType));
        return qb.f();
    }

    @Override
    public ArrayList<HabitHitGroup> getAllGroups() {
        ArrayList<HabitHitGroup> hitGroups = new ArrayList<>();
        h_2<HabitHitGroup> qb = daoSession.getHabitHitGroupDao().queryBuilder();
        // Status 0 selects the groups that are not archived. getArchivedHabitHitGroups uses status
        // 1 for the archived ones.
        qb.a(HabitHitGroupDao.Properties.Status.a(0));
        qb.a(HabitHitGroupDao.Properties.OrderNum);
        qb.a(HabitHitGroupDao.Properties.CreateDate);
        List<HabitHitGroup> groups = qb.e();
        hitGroups.addAll(groups);
        return hitGroups;
    }

    @Override
    public ArrayList<HabitHitRecord> getRecords(long habitHitId, String date) {
        ArrayList<HabitHitRecord> hitGroups = new ArrayList<>();
        h_2<HabitHitRecord> qb = daoSession.getHabitHitRecordDao().queryBuilder();
        qb.a(HabitHitRecordDao.Properties.TodoId.a(habitHitId),
                HabitHitRecordDao.Properties.ExcuteDate.a(date),
                HabitHitRecordDao.Properties.Minites.a(0));
        qb.b(HabitHitRecordDao.Properties.CreateDate);
        qb.b(HabitHitRecordDao.Properties.Id);

        List<HabitHitRecord> habitHits = qb.e();
        hitGroups.addAll(habitHits);
        return hitGroups;


    }

    @Override
    public ArrayList<HabitHit> getHits(Context context, long groupId, int active) {
        h_2<HabitHit> qb = daoSession.getHabitHitDao().queryBuilder();
        qb.a(HabitHitDao.Properties.GroupId.a(groupId), HabitHitDao.Properties.Active.a(active));
        // Habits are sorted by order number ascending. Habits with the same order number are
        // sorted by update date, most recent first.
        qb.a(HabitHitDao.Properties.OrderNum).b(HabitHitDao.Properties.UpdateDate);

        List<HabitHit> list = qb.e();
        ArrayList<HabitHit> habitHits = new ArrayList<>();
        habitHits.addAll(list);

        return habitHits;
    }

    @Override
    public ArrayList<HabitHit> getHitsForDate(Context context, Calendar showTime, long groupId, boolean showArchived) {
        h_2<HabitHit> qb = daoSession.getHabitHitDao().queryBuilder();
        qb.a(HabitHitDao.Properties.GroupId.a(groupId), HabitHitDao.Properties.Active.a((Object) 0));
        qb.a(HabitHitDao.Properties.OrderNum).b(HabitHitDao.Properties.UpdateDate);

        List<HabitHit> list = qb.e();

        // The archived groups are loaded once, outside the loop. Each habit is then compared
        // against this in-memory list, which costs habits × archived groups comparisons.
        ArrayList<HabitHitGroup> hitGroups = getArchivedHabitHitGroups();
        ArrayList<HabitHit> habitHits = new ArrayList<>();

        for (HabitHit hit : list) {

            boolean isArchived = false;
            for (HabitHitGroup hitGroup : hitGroups) {
                if (hit.getGroupId() == hitGroup.id) {
                    isArchived = true;
                    break;
                }
            }


            if (!isArchived) {
                // Whether a habit is due on the date, including how showArchived changes that, is
                // decided entirely by DateUtil.isHitDue.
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

    /**
     * The reminder is cancelled before the habit row is removed, because the reminder lookup is
     * done by the habit id.
     */
    public void deleteHabitHitById(long id) {
        cancelReminder(id);
        h_2<HabitHit> qb = daoSession.getHabitHitDao().queryBuilder();
        qb.a(HabitHitDao.Properties.Id.a(id));

        // Deletes through a query rather than by entity, so the call works even when no HabitHit
        // object is loaded.
        qb.c().b();
    }

    @Override
    public void updateHit(HabitHit habitHit) {
        daoSession.getHabitHitDao().update(habitHit);
    }

    public void deleteReminder(Reminder reminder) {
        daoSession.getReminderDao().delete(reminder);
    }

    @Override
    public long insertHit(HabitHit habitHit) {
        // ids are timestamps; wait 1 ms so consecutive inserts get distinct ids
        SystemClock.sleep(1);
        habitHit.setId(Calendar.getInstance().getTimeInMillis());
        return daoSession.getHabitHitDao().insert(habitHit);
    }


    /**
     * Status 1 marks an archived group. getHitsForDate relies on this list to hide the habits in
     * those groups.
     */
    public ArrayList<HabitHitGroup> getArchivedHabitHitGroups() {
        ArrayList<HabitHitGroup> hitGroups = new ArrayList<>();
        h_2<HabitHitGroup> qb = daoSession.getHabitHitGroupDao().queryBuilder();
        qb.a(HabitHitGroupDao.Properties.Status.a(1));
        qb.a(HabitHitGroupDao.Properties.OrderNum);
        qb.a(HabitHitGroupDao.Properties.CreateDate);
        List<HabitHitGroup> todoGroups = qb.e();

        hitGroups.addAll(todoGroups);
        return hitGroups;
    }


    /**
     * Removes the habit's reminder row and then the calendar events that carry the reminder's
     * title. The calendar cleanup is matched by title, so events with the same title are removed
     * too. If no reminder exists, nothing happens.
     */
    public void cancelReminder(long habitHitId) {
        Reminder reminder = findReminder(habitHitId, 0);
        if (reminder != null) {
            deleteReminder(reminder);
            CalendarHelper.deleteEventsByTitle(DBManager.getInstance().getApplication(), reminder.title);
        }
    }

}
