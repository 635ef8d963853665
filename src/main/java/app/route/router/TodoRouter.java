package app.route.router;

import android.content.Context;

import com.alibaba.android.arouter.launcher.ARouter;

public class TodoRouter {

    public void start(Context context, int userTimes) {
        ARouter.getInstance().build("/TodoModule/A_TodoMainActivity").withInt("userTimes", userTimes).navigation(context);
    }

}
