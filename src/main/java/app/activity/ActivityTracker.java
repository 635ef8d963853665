/*
 * Keeps static, app-wide records of activities through weak references: an ordered stack that
 * addActivity appends to and removeActivity takes from, an optional current activity set from
 * outside, and per-class groups that cap how many instances of one activity class are kept.
 * getCurrentActivity prefers the set activity and otherwise falls back to the last entry on the
 * stack, so the two records can disagree.
 */
package app.activity;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.pritedor.core.utils.WeakObjectRef;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

public class ActivityTracker {

    private static Application application;

    /**
     * Oldest entry first, newest last; removals match entries through WeakObjectRef's equals.
     */
    private final static List<WeakObjectRef<Activity>> activityStack = new LinkedList<>();

    private static WeakObjectRef<Activity> currentActivity;


    /**
     * Keyed by activity class; a class with no entry here has no cap and is only tracked on the
     * stack.
     */
    private static HashMap<Class, ActivityGroup> groups = new HashMap<>();

    public static Application getApplication() {
        return application;
    }

    public static void addActivity(Activity activity) {
        if (activity != null) {

            WeakObjectRef<Activity> objectRef = new WeakObjectRef<>(activity);

            final ActivityGroup group = groups.get(activity.getClass());
            // A maxSize of zero or less never triggers eviction, so the group grows without limit.
            if (group != null) {
                // Group is full: evict its oldest entry
                if (group.maxSize > 0 && group.maxSize == group.size) {
                    // With maxSize 3 and size 3, the first entry is removed; if its activity is
                    // gone, size drops to 2 and the stale stack entry is dropped, then the new
                    // entry brings size back to 3. A still-live evicted activity is only finished
                    // here, with size and the stack left as they are.
                    final WeakObjectRef<Activity> old = group.activities.remove(0);
                    if (old.get() != null) {
                        old.get().finish();
                    } else {
                        group.size--;
                        activityStack.remove(old);
                    }
                }
                group.activities.add(objectRef);
                group.size++;
            }
            activityStack.add(objectRef);
        }
    }

    public static void setApplication(Application application) {
        ActivityTracker.application = application;
    }

    public static Context getContext() {
        // Requires setApplication to have run first; with a null application this call throws
        // NullPointerException.
        return application.getApplicationContext();
    }

    public static void removeActivity(Activity activity) {
        if (activity != null) {
            // List.remove matches by equals, so this new wrapper finds a stored entry only when
            // WeakObjectRef treats wrappers of the same activity as equal; only the first match is
            // removed.
            WeakObjectRef<Activity> weakObjectRef = new WeakObjectRef<>(activity);
            activityStack.remove(weakObjectRef);

            final ActivityGroup group = groups.get(activity.getClass());
            if (group != null) {
                group.activities.remove(weakObjectRef);
                group.size--;
            }
        }
    }

    public static Activity getCurrentActivity() {
        if (currentActivity != null) {
            // Falls back to the top of the stack when the set activity's reference returns null.
            return currentActivity.get() != null ? currentActivity.get() : getTopActivity();
        }
        return getTopActivity();
    }

    public static void setCurrentActivity(Activity currentActivity) {
        if (currentActivity != null) {
            ActivityTracker.currentActivity = new WeakObjectRef<>(currentActivity);
        } else {
            ActivityTracker.currentActivity = null;
        }
    }

    public static Activity getTopActivity() {
        // Returns null on an empty stack, and also when the last entry's reference returns null.
        return activityStack.size() > 0 ? activityStack.get(activityStack.size() - 1).get() : null;
    }

    /**
     * size is kept in step with activities by the add, evict and remove paths, and is what the cap
     * is checked against.
     */
    private static class ActivityGroup {
        int maxSize;
        int size;
        final List<WeakObjectRef<Activity>> activities = new ArrayList<>();
    }
}
