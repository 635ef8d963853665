/*
 * Opens the memo module's main screen with a userTimes int extra, and returns that module's widget
 * guide fragment, cast unchecked to the caller's type.
 */
package app.route.router;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.launcher.ARouter;

public class MemoRouter {

    public void start(Context context, int userTimes) {
        ARouter.getInstance().build("/MemoModule/A_MemoMainActivity").withInt("userTimes", userTimes).navigation(context);
    }

    public <T extends Fragment> T createFragment() {
        return (T) ARouter.getInstance().build("/MemoModule/F_MemoAppWidgetGuideFragment").navigation();
    }
}
