/*
 * Main list of countdown cards, placed inside DecDayMainActivity, with drag reordering that is
 * saved when a drag ends. prepareView inflates the layout and builds a MultiTypeAdapter over one
 * shared Items list, with four binders picked by viewType. It attaches a HorizontalDragCallback
 * that calls back into the DragListener methods and positions the toolbar. On first use (userTimes
 * 0 and an empty repository) it asks for a birthday and inserts two starter cards before loading;
 * otherwise it loads at once. The EventBus handlers rerun loadData, and onDragEnded writes each
 * card's position as its orderNum.
 */
package com.pritedor.module.decday;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.pritedor.appbase.ui.BaseFragment;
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
import com.pritedor.module.decday.ui.DateChooseDialog;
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
import app.route.contract.RouteMarker;

import me.drakeet.multitype.ClassLinker;
import me.drakeet.multitype.ItemViewBinder;
import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 卡片列表页
 */
@Route(path = "/DecDayModule/F_DecDayListFragment")
public class DecDayListFragment extends BaseFragment implements DragListener, RouteMarker {

    /**
     * Created in prepareView before the first-use check, which calls count() on it directly rather
     * than through an observable.
     */
    DecDayRepository repository;

    private RecyclerView recyclerView;
    private SmartRefreshLayout refreshLayout;
    private LinearLayoutManager layoutManager;
    private TextView emptyTip;
    private ImageView addButton;

    private MultiTypeAdapter adapter; //drag drop
    /**
     * Shared by loadData, which replaces its contents, onItemMove, which swaps entries, and
     * onDragEnded, which reads positions as the saved order.
     */
    private Items items;//drag drop
    private HorizontalDragCallback itemTouchCallback;
    private ItemTouchHelper itemTouchHelper;
    /**
     * Set by the first drag move and never cleared, so from then on every drag end rewrites the
     * order of all cards.
     */
    private boolean orderChanged = false;

    //是否需要提示引导用户创建一个默认有效的日期
    private DateChooseDialog datePickerDialog;

    /**
     * Stores userTimes in the arguments, and prepareView treats exactly 0 as first use. A fragment
     * created without arguments never shows the prompt.
     */
    public static DecDayListFragment newInstance(int userTimes) {
        Bundle args = new Bundle();
        args.putInt("userTimes", userTimes);
        DecDayListFragment fragment = new DecDayListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Done in onCreate, not with the view, and paired with the EventBus call in onDestroy;
        // keep the two together.
        EventBus.getDefault().register(this);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void prepareView(Bundle savedInstanceState) {

        super.prepareView(savedInstanceState);
        inflateView(DecDayLayouts.decday_fragment_dec_day_list);

        // Must exist before the first-use check and loadData below.
        repository = new DecDayRepositoryImpl();

        emptyTip = (TextView) findViewById(DecDayIds.tv_empty_tip);
        addButton = (ImageView) findViewById(DecDayIds.iv_add_decday);
        recyclerView = (RecyclerView) findViewById(DecDayIds.rv_note);
        refreshLayout = (SmartRefreshLayout) findViewById(DecDayIds.refreshLayout);
        layoutManager = new LinearLayoutManager(activity);
        recyclerView.setLayoutManager(layoutManager);

        // Opens AddDecDayActivity. Nothing here reloads the list on return; only the EventBus
        // handlers and the first-use path call loadData.
        addButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AddDecDayActivity.start(activity);
            }
        });

        //drag list
        items = new Items();//数据集
        adapter = new MultiTypeAdapter();//创建MultiTypeAdapter
        //简单的数据类型与Holder对应关系这里写一次
        DecDayProvider0t100 provider0t100 = new DecDayProvider0t100(activity);
        // All four binders open DecDayDetailActivity with only the card id, and the position is
        // not used.
        provider0t100.setOnItemClickListener(new DecDayProvider0t100.OnItemClickListener() {
            @Override
            public void onItemClick(int position, DecDay decDay) {
                DecDayDetailActivity.start(activity, decDay.id);
            }
        });

        DecDayProvider100t200 provider100t200 = new DecDayProvider100t200(activity);
        provider100t200.setOnItemClickListener(new DecDayProvider100t200.OnItemClickListener() {
            @Override
            public void onItemClick(int position, DecDay decDay) {
                DecDayDetailActivity.start(activity, decDay.id);
            }
        });

        DecDayProvider200t300 provider200t300 = new DecDayProvider200t300(activity);
        provider200t300.setOnItemClickListener(new DecDayProvider200t300.OnItemClickListener() {
            @Override
            public void onItemClick(int position, DecDay decDay) {
                DecDayDetailActivity.start(activity, decDay.id);
            }
        });

        DecDayProvider300t1000 provider300t1000 = new DecDayProvider300t1000(activity);
        provider300t1000.setOnItemClickListener(new DecDayProvider300t1000.OnItemClickListener() {
            @Override
            public void onItemClick(int position, DecDay decDay) {
                DecDayDetailActivity.start(activity, decDay.id);
            }
        });

        // The linker maps viewType to one of the four registered binders, and any value outside 0
        // to 3 falls back to the first one.
        adapter.register(DecDay.class)
                .to(provider0t100, provider100t200, provider200t300, provider300t1000)
                .withClassLinker(new ClassLinker<DecDay>() {
                    @NonNull
                    @Override
                    public Class<? extends ItemViewBinder<DecDay, ?>> index(int position, @NonNull DecDay decDay) {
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
        // The adapter holds this same Items instance, so later edits to items need only a notify
        // call.
        adapter.setItems(items);
        recyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        //drag list

        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableLoadMore(false);

        //drag list
        itemTouchCallback = new HorizontalDragCallback(this);
        // The callback was given this fragment as its DragListener, so moves reach onItemMove and
        // drag ends reach onDragEnded.
        itemTouchHelper = new ItemTouchHelper(itemTouchCallback);
        itemTouchHelper.attachToRecyclerView(recyclerView);
        //drag list

        //adjust toolbar margin
        Toolbar toolbar = (Toolbar) findViewById(DecDayIds.toolbar);
        ((AppCompatActivity) getActivity()).setSupportActionBar(toolbar);
        // Moves the toolbar below the status bar by the bar's height. The cast above requires the
        // host activity to be an AppCompatActivity.
        ViewGroup.MarginLayoutParams mlp = (ViewGroup.MarginLayoutParams) toolbar.getLayoutParams();
        mlp.topMargin = BarUtils.getStatusBarHeight(activity);

        //有参数则第一次使用
        if (getArguments() != null && getArguments().getInt("userTimes") == 0
                && repository.count() == 0) {

            // Reached only when arguments exist, userTimes is exactly 0 and the repository holds
            // no card; the parsed date only sets where the picker starts.
            Date date = DateUtils.parseDateTime("2000-09-09 00:00:00");
            Calendar defaultDate = Calendar.getInstance();
            defaultDate.setTime(date);

            // Both cancel and confirm end in loadData, so on this path the list first loads only
            // once the user answers the dialog.
            datePickerDialog = new DateChooseDialog(activity, defaultDate, true,
                    new DateChooseDialog.Callback() {
                        @Override
                        public void onCancel() {
                            loadData();
                        }

                        @Override
                        public void onConfirm(boolean solar, Date date) {
                            //基于选择的日期生成两条数据
                            String strDate = DateUtils.formatDateTime(date);

                            // Both starter cards share the formatted date and the solar choice
                            // (cardType 0 for a solar date, else 1); this first one has repeatType
                            // 0.
                            DecDay newDecDay = new DecDay();
                            newDecDay.title = "来到这个世界";
                            newDecDay.targetDate = strDate;
                            newDecDay.bgType = 0;
                            newDecDay.bgColor = "#f9d886";
                            newDecDay.repeatType = 0;
                            newDecDay.sync = 0;
                            newDecDay.cardType = solar ? 0 : 1;
                            repository.insert(newDecDay);

                            // The second card reuses the same date with repeatType 2, and differs
                            // from the first only in title, colour and repeatType; both have sync
                            // 0.
                            newDecDay = new DecDay();
                            newDecDay.title = "距离生日";
                            newDecDay.targetDate = strDate;
                            newDecDay.bgType = 0;
                            newDecDay.bgColor = "#eb748b";
                            newDecDay.repeatType = 2;
                            newDecDay.sync = 0;
                            newDecDay.cardType = solar ? 0 : 1;
                            repository.insert(newDecDay);

                            // Called after both insert calls return, so the load follows the
                            // inserts.
                            loadData();
                        }
                    });

            datePickerDialog.setTitle("告诉我你的生日");

            datePickerDialog.show();
        } else {
            loadData();
        }
    }

    /**
     * Replaces the list with every card from the repository, giving each a viewType from its day
     * distance. It clears first, so repeated calls from events replace the list rather than append
     * to it.
     */
    private void loadData() {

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
                            // abs treats past and future alike: 250 days ahead or 250 days behind
                            // both give iDay 250 and viewType 2.
                            int iDay = Math.abs(DateHelper.dayInterval(
                                    DateHelper.millisecondInterval(cardDate)));

                            // Bands: under 100 gives 0, 100 to 199 gives 1, 200 to 299 gives 2,
                            // 300 and up gives 3, so a card 1500 days away still uses the 300t1000
                            // binder.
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
                        // One full refresh after the loop, since any row may have changed type.
                        adapter.notifyDataSetChanged();

                        // No cards hides the whole list area and shows the empty tip; one or more
                        // reverses that.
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

    /**
     * Both event types just reload, and their contents are not read.
     */
    @Subscribe
    public void onEvent(DecDayHolder event) {
        loadData();
    }

    @Subscribe
    public void onEvent(DecDayPlaceholder event) {
        loadData();
    }

    @Override
    public void onItemMove(int fromPosition, int toPosition) {

        // The list changes first and the adapter is told of the same move, keeping data and screen
        // in step; saving waits for onDragEnded.
        Collections.swap(items, fromPosition, toPosition);
        adapter.notifyItemMoved(fromPosition, toPosition);

        orderChanged = true;
    }

    /**
     * Nothing happens at drag start; the order is written when the drag ends.
     */
    @Override
    public void onDragStarted() {

    }

    @Override
    public void onDragEnded() {

        // Skipped until at least one move has happened, so a drag that never moved a row saves
        // nothing.
        if (orderChanged) {

            final List<Object> snapshot = new ArrayList<Object>(items);
            Observable.create(new ObservableOnSubscribe<Integer>() {
                @Override
                public void subscribe(ObservableEmitter<Integer> e) {

                    // Each card's list index becomes its orderNum, so the top row is 0; every card
                    // is written, not only the moved ones.
                    for (int i = 0; i < snapshot.size(); i++) {
                        if (snapshot.get(i) instanceof DecDay) {
                            DecDay decDay = (DecDay) snapshot.get(i);
                            decDay.orderNum = i;

                            repository.update(decDay);
                        }
                    }

                    // One value marks completion, and its 0 is never used.
                    e.onNext(0);
                    e.onComplete();
                }
            }).compose(bindToLifecycle()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new BaseObserver<Integer>() {
                        // Neither success nor retry changes the screen, since the list already
                        // shows the new order.
                        @Override
                        protected void onData(Integer data, int tryCount) {
                        }

                        @Override
                        protected void onRetry(AppException throwable, int tryCount, int errorCount) {
                            super.onRetry(throwable, tryCount, errorCount);
                        }
                    });
        }
    }

}
