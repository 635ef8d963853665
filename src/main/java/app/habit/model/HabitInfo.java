/*
 * Plain holder of a habit's title, subtitle, icon and note strings, read and written only through
 * getters and setters; all four start as null until set.
 */
package app.habit.model;

public class HabitInfo {
    private String title;
    private String subtitle;
    private String icon;
    private String note;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }


    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }
}
