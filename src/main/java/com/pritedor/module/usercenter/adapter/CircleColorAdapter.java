package com.pritedor.module.usercenter.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.pritedor.module.usercenter.DrawableRes;
import com.pritedor.module.usercenter.LayoutRes;
import com.pritedor.module.usercenter.ViewIds;

import java.util.List;

public class CircleColorAdapter extends BaseAdapter {
    private final Context context;
    private final List<Integer> colors;
    private int selectedIndex;


    public CircleColorAdapter(Context context, List<Integer> colors) {
        this.context = context;
        this.colors = colors;
    }

    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
    }

    @Override
    public int getCount() {
        return this.colors.size();
    }

    @Override
    public Object getItem(int i) {
        return this.colors.get(i);
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        if (view == null) {
            view = LayoutInflater.from(this.context).inflate(LayoutRes.usercenter_item_circle_color, null);
            holder = new ViewHolder();
            holder.colorView = (ImageView) view.findViewById(ViewIds.img_1);
            holder.checkView = (ImageView) view.findViewById(ViewIds.img_2);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        holder.colorView.setImageResource(colors.get(i));
        if (this.selectedIndex == i) {
            holder.checkView.setImageResource(DrawableRes.common_ic_done_white);
        }
        return view;
    }

    static class ViewHolder {
        ImageView colorView;
        ImageView checkView;
    }
}
