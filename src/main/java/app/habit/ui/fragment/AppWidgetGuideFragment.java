/*
 * Guide screen, reachable through an ARouter route path, that asks the home screen launcher to pin
 * the habit app widget when the user taps either the add button or the content area.
 */
package app.habit.ui.fragment;

import android.annotation.TargetApi;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import app.res3.LayoutIds;
import app.res3.ViewIds;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.pritedor.appbase.ui.BaseFragment;
import com.caldalia.module.habit.appwidget.HabitAppWidgetProvider;

@Route(path = "/HabitModule/F_HabitAppWidgetGuideFragment")
public class AppWidgetGuideFragment extends BaseFragment {
    private TextView addButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void prepareView(Bundle savedInstanceState) {
        super.prepareView(savedInstanceState);
        // The layout must be inflated before bindViews looks up its views.
        inflateView(LayoutIds.habit_fragment_app_widget_guide);
        bindViews();
        initData();
    }

    /**
     * Requires API 26, where AppWidgetManager.requestPinAppWidget was added; it is called with no
     * extras and no success callback, and is skipped if the system service lookup returns null.
     */
    @TargetApi(Build.VERSION_CODES.O)
    public void requestPinWidget() {
        AppWidgetManager mAppWidgetManager = activity.getSystemService(AppWidgetManager.class);
        ComponentName myProvider = new ComponentName(activity, HabitAppWidgetProvider.class);
        if (mAppWidgetManager != null) {
            mAppWidgetManager.requestPinAppWidget(myProvider, null, null);
        }
    }

    public void initData() {

    }

    public void bindViews() {

        addButton = (TextView) findViewById(ViewIds.tv_add_to_screen);
        addButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestPinWidget();
            }
        });
        // Tapping the content area starts the same pin request as the button.
        findViewById(ViewIds.rcl_content).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestPinWidget();
            }
        });
    }
}
