/*
 * Checks the two lookups the home module launches through. Each route path is resolved in
 * ARouter's tables and compared with the class registered for it, without opening anything. Then
 * each function type goes through FunctionLauncher, and the activity it starts is checked.
 * destination only completes a Postcard, so a wrong or absent table entry fails at the lookup.
 * launch uses a bare Robolectric Activity as the caller, so the started intent can be read from
 * its shadow.
 */
package com.pritedor.module.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.content.Intent;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.pritedor.module.home.stats.FunctionLauncher;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

/**
 * The rules the home jobs rest on: the route tables handed to ARouter at start resolve each path
 * the routers use, and FunctionLauncher maps each function type to its module's router. The todo
 * module is still out of the build, so its route is not checked here.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeRoutingTest {

    /**
     * Returns the class a path is registered to, without creating or starting it.
     */
    private static Class<?> destination(String path) {
        // build only makes the Postcard; nothing is opened.
        Postcard postcard = ARouter.getInstance().build(path);
        // completion fills the destination from the route tables and throws NoRouteFoundException
        // for an unknown path, so such a path fails the test here.
        LogisticsCenter.completion(postcard);
        return postcard.getDestination();
    }

    /** Every path the routers of app/route/router build, with the class that answers it. */
    private static final String[][] ROUTES = {
            {"/HomeModule/A_WebViewActivity", "com.pritedor.module.home.activity.WebViewActivity"},
            {"/HomeModule/F_HomeAppWidgetGuideFragment", "com.pritedor.module.home.fragment.AppWidgetGuideFragment"},
            {"/HomeModule/S_GET_USE_TIMES", "com.pritedor.module.home.service.HomeServiceImpl"},
            {"/AccountModule/A_AccountMainActivity", "com.pritedor.module.account.AccountMainActivity"},
            {"/BrowserModule/A_BrowserMainActivity", "com.pritedor.moudle.browser.BrowserMainActivity"},
            {"/BrowserModule/F_BrowserAppWidgetGuideFragment", "com.pritedor.moudle.browser.AppWidgetGuideFragment"},
            {"/DecDayModule/A_AddDecDayActivity", "com.pritedor.module.decday.AddDecDayActivity"},
            {"/DecDayModule/A_DecDayListActivity", "com.pritedor.module.decday.DecDayListActivity"},
            {"/DecDayModule/A_DecDayMAINActivity", "com.pritedor.module.decday.DecDayMainActivity"},
            {"/DecDayModule/F_DecDayAppWidgetGuideFragment", "com.pritedor.module.decday.DecDayWidgetGuideFragment"},
            {"/DecDayModule/F_DecDayListFragment", "com.pritedor.module.decday.DecDayListFragment"},
            {"/HabitModule/A_HabitMainActivity", "com.caldalia.module.habit.ui.activity.HabitMainActivity"},
            {"/HabitModule/F_HabitAppWidgetGuideFragment", "app.habit.ui.fragment.AppWidgetGuideFragment"},
            {"/ItallyModule/A_ItallyMainActivity", "com.pritedor.module.itally.ItallyMainActivity"},
            {"/ItallyModule/F_ItallyAppWidgetGuideFragment", "com.pritedor.module.itally.fragment.AppWidgetGuideFragment"},
            {"/LoginModule/A_LoginActivity", "com.pritedor.module.login.LoginActivity"},
            {"/MemoModule/A_MemoMainActivity", "com.pritedor.module.memo.MemoMainActivity"},
            {"/MemoModule/F_MemoAppWidgetGuideFragment", "com.pritedor.module.memo.MemoWidgetGuideFragment"},
            {"/NormalFuncModule/A_ARSMainActivity", "com.pritedor.module.normalfunc.AsrMainActivity"},
            {"/NormalFuncModule/A_DivergenceMainActivity", "com.pritedor.module.normalfunc.DivergenceMainActivity"},
            {"/NormalFuncModule/A_FlipClockMainActivity", "com.pritedor.module.normalfunc.FlipClockActivity"},
            {"/NormalFuncModule/A_OCRMainActivity", "com.pritedor.module.normalfunc.OrcMainActivity"},
            {"/NormalFuncModule/A_PrompterMainActivity", "com.pritedor.module.normalfunc.PrompterMainActivity"},
            {"/NormalFuncModule/A_ScrollTextMainActivity", "com.pritedor.module.normalfunc.ScrollTextMainActivity"},
            {"/NormalFuncModule/A_WhiteNoiseMainActivity", "com.pritedor.module.normalfunc.WhiteNoiseActivity"},
            {"/NoteModule/F_NoteMainActivity", "com.pritedor.module.note.NoteMainActivity"},
            {"/SchulteModule/A_SchulteMainActivity", "com.pritedor.module.schulte.SchulteGridMainActivity"},
            {"/UserCenterModule/F_UserCenterFragment", "com.pritedor.module.usercenter.UserCenterFragment"},
            {"/UserCenterModule/A_UserCenterActivity", "com.pritedor.module.usercenter.UserCenterActivity"},
            {"/TodoModule/A_TodoMainActivity", "com.pritedor.module.todo.TodoMainActivity"},
            // /ReadNote2Module/F_VIP_PAY_DESCRIPTION has no class in the tree.
    };

    @Test
    public void routesOfTheBuildResolve() {
        for (String[] route : ROUTES) {
            // The path is the failure message, so a mismatch names the route whose class differs.
            assertEquals(route[0], route[1], destination(route[0]).getName());
        }
    }

    private static Intent launch(int type, int useTimes) {
        // A plain activity is enough as the caller; its shadow records whatever intent the
        // launcher starts.
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        FunctionLauncher.launch(type, useTimes, from);
        return Shadows.shadowOf(from).getNextStartedActivity();
    }

    @Test
    public void launcherOpensEachTypeThroughItsRouter() {
        // Each case holds the type, the expected activity class, and whether the launch must pass
        // the use count on as the userTimes extra. The first seven cases require it.
        Object[][] cases = {
                {FunctionLauncher.TYPE_MEMO, "com.pritedor.module.memo.MemoMainActivity", true},
                {FunctionLauncher.TYPE_DEC_DAY, "com.pritedor.module.decday.DecDayMainActivity", true},
                {FunctionLauncher.TYPE_ACCOUNT_BOOK, "com.pritedor.module.account.AccountMainActivity", true},
                {FunctionLauncher.TYPE_NOTE, "com.pritedor.module.note.NoteMainActivity", true},
                {FunctionLauncher.TYPE_HABIT, "com.caldalia.module.habit.ui.activity.HabitMainActivity", true},
                {FunctionLauncher.TYPE_BILL, "com.pritedor.module.itally.ItallyMainActivity", true},
                {FunctionLauncher.TYPE_BROWSER, "com.pritedor.moudle.browser.BrowserMainActivity", true},
                {FunctionLauncher.TYPE_FLIP_CLOCK, "com.pritedor.module.normalfunc.FlipClockActivity", false},
                {FunctionLauncher.TYPE_VOICE_TEXT, "com.pritedor.module.normalfunc.AsrMainActivity", false},
                {FunctionLauncher.TYPE_PROMTER, "com.pritedor.module.normalfunc.PrompterMainActivity", false},
                {FunctionLauncher.TYPE_SCROLL_TEXT, "com.pritedor.module.normalfunc.ScrollTextMainActivity", false},
                {FunctionLauncher.TYPE_IMAGE_ORC, "com.pritedor.module.normalfunc.OrcMainActivity", false},
                {FunctionLauncher.TYPE_DIVERGENCE, "com.pritedor.module.normalfunc.DivergenceMainActivity", false},
                {FunctionLauncher.TYPE_WHITE_NOISE, "com.pritedor.module.normalfunc.WhiteNoiseActivity", false},
                {FunctionLauncher.TYPE_SCHULTE_GRID, "com.pritedor.module.schulte.SchulteGridMainActivity", false},
                // TYPE_TODO opens /TodoModule/A_TodoMainActivity once the todo module is in the build.
        };
        for (Object[] c : cases) {
            // 3 differs from the -1 default read below, so finding it proves the extra was set
            // from the count passed in.
            Intent next = launch((Integer) c[0], 3);
            // A null intent means the launcher started nothing for this type.
            assertNotNull("type " + c[0], next);
            assertEquals("type " + c[0], c[1], next.getComponent().getClassName());
            if ((Boolean) c[2]) {
                assertEquals(3, next.getIntExtra("userTimes", -1));
            }
        }
        // Type 99 is unknown to the launcher, so no activity starts and the shadow has no intent
        // to return.
        assertNull(launch(99, 3));
    }
}
