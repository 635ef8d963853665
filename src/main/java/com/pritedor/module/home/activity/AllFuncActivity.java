/*
 * Shows every stored BoxFunction in one list divided by two String label rows, and writes the
 * order the user drags them into back to the repository. initListener uses the repository, list,
 * adapter and views created in initData to lay out the rows: headerLabel, the functions before the
 * first nonzero-active one, separatorLabel, then the rest. Drags swap rows through onItemMove.
 * onDragEnded then saves each function's row index and active flag off the main thread and posts a
 * RefreshEvent.
 */
package com.pritedor.module.home.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pritedor.appbase.ui.BaseActivity;
import com.pritedor.appbase.view.DragListener;
import com.pritedor.appbase.view.HorizontalDragCallback;
import com.pritedor.data.bean.ResponseBean;
import com.pritedor.data.dao.bean.BoxFunction;
import com.pritedor.module.home.HomeLayoutRes;
import com.pritedor.module.home.ViewIds;
import com.pritedor.module.home.event.RefreshEvent;
import com.pritedor.module.home.provider.BoxFunctionSortProvider;
import com.pritedor.module.home.provider.CommonTitleProvider;
import com.pritedor.module.home.stats.FunctionLauncher;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.data.repository.BoxFunctionRepository;
import app.data.local.BoxFunctionRepositoryImpl;
import app.error.AppException;
import app.net.observer.BaseObserver;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Lists all jewel box functions; dragging reorders them and moves them between
 * the "in use" and "hidden" sections.
 */
public class AllFuncActivity extends BaseActivity implements DragListener {
    /**
     * Package-visible and assigned in initData; the same instance serves the initial load,
     * click-count updates and the save after a drag.
     */
    BoxFunctionRepository functionDao;
    private TextView emptyView;
    private RecyclerView recyclerView;
    private SmartRefreshLayout refreshLayout;
    private Items items;
    private MultiTypeAdapter adapter;
    private LinearLayoutManager layoutManager;
    private ItemTouchHelper itemTouchHelper;
    private HorizontalDragCallback dragCallback;
    /**
     * Set by onItemMove; onDragEnded writes nothing while it is false.
     */
    private boolean orderChanged = false;
    /**
     * Both labels are stored as plain String rows in items. onDragEnded finds the split by
     * comparing rows to separatorLabel with equals, so the two texts must differ.
     */
    private String separatorLabel = "隐藏中";
    private String headerLabel = "使用中";

    public static void start(Context context) {
        context.startActivity(new Intent(context, AllFuncActivity.class));
    }

    @Override
    public int getLayoutId() {
        return HomeLayoutRes.home_activity_jewelbox_funcs;
    }

    @Override
    protected void initView(Bundle bundle) {
        this.setTitle("宝盒功能");
    }

    /**
     * Swaps within the adapter's own list, so adapter positions keep matching items indices, then
     * reports a move rather than a full data change.
     */
    @Override
    public void onItemMove(int startPos, int endPos) {
        Collections.swap(items, startPos, endPos);
        adapter.notifyItemMoved(startPos, endPos);
        orderChanged = true;
    }

    @Override
    public void onDragStarted() {
    }

    /**
     * The row index, label rows included, becomes orderNum, and the active flag depends on which
     * side of separatorLabel a function sits.
     */
    @Override
    public void onDragEnded() {
        if (orderChanged) {
            // Copies the row references on the main thread, so the background loop walks a fixed
            // order even if items changes meanwhile.
            final List<Object> snapshot = new ArrayList<Object>(items);
            // The repository writes run on Schedulers.io() and the result is delivered on the
            // Android main thread.
            Observable.create(new ObservableOnSubscribe<Integer>() {
                @Override
                public void subscribe(ObservableEmitter<Integer> emitter) {
                    // functions placed after the hidden label are saved with active = 1
                    boolean separatorFound = false;
                    // Example: rows [headerLabel, A, B, separatorLabel, C] give A orderNum 1 and
                    // active 0, B orderNum 2 and active 0, and C orderNum 4 and active 1. The
                    // separator test runs before the BoxFunction test, so the flag is already set
                    // for the first row below it.
                    for (int i = 0; i < snapshot.size(); i++) {
                        if (snapshot.get(i) instanceof String && ((String) snapshot.get(i)).equals(separatorLabel)) {
                            separatorFound = true;
                        }
                        if (snapshot.get(i) instanceof BoxFunction) {
                            BoxFunction item = (BoxFunction) snapshot.get(i);
                            item.orderNum = i;
                            if (separatorFound) {
                                item.setActive(1);
                            } else {
                                item.setActive(0);
                            }
                            functionDao.update(item);
                        }
                    }
                    // The emitted 0 carries no data; it only triggers onData after every update
                    // has run. An exception thrown inside create goes to onError instead, so no
                    // RefreshEvent is posted.
                    emitter.onNext(0);
                    emitter.onComplete();
                }
            }).compose(bindToLifecycle())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new BaseObserver<Integer>() {
                        @Override
                        protected void onRetry(AppException e, int tryCount, int errorCount) {
                            super.onRetry(e, tryCount, errorCount);
                        }

                        @Override
                        protected void onData(Integer data, int tryCount) {
                            EventBus.getDefault().post(new RefreshEvent());
                        }
                    });
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The toolbar's up arrow arrives as android.R.id.home and closes the screen; other items
        // go to the base class.
        if (id == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void initListener() {
        functionDao.getAll()
                .compose(bindToLifecycle())
                .subscribe(new BaseObserver<ResponseBean<List<BoxFunction>>>() {
                    @Override
                    protected void onData(ResponseBean<List<BoxFunction>> data, int tryCount) {
                        // Rebuilds all rows on each delivery, with separatorLabel inserted before
                        // the first function whose active is nonzero, or appended last when there
                        // is none. Example: actives 0, 0, 1 give headerLabel, f0, f1,
                        // separatorLabel, f2.
                        items.clear();
                        items.add(headerLabel);
                        boolean separatorFound = false;
                        for (BoxFunction function : data.getData()) {
                            if (function.getActive() != 0 && !separatorFound) {
                                separatorFound = true;
                                items.add(separatorLabel);
                            }
                            items.add(function);
                        }
                        if (!separatorFound) {
                            items.add(separatorLabel);
                        }
                        adapter.notifyDataSetChanged();
                        // Tests the fetched list rather than items, because items always holds the
                        // two label rows.
                        if (data.getData().isEmpty()) {
                            emptyView.setVisibility(View.VISIBLE);
                            refreshLayout.setVisibility(View.GONE);
                        } else {
                            emptyView.setVisibility(View.GONE);
                            refreshLayout.setVisibility(View.VISIBLE);
                        }
                    }
                });
    }

    @Override
    protected void initData() {
        // initListener uses functionDao, items and adapter, so they must be set here before it
        // runs.
        functionDao = new BoxFunctionRepositoryImpl();
        emptyView = findViewById(ViewIds.tv_empty_tip);
        recyclerView = findViewById(ViewIds.rv_note);
        refreshLayout = findViewById(ViewIds.refreshLayout);

        layoutManager = new LinearLayoutManager(activity);
        recyclerView.setLayoutManager(layoutManager);
        items = new Items();
        adapter = new MultiTypeAdapter();
        CommonTitleProvider commonTitleProvider = new CommonTitleProvider();
        // MultiType picks a provider by each row's class: String rows go to commonTitleProvider,
        // BoxFunction rows to provider.
        adapter.register(String.class, commonTitleProvider);
        BoxFunctionSortProvider provider = new BoxFunctionSortProvider(activity);
        provider.setOnItemClickListener(new BoxFunctionSortProvider.OnItemClickListener() {
            @Override
            public void onItemClick(int position, BoxFunction item) {
                // Saves the incremented count before launching, but passes the count from before
                // the click. For example, a function used 3 times is stored as 4 and launched with
                // 3.
                int useTimes = item.getUseTimes();
                item.setUseTimes(useTimes + 1);
                functionDao.update(item);
                FunctionLauncher.launch(item.getType(), useTimes, activity);
            }
        });
        adapter.register(BoxFunction.class, provider);
        adapter.setItems(items);
        recyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        // Pull-to-refresh and load-more are both switched off for this list.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableLoadMore(false);
        // The callback receives this activity as its DragListener, and the ItemTouchHelper
        // attached to the list feeds it touch input.
        dragCallback = new HorizontalDragCallback(this);
        itemTouchHelper = new ItemTouchHelper(dragCallback);
        itemTouchHelper.attachToRecyclerView(recyclerView);
    }
}
