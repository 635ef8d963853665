/*
 * Opens the login module's login screen through ARouter, with no extras.
 */
package app.route.router;

import android.content.Context;

import com.alibaba.android.arouter.launcher.ARouter;

public class LoginRouter {

    public void openLogin(Context context) {
        ARouter.getInstance().build("/LoginModule/A_LoginActivity").navigation(context);
    }
}
