/*
 * Routes to screens of the DecDay module through ARouter: the main screen with a userTimes extra,
 * the add and list screens with no extras, and two fragments built by path.
 */
package app.route.router;

import android.content.Context;

import androidx.fragment.app.Fragment;

import app.route.contract.RouteMarker;

import com.alibaba.android.arouter.launcher.ARouter;

public class DecDayRouter {

    public void start(Context context, int userTimes) {
        ARouter.getInstance().build("/DecDayModule/A_DecDayMAINActivity").withInt("userTimes", userTimes).navigation(context);
    }

    public void openAddDecDay(Context context) {
        ARouter.getInstance().build("/DecDayModule/A_AddDecDayActivity").navigation(context);
    }

    public void openList(Context context) {
        ARouter.getInstance().build("/DecDayModule/A_DecDayListActivity").navigation(context);
    }

    /**
     * The caller may treat the result as both a Fragment and a RouteMarker; the cast is
     * unchecked.
     */
    public <T extends Fragment & RouteMarker> T getListFragment() {
        return (T) ARouter.getInstance().build("/DecDayModule/F_DecDayListFragment").navigation();
    }

    /**
     * Like getListFragment, returns the route's object cast unchecked to T; a wrong T fails with
     * ClassCastException where the caller stores it.
     */
    public <T extends Fragment> T createFragment() {
        return (T) ARouter.getInstance().build("/DecDayModule/F_DecDayAppWidgetGuideFragment").navigation();
    }
}
