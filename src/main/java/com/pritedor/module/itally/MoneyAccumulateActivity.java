/*
 * Shows a pie chart and a checkable list of money totals per category for a chosen day, week,
 * month or year, filtered by the record type passed to start. A scope tab or the previous and next
 * buttons move the shared calendar. refreshHeader then recomputes the selected date fields and
 * labels, and loadData fetches accumulates on a computation thread. fillStats turns those into
 * chart slices, colors and list rows, which are applied on the main thread. Checking or unchecking
 * list rows calls reloadChecked, which reruns fillStats on the held accumulates so checked
 * categories drop out of the chart and its total. Tapping a slice shows its title, amount and
 * share in the chart centre.
 */
package com.pritedor.module.itally;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IPieDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.utils.MPPointF;
import com.pritedor.appbase.ui.BaseActivity;
import com.pritedor.appbase.ui.colorpicker.decoration.ListSpacingDecoration;
import com.pritedor.appbase.utils.DensityUtils;
import com.pritedor.appbase.utils.StringUtil;
import com.pritedor.appbase.view.SwitchMultiButton;
import com.pritedor.appbase.view.autofittextview.AutofitTextView;
import com.pritedor.appbase.view.viewflipper.FlippingImageView;
import com.pritedor.appbase.view.viewflipper.MyViewFlipper;
import com.pritedor.data.bean.RecordAccumulate;
import com.pritedor.data.dao.bean.MoneyType;
import com.pritedor.module.itally.bean.RecordTypeSummary;
import com.pritedor.module.itally.bean.TimeSubPieEntry;
import com.pritedor.module.itally.provider.MoneyEntryMultiCheckProvider;
import com.pritedor.module.itally.settings.DurationFormat;
import com.pritedor.module.itally.view.PercentValueFormatter;

import app.data.repository.MoneyRepository;
import app.data.local.MoneyRepositoryImpl;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

/**
 * 收支统计界面
 */

public class MoneyAccumulateActivity extends BaseActivity implements View.OnClickListener, OnChartValueSelectedListener {
    /**
     * Replaced on each successful load with one category per accumulate, in the same order as
     * recordAccumulates.
     */
    private List<MoneyType> recordTypes = new ArrayList<>();   // 记录的所有分类列表
    /**
     * Sum of getTotalMoney over the unchecked categories only, taken from fillStats; showEntry
     * uses it as the denominator of a slice's percentage, so checked categories never count toward
     * a share.
     */
    private int totalMinutes = 0;        // 总时间
    private Calendar calendar = Calendar.getInstance();
    /**
     * setupScopeSwitch maps tab positions 0 to 3 onto these modes in reverse order, so tab 0 is
     * mode 3 (day).
     */
    private int scopeMode = 3;    // 统计模式：0 年，1 月，2 周，3 日

    /**
     * List from the last successful load; reloadChecked reuses it instead of querying the
     * repository again.
     */
    private List<RecordAccumulate> recordAccumulates;
    /**
     * Keyed by category id; a key being present means that category is checked and is left out of
     * the pie and the total. Each selection change replaces this map with the provider's map.
     */
    private HashMap<Long, RecordTypeSummary> checkedEntries = new HashMap<>(); // 饼状图上的列表点击的显示子列表

    private CompositeDisposable disposables;
    /**
     * Holds only the latest loadData subscription so a newer load can dispose the older one;
     * reloadChecked subscriptions are not tracked here.
     */
    private Disposable loadDisposable;
    private MoneyRepository repository;

    private MoneyEntryMultiCheckProvider entryProvider;
    private MultiTypeAdapter adapter;
    private Items items;
    private PieChart pieChart;

    private SwitchMultiButton switchButton;
    private TextView currentLabel;
    private TextView preButton;
    private TextView nextButton;
    private View centerLayout;
    private AutofitTextView centerText;
    private TextView percentText;
    private RecyclerView recyclerView;
    private TextView timeScopeTv;

    /**
     * Week of year for today, computed with Monday as the first day in initDates; refreshHeader
     * compares it with selectedWeek to decide between 本周 and a week number.
     */
    private int currentWeek;
    private int selectedWeek;
    /**
     * Selected date from calendar, refreshed in refreshHeader with a 1-based month; loadData reads
     * these on a background thread.
     */
    private int selectedYear;
    private int selectedMonth;
    private int selectedDay;

    /**
     * Today's date captured in initDates; refreshHeader hides the next button once the selection
     * equals it.
     */
    private int currentYear;
    private int currentMonth;
    private int currentDay;

    /**
     * Monday and Sunday of the selected week, set only in week mode by refreshHeader and passed to
     * getAccumulatesByRange; months are 1-based.
     */
    private int weekStartYear;
    private int weekStartMonth;
    private int weekStartDay;
    private int weekEndYear;
    private int weekEndMonth;
    private int weekEndDay;

    private MyViewFlipper viewFlipper;
    private FlippingImageView loadingImage;

    /**
     * True until the first load result arrives. While true, loadData shows the loading page and
     * fillStats treats the -1 group as checked.
     */
    private boolean firstLoad = true;
    /**
     * Filter passed to every repository query, read from the start intent with 0 as the default.
     */
    private int recordType = 0;

    /**
     * 加载统计数据
     * 1.统计出所有的时间分类统计数据
     */
    private void loadData() {
        // Only the first load switches to the loading page; later loads leave the old chart
        // visible until new data arrives.
        if (firstLoad) {
            // 1: 加载中
            viewFlipper.setDisplayedChild(1);
            loadingImage.restartAnimation();
        }

        // The scope and date fields are read when the subscription runs on a computation thread,
        // so refreshHeader must set them before calling.
        Observable.create(new ObservableOnSubscribe<AccumulateData>() {
            @Override
            public void subscribe(ObservableEmitter<AccumulateData> emitter) throws Exception {
                AccumulateData accumulate = new AccumulateData();
                // A repository or fillStats exception becomes an unsuccessful result rather than a
                // stream error, so onNext still runs and shows the no-data page.
                try {
                    // An unknown scopeMode keeps the empty default list, which fillStats reports
                    // as unsuccessful.
                    switch (scopeMode) {
                        case 0: // 年
                            accumulate.recordAccumlateList = repository.getAccumulates(recordType, selectedYear);
                            break;
                        case 1: // 月
                            accumulate.recordAccumlateList = repository.getAccumulatesByMonth(recordType, selectedYear, selectedMonth);
                            break;
                        case 2: // 周
                            accumulate.recordAccumlateList = repository.getAccumulatesByRange(recordType, weekStartYear, weekStartMonth, weekStartDay,
                                    weekEndYear, weekEndMonth, weekEndDay);
                            break;
                        case 3: // 日
                            accumulate.recordAccumlateList = repository.getAccumulatesByPeriod(recordType, selectedYear, selectedMonth, selectedDay);
                            break;
                    }
                    fillStats(accumulate);
                } catch (Exception ex) {
                    accumulate.isSuccess = false;
                }

                emitter.onNext(accumulate);
                emitter.onComplete();
            }
        }).subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<AccumulateData>() {
            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onSubscribe(Disposable d) {
                // Only the latest load may deliver its result.
                if (loadDisposable != null) {
                    loadDisposable.dispose();
                }
                loadDisposable = d;
                disposables.add(d);
            }

            @Override
            public void onNext(AccumulateData s) {
                // Results are copied into the activity fields only here, on the main thread.
                if (s.isSuccess) {
                    totalMinutes = s.totalMinites;
                    MoneyAccumulateActivity.this.recordAccumulates = s.recordAccumlateList;
                    MoneyAccumulateActivity.this.recordTypes = s.recordTypeList;

                    drawPieChart(s);

                    // The centre labels are hidden because the previously tapped slice may not
                    // exist in the new chart.
                    centerText.setVisibility(View.GONE);
                    percentText.setVisibility(View.GONE);
                    // items is the adapter's backing list, so it is cleared and refilled, and
                    // notifyDataSetChanged then redraws every row.
                    items.clear();
                    items.addAll(s.timePieEntries);
                    if (firstLoad) {
                        // Pre-checks the unclassified group under the -1 key on the first load,
                        // matching fillStats, which leaves it out of the first chart.
                        for (int i = 0; i < s.recordAccumlateList.size(); i++) {
                            if (s.recordAccumlateList.get(i).getTypeId() == -1L) {
                                // fillStats builds timePieEntries in the same order as
                                // recordAccumlateList, so index i gives the row for the same
                                // category.
                                checkedEntries.put(-1L, s.timePieEntries.get(i));  //未归类
                                entryProvider.setSelectedItems(checkedEntries);
                            }
                        }
                    }
                    // The provider receives the same total as the chart: the sum over unchecked
                    // categories only.
                    entryProvider.setGrandTotal(s.totalMinites);
                    adapter.notifyDataSetChanged();
                    // 0: 内容
                    viewFlipper.setDisplayedChild(0);
                } else {
                    // 2: 无数据
                    viewFlipper.setDisplayedChild(2);
                }
                // Cleared after both success and failure, so the -1 pre-check and the loading page
                // happen for at most one result.
                firstLoad = false;
            }
        });


    }

    /**
     * 刷新标题部分
     */
    private void refreshHeader() {
        // The selected fields are re-read from calendar on every refresh; Calendar.MONTH is
        // 0-based, so 1 is added.
        selectedYear = calendar.get(Calendar.YEAR);
        selectedMonth = calendar.get(Calendar.MONTH) + 1;
        selectedDay = calendar.get(Calendar.DAY_OF_MONTH);
        timeScopeTv.setVisibility(View.GONE);
        switch (scopeMode) {
            case 0: // 年
                currentLabel.setText(selectedYear + "");
                preButton.setText((selectedYear - 1) + "");
                nextButton.setText((selectedYear + 1) + "");
                // In year mode the next button shows only while the selected year differs from the
                // current year.
                if (currentYear != selectedYear) {
                    nextButton.setVisibility(View.VISIBLE);
                } else {
                    nextButton.setVisibility(View.GONE);
                }
                break;
            case 1: // 月
                currentLabel.setText(StringUtil.makeYearMonthString(selectedYear, selectedMonth, 0));
                preButton.setText(StringUtil.makePreOrNextMonthString(selectedYear, selectedMonth, -1));
                nextButton.setText(StringUtil.makePreOrNextMonthString(selectedYear, selectedMonth, 1));
                // In month mode the next button is hidden only when both year and month match
                // today.
                if (currentYear != selectedYear || currentMonth != selectedMonth) {
                    nextButton.setVisibility(View.VISIBLE);
                } else {
                    nextButton.setVisibility(View.GONE);
                }
                break;
            case 2: // 周
                // WEEK_OF_YEAR uses Monday as first day of week and the default locale's minimal days.
                // The range below is always Monday to Sunday, so near a year boundary the label
                // and the range can disagree.
                Calendar tmpCal = (Calendar) calendar.clone();
                tmpCal.setFirstDayOfWeek(Calendar.MONDAY);
                selectedWeek = tmpCal.get(Calendar.WEEK_OF_YEAR);
                int dayOfWeek = tmpCal.get(Calendar.DAY_OF_WEEK);
                // DAY_OF_WEEK runs from SUNDAY = 1 to SATURDAY = 7, so adding 2 - dayOfWeek steps
                // back to Monday; a Wednesday (4) moves -2 days. Sunday would give +1, so it moves
                // back 6 days instead.
                if (dayOfWeek == Calendar.SUNDAY) {
                    tmpCal.add(Calendar.DATE, -6);
                } else {
                    tmpCal.add(Calendar.DATE, 2 - dayOfWeek);
                }
                // Start fields are read after moving to Monday, so they can fall in the previous
                // month or year.
                weekStartYear = tmpCal.get(Calendar.YEAR);
                weekStartMonth = tmpCal.get(Calendar.MONTH) + 1;
                weekStartDay = tmpCal.get(Calendar.DAY_OF_MONTH);
                // Monday plus 6 days is Sunday; Calendar.add rolls over months and years, so a
                // week that starts in late December ends in January of the next year.
                tmpCal.add(Calendar.DATE, 6);
                weekEndYear = tmpCal.get(Calendar.YEAR);
                weekEndMonth = tmpCal.get(Calendar.MONTH) + 1;
                weekEndDay = tmpCal.get(Calendar.DAY_OF_MONTH);

                // The neighbour labels come from plain arithmetic on the week number.
                preButton.setText((selectedWeek - 1) + "周");
                nextButton.setText((selectedWeek + 1) + "周");


                // The week counts as current only when both year and week number match today's
                // values from initDates.
                if (currentYear == selectedYear && currentWeek == selectedWeek) {
                    currentLabel.setText("本周");
                    nextButton.setVisibility(View.GONE);
                } else {
                    currentLabel.setText(selectedWeek + "周");
                    nextButton.setVisibility(View.VISIBLE);
                }

                //显示周日期范围
                timeScopeTv.setText(StringUtil.makeDateString(weekStartYear, weekStartMonth, weekStartDay)
                        + "至" + StringUtil.makeDateString(weekEndYear, weekEndMonth, weekEndDay));
                timeScopeTv.setVisibility(View.VISIBLE);
                break;
            case 3: // 日
                preButton.setText("前一天");
                nextButton.setText("后一天");
                // In day mode the label shows 今天 and the next button is hidden only when year,
                // month and day all equal today.
                if (currentYear != selectedYear || currentMonth != selectedMonth || currentDay != selectedDay) {
                    currentLabel.setText(StringUtil.makeMonthDayString(selectedMonth, selectedDay));
                    nextButton.setVisibility(View.VISIBLE);
                } else {
                    currentLabel.setText("今天");
                    nextButton.setVisibility(View.GONE);
                }
                break;
        }
        // Every header refresh ends in a reload, so both navigation and scope switches fetch fresh
        // data.
        loadData();
    }

    /**
     * 显示
     * 重新显示选项变化了的，次层子列表不显示了
     */
    private void reloadChecked() {
        // Rebuilds the chart and rows from recordAccumulates without a new query, although
        // fillStats still calls getTypeById for each category other than -1. It leaves firstLoad
        // and the flipper page untouched, and an unsuccessful result changes nothing on screen.
        Observable.create(new ObservableOnSubscribe<AccumulateData>() {
            @Override
            public void subscribe(ObservableEmitter<AccumulateData> emitter) throws Exception {
                AccumulateData accumulate = new AccumulateData();
                // recordAccumulates is set by a successful loadData; this assigns the same list
                // reference, not a copy.
                accumulate.recordAccumlateList = recordAccumulates;
                fillStats(accumulate);
                emitter.onNext(accumulate);
                emitter.onComplete();
            }
        }).subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<AccumulateData>() {
            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onSubscribe(Disposable d) {
                // Added only to the composite, so onDestroy can dispose it.
                disposables.add(d);
            }

            @Override
            public void onNext(AccumulateData s) {
                if (s.isSuccess) {
                    totalMinutes = s.totalMinites;
                    MoneyAccumulateActivity.this.recordAccumulates = s.recordAccumlateList;
                    MoneyAccumulateActivity.this.recordTypes = s.recordTypeList;

                    drawPieChart(s);

                    centerText.setVisibility(View.GONE);
                    percentText.setVisibility(View.GONE);
                    items.clear();
                    items.addAll(s.timePieEntries);
                    entryProvider.setGrandTotal(s.totalMinites);
                    adapter.notifyDataSetChanged();
                }
            }
        });

    }


    /**
     * 启动此Activivity
     *
     * @param context
     */
    public static void start(Context context, int recordType) {
        // The list is filtered by recordType, read back in initView with 0 as the default.
        Intent intent = new Intent(context, MoneyAccumulateActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("recordType", recordType);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * Builds one category and one list row per accumulate, in list order, and adds a pie entry, a
     * color and the amount to the total only for unchecked categories. For example, amounts 300,
     * 200 and 500 with the 500 category checked give two slices and a total of 500. An empty list
     * marks the result unsuccessful. It runs on a computation thread but reads checkedEntries and
     * firstLoad from the activity.
     */
    private void fillStats(AccumulateData accumulate) {
        // The lists are cleared first, so calling this again on the same object does not duplicate
        // rows.
        accumulate.recordTypeList.clear();
        accumulate.timePieEntries.clear();
        int size = accumulate.recordAccumlateList.size();
        accumulate.totalMinites = 0;
        if (size > 0) {
            // entries and entryColors must stay index-aligned, because drawPieChart passes the
            // colors to setColors by position.
            accumulate.entries.clear();
            accumulate.entryColors.clear();
            for (int i = 0; i < accumulate.recordAccumlateList.size(); i++) {
                RecordAccumulate moneyAccumulate = accumulate.recordAccumlateList.get(i);
                MoneyType moneyType;
                // Id -1 is the unclassified group, which has no stored type, so a grey placeholder
                // type titled 未归类 is built.
                if (moneyAccumulate.getTypeId() != -1L)
                    moneyType = repository.getTypeById(moneyAccumulate.getTypeId());
                else
                    moneyType = new MoneyType(-1L, "#BEBEBE", "未归类", 0, 0, 0);
                accumulate.recordTypeList.add(moneyType);
                RecordTypeSummary summary = new RecordTypeSummary(moneyType, moneyAccumulate.getTotalMoney());
                // A category is excluded when its id is checked, or on the first load when it is
                // the -1 group.
                if (!(checkedEntries.containsKey(moneyAccumulate.getTypeId())
                        || (firstLoad && moneyAccumulate.getTypeId() == -1L))) {
                    accumulate.totalMinites += moneyAccumulate.getTotalMoney();
                    accumulate.entries.add(new TimeSubPieEntry(moneyType, moneyAccumulate.getTotalMoney(), moneyType.getTitle()));
                    accumulate.entryColors.add(Color.parseColor(moneyType.getColor()));
                    // The row's check state mirrors whether the category is excluded from the
                    // chart.
                    summary.setCheck(false);
                } else {
                    summary.setCheck(true);
                }
                accumulate.timePieEntries.add(summary);
            }
            accumulate.isSuccess = true;
        } else {
            accumulate.isSuccess = false;
        }
    }


    /**
     * Shows the slice's category title, its amount and its share of totalMinutes, all in the
     * category color; both values are cast to int first.
     */
    private void showEntry(TimeSubPieEntry pieEntry) {

        centerText.setVisibility(View.VISIBLE);
        percentText.setVisibility(View.VISIBLE);
        centerText.setText(pieEntry.getType().getTitle());
        centerText.setTextColor(Color.parseColor(pieEntry.getType().getColor()));

        percentText.setText(DurationFormat.format((int) pieEntry.getValue()) + "\n" + StringUtil.getPercent(totalMinutes, (int) pieEntry.getValue()));
        percentText.setTextColor(Color.parseColor(pieEntry.getType().getColor()));

    }

    /**
     * Builds a single data set from the parallel entries and colors; PercentValueFormatter
     * receives the same total that the list provider gets.
     */
    private void drawPieChart(AccumulateData accumulate) {
        PieDataSet set = new PieDataSet(accumulate.entries, "");
        set.setDrawIcons(false);
        set.setSliceSpace(1f);
        set.setIconsOffset(new MPPointF(0.f, 40.f));
        set.setSelectionShift(2f);
        set.setColors(accumulate.entryColors);

        PieData data = new PieData(set);
        data.setValueFormatter(new PercentValueFormatter(accumulate.totalMinites));
        data.setValueTextSize(11f);
        data.setValueTextColor(Color.WHITE);

        pieChart.setData(data);
        // Any previous highlight is cleared because an old slice index may now point at a
        // different category.
        pieChart.highlightValues(null);
        pieChart.invalidate();
    }

    /**
     * Steps calendar back one unit of the current scope, then refreshes. Week mode moves 7 days so
     * refreshHeader can re-derive Monday. Month steps clamp the day, so 31 March minus one month
     * becomes the last day of February.
     */
    public void movePrevious() {
        switch (scopeMode) {
            case 3: // 日
                calendar.add(Calendar.DAY_OF_MONTH, -1);
                break;
            case 2: // 周
                calendar.add(Calendar.DAY_OF_MONTH, -7);
                break;
            case 1: // 月
                calendar.add(Calendar.MONTH, -1);
                break;
            case 0: // 年
                calendar.add(Calendar.YEAR, -1);
                break;
        }
        refreshHeader();
    }

    /**
     * Same as movePrevious in the forward direction; the button that calls it is hidden once the
     * selection reaches today.
     */
    public void moveNext() {
        switch (scopeMode) {
            case 3: // 日
                calendar.add(Calendar.DAY_OF_MONTH, 1);
                break;
            case 2: // 周
                calendar.add(Calendar.DAY_OF_MONTH, 7);
                break;
            case 1: // 月
                calendar.add(Calendar.MONTH, 1);
                break;
            case 0: // 年
                calendar.add(Calendar.YEAR, 1);
                break;
        }
        refreshHeader();
    }

    @Override
    protected void initListener() {


    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // disposables and repository must exist before setupScopeSwitch can trigger a load.
        disposables = new CompositeDisposable();
        repository = new MoneyRepositoryImpl();
        recordType = getIntent().getIntExtra("recordType", 0);
        initViews();
        // Must run before any refreshHeader, because the next-button checks compare against these
        // today fields.
        initDates();
        setupScopeSwitch();
    }

    @Override
    public int getLayoutId() {
        return R.layout.itally_activity_money_accumulate;
    }

    /**
     * Records today's year, 1-based month, day and Monday-based week of year once, as the values
     * refreshHeader compares against.
     */
    protected void initDates() {
        setTitle("统计");
        currentYear = calendar.get(Calendar.YEAR);
        currentMonth = calendar.get(Calendar.MONTH) + 1;
        currentDay = calendar.get(Calendar.DAY_OF_MONTH);
        Calendar weekCal = (Calendar) calendar.clone();
        weekCal.setFirstDayOfWeek(Calendar.MONDAY);
        currentWeek = weekCal.get(Calendar.WEEK_OF_YEAR);

    }

    /**
     * Tab positions map in reverse: 0 day, 1 week, 2 month, 3 year.
     */
    protected void setupScopeSwitch() {
        switchButton.setOnSwitchListener(new SwitchMultiButton.OnSwitchListener() {
            @Override
            public void onSwitch(int position, String tabText) {
                switch (position) {
                    case 0:
                        scopeMode = 3; // 日
                        break;
                    case 1:
                        scopeMode = 2; // 周
                        break;
                    case 2:
                        scopeMode = 1; // 月
                        break;
                    case 3:
                        scopeMode = 0; // 年
                        break;

                }
                // Each switch restarts from today, discarding any earlier navigation, and
                // refreshHeader then reloads.
                calendar = Calendar.getInstance();
                refreshHeader();
            }
        });
        // The listener is registered before this call; tab 2 is month mode.
        switchButton.setSelectedTab(2);
    }

    @Override
    public void onValueSelected(Entry e, Highlight h) {
        // Only TimeSubPieEntry slices, which fillStats creates, update the centre labels.
        if (e instanceof TimeSubPieEntry) {
            TimeSubPieEntry pieEntry = (TimeSubPieEntry) e;
            MoneyType type = pieEntry.getType();

            // 看一下是否是已选择的分类
            for (int i = 0; i < recordTypes.size(); i++) {
                if (type.getId() == recordTypes.get(i).getId()) {
                    break;
                }
            }
            showEntry(pieEntry);

        }
    }

    @Override
    public void onNothingSelected() {

    }

    /**
     * Initialize interface control
     */
    protected void initViews() {
        switchButton = findViewById(R.id.switchmultibutton);
        preButton = findViewById(R.id.tv_pre_month);
        nextButton = findViewById(R.id.tv_next_month);
        currentLabel = findViewById(R.id.tv_current_month);
        centerLayout = findViewById(R.id.ll_center);
        centerText = findViewById(R.id.tv_center);
        percentText = findViewById(R.id.tv_percent);
        timeScopeTv = findViewById(R.id.tv_time_scope);
        viewFlipper = (MyViewFlipper) findViewById(R.id.vf_container);
        loadingImage = (FlippingImageView) findViewById(R.id.iv_loading);

        preButton.setOnClickListener(this);
        nextButton.setOnClickListener(this);
        centerLayout.setOnClickListener(this);


        pieChart = (PieChart) findViewById(R.id.chart1);
        pieChart.getDescription().setEnabled(false);
        pieChart.setExtraOffsets(5, 10, 5, 5);

        pieChart.setDragDecelerationFrictionCoef(0.95f);

        pieChart.setDrawHoleEnabled(true);
        pieChart.setHoleColor(Color.WHITE);

        pieChart.setTransparentCircleColor(Color.WHITE);
        pieChart.setTransparentCircleAlpha(110);

        pieChart.setHoleRadius(58f);
        pieChart.setTransparentCircleRadius(61f);

        pieChart.setDrawCenterText(true);

        pieChart.setDrawEntryLabels(true);


        // disable rotation of the chart by touch
        pieChart.setUsePercentValues(false);
        pieChart.setRotationEnabled(false);
        pieChart.animateY(1000, Easing.EasingOption.EaseInOutQuad);
        pieChart.setOnChartValueSelectedListener(this);
        pieChart.setEntryLabelColor(Color.WHITE);
        pieChart.setEntryLabelTextSize(12f);

        Legend l = pieChart.getLegend();
        l.setEnabled(false);


        // entry label styling
        pieChart.setDrawEntryLabels(false);
        pieChart.setUsePercentValues(false);

        // The provider owns the checked map. Each selection change copies that map into
        // checkedEntries and rebuilds the chart without refetching.
        entryProvider = new MoneyEntryMultiCheckProvider(activity);
        entryProvider.setSelectionListener(new MoneyEntryMultiCheckProvider.SelectionListener() {
            @Override
            public void onSelected() {

                checkedEntries = entryProvider.getSelectedItems();
                reloadChecked();

            }

            @Override
            public void onDeselected() {
                checkedEntries = entryProvider.getSelectedItems();
                reloadChecked();
            }

            @Override
            public void onItemClick(int position) {
            }
        });
        adapter = new MultiTypeAdapter();
        // Rows are RecordTypeSummary objects from fillStats, one per category, checked ones
        // included.
        adapter.register(RecordTypeSummary.class, entryProvider);

        items = new Items();

        recyclerView = (RecyclerView) findViewById(R.id.rv_time_entry);

        adapter.setItems(items);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        recyclerView.addItemDecoration(new ListSpacingDecoration(DensityUtils.dp2px(activity, 6)));

        recyclerView.setAdapter(adapter);


    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_pre_month) {
            movePrevious();
        } else if (v.getId() == R.id.tv_next_month) {
            moveNext();
        }
    }

    @Override
    public void onDestroy() {
        // Disposing cancels pending loads, so no result reaches views after the activity is
        // destroyed.
        if (null != disposables && !disposables.isDisposed()) {
            disposables.dispose();
        }
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Result carrier handed from the computation thread to the main thread. fillStats fills
     * entries, entryColors and timePieEntries; entries and entryColors are index-aligned, and
     * isSuccess defaults to false.
     */
    private class AccumulateData implements Serializable {
        private static final long serialVersionUID = -193591255202372257L;
        public boolean isSuccess;
        public int totalMinites = 0;        // 总时间
        public List<RecordAccumulate> recordAccumlateList = new ArrayList<>();
        public List<MoneyType> recordTypeList = new ArrayList<>();   // 当前范围中有统计数据的的分类
        public ArrayList<PieEntry> entries = new ArrayList<>();
        public ArrayList<Integer> entryColors = new ArrayList<>();

        /**
         * One row per accumulate, checked ones included, in the same order as recordAccumlateList.
         */
        public ArrayList<RecordTypeSummary> timePieEntries = new ArrayList<>();

    }

}
