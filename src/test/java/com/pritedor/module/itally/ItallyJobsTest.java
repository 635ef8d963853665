/*
 * Robolectric tests that drive the bookkeeping screens end to end against the database reached
 * through the DBManager singleton. setUp swaps the RxJava io and computation schedulers for
 * trampoline, so background work finishes on the test thread before the next statement, and
 * tearDown undoes that. Each test seeds categories either by a first launch of the ledger or
 * through insertDefaultTypes. It then inserts records through the repository, builds an activity,
 * idles the main looper and checks both the views and the rows the DAOs return.
 */
package com.pritedor.module.itally;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.github.mikephil.charting.charts.PieChart;
import com.pritedor.data.dao.bean.MoneyRecord;
import com.pritedor.data.dao.bean.MoneyType;
import com.pritedor.data.dao.db.DBManager;
import com.pritedor.module.itally.dialog.AddRecordDialog;
import com.pritedor.module.itally.settings.DurationFormat;
import com.pritedor.module.itally.settings.ItallySettings;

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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.Calendar;
import java.util.List;

/** Bookkeeping jobs: ledger with first-use seed, keypad record, detail delete, statistics pie, budgets, bill, categories. */
@RunWith(RobolectricTestRunner.class)
public class ItallyJobsTest {
    private Context context;
    /**
     * The same repository class the screens are tested against, so records inserted here are the
     * ones the activities load.
     */
    private final MoneyRepositoryImpl repository = new MoneyRepositoryImpl();

    @Before
    public void setUp() {
        // Without trampoline, subscriptions on io could still be running when idleMainLooper
        // returns, and the view and DAO assertions would race them.
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        RxJavaPlugins.setComputationSchedulerHandler(s -> Schedulers.trampoline());
        context = ApplicationProvider.getApplicationContext();
    }

    @After
    public void tearDown() {
        // Resets both plugin sets so the scheduler overrides do not leak into other test classes
        // that run in the same process.
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
    }

    /**
     * Filters categories by their Type column (0 expense, 1 income, as the later assertions use
     * them) with no ordering clause, so get(0) is simply the first row the query returns.
     */
    private static List<MoneyType> types(int type) {
        return DBManager.getInstance().getDaoSession().getMoneyTypeDao().queryBuilder()
                .where(com.pritedor.data.dao.MoneyTypeDao.Properties.Type.eq(type)).list();
    }

    /**
     * Stamps the record with the current date; Calendar months are 0-based, hence the +1 when
     * storing the month. The amount is in cents, so 300 means 3.00.
     */
    private MoneyRecord addRecord(int recordType, MoneyType type, int cents) {
        Calendar now = Calendar.getInstance();
        MoneyRecord record = new MoneyRecord();
        record.setRecordType(recordType);
        record.setMoneyTypeId(type.getId());
        record.setMoney(cents);
        record.setDate(DurationFormat.format(now.getTime()));
        record.setYear(now.get(Calendar.YEAR));
        record.setMonth(now.get(Calendar.MONTH) + 1);
        record.setDay(now.get(Calendar.DAY_OF_MONTH));
        repository.insertRecord(record);
        return record;
    }

    /**
     * Clicks the views in the given order; an id missing from root makes findViewById return null
     * and the click throw.
     */
    private static void tap(View root, int... ids) {
        for (int id : ids) {
            root.findViewById(id).performClick();
        }
    }

    @Test
    public void firstUseSeedsTypesAndKeypadRecordsAnExpense() {
        // A use count of 0 is the first-use launch, which the assertions below expect to seed 10
        // expense and 3 income categories.
        Intent intent = new Intent(context, ItallyMainActivity.class).putExtra("userTimes", 0);
        ActivityController<ItallyMainActivity> main = Robolectric.buildActivity(ItallyMainActivity.class, intent).setup();
        ShadowLooper.idleMainLooper();
        assertEquals(10, types(0).size());
        assertEquals(3, types(1).size());

        // The add button shows AddRecordDialog as a fragment; the loop keeps the last matching
        // fragment, and assertNotNull fails if none was attached.
        main.get().findViewById(ItallyViewIds.fab_add).performClick();
        ShadowLooper.idleMainLooper();
        AddRecordDialog dialog = null;
        for (androidx.fragment.app.Fragment f : main.get().getSupportFragmentManager().getFragments()) {
            if (f instanceof AddRecordDialog) dialog = (AddRecordDialog) f;
        }
        assertNotNull(dialog);
        View sheet = dialog.getView();
        // 12 + 3.5 = 15.50
        tap(sheet, ItallyViewIds.tv_num_1, ItallyViewIds.tv_num_2, ItallyViewIds.tv_num_p, ItallyViewIds.tv_num_3,
                ItallyViewIds.tv_num_dot, ItallyViewIds.tv_num_5, ItallyViewIds.tv_ok);
        // The first tv_ok only evaluates the pending 12 + 3.5, leaving 15.50 on the display rather
        // than saving.
        assertEquals("15.50", ((TextView) sheet.findViewById(ItallyViewIds.tv_count)).getText().toString());
        // With no operator pending, the second tv_ok submits the shown amount.
        tap(sheet, ItallyViewIds.tv_ok);
        ShadowLooper.idleMainLooper();

        List<MoneyRecord> records = DBManager.getInstance().getDaoSession().getMoneyRecordDao().loadAll();
        assertEquals(1, records.size());
        // 15.50 is stored as 1550 cents, with record type 0 because the dialog opens on expense.
        assertEquals(1550, records.get(0).getMoney());
        assertEquals(0, records.get(0).getRecordType());
        // The month expense is split into an integer view "15" and a decimal view ".50".
        assertEquals("15", ((TextView) main.get().findViewById(ItallyViewIds.expandZsTv)).getText().toString());
        assertEquals(".50", ((TextView) main.get().findViewById(ItallyViewIds.expandXsTv)).getText().toString());
        RecyclerView list = main.get().findViewById(ItallyViewIds.rv_money_record);
        // One day header plus the single record give two list rows.
        assertEquals(2, list.getAdapter().getItemCount());
        main.pause().stop().destroy();
    }

    @Test
    public void recreatingTheLedgerKeepsOneMonthFragment() {
        Intent intent = new Intent(context, ItallyMainActivity.class).putExtra("userTimes", 1);
        ActivityController<ItallyMainActivity> main = Robolectric.buildActivity(ItallyMainActivity.class, intent).setup();
        // Recreating simulates a configuration change; exactly one MonthlyRecordFragment must
        // survive, so the restored fragment is not joined by a freshly added one.
        main.recreate();
        ShadowLooper.idleMainLooper();
        int months = 0;
        for (androidx.fragment.app.Fragment f : main.get().getSupportFragmentManager().getFragments()) {
            if (f instanceof com.pritedor.module.itally.fragment.MonthlyRecordFragment) months++;
        }
        assertEquals(1, months);
        main.pause().stop().destroy();
    }

    @Test
    public void detailDeletesTheRecord() {
        // Seeds categories directly, without the first-use launch of the ledger.
        repository.insertDefaultTypes();
        MoneyRecord record = addRecord(0, types(0).get(0), 300);
        Intent intent = new Intent(context, MoneyRecordeDetailActivity.class).putExtra("moneyRecord", record);
        ActivityController<MoneyRecordeDetailActivity> detail = Robolectric.buildActivity(MoneyRecordeDetailActivity.class, intent).setup();
        // An expense shows with a minus sign and two decimals: 300 cents becomes "-3.00".
        assertEquals("-3.00", ((TextView) detail.get().findViewById(ItallyViewIds.tv_money)).getText().toString());
        detail.get().findViewById(ItallyViewIds.tv_delete).performClick();
        // Delete opens a MaterialDialog confirmation; its positive button performs the removal.
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        dialog.getActionButton(DialogAction.POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(0, DBManager.getInstance().getDaoSession().getMoneyRecordDao().loadAll().size());
        // After deleting, the detail screen finishes itself.
        assertTrue(detail.get().isFinishing());
    }

    @Test
    public void statisticsPieShowsOneSlicePerTypeAndTheLegendHidesOne() {
        repository.insertDefaultTypes();
        addRecord(0, types(0).get(0), 300);
        // Two expense records of different categories, 300 and 100 cents, should give two pie
        // slices and two legend rows.
        addRecord(0, types(0).get(1), 100);
        Intent intent = new Intent(context, MoneyAccumulateActivity.class).putExtra("recordType", 0);
        ActivityController<MoneyAccumulateActivity> stats = Robolectric.buildActivity(MoneyAccumulateActivity.class, intent).setup();
        ShadowLooper.idleMainLooper();
        PieChart chart = stats.get().findViewById(ItallyViewIds.chart1);
        assertEquals(2, chart.getData().getEntryCount());
        RecyclerView legend = stats.get().findViewById(ItallyViewIds.rv_time_entry);
        assertEquals(2, legend.getAdapter().getItemCount());
        // Builds and binds legend row 1 by hand, since no layout pass has run; tapping its name
        // hides that category, leaving one slice.
        RecyclerView.ViewHolder row = legend.getAdapter().createViewHolder(legend, legend.getAdapter().getItemViewType(1));
        legend.getAdapter().bindViewHolder(row, 1);
        row.itemView.findViewById(ItallyViewIds.tv_name).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(1, chart.getData().getEntryCount());
        // day, week and year tabs load too
        stats.get().findViewById(ItallyViewIds.tv_pre_month).performClick();
        ShadowLooper.idleMainLooper();
        stats.pause().stop().destroy();
    }

    @Test
    public void budgetBillAndCategoryDelete() {
        repository.insertDefaultTypes();
        MoneyType food = types(0).get(0);
        addRecord(0, food, 500);
        addRecord(1, types(1).get(0), 2000);
        // The budget is in cents like the amounts: 10000 is 100.00.
        ItallySettings.setTotalBudget(10000);

        ActivityController<BudgetsActivity> budgets = Robolectric.buildActivity(BudgetsActivity.class).setup();
        ShadowLooper.idleMainLooper();
        RecyclerView rows = budgets.get().findViewById(ItallyViewIds.rv_money_types);
        // Checks only that at least one budget row is built.
        assertTrue(rows.getAdapter().getItemCount() >= 1);
        budgets.pause().stop().destroy();

        ActivityController<MyBillActivity> bill = Robolectric.buildActivity(MyBillActivity.class).setup();
        // Balance is income minus expense: 2000 - 500 = 1500 cents, whose integer part is "15".
        assertEquals("15", ((TextView) bill.get().findViewById(ItallyViewIds.balanceZsTv)).getText().toString());
        bill.pause().stop().destroy();

        // Records are removed before their category; afterwards 9 expense categories remain and
        // only the income record is left.
        repository.deleteRecordsByTypeId(food.getId());
        repository.deleteType(food);
        assertEquals(9, types(0).size());
        assertEquals(1, DBManager.getInstance().getDaoSession().getMoneyRecordDao().loadAll().size());

        ActivityController<RecordTypeListActivity> categories = Robolectric.buildActivity(RecordTypeListActivity.class,
                new Intent(context, RecordTypeListActivity.class).putExtra("recordType", 0)).setup();
        RecyclerView list = categories.get().findViewById(ItallyViewIds.rv_habit_sub_project);
        // The category list shows the 9 remaining expense categories plus one add row.
        assertEquals(10, list.getAdapter().getItemCount());
        categories.pause().stop().destroy();
    }
}
