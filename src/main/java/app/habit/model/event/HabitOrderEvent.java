package app.habit.model.event;

/**
 * <p>
 * description: 习惯排序改变Event
 */

public class HabitOrderEvent {
}
