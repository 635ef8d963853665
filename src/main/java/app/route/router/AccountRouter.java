/*
 * Opens the account module's main screen through ARouter, passing userTimes as an int extra.
 */
package app.route.router;

import android.content.Context;

import com.alibaba.android.arouter.launcher.ARouter;

public class AccountRouter {

    public void start(Context context, int userTimes) {
        ARouter.getInstance().build("/AccountModule/A_AccountMainActivity").withInt("userTimes", userTimes).navigation(context);
    }
}
