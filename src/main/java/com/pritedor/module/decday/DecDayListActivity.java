/*
 * Shows every countdown card from the repository as a list the user can reorder by dragging, and
 * saves the new order when the user leaves. onCreate builds a MultiTypeAdapter over one shared
 * Items list, with four binders chosen by each card's viewType. It attaches a
 * HorizontalDragCallback that reports moves back through the DragListener methods, then calls
 * reloadCards to fill the list. reloadCards reloads from the repository and sorts each card into a
 * band by its distance in days, and the two EventBus handlers rerun it. onItemMove edits the
 * shared list and sets orderChanged, which onBackPressed checks to decide whether to write
 * orderNum for every card before finishing.
 */
package com.pritedor.module.decday;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.pritedor.appbase.ui.BaseNoActionBarActivity;
import com.pritedor.appbase.utils.BarUtils;
import com.pritedor.appbase.utils.DateHelper;
import com.pritedor.appbase.view.DragListener;
import com.pritedor.appbase.view.HorizontalDragCallback;
import com.pritedor.data.bean.ResponseBean;
import com.pritedor.data.dao.bean.DecDay;
import com.pritedor.module.decday.data.DecDayHolder;
import com.pritedor.module.decday.data.DecDayPlaceholder;
import com.pritedor.module.decday.provider.DecDayProvider0t100;
import com.pritedor.module.decday.provider.DecDayProvider100t200;
import com.pritedor.module.decday.provider.DecDayProvider200t300;
import com.pritedor.module.decday.provider.DecDayProvider300t1000;
import app.calendar.DateUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import app.error.AppException;
import app.net.observer.BaseObserver;
import app.data.repository.DecDayRepository;
import app.data.local.DecDayRepositoryImpl;
import ui.dialog.ProgressDialogManager;

import me.drakeet.multitype.ClassLinker;
import me.drakeet.multitype.ItemViewBinder;
import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

import java.util.Collections;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 卡片列表页
 */
@Route(path = "/DecDayModule/A_DecDayListActivity")
public class DecDayListActivity extends BaseNoActionBarActivity implements DragListener {

    /**
     * Set in onCreate before reloadCards runs, and also used by the save step in onBackPressed.
     */
    DecDayRepository repository;

    private RecyclerView recyclerView;
    private SmartRefreshLayout refreshLayout;
    private LinearLayoutManager layoutManager;
    private TextView emptyTip;

    /**
     * Backed by items through setItems, so edits to items followed by a notify call are what the
     * list shows.
     */
    private MultiTypeAdapter adapter; //drag drop
    /**
     * The one list shared by loading, dragging and saving: reloadCards replaces its contents,
     * onItemMove swaps entries in it, and onBackPressed reads each entry's position as the new
     * order.
     */
    private Items items;//drag drop
    private HorizontalDragCallback itemTouchCallback;
    private ItemTouchHelper itemTouchHelper;
    /**
     * Set by any drag move and never cleared; onBackPressed saves only when it is true, so leaving
     * without a drag exits directly.
     */
    private boolean orderChanged = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with the EventBus call in onDestroy; keep the two together if either is moved.
        EventBus.getDefault().register(this);
        setContentView(DecDayLayouts.decday_activity_dec_day_list);

        // Created before the adapter and before reloadCards, which reads from it at the end of
        // onCreate.
        repository = new DecDayRepositoryImpl();

        emptyTip = findViewById(DecDayIds.tv_empty_tip);
        recyclerView = findViewById(DecDayIds.rv_note);
        refreshLayout = findViewById(DecDayIds.refreshLayout);
        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);

        //drag list
        items = new Items();//数据集
        adapter = new MultiTypeAdapter();//创建MultiTypeAdapter
        //简单的数据类型与Holder对应关系这里写一次
        DecDayProvider0t100 provider0t100 = new DecDayProvider0t100(this);
        // All four binders behave the same way: a tap opens DecDayDetailActivity with only the
        // card's id, and the position argument is not used.
        provider0t100.setOnItemClickListener(new DecDayProvider0t100.OnItemClickListener() {
            @Override
            public void onItemClick(int position, DecDay decDay) {
                DecDayDetailActivity.start(DecDayListActivity.this, decDay.id);
            }
        });

        DecDayProvider100t200 provider100t200 = new DecDayProvider100t200(this);
        provider100t200.setOnItemClickListener(new DecDayProvider100t200.OnItemClickListener() {
            @Override
            public void onItemClick(int position, DecDay decDay) {
                DecDayDetailActivity.start(activity, decDay.id);
            }
        });

        DecDayProvider200t300 provider200t300 = new DecDayProvider200t300(this);
        provider200t300.setOnItemClickListener(new DecDayProvider200t300.OnItemClickListener() {
            @Override
            public void onItemClick(int position, DecDay decDay) {
                DecDayDetailActivity.start(activity, decDay.id);
            }
        });

        DecDayProvider300t1000 provider300t1000 = new DecDayProvider300t1000(this);
        provider300t1000.setOnItemClickListener(new DecDayProvider300t1000.OnItemClickListener() {
            @Override
            public void onItemClick(int position, DecDay decDay) {
                DecDayDetailActivity.start(activity, decDay.id);
            }
        });

        // One class, DecDay, is registered against four binders, and the ClassLinker picks one per
        // item; every class it returns is one of the four passed to to(...).
        adapter.register(DecDay.class)
                .to(provider0t100, provider100t200, provider200t300, provider300t1000)
                .withClassLinker(new ClassLinker<DecDay>() {
                    @NonNull
                    @Override
                    public Class<? extends ItemViewBinder<DecDay, ?>> index(int position, @NonNull DecDay decDay) {
                        // viewType is set in reloadCards from the day distance: 0 under 100 days, 1
                        // for 100 to 199, 2 for 200 to 299, 3 from 300 up. Any other value falls
                        // back to the first binder.
                        switch (decDay.viewType) {
                            case 0:
                                return (Class) DecDayProvider0t100.class;
                            case 1:
                                return (Class) DecDayProvider100t200.class;
                            case 2:
                                return (Class) DecDayProvider200t300.class;
                            case 3:
                                return (Class) DecDayProvider300t1000.class;
                            default:
                                return (Class) DecDayProvider0t100.class;
                        }
                    }
                });

        // The adapter keeps this same Items instance, so later clear, add and swap calls on items
        // change what it shows without another setItems.
        adapter.setItems(items);
        recyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        //drag list

        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableLoadMore(false);

        //drag list
        itemTouchCallback = new HorizontalDragCallback(this);
        // The callback was given this activity as its DragListener, so drag steps arrive in
        // onItemMove below.
        itemTouchHelper = new ItemTouchHelper(itemTouchCallback);
        itemTouchHelper.attachToRecyclerView(recyclerView);
        //drag list

        //adjust toolbar margin
        Toolbar toolbar = findViewById(DecDayIds.toolbar);
        setSupportActionBar(toolbar);
        // Pushes the toolbar down by the status bar height so it is not drawn under the bar on
        // this screen without an action bar.
        ViewGroup.MarginLayoutParams mlp = (ViewGroup.MarginLayoutParams) toolbar.getLayoutParams();
        mlp.topMargin = BarUtils.getStatusBarHeight(this);

        // Loads the card list; it runs last so the adapter, views and repository it uses already
        // exist.
        reloadCards();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Reloads all cards from the repository, gives each a viewType and refreshes the list. It
     * clears items first, so repeated calls from the event handlers replace the list rather than
     * append to it.
     */
    private void reloadCards() {
        Observable<ResponseBean<List<DecDay>>> repositoryAll = repository.getAll();
        repositoryAll.compose(bindToLifecycle())
                .subscribe(new BaseObserver<ResponseBean<List<DecDay>>>() {
                    @Override
                    protected void onData(ResponseBean<List<DecDay>> data, int tryCount) {
                        items.clear();
                        for (DecDay decDay : data.getData()) {

                            // The date the card is measured against, built from the count-up flag
                            // (cardType 0), the parsed targetDate and repeatType.
                            Date cardDate = DateHelper.createNewDate(decDay.cardType == 0,
                                    DateUtils.parseDateTime(decDay.targetDate), decDay.repeatType);
                            // abs treats past and future alike: a card 150 days ahead and one 150
                            // days behind both give iDay 150 and viewType 1.
                            int iDay = Math.abs(DateHelper.dayInterval(
                                    DateHelper.millisecondInterval(cardDate)));

                            // Worked bands: iDay 99 gives 0, 100 gives 1, 299 gives 2, and 300 or
                            // 2000 both give 3, so the last binder also takes every distance above
                            // 1000.
                            if (iDay < 100) {
                                decDay.viewType = 0;
                            } else if (iDay >= 100 && iDay < 200) {
                                decDay.viewType = 1;
                            } else if (iDay >= 200 && iDay < 300) {
                                decDay.viewType = 2;
                            } else {
                                decDay.viewType = 3;
                            }

                            items.add(decDay);
                        }
                        // One full refresh after the loop, since any row may have changed type or
                        // position.
                        adapter.notifyDataSetChanged();

                        // An empty result hides the whole list area and shows the empty tip; one
                        // or more cards reverses that.
                        if (items.size() == 0) {
                            emptyTip.setVisibility(View.VISIBLE);
                            refreshLayout.setVisibility(View.GONE);
                        } else {
                            emptyTip.setVisibility(View.GONE);
                            refreshLayout.setVisibility(View.VISIBLE);
                        }
                    }
                });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Only the toolbar's home item is handled, and it closes the screen; everything else
        // returns false so other handlers may take it.
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                return true;
        }
        return false;
    }


    /**
     * Both event types trigger a full reload, and their contents are not read.
     */
    @Subscribe
    public void onEvent(DecDayHolder event) {
        reloadCards();
    }

    @Subscribe
    public void onEvent(DecDayPlaceholder event) {
        reloadCards();
    }

    @Override
    public void onItemMove(int fromPosition, int toPosition) {

        // items changes first and the adapter is told of the same move, which keeps data and
        // screen in step; nothing is saved here, the move is only flagged.
        Collections.swap(items, fromPosition, toPosition);
        adapter.notifyItemMoved(fromPosition, toPosition);

        orderChanged = true;
    }

    /**
     * Nothing happens at drag start or end on this screen; saving waits for onBackPressed.
     */
    @Override
    public void onDragStarted() {

    }

    @Override
    public void onDragEnded() {

    }

    @Override
    public void onBackPressed() {

        // With no move, the normal back handling runs. After a move, back saves and then finishes
        // instead, and the superclass back handling is never called.
        if (orderChanged) {

            // The "save" tag is the key closeDialog uses below, so both must match.
            ProgressDialogManager.getInstance().createDialog(activity, "save", "修改保存中...").show();

            Observable.create(new ObservableOnSubscribe<Integer>() {
                @Override
                public void subscribe(ObservableEmitter<Integer> e) {

                    // The list index becomes orderNum, so the top row gets 0, the next 1, and so
                    // on; every card is written, not only the moved ones.
                    for (int i = 0; i < items.size(); i++) {
                        if(items.get(i) instanceof DecDay) {
                            DecDay decDay = (DecDay) items.get(i);
                            decDay.orderNum = i;

                            repository.update(decDay);
                        }
                    }

                    // A single value signals that all updates are done; its 0 is never read.
                    e.onNext(0);
                    e.onComplete();
                }
            }).compose(bindToLifecycle()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new BaseObserver<Integer>() {
                        @Override
                        protected void onData(Integer data, int tryCount) {
                            // The dialog is closed and the screen finished both here and in
                            // onRetry, so the user leaves either way once the save attempt ends.
                            ProgressDialogManager.getInstance().closeDialog("save");
                            DecDayListActivity.this.finish();
                        }

                        @Override
                        protected void onRetry(AppException throwable, int tryCount,int errorCount) {
                            super.onRetry(throwable,tryCount,errorCount);
                            ProgressDialogManager.getInstance().closeDialog("save");
                            DecDayListActivity.this.finish();
                        }


                    });
        } else {
            super.onBackPressed();
        }
    }


}
