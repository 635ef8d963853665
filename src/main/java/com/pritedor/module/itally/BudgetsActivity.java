/*
 * Budget screen for the current month. loadData asks the repository for the money types with their
 * totals in the month's date range, sorts them by budget and rebuilds the list: an AmountSummary
 * header in row 0, then the type rows in split mode only. Tapping a type row opens a dialog that
 * saves that type's budget and reloads. The header's edit action changes the overall total in
 * memory, and its toggle saves the split setting and reloads. Amounts are kept as the entered
 * number times 100.
 */
package com.pritedor.module.itally;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.view.MenuItem;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.data.repository.MoneyRepository;
import app.data.local.MoneyRepositoryImpl;

import com.pritedor.appbase.ui.BaseActivity;
import com.afollestad.materialdialogs.MaterialDialog;
import com.pritedor.data.dao.bean.MoneyType;
import com.pritedor.module.itally.bean.AmountSummary;
import com.pritedor.module.itally.event.WidgetRefreshEvent;
import com.pritedor.module.itally.provider.BudgetHeadProvider;
import com.pritedor.module.itally.provider.MoneyTypeBudgetProvider;
import com.pritedor.module.itally.settings.DurationFormat;
import com.pritedor.module.itally.settings.ItallySettings;

import io.reactivex.Observer;
import io.reactivex.disposables.CompositeDisposable;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class BudgetsActivity extends BaseActivity {
    CompositeDisposable disposable = new CompositeDisposable();
    private RecyclerView recyclerView;
    private MoneyTypeBudgetProvider typeProvider;
    private MultiTypeAdapter adapter;
    private Items items;
    private int month;
    private int year;
    private MoneyType selectedType;
    private MoneyRepository repository;
    private BudgetHeadProvider headerProvider;
    /**
     * Header amount: the sum of the type budgets in split mode, otherwise the stored overall
     * total; showTotalBudgetDialog also sets it.
     */
    private int totalBudget;
    private int totalMoney;
    private boolean isMonthly = true;
    private AmountSummary summary;

    /**
     * Holds every loadData subscription so onDestroy can cancel any that are still running.
     */
    private CompositeDisposable disposables;

    public static void start(Context context) {
        Intent intent = new Intent(context, BudgetsActivity.class);
        context.startActivity(intent);

    }


    /**
     * Rebuilds the list for the year and month set in initView. totalMoney is reset first because
     * onNext only adds to it.
     */
    private void loadData(final boolean anim) {
        totalMoney = 0;
        // Read again on each load, so a value saved by onSpitChanged applies to the reload it
        // triggers.
        isMonthly = ItallySettings.isSplitBudget();
        // The range runs from the start to the end of the stored year and month. Work runs on the
        // io scheduler and results come back on the main thread, where onNext changes the adapter.
        repository.getTypesWithTotals(0, DurationFormat.format(DurationFormat.monthStart(year, month)),
                DurationFormat.format(DurationFormat.monthEnd(year, month))).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<MoneyType>>() {


                    @Override
                    public void onSubscribe(io.reactivex.disposables.Disposable d) {
                        disposables.add(d);

                    }

                    @Override
                    public void onNext(List<MoneyType> moneyTypes) {
                        if (moneyTypes != null && moneyTypes.size() != 0) {

                            // Sorts by budget from high to low: budgets 500 and 2000 give o2 - o1
                            // = 1500 for the first pair, so 2000 comes first.
                            Collections.sort(moneyTypes, new Comparator<MoneyType>() {
                                @Override
                                public int compare(MoneyType o1, MoneyType o2) {
                                    return o2.getBudget() - o1.getBudget();
                                }
                            });
                            items.clear();
                            // Becomes the largest budget, starting from 0, so a list whose budgets
                            // are all zero leaves 0. For budgets 2000 and 500 it ends at 2000 and
                            // is passed to typeProvider.
                            int position = 0;
                            totalBudget = 0;
                            // In split mode the header total is the sum of the type budgets: 2000
                            // + 500 gives 2500.
                            if (isMonthly) {
                                for (int i = 0; i < moneyTypes.size(); i++) {
                                    if (moneyTypes.get(i).getBudget() > position) {
                                        position = moneyTypes.get(i).getBudget();
                                    }
                                    totalBudget += moneyTypes.get(i).getBudget();
                                    totalMoney += moneyTypes.get(i).totalMoney;

                                }
                            } else {
                                // In total mode the per-type budgets are ignored for the header,
                                // and only the spent totals are added up.
                                int total = ItallySettings.getTotalBudget();
                                totalBudget = total;
                                for (int i = 0; i < moneyTypes.size(); i++) {
                                    if (moneyTypes.get(i).getBudget() > position) {
                                        position = moneyTypes.get(i).getBudget();
                                    }
                                    totalMoney += moneyTypes.get(i).totalMoney;

                                }
                            }

                            // The header is always row 0 whenever the list is non-empty;
                            // showTotalBudgetDialog depends on this when it calls
                            // notifyItemChanged(0).
                            summary = new AmountSummary();
                            summary.amount = totalBudget;
                            summary.count = totalMoney;
                            summary.checked = isMonthly;
                            items.add(summary);

                            typeProvider.setPosition(position);

                            // In total mode the list holds only the header row.
                            if (isMonthly) {
                                items.addAll(moneyTypes);
                            }
                            adapter.notifyDataSetChanged();


                            if (anim) {

                                // Only the first load passes true, so later reloads after edits do
                                // not animate again.
                                recyclerView.scheduleLayoutAnimation();
                            }
                        } else {
                            // An empty result clears the header as well, and summary keeps
                            // whatever value an earlier load gave it.
                            items.clear();

                            adapter.notifyDataSetChanged();

                        }
                    }

                    @Override
                    public void onError(Throwable e) {


                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }


    @Override
    protected void initView(Bundle savedInstanceState) {
        setTitle("预算中心");
        repository = new MoneyRepositoryImpl();
        // Must exist before loadData runs, because onSubscribe adds each subscription to it.
        disposables=new CompositeDisposable();
        recyclerView = (RecyclerView) findViewById(ItallyViewIds.rv_money_types);

        // The animation is attached here but only plays when loadData(true) calls
        // scheduleLayoutAnimation.
        int resId = ItallyAnimRes.layout_animation_from_bottom;
        LayoutAnimationController lac = AnimationUtils.loadLayoutAnimation(context, resId);
        recyclerView.setLayoutAnimation(lac);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        adapter = new MultiTypeAdapter();


        // MultiTypeAdapter chooses the provider by item class: MoneyType rows use typeProvider and
        // AmountSummary uses headerProvider.
        typeProvider = new MoneyTypeBudgetProvider();
        adapter.register(MoneyType.class, typeProvider);
        typeProvider.setListener(new MoneyTypeBudgetProvider.OnBudgetClickListener() {
            @Override
            public void onBudgetClick(MoneyType type) {
                selectedType = type;
                showTypeBudgetDialog();

            }
        });
        headerProvider = new BudgetHeadProvider();
        headerProvider.setListener(new BudgetHeadProvider.OnBudgetActionListener() {
            @Override
            public void onEditClick() {
                showTotalBudgetDialog();
            }

            @Override
            public void onSpitChanged(final boolean isSpit) {
                // Posting delays the save and reload until after the header's callback returns, so
                // items are cleared and the data-set change is reported outside that dispatch.
                recyclerView.post(new Runnable() {
                    @Override
                    public void run() {
                        ItallySettings.setSplitBudget(isSpit);
                        loadData(false);


                    }
                });

            }
        });
        adapter.register(AmountSummary.class, headerProvider);

        items = new Items();
        adapter.setItems(items);
        recyclerView.setAdapter(adapter);

        Calendar date = Calendar.getInstance();
        // Calendar.MONTH counts from 0, and the value is passed to DurationFormat without
        // adjustment.
        month = date.get(Calendar.MONTH);
        year = date.get(Calendar.YEAR);


    }

    @Override
    public void onDestroy() {

        // Posted on the default EventBus before teardown so listeners can refresh after budgets
        // may have changed.
        org.greenrobot.eventbus.EventBus.getDefault().post(new WidgetRefreshEvent());
        // Disposing stops pending loads so that onNext cannot touch the views after the activity
        // is destroyed.
        if (disposables != null && !disposables.isDisposed()) {
            disposables.dispose();
        }


        super.onDestroy();
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow closes the screen; any other item returns false without calling
        // super.
        if (item.getItemId() == android.R.id.home) {

            finish();

            return true;
        }

        return false;
    }

    @Override
    protected void initListener() {

        // loadData depends on the repository, disposables, items and adapter created in initView.
        loadData(true);


    }

    @Override
    protected void initData() {


    }

    @Override
    public int getLayoutId() {
        return ItallyLayout.itally_fragment_budgets;
    }

    @Override
    public boolean needEventBus() {
        return false;
    }

    public void showTypeBudgetDialog() {
        // Shows the stored budget divided by 100 with integer division: 25000 shows as "250", and
        // zero shows an empty field.
        int total = selectedType.getBudget() / 100;
        new MaterialDialog.Builder(activity)
                .title(selectedType.getTitle() + "-预算")
                .inputType(InputType.TYPE_CLASS_NUMBER)
                .inputRange(1, 6)
                .input("请输入预算金额", total == 0 ? "" : total + "", new MaterialDialog.InputCallback() {
                    @Override
                    public void onInput(MaterialDialog dialog, CharSequence input) {
                        // inputRange(1, 6) allows at most six digits, so the largest value, 999999
                        // times 100 = 99,999,900, fits in an int.
                        if (Integer.parseInt(input.toString()) >= 0) {
                            int budget = Integer.parseInt(input.toString()) * 100;
                            selectedType.setBudget(budget);
                            // The type's budget is saved before the reload, so the new query
                            // returns the updated value.
                            repository.updateType(selectedType);


                            loadData(false);
                        }

                    }
                })

                .show();
    }


    public void showTotalBudgetDialog() {
        // Prefilled the same way as the type dialog, from the stored total divided by 100.
        int total = ItallySettings.getTotalBudget() / 100;
        new MaterialDialog.Builder(activity)
                .title("总预算")
                .inputType(InputType.TYPE_CLASS_NUMBER)
                .inputRange(1, 6)
                .input("请输入总预算金额", total == 0 ? "" : total + "", new MaterialDialog.InputCallback() {
                    @Override
                    public void onInput(MaterialDialog dialog, CharSequence input) {

                        // Only the in-memory header value and row 0 change here; BudgetHeadProvider
                        // writes the new total to ItallySettings when it binds row 0 again.
                        if (Integer.parseInt(input.toString()) >= 0) {
                            int budget = Integer.parseInt(input.toString()) * 100;
                            totalBudget = budget;
                            // summary stays null until a load returns a non-empty list and builds
                            // the header.
                            if (summary != null) {
                                summary.amount = totalBudget;
                            }

                            adapter.notifyItemChanged(0);
                        }

                    }
                })

                .show();
    }

}
