/*
 * Checks money arithmetic without driving any screen: repository sums by month, category, date
 * range and year, the sign-keeping split of amounts into integer and decimal text, and the running
 * sums of KeyBoardView. Records are inserted with fixed dates, so every expected total can be
 * traced by hand from the data in each test. Amounts are in cents throughout. No scheduler
 * override is installed, and the repository calls are made directly.
 */
package com.pritedor.module.itally;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.widget.TextView;

import android.view.ContextThemeWrapper;
import androidx.test.core.app.ApplicationProvider;

import com.pritedor.data.bean.RecordAccumulate;
import com.pritedor.data.dao.MoneyTypeDao;
import com.pritedor.data.dao.bean.MoneyRecord;
import com.pritedor.data.dao.bean.MoneyType;
import com.pritedor.data.dao.db.DBManager;
import com.pritedor.module.itally.appwidget.WidgetUpdater;
import com.pritedor.module.itally.settings.DurationFormat;
import com.pritedor.module.itally.view.KeyBoardView;

import app.data.local.MoneyRepositoryImpl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** Money rules: sums by month, type and range, budget left and balance figures, keypad arithmetic. */
@RunWith(RobolectricTestRunner.class)
public class ItallyMoneyRulesTest {
    /**
     * Direct repository access; its writes go to the same DBManager session that types() queries.
     */
    private final MoneyRepositoryImpl repository = new MoneyRepositoryImpl();

    /**
     * Orders by OrderNum so get(0) and get(1) pick the same two expense categories on every run.
     */
    private static List<MoneyType> types(int type) {
        return DBManager.getInstance().getDaoSession().getMoneyTypeDao().queryBuilder()
                .where(MoneyTypeDao.Properties.Type.eq(type)).orderAsc(MoneyTypeDao.Properties.OrderNum).list();
    }

    /**
     * Stores the date as "yyyy-MM-dd 12:00:00" text together with separate year, month and day
     * fields; noon keeps each record inside string bounds that cover a whole day.
     */
    private void add(int recordType, MoneyType type, int cents, int y, int m, int d) {
        MoneyRecord record = new MoneyRecord();
        record.setRecordType(recordType);
        record.setMoneyTypeId(type.getId());
        record.setMoney(cents);
        record.setDate(String.format("%04d-%02d-%02d 12:00:00", y, m, d));
        record.setYear(y);
        record.setMonth(m);
        record.setDay(d);
        repository.insertRecord(record);
    }

    @Test
    public void sumsByMonthTypeAndRange() {
        repository.insertDefaultTypes();
        MoneyType food = types(0).get(0), traffic = types(0).get(1), pay = types(1).get(0);
        // Jan 2023 expenses: food 1000 and traffic 250; Feb 2023: food 400 and 75; income 9000 in
        // January; and a 2022 food record on the same month and day, to check that the year filter
        // applies.
        add(0, food, 1000, 2023, 1, 30);
        add(0, traffic, 250, 2023, 1, 31);
        add(0, food, 400, 2023, 2, 1);
        add(0, food, 75, 2023, 2, 2);
        add(1, pay, 9000, 2023, 1, 31);
        add(0, food, 333, 2022, 1, 31);

        // month and type
        assertEquals(1250, repository.sumMoney(0, 2023, 1));
        // Income is summed separately from expense: the 9000 record only.
        assertEquals(9000, repository.sumMoney(1, 2023, 1));
        assertEquals(475, repository.sumMoney(0, 2023, 2));
        // A month with no income records sums to 0 rather than failing.
        assertEquals(0, repository.sumMoney(1, 2023, 2));

        // per type within a month, largest first
        ArrayList<RecordAccumulate> jan = repository.getAccumulatesByMonth(0, 2023, 1);
        // January has two expense categories; food (1000) sorts before traffic (250).
        assertEquals(2, jan.size());
        assertEquals(food.getId().longValue(), jan.get(0).getTypeId());
        assertEquals(1000, jan.get(0).getTotalMoney());

        // a range across the month end takes both bound days and nothing outside
        ArrayList<RecordAccumulate> range = repository.getAccumulatesByRange(0, 2023, 1, 31, 2023, 2, 1);
        // Jan 31 to Feb 1 takes traffic 250 and food 400; food on Jan 30 and Feb 2 and the 2022
        // record fall outside, and the larger total comes first.
        assertEquals(2, range.size());
        assertEquals(400, range.get(0).getTotalMoney());
        assertEquals(250, range.get(1).getTotalMoney());

        // a year, and one type between two dates
        assertEquals(1475, repository.getAccumulates(0, 2023).get(0).getTotalMoney());
        // Food from Jan 1 to the end of Feb 1 is 1000 + 400 = 1400; the 75 on Feb 2 lies after the
        // upper bound.
        assertEquals(1400, repository.sumMoneyTypeBetween(food.getId(), "2023-01-01 00:00:00", "2023-02-01 23:59:59"));
    }

    @Test
    public void budgetLeftAndBalanceKeepTheSignAndTwoDecimals() {
        // Cents: budget - expense = -50, so the integer text must be "-0" to keep the sign while
        // the decimal text ".50" has none; income - expense = -8050 splits into "-80" and ".50".
        int budget = 10000, expense = 10050, income = 2000;
        assertEquals("-0", WidgetUpdater.formatInteger(budget - expense));
        assertEquals(".50", WidgetUpdater.formatDecimal(budget - expense));
        assertEquals("-80", WidgetUpdater.formatInteger(income - expense));
        assertEquals(".50", WidgetUpdater.formatDecimal(income - expense));
        // The int overload of DurationFormat.format renders cents as signed text with two
        // decimals: -5 gives "-0.05" and 1205 gives "12.05".
        assertEquals("-0.05", DurationFormat.format(-5));
        assertEquals("12.05", DurationFormat.format(1205));
    }

    @Test
    public void keypadAddsAndSubtractsInCentsWithTwoDecimalsAtMost() {
        // The keyboard is inflated under the app theme, as an activity would supply it, instead of
        // under the bare application context.
        Context context = new ContextThemeWrapper(ApplicationProvider.getApplicationContext(), com.yuansu.onebox.R.style.AppTheme);
        KeyBoardView keys = new KeyBoardView(context);
        // A one-element array lets the anonymous listener hand back the submitted cents; -1 marks
        // that nothing has been submitted yet.
        final int[] submitted = {-1};
        keys.setOnResultListener(new KeyBoardView.OnResultListener2() {
            @Override
            public void onSubmit(int money, String remark) {
                submitted[0] = money;
            }

            @Override
            public void onDailyClick() {
            }
        });
        TextView count = keys.findViewById(ItallyViewIds.tv_count);
        // 5 - 7.256: the third decimal is ignored
        press(keys, ItallyViewIds.tv_num_5, ItallyViewIds.tv_num_m, ItallyViewIds.tv_num_7, ItallyViewIds.tv_num_dot,
                ItallyViewIds.tv_num_2, ItallyViewIds.tv_num_5, ItallyViewIds.tv_num_6);
        // After 7.25 the third decimal digit 6 is dropped from the expression text.
        assertEquals("5-7.25", count.getText().toString());
        press(keys, ItallyViewIds.tv_ok);
        // 5 - 7.25 = -2.25.
        assertEquals("-2.25", count.getText().toString());
        // chained: -2.25 + .3 + 10 (the second operator evaluates the first)
        press(keys, ItallyViewIds.tv_num_p, ItallyViewIds.tv_num_dot, ItallyViewIds.tv_num_3,
                ItallyViewIds.tv_num_p);
        // -2.25 + 0.30 = -1.95; the second + first evaluates the pending sum and then shows itself
        // after the result.
        assertEquals("-1.95+", count.getText().toString());
        press(keys, ItallyViewIds.tv_num_1, ItallyViewIds.tv_num_0, ItallyViewIds.tv_ok);
        // -1.95 + 10 = 8.05.
        assertEquals("8.05", count.getText().toString());
        press(keys, ItallyViewIds.tv_delete, ItallyViewIds.tv_ok);
        // After one delete the submitted amount is 800 cents, so the trailing 5 is gone, and after
        // the submit the display resets to "0".
        assertEquals(800, submitted[0]);
        assertEquals("0", count.getText().toString());
    }

    /**
     * Clicks the keys in order; an id not found in the keyboard makes findViewById return null and
     * the click throw.
     */
    private static void press(KeyBoardView keys, int... ids) {
        for (int id : ids) {
            keys.findViewById(id).performClick();
        }
    }
}
