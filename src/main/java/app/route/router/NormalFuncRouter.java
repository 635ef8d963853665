package app.route.router;

import android.content.Context;

import com.alibaba.android.arouter.launcher.ARouter;

/**
 * Opens the NormalFunc module's screens, none of which take extras.
 */
public class NormalFuncRouter {

    public void openFlipClock(Context context) {
        ARouter.getInstance().build("/NormalFuncModule/A_FlipClockMainActivity").navigation(context);
    }

    public void openOcr(Context context) {
        ARouter.getInstance().build("/NormalFuncModule/A_OCRMainActivity").navigation(context);
    }

    public void openDivergence(Context context) {
        ARouter.getInstance().build("/NormalFuncModule/A_DivergenceMainActivity").navigation(context);
    }

    public void openArs(Context context) {
        ARouter.getInstance().build("/NormalFuncModule/A_ARSMainActivity").navigation(context);
    }

    public void openScrollText(Context context) {
        ARouter.getInstance().build("/NormalFuncModule/A_ScrollTextMainActivity").navigation(context);
    }

    public void openPrompter(Context context) {
        ARouter.getInstance().build("/NormalFuncModule/A_PrompterMainActivity").navigation(context);
    }

    public void openWhiteNoise(Context context) {
        ARouter.getInstance().build("/NormalFuncModule/A_WhiteNoiseMainActivity").navigation(context);
    }
}
