/*
 * Entry screen for Schulte training, showing all-time and today's statistics for the selected grid
 * type and letting the user pick a type, toggle sound, open an explanation page in a browser or
 * start a round. loadAccumulate queries the repository on an io thread and binds the result on the
 * main thread. It runs after setup, after a type change and whenever a SchultePlaceholder event
 * arrives, which SchulteGridActivity posts after each round. The loaded SchulteGridAccumulate is
 * kept in statistics and passed to SchulteGridActivity on start, together with the selected type
 * string.
 */
package com.pritedor.module.schulte;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.data.repository.SchulteGridRepository;
import app.data.local.SchulteRecordRepositoryImpl;
import app.calendar.DateUtils;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.pritedor.appbase.ui.BaseActivity;
import com.afollestad.materialdialogs.MaterialDialog;
import com.pritedor.data.bean.SchulteGridAccumulate;
import com.pritedor.module.schulte.event.SchultePlaceholder;
import com.pritedor.module.schulte.manager.PreferenceManager;
import com.pritedor.module.schulte.provider.SchulteTypeProvider;
import com.umeng.analytics.MobclickAgent;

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

import java.util.ArrayList;
import java.util.Date;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 舒尔特入口界面
 */

@Route(path = "/SchulteModule/A_SchulteMainActivity")
public class SchulteGridMainActivity extends BaseActivity {

    private TextView totalBestTimeText;
    private TextView totalTimesText;
    private TextView totalAvgTimeText;
    private TextView totalDaysText;
    private TextView todayBestTimeText;
    private TextView todayTimesText;
    private TextView todayAvgTimeText;
    private TextView todayTrainingTimeText;
    private Switch musicSwitch;
    private TextView schulteTypeText;
    /**
     * Default only until initViews replaces it with the saved preference.
     */
    private String schulteType = "5x5";
    private CompositeDisposable disposables;

    private SchulteGridRepository recordRepository;
    private PreferenceManager preferences;
    /**
     * Result of the latest load, null until the first load delivers; SchulteGridActivity replaces
     * a null with an empty accumulate.
     */
    private SchulteGridAccumulate statistics;

    // 格式话时间
    private String formatCostTime(long cost) {
        // Same formatting as the game screen, e.g. 61050 ms gives 61 and "050", so "61.050s".
        long s1 = cost / 1000;
        long s2 = cost % 1000;
        return s1 + "." + ("000" + s2).substring(("000" + s2).length() - 3) + "s";
    }

    public void showTypeDialog() {

        // 在 recyclerView中 设置适配器
        MultiTypeAdapter adapter = new MultiTypeAdapter();

        // 获得个SchulteTypeProvider 实例  指定类型为String 把 SchulteTypeProvider 这个 ViewProvider  加入MultiTypeAdapter
        SchulteTypeProvider typeProvider = new SchulteTypeProvider(activity);
        adapter.register(String.class, typeProvider);

        // 创建 方格类型列表
        ArrayList<Object> items = new Items();
        items.add("3x3");
        items.add("4x4");
        items.add("5x5");
        items.add("6x6");
        items.add("7x7");
        items.add("8x8");
        items.add("9x9");
        // 加入方格类型
        adapter.setItems(items);

        MaterialDialog dialog = new MaterialDialog.Builder(activity)
                .title("选择")

                .adapter(adapter,new LinearLayoutManager(activity))

                .build();
        dialog.show();
        // Picking the current type only closes the dialog, while a new type is shown, saved and
        // then reloaded from the repository.
        typeProvider.setOnTypeClickListener(new SchulteTypeProvider.OnTypeClickListener() {
            @Override
            public void onTypeClick(int position, String type) {
                if (!type.equals(schulteType)) {
                    schulteType = type;
                    schulteTypeText.setText(schulteType);
                    preferences.setSchulteType(schulteType);
                    loadAccumulate();
                }
                dialog.dismiss();
            }
        });
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Must exist before loadAccumulate subscribes, because onSubscribe adds to it.
        disposables = new CompositeDisposable();
        preferences = new PreferenceManager(activity);
        recordRepository = new SchulteRecordRepositoryImpl();
        initViews();
        initListener();
        // loadAccumulate runs after initViews so that schulteType is already taken from preferences
        // before the query.
        loadAccumulate();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (disposables != null && !disposables.isDisposed()) {
            disposables.dispose();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventSchulde(SchultePlaceholder event) {
        loadAccumulate();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void initData() {

    }


    @Override
    protected boolean needEventBus() {
        return true;
    }

    // 布局
    @Override
    public int getLayoutId() {
        return LayoutIds.schulte_activity_schulte_grid_record;
    }

    protected void loadAccumulate() {
        Observable.create(new ObservableOnSubscribe<SchulteGridAccumulate>() {
            @Override
            public void subscribe(ObservableEmitter<SchulteGridAccumulate> e) {
                // The result is dereferenced directly, so getAccumulate must return an object even
                // when no rounds exist for this type.
                SchulteGridAccumulate accumulate = recordRepository.getAccumulate(schulteType);
                String recordDate = DateUtils.formatDay(new Date());
                // Attaches today's record for the current type, which may be null and is checked
                // in onNext.
                accumulate.schulteGridRecord = recordRepository.getRecord(recordDate, schulteType);
                e.onNext(accumulate);
                e.onComplete();

            }

        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<SchulteGridAccumulate>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Disposing in onDestroy stops a pending result from touching views of a
                        // destroyed activity.
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(SchulteGridAccumulate accumulate) {
                        statistics = accumulate;
                        // A totalTimes of 0 means no rounds for this type, so placeholders are
                        // shown instead of formatted zero times.
                        if (accumulate.totalTimes != 0) {
                            totalTimesText.setText(String.valueOf(accumulate.totalTimes));
                            totalDaysText.setText(String.valueOf(accumulate.totalDays));
                            String bestTime = formatCostTime(accumulate.totalBestCostTime);
                            totalBestTimeText.setText(bestTime);
                            String avgTime = formatCostTime(accumulate.totalAvgCostTime);
                            totalAvgTimeText.setText(avgTime);
                        } else {
                            totalTimesText.setText("0");
                            totalDaysText.setText("0");
                            totalBestTimeText.setText("--");
                            totalAvgTimeText.setText("--");
                        }
                        if (accumulate.schulteGridRecord != null) {
                            todayAvgTimeText.setText(formatCostTime(accumulate.schulteGridRecord.getAvgCostTime()));
                            todayBestTimeText.setText(formatCostTime(accumulate.schulteGridRecord.getBestCostTime()));
                            todayTimesText.setText(String.valueOf(accumulate.schulteGridRecord.getTimes()));
                            // Total training seconds from average times count, e.g. avg 8500 ms
                            // over 4 rounds gives 34000 / 1000 = 34 passed to formatDuration;
                            // integer division drops leftover milliseconds.
                            long cost = accumulate.schulteGridRecord.getAvgCostTime() * accumulate.schulteGridRecord.getTimes() / 1000;
                            todayTrainingTimeText.setText(DateUtils.formatDuration(cost));
                        } else {
                            todayAvgTimeText.setText("--");
                            todayBestTimeText.setText("--");
                            todayTimesText.setText("0");
                            todayTrainingTimeText.setText("0秒");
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

        // 点击事件

        protected void initListener() {

            findViewById(SchulteId.tv_start).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    MobclickAgent.onEvent(activity,"ls_schulte_play");
                    // statistics may still be null here if the first load has not delivered yet.
                    SchulteGridActivity.start(activity, schulteType, statistics);
                }
            });

            /**
             * 理论数据提示介绍点击事件
             * */
            findViewById(SchulteId.tv_tip).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // startActivity throws ActivityNotFoundException when no installed app handles
                    // the view intent, which is caught to show a toast.
                    try {
                        // 链接
                        Uri uri = Uri.parse("https://baike.baidu.com/item/%E8%88%92%E5%B0%94%E7%89%B9%E6%96%B9%E6%A0%BC/5372437?fr=aladdin");
                        // 启动浏览器
                        Intent it = new Intent(Intent.ACTION_VIEW, uri);
                        startActivity(it);
                    } catch (ActivityNotFoundException e) {
                        // 没找到浏览器
                        Toast.makeText(activity, "未找到浏览器", Toast.LENGTH_SHORT).show();
                    }
                }
            });

            /**
             * ll_schulte_type 类型
             * */

            findViewById(SchulteId.ll_schulte_type).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showTypeDialog();

                }
            });


            /**
             *
             * 音乐开关
             * */

            musicSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // Only saves the flag; the game screen reads it each time it plays a sound.
                    preferences.setMusicOn(isChecked);
                }
            });

        }

        /**
         * 视图ui 设置
         */

        protected void initViews() {
            setTitle("舒尔特方格");
            musicSwitch = (Switch) findViewById(SchulteId.switch_music);
            // Set before initListener attaches the change listener, so this initial state is not
            // written back to preferences.
            musicSwitch.setChecked(preferences.isMusicOn());
            totalBestTimeText = (TextView) findViewById(SchulteId.tv_total_best_time);
            totalTimesText = (TextView) findViewById(SchulteId.tv_total_times);
            totalAvgTimeText = (TextView) findViewById(SchulteId.tv_total_avg_time);
            totalDaysText = (TextView) findViewById(SchulteId.tv_total_days);

            todayBestTimeText = (TextView) findViewById(SchulteId.tv_today_best_time);
            todayTimesText = (TextView) findViewById(SchulteId.tv_today_total_times);
            todayAvgTimeText = (TextView) findViewById(SchulteId.tv_today_avg_time);
            todayTrainingTimeText = (TextView) findViewById(SchulteId.tv_today_total_training_time);
            schulteTypeText = (TextView) findViewById(SchulteId.tv_schulte_type);

            // The saved type overrides the "5x5" field default and is used by the first
            // loadAccumulate.
            schulteType = preferences.getSchulteType();
            schulteTypeText.setText(schulteType);
        }

    }
