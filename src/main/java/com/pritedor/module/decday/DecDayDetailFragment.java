/*
 * Shows one DecDay's countdown card: it reads the record from fragment arguments, resolves its
 * target date through DateHelper, and fills the title, target-date and day-count views.
 * prepareView inflates the layout, then initViews finds views and reads the record, then
 * bindDecDay computes dayInterval and builds cardTexts. Tapping the day text cycles through
 * cardTexts. An EventBus subscription rebinds the card when a DecDayHolder for the same id
 * arrives, and on Android 8.0+ a pin-widget button is offered when the launcher supports it.
 */
package com.pritedor.module.decday;

import android.annotation.TargetApi;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import com.pritedor.appbase.ui.BaseFragment;
import com.pritedor.appbase.utils.DateHelper;
import com.pritedor.appbase.utils.ThemeUtils;
import com.pritedor.data.dao.bean.DecDay;
import com.pritedor.module.decday.data.DecDayHolder;
import app.calendar.DateUtils;
import com.pritedor.module.decday.widget.DecDayAppWidgetProvider;

import com.nlf.calendar.Lunar;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class DecDayDetailFragment extends BaseFragment {
    private DecDay decDay;
    private ImageView bgImage;
    private View contentView;
    private TextView addToScreenText;
    private TextView dateText;
    private TextView dayText;
    private TextView titleText;

    private Date targetDate;
    private int dayInterval;
    /**
     * Alternative renderings of the interval; index 0 is always the plain day count or "今天", and
     * the rest depend on the year, month and day counts.
     */
    private List<String> cardTexts;
    /**
     * yearCount, monthCount and dayCount are outputs of calculateInterval, read by the format
     * methods.
     */
    private int yearCount;
    private int monthCount;
    private int dayCount;
    /**
     * Not reset on rebind, so the next tap continues from the current count modulo the new list
     * size.
     */
    private int clickIndex = 0;

    public static DecDayDetailFragment newInstance(final DecDay theDecDay) {
        Bundle bundle = new Bundle();
        // The "decday" key must match the one initViews reads back.
        bundle.putSerializable("decday", theDecDay);
        DecDayDetailFragment decDayDetailFragment = new DecDayDetailFragment();
        decDayDetailFragment.setArguments(bundle);
        return decDayDetailFragment;
    }

    // 计算从起始时间到结束时间，相差多少个年、月、日
    private void calculateInterval(Date startDate, Date endDate) {
        // Only calendar fields in the default time zone are compared; time of day is ignored.
        // Example: Mar 31 to Apr 30 gives dayCount -1, so eMonth drops to March and dayCount
        // becomes 31-1=30; that equals April's 30 days, so eMonth returns to April and dayCount 0,
        // giving 0 years 1 month 0 days.
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(startDate);
        int sYear = calendar.get(Calendar.YEAR);
        int sMonth = calendar.get(Calendar.MONTH);
        int sDay = calendar.get(Calendar.DAY_OF_MONTH);
        int sMaxday = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);

        calendar.setTime(endDate);
        int eYear = calendar.get(Calendar.YEAR);
        int eMonth = calendar.get(Calendar.MONTH);
        int eDay = calendar.get(Calendar.DAY_OF_MONTH);
        int eMaxday = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);

        dayCount = eDay - sDay;
        // Borrows a month, counting the borrowed days with the start month's length; Jan 31 to Mar
        // 1 gives 31-30=1 day and one month.
        if (dayCount < 0) {
            eMonth--;
            dayCount = sMaxday + dayCount;
        }

        if (dayCount == eMaxday) {
            eMonth++;
            dayCount = 0;
        }

        // Month indices are zero-based, but only their difference matters; a negative eMonth after
        // borrowing is absorbed by the year term.
        int monthInterval = (eYear - sYear) * 12 + (eMonth - sMonth);
        yearCount = monthInterval / 12;
        monthCount = monthInterval % 12;
    }

    private String formatMonthsAndDays() {
        StringBuilder stringBuilder = new StringBuilder();
        // Folds years into months, so 1 year 2 months 5 days becomes "14个月5天".
        stringBuilder.append((yearCount * 12 + monthCount) + "个月");
        if (dayCount > 0) {
            stringBuilder.append(dayCount + "天");
        }
        return stringBuilder.toString();
    }

    private String formatWeeksAndDays() {
        StringBuilder stringBuilder = new StringBuilder();
        // The local dayInterval shadows the field and holds the remainder; 17 days gives "2周3天".
        int weekInterval = Math.abs(dayInterval) / 7;
        int dayInterval = Math.abs(this.dayInterval) % 7;
        stringBuilder.append(weekInterval + "周");
        if (dayInterval > 0) {
            stringBuilder.append(dayInterval + "天");
        }
        return stringBuilder.toString();
    }

    private String formatYearsMonthsDays() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(yearCount + "年");
        if (monthCount > 0) {
            stringBuilder.append(monthCount + "个月");
        }
        if (dayCount > 0) {
            stringBuilder.append(dayCount + "天");
        }
        return stringBuilder.toString();
    }

    private void updateCountdownText() {
        String absDayInterval = String.valueOf(Math.abs(dayInterval));
        // A past target measures from the target to now, a future one from now to the target, so
        // the counts stay non-negative. The middle branch is reached only when the interval is
        // exactly zero.
        if (dayInterval < 0) {
            cardTexts.add(absDayInterval);
            Date from = targetDate;
            Date to = new Date();
            calculateInterval(from, to);

        } else if (dayInterval <= 0) {
            cardTexts.add("今天");
            yearCount = 0;
            monthCount = 0;
            dayCount = 0;
        } else {
            cardTexts.add(absDayInterval);
            Date from = new Date();
            Date to = targetDate;
            calculateInterval(from, to);
        }
        // Example: 400 days with 1 year, 1 month, 4 days adds "400", "1年1个月4天", "13个月4天" and
        // "57周1天" (400/7 = 57 remainder 1).
        if (yearCount > 0) {
            cardTexts.add(formatYearsMonthsDays());
        }
        if (yearCount > 0 || monthCount > 0) {
            cardTexts.add(formatMonthsAndDays());
        }
        // Weeks are added only above 7 days, so exactly one week shows no weekly form.
        if (Math.abs(dayInterval) > 7) {
            cardTexts.add(formatWeeksAndDays());
        }
        dayText.setText(cardTexts.get(0));
    }

    @TargetApi(value = Build.VERSION_CODES.O)
    public void requestPinWidget(AppWidgetManager mAppWidgetManager) {
        ComponentName myProvider = new ComponentName(activity, DecDayAppWidgetProvider.class);
        // Null extras and callback mean the fragment gets no result when pinning finishes.
        mAppWidgetManager.requestPinAppWidget(myProvider, null, null);
    }

    @Override
    protected void prepareView(Bundle savedInstanceState) {
        super.prepareView(savedInstanceState);
        // The order matters: bindDecDay needs both the views and the decDay found by initViews.
        inflateView(DecDayLayouts.decday_fragment_decday_detail2);
        initViews();
        bindDecDay();
    }

    public void bindDecDay() {
        // A fresh list each time keeps onEvent rebinds from appending onto the old texts.
        cardTexts = new ArrayList<>();
        if (decDay.bgType == 1) { //主题类型 0 纯色主题
            //1 图片主题
            ((RequestBuilder) Glide.with(this)
                    .load(decDay.bgContent)
                    .centerCrop())
                    .into(bgImage);
            contentView.setAlpha(0.90f);
        } else {
            ((RequestBuilder) Glide.with(this).load(new ColorDrawable(ThemeUtils.getColorPrimary(activity))).centerCrop()).into(bgImage);
        }
        // bgColor must be a string Color.parseColor accepts, or it throws
        // IllegalArgumentException.
        titleText.setBackgroundColor(Color.parseColor(decDay.bgColor));
        boolean isSolar = decDay.cardType == 0;
        // cardType 0 is solar and anything else is treated as lunar; the parsed date, the solar
        // flag and repeatType go to DateHelper.createNewDate.
        targetDate = DateHelper.createNewDate(isSolar, DateUtils.parseDateTime(decDay.targetDate), decDay.repeatType);
        long millis = DateHelper.millisecondInterval(targetDate);
        dayInterval = DateHelper.dayInterval(millis);
        updateCountdownText();
        // The suffix reads "已经" for past, "还有" for future and "就是" for today.
        StringBuilder titleStr = new StringBuilder(decDay.title).append(
                dayInterval < 0 ? "已经" : dayInterval > 0 ? "还有" : "就是");

        String dateRepeat;
        if (decDay.cardType == 0) {
            dateRepeat = "目标日：" + new SimpleDateFormat("yyyy年MM月dd日").format(targetDate);
        } else {
            // Lunar targets show the lunar year, month and day numbers taken from the lunar
            // library's Lunar object.
            Lunar lunarDate = DateHelper.toLunar(targetDate);
            dateRepeat = "目标日：" + lunarDate.getYear() + "年" + lunarDate.getMonth() + "月" + lunarDate.getDay();
        }
        dateText.setText(dateRepeat);
        titleText.setText(titleStr.toString());
    }

    public void initViews() {
        bgImage = (ImageView) findViewById(DecDayIds.iv_bg);
        dateText = (TextView) findViewById(DecDayIds.tv_date);
        dayText = (TextView) findViewById(DecDayIds.tv_day);
        titleText = (TextView) findViewById(DecDayIds.tv_title);
        decDay = (DecDay) getArguments().getSerializable("decday");
        contentView = findViewById(DecDayIds.rcl_content);
        addToScreenText = (TextView) findViewById(DecDayIds.tv_add_to_screen);
        dayText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickIndex++;
                // The modulo wraps back to the day count after the last alternative.
                dayText.setText(cardTexts.get((clickIndex) % cardTexts.size()));
            }
        });
        boolean isShowAddScreen = true;
        // Pinning needs Android 8.0 and launcher support; in every other case the button stays
        // GONE.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Android 8.0以上可以将widget显示到桌面
            AppWidgetManager appWidgetManager = activity.getSystemService(AppWidgetManager.class);
            if (appWidgetManager != null && appWidgetManager.isRequestPinAppWidgetSupported()) {
                isShowAddScreen = false;
                addToScreenText.setVisibility(View.VISIBLE);
                addToScreenText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        requestPinWidget(appWidgetManager);
                    }
                });
            }
        }

        if (isShowAddScreen) {
            addToScreenText.setVisibility(View.GONE);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration here is paired with unregister in onDestroy; an unpaired registration would
        // keep the fragment receiving events after destruction.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }


    @Subscribe
    public void onEvent(DecDayHolder decDayHolder) {
        // Matches only the same record id; decDay.id must be non-null because equals is called on
        // it.
        if (decDayHolder.decDay != null && decDayHolder.decDay.id.equals(decDay.id)) {
            decDay = decDayHolder.decDay;
            // With no threadMode set, this runs on the posting thread, so view updates need the
            // event posted on the main thread.
            bindDecDay();
        }
    }


}
