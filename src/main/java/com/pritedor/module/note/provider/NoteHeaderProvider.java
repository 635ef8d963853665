/*
 * Fills a header row from one string by passing it to DateHelper.getDateString five times, with a
 * different format code for each text view. The string is passed on unparsed, so it must be in
 * whatever format DateHelper accepts.
 */
package com.pritedor.module.note.provider;

import android.content.Context;

import com.pritedor.appbase.utils.DateHelper;
import com.pritedor.appbase.view.ItemViewHolder;
import com.pritedor.appbase.view.SingleLayoutAdapter;
import com.pritedor.module.note.LayoutResources;
import com.pritedor.module.note.ViewIds;

public class NoteHeaderProvider extends SingleLayoutAdapter<String> {
    public NoteHeaderProvider(Context context) {
        super(LayoutResources.note_provider_note_header);
    }

    @Override
    public void convert(ItemViewHolder itemViewHolder, String s) {
        itemViewHolder.setText(ViewIds.tv_day, DateHelper.getDateString(s, 1));
        itemViewHolder.setText(ViewIds.tv_month, DateHelper.getDateString(s, 2));
        itemViewHolder.setText(ViewIds.tv_year, DateHelper.getDateString(s, 4));
        itemViewHolder.setText(ViewIds.tv_week, DateHelper.getDateString(s, 0));
        itemViewHolder.setText(ViewIds.tv_time, DateHelper.getDateString(s, 3));
    }
}
