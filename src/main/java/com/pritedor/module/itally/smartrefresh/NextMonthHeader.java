package com.pritedor.module.itally.smartrefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pritedor.module.itally.ItallyLayout;
import com.pritedor.module.itally.ItallyViewIds;
import com.scwang.smart.refresh.layout.a.d_2;
import com.scwang.smart.refresh.layout.a.e_2;
import com.scwang.smart.refresh.layout.a.f_2;
import com.scwang.smart.refresh.layout.b.b_2;
import com.scwang.smart.refresh.layout.b.c_2;

/**
 * Header for the refresh layout that only swaps its tip text as the drag state changes. It keeps
 * no animation or colour state, so the size and colour callbacks are left empty.
 */
public class NextMonthHeader extends LinearLayout implements d_2 {
    private TextView tipView;

    public NextMonthHeader(Context context) {
        this(context, null);
    }

    public NextMonthHeader(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NextMonthHeader(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initView(context);
    }


    private void initView(Context context) {
        // Inflated without a parent, so the layout params passed to addView are the ones applied.
        View rootView = LayoutInflater.from(context).inflate(ItallyLayout.itally_header_goto_todo, null);
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(-1, -2);
        addView(rootView, lp);
        // tipView must be bound here because the state handler writes to it with no null check.
        tipView = rootView.findViewById(ItallyViewIds.tv_goto_todo);

        // Sets the idle prompt up front so the header is not blank before the first state change.
        tipView.setText("上拉查看下个月");
    }


    @Override
    public View getView() {
        return this;
    }

    @Override
    public c_2 getSpinnerStyle() {
        return c_2.d;
    }

    @Override
    public void setPrimaryColors(int... colors) {

    }

    @Override
    public void a(e_2 kernel, int height, int maxDragHeight) {

    }

    @Override
    public void b(f_2 refreshLayout, int height, int maxDragHeight) {

    }

    @Override
    public void a(f_2 refreshLayout, int height, int maxDragHeight) {

    }


    @Override
    public boolean a() {
        return false;
    }

    @Override
    public int a(f_2 layout, boolean success) {
        // Returns a fixed 50 whatever the success flag is.
        return 50;
    }


    @Override
    public void a(f_2 refreshLayout, b_2 oldState, b_2 newState) {
        // None and PullDownToRefresh share the idle prompt, so returning to rest restores it.
        // States not listed keep the current text.
        switch (newState) {
            case None:
            case PullDownToRefresh:
                tipView.setText("上拉查看下个月");
                break;
            case Refreshing:
                tipView.setText("载入中...");
                break;
            case ReleaseToRefresh:
                tipView.setText("松开查看下个月");
                break;
            default:
                    break;
        }
    }


    @Override
    public void a(float percent, int offset, int height) {

    }

    @Override
    public void a(boolean success, float percent, int offset, int height, int extendHeight) {

    }


}
