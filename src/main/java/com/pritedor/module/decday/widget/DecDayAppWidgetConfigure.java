/*
 * Configuration screen shown when a day-count widget is placed. It reads the widget id from the
 * launching intent, lists all DecDay items in a two-column grid, and binds the tapped item to the
 * widget. The result defaults to cancelled, so backing out makes the host discard the widget.
 * bindWidget renders the widget, stores a SunAppWidget record and returns RESULT_OK with the id.
 * initListener loads the list, and it reruns on DecDayHolder and DecDayPlaceholder events, so
 * items added through the floating button appear on return.
 */
package com.pritedor.module.decday.widget;

import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import app.log.LogUtil;
import com.pritedor.appbase.ui.BaseActivity;
import com.pritedor.appbase.ui.colorpicker.decoration.GridSpacingItemDecoration;
import com.pritedor.appbase.utils.DensityUtils;
import com.pritedor.data.bean.ResponseBean;
import com.pritedor.data.common.callback.ResponseCallback;
import com.pritedor.data.dao.bean.DecDay;
import com.pritedor.data.dao.bean.SunAppWidget;
import app.data.repository.DecDayRepository;
import app.data.local.DecDayRepositoryImpl;
import app.data.local.SunWidgetRepositoryImpl;
import com.pritedor.module.decday.AddDecDayActivity;
import com.pritedor.module.decday.DecDayIds;
import com.pritedor.module.decday.DecDayLayouts;
import com.pritedor.module.decday.data.DecDayHolder;
import com.pritedor.module.decday.data.DecDayPlaceholder;
import com.pritedor.module.decday.provider.DecDayItemProvider;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class DecDayAppWidgetConfigure extends BaseActivity {

    /**
     * Stays 0 when no extras arrive; 0 equals AppWidgetManager.INVALID_APPWIDGET_ID, so initView
     * then finishes.
     */
    int widgetId = 0;

    DecDayRepository dataRepository;

    @Override
    public int getLayoutId() {
        return DecDayLayouts.decday_activity_appwidget_configure;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setTitle("选择一个");
        dataRepository = new DecDayRepositoryImpl();
        // Set before anything else, so any early exit, including the invalid-id finish below,
        // reports cancellation and the host drops the widget.
        setResult(RESULT_CANCELED);

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            widgetId = extras.getInt(
                    AppWidgetManager.EXTRA_APPWIDGET_ID,
                    AppWidgetManager.INVALID_APPWIDGET_ID);
        }
        if (widgetId == AppWidgetManager.INVALID_APPWIDGET_ID) {
            finish();
        }
    }


    @Override
    protected boolean needEventBus() {
        return true;
    }

    /**
     * Any event of this type reloads the whole list rather than patching one item, and the event
     * payload is ignored.
     */
    @Subscribe
    public void onEvent(DecDayHolder holder) {
        initListener();
    }

    @Subscribe
    public void onEvent(DecDayPlaceholder placeholder) {
        initListener();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void initData() {
        emptyTipView = findViewById(DecDayIds.tv_empty_tip);
        recyclerView = findViewById(DecDayIds.rv_note);
        refreshLayout = findViewById(DecDayIds.refreshLayout);

        GridLayoutManager mLayoutManager = new GridLayoutManager(context, 2);

        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.addItemDecoration(new GridSpacingItemDecoration(2,
                DensityUtils.dp2px(activity, 8), true));
        // This list instance is handed to the adapter once, and initListener later refills the
        // same instance in place, so reassigning it would disconnect the adapter.
        itemList = new Items();
        adapter = new MultiTypeAdapter();
        DecDayItemProvider dayItemProvider = new DecDayItemProvider();
        // A tap goes straight to bindWidget with the tapped DecDay; the position is unused and
        // there is no confirmation step.
        dayItemProvider.setOnItemClickListener(new DecDayItemProvider.OnDayClickListener() {
            @Override
            public void onItemClick(int position, DecDay decDay) {
                bindWidget(decDay);
            }
        });
        adapter.register(DecDay.class, dayItemProvider);
        adapter.setItems(itemList);
        recyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableLoadMore(false);

        addButton = findViewById(DecDayIds.fab_add);
        addButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AddDecDayActivity.start(activity);
            }
        });

    }

    private void bindWidget(DecDay decDay) {
        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(activity);
        // Type 0 is the only type every WidgetHelper lookup queries, so any other value would keep
        // this widget out of later refreshes.
        SunAppWidget sunAppWidget = new SunAppWidget();
        sunAppWidget.sourceId = decDay.id;
        sunAppWidget.widgetId = widgetId;
        sunAppWidget.type = 0;
        // The record is passed directly and rendered before it is stored, so updateWidget does not
        // need it in the repository yet.
        WidgetHelper.updateWidget(activity, appWidgetManager, sunAppWidget);
        // May start the refresh service if the calendar day changed since the last recorded
        // refresh.
        WidgetHelper.addWidget(activity);
        new SunWidgetRepositoryImpl().insert(sunAppWidget);

        // The host keeps the new widget only when the OK result carries its widget id.
        Intent resultValue = new Intent();
        resultValue.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId);

        setResult(RESULT_OK, resultValue);
        LogUtil.logWithTag("DecDayAppWidgetConfigure", "onItemClicked");
        finish();
    }

    private Items itemList;
    private MultiTypeAdapter adapter;
    private RecyclerView recyclerView;
    private SmartRefreshLayout refreshLayout;
    private TextView emptyTipView;
    private FloatingActionButton addButton;

    @Override
    protected void initListener() {
        dataRepository.getAll()
                .compose(bindToLifecycle())
                .subscribe(new ResponseCallback<ResponseBean<List<DecDay>>>() {
                    @Override
                    protected void onData(ResponseBean<List<DecDay>> listResponseBean, int tryCount) {
                        itemList.clear();
                        List<DecDay> data = listResponseBean.getData();
                        itemList.addAll(data);
                        adapter.notifyDataSetChanged();
                        if (itemList.size() == 0) {
                            emptyTipView.setVisibility(View.VISIBLE);
                            refreshLayout.setVisibility(View.GONE);
                        } else {
                            emptyTipView.setVisibility(View.GONE);
                            refreshLayout.setVisibility(View.VISIBLE);
                        }

                    }
                });
    }
}
