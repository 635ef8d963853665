/*
 * Shows a dialog with a grid of colors from ThemeUtils.THEME_RES_ARR and highlights the entry at
 * the index stored in AppPrefs. Tapping a cell closes the dialog and stores that cell's position
 * as the new theme. The stored value is therefore an index into the same array, and list order
 * must match the stored values.
 */
package com.pritedor.module.usercenter.action;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import com.pritedor.appbase.utils.ThemeUtils;
import com.afollestad.materialdialogs.MaterialDialog;
import com.pritedor.module.usercenter.LayoutRes;
import com.pritedor.module.usercenter.adapter.CircleColorAdapter;

import java.util.Arrays;
import java.util.List;

import app.calendar.AppPrefs;

public class ThemeAction implements ItemAction {
    @Override
    public void perform(Context ctx, View view, int position) {
        List<Integer> list = Arrays.asList(ThemeUtils.THEME_RES_ARR);
        CircleColorAdapter adapter = new CircleColorAdapter(ctx, list);
        // The stored theme is used directly as a list index; for example, a stored 2 highlights
        // the third color.
        adapter.setSelectedIndex(AppPrefs.getTheme());
        final GridView colorPannel = (GridView) LayoutInflater.from(ctx).inflate(LayoutRes.usercenter_layout_colors_panel, null);
        colorPannel.setStretchMode(GridView.STRETCH_COLUMN_WIDTH);
        // A cache color hint of 0 is transparent, so no solid color is drawn behind the grid while
        // it scrolls.
        colorPannel.setCacheColorHint(0);
        colorPannel.setAdapter(adapter);
        final MaterialDialog dialog = new MaterialDialog.Builder(ctx).title("更换主题").customView(colorPannel, false).build();
        colorPannel.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                dialog.dismiss();
                AppPrefs.setTheme(position);
            }
        });
        dialog.show();
    }
}
