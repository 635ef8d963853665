/*
 * Opens the home module's web view screen with title and url string extras, and returns the home
 * widget guide fragment, cast unchecked to the caller's type.
 */
package app.route.router;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.launcher.ARouter;

public class HomeRouter {

    public void openWebPage(Context context, String title, String url) {
        ARouter.getInstance().build("/HomeModule/A_WebViewActivity")
                .withString("title", title)
                .withString("url", url)
                .navigation(context);
    }

    public <T extends Fragment> T createFragment() {
        return (T) ARouter.getInstance().build("/HomeModule/F_HomeAppWidgetGuideFragment").navigation();
    }
}
