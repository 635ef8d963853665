package com.pritedor.module.todo.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pritedor.module.todo.LayoutRes;
import com.pritedor.module.todo.TodoIdRes;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshKernel;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.constant.SpinnerStyle;

/**
 * 返回清单提示
 */
public class ReturnTodoHeader extends LinearLayout implements RefreshHeader {

    /**
     * Optional; when it is null, reaching the release state only stops the text update.
     */
    private ReturnListener operationListener;


    public ReturnTodoHeader(Context context) {
        super(context);
        initView(context);
    }

    public ReturnTodoHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public ReturnTodoHeader(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private TextView tipText;

    private void initView(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflated without a parent, then added with MATCH_PARENT width (-1) and WRAP_CONTENT
        // height (-2).
        View root = inflater.inflate(LayoutRes.todo_header_return_todo, null);
        addView(root, new LayoutParams(-1, -2));
        // Every constructor runs initView, so tipText is set before any state callback can use it.
        tipText = root.findViewById(TodoIdRes.tv_goto_todo);
    }


    @Override
    public void onHorizontalDrag(float percentX, int offsetX, int offsetMax) {

    }

    @Override
    public void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight) {
    }

    @Override
    public void onInitialized(RefreshKernel kernel, int height, int maxDragHeight) {

    }

    @Override
    public void onReleased(RefreshLayout layout, int height, int maxDragHeight) {

    }

    @Override
    public int onFinish(RefreshLayout layout, boolean success) {
        // Returns 50, the delay in milliseconds the refresh layout waits after finishing.
        return 50;
    }

    @Override
    public void onStateChanged(RefreshLayout layout, RefreshState oldState, RefreshState newState) {
        // The listener fires on entering ReleaseToRefresh, once the drag passes the threshold, not
        // when the finger lifts; each later entry into that state fires it again. Other states
        // leave the text unchanged.
        switch (newState) {
            case None:
            case PullDownToRefresh:
                tipText.setText("用力下拉，返回清单");
                break;
            case ReleaseToRefresh:
                if (operationListener != null) {
                    operationListener.onReturn();
                }
                break;
        }
    }

    public void setOperationListener(ReturnListener listener) {
        this.operationListener = listener;
    }


    @Override
    public boolean isSupportHorizontalDrag() {
        return false;
    }

    @Override
    public void onStartAnimator(RefreshLayout layout, int height, int maxDragHeight) {

    }

    @Override
    public SpinnerStyle getSpinnerStyle() {
        // Translate moves the header down together with the content during the drag.
        return SpinnerStyle.Translate;
    }

    @Override
    public View getView() {
        // The header is its own view, so the refresh layout adds this LinearLayout directly.
        return this;
    }

    @Override
    public void setPrimaryColors(int... colors) {

    }


    /**
     * 释放后返回清单的监听
     */
    public interface ReturnListener {
        void onReturn();
    }

}
