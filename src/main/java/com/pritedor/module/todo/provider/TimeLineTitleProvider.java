/*
 * Turns each date string into a timeline header by formatting the same string three times with
 * CalendarUtils.formatDateForType, once each for the day, weekday and month-year fields. Nothing
 * is cached, so every bind formats again.
 */
package com.pritedor.module.todo.provider;

import com.pritedor.appbase.view.ItemViewHolder;
import com.pritedor.appbase.view.SingleLayoutAdapter;
import com.pritedor.module.todo.LayoutRes;
import com.pritedor.module.todo.TodoIdRes;

public class TimeLineTitleProvider extends SingleLayoutAdapter<String> {


    public TimeLineTitleProvider() {
        super(LayoutRes.todo_provider_time_line_title);
    }

    @Override
    public void convert(ItemViewHolder holder, String item) {
        String text = app.calendar.CalendarUtils.formatDateForType(item, 3);
        holder.setText(TodoIdRes.tv_day, text);
        holder.setText(TodoIdRes.tv_week_day, app.calendar.CalendarUtils.formatDateForType(item, 0));
        holder.setText(TodoIdRes.tv_month_year, app.calendar.CalendarUtils.formatDateForType(item, 4));
    }
}
