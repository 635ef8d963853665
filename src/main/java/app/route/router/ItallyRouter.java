/*
 * Opens the Itally module's main screen with a userTimes int extra, and returns that module's
 * widget guide fragment, cast unchecked to the caller's type.
 */
package app.route.router;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.launcher.ARouter;

public class ItallyRouter {

    public void start(Context context, int userTimes) {
        ARouter.getInstance().build("/ItallyModule/A_ItallyMainActivity").withInt("userTimes", userTimes).navigation(context);
    }

    public <T extends Fragment> T createFragment() {
        return (T) ARouter.getInstance().build("/ItallyModule/F_ItallyAppWidgetGuideFragment").navigation();
    }
}
