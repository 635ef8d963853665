/*
 * Binds each DecDay record to one list row. It builds the target date through DateHelper from the
 * stored date string, the card type and the repeat type. The row shows the absolute day distance,
 * or 今天 when it is zero, and appends 已经, 还有 or 就是 to the title by the sign of that distance. The
 * date line is formatted as a solar or a lunar date according to cardType. Row clicks go to one
 * listener set through setOnItemClickListener, with the adapter position and the record held in
 * the container's tag.
 */
package com.pritedor.module.decday.provider;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.pritedor.appbase.utils.DateHelper;
import com.pritedor.appbase.view.ItemViewHolder;
import com.pritedor.appbase.view.SingleLayoutAdapter;
import com.pritedor.data.dao.bean.DecDay;
import com.pritedor.module.decday.DecDayIds;
import com.pritedor.module.decday.DecDayLayouts;
import app.calendar.DateUtils;

import com.nlf.calendar.Lunar;

import java.text.SimpleDateFormat;
import java.util.Date;

public class DecDayItemProvider extends SingleLayoutAdapter<DecDay> {
    public interface OnDayClickListener {
        void onItemClick(int p, DecDay data);
    }

    private OnDayClickListener clickListener;

    public DecDayItemProvider() {
        super(DecDayLayouts.decday_item_decday_provider);
    }

    @Override
    public void convert(final ItemViewHolder holder, final DecDay data) {
        TextView tvTitle = (TextView) holder.findView(DecDayIds.tv_title);
        TextView tvDays = (TextView) holder.findView(DecDayIds.tv_day);
        TextView tvDate = (TextView) holder.findView(DecDayIds.tv_date);

        // bgColor must be a string Color.parseColor accepts, such as "#RRGGBB"; any other string
        // makes it throw IllegalArgumentException.
        tvTitle.setBackgroundColor(Color.parseColor(data.bgColor));

        // cardType 0 is passed as the solar flag, the same test that later picks the solar or
        // lunar date format.
        Date date = DateHelper.createNewDate(data.cardType == 0,
                    DateUtils.parseDateTime(data.targetDate),
                    data.repeatType);

        // The sign of days picks the suffix: below zero gives 已经, above zero gives 还有, zero gives
        // 就是. For example, days = -3 shows "3" and appends 已经.
        int days = DateHelper.dayInterval(DateHelper.millisecondInterval(date));
        String dayPrompt = String.valueOf(Math.abs(days));
        tvDays.setText(days == 0 ? "今天" : dayPrompt);

        StringBuilder sbTitle = new StringBuilder(data.title)
                .append(days < 0 ? "已经" : (days > 0) ? "还有" : "就是");

        boolean isSolarDate = data.cardType == 0;
        String dateDesc;
        if (isSolarDate) {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日");
            dateDesc = "目标日:" + sdf.format(date);
        } else {
            Lunar lulanar = DateHelper.toLunar(date);
            dateDesc = "目标日:" + lulanar.getYear() + "年" + lulanar.getMonth() + "月" + lulanar.getDay();
        }
        tvDate.setText(dateDesc);

        tvTitle.setText(sbTitle.toString());
        // The click handler reads the record back from this tag instead of from the bound
        // parameter.
        holder.findView(DecDayIds.cl_container).setTag(data);

        holder.findView(DecDayIds.cl_container).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicks that arrive before a listener is set are dropped.
                if (clickListener != null)
                    clickListener.onItemClick(holder.getAdapterPosition(), (DecDay) v.getTag());
            }
        });
    }

    public void setOnItemClickListener(OnDayClickListener cl) {
        this.clickListener = cl;
    }
}
