/*
 * Opens the browser module's main screen with a userTimes int extra, and builds that module's
 * widget guide fragment by route path, cast unchecked to the caller's type.
 */
package app.route.router;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.launcher.ARouter;

public class BrowserRouter {

    public void start(Context context, int userTimes) {
        ARouter.getInstance().build("/BrowserModule/A_BrowserMainActivity").withInt("userTimes", userTimes).navigation(context);
    }

    public <T extends Fragment> T createFragment() {
        return (T) ARouter.getInstance().build("/BrowserModule/F_BrowserAppWidgetGuideFragment").navigation();
    }
}
