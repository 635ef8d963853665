package com.pritedor.module.todo.r;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.data.repository.MemoTodoRepository;
import app.data.local.DaoMemoRepository;
import app.calendar.CalendarUtils;
import app.calendar.DateUtils;

import com.pritedor.appbase.ui.BaseFragment;
import com.pritedor.appbase.ui.colorpicker.decoration.ListSpacingDecoration;
import com.pritedor.appbase.utils.BarUtils;
import com.pritedor.appbase.utils.DensityUtils;
import com.pritedor.appbase.view.DragListener;
import com.pritedor.appbase.view.HorizontalDragCallback;
import com.pritedor.appbase.view.SwipeItemLayout;
import com.pritedor.core.permissions.PermissionHelper;
import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.pritedor.core.utils.ToastUtils;
import com.pritedor.data.dao.bean.MemoTodo;
import com.pritedor.data.dao.bean.MemoTodoGroup;
import com.pritedor.module.todo.AnimRes;
import com.pritedor.module.todo.ArrayResources;
import com.pritedor.module.todo.LayoutRes;
import com.pritedor.module.todo.TodoDayListActivity;
import com.pritedor.module.todo.TodoGroupManagerActivity;
import com.pritedor.module.todo.TodoIdRes;
import com.pritedor.module.todo.TodoListActivity;
import com.pritedor.module.todo.TodoMenuRes;
import com.pritedor.module.todo.TodoRecordActivity;
import com.pritedor.module.todo.manager.PreferenceManager;
import com.pritedor.module.todo.model.TodoTimeType;
import com.pritedor.module.todo.provider.ColorPickerProvider;
import com.pritedor.module.todo.provider.TodoGroupProvider;
import com.pritedor.module.todo.provider.TodoTimeTypeProvider;
import com.pritedor.module.todo.q.AddTodoEvent;
import com.pritedor.module.todo.q.TodoChangedEvent;
import com.pritedor.module.todo.q.TodoRefreshEvent;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class TodoMainFragment extends BaseFragment implements DragListener {

    private ItemTouchHelper itemTouchHelper;
    private HorizontalDragCallback dragCallback;
    private RecyclerView recyclerView;
    private boolean firstLoad = true; //是否是首次加载
    private boolean loading = false;
    private MultiTypeAdapter adapter;
    private Items items;

    private TodoGroupProvider groupProvider;
    private TodoTimeTypeProvider timeTypeProvider;


    private MemoTodoGroup currentGroup;//当前清单
    private LinearLayoutManager layoutManager;
    private com.amulyakhare.textdrawable.TextDrawable colorDrawable;
    private MemoTodoRepository repository;
    private boolean editMode = false; /* 是否是编辑分组模式 */
    private MemoTodoGroup editingGroup; /* 需要操作的分组 */
    private io.reactivex.disposables.CompositeDisposable disposables;

    private boolean hideDone = false;//是否隐藏完成的事件
    private PreferenceManager preferenceManager;

    public static MemoTodo createTodo(long groupId, String content, int status, String createDate) {
        MemoTodo todo = new MemoTodo();
        todo.groupId = groupId;
        todo.content = content;
        todo.status = status;
        todo.createDate = createDate;
        todo.startDate = createDate;
        return todo;
    }


    public void setHideDone(boolean hideDone){
        this.hideDone = hideDone;
        refreshData();
    }

    @Override
    protected void prepareView(Bundle savedInstanceState) {
        super.prepareView(savedInstanceState);
        inflateView(LayoutRes.todo_fragment_todo_main);
        preferenceManager = new PreferenceManager(activity);
        repository = new DaoMemoRepository();
        hideDone = preferenceManager.isHideDone();
        disposables = new io.reactivex.disposables.CompositeDisposable();
        //Toolbar
        Toolbar toolbar = (Toolbar) findViewById(TodoIdRes.toolbar);
        ((AppCompatActivity) getActivity()).setSupportActionBar(toolbar);
        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) toolbar.getLayoutParams();
        lp.topMargin = BarUtils.getStatusBarHeight(activity);
        setHasOptionsMenu(true);
        initViews();
        initData();
    }

    public static TodoMainFragment newInstance(int userTimes) {
        Bundle args = new Bundle();
        args.putInt("userTimes", userTimes);
        TodoMainFragment fragment = new TodoMainFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * 标记为已完成
     */
    private void completeGroup() {
        Observable.create(new ObservableOnSubscribe<Boolean>() {

            @Override
            public void subscribe(ObservableEmitter<Boolean> e) {
                editingGroup.status = 1;
                repository.updateGroup(editingGroup);
                repository.completeTodosByGroupId(editingGroup.getId());
                e.onNext(true);
                e.onComplete();
            }
        }).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onNext(Boolean aBoolean) {

                    }

                    @Override
                    public void onComplete() {
                        refreshData();
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }
                });
    }

    /**
     * 删除清单和所有内容
     */
    private void deleteGroup() {
        repository.deleteGroup(editingGroup);
        repository.deleteTodosByGroupId(editingGroup.id);
        refreshData();
        EventBus.getDefault().post(new TodoChangedEvent(1));
    }

    @Override
    public void onItemMove(int fromPosition, int toPosition) {
        if(toPosition == 0 || toPosition == 1){ //时间标题头
            return;
        }
        //最后一个是新建清单按钮
        if( toPosition == items.size() -1 ){
            return;
        }
        if(fromPosition == items.size() -1 ){
            return;
        }
        Collections.swap(items, fromPosition, toPosition);
        adapter.notifyItemMoved(fromPosition, toPosition);
    }

    @Override
    public void onDragStarted() {
        //开始拖动
    }

    @Override
    public void onDragEnded() {
        //拖动结束
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i) instanceof MemoTodoGroup) {
                MemoTodoGroup todoGroup = (MemoTodoGroup) items.get(i);
                todoGroup.orderNum = i;
                repository.updateGroup(todoGroup);
            }
        }
    }

    @Override
    public boolean needEventBus() {
        return true;
    }


    public void initData() {
        //首次使用且没有清单时，创建默认清单
        if (getArguments() != null && getArguments().getInt("userTimes") == 0) {
            if (repository.getGroups().size() == 0) {
                createDefaultGroups();
            }
        }

        refreshData();
    }

    public void initViews() {
        recyclerView = (RecyclerView) findViewById(TodoIdRes.rv_todo_record);
        SmartRefreshLayout refreshLayout = (SmartRefreshLayout) findViewById(TodoIdRes.refreshLayout);
        layoutManager = new LinearLayoutManager(activity);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(new ListSpacingDecoration(DensityUtils.dp2px(activity, 0.5f)));
        dragCallback = new HorizontalDragCallback(this);
        itemTouchHelper = new ItemTouchHelper(dragCallback);
        itemTouchHelper.attachToRecyclerView(recyclerView);
        recyclerView.addOnItemTouchListener(new SwipeItemLayout.OnSwipeItemTouchListener(activity));

        // 加载列表动画
        LayoutAnimationController controller = AnimationUtils.loadLayoutAnimation(context,
                AnimRes.layout_animation_from_bottom);
        recyclerView.setLayoutAnimation(controller);

        items = new Items();
        adapter = new MultiTypeAdapter();
        adapter.register(MemoTodoGroup.class, (groupProvider = new TodoGroupProvider(activity)));
        adapter.register(TodoTimeType.class, (timeTypeProvider = new TodoTimeTypeProvider(activity)));

        //每个条目的事件
        groupProvider.setListener(new TodoGroupProvider.TodoGroupActionListener() {
            @Override
            public void onToggleStatus(int position, MemoTodoGroup item) {
                editingGroup = item;
                confirmComplete();
            }

            @Override
            public void onOpen(int position, MemoTodoGroup item) {
                TodoListActivity.start(activity, item);
            }

            @Override
            public void onDelete(int position, MemoTodoGroup item) {
                editingGroup = item;
                confirmDelete();
            }

            @Override
            public void onEdit(int position, MemoTodoGroup item) {
                editingGroup = item;
                editMode = true;
                showGroupDialog();
            }
        });

        //条目点击事件
        timeTypeProvider.setListener(new TodoTimeTypeProvider.OnTimeTypeClickListener() {
            @Override
            public void onTimeTypeClick(int position, TodoTimeType item) {
                switch (item.type) {
                    case 0:
                        if (items.size() > 2) {
                            //显示今天
                            TodoDayListActivity.start(activity, null, CalendarUtils.formatDate(Calendar.getInstance().getTime()));
                            return;
                        }
                        break;
                    case 1:
                        //显示明天
                        Calendar calendar = Calendar.getInstance();
                        calendar.add(Calendar.DAY_OF_MONTH, 1);
                        if (items.size() > 2) {
                            TodoDayListActivity.start(activity, null, CalendarUtils.formatDate(calendar.getTime()));
                            return;
                        }
                        break;
                    case 4:
                        //创建新清单
                        editMode = false;
                        showGroupDialog();
                        return;
                    default:
                        return;
                }
                ToastUtils.show("你还没有待办清单，请先创建一个清单。");
            }
        });

        adapter.setItems(items);
        recyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    public void confirmComplete() {

        new MaterialDialog.Builder(activity)
                .title("")
                .content("完成后，清单将隐藏；可在已完成清单页重新开启。")
                .negativeText("")
                .positiveText("")
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        //先开启权限后、设置操作
                        PermissionHelper.requestCalendarPermissions(activity, new PermissionHelper.PermissionResultListener() {
                            @Override
                            public void onGranted() {
                            }

                            @Override
                            public void onDenied() {
                                completeGroup();
                            }
                        });
                        dialog.dismiss();
                    }
                })
                .show();
    }

    public void confirmDelete() {

        new MaterialDialog.Builder(activity)
                .title("")
                .content("")
                .negativeText("")
                .positiveText("")
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        if (repository.getGroups().size() == 1) {
                            ToastUtils.show("只剩最后一个清单组啦，不能删除哦~");
                        } else {
                            //先开启权限后、设置操作
                            PermissionHelper.requestCalendarPermissions(activity, new PermissionHelper.PermissionResultListener() {
                                @Override
                                public void onGranted() {
                                }

                                @Override
                                public void onDenied() {
                                    deleteGroup();
                                }
                            });
                        }
                        dialog.dismiss();
                    }
                })
                .show();
    }

    private void createDefaultGroups() {
        MemoTodoGroup todoGroup = new MemoTodoGroup();
        todoGroup.content = "";
        todoGroup.createDate = DateUtils.formatDateTime(new Date()); //当前日期
        todoGroup.color = "#1296db";
        repository.insertGroup(todoGroup);

        MemoTodoGroup todoGroup1 = new MemoTodoGroup();
        todoGroup1.content = "";
        todoGroup1.createDate = DateUtils.formatDateTime(new Date()); //当前日期
        todoGroup1.color = "#2ecc71";
        long groupId = repository.insertGroup(todoGroup1);
        repository.insert(createTodo(groupId, "", 0, DateUtils.formatDateTime(new Date())));
        repository.insert(createTodo(groupId, "", 0, DateUtils.formatDateTime(new Date())));
        repository.insert(createTodo(groupId, "", 0, DateUtils.formatDateTime(new Date())));
        repository.insert(createTodo(groupId, "", 0, DateUtils.formatDateTime(new Date())));
        repository.insert(createTodo(groupId, "", 0, DateUtils.formatDateTime(new Date())));

        MemoTodoGroup todoGroup2 = new MemoTodoGroup();
        todoGroup2.content = "";
        todoGroup2.createDate = DateUtils.formatDateTime(new Date()); //当前日期
        todoGroup2.color = "#f39c12";
        groupId = repository.insertGroup(todoGroup2);
        repository.insert(createTodo(groupId, "", 0, DateUtils.formatDateTime(new Date())));
        repository.insert(createTodo(groupId, "", 0, DateUtils.formatDateTime(new Date())));
        repository.insert(createTodo(groupId, "", 0, DateUtils.formatDateTime(new Date())));
        repository.insert(createTodo(groupId, "", 0, DateUtils.formatDateTime(new Date())));
    }

    private void refreshData() {
        if (loading) return;
        loading = true;
        Observable.create(new ObservableOnSubscribe<Items>() {

            @Override
            public void subscribe(ObservableEmitter<Items> e) {
                Items newItems = new Items();
                Calendar calendar = Calendar.getInstance();
                List<MemoTodo> todaySet = repository.getTodosByDate(activity, calendar, preferenceManager.isHideDone());
                TodoTimeType today = new TodoTimeType(0, "", todaySet.size());
                newItems.add(today);
                calendar.add(Calendar.DAY_OF_MONTH, 1);
                List<MemoTodo> tomoroSet = repository.getTodosByDate(activity, calendar, preferenceManager.isHideDone());
                TodoTimeType tomorrow = new TodoTimeType(1, "", tomoroSet.size());
                newItems.add(tomorrow);
                ArrayList<MemoTodoGroup> groups = repository.getGroups();
                if (groups != null && groups.size() > 0) {
                    currentGroup = groups.get(0);
                }
                Calendar cl = Calendar.getInstance();
                if (groups != null) {
                    for (MemoTodoGroup group : groups) {
                        List<MemoTodo> todos = null;
                        int numOfTodo = 0;
                        todos = repository.getTodosForDate(activity, cl, group.id, preferenceManager.isHideDone());
                        numOfTodo = todos.size();
                        group.numbers = numOfTodo;
                        newItems.add(group);
                    }
                }
                TodoTimeType all = new TodoTimeType(4, "", -1);
                newItems.add(all);
                e.onNext(newItems);
                e.onComplete();
            }
        }).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .compose(this.<Items>bindToLifecycle())
                .subscribe(new Observer<Items>() {
                    @Override
                    public void onNext(Items newItems) {
                        items.clear();
                        items.addAll(newItems);
                        adapter.notifyDataSetChanged();
                        if (firstLoad) {
                            firstLoad = false;
                            // 开始动画
                            recyclerView.scheduleLayoutAnimation();
                        }
                    }

                    @Override
                    public void onComplete() {
                        loading = false;
                    }

                    @Override
                    public void onError(Throwable e) {
                        loading = false;
                        e.printStackTrace();
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }
                });


    }


    /**
     * 添加或编辑清单
     */
    private void showGroupDialog() {

        View view = getLayoutInflater().inflate(LayoutRes.todo_dialog_add_todo_group, null);
        ImageView ivDot = view.findViewById(TodoIdRes.iv_dot);
        final EditText editText = (EditText) view.findViewById(TodoIdRes.et_add_group);
        RecyclerView recyclerView = view.findViewById(TodoIdRes.rv_colors);

        String[] colorArray = getResources().getStringArray(ArrayResources.todo_array_colors3);
        Items items = new Items(Arrays.asList(colorArray));
        if (editMode == false) {
            editingGroup = new MemoTodoGroup();
            editingGroup.color = (String) items.get(0);
            colorDrawable = com.amulyakhare.textdrawable.TextDrawable.builder().buildRound("", Color.parseColor((String) items.get(0)));
            ivDot.setImageDrawable(colorDrawable);
        } else {
            colorDrawable = com.amulyakhare.textdrawable.TextDrawable.builder().buildRound("", Color.parseColor(editingGroup.color));
            ivDot.setImageDrawable(colorDrawable);
            editText.setText(editingGroup.content);
            editText.setSelection(editText.getText().length());//让光标在最后
        }

        recyclerView.setLayoutManager(new GridLayoutManager(activity, 3, RecyclerView.HORIZONTAL, false));
        MultiTypeAdapter adapter = new MultiTypeAdapter(items);
        adapter.register(String.class, new ColorPickerProvider(activity, new ColorPickerProvider.OnColorSelectedListener() {
            @Override
            public void onColorSelected(int position, String color) {
                colorDrawable = com.amulyakhare.textdrawable.TextDrawable.builder().buildRound("", Color.parseColor(color));
                ivDot.setImageDrawable(colorDrawable);
                editingGroup.color = color;
            }
        }));
        recyclerView.setAdapter(adapter);


        new MaterialDialog.Builder(activity)
                .customView(view, true)
                .title(editMode ? "" : "")
                .positiveText("")
                .negativeText("")
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        if (!TextUtils.isEmpty(editText.getText().toString().trim())) {
                            editingGroup.content = editText.getText().toString().trim();
                            if (editMode) {
                                repository.updateGroup(editingGroup);
                            } else {
                                editingGroup.createDate = DateUtils.formatDateTime(new Date());
                                repository.insertGroup(editingGroup);
                            }
                            refreshData();
                            editMode = false;
                            dialog.dismiss();
                        } else {
                            Toast.makeText(activity, "", Toast.LENGTH_SHORT).show();
                        }
                    }
                })
                .cancelable(false)
                .show();
    }


    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(TodoMenuRes.todo_main_menu, menu);
        menu.findItem(TodoIdRes.action_hide_done).setChecked(preferenceManager.isHideDone());
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        if (disposables != null && !disposables.isDisposed()) {
            disposables.dispose();
        }
    }

    @Subscribe
    public void onEvent(final AddTodoEvent event) {
        if (event.type == 1) {
            if (TextUtils.isEmpty(event.content) || currentGroup == null) {
                TodoDayListActivity.startWithAdd(activity, currentGroup, CalendarUtils.formatDate(Calendar.getInstance().getTime()), true);
            } else {
                MemoTodo todo = new MemoTodo();
                todo.status = 0;
                todo.repeatType = 0;
                todo.content = event.content;
                todo.groupId = currentGroup.id;
                todo.createDate = DateUtils.formatDateTime(new Date());
                todo.startDate = DateUtils.formatDateTime(new Date());
                todo.id = repository.insert(todo);

                TodoDayListActivity.start(activity, currentGroup, CalendarUtils.formatDate(Calendar.getInstance().getTime()));
                refreshData();
                EventBus.getDefault().post(new TodoChangedEvent(1));
                ToastUtils.show("待办添加成功");
            }
        }
    }


    @Subscribe
    public void onEvent(final TodoRefreshEvent event) {
        refreshData();
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == TodoIdRes.action_complite_group) {
            TodoGroupManagerActivity.start(activity);
        }

        if (item.getItemId() == TodoIdRes.action_history) {
            TodoRecordActivity.start(activity);
        }

        if(item.getItemId() == TodoIdRes.action_hide_done){
            if(hideDone){
                hideDone = false;
                item.setChecked(false);
            }else{
                hideDone = true;
                item.setChecked(true);
            }
            preferenceManager.setHideDone(hideDone);
            setHideDone(hideDone);
        }
        return false;
    }
}
