/*
 * Shows one month of money records, grouped by day, under that month's expense, income, remaining
 * budget and balance. prepareView creates the repository and reads the total budget. It may seed
 * the default types, then initViews wires the list and loads the current calendar month. Pulling
 * down steps year and month back one month and pulling up steps them forward. Each step calls
 * updateTitle and then loadRecords, which rebuilds the shared items list with a CategoryTotal
 * header before each day's records. A scroll listener keeps a pinned header in step with the first
 * visible row, and EventBus handlers reload or refresh the figures when records, accounts, habits
 * or budgets change.
 */
package com.pritedor.module.itally.fragment;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pritedor.appbase.ui.BaseFragment;
import com.pritedor.appbase.ui.colorpicker.decoration.ListSpacingDecoration;
import com.pritedor.appbase.utils.BarUtils;
import com.pritedor.appbase.utils.DensityUtils;
import com.pritedor.appbase.view.SwipeItemLayout;
import com.pritedor.core.utils.DateUtils;
import com.pritedor.core.utils.UiThreadUtils;
import com.pritedor.data.dao.bean.MoneyRecord;
import com.pritedor.module.itally.BudgetsActivity;
import com.pritedor.module.itally.ItallyMenuIds;
import com.pritedor.module.itally.MoneyAccumulateActivity;
import com.pritedor.module.itally.MoneyRecordeDetailActivity;
import com.pritedor.module.itally.MyBillActivity;
import com.pritedor.module.itally.R;
import com.pritedor.module.itally.appwidget.WidgetUpdater;
import com.pritedor.module.itally.bean.CategoryTotal;
import com.pritedor.module.itally.event.AccountChangeEvent;
import com.pritedor.module.itally.event.HabitChangeEvent;
import com.pritedor.module.itally.event.RecordChangeEvent;
import com.pritedor.module.itally.event.WidgetRefreshEvent;
import com.pritedor.module.itally.dialog.AddRecordDialog;
import com.pritedor.module.itally.provider.MoneyRecordProvider;
import com.pritedor.module.itally.provider.StickyHeaderProvider;
import com.pritedor.module.itally.settings.DurationFormat;
import com.pritedor.module.itally.settings.ItallySettings;
import app.data.repository.MoneyRepository;
import app.data.local.MoneyRepositoryImpl;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

import java.util.Calendar;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 月度记账
 */
public class MonthlyRecordFragment extends BaseFragment {

    /**
     * contentLayout and emptyView are shown one at a time by loadRecords; headerView is the pinned
     * day header that the scroll listener moves and refills.
     */
    private View contentLayout, emptyView, headerView;
    private TextView expandTitleText;
    private RecyclerView recordList;
    private MultiTypeAdapter adapter;
    private MoneyRepository repository;
    private final CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Counts the records added by the latest onNext; it restarts at zero on each load.
     */
    private int recordCount;
    Toolbar toolbar;

    /**
     * One list that holds both CategoryTotal day headers and MoneyRecord rows; the adapter, the
     * scroll listener and the row callbacks all index into it by position.
     */
    private Items items;
    private SmartRefreshLayout refreshLayout;
    private LinearLayoutManager layoutManager;
    /**
     * headerHeight is re-read from headerView whenever the scroll state changes; stickyPosition is
     * the first visible adapter position last acted on by onScrolled.
     */
    private int headerHeight, stickyPosition;


    private TextView stickyDayText, stickyWeekText, stickyIncomeText, stickyExpendText, emptyTipText;
    /**
     * These starting values are replaced by the current calendar year and month in initViews
     * before any load runs.
     */
    private int year = 2019;
    private int month = 3;

    /**
     * Both are in hundredths of the unit, as the split into integer and two-digit decimal text
     * shows; monthExpense is kept so onWidgetRefresh can recompute the budget without reloading.
     */
    private int monthExpense,accumulatedAmount;
    private MoneyRecordProvider moneyRecordProvider;
    private TextView expandIntText, expandDecText;
    private TextView incomeIntText, incomeDecText;
    private TextView budgetIntText, budgetDecText;
    private TextView balanceIntText, balanceDecText;
    /**
     * userTimes is read back in showGuideIfFirstTime, where a value of 0 triggers seeding of the
     * default types.
     */
    public static MonthlyRecordFragment newInstance(int userTimes) {
        Bundle args = new Bundle();
        args.putInt("userTimes", userTimes);
        MonthlyRecordFragment fragment = new MonthlyRecordFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void prepareView(Bundle savedInstanceState) {
        super.prepareView(savedInstanceState);
        //设置布局方式
        inflateView(R.layout.itally_fragment_itally_main);

        //初始化数据库接口
        repository = new MoneyRepositoryImpl();

        //总预算
        accumulatedAmount = ItallySettings.getTotalBudget();

        // showGuideIfFirstTime may reseed the default money types, so it runs before initViews
        // loads records for the current month.
        showGuideIfFirstTime();
        initViews();
    }

    @Override
    public boolean needEventBus() {
        return true;
    }

    /**
     * 刷新数据
     */
    private void refreshAdapterDeferred() {
        // Re-posts itself every 100 ms while the RecyclerView is computing layout, because
        // RecyclerView throws if notified during layout. Once it is idle, it redraws everything
        // and scrolls back to the first row.
        UiThreadUtils.postDelayed(new Runnable() {
            public void run() {
                if (recordList.isComputingLayout()) {
                    refreshAdapterDeferred();
                } else {
                    adapter.notifyDataSetChanged();
                    recordList.scrollToPosition(0);
                }
            }
        }, 100);
    }

    /**
     * 更新标题中的年月
     */
    private void updateTitle() {
        // Pads single-digit months with a leading zero in the empty-list message, so month 3 reads
        // as 03.
        if (month < 10) {
            emptyTipText.setText(year + "年0" + month + "月记录为空~");
        } else {
            emptyTipText.setText(year + "年" + month + "月记录为空~");
        }

        Calendar calendar = Calendar.getInstance();
        int currentYear = calendar.get(Calendar.YEAR);
        int currentMonth = calendar.get(Calendar.MONTH) + 1;
        // Picks the expense title. It reads 本月支出 for the current month, shows the year and month
        // when the year differs, and shows only the month for another month of the current year.
        if (year == currentYear && month == currentMonth) {
            expandTitleText.setText("本月支出");
        } else if (year != currentYear) {
            expandTitleText.setText(String.format("%d %d月支出", year, month));
        } else {
            expandTitleText.setText(String.format("%d月支出", month));
        }
    }
    /**
     * 更新收入
     */
    private void updateSummary(int monthExpense, int monthIncome) {
        // Integer division gives the whole part and % 100 gives the cents, padded to two digits;
        // for example 12345 shows as 123 and .45.
        expandIntText.setText(monthExpense / 100 + "");
        int decs = (monthExpense % 100);
        String decsText = Math.abs(decs) < 10 ? ("0" + Math.abs(decs)) : (Math.abs(decs) + "");
        expandDecText.setText("." + decsText);

        incomeIntText.setText(monthIncome / 100 + "");
        int decs1 = (monthIncome % 100);
        String decsText1 = Math.abs(decs1) < 10 ? ("0" + Math.abs(decs1)) : (Math.abs(decs1) + "");
        incomeDecText.setText("." + decsText1);
        //更新预算
        updateBudget(accumulatedAmount-this.monthExpense);
        //更新余额
        updateBalance(monthIncome-monthExpense);
    }

    /**
     * 更新预算
     */
    private void updateBudget(int totalMoney) {
        // For values between -99 and -1, integer division yields 0 and loses the sign, so a minus
        // is added by hand. For example, -50 shows as -0 and .50, while -250 shows as -2 and .50,
        // since that quotient already carries its sign.
        budgetIntText.setText((totalMoney < 0 && totalMoney > -100 ? "-" : "") + totalMoney / 100 + "");
        int decs = (totalMoney % 100);
        String decsText = Math.abs(decs) < 10 ? ("0" + Math.abs(decs)) : (Math.abs(decs) + "");
        budgetDecText.setText("." + decsText);
    }

    private void updateBalance(int totalMoney) {
        // Same sign handling as updateBudget: a result between -99 and -1 would otherwise print as
        // 0.
        balanceIntText.setText((totalMoney < 0 && totalMoney > -100 ? "-" : "") + totalMoney / 100 + "");
        int decs = (totalMoney % 100);
        String decsText = Math.abs(decs) < 10 ? ("0" + Math.abs(decs)) : (Math.abs(decs) + "");
        balanceDecText.setText("." + decsText);
    }
    private void initRepository() {
        // Only reached from showGuideIfFirstTime.
        repository.insertDefaultTypes();
    }
    public void initViews() {
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        AppCompatActivity appCompatActivity = (AppCompatActivity) getActivity();
        appCompatActivity.setSupportActionBar(toolbar);
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) toolbar.getLayoutParams();
        // Pushes the toolbar below the status bar by adding the status bar height as its top
        // margin.
        layoutParams.topMargin = BarUtils.getStatusBarHeight(activity);
        // Needed so onCreateOptionsMenu and onOptionsItemSelected are called for this fragment.
        setHasOptionsMenu(true);

        headerView = findViewById(R.id.rl_header);
        emptyView = findViewById(R.id.ll_empty);
        expandTitleText = (TextView) findViewById(R.id.expandTitleTv);
        recordList = (RecyclerView) findViewById(R.id.rv_money_record);
        refreshLayout = (SmartRefreshLayout) findViewById(R.id.refreshLayout);
        contentLayout = findViewById(R.id.rootLayout);

        layoutManager = new LinearLayoutManager(activity);
        recordList.setLayoutManager(layoutManager);
        recordList.addItemDecoration(new ListSpacingDecoration(DensityUtils.dp2px(activity, 0.5f)));

        items = new Items();
        adapter = new MultiTypeAdapter();
        moneyRecordProvider = new MoneyRecordProvider();
        // MoneyRecord items render as swipeable record rows through moneyRecordProvider, whose
        // listener is set further down. CategoryTotal items render as day headers.
        adapter.register(MoneyRecord.class, moneyRecordProvider);
        adapter.register(CategoryTotal.class, new StickyHeaderProvider());
        // The adapter keeps this same Items instance, so loadRecords edits it in place and then
        // notifies the adapter.
        adapter.setItems(items);
        recordList.setAdapter(adapter);

        stickyDayText = (TextView) findViewById(R.id.tv_sticky_day);
        stickyWeekText = (TextView) findViewById(R.id.tv_sticky_week);
        stickyIncomeText = (TextView) findViewById(R.id.tv_sticky_income);
        stickyExpendText = (TextView) findViewById(R.id.tv_sticky_expend);
        emptyTipText = (TextView) findViewById(R.id.tv_empty_tip);
        expandIntText = (TextView) findViewById(R.id.expandZsTv);
        expandDecText = (TextView) findViewById(R.id.expandXsTv);
        incomeIntText = (TextView) findViewById(R.id.incomeZsTv);
        incomeDecText = (TextView) findViewById(R.id.incomeXsTv);
        budgetIntText = (TextView) findViewById(R.id.budgetZsTv);
        budgetDecText = (TextView) findViewById(R.id.budgetXsTv);
        balanceIntText = (TextView) findViewById(R.id.balanceZsTv);
        balanceDecText = (TextView) findViewById(R.id.balanceXsTv);

        Calendar calendar = Calendar.getInstance();
        year = calendar.get(Calendar.YEAR);
        // Calendar months start at 0, so one is added to get 1 to 12.
        month = calendar.get(Calendar.MONTH) + 1;

        updateTitle();
        loadRecords();

        recordList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Measured here rather than once at setup so the height is known after layout has
                // run.
                headerHeight = headerView.getHeight();
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // When the row after the pinned one is a day header, the pinned header is pushed
                // up by how far that header overlaps it. For example, with headerHeight 60 and the
                // next header's top at 40, the pinned header moves to y = -20.
                if (stickyPosition + 1 >= 0 &&
                        stickyPosition + 1 < items.size() &&
                        items.get(stickyPosition + 1) instanceof CategoryTotal) {
                    View item = layoutManager.findViewByPosition(stickyPosition + 1);
                    if (item == null) {
                        // The next row is not laid out yet, so the offset is left as it is.
                        return;
                    } else if (item.getTop() <= headerHeight) {
                        headerView.setY(-(headerHeight - item.getTop()));
                    } else {
                        headerView.setY(0);
                    }
                }
                // When the first visible row changes, the pinned header is reset to its place. It
                // is refilled from that row's CategoryTotal, or from the nearest one above it.
                if (stickyPosition != layoutManager.findFirstVisibleItemPosition()) {
                    stickyPosition = layoutManager.findFirstVisibleItemPosition();
                    headerView.setY(0);
                    if (stickyPosition >= 0 && stickyPosition < items.size()) {
                        if (items.get(stickyPosition) instanceof CategoryTotal) {
                            showStickyHeader((CategoryTotal) items.get(stickyPosition));
                        } else if (items.get(stickyPosition) instanceof MoneyRecord) {
                            // Walks back from a record row to its day's CategoryTotal. Every
                            // loaded record follows a header, so a non-empty list always finds
                            // one.
                            for (int i = stickyPosition - 1; i >= 0; i--) {
                                if (items.get(i) instanceof CategoryTotal) {
                                    showStickyHeader((CategoryTotal) items.get(i));
                                    break;
                                }
                            }
                        }
                    }
                }
            }
        });

        // Lets rows be swiped open to expose their actions; the actions arrive through the
        // listener set next.
        recordList.addOnItemTouchListener(new SwipeItemLayout.OnSwipeItemTouchListener(activity));
        moneyRecordProvider.setListener(new MoneyRecordProvider.OnRecordActionListener() {
            @Override
            public void onDeleteClick(int position) {
                // Positions are checked against items and its type before casting, because header
                // rows share the same index space.
                if (position >= 0 && position < items.size()) {
                    if (items.get(position) instanceof MoneyRecord) {
                        try {
                            MoneyRecord record = (MoneyRecord) items.get(position);
                            repository.deleteRecord(record);
                            // Deleting reloads the whole month so headers, day totals and summary
                            // figures are recomputed, then refreshes the home-screen widgets.
                            loadRecords();
                            WidgetUpdater.updateAllWidgets();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }

            @Override
            public void onItemClick(int position) {
                if (position >= 0 && position < items.size()) {
                    Object object = items.get(position);
                    if (object instanceof MoneyRecord) {
                        try {
                            MoneyRecord record = (MoneyRecord) items.get(position);
                            MoneyRecordeDetailActivity.start(activity, record);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }

            @Override
            public void onEditClick(int position) {
                if (position >= 0 && position < items.size() && items.get(position) instanceof MoneyRecord) {
                    try {
                        // Opens the dialog for this record with the flag set to true; later
                        // changes come back through the EventBus handlers.
                        AddRecordDialog dialog = AddRecordDialog.newInstance((MoneyRecord) items.get(position), true);
                        dialog.show(getChildFragmentManager(), "setTimerDialogFragment");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });

        // 下拉切换到上个月
        refreshLayout.setOnRefreshListener(new com.scwang.smart.refresh.layout.listener.OnRefreshListener() {
            @Override
            public void onRefresh(com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {
                // Stepping back from January wraps to December of the previous year.
                if (month > 1) {
                    month--;
                } else {
                    year--;
                    month = 12;
                }
                updateTitle();
                loadRecords();
            }
        });
        // 上拉切换到下个月
        refreshLayout.setOnLoadMoreListener(new com.scwang.smart.refresh.layout.listener.OnLoadMoreListener() {
            @Override
            public void onLoadMore(com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {
                // Stepping forward from December wraps to January of the next year.
                if (month < 12) {
                    month++;
                } else {
                    year++;
                    month = 1;
                }
                updateTitle();
                loadRecords();
            }
        });
        findViewById(R.id.billDetailView).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MyBillActivity.start(activity);
            }
        });
    }

    /**
     * 加载记录
     */
    public void loadRecords() {
        // The record list is fetched on a computation thread and delivered on the main thread. The
        // subscription is kept in disposables so onDestroyView can drop it.
        repository.getRecords(year, month)
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<MoneyRecord>>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(List<MoneyRecord> moneyRecords) {
                        // Rebuilds the list from scratch. A new CategoryTotal starts whenever a
                        // record's day differs from the previous record's, so only consecutive
                        // records of the same day share a header. For example, days 5, 5 and 3
                        // give header, record, record, header, record.
                        items.clear();
                        recordCount = 0;
                        if (moneyRecords.size() != 0) {
                            int lastDay = moneyRecords.get(0).getDay();
                            CategoryTotal categoryTotal = new CategoryTotal();
                            categoryTotal.label = moneyRecords.get(0).getDate();
                            items.add(categoryTotal);

                            for (MoneyRecord record : moneyRecords) {
                                if (lastDay != record.getDay()) {
                                    lastDay = record.getDay();
                                    categoryTotal = new CategoryTotal();
                                    categoryTotal.label = record.getDate();
                                    items.add(categoryTotal);
                                }
                                // Record type 0 adds to total, which the header shows as 支出
                                // (expense). Type 1 adds to itemCount, which the header shows as
                                // 收入 (income).
                                if (record.getRecordType() == 0) {
                                    categoryTotal.total += record.getMoney();
                                } else if (record.getRecordType() == 1) {
                                    categoryTotal.itemCount += record.getMoney();
                                }
                                recordCount++;
                                items.add(record);
                            }
                            refreshAdapterDeferred();
                        }

                        if (items.size() == 0) {
                            emptyView.setVisibility(View.VISIBLE);
                            contentLayout.setVisibility(View.GONE);
                        } else {
                            // A non-empty list always begins with a CategoryTotal, so the cast is
                            // valid, and the pinned header starts on the first day.
                            showStickyHeader((CategoryTotal) items.get(0));
                            emptyView.setVisibility(View.GONE);
                            contentLayout.setVisibility(View.VISIBLE);
                        }

                        // Ends whichever pull gesture started this load; calling both is harmless
                        // when only one was active.
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
        // The monthly sums are read straight from the repository on the calling thread and shown
        // right away, unlike the list, which arrives later through onNext.
        monthExpense = repository.sumMoney(0, year, month);
        int monthIncome = repository.sumMoney(1, year, month);
        updateSummary(monthExpense, monthIncome);
    }

    private void showStickyHeader(CategoryTotal item) {
        // Day and weekday texts both come from the header's date label, formatted in two styles by
        // DateUtils.
        stickyDayText.setText(DateUtils.formatDateStyle(item.label, 5));
        stickyWeekText.setText(DateUtils.formatDateStyle(item.label, 0));

        // itemCount holds the day's income and total holds its expense, as accumulated in
        // loadRecords.
        stickyIncomeText.setText("收入: " + DurationFormat.format(item.itemCount));
        stickyExpendText.setText("支出: " + DurationFormat.format(item.total));
    }

    @Override
    public void onDestroyView() {
        // Drops all pending loads so no result is applied to views that no longer exist.
        disposables.clear();
        super.onDestroyView();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(ItallyMenuIds.itally_main_menu, menu);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHabitChangeEvent(HabitChangeEvent event) {
        // Habit, budget and account changes reload the month and then refresh the widgets.
        loadRecords();
        WidgetUpdater.updateAllWidgets();
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBudgetChanged(com.pritedor.module.itally.event.BudgetChangeEvent event) {
        loadRecords();
        WidgetUpdater.updateAllWidgets();
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAccountChanged(AccountChangeEvent event) {
        loadRecords();
        WidgetUpdater.updateAllWidgets();
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRecordChanged(RecordChangeEvent event) {
        // A record change only reloads the month; the widgets are not refreshed here.
        loadRecords();
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWidgetRefresh(WidgetRefreshEvent event) {
        // Re-reads the total budget setting and recomputes only the remaining budget against the
        // stored monthExpense, with no reload.
        accumulatedAmount = ItallySettings.getTotalBudget();
        updateBudget(accumulatedAmount-monthExpense);
        WidgetUpdater.updateAllWidgets();
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if(item.getItemId()==R.id.action_accumulate){
            // Argument 0 and 1 match the expense and income record types used in loadRecords.
            MoneyAccumulateActivity.start(activity, 0);
        }
        if(item.getItemId()==R.id.action_income_accumulate){
            MoneyAccumulateActivity.start(activity, 1);
        }
        if(item.getItemId()==R.id.action_budget){
            BudgetsActivity.start(activity);
        }
        if(item.getItemId()==R.id.action_bill){
            MyBillActivity.start(activity);
        }

        // Returns false for every item, including those handled above.
        return false;
    }
    /**
     * 首次使用时初始化数据
     */
    public void showGuideIfFirstTime() {
        // With no arguments nothing is seeded. If arguments exist but lack userTimes,
        // Bundle.getInt returns 0 and seeding runs.
        if (getArguments() != null) {
            int userTimes = getArguments().getInt("userTimes");
            if (userTimes == 0) {
                initRepository();
            }
        }
    }

}
