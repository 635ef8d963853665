/*
 * Opens the Schulte module's main screen through ARouter, with no extras.
 */
package app.route.router;

import android.content.Context;

import com.alibaba.android.arouter.launcher.ARouter;

public class SchulteRouter {

    public void start(Context context) {
        ARouter.getInstance().build("/SchulteModule/A_SchulteMainActivity").navigation(context);
    }
}
