/*
 * Trampoline activity opened from the home-screen widget that turns a click into an action and
 * then closes itself. onCreate registers with EventBus, stores itself as the context, runs the
 * empty view and listener hooks, then dispatches on the "actionType" extra. Type 0 shows
 * AddRecordDialog and finishes only when it is dismissed. Type 1 opens the itally page through the
 * router and finishes at once. Any other value finishes immediately. While the activity is alive,
 * each HabitChangeEvent makes it refresh every widget on the main thread.
 */
package com.pritedor.module.itally.appwidget;

import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import app.route.router.RouterHub;

import com.alibaba.android.arouter.launcher.ARouter;

import com.pritedor.module.itally.event.HabitChangeEvent;
import com.pritedor.module.itally.dialog.AddRecordDialog;
import com.pritedor.module.itally.dialog.DismissCallback;
import com.pritedor.router.service.HomeService;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ItallyWidgetActionActivity extends AppCompatActivity {
    private Context context;
    private int actionType;

    protected void setupViews() {
    }

    protected void setupListeners() {
    }

    protected void setupAction() {
        handleAction();
    }

    // actionType 0: show the add dialog, 1: open the itally page
    private void handleAction() {
        // A missing extra yields -1, which falls to the default branch and closes the activity
        // without doing anything.
        actionType = this.getIntent().getIntExtra("actionType", -1);
        switch (actionType) {
            case 0:
                AddRecordDialog restoredDialog = (AddRecordDialog) getSupportFragmentManager().findFragmentByTag("setTimerDialogFragment");
                AddRecordDialog dialogFragment = restoredDialog != null ? restoredDialog : AddRecordDialog.newInstance(null, false);
                // Finishing is deferred to the dismiss callback because the dialog is shown on
                // this activity's fragment manager and needs the activity to stay alive.
                dialogFragment.setDismissCallback(new DismissCallback() {
                    @Override
                    public void onDismissed() {
                        ItallyWidgetActionActivity.this.finishSafely();
                    }
                });
                if (restoredDialog == null) {
                    dialogFragment.show(ItallyWidgetActionActivity.this.getSupportFragmentManager(), "setTimerDialogFragment");
                }
                break;
            case 1:

                int useTimes = ARouter.getInstance().navigation(HomeService.class).getAndIncrementUseTimes(6);
                // context is assigned in onCreate before setupAction runs, so it is non-null here.
                new RouterHub().getItallyRouter().start(context, useTimes);

                ItallyWidgetActionActivity.this.finishSafely();
                break;
            default:
                ItallyWidgetActionActivity.this.finishSafely();
                break;
        }
    }

    /**
     * The isFinishing guard makes repeated calls harmless, for example a back press followed by
     * the dialog's dismiss callback.
     */
    public void finishSafely() {
        if (!isFinishing()) {
            this.finish();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finishSafely();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration here is paired with unregister in onDestroy, so events stop reaching the
        // activity once it is gone.
        EventBus.getDefault().register(this);
        // This must happen before setupAction, because the type 1 branch passes context to the
        // router.
        context = this;
        setupViews();
        setupListeners();
        setupAction();
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHabitChangeEvent(HabitChangeEvent habitChangeEvent) {

        WidgetUpdater.updateAllWidgets();

    }
}
