/*
 * Shows the user's box functions as a reorderable list and launches one when it is tapped.
 * prepareView sets up the toolbar, the widget shortcut icon, and the list with its click and drag
 * handlers, then calls loadFunctions; a RefreshEvent reloads the list the same way. A tap counts a
 * use and persists it before launching. Dragging swaps entries in memory, and onDragEnded writes
 * every item's new position back to the repository. items is the one list shared by the adapter
 * and the drag callbacks; the save step works on a copy of it taken when the drag ends.
 */
package com.pritedor.module.home.fragment;

import android.appwidget.AppWidgetManager;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.error.AppException;
import app.net.observer.BaseObserver;
import app.data.repository.BoxFunctionRepository;
import app.data.local.BoxFunctionRepositoryImpl;

import com.pritedor.appbase.ui.BaseFragment;
import com.pritedor.appbase.utils.BarUtils;
import com.pritedor.appbase.view.DragListener;
import com.pritedor.appbase.view.HorizontalDragCallback;
import com.pritedor.data.bean.ResponseBean;
import com.pritedor.data.dao.bean.BoxFunction;
import com.pritedor.module.home.HomeLayoutRes;
import com.pritedor.module.home.HomeViewRes;
import com.pritedor.module.home.activity.AllFuncActivity;
import com.pritedor.module.home.activity.AppWidgetGuideActivity;
import com.pritedor.module.home.event.RefreshEvent;
import com.pritedor.module.home.provider.BoxFunctionProvider;
import com.pritedor.module.home.stats.FunctionLauncher;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class JewelBoxFragment extends BaseFragment implements DragListener {
    private RecyclerView recyclerView;
    private SmartRefreshLayout refreshLayout;
    private Items items;
    private MultiTypeAdapter adapter;
    private LinearLayoutManager layoutManager;
    private TextView emptyTipView;

    BoxFunctionRepository repository;
    private ItemTouchHelper itemTouchHelper;
    private HorizontalDragCallback dragCallback;

    /**
     * Returning true asks BaseFragment to register this fragment for events, which is what lets
     * onEvent receive RefreshEvent posts.
     */
    @Override public boolean needEventBus() {
        return true;
    }

    @Subscribe public void onEvent(RefreshEvent event) {
        loadFunctions();
    }

    private ImageView widgetIcon;

    /**
     * Set by any move during a drag, so onDragEnded skips the database writes when nothing moved.
     */
    private boolean orderChanged = false;

    private void loadFunctions() {
        repository.getAllWithDefaults().compose(bindToLifecycle())
                .subscribe(new BaseObserver<ResponseBean<List<BoxFunction>>>() {
                    @Override protected void onData(ResponseBean<List<BoxFunction>> response, int tryCount) {
                        // Replaces the contents in place instead of assigning a new list, because
                        // the adapter holds this same items instance from prepareView.
                        items.clear();
                        items.addAll(response.getData());

                        adapter.notifyDataSetChanged();

                        if (items.size() == 0) {
                            emptyTipView.setVisibility(View.VISIBLE);
                            refreshLayout.setVisibility(View.GONE);
                        } else {
                            emptyTipView.setVisibility(View.GONE);
                            refreshLayout.setVisibility(View.VISIBLE);
                        }
                    }
                });
    }

    @Override public void onItemMove(int fromPosition, int toPosition) {
        // Swaps the two entries instead of removing and reinserting, which suits a one-step move:
        // moving from 2 to 1 in [A, B, C] gives [A, C, B].
        Collections.swap(items, fromPosition, toPosition);
        adapter.notifyItemMoved(fromPosition, toPosition);
        orderChanged = true;
    }

    @Override protected void prepareView(Bundle savedInstanceState) {
        super.prepareView(savedInstanceState);

        inflateView(HomeLayoutRes.home_fragment_jewelbox);

        // The toolbar gets a top margin equal to the status bar height so it sits below the bar
        // instead of under it.
        Toolbar toolbar = (Toolbar) findViewById(HomeViewRes.toolbar);
        ((AppCompatActivity) activity).setSupportActionBar(toolbar);
        ((ViewGroup.MarginLayoutParams) toolbar.getLayoutParams()).topMargin =
                BarUtils.getStatusBarHeight(activity);

        repository = new BoxFunctionRepositoryImpl();

        emptyTipView = (TextView) findViewById(HomeViewRes.tv_empty_tip);
        recyclerView = (RecyclerView) findViewById(HomeViewRes.rv_note);
        refreshLayout = (SmartRefreshLayout) findViewById(HomeViewRes.refreshLayout);

        findViewById(HomeViewRes.iv_all_func).setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                AllFuncActivity.start(activity);
            }
        });

        widgetIcon = (ImageView) findViewById(HomeViewRes.iv_app_widget);
        // Stays false below Android O and when the launcher cannot pin widgets, which hides the
        // icon so the guide is never offered there.
        boolean supportAddAppWidget = false;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            AppWidgetManager mAppWidgetManager =
                    activity.getSystemService(AppWidgetManager.class);
            if (mAppWidgetManager != null) {
                supportAddAppWidget =
                        mAppWidgetManager.isRequestPinAppWidgetSupported();
            }
        }
        if (supportAddAppWidget) {
            widgetIcon.setVisibility(View.VISIBLE);
            widgetIcon.setOnClickListener(new View.OnClickListener() {
                @Override public void onClick(View v) {
                    AppWidgetGuideActivity.start(activity);
                }
            });
        } else {
            widgetIcon.setVisibility(View.GONE);
        }

        layoutManager = new LinearLayoutManager(activity);
        recyclerView.setLayoutManager(layoutManager);

        items = new Items();
        adapter = new MultiTypeAdapter();
        BoxFunctionProvider itemProvider = new BoxFunctionProvider(activity);
        itemProvider.setOnItemClickListener(new BoxFunctionProvider.OnItemClickListener() {

            @Override public void onItemClick(int position, BoxFunction t) {
                // The use count is read before incrementing, and the old value is passed to
                // FunctionLauncher: a function used 4 times is stored as 5 but launched with 4.
                int useTimes = t.getUseTimes();
                t.setUseTimes(useTimes + 1);
                // The new count is saved before launching, so it is recorded even if the launch
                // leaves this screen.
                repository.update(t);

                FunctionLauncher.launch(t.getType(), useTimes,
                        activity);
            }
        });
        adapter.register(BoxFunction.class, itemProvider);
        adapter.setItems(items);

        recyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();

        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableLoadMore(false);

        // 拖动排序
        dragCallback = new HorizontalDragCallback(this);
        // Drag events come back through this fragment's DragListener methods: onItemMove during
        // the drag and onDragEnded after it.
        itemTouchHelper = new ItemTouchHelper(dragCallback);
        itemTouchHelper.attachToRecyclerView(recyclerView);

        // Called last so the list, adapter and views it updates already exist.
        loadFunctions();
    }

    @Override public void onDragStarted() {

    }

    @Override public void onDragEnded() {
        if (orderChanged) {
            final List<Object> snapshot = new ArrayList<>(items);
            Observable.create(new ObservableOnSubscribe<Integer>() {
                @Override public void subscribe(ObservableEmitter<Integer> emitter) {
                    // Writes orderNum as each item's list position, so [A, C, B] saves A=0, C=1,
                    // B=2. Entries that are not BoxFunction are skipped but still count toward the
                    // index.
                    for (int i = 0; i < snapshot.size(); i++) {
                        if (snapshot.get(i) instanceof BoxFunction) {
                            BoxFunction item = (BoxFunction) snapshot.get(i);
                            item.orderNum = i;
                            repository.update(item);
                        }
                    }

                    // A single value is emitted only to signal completion; onData ignores it.
                    emitter.onNext(0);
                    emitter.onComplete();
                }

            })
                    .compose(bindToLifecycle())
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new BaseObserver<Integer>() {
                        @Override
                        protected void onRetry(AppException exception, int tryCount, int errorCount) {
                            super.onRetry(exception, tryCount, errorCount);
                        }

                        @Override protected void onData(Integer response, int tryCount) {
                        }
                    });
        }
    }
}
