/*
 * Holder for a single label text, exposed as a public field.
 */
package app.habit.model;

public class HabitLabel {
    public String text;
}
