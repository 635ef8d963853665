/*
 * Contract for habits, habit groups and habit records. Habits are listed by group and an int
 * active value, or for a Calendar date with a flag to include archived ones, and records are read
 * by habit id and a date string.
 */
package app.data.repository;

import android.content.Context;

import com.pritedor.data.dao.bean.HabitHit;
import com.pritedor.data.dao.bean.HabitHitGroup;
import com.pritedor.data.dao.bean.HabitHitRecord;

import java.util.ArrayList;
import java.util.Calendar;

public interface HabitHitRepository {
    ArrayList<HabitHit> getHits(Context context, long groupId, int active);

    ArrayList<HabitHit> getHitsForDate(Context context, Calendar showTime, long groupId, boolean showArchived);

    ArrayList<HabitHitGroup> getAllGroups();

    HabitHit getById(Long id);

    ArrayList<HabitHitRecord> getRecords(long habitId, String date);

    long insertHit(HabitHit hit);

    long insertGroup(HabitHitGroup habitHitGroup);

    long insertRecord(HabitHitRecord record);

    void deleteRecord(HabitHitRecord record);

    void updateHit(HabitHit hh);
}
