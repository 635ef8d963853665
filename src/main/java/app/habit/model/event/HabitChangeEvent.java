package app.habit.model.event;

/**
 * <p>
 * description: 习惯状态改变Event
 */

public class HabitChangeEvent {
}
