package com.pritedor.module.itally.smartrefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pritedor.module.itally.ItallyLayout;
import com.pritedor.module.itally.ItallyViewIds;
import com.scwang.smart.refresh.layout.a.d_2;
import com.scwang.smart.refresh.layout.a.e_2;
import com.scwang.smart.refresh.layout.a.f_2;
import com.scwang.smart.refresh.layout.b.b_2;
import com.scwang.smart.refresh.layout.b.c_2;

/**
 * Mirror of NextMonthHeader for the previous month. Unlike that class, it sets no initial text, so
 * the tip shows the layout's own text until the first state change.
 */
public class PreMonthHeader extends LinearLayout implements d_2{
    private TextView tipView;
    /**
     * Each constructor calls initView itself instead of chaining, so every creation path binds
     * tipView.
     */
    public PreMonthHeader(Context context) {
        super(context);
        initView(context);
    }

    public PreMonthHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);

    }

    public PreMonthHeader(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }
    private void initView(Context context) {
        // Inflated without a parent, so the LinearLayout params below decide the width and height.
        View rootView= LayoutInflater.from(context).inflate(ItallyLayout.itally_header_goto_todo,null);
        LinearLayout.LayoutParams lp=new LinearLayout.LayoutParams(-1,-2);
        addView(rootView,lp);
        // Must be bound before any state callback, because the state handler uses tipView without
        // a null check.
        tipView=rootView.findViewById(ItallyViewIds.tv_goto_todo);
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
    public void a(float percent, int offset, int height) {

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
    public void a(boolean success, float percent, int offset, int height, int extendHeight) {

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
        // None and PullDownToRefresh share the idle prompt. Any state not listed leaves the text
        // as it was.
        switch (newState) {
            case None:
            case PullDownToRefresh:
                tipView.setText("下拉查看上个月");
                break;
            case Refreshing:
                tipView.setText("载入中...");
                break;
            case ReleaseToRefresh:
                tipView.setText("松开查看上个月");
                break;
                default:
                    break;

        }
    }


}
