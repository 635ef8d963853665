/*
 * Opens the note module's main route through ARouter, passing userTimes as an int extra.
 */
package app.route.router;

import android.content.Context;

import com.alibaba.android.arouter.launcher.ARouter;

public class NoteRouter {

    public void start(Context context, int userTimes) {
        ARouter.getInstance().build("/NoteModule/F_NoteMainActivity").withInt("userTimes", userTimes).navigation(context);
    }

}
