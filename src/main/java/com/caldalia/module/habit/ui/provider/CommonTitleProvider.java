/*
 * Shows each string item as the text of a single title view, using the common title layout.
 */
package com.caldalia.module.habit.ui.provider;

import com.pritedor.appbase.view.ItemViewHolder;
import com.pritedor.appbase.view.SingleLayoutAdapter;

import app.res3.LayoutIds;
import app.res3.ViewIds;

public class CommonTitleProvider extends SingleLayoutAdapter<String> {

    public CommonTitleProvider() {
        super(LayoutIds.habit_provider_common_title);
    }

    @Override
    public void convert(ItemViewHolder itemViewHolder, String item) {
        itemViewHolder.setText(ViewIds.title, item);
    }

}
