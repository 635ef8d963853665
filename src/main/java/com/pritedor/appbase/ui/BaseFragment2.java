package com.pritedor.appbase.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.lang.reflect.Method;

/**
 * Fragment base with a fixed layout (getLayoutId) and these hooks, in this order:
 * onInitialize in onCreate; initView, then onViewCreated(Bundle) once the layout is inflated;
 * then loadData. isViewReady / isPrepared tell whether the views exist; onResumeRefresh runs on
 * every onResume. A subclass with @Subscribe methods is registered on the EventBus from onCreate
 * to onDestroy.
 */
public abstract class BaseFragment2 extends com.trello.rxlifecycle3.components.support.RxFragment {
    public FragmentActivity activity;
    public Context context;
    private View rootView;
    private boolean viewReady;

    public abstract int getLayoutId();

    protected void onInitialize(Bundle state) {
    }

    public void initView(Bundle state) {
    }

    public void onViewCreated(Bundle state) {
    }

    public void loadData() {
    }

    public void loadHabits() {
    }

    public boolean isAddEnabled() {
        return false;
    }

    public boolean isSortable() {
        return false;
    }

    protected void onResumeRefresh() {
    }

    public boolean isViewReady() {
        return viewReady;
    }

    public boolean isPrepared() {
        return viewReady;
    }

    @SuppressWarnings("unchecked")
    public <V extends View> V findView(int id) {
        return rootView == null ? null : (V) rootView.findViewById(id);
    }

    public <V extends View> V findViewById(int id) {
        return findView(id);
    }

    /**
     * True when the class has a public @Subscribe method, which EventBus needs to register it.
     */
    protected boolean needEventBus() {
        for (Method method : getClass().getMethods()) {
            if (method.isAnnotationPresent(Subscribe.class)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = getActivity();
        context = getContext();
        if (needEventBus()) {
            EventBus.getDefault().register(this);
        }
        onInitialize(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(getLayoutId(), container, false);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView(savedInstanceState);
        onViewCreated(savedInstanceState);
        viewReady = true;
        loadData();
    }

    @Override
    public void onResume() {
        super.onResume();
        onResumeRefresh();
    }

    @Override
    public void onDestroyView() {
        viewReady = false;
        super.onDestroyView();
        rootView = null;
    }

    @Override
    public void onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }
}
