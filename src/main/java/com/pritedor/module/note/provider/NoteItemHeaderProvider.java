/*
 * Shows one header line built from DateHelper.getDateString with format code 6, placed between two
 * copies of the same symbol, each set off by two spaces.
 */
package com.pritedor.module.note.provider;

import android.content.Context;

import com.pritedor.appbase.utils.DateHelper;
import com.pritedor.appbase.view.ItemViewHolder;
import com.pritedor.appbase.view.SingleLayoutAdapter;
import com.pritedor.module.note.LayoutResources;
import com.pritedor.module.note.ViewIds;

public class NoteItemHeaderProvider extends SingleLayoutAdapter<String> {
    public NoteItemHeaderProvider(Context context) {
        super(LayoutResources.note_provider_note_item_header);
    }

    @Override
    public void convert(ItemViewHolder itemViewHolder, String s) {
        itemViewHolder.setText(ViewIds.tv_year_month, "\u25C6" + "  " + DateHelper.getDateString(s, 6) + "  " + "\u25C6");
    }
}
