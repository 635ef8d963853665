/*
 * Shows a one-year bill summary. For the year held in the calendar field, it asks the money
 * repository for each month's expense and income sums, lists only the months with activity, and
 * shows year totals for expense, income and balance in three pairs of whole and fractional labels.
 * The year menu item opens a wheel dialog over the years 2010 to 2050. Confirming writes the
 * chosen year into calendar, retitles the item and calls initListener again to rebuild the list
 * and the totals. All amounts are ints in hundredths, split for display by showAmount.
 */
package com.pritedor.module.itally;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.aigestudio.wheelpicker.WheelPicker;
import com.pritedor.appbase.ui.BaseActivity;
import com.afollestad.materialdialogs.MaterialDialog;
import com.pritedor.module.itally.bean.MonthlySummary;
import com.pritedor.module.itally.provider.MonthBillProvider;
import app.data.local.MoneyRepositoryImpl;
import app.data.repository.MoneyRepository;

import java.util.ArrayList;
import java.util.Calendar;

/**
 * 账单
 */
public class MyBillActivity extends BaseActivity {
    /**
     * Month rows with any expense or income for the selected year; the list is rebuilt from empty
     * on every initListener call and then copied into items.
     */
    private ArrayList<MonthlySummary> monthlyBills = new ArrayList<>();
    /**
     * Wheel labels "2010" to "2050", 41 entries, so a label's index equals its year minus 2010.
     */
    private ArrayList<String> yearLabels = new ArrayList<>();
    private me.drakeet.multitype.MultiTypeAdapter adapter;
    private me.drakeet.multitype.Items items;
    /**
     * Year totals in hundredths; balanceTotal is incomeTotal minus expandTotal and can be
     * negative.
     */
    private int expandTotal;
    private int incomeTotal;
    private int balanceTotal;
    private TextView expandMainText;
    private TextView expandCentsText;
    private TextView incomeMainText;
    private TextView incomeCentsText;
    private TextView balanceMainText;
    private TextView balanceCentsText;
    private MoneyRepository moneyStore;
    private Calendar calendar;
    /**
     * Wheel index shared between the wheel listener and the dialog's confirm callback, which turns
     * it back into a year through yearLabels.
     */
    private int selectedYearIndex;

    /**
     * Splits an amount in hundredths into whole and fractional text. Java division and remainder
     * keep the sign of the amount, so the sign goes once on the whole part and the fraction is
     * shown as an absolute value padded to two digits. For example, -1205 gives "-12" and ".05".
     * For -50, -50 / 100 is 0 and would lose the minus, but the explicit sign check keeps it,
     * giving "-0" and ".50".
     */
    private void showAmount(TextView mainView, TextView centsView, int amount) {
        mainView.setText(amount < 0 ? "-" + Math.abs(amount / 100) : amount / 100 + "");
        int cents = amount % 100;
        String centsText = Math.abs(cents) < 10 ? "0" + Math.abs(cents) : Math.abs(cents) + "";
        centsView.setText("." + centsText);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        moneyStore = new MoneyRepositoryImpl();
        // Builds the wheel labels once; this range must match the 2010 offset used when turning
        // the shown year into a wheel index.
        for (int year = 2010; year <= 2050; year++) {
            yearLabels.add(String.valueOf(year));
        }
        // Holds the year being shown; it starts at now, and only its YEAR field is changed later.
        calendar = Calendar.getInstance();
        RecyclerView recyclerView = (RecyclerView) findViewById(ItallyViewIds.recyclerView);
        expandMainText = (TextView) findViewById(ItallyViewIds.expandZsTv);
        expandCentsText = (TextView) findViewById(ItallyViewIds.expandXsTv);
        incomeMainText = (TextView) findViewById(ItallyViewIds.incomeZsTv);
        incomeCentsText = (TextView) findViewById(ItallyViewIds.incomeXsTv);
        balanceMainText = (TextView) findViewById(ItallyViewIds.balanceZsTv);
        balanceCentsText = (TextView) findViewById(ItallyViewIds.balanceXsTv);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        this.items = new me.drakeet.multitype.Items();
        this.adapter = new me.drakeet.multitype.MultiTypeAdapter(this.items);
        // Each MonthlySummary placed in items is drawn by MonthBillProvider; items is filled later
        // by initListener.
        this.adapter.register(MonthlySummary.class, new MonthBillProvider());
        recyclerView.setAdapter(this.adapter);
    }

    public static void start(Context context) {
        context.startActivity(new Intent(context, MyBillActivity.class));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(ItallyMenuIds.itally_my_bill_menu, menu);
        MenuItem yearMenuItem = menu.findItem(ItallyViewIds.action_date);
        // The title shows the current year, and returning true lets the menu be displayed.
        yearMenuItem.setTitle(Calendar.getInstance().get(Calendar.YEAR) + "年");
        return true;
    }

    @Override
    public int getLayoutId() {
        return ItallyLayout.itall_activity_my_bill;
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        if (item.getItemId() == ItallyViewIds.action_date) {
            final View inflate = getLayoutInflater().inflate(ItallyLayout.itally_layout_year_picker, null);
            WheelPicker wheelPicker = (WheelPicker) inflate.findViewById(ItallyViewIds.wp_year);
            // The order of yearLabels defines the index the listener reports, which onPositive
            // maps back to a label.
            wheelPicker.setData(yearLabels);
            wheelPicker.setOnItemSelectedListener((wheelPicker1, o, idx) -> selectedYearIndex = idx);
            // The wheel opens on the year shown now; the listener only fires on a user scroll.
            selectedYearIndex = calendar.get(Calendar.YEAR) - 2010;
            wheelPicker.setSelectedItemPosition(selectedYearIndex);

            new MaterialDialog.Builder(this).customView(inflate, true)
                    .title("年份选择")
                    .positiveText("完成")
                    .onPositive((dialog, which) -> {
                        // Only the year is changed, so the sumMoney calls in initListener then
                        // read the chosen year.
                        calendar.set(Calendar.YEAR, Integer.parseInt(yearLabels.get(selectedYearIndex)));
                        item.setTitle(yearLabels.get(selectedYearIndex) + "年");
                        // Recomputes all twelve months and the three totals for the new year.
                        initListener();
                    }).negativeText("取消")
                    .cancelable(false).canceledOnTouchOutside(false).show();
            return true;

        } else if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        // Other items are left to default handling.
        return false;
    }

    @Override
    protected void initListener() {
        // Totals are reset before the loop so that repeated calls, one per year change, don't
        // accumulate.
        this.monthlyBills.clear();
        this.expandTotal = 0;
        this.incomeTotal = 0;
        this.balanceTotal = 0;
        int year = calendar.get(Calendar.YEAR);
        // Months 1 to 12 are passed as they are, with two repository queries per month and 24 per
        // reload.
        for (int m = 1; m <= 12; m++) {
            MonthlySummary monthlySummary = new MonthlySummary();
            monthlySummary.setMonth(m);
            // 0 = expense, 1 = income
            int expandAmount = this.moneyStore.sumMoney(0, year, m);
            int incomeAmount = this.moneyStore.sumMoney(1, year, m);
            // A month whose two sums are both zero is left out of the list; its zeros would not
            // change the totals anyway. For example, expense 3000 and income 0 is kept, with
            // balance -3000.
            if (!(expandAmount == 0 && incomeAmount == 0)) {
                this.expandTotal += expandAmount;
                this.incomeTotal += incomeAmount;
                monthlySummary.setExpandMoney(expandAmount);
                monthlySummary.setIncomeMoney(incomeAmount);
                monthlySummary.setBalanceMoney(incomeAmount - expandAmount);
                this.monthlyBills.add(monthlySummary);
            }
        }
        this.balanceTotal = this.incomeTotal - this.expandTotal;
        // Each total uses the same split, so a negative balance such as -1205 reads -12.05.
        showAmount(this.balanceMainText, this.balanceCentsText, this.balanceTotal);
        showAmount(this.incomeMainText, this.incomeCentsText, this.incomeTotal);
        showAmount(this.expandMainText, this.expandCentsText, this.expandTotal);
        this.items.clear();
        // With no active months the list ends empty, and notifyDataSetChanged clears the old rows.
        if (this.monthlyBills.size() > 0) {
            this.items.addAll(this.monthlyBills);
        }
        this.adapter.notifyDataSetChanged();
    }

    @Override
    protected void initData() {
        setTitle("年度账单");
    }
}
