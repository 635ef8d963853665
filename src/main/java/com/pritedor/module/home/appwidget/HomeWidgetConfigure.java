/*
 * Acts as the widget's configuration screen, letting the user choose which box function a newly
 * placed widget shows. initData reads the widget id from the launching intent, closing at once if
 * it is missing, and sets up the list. initListener then loads all functions into the list under
 * two section headers. Tapping a function draws the widget through AppWidgetHelper, stores a
 * type-2 SunAppWidget record linking the widget id to the function id, and returns RESULT_OK with
 * that id before closing.
 */
package com.pritedor.module.home.appwidget;

import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.net.observer.BaseObserver;
import app.data.repository.BoxFunctionRepository;
import app.data.repository.SunAppWidgetRepository;
import app.data.local.BoxFunctionRepositoryImpl;
import app.data.local.SunWidgetRepositoryImpl;

import com.pritedor.appbase.ui.BaseActivity;
import com.pritedor.data.bean.ResponseBean;
import com.pritedor.data.dao.bean.BoxFunction;
import com.pritedor.data.dao.bean.SunAppWidget;
import com.pritedor.module.home.HomeLayoutRes;
import com.pritedor.module.home.HomeViewRes;
import com.pritedor.module.home.provider.BoxFunctionSortProvider;
import com.pritedor.module.home.provider.CommonTitleProvider;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

import java.util.List;

public class HomeWidgetConfigure extends BaseActivity {
    private RecyclerView recyclerView;

    private SmartRefreshLayout refreshLayout;
    private Items items;
    private MultiTypeAdapter adapter;
    private LinearLayoutManager layoutManager;
    private TextView emptyTipView;

    BoxFunctionRepository repository;

    /**
     * Plain strings in the list are rendered by CommonTitleProvider, so these two strings act as
     * section headers.
     */
    private String inactiveHeader = "隐藏中";
    private String activeHeader = "使用中";

    /**
     * Stays INVALID_APPWIDGET_ID until initData reads the launching intent; initData closes the
     * screen if it is still invalid after that.
     */
    int appWidgetId = AppWidgetManager.INVALID_APPWIDGET_ID;


    @Override protected void initView(Bundle savedInstanceState) {
        setTitle("选择一个");
    }

    @Override public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override protected void initListener() {
        // Relies on initData having already created repository, items, adapter and the views,
        // since the callback uses all of them.
        repository.getAll().compose(bindToLifecycle())
                .subscribe(new BaseObserver<ResponseBean<List<BoxFunction>>>() {
                    @Override protected void onData(ResponseBean<List<BoxFunction>> response, int tryCount) {
                        // Rebuilds the whole list on each delivery: the active header first, then
                        // the functions in the order returned.
                        items.clear();
                        items.add(activeHeader);
                        boolean hasInactiveHeaderAdded = false;

                        for (BoxFunction boxFunction : response.getData()) {
                            // The inactive header is inserted once, just before the first function
                            // whose getActive() is not 0. For example, active values [0, 0, 1, 1]
                            // give: header, f1, f2, inactive header, f3, f4. So the grouping
                            // matches only when the repository returns the getActive() 0 functions
                            // first.
                            if (boxFunction.getActive() != 0 && !hasInactiveHeaderAdded) {
                                hasInactiveHeaderAdded = true;
                                items.add(inactiveHeader);
                            }
                            items.add(boxFunction);
                        }

                        // When no such function exists, the inactive header still appears, last
                        // and with nothing under it.
                        if (!hasInactiveHeaderAdded) {
                            items.add(inactiveHeader);
                        }

                        adapter.notifyDataSetChanged();

                        if (response.getData().isEmpty()) {
                            emptyTipView.setVisibility(View.VISIBLE);
                            refreshLayout.setVisibility(View.GONE);
                        } else {
                            emptyTipView.setVisibility(View.GONE);
                            refreshLayout.setVisibility(View.VISIBLE);
                        }
                    }
                });
    }

    @Override protected void initData() {
        repository = new BoxFunctionRepositoryImpl();

        emptyTipView = findViewById(HomeViewRes.tv_empty_tip);
        recyclerView = findViewById(HomeViewRes.rv_note);
        refreshLayout = findViewById(HomeViewRes.refreshLayout);
        layoutManager = new LinearLayoutManager(activity);
        recyclerView.setLayoutManager(layoutManager);

        items = new Items();
        adapter = new MultiTypeAdapter();
        CommonTitleProvider titleProvider = new CommonTitleProvider();
        // Registers the header renderer for String items; BoxFunction items get their own provider
        // below.
        adapter.register(String.class, titleProvider);

        BoxFunctionSortProvider
                itemProvider = new BoxFunctionSortProvider(activity);
        itemProvider.setOnItemClickListener(new BoxFunctionSortProvider.OnItemClickListener() {
            @Override public void onItemClick(int position, BoxFunction t) {

                AppWidgetManager appWidgetManager =
                        AppWidgetManager.getInstance(activity);
                // Type 2 is the value AppWidgetHelper queries with getAllByType, so records saved
                // here are the ones that later refreshes and startServiceIfWidgetsExist find.
                SunAppWidget appWidget = new SunAppWidget();
                appWidget.sourceId = t.getId();
                // appWidgetId is read when the tap happens, so it carries the value set at the end
                // of initData even though this listener is created earlier.
                appWidget.widgetId = appWidgetId;
                appWidget.type = 2;


                // Draws the widget immediately with the chosen function's name, colour and tap
                // action, instead of waiting for a later refresh.
                AppWidgetHelper.updateWidget(activity,
                        appWidgetManager,
                        appWidget);


                SunAppWidgetRepository repository =
                        new SunWidgetRepositoryImpl();
                repository.insert(appWidget);

                // The result carries the same widget id the host passed in; returning RESULT_OK is
                // what confirms the placement.
                Intent resultValue = new Intent();
                resultValue.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID,
                        appWidgetId);
                setResult(RESULT_OK, resultValue);
                finish();
            }
        });
        adapter.register(BoxFunction.class, itemProvider);
        adapter.setItems(items);

        recyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();

        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableLoadMore(false);

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            appWidgetId = extras.getInt(
                    AppWidgetManager.EXTRA_APPWIDGET_ID,
                    AppWidgetManager.INVALID_APPWIDGET_ID);
        }
        // Finishing here leaves the default canceled result, because setResult is only called when
        // a function is picked.
        if (appWidgetId == AppWidgetManager.INVALID_APPWIDGET_ID) {
            finish();
        }
    }

    @Override public int getLayoutId() {
        return HomeLayoutRes.home_activity_widget_configure;
    }
}
