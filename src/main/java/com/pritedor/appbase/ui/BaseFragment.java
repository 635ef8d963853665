/*
 * Base fragment that stores the inflater and container passed to onCreateView, so that a
 * subclass's prepareView can call inflateView or setRootView; that view is then returned. If no
 * root view was set, it falls back to the superclass view. findViewById searches only this root
 * view. Optional EventBus registration follows needEventBus, and onDestroyView unregisters and
 * clears the root view, so each recreation starts fresh.
 */
package com.pritedor.appbase.ui;

import android.content.Context;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

import org.greenrobot.eventbus.EventBus;

public abstract class BaseFragment extends com.trello.rxlifecycle3.components.support.RxFragment {
    public FragmentActivity activity;
    public Context context;
    protected LayoutInflater inflater;
    /**
     * Used only to supply layout params in inflateView; the view is not attached to it.
     */
    private ViewGroup container;
    protected View rootView = null;
    private SparseArray<View> viewCache = null;

    /**
     * Returns null before a root view is set and after onDestroyView.
     */
    public final <V extends View> V findViewById(int id) {
        if (rootView == null) {
            return null;
        } else {
            return this.rootView.findViewById(id);
        }
    }

    protected void initView(Bundle savedInstanceState) {
    }

    /**
     * 必须在子类onCreateView方法中调用，否则不起作用
     *
     * @param v 将要代替rootView的view
     */
    public void setRootView(View v) {
        rootView = v;
    }

    public void inflateView(int layoutId) {
        // Valid only from onCreateView on, because inflater is null before then.
        View v = inflater.inflate(layoutId, container, false);
        setRootView(v);
    }

    protected void prepareView(Bundle savedInstanceState) {

    }

    public boolean needEventBus() {
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Registers in onCreate and unregisters in onDestroyView; onCreateView registers again
        // when the view is recreated.
        if (needEventBus()) {
            EventBus.getDefault().register(this);
        }

        activity = getActivity();
        context = getContext();
        // Runs before onCreateView, so no root view exists yet and findViewById returns null here.
        initView(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.inflater = inflater;
        this.container = container;
        // inflater and container are already stored at this point, so prepareView is where
        // inflateView can be called.
        prepareView(savedInstanceState);
        // The isRegistered check is needed because on the first creation onCreate has already
        // registered, and EventBus throws if the same subscriber registers twice.
        if (needEventBus() && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        if (rootView == null) {
            return super.onCreateView(inflater, container, savedInstanceState);
        }
        return rootView;
    }

    @Override
    public void onDestroyView() {
        if (needEventBus()) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroyView();
        // Clearing this makes findViewById return null, and prepareView must provide a new view
        // when the view is recreated.
        rootView = null;
        if (viewCache != null) {
            viewCache.clear();
            viewCache = null;
        }
    }

}
