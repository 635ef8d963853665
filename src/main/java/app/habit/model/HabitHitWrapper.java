/*
 * Pairs a HabitHit with a flag for whether it is selected.
 */
package app.habit.model;

import com.pritedor.data.dao.bean.HabitHit;

public class HabitHitWrapper {
    public HabitHit hit;
    public boolean selected;
}
