/*
 * Opens the user center screen through ARouter, or builds the user center fragment by its route
 * and returns it cast unchecked to the caller's type.
 */
package app.route.router;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.launcher.ARouter;

public class UserCenterRouter {

    public void openUserCenter(Context context) {
        ARouter.getInstance().build("/UserCenterModule/A_UserCenterActivity").navigation(context);
    }

    public <T extends Fragment> T getUserCenterFragment() {
        return (T) ARouter.getInstance().build("/UserCenterModule/F_UserCenterFragment").navigation();
    }
}
