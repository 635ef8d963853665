package com.pritedor.module.todo;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.NinePatchDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.snackbar.Snackbar;
import com.pritedor.appbase.ui.BaseActivity;
import com.pritedor.appbase.utils.KeyBoardUtils;
import com.pritedor.core.permissions.PermissionHelper;
import com.pritedor.core.utils.ToastUtils;
import com.pritedor.core.utils.UiThreadUtils;
import com.pritedor.data.dao.bean.MemoTodo;
import com.pritedor.data.dao.bean.MemoTodoGroup;
import com.pritedor.data.dao.bean.MemoTodoRecord;
import com.pritedor.data.dao.bean.Reminder;
import com.pritedor.data.dao.db.DBManager;
import com.pritedor.module.todo.adapter.HeaderFooterAdapter;
import com.pritedor.module.todo.adapter.TodoListAdapter;
import com.pritedor.module.todo.q.TodoChangedEvent;
import com.pritedor.module.todo.q.TodoRefreshEvent;
import com.pritedor.module.todo.q.TodoSyncEvent;
import com.pritedor.module.todo.manager.PreferenceManager;
import com.pritedor.module.todo.view.AddTodoView;
import com.pritedor.module.todo.view.AdjustSizeLinearLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import app.data.repository.MemoTodoRepository;
import app.data.local.DaoMemoRepository;
import app.calendar.CalendarHelper;
import app.calendar.CalendarUtils;
import app.calendar.DateUtils;

import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

/**
 * 日待办list
 */
public class TodoDayListActivity extends BaseActivity {
    private RecyclerView recyclerView;
    private com.h6ah4i.android.widget.advrecyclerview.swipeable.RecyclerViewSwipeManager swipeManager;
    private TodoListAdapter itemAdapter;
    private RecyclerView.Adapter wrappedAdapter;
    private com.h6ah4i.android.widget.advrecyclerview.touchguard.RecyclerViewTouchActionGuardManager touchManager;
    private com.h6ah4i.android.widget.advrecyclerview.draggable.RecyclerViewDragDropManager dragManager;
    private LinearLayoutManager layoutManager;
    private me.drakeet.multitype.Items items;
    private io.reactivex.disposables.CompositeDisposable disposables;
    io.reactivex.disposables.Disposable disposable;
    private AddTodoView addTodoView;
    private FloatingActionButton addButton;
    private AdjustSizeLinearLayout contentLayout;
    private View transparentView;
    private MemoTodoRepository todoManager;
    private SmartRefreshLayout refreshLayout;
    private MemoTodo selectedTodo;
    private List<MemoTodoGroup> groups;
    private MemoTodoGroup group;
    private boolean editing = false;
    private int selectedPosition;
    private boolean hideDone = false;
    private Calendar calendar = Calendar.getInstance();
    private TextView emptyTipView;
    private CoordinatorLayout coordinatorLayout;
    private MemoTodo pendingTodo;
    private int pendingPosition;
    private boolean doAdd = false;
    private PreferenceManager preferenceManager;
    private HeaderFooterAdapter adapter;
    private MemoTodoGroup lastGroup;
    private String addHandleToken = "addStartHandleToken";

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected boolean needEventBus() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.todo_activity_todo_day_list;
    }

    /**
     * @return 是否棒棒糖以上版本
     */
    private boolean isLollipopOrLater() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    }

    private void updateEmptyTip() {
        emptyTipView.setVisibility(items.size() == 0 ? View.VISIBLE : View.GONE);
    }

    /**
     * 删除本地数据库数据, 并弹起Snackbar提示用户
     *
     * @param position 显示位置
     * @param todo     待办
     */
    private void showDeleteUndo(final int position, MemoTodo todo) {
        final Reminder savedReminder = todoManager.getReminder(todo.id, 0);
        todoManager.deleteTodoById(todo.id);
        //挂起当前数据
        pendingTodo = todo;
        pendingPosition = position;
        Snackbar.make(coordinatorLayout, "", Snackbar.LENGTH_LONG)
                .setAction("", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (TodoDayListActivity.this.pendingTodo != null) {
                            long id = todoManager.insert(pendingTodo);
                            //提醒不为空才能执行
                            if (savedReminder != null) {
                                savedReminder.ownerId = id;
                                todoManager.insertReminder(savedReminder);
                                CalendarHelper.addEvent(activity, savedReminder.title, savedReminder.content, CalendarHelper.getReminderMillis(pendingTodo, savedReminder), savedReminder.priDay, CalendarHelper.buildRRule(pendingTodo.repeatRule));
                            }
                            items.add(pendingPosition, pendingTodo);
                            itemAdapter.notifyDataSetChanged();
                            updateEmptyTip();
                            pendingTodo = null;
                            //更新列表数据
                            EventBus.getDefault().post(new TodoChangedEvent(1));
                        }
                    }
                }).show();
        //更新列表数据
        EventBus.getDefault().post(new TodoChangedEvent(1));
    }


    /**
     * 入口1
     *
     * @param date     起始日期
     */
    public static void start(Context activity, MemoTodoGroup group, String date) {
        Intent intent = new Intent(activity, TodoDayListActivity.class);
        Bundle args = new Bundle();
        args.putSerializable("group", group);
        args.putString("date", date);
        intent.putExtras(args);
        activity.startActivity(intent);
    }

    /**
     * 入口2，可在进入后直接打开添加框
     *
     * @param date     起始日期
     * @param doAdd    添加
     */
    public static void startWithAdd(Context activity, MemoTodoGroup group, String date, boolean doAdd) {
        Intent intent = new Intent(activity, TodoDayListActivity.class);
        Bundle args = new Bundle();
        args.putSerializable("group", group);
        args.putString("date", date);
        args.putBoolean("doAdd", doAdd);
        intent.putExtras(args);
        activity.startActivity(intent);
    }

    /**
     * 编辑或者保存待办
     *
     * @param todo  待办内容
     * @param group 所属组
     */
    private void saveTodo(MemoTodo todo, MemoTodoGroup group) {
        lastGroup = group;
        if (editing) {
            editing = false;
            todo.updateDate = DateUtils.formatDateTime(new Date());
            todo.groupId = lastGroup.id;

            todoManager.updateTodo(todo);
            refreshTodos();
        } else {
            todo.groupId = lastGroup.id;
            todo.startDate = DateUtils.formatDateTime(calendar.getTime());
            long id = todoManager.insert(todo);
            todo.id = id;
            //更新所有列表
            EventBus.getDefault().post(new TodoChangedEvent(1));

            if (CalendarUtils.shouldShowTodo(this, calendar, todo, hideDone)) {
                refreshTodos();
            }
        }
        lastGroup = this.group;
        selectedTodo = todo;
    }

    /**
     * 设置文字标题
     *
     * @param title 待加载的标题文字
     */
    private void setActionBarTitle(String title) {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setTitle(title);
        }
    }

    /**
     * 分享TODO
     *
     * @param subject 分享的文字
     */
    private void shareText(String subject) {
        Intent sharingIntent = new Intent(Intent.ACTION_SEND);
        sharingIntent.setType("text/plain");
        sharingIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.todo_action_share));
        sharingIntent.putExtra(Intent.EXTRA_TEXT, subject);
        sharingIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(Intent.createChooser(sharingIntent, "Share"));
    }

    /**
     * 初始化布局控件
     */
    private void initView() {
        int diffDay = CalendarUtils.daysBetween(CalendarUtils.dateFormat.format(calendar.getTime()), CalendarUtils.dateFormat.format(Calendar.getInstance().getTime()));
        setActionBarTitle(diffDay == 0 ? "" :
                (diffDay == -1 ? "" :
                        (diffDay == 1 ? "" :
                                new SimpleDateFormat("").format(calendar.getTime())))
        );

        addTodoView = findViewById(R.id.include_add_todo);
        addTodoView.setOperationListener(new AddTodoView.TodoOperationListener() {
            @Override
            public void onTodoSubmit(MemoTodo todo, MemoTodoGroup group) {
                saveTodo(todo, group);
            }
        });

        emptyTipView = findViewById(R.id.tv_empty_tip);
        addTodoView.init(this, group);
        contentLayout = findViewById(R.id.all_content);
        transparentView = findViewById(R.id.trans_view);
        recyclerView = findViewById(R.id.rv_todo);
        coordinatorLayout = findViewById(R.id.coordinator);
        layoutManager = new LinearLayoutManager(this);

        // touch guard manager
        touchManager = new com.h6ah4i.android.widget.advrecyclerview.touchguard.RecyclerViewTouchActionGuardManager();

        touchManager.setInterceptVerticalScrollingWhileAnimationRunning(true);
        touchManager.setEnabled(true);

        // drag & drop manager
        dragManager = new com.h6ah4i.android.widget.advrecyclerview.draggable.RecyclerViewDragDropManager();
        dragManager.setDraggingItemShadowDrawable((NinePatchDrawable) ContextCompat.getDrawable(this, R.drawable.todo_material_shadow_z3));
        dragManager.setInitiateOnLongPress(true);
        dragManager.setInitiateOnMove(false);

        // swipe manager
        swipeManager = new com.h6ah4i.android.widget.advrecyclerview.swipeable.RecyclerViewSwipeManager();
        this.items = new me.drakeet.multitype.Items();
        loadTodos();
        itemAdapter = new TodoListAdapter(items, this);

        wrappedAdapter = dragManager.createWrappedAdapter(itemAdapter);       // wrap for dragging
        wrappedAdapter = swipeManager.createWrappedAdapter(wrappedAdapter);      // wrap for swiping

        final SimpleItemAnimator animator = new com.h6ah4i.android.widget.advrecyclerview.animator.DraggableItemAnimator();

        animator.setSupportsChangeAnimations(false);

        adapter = new HeaderFooterAdapter(wrappedAdapter);

        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);  // requires *wrapped* adapter
        recyclerView.setItemAnimator(animator);

        // additional decorations
        if (!isLollipopOrLater()) {
            recyclerView.addItemDecoration(new com.h6ah4i.android.widget.advrecyclerview.decoration.ItemShadowDecorator((NinePatchDrawable) ContextCompat.getDrawable(this, R.drawable.todo_material_shadow_z1)));
        }
        recyclerView.addItemDecoration(new com.h6ah4i.android.widget.advrecyclerview.decoration.SimpleListDividerDecorator(ContextCompat.getDrawable(this, R.drawable.todo_list_divider_h), true));
        touchManager.attachRecyclerView(recyclerView);
        swipeManager.attachRecyclerView(recyclerView);
        dragManager.attachRecyclerView(recyclerView);
        //refreshLayout
        refreshLayout = findViewById(R.id.refreshLayout);
        //悬浮添加按钮
        addButton = findViewById(R.id.fab_add);
        addButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showAddView();
            }
        });

        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableLoadMore(false);
        //监听器
        itemAdapter.setListener(new TodoListAdapter.OnTodoActionListener() {

            @Override
            public void onDataChanged() {
                refreshLayout.setEnableLoadMore(false);
            }

            @Override
            public void onItemMoved(int from, int to) {
                //列表位置调整
                int max = from > to ? from : to;
                int min = from > to ? to : from;
                for (int index = min; index <= max; index++) {
                    MemoTodo todo = (MemoTodo) items.get(index);
                    todo.orderNum = index;
                    todoManager.updateTodo(todo);
                }
                refreshLayout.setEnableLoadMore(false);
            }

            @Override
            public void onItemClick(int position, MemoTodo todo) {
                //点击事件
                editing = true;
                selectedPosition = position;
                selectedTodo = todo;
                group = selectedTodo.memoTodoGroup;
                TodoDetailActivity.start(activity, todo, CalendarUtils.formatDate(calendar.getTime()));
            }

            @Override
            public void onItemChecked(MemoTodo todo) {
                //勾选事件
                if (todo.status == 0) { //如果代办未完成
                    List<MemoTodoRecord> records = DBManager.getInstance().getMemoTodoRecords(todo.id, CalendarUtils.dateFormat.format(calendar.getTime()));
                    for (MemoTodoRecord record : records) {
                        todoManager.deleteRecord(record);
                    }
                    todo.updateDate = CalendarUtils.dateFormat.format(calendar.getTime());

                    todoManager.updateTodo(todo);
                } else {
                    todo.excuteDate = CalendarUtils.dateFormat.format(calendar.getTime());//设置完成需要设置完成日期
                    todo.updateDate = CalendarUtils.dateFormat.format(calendar.getTime());

                    todoManager.updateTodo(todo);
                    //保存待办日志
                    MemoTodoRecord record = new MemoTodoRecord();
                    record.todoId = todo.id;
                    record.content = todo.content;
                    record.createDate = DateUtils.formatDateTime(new Date());
                    record.excuteDate = CalendarUtils.dateFormat.format(calendar.getTime());
                    todoManager.insertRecord(record);
                }
                refreshTodos();
            }

            @Override
            public void onItemRemoved(final int position, final MemoTodo todo) {
                //删除事件
                //修改提示信息
                updateEmptyTip();
                PermissionHelper.requestCalendarPermissions(activity, new PermissionHelper.PermissionResultListener() {
                    @Override
                    public void onGranted() {
                        //恢复该项
                        items.add(position, todo);
                        itemAdapter.notifyDataSetChanged();
                        updateEmptyTip();
                    }

                    @Override
                    public void onDenied() {
                        //删除并提供撤销
                        showDeleteUndo(position, todo);
                    }
                });
            }

            @Override
            public void onItemUpdated(int position, MemoTodo todo) {
                //打开计时页面
                long investId = preferenceManager.getTimingInvestId();
                if (investId != -1 && investId != todo.getId()) {
                    ToastUtils.show("不可以一心二用哦...");
                } else {
                    TimingActivity.start(TodoDayListActivity.this.activity, todo.getId(), false);
                }
            }
        });

        contentLayout.setSoftKeyBoardListener(new AdjustSizeLinearLayout.SoftKeyBoardListener() {
            @Override
            public void onKeyboardHidden(int keyboardHeight) {
                if (addTodoView.isIdle()) {
                    addTodoView.hideKeyboard();
                    setAddViewVisible(true);
                }
            }

            @Override
            public void onKeyboardShown(int keyboardHeight) {
                setAddViewVisible(false);
                addTodoView.focusInput();
            }
        });

        transparentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                KeyBoardUtils.hideInputMethod(TodoDayListActivity.this);
                addTodoView.hideKeyboard();
                transparentView.setVisibility(View.GONE);
            }
        });

        //切换显示空提示
        if (items.size() == 0) {
            emptyTipView.setVisibility(View.VISIBLE);
        } else {
            emptyTipView.setVisibility(View.GONE);
        }

        adapter.addFooter();
        if (doAdd) {
            UiThreadUtils.postDelayedWithToken(new Runnable() {
                @Override
                public void run() {
                    //显示添加框
                    showAddView();
                }
            }, addHandleToken, 500);
        }
    }

    /**
     * 加载当天的待办数据并展示
     */
    private void loadTodos() {

        io.reactivex.Observable.create(new ObservableOnSubscribe<me.drakeet.multitype.Items>() {

            @Override
            public void subscribe(io.reactivex.ObservableEmitter<me.drakeet.multitype.Items> emitter) {
                me.drakeet.multitype.Items items = new me.drakeet.multitype.Items();
                List<MemoTodo> todos = todoManager.getTodosByDate(TodoDayListActivity.this, calendar, hideDone);
                //取得第一个待办所属组
                if (todos.size() > 0) {
                    MemoTodoGroup last = todoManager.getGroupById(todos.get(0).groupId);
                    items.add(last);
                    for (MemoTodo todo : todos) {
                        if (last != null && todo.groupId != last.id) {
                            last = todoManager.getGroupById(todo.groupId);
                            items.add(last);
                        }
                        todo.memoTodoGroup = last;
                        items.add(todo);
                    }
                }

                emitter.onNext(items);
                emitter.onComplete();
            }
        }).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Observer<me.drakeet.multitype.Items>() {
                    @Override
                    public void onSubscribe(io.reactivex.disposables.Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(me.drakeet.multitype.Items events) {
                        TodoDayListActivity.this.items.clear();
                        TodoDayListActivity.this.items.addAll(events);
                        itemAdapter.notifyDataSetChanged();
                        updateEmptyTip();
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    private void showAddView() {
        editing = false;//新增模式
        addTodoView.setTodo(null);
        addTodoView.focusInput();
        addTodoView.setVisibility(View.VISIBLE);
        addButton.hide();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        this.disposables = new io.reactivex.disposables.CompositeDisposable();
        todoManager = new DaoMemoRepository();
        preferenceManager = new PreferenceManager(activity);
        hideDone = preferenceManager.isHideDone();

        Intent intent = getIntent();
        group = (MemoTodoGroup) intent.getSerializableExtra("group");
        calendar.setTime(CalendarUtils.parseDate(intent.getStringExtra("date")));
        doAdd = intent.getBooleanExtra("doAdd", false);

        groups = todoManager.getGroups();
        if (group == null && groups.size() > 0) {
            group = groups.get(0);
            lastGroup = group;
        }
        if (group != null) {
            initView();
            new HashMap<>();
        } else {
            ToastUtils.show("你还没创建清单，请先创建一个哦~");
            this.finish();
        }
    }

    public void setAddViewVisible(boolean visible) {
        transparentView.setVisibility(visible ? View.GONE : View.VISIBLE);
        addTodoView.setVisibility(visible ? View.GONE : View.VISIBLE);

        if (visible) {
            addButton.show();
        } else {
            addButton.hide();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.todo_day_list_menu, menu);

        MenuItem hideDone = menu.findItem(R.id.action_hide_done);
        hideDone.setChecked(preferenceManager.isHideDone());
        return true;
    }

    @Override
    protected void onDestroy() {

        EventBus.getDefault().post(new TodoRefreshEvent());
        super.onDestroy();
        if (disposables != null && !disposables.isDisposed()) {
            disposables.dispose();
        }

        if (dragManager != null) {
            dragManager.release();
            dragManager = null;
        }

        if (swipeManager != null) {
            swipeManager.release();
            swipeManager = null;
        }

        if (touchManager != null) {
            touchManager.release();
            touchManager = null;
        }

        if (recyclerView != null) {
            recyclerView.setItemAnimator(null);
            recyclerView.setAdapter(null);
            recyclerView = null;
        }

        if (wrappedAdapter != null) {
            com.h6ah4i.android.widget.advrecyclerview.utils.WrapperAdapterUtils.releaseAll(wrappedAdapter);
            wrappedAdapter = null;
        }
        itemAdapter = null;
        layoutManager = null;
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
        UiThreadUtils.cancelCallbacks(addHandleToken);
    }

    @Subscribe
    public void onEvent(TodoSyncEvent event) {

        refreshTodos();
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            KeyBoardUtils.hideInputMethod(this);
            finish();
            return true;
        }
        if (item.getItemId() == R.id.action_share) {
            StringBuilder builder = new StringBuilder();
            for (int i = 0; i < items.size(); i++) {
                String str = "";
                if (items.get(i) instanceof MemoTodo) {
                    MemoTodo todo = (MemoTodo) items.get(i);
                    str = str + (todo.status == 0 ? "" : "") + todo.content;
                } else {
                    str = str + ((MemoTodoGroup) items.get(i)).content + "-";
                }
                builder.append(str);
                builder.append("\n");
            }
            shareText(builder.toString());
        }
        if (item.getItemId() == R.id.action_hide_done) {
            if (hideDone) {
                hideDone = false;
                item.setChecked(false);
            } else {
                hideDone = true;
                item.setChecked(true);
            }
            preferenceManager.setHideDone(hideDone);
            refreshTodos();
        }
        if (item.getItemId() == R.id.action_history) {
            TodoRecordActivity.start(this.activity);
        }
        return true;
    }

    @Override
    public void onPause() {
        dragManager.cancelDrag();
        KeyBoardUtils.hideInputMethod(this);
        super.onPause();
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        KeyBoardUtils.hideInputMethod(this);
    }

    /**
     * 记录当前清单并重新加载数据
     */
    public void refreshTodos() {
        preferenceManager.setTodoGroupId(group.id);
        loadTodos();
    }
}
