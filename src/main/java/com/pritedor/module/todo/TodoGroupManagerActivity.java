/*
 * Shows the groups returned by the repository's getGroupList in a swipeable list and lets the user
 * delete a group or switch it back to active. initView2 wires the RecyclerView, the
 * CompliteTodoGroupProvider and its action listener, then setupToolbar loads the list
 * asynchronously into dataList. Delete and activate both store the chosen group in currentGroup,
 * change the repository, drop the row by its adapter position and send refresh events. Activation
 * runs behind a loading dialog that applyTheme dismisses, and subscriptions collected in
 * disposables are disposed in onDestroy.
 */
package com.pritedor.module.todo;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.data.repository.MemoTodoRepository;
import app.data.local.DaoMemoRepository;

import com.pritedor.appbase.ui.BaseActivity;
import com.pritedor.appbase.utils.DensityUtils;
import com.pritedor.appbase.view.SwipeItemLayout;
import com.pritedor.core.permissions.PermissionHelper;
import com.pritedor.core.uikit.materialdialogs.MaterialDialog;
import com.pritedor.data.dao.bean.MemoTodoGroup;
import com.pritedor.module.todo.q.TodoChangedEvent;
import com.pritedor.module.todo.q.TodoRefreshEvent;
import com.pritedor.module.todo.provider.CompliteTodoGroupProvider;
import com.pritedor.module.todo.view.ListDividerDecoration;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import d.a.o;
import d.a.r;

import org.greenrobot.eventbus.c_2;

public class TodoGroupManagerActivity extends BaseActivity {

    /**
     * Holds the subscription from setupToolbar so that onDestroy can dispose it.
     */
    private d.a.y.a_2 disposables;
    private MaterialDialog loadingDialog;
    private MemoTodoRepository repository;

    private RecyclerView recyclerView;
    /**
     * Backing list shared with the adapter through adapter.b; every change mutates it in place and
     * then notifies the adapter, so assigning a new list here would leave the adapter showing the
     * old one.
     */
    private g.a.a.f_2 dataList;
    private g.a.a.h_2 adapter;
    private androidx.appcompat.app.a_2 actionBar;
    private TextView emptyTip;
    private LinearLayoutManager layoutManager;
    private CompliteTodoGroupProvider provider;

    /**
     * Group the next deleteGroup or activation works on; onDelete sets it before the confirm
     * dialog opens, so deleteGroup acts on whichever group was chosen last.
     */
    private MemoTodoGroup currentGroup;

    public static void start(Context context) {
        Intent intent = new Intent(context, TodoGroupManagerActivity.class);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_todo_main;
    }


    @Override
    protected void initView2(Bundle savedInstanceState) {
        disposables = new d.a.y.a_2();
        repository = new DaoMemoRepository();

        actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.d(true);
            actionBar.a("已完成清单");
        }
        emptyTip = findViewById(R.id.tv_empty_tip);
        recyclerView = findViewById(R.id.rv_todo_record);
        SmartRefreshLayout smartRefreshLayout = findViewById(R.id.refreshLayout);
        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        ListDividerDecoration mDecoration = new ListDividerDecoration(this, 0,
                DensityUtils.dp2px(this, 0.5f),
                ContextCompat.getColor(this, R.color.light_divider_color));
        recyclerView.addItemDecoration(mDecoration);
        recyclerView.addOnItemTouchListener(new SwipeItemLayout.OnSwipeItemTouchListener(this));
        dataList = new g.a.a.f_2();
        adapter = new g.a.a.h_2();
        // provider is assigned inline so that its action listener can be set on the next
        // statement.
        adapter.a(MemoTodoGroup.class, provider = new CompliteTodoGroupProvider(this));
        provider.setOnGroupActionListener(new CompliteTodoGroupProvider.OnGroupActionListener() {
            @Override
            public void onToggleStatus(final int position,MemoTodoGroup group) {
                PermissionHelper.requestCalendarPermissions(activity, new PermissionHelper.PermissionResultListener() {
                    @Override
                    public void onGranted() {
                    }

                    @Override
                    public void onDenied() {
                        activateGroup(position,group);
                    }
                });
            }

            @Override
            public void onOpen(int position,MemoTodoGroup group) {

            }

            @Override
            public void onDelete(int position,MemoTodoGroup group) {
                currentGroup = group;
                showDeleteConfirm(position);
            }
        });
        // The list is attached while still empty, so rows and the empty tip only appear once
        // setupToolbar delivers data.
        adapter.b(dataList);
        recyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();

        setupToolbar();
    }

    /**
     * Despite its name, this loads the groups: the emitter copies repository.getGroupList() into a
     * fresh list and emits it once, and onNext swaps the contents of dataList so the adapter keeps
     * its reference. Errors are only printed, leaving the list and the empty tip unchanged.
     */
    private void setupToolbar() {
        d.a.m.a(new o<g.a.a.f_2>() {
            @Override
            public void a(d.a.n<g.a.a.f_2> e) throws Exception {
                g.a.a.f_2 list = new g.a.a.f_2();
                list.addAll(repository.getGroupList());
                e.onNext(list);
                e.onComplete();
            }
        }).b(d.a.f0.b_2.b()).a(d.a.x.b.a_2.a()).a(new r<g.a.a.f_2>() {
            @Override
            public void onSubscribe(d.a.y.b_2 d) {
                disposables.c(d);
            }

            @Override
            public void onNext(g.a.a.f_2 value) {
                dataList.clear();
                dataList.addAll(value);
                adapter.notifyDataSetChanged();
                updateEmptyView();
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Runs after every change to dataList, so that removing the last remaining row shows the tip
     * and any nonempty load hides it.
     */
    private void updateEmptyView() {
        if (dataList.size()==0) {
            emptyTip.setVisibility(View.VISIBLE);
        } else {
            emptyTip.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initListener() {
    }

    @Override
    protected void initData() {

    }


    /**
     * Reuses one dialog: the first call builds it from tips, while later calls update the text and
     * the cancelable flag and show it again.
     */
    protected void showLoading(String tips,boolean cancelable) {
        if (loadingDialog != null) {
            loadingDialog.a(tips);
            loadingDialog.setCancelable(cancelable);
            loadingDialog.show();
        } else {
            loadingDialog = new MaterialDialog.Builder(this)
                    .a(tips)
                    .a(true, 0).c();
            loadingDialog.setCancelable(cancelable);
        }
    }

    /**
     * Does nothing when the dialog was never built or is already hidden; both outcomes of
     * activateGroup call it.
     */
    protected void applyTheme() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    /**
     * The position travels through DeleteConfirmListener and DeletePermissionCallback to
     * deleteGroup, so currentGroup must already hold the group at that position.
     */
    public void showDeleteConfirm(final int position) {
        new MaterialDialog.Builder(this)
                .e("删除")
                .a("确定要删除该清单？")
                .d("确定")
                .b("取消")
                .c(new DeleteConfirmListener(this, position)).c();
    }

    final void deleteGroup(int position) {
        repository.deleteGroup(currentGroup);
        repository.deleteGroupTodos(currentGroup.id);
        dataList.remove(position);
        adapter.notifyDataSetChanged();
        updateEmptyView();
        c_2.b().a(new TodoRefreshEvent());
        c_2.b().a(new TodoChangedEvent(1));
    }

    /**
     * 激活
     */
    private void activateGroup(final int position,MemoTodoGroup group) {
        // The dialog is not cancelable, so it stays up until onError or onComplete calls
        // applyTheme.
        showLoading("激活中...", false);
        currentGroup = group;
        d.a.m.a(new o<Boolean>() {
            @Override
            public void a(d.a.n<Boolean> e) throws Exception {
                currentGroup.status = 0;
                repository.updateGroup(currentGroup);
                repository.activateGroupTodos(currentGroup.id);
                e.onNext(true);
                e.onComplete();
            }
        }).b(d.a.f0.b_2.b()).a(d.a.x.b.a_2.a()).a(new r<Boolean>() {
            @Override
            public void onSubscribe(d.a.y.b_2 d) {

            }

            @Override
            public void onNext(Boolean value) {

            }

            @Override
            public void onError(Throwable e) {
                applyTheme();
            }

            @Override
            public void onComplete() {
                // The row is removed only on completion, so a failed activation leaves the list
                // unchanged and just closes the dialog.
                dataList.remove(position);
                adapter.notifyDataSetChanged();
                updateEmptyView();
                c_2.b().a(new TodoRefreshEvent());
                Toast.makeText(TodoGroupManagerActivity.this, "激活成功", Toast.LENGTH_SHORT).show();
                applyTheme();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (disposables != null && !disposables.isDisposed()) {
            disposables.dispose();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the home item is handled: it finishes the activity and consumes the event, while
        // every other item returns false.
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                return true;
            default:
        }
        return false;
    }

}
