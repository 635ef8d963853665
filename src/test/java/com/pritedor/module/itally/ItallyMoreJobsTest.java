/*
 * Further Robolectric end-to-end tests for the ledger, the bill, category editing, the home-screen
 * widget and its guide. Before each test the RxJava io and computation schedulers are replaced
 * with trampoline and the default categories are seeded, so every test starts with 10 expense and
 * 3 income categories, and the plugins are reset afterwards. Records are placed on chosen days of
 * a month relative to today through addRecord. The helpers cover the rest: idle advances the main
 * looper, row forces a layout pass so that view holders exist, and dialog fetches the latest
 * MaterialDialog. Amounts are in cents, and screens show them as an integer view plus a decimal
 * view, which amount() joins back together.
 */
package com.pritedor.module.itally;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;
import androidx.viewpager.widget.ViewPager;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.aigestudio.wheelpicker.WheelPicker;
import com.pritedor.appbase.view.HorizontalDragCallback;
import com.pritedor.appbase.view.SwitchMultiButton;
import com.pritedor.data.dao.MoneyTypeDao;
import com.pritedor.data.dao.bean.MoneyRecord;
import com.pritedor.data.dao.bean.MoneyType;
import com.pritedor.data.dao.db.DBManager;
import com.pritedor.module.home.activity.AppWidgetGuideActivity;
import com.pritedor.module.itally.appwidget.ItallyAppWidgetProvider;
import com.pritedor.module.itally.appwidget.ItallyWidgetActionActivity;
import com.pritedor.module.itally.dialog.AddRecordDialog;
import com.pritedor.module.itally.fragment.AppWidgetGuideFragment;
import com.pritedor.module.itally.settings.DurationFormat;
import com.pritedor.module.itally.settings.ItallySettings;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.data.local.BoxFunctionRepositoryImpl;
import app.data.local.MoneyRepositoryImpl;
import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowAppWidgetManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;
import java.util.Calendar;
import java.util.List;

/** Bookkeeping jobs not in ItallyJobsTest: ledger months and totals, income entry, bill year, categories, widget, guide. */
@RunWith(RobolectricTestRunner.class)
public class ItallyMoreJobsTest {
    private Context context;
    private final MoneyRepositoryImpl repository = new MoneyRepositoryImpl();

    @Before
    public void setUp() {
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        RxJavaPlugins.setComputationSchedulerHandler(s -> Schedulers.trampoline());
        context = ApplicationProvider.getApplicationContext();
        // Seeding here is why the ledger is opened with a non-zero use count in these tests and
        // why no test seeds categories itself.
        repository.insertDefaultTypes();
    }

    @After
    public void tearDown() {
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
    }

    /**
     * Sorted by OrderNum, the same order the category screens show, so get(n) matches list row n.
     */
    private static List<MoneyType> types(int type) {
        return DBManager.getInstance().getDaoSession().getMoneyTypeDao().queryBuilder()
                .where(MoneyTypeDao.Properties.Type.eq(type)).orderAsc(MoneyTypeDao.Properties.OrderNum).list();
    }

    private static List<MoneyRecord> records() {
        return DBManager.getInstance().getDaoSession().getMoneyRecordDao().loadAll();
    }

    /** A record on {@code day} of the month of {@code when}. */
    private void addRecord(int recordType, MoneyType type, int cents, Calendar when, int day) {
        // Clones so the caller's Calendar keeps its value; the hour is set to noon so the stored
        // date sits in the middle of the day.
        Calendar at = (Calendar) when.clone();
        at.set(Calendar.DAY_OF_MONTH, day);
        at.set(Calendar.HOUR_OF_DAY, 12);
        MoneyRecord record = new MoneyRecord();
        record.setRecordType(recordType);
        record.setMoneyTypeId(type.getId());
        record.setMoney(cents);
        record.setDate(DurationFormat.format(at.getTime()));
        record.setYear(at.get(Calendar.YEAR));
        record.setMonth(at.get(Calendar.MONTH) + 1);
        // The day is stored as passed, matching the day already set on the cloned Calendar.
        record.setDay(day);
        repository.insertRecord(record);
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static String amount(View root, int intId, int decId) {
        // Rebuilds the shown amount from its integer and decimal views, for example "12" + ".50".
        return text(root, intId) + text(root, decId);
    }

    private static void idle() {
        // Runs main-looper tasks due within the next two seconds of simulated time, so delayed
        // posts such as refresh completion also finish.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
    }

    /** The row view at {@code position} after a layout pass, so holders know their adapter position. */
    private static RecyclerView.ViewHolder row(RecyclerView list, int position) {
        // 720 by 6000 pixels is large enough for every row the tests touch to be laid out; without
        // this pass findViewHolderForAdapterPosition returns null.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 6000);
        return list.findViewHolderForAdapterPosition(position);
    }

    private static MaterialDialog dialog() {
        // Throws ClassCastException if the latest dialog is not a MaterialDialog.
        return (MaterialDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void ledgerGroupsDaysShowsMonthTotalsAndPullsToOtherMonths() {
        // Budget is 100.00; now has expense 10.00 and income 50.00 on day 1 and expense 2.50 on
        // day 2, and the previous month has expense 7.00 on day 3.
        ItallySettings.setTotalBudget(10000);
        Calendar now = Calendar.getInstance();
        Calendar prev = (Calendar) now.clone();
        prev.set(Calendar.DAY_OF_MONTH, 1);
        prev.add(Calendar.MONTH, -1);
        MoneyType food = types(0).get(0);
        addRecord(0, food, 1000, now, 1);
        addRecord(1, types(1).get(0), 5000, now, 1);
        addRecord(0, food, 250, now, 2);
        addRecord(0, food, 700, prev, 3);

        Intent intent = new Intent(context, ItallyMainActivity.class).putExtra("userTimes", 1);
        ActivityController<ItallyMainActivity> main = Robolectric.buildActivity(ItallyMainActivity.class, intent).setup();
        idle();
        View screen = main.get().getWindow().getDecorView();
        RecyclerView list = screen.findViewById(ItallyViewIds.rv_money_record);
        // day 2 header, its record, day 1 header, its two records
        assertEquals(5, list.getAdapter().getItemCount());
        // The sticky header belongs to the top group, day 2, whose expense is 250 cents.
        assertEquals("支出: 2.50", text(screen, ItallyViewIds.tv_sticky_expend));
        // Expense 1000 + 250 = 1250; budget left 10000 - 1250 = 8750; balance 5000 - 1250 = 3750.
        assertEquals("12.50", amount(screen, ItallyViewIds.expandZsTv, ItallyViewIds.expandXsTv));
        assertEquals("50.00", amount(screen, ItallyViewIds.incomeZsTv, ItallyViewIds.incomeXsTv));
        assertEquals("87.50", amount(screen, ItallyViewIds.budgetZsTv, ItallyViewIds.budgetXsTv));
        assertEquals("37.50", amount(screen, ItallyViewIds.balanceZsTv, ItallyViewIds.balanceXsTv));
        // Still 13 categories: opening the ledger did not seed a second set.
        assertEquals(13, types(0).size() + types(1).size());

        SmartRefreshLayout refresh = screen.findViewById(ItallyViewIds.refreshLayout);
        // Pull-to-refresh moves to the previous month: one day header plus one record, a 7.00
        // expense, and a title ending in that month's number.
        refresh.autoRefresh();
        idle();
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("7.00", amount(screen, ItallyViewIds.expandZsTv, ItallyViewIds.expandXsTv));
        assertTrue(text(screen, ItallyViewIds.expandTitleTv).endsWith((prev.get(Calendar.MONTH) + 1) + "月支出"));
        // Load-more returns to the current month, restoring its five rows and the current-month
        // title.
        refresh.autoLoadMore();
        idle();
        assertEquals(5, list.getAdapter().getItemCount());
        assertEquals("本月支出", text(screen, ItallyViewIds.expandTitleTv));

        screen.findViewById(ItallyViewIds.billDetailView).performClick();
        // The bill summary opens MyBillActivity; getNextStartedActivity reads the intent the
        // ledger fired.
        assertEquals(MyBillActivity.class.getName(), shadowOf(main.get()).getNextStartedActivity().getComponent().getClassName());
        main.pause().stop().destroy();
    }

    @Test
    public void ledgerAndBillKeepTheMinusOfABalanceUnderOneUnit() {
        // Expense 10050 against a 10000 budget and 10000 income leaves -50 cents for both figures,
        // which must still read "-0.50" even though the integer part is zero.
        ItallySettings.setTotalBudget(10000);
        Calendar now = Calendar.getInstance();
        addRecord(0, types(0).get(0), 10050, now, 1);
        addRecord(1, types(1).get(0), 10000, now, 1);

        Intent intent = new Intent(context, ItallyMainActivity.class).putExtra("userTimes", 1);
        ActivityController<ItallyMainActivity> main = Robolectric.buildActivity(ItallyMainActivity.class, intent).setup();
        idle();
        View screen = main.get().getWindow().getDecorView();
        assertEquals("-0.50", amount(screen, ItallyViewIds.budgetZsTv, ItallyViewIds.budgetXsTv));
        assertEquals("-0.50", amount(screen, ItallyViewIds.balanceZsTv, ItallyViewIds.balanceXsTv));
        main.pause().stop().destroy();

        ActivityController<MyBillActivity> bill = Robolectric.buildActivity(MyBillActivity.class).setup();
        // The bill screen applies the same sign rule to the balance.
        assertEquals("-0.50", amount(bill.get().getWindow().getDecorView(), ItallyViewIds.balanceZsTv, ItallyViewIds.balanceXsTv));
        bill.pause().stop().destroy();
    }

    @Test
    public void widgetActionRecordsAnIncomeWithRemarkThenCloses() {
        // actionType 0 opens the add-record sheet straight away.
        Intent intent = new Intent(context, ItallyWidgetActionActivity.class).putExtra("actionType", 0);
        ActivityController<ItallyWidgetActionActivity> action = Robolectric.buildActivity(ItallyWidgetActionActivity.class, intent).setup();
        idle();
        AddRecordDialog dialog = null;
        for (Fragment f : action.get().getSupportFragmentManager().getFragments()) {
            if (f instanceof AddRecordDialog) dialog = (AddRecordDialog) f;
        }
        assertNotNull(dialog);
        View sheet = dialog.getView();
        ((SwitchMultiButton) sheet.findViewById(ItallyViewIds.switchmultibutton)).setSelectedTab(1);
        idle();
        RecyclerView grid = sheet.findViewById(ItallyViewIds.rv_record_type);
        assertEquals(4, grid.getAdapter().getItemCount()); // 3 income types and the edit cell
        // Picks the second income category, which the saved record must reference.
        row(grid, 1).itemView.findViewById(ItallyViewIds.tv_name).performClick();
        ((EditText) sheet.findViewById(ItallyViewIds.et_detail)).setText("年终");
        // Keys 2, 0, 0 and ok submit 200.00, stored as 20000 cents.
        for (int id : new int[]{ItallyViewIds.tv_num_2, ItallyViewIds.tv_num_0, ItallyViewIds.tv_num_0, ItallyViewIds.tv_ok}) {
            sheet.findViewById(id).performClick();
        }
        idle();

        MoneyRecord saved = records().get(0);
        assertEquals(1, saved.getRecordType());
        assertEquals(20000, saved.getMoney());
        assertEquals(types(1).get(1).getId(), saved.getMoneyTypeId());
        assertEquals("年终", saved.getRemark());
        // After saving, the action screen finishes itself.
        assertTrue(action.get().isFinishing());
    }

    @Test
    public void editingAnEarlierRecordAndConfirmingTheDatePickerKeepsItsDate() {
        Calendar earlier = Calendar.getInstance();
        earlier.set(Calendar.DAY_OF_MONTH, 1);
        earlier.add(Calendar.MONTH, -1);
        // A record on day 3 of the previous month, the only record in the database.
        addRecord(0, types(0).get(0), 300, earlier, 3);
        MoneyRecord record = records().get(0);

        Intent intent = new Intent(context, ItallyMainActivity.class).putExtra("userTimes", 1);
        ActivityController<ItallyMainActivity> main = Robolectric.buildActivity(ItallyMainActivity.class, intent).setup();
        // Opens the sheet in edit mode for that record under the tag "edit" so it can be found
        // again.
        AddRecordDialog.newInstance(record, true).show(main.get().getSupportFragmentManager(), "edit");
        idle();
        View sheet = ((AddRecordDialog) main.get().getSupportFragmentManager().findFragmentByTag("edit")).getView();
        sheet.findViewById(ItallyViewIds.tv_daily).performClick();
        // Opens the date picker and confirms it unchanged; saving must keep the record's month and
        // day rather than switching to today.
        dialog().getActionButton(DialogAction.POSITIVE).performClick();
        sheet.findViewById(ItallyViewIds.tv_ok).performClick();
        idle();

        MoneyRecord saved = records().get(0);
        assertEquals(earlier.get(Calendar.MONTH) + 1, saved.getMonth());
        assertEquals(3, saved.getDay());
        main.pause().stop().destroy();
    }

    @Test
    public void aColourTappedInACancelledEditIsNotSavedByALaterDrag() {
        MoneyType food = types(0).get(0);
        Intent intent = new Intent(context, RecordTypeListActivity.class).putExtra("recordType", 0);
        ActivityController<RecordTypeListActivity> controller = Robolectric.buildActivity(RecordTypeListActivity.class, intent).setup();
        RecordTypeListActivity screen = controller.get();
        RecyclerView list = screen.findViewById(ItallyViewIds.rv_habit_sub_project);

        // Opens the edit dialog for the first category, taps the second colour, then cancels.
        row(list, 0).itemView.findViewById(ItallyViewIds.btn_edit).performClick();
        RecyclerView colours = dialog().getCustomView().findViewById(ItallyViewIds.rv_colors);
        row(colours, 1).itemView.performClick();
        dialog().getActionButton(DialogAction.NEGATIVE).performClick();

        // onMove followed by clearView stands in for a finished drag, which makes the screen save
        // the reordered categories.
        HorizontalDragCallback drag = new HorizontalDragCallback(screen);
        drag.onMove(list, row(list, 0), row(list, 1));
        drag.clearView(list, row(list, 1));
        // The colour picked in the cancelled dialog must not reach the database through that save.
        assertEquals(food.getColor(), repository.getTypeById(food.getId()).getColor());
        controller.pause().stop().destroy();
    }

    @Test
    public void billYearPickerOpensOnTheCurrentYearAndShowsTheChosenYear() {
        // This year: one 12.00 expense. Last year: May has a 30.00 expense and a 100.00 income,
        // and June has a 5.00 expense.
        Calendar now = Calendar.getInstance();
        Calendar lastYear = (Calendar) now.clone();
        lastYear.add(Calendar.YEAR, -1);
        lastYear.set(Calendar.MONTH, Calendar.MAY);
        addRecord(0, types(0).get(0), 1200, now, 1);
        addRecord(0, types(0).get(0), 3000, lastYear, 1);
        addRecord(1, types(1).get(0), 10000, lastYear, 2);
        lastYear.set(Calendar.MONTH, Calendar.JUNE);
        addRecord(0, types(0).get(0), 500, lastYear, 1);

        ActivityController<MyBillActivity> bill = Robolectric.buildActivity(MyBillActivity.class).setup();
        MyBillActivity screen = bill.get();
        RecyclerView months = screen.findViewById(ItallyViewIds.recyclerView);
        // The bill opens on the current year: one month row and balance 0 - 1200 = -12.00.
        assertEquals(1, months.getAdapter().getItemCount());
        assertEquals("-12.00", amount(screen.getWindow().getDecorView(), ItallyViewIds.balanceZsTv, ItallyViewIds.balanceXsTv));

        // RoboMenu lets the test build and inspect the options menu without an action bar.
        Menu menu = new RoboMenu(screen);
        screen.onCreateOptionsMenu(menu);
        MenuItem yearItem = menu.findItem(ItallyViewIds.action_date);
        assertEquals(now.get(Calendar.YEAR) + "年", yearItem.getTitle().toString());
        screen.onOptionsItemSelected(yearItem);
        WheelPicker wheel = dialog().getCustomView().findViewById(ItallyViewIds.wp_year);
        // The wheel position is the year minus 2010, so position 0 stands for 2010.
        assertEquals(now.get(Calendar.YEAR) - 2010, wheel.getCurrentItemPosition());

        // drag the wheel one row down, to the year before
        wheel.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY));
        wheel.layout(0, 0, 300, 600);
        // step is the drag distance the test treats as one row of the wheel.
        float step = 18 * context.getResources().getDisplayMetrics().scaledDensity * 1.8f;
        long t = SystemClock.uptimeMillis();
        // A down, move and up sequence half a second apart drags the wheel down by one step.
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 100, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 500, MotionEvent.ACTION_MOVE, 10, 100 + step, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 1000, MotionEvent.ACTION_UP, 10, 100 + step, 0));
        idle();
        // Two computeScroll calls let the wheel settle onto the row the drag selected, one year
        // earlier.
        wheel.computeScroll();
        wheel.computeScroll();
        assertEquals(now.get(Calendar.YEAR) - 2011, wheel.getCurrentItemPosition());
        // Confirming the picker reloads the bill for last year.
        dialog().getActionButton(DialogAction.POSITIVE).performClick();

        assertEquals(lastYear.get(Calendar.YEAR) + "年", yearItem.getTitle().toString());
        // May and June give two month rows; expense 3000 + 500 = 3500, income 10000, balance 6500.
        assertEquals(2, months.getAdapter().getItemCount());
        View root = screen.getWindow().getDecorView();
        assertEquals("35.00", amount(root, ItallyViewIds.expandZsTv, ItallyViewIds.expandXsTv));
        assertEquals("100.00", amount(root, ItallyViewIds.incomeZsTv, ItallyViewIds.incomeXsTv));
        assertEquals("65.00", amount(root, ItallyViewIds.balanceZsTv, ItallyViewIds.balanceXsTv));
        bill.pause().stop().destroy();
    }

    @Test
    public void categoriesAddEditReorderAndDeleteWithTheirRecords() {
        MoneyType food = types(0).get(0);
        MoneyType traffic = types(0).get(1);
        Calendar now = Calendar.getInstance();
        addRecord(0, food, 500, now, 1);
        addRecord(0, traffic, 300, now, 1);
        Intent intent = new Intent(context, RecordTypeListActivity.class).putExtra("recordType", 0);
        ActivityController<RecordTypeListActivity> controller = Robolectric.buildActivity(RecordTypeListActivity.class, intent).setup();
        RecordTypeListActivity screen = controller.get();
        RecyclerView list = screen.findViewById(ItallyViewIds.rv_habit_sub_project);
        // 10 expense categories plus the add row at position 10.
        assertEquals(11, list.getAdapter().getItemCount()); // 10 types and the add row

        // add: the new type takes the first colour no expense type uses
        row(list, 10).itemView.findViewById(ItallyViewIds.ll_main_container).performClick();
        ((EditText) dialog().getCustomView().findViewById(ItallyViewIds.et_add_group)).setText(" 医疗 ");
        dialog().getActionButton(DialogAction.POSITIVE).performClick();
        MoneyType added = types(0).get(10);
        assertEquals("医疗", added.getTitle());
        assertEquals("#56B784", added.getColor());
        assertEquals(12, list.getAdapter().getItemCount());

        // edit
        row(list, 0).itemView.findViewById(ItallyViewIds.btn_edit).performClick();
        // The edit dialog is prefilled with the current name; the rename is written to the
        // database.
        EditText name = dialog().getCustomView().findViewById(ItallyViewIds.et_add_group);
        assertEquals("餐饮", name.getText().toString());
        name.setText("早餐");
        dialog().getActionButton(DialogAction.POSITIVE).performClick();
        assertEquals("早餐", repository.getTypeById(food.getId()).getTitle());

        // reorder: drag the first row below the second
        HorizontalDragCallback drag = new HorizontalDragCallback(screen);
        // Dragging row 0 onto row 1 swaps food and traffic in the stored order.
        drag.onMove(list, row(list, 0), row(list, 1));
        drag.clearView(list, row(list, 1));
        assertEquals(traffic.getId(), types(0).get(0).getId());
        assertEquals(food.getId(), types(0).get(1).getId());

        // delete removes the type and its records
        row(list, 1).itemView.findViewById(ItallyViewIds.btn_delete).performClick();
        dialog().getActionButton(DialogAction.POSITIVE).performClick();
        assertEquals(null, repository.getTypeById(food.getId()));
        assertEquals(1, records().size());
        assertEquals(traffic.getId(), records().get(0).getMoneyTypeId());
        assertEquals(11, list.getAdapter().getItemCount());
        controller.pause().stop().destroy();
    }

    @Test
    public void widgetShowsMonthTotalsAndItsTapsOpenTheActionScreen() {
        // Budget 10000 cents against expense 10050 and income 2000.
        ItallySettings.setTotalBudget(10000);
        Calendar now = Calendar.getInstance();
        addRecord(0, types(0).get(0), 10050, now, 1);
        addRecord(1, types(1).get(0), 2000, now, 1);
        ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(context));
        // createWidget runs the provider's update and renders its RemoteViews into a real view
        // that can be inspected.
        int widgetId = widgets.createWidget(ItallyAppWidgetProvider.class, ItallyLayout.itally_app_widget_layout);
        View drawn = widgets.getViewFor(widgetId);
        assertEquals("100.50", amount(drawn, ItallyViewIds.expandZsTv, ItallyViewIds.expandXsTv));
        assertEquals("20.00", amount(drawn, ItallyViewIds.incomeZsTv, ItallyViewIds.incomeXsTv));
        // Budget left 10000 - 10050 = -50 and balance 2000 - 10050 = -8050, so both keep the
        // minus.
        assertEquals("-0.50", amount(drawn, ItallyViewIds.budgetZsTv, ItallyViewIds.budgetXsTv));
        assertEquals("-80.50", amount(drawn, ItallyViewIds.balanceZsTv, ItallyViewIds.balanceXsTv));

        // The add button starts the action screen with actionType 0, the add-record path.
        drawn.findViewById(ItallyViewIds.tv_add).performClick();
        Intent add = shadowOf((Application) context).getNextStartedActivity();
        assertEquals(ItallyWidgetActionActivity.class.getName(), add.getComponent().getClassName());
        assertEquals(0, add.getIntExtra("actionType", -1));

        // the main area counts a use of the tile and opens the ledger
        new BoxFunctionRepositoryImpl().getAllWithDefaults().subscribe();
        idle();
        drawn.findViewById(ItallyViewIds.rl_main).performClick();
        Intent open = shadowOf((Application) context).getNextStartedActivity();
        assertEquals(1, open.getIntExtra("actionType", -1));
        // actionType 1 makes the action screen open the ledger, count the use and finish.
        ItallyWidgetActionActivity action = Robolectric.buildActivity(ItallyWidgetActionActivity.class, open).setup().get();
        idle();
        Intent ledger = shadowOf(action).getNextStartedActivity();
        assertEquals(ItallyMainActivity.class.getName(), ledger.getComponent().getClassName());
        assertEquals(1, new BoxFunctionRepositoryImpl().getByType(6).getUseTimes());
        assertTrue(action.isFinishing());
    }

    @Test
    public void widgetGuidePinsTheBookkeepingWidget() {
        AppWidgetManager manager = AppWidgetManager.getInstance(context);
        // With pinning reported as supported, the shadow manager grants the pin request that the
        // guide page makes.
        shadowOf(manager).setRequestPinAppWidgetSupported(true);
        AppWidgetGuideActivity guide = Robolectric.buildActivity(AppWidgetGuideActivity.class).setup().get();
        ViewPager pager = guide.findViewById(com.pritedor.module.home.ViewIds.view_pager);
        // Page 4 of the guide hosts AppWidgetGuideFragment; the loop keeps the last matching
        // fragment.
        pager.setCurrentItem(4);
        idle();
        Fragment page = null;
        for (Fragment f : guide.getSupportFragmentManager().getFragments()) {
            if (f instanceof AppWidgetGuideFragment) page = f;
        }
        assertNotNull(page);
        ComponentName provider = new ComponentName(context, ItallyAppWidgetProvider.class);
        // No bookkeeping widget exists before the tap, and exactly one exists after it.
        assertFalse(manager.getAppWidgetIds(provider).length > 0);
        page.getView().findViewById(ItallyViewIds.tv_add_to_screen).performClick();
        assertEquals(1, manager.getAppWidgetIds(provider).length);
    }
}
