/*
 * Runs PermissionHelper against a Robolectric AppCompatActivity and records every listener call in
 * a shared string, so both the order and the number of answers can be checked. Permissions are
 * granted through the application shadow. The explanation dialog is reached through ShadowDialog
 * after the main looper has been idled. One test covers permissions that are already held; the
 * others open the calendar explanation and then cancel it, confirm it, or tap one of its rows.
 */
package com.pritedor.core.permissions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.app.Dialog;

import androidx.appcompat.app.AppCompatActivity;
import androidx.test.core.app.ApplicationProvider;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/**
 * The order in which the permission helper answers. Every caller is written for what it does:
 * onDenied when the permissions are (or become) granted, onGranted when the user cancels.
 */
@RunWith(RobolectricTestRunner.class)
public class PermissionHelperTest {

    /**
     * Granted together so that, once the dialog is answered, the whole calendar set is found held.
     */
    private static final String[] CALENDAR = {"android.permission.WRITE_CALENDAR", "android.permission.READ_CALENDAR"};

    private AppCompatActivity activity;
    /**
     * JUnit creates a new test object for each method, so every test starts with an empty record.
     */
    private final StringBuilder calls = new StringBuilder();
    private final PermissionHelper.PermissionResultListener listener = new PermissionHelper.PermissionResultListener() {
        @Override public void onGranted() { calls.append("granted;"); }
        @Override public void onDenied() { calls.append("denied;"); }
    };

    @Before
    public void setUp() {
        ActivityController<AppCompatActivity> c = Robolectric.buildActivity(AppCompatActivity.class);
        // The theme is set on the instance before setup(), so it is already in place when onCreate
        // runs.
        c.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar);
        activity = c.setup().get();
    }

    private static Application app() {
        return ApplicationProvider.getApplicationContext();
    }

    /**
     * Idles the main looper first, so a dialog that is posted rather than shown directly is on
     * screen; a dialog of another type fails the cast.
     */
    private static MaterialDialog shownDialog() {
        ShadowLooper.idleMainLooper();
        Dialog d = ShadowDialog.getLatestDialog();
        return (MaterialDialog) d;
    }

    @Test
    public void permissionsAlreadyHeldAnswerOnDeniedWithoutADialog() {
        Shadows.shadowOf(app()).grantPermissions("android.permission.WRITE_EXTERNAL_STORAGE");
        PermissionHelper.requestSavePermissions(activity, listener);
        assertEquals("denied;", calls.toString());
        // No dialog at all: the answer comes straight back when the permission is already held.
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void cancellingTheExplanationAnswersOnGranted() {
        PermissionHelper.requestCalendarPermissions(activity, listener);
        // Nothing is answered while the explanation is still open.
        assertEquals("", calls.toString());
        shownDialog().getActionButton(DialogAction.NEGATIVE).performClick();
        assertEquals("granted;", calls.toString());
    }

    @Test
    public void aFullGrantAfterTheExplanationAnswersOnDenied() {
        PermissionHelper.requestCalendarPermissions(activity, listener);
        MaterialDialog dialog = shownDialog();
        // Granting between showing and confirming means the positive button leads to a check that
        // finds everything held.
        Shadows.shadowOf(app()).grantPermissions(CALENDAR);
        dialog.getActionButton(DialogAction.POSITIVE).performClick();
        // Lets any answer posted to the main thread run before the record is read.
        ShadowLooper.idleMainLooper();
        assertEquals("denied;", calls.toString());
    }

    @Test
    public void tappingAPermissionRowAfterTheExplanationAnswers() {
        PermissionHelper.requestCalendarPermissions(activity, listener);
        MaterialDialog dialog = shownDialog();
        Shadows.shadowOf(app()).grantPermissions(CALENDAR);
        // The dialog list has no rows until it is measured at exactly 480 wide and at most 800
        // high, then laid out to its measured height, so row 0 exists and can be clicked.
        androidx.recyclerview.widget.RecyclerView rows = dialog.getRecyclerView();
        rows.measure(android.view.View.MeasureSpec.makeMeasureSpec(480, android.view.View.MeasureSpec.EXACTLY),
                android.view.View.MeasureSpec.makeMeasureSpec(800, android.view.View.MeasureSpec.AT_MOST));
        rows.layout(0, 0, 480, rows.getMeasuredHeight());
        rows.getChildAt(0).performClick();
        ShadowLooper.idleMainLooper();
        // A row tap gives the same single answer as the positive button.
        assertEquals("denied;", calls.toString());
    }
}
