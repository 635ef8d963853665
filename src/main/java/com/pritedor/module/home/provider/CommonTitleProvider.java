/*
 * Renders a plain String as a section title by writing it into the title view of the
 * home_provider_common_title layout, so each title string added to the list becomes one header
 * row.
 */
package com.pritedor.module.home.provider;

import com.pritedor.appbase.view.ItemViewHolder;
import com.pritedor.appbase.view.SingleLayoutAdapter;
import com.pritedor.module.home.HomeLayoutRes;
import com.pritedor.module.home.ViewIds;

public class CommonTitleProvider extends SingleLayoutAdapter<String> {

    public CommonTitleProvider() {
        super(HomeLayoutRes.home_provider_common_title);

    }

    @Override
    public void convert(ItemViewHolder holder, String t) {
        holder.setText(ViewIds.title, t);

    }
}
