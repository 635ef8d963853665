/*
 * Drives SplashActivity from the launcher intent under Robolectric and checks the user-agreement
 * gate. While the stored flag is false a dialog appears. Its OK button stores the flag and starts
 * HomeActivity, and its cancel button finishes the splash without storing it. Once the flag is
 * true, the splash starts HomeActivity with no dialog. The flag sits in the "APPConfig" shared
 * preferences under "isUserAgreementDialogShow".
 */
package com.pritedor.module.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;

import androidx.test.core.app.ApplicationProvider;

import com.pritedor.module.home.activity.HomeActivity;
import com.pritedor.module.home.activity.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** The app starts from its launcher: splash, user agreement, then the home screen. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    /**
     * Reads the agreement flag where the splash keeps it; this is false when the key was never
     * written, as on a fresh install.
     */
    private static boolean agreed(Context context) {
        return context.getSharedPreferences("APPConfig", Context.MODE_PRIVATE)
                .getBoolean("isUserAgreementDialogShow", false);
    }

    @Test
    public void freshInstallAsksForAgreementAndAcceptingOpensHome() {
        Context context = ApplicationProvider.getApplicationContext();
        assertTrue(context instanceof ADApplication);
        // The launcher intent comes from the merged manifest, so this also proves SplashActivity
        // is the entry point.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        assertEquals(SplashActivity.class.getName(), launch.getComponent().getClassName());

        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        assertTrue(dialog.isShowing());
        assertFalse(agreed(context));

        dialog.findViewById(ViewIds.OkTv).performClick();
        // Runs the work the click posted to the main looper, so the flag write and the
        // HomeActivity start are done before they are checked.
        ShadowLooper.idleMainLooper();
        assertTrue(agreed(context));
        Intent next = Shadows.shadowOf(splash).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        // Once home is started the splash finishes, so Back does not return to it.
        assertTrue(splash.isFinishing());
    }

    @Test
    public void decliningClosesTheApp() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Cancel finishes the splash and leaves the flag unwritten, so the dialog shows again on
        // the next start.
        ShadowDialog.getLatestDialog().findViewById(ViewIds.cancelTv).performClick();
        assertTrue(splash.isFinishing());
        assertFalse(agreed(ApplicationProvider.getApplicationContext()));
    }

    @Test
    public void afterAgreementSplashGoesStraightHome() {
        Context context = ApplicationProvider.getApplicationContext();
        // commit writes at once, unlike apply, so the splash created on the next line already sees
        // the flag.
        context.getSharedPreferences("APPConfig", Context.MODE_PRIVATE).edit()
                .putBoolean("isUserAgreementDialogShow", true).commit();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Runs anything the splash posted during start-up before the started activity is read.
        ShadowLooper.idleMainLooper();
        // A null latest dialog means the splash showed no dialog at all.
        assertEquals(null, ShadowDialog.getLatestDialog());
        assertEquals(HomeActivity.class.getName(),
                Shadows.shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }
}
