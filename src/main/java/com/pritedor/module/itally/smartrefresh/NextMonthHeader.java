/*
 * Supplies a SmartRefreshLayout header that shows one line of tip text about moving to the next
 * month. initView inflates the shared header layout and sets the idle prompt, and onStateChanged
 * changes that prompt as the refresh layout moves between idle, pull, release and loading states.
 * getSpinnerStyle returns Translate, so the header moves along with the content while dragged.
 * Every other RefreshHeader callback is left empty, so colors, drag progress and animation hooks
 * have no effect.
 */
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
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshKernel;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.constant.SpinnerStyle;

public class NextMonthHeader extends LinearLayout implements RefreshHeader {
    private TextView tipView;

    public NextMonthHeader(Context context) {
        this(context, null);
    }

    public NextMonthHeader(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Both shorter constructors chain here, so initView runs once per instance and tipView is
     * bound before the layout can call onStateChanged.
     */
    public NextMonthHeader(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initView(context);
    }


    private void initView(Context context) {
        View rootView = LayoutInflater.from(context).inflate(ItallyLayout.itally_header_goto_todo, null);
        // The -1 and -2 arguments are MATCH_PARENT width and WRAP_CONTENT height, so the tip row
        // spans the header and takes only the height it needs.
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(-1, -2);
        addView(rootView, lp);
        tipView = rootView.findViewById(ItallyViewIds.tv_goto_todo);

        // The starting text ("pull up to view next month") matches the None branch of
        // onStateChanged, so the idle header reads the same before and after the first state
        // change.
        tipView.setText("上拉查看下个月");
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
    public void onInitialized(RefreshKernel kernel, int height, int maxDragHeight) {

    }

    @Override
    public void onStartAnimator(RefreshLayout refreshLayout, int height, int maxDragHeight) {

    }

    @Override
    public void onReleased(RefreshLayout refreshLayout, int height, int maxDragHeight) {

    }


    @Override
    public boolean isSupportHorizontalDrag() {
        return false;
    }

    @Override
    public int onFinish(RefreshLayout layout, boolean success) {
        // SmartRefreshLayout takes this return value as the delay in milliseconds before it closes
        // the header after a refresh ends.
        return 50;
    }


    @Override
    public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {
        // Only three states change the text: None and PullDownToRefresh show the pull prompt,
        // ReleaseToRefresh shows "release to view next month" and Refreshing shows "loading...".
        // Any other state leaves the current text in place.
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
    public void onHorizontalDrag(float percent, int offset, int height) {

    }

    @Override
    public void onMoving(boolean success, float percent, int offset, int height, int extendHeight) {

    }


}
