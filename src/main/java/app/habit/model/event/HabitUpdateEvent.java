package app.habit.model.event;

/**
 * <p>
 * description: 习惯更新Event
 */

public class HabitUpdateEvent {
}
