/*
 * Supplies a SmartRefreshLayout header whose single line of tip text asks the user to pull down
 * for the previous month. initView inflates the same header layout used for the next-month header
 * and binds its TextView, and onStateChanged rewrites that text as the refresh layout moves
 * between idle, pull, release and loading states. getSpinnerStyle returns Translate, so the header
 * is moved along with the content. Every other RefreshHeader callback is empty, so colors, drag
 * progress and animation hooks have no effect.
 */
package com.pritedor.module.itally.smartrefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pritedor.module.itally.ItallyLayout;
import com.pritedor.module.itally.ItallyViewIds;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshKernel;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.constant.SpinnerStyle;

public class PreMonthHeader extends LinearLayout implements RefreshHeader{
    private TextView tipView;
    /**
     * Each constructor calls the matching super constructor and then initView itself, so whichever
     * one the framework picks, tipView is bound once.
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
        View rootView= LayoutInflater.from(context).inflate(ItallyLayout.itally_header_goto_todo,null);
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so the inflated row fills the header's
        // width and keeps its own height.
        LinearLayout.LayoutParams lp=new LinearLayout.LayoutParams(-1,-2);
        addView(rootView,lp);
        // No tip is set here, so the TextView shows whatever the inflated layout gives it until
        // onStateChanged first runs.
        tipView=rootView.findViewById(ItallyViewIds.tv_goto_todo);
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public SpinnerStyle getSpinnerStyle() {
        return SpinnerStyle.Translate;
    }

    @Override
    public void setPrimaryColors(int... colors) {

    }

    @Override
    public void onHorizontalDrag(float percent, int offset, int height) {

    }

    @Override
    public void onInitialized(RefreshKernel kernel, int height, int maxDragHeight) {

    }

    @Override
    public void onStartAnimator(RefreshLayout refreshLayout, int height, int maxDragHeight) {

    }

    @Override
    public void onReleased(RefreshLayout refreshLayout, int height, int maxDragHeight) {

    }

    @Override
    public void onMoving(boolean success, float percent, int offset, int height, int extendHeight) {

    }

    @Override
    public boolean isSupportHorizontalDrag() {
        return false;
    }

    @Override
    public int onFinish(RefreshLayout layout, boolean success) {
        // SmartRefreshLayout reads this as the delay in milliseconds before closing the header
        // once the refresh finishes.
        return 50;
    }

    @Override
    public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {
        // None and PullDownToRefresh show "pull down to view previous month", ReleaseToRefresh
        // shows "release to view previous month" and Refreshing shows "loading...". All other
        // states keep the current text.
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
