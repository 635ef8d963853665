/*
 * Starts a selection chain from an Activity, held only through weak references so the builder does
 * not keep it from being collected. filter and createFilter pass this builder into a new
 * SelectionFilter, and obtainSelectedUris reads a chosen list back from a result Intent.
 */
package app.picker;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.Fragment;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.Set;

public final class SelectionBuilder {

    private final WeakReference<Activity> activityRef;

    /**
     * Wraps null when built through from(activity), so getFragment then returns null.
     */
    private final WeakReference<Fragment> fragmentRef;

    private SelectionBuilder(Activity activity) {
        this(activity, null);
    }

    private SelectionBuilder(Activity activity, Fragment fragment) {
        this.activityRef = new WeakReference<>(activity);
        this.fragmentRef = new WeakReference<>(fragment);
    }

    public static SelectionBuilder from(Activity activity) {
        return new SelectionBuilder(activity);
    }

    public static List<Uri> obtainSelectedUris(Intent from) {
        // Returns null when the Intent carries no list under this key.
        return from.getParcelableArrayListExtra("extra_result_selection");
    }

    Activity getActivity() {
        return activityRef.get();
    }

    public SelectionFilter filter(Set<MimeType> mimeTypes) {
        return createFilter(mimeTypes, true);
    }

    public SelectionFilter createFilter(Set<MimeType> mimeTypes, boolean mediaTypeExclusive) {
        return new SelectionFilter(this, mimeTypes, mediaTypeExclusive);
    }

    Fragment getFragment() {
        return fragmentRef != null ? fragmentRef.get() : null;
    }
}
