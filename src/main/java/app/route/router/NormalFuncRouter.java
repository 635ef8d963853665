/*
 * Starts screens of the NormalFunc module through ARouter, one method per screen, each passing
 * only the caller's context and no extras. Every method does nothing but name a route path and
 * navigate to it, so adding a screen means adding one more method with its path, and a wrong path
 * affects only that method.
 */
package app.route.router;

import android.content.Context;

import com.alibaba.android.arouter.launcher.ARouter;

public class NormalFuncRouter {

    public void startFlipClock(Context context) {
        ARouter.getInstance().build("/NormalFuncModule/A_FlipClockMainActivity").navigation(context);
    }

    public void startImageOcr(Context context) {
        ARouter.getInstance().build("/NormalFuncModule/A_OCRMainActivity").navigation(context);
    }

    public void startDivergence(Context context) {
        ARouter.getInstance().build("/NormalFuncModule/A_DivergenceMainActivity").navigation(context);
    }

    public void startVoiceText(Context context) {
        ARouter.getInstance().build("/NormalFuncModule/A_ARSMainActivity").navigation(context);
    }

    public void startScrollText(Context context) {
        ARouter.getInstance().build("/NormalFuncModule/A_ScrollTextMainActivity").navigation(context);
    }

    public void startPrompter(Context context) {
        ARouter.getInstance().build("/NormalFuncModule/A_PrompterMainActivity").navigation(context);
    }

    public void startWhiteNoise(Context context) {
        ARouter.getInstance().build("/NormalFuncModule/A_WhiteNoiseMainActivity").navigation(context);
    }
}
