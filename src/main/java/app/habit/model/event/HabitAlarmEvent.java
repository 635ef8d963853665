/*
 * Event type whose constructor takes a long id and an int type.
 */
package app.habit.model.event;

public class HabitAlarmEvent {

    public HabitAlarmEvent(long id, int mType) {
    }

}
