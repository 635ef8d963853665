/*
 * Shows the groups returned by the repository's getGroupList in a swipeable list and lets the user
 * delete a group or switch it back to active. initView wires the RecyclerView, the
 * CompliteTodoGroupProvider and its action listener, then loadGroups loads the list
 * asynchronously into dataList. Delete and activate both store the chosen group in currentGroup,
 * change the repository, drop the row by its adapter position and send refresh events. Activation
 * runs behind a loading dialog that dismissLoading dismisses, and subscriptions collected in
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
import com.afollestad.materialdialogs.MaterialDialog;
import com.pritedor.data.dao.bean.MemoTodoGroup;
import com.pritedor.module.todo.q.TodoChangedEvent;
import com.pritedor.module.todo.q.TodoRefreshEvent;
import com.pritedor.module.todo.provider.CompliteTodoGroupProvider;
import com.pritedor.module.todo.view.ListDividerDecoration;

import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;

import org.greenrobot.eventbus.EventBus;

public class TodoGroupManagerActivity extends BaseActivity {

    /**
     * Holds the subscriptions from loadGroups and activateGroup so that onDestroy can dispose them.
     */
    private io.reactivex.disposables.CompositeDisposable disposables;
    private MaterialDialog loadingDialog;
    private MemoTodoRepository repository;

    private RecyclerView recyclerView;
    /**
     * Backing list shared with the adapter through adapter.b; every change mutates it in place and
     * then notifies the adapter, so assigning a new list here would leave the adapter showing the
     * old one.
     */
    private me.drakeet.multitype.Items dataList;
    private me.drakeet.multitype.MultiTypeAdapter adapter;
    private androidx.appcompat.app.ActionBar actionBar;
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
    protected void initView(Bundle savedInstanceState) {
        disposables = new io.reactivex.disposables.CompositeDisposable();
        repository = new DaoMemoRepository();

        actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setTitle("已完成清单");
        }
        emptyTip = findViewById(R.id.tv_empty_tip);
        recyclerView = findViewById(R.id.rv_todo_record);
        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        ListDividerDecoration mDecoration = new ListDividerDecoration(this, 0,
                DensityUtils.dp2px(this, 0.5f),
                ContextCompat.getColor(this, R.color.light_divider_color));
        recyclerView.addItemDecoration(mDecoration);
        recyclerView.addOnItemTouchListener(new SwipeItemLayout.OnSwipeItemTouchListener(this));
        dataList = new me.drakeet.multitype.Items();
        adapter = new me.drakeet.multitype.MultiTypeAdapter();
        // provider is assigned inline so that its action listener can be set on the next
        // statement.
        adapter.register(MemoTodoGroup.class, provider = new CompliteTodoGroupProvider(this));
        provider.setListener(new CompliteTodoGroupProvider.OnGroupActionListener() {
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
        // loadGroups delivers data.
        adapter.setItems(dataList);
        recyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();

        loadGroups();
    }

    /**
     * Loads the groups: the emitter copies repository.getGroupList() into a
     * fresh list and emits it once, and onNext swaps the contents of dataList so the adapter keeps
     * its reference. Errors are only printed, leaving the list and the empty tip unchanged.
     */
    private void loadGroups() {
        io.reactivex.Observable.create(new ObservableOnSubscribe<me.drakeet.multitype.Items>() {
            @Override
            public void subscribe(io.reactivex.ObservableEmitter<me.drakeet.multitype.Items> e) throws Exception {
                me.drakeet.multitype.Items list = new me.drakeet.multitype.Items();
                list.addAll(repository.getGroupList());
                e.onNext(list);
                e.onComplete();
            }
        }).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new Observer<me.drakeet.multitype.Items>() {
            @Override
            public void onSubscribe(io.reactivex.disposables.Disposable d) {
                disposables.add(d);
            }

            @Override
            public void onNext(me.drakeet.multitype.Items value) {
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
            loadingDialog.setContent(tips);
            loadingDialog.setCancelable(cancelable);
            loadingDialog.show();
        } else {
            loadingDialog = new MaterialDialog.Builder(this)
                    .content(tips)
                    .progress(true, 0).show();
            loadingDialog.setCancelable(cancelable);
        }
    }

    /**
     * Does nothing when the dialog was never built or is already hidden; both outcomes of
     * activateGroup call it.
     */
    protected void dismissLoading() {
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
                .title("删除")
                .content("确定要删除该清单？")
                .positiveText("确定")
                .negativeText("取消")
                .onPositive(new DeleteConfirmListener(this, position)).show();
    }

    final void deleteGroup(int position) {
        repository.deleteGroup(currentGroup);
        repository.deleteTodosByGroupId(currentGroup.id);
        dataList.remove(position);
        adapter.notifyDataSetChanged();
        updateEmptyView();
        EventBus.getDefault().post(new TodoRefreshEvent());
        EventBus.getDefault().post(new TodoChangedEvent(1));
    }

    /**
     * 激活
     */
    private void activateGroup(final int position,MemoTodoGroup group) {
        // The dialog is not cancelable, so it stays up until onError or onComplete calls
        // dismissLoading.
        showLoading("激活中...", false);
        currentGroup = group;
        io.reactivex.Observable.create(new ObservableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(io.reactivex.ObservableEmitter<Boolean> e) throws Exception {
                currentGroup.status = 0;
                repository.updateGroup(currentGroup);
                repository.activateGroupTodos(currentGroup.id);
                e.onNext(true);
                e.onComplete();
            }
        }).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new Observer<Boolean>() {
            @Override
            public void onSubscribe(io.reactivex.disposables.Disposable d) {
                disposables.add(d);
            }

            @Override
            public void onNext(Boolean value) {

            }

            @Override
            public void onError(Throwable e) {
                dismissLoading();
                Toast.makeText(TodoGroupManagerActivity.this, "激活失败", Toast.LENGTH_SHORT).show();
                loadGroups();
            }

            @Override
            public void onComplete() {
                // The row is removed only on completion, so a failed activation keeps the row;
                // onError closes the dialog, reports it and reloads the list from the repository.
                dataList.remove(position);
                adapter.notifyDataSetChanged();
                updateEmptyView();
                EventBus.getDefault().post(new TodoRefreshEvent());
                Toast.makeText(TodoGroupManagerActivity.this, "激活成功", Toast.LENGTH_SHORT).show();
                dismissLoading();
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
