/*
 * Builds the fragment at the ReadNote2Module route and returns it cast unchecked to the caller's
 * type.
 */
package app.route.router;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.launcher.ARouter;

public class ReadNoteRouter {

    public <T extends Fragment> T createFragment() {
        return (T) ARouter.getInstance().build("/ReadNote2Module/F_VIP_PAY_DESCRIPTION").navigation();
    }
}
