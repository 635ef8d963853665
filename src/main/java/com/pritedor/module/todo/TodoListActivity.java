/*
 * Shows the to-do items of one group for a chosen day in a list that supports dragging and
 * swiping, and lets the user add, edit, complete, reorder, delete, share and copy them. The group
 * arrives as a serialized extra from start(), and initView(Bundle) builds the repository and
 * preferences before initView() wires the views and the adapter callbacks. Every reload goes
 * through loadTodos, which queries on the io scheduler and refills the shared mTodos on the main
 * thread; mCurrentDate, mGroup and mHideDone decide what is loaded. mSchemeMap caches per-day
 * calendar markers for the date dialog and is replaced whenever the list changes. onDestroy posts
 * a refresh event and releases the list managers.
 */
package com.pritedor.module.todo;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.NinePatchDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import app.data.repository.MemoTodoRepository;
import app.data.local.DaoMemoRepository;
import app.calendar.DateUtils;
import app.calendar.CalendarUtils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.pritedor.appbase.ui.BaseActivity;
import com.pritedor.appbase.utils.KeyBoardUtils;
import com.pritedor.core.permissions.PermissionHelper;
import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.pritedor.core.utils.ToastUtils;
import com.pritedor.data.dao.bean.MemoTodo;
import com.pritedor.data.dao.bean.MemoTodoGroup;
import com.pritedor.data.dao.bean.MemoTodoRecord;
import com.pritedor.data.dao.db.DBManager;
import com.pritedor.module.todo.adapter.HeaderFooterAdapter;
import com.pritedor.module.todo.adapter.TodoAdapter;
import com.pritedor.module.todo.q.TodoChangedEvent;
import com.pritedor.module.todo.q.TodoRefreshEvent;
import com.pritedor.module.todo.q.TodoSyncEvent;
import com.pritedor.module.todo.manager.PreferenceManager;
import com.pritedor.module.todo.view.AddTodoView;
import com.pritedor.module.todo.view.AdjustSizeLinearLayout;
import com.haibin.calendarview.CalendarView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class TodoListActivity extends BaseActivity {

    private TextView mEmptyTip;
    /**
     * Day picked inside the date dialog; it is copied into mCurrentDate only when the positive
     * button is pressed.
     */
    private Calendar mSelectedDate;
    /**
     * Per-day markers keyed by each scheme's toString(), filled on the computation scheduler and
     * replaced on the main thread by clearSchemeData; volatile makes that reassignment visible to
     * the worker thread.
     */
    private volatile Map<String, com.haibin.calendarview.Calendar> mSchemeMap;
    /**
     * Holds only the most recent marker load; earlier loads are not tracked here, and onDestroy
     * disposes just this one.
     */
    Disposable mSchemeDisposable;
    /**
     * Outermost adapter set on the RecyclerView; it wraps the drag and swipe chain and adds the
     * footer.
     */
    private HeaderFooterAdapter mWrapperAdapter;
    private MenuItem mDateMenuItem;
    private FloatingActionButton mFab;
    private AddTodoView addView;
    private PreferenceManager mPrefManager;
    private MemoTodoRepository mTodoRepository;
    private CompositeDisposable mDisposables;
    private RecyclerView recyclerView;
    private TodoAdapter adapter;
    private ArrayList<MemoTodo> mTodos;
    private SmartRefreshLayout mRefreshLayout;
    private LinearLayoutManager mLayoutManager;
    private RecyclerView.Adapter mWrappedAdapter;
    private com.h6ah4i.android.widget.advrecyclerview.draggable.RecyclerViewDragDropManager mDragDropManager;
    private com.h6ah4i.android.widget.advrecyclerview.swipeable.RecyclerViewSwipeManager mSwipeManager;
    private com.h6ah4i.android.widget.advrecyclerview.touchguard.RecyclerViewTouchActionGuardManager mTouchActionGuardManager;
    private AdjustSizeLinearLayout root;
    /**
     * Overlay that is visible while the add panel is open; tapping it hides the keyboard.
     */
    private View mTransView;
    private List<MemoTodoGroup> mGroups;
    private MemoTodo mEditingTodo;
    /**
     * Index in mTodos of the item last opened by onItemClick, used by onTodoSaved when an edit
     * comes back.
     */
    private int mEditingPosition;
    private MemoTodo mDeletedTodo;
    /**
     * Index the item held before removal; the negative delete button puts the item back at this
     * index.
     */
    private int mDeletedPosition;
    /**
     * Group whose items are shown, read from the launching intent; its id filters every query
     * here.
     */
    private MemoTodoGroup mGroup;
    /**
     * Group chosen in the add panel for the item being saved; onTodoSaved resets it to mGroup
     * after each save.
     */
    private MemoTodoGroup mTargetGroup;
    /**
     * Set by an item click and cleared by the add button; onTodoSaved uses it to choose between
     * update and insert.
     */
    private boolean mIsEditing = false;
    private boolean mHideDone = false;
    /**
     * Day whose items are listed; it starts as the current moment and changes only through the
     * date dialog.
     */
    private Calendar mCurrentDate = Calendar.getInstance();

    /**
     * Runs the repository query for mCurrentDate, mGroup and mHideDone on the io scheduler and
     * delivers the result on the main thread. The disposable goes into mDisposables so a query
     * still pending at destroy is dropped. onError is empty, so a failed query leaves the current
     * list as it was.
     */
    private void loadTodos() {
        Observable.create(new ObservableOnSubscribe<ArrayList<MemoTodo>>() {
            @Override
            public void subscribe(ObservableEmitter<ArrayList<MemoTodo>> emitter) {
                MemoTodoRepository repository = TodoListActivity.this.mTodoRepository;
                TodoListActivity activity = TodoListActivity.this;
                emitter.onNext(repository.getTodosForDate(activity, activity.mCurrentDate, TodoListActivity.this.mGroup.id,
                        TodoListActivity.this.mHideDone));
                emitter.onComplete();
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<ArrayList<MemoTodo>>() {
            @Override
            public void onNext(ArrayList<MemoTodo> list) {
                TodoListActivity.this.mTodos.clear();
                TodoListActivity.this.mTodos.addAll(list);
                TodoListActivity.this.adapter.notifyDataSetChanged();
                // updateEmptyTip also throws away the marker cache, since a changed list can
                // change the markers.
                TodoListActivity.this.updateEmptyTip();
            }

            @Override
            public void onComplete() {
            }

            @Override
            public void onError(Throwable throwable) {
            }

            @Override
            public void onSubscribe(Disposable disposable) {
                TodoListActivity.this.mDisposables.add(disposable);
            }
        });
    }

    /**
     * Opens a month calendar whose selection is staged in mSelectedDate. mSelectedDate is reset to
     * the current moment first, so confirming without any click moves the list to the current day.
     */
    private void showDatePickerDialog() {
        mSelectedDate = Calendar.getInstance();
        View view = getLayoutInflater().inflate(R.layout.todo_dialog_choose_date, null);
        CalendarView calendarView = (CalendarView) view.findViewById(R.id.calendarView);
        TextView dateTip = (TextView) view.findViewById(R.id.tv_date_tip);
        // Markers for the month of mCurrentDate are loaded before the dialog is shown; later
        // months load as the user pages.
        loadSchemeData(mCurrentDate, calendarView);
        calendarView.setOnMonthChangeListener(new CalendarView.OnMonthChangeListener() {
            @Override
            public void onMonthChange(int year, int month) {
                // Builds the first day of the newly shown month. The listener's month is 1-based
                // and Calendar.MONTH is 0-based, so month 3 becomes Calendar.MONTH 2.
                Calendar instance = Calendar.getInstance();
                // Setting the day to 1 before changing year and month avoids rollover: on the
                // 31st, switching to a 30-day month would otherwise spill into the following
                // month.
                instance.set(Calendar.DAY_OF_MONTH, 1);
                instance.set(Calendar.YEAR, year);
                instance.set(Calendar.MONTH, month - 1);
                // 切换到当前月份时选中今天，否则选中当月第一天
                if (CalendarUtils.monthsBetween(CalendarUtils.dateFormat.format(instance.getTime()),
                        CalendarUtils.dateFormat.format(Calendar.getInstance().getTime())) == 0) {
                    // In the month that contains the current day, the staged date becomes that
                    // day; in any other month it stays on the 1st.
                    instance.set(Calendar.DAY_OF_MONTH, Calendar.getInstance().get(Calendar.DAY_OF_MONTH));
                } else {
                    instance.set(Calendar.DAY_OF_MONTH, 1);
                }
                String text = new SimpleDateFormat("yyyy\u5e74MM\u6708dd\u65e5").format(instance.getTime());
                dateTip.setText(text);
                TodoListActivity.this.mSelectedDate = instance;
                TodoListActivity activity = TodoListActivity.this;
                // Loads markers for the new month; days already present in mSchemeMap stop the
                // computation early.
                activity.loadSchemeData(activity.mSelectedDate, calendarView);
            }
        });
        calendarView.setOnCalendarSelectListener(new CalendarView.OnCalendarSelectListener() {
            @Override
            public void onCalendarOutOfRange(com.haibin.calendarview.Calendar calendar) {
            }

            @Override
            public void onCalendarSelect(com.haibin.calendarview.Calendar calendar, boolean isClick) {
                // Only user clicks change the staged date and label; selections the calendar makes
                // by itself are ignored.
                if (isClick) {
                    // Converts the widget's 1-based month back to Calendar's 0-based month, the
                    // same as in the month listener.
                    Calendar instance = Calendar.getInstance();
                    instance.set(Calendar.YEAR, calendar.getYear());
                    instance.set(Calendar.MONTH, calendar.getMonth() - 1);
                    instance.set(Calendar.DAY_OF_MONTH, calendar.getDay());
                    // The day difference picks the label: 0, -1 and 1 each get a fixed label, and
                    // any other difference shows the full formatted date. The check for 1 is the
                    // final else, after the general branch has excluded it.
                    int days = CalendarUtils.daysBetween(CalendarUtils.dateFormat.format(instance.getTime()),
                            CalendarUtils.dateFormat.format(Calendar.getInstance().getTime()));
                    if (days == 0) {
                        dateTip.setText("\u4eca\u5929");
                    } else if (days == -1) {
                        dateTip.setText("\u6628\u5929");
                    } else if (days != 1) {
                        SimpleDateFormat format = new SimpleDateFormat("yyyy\u5e74MM\u6708dd\u65e5");
                        dateTip.setText(format.format(instance.getTime()));
                    } else {
                        dateTip.setText("\u660e\u5929");
                    }
                    TodoListActivity.this.mSelectedDate = instance;
                }
            }
        });
        // The starting label is the same as the 0-day case, which matches mSelectedDate having
        // just been set to the current moment.
        dateTip.setText("\u4eca\u5929");
        new MaterialDialog.Builder(this).customView(view, true).title("\u65e5\u671f").negativeText("\u53d6\u6d88").positiveText("\u786e\u5b9a")
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        TodoListActivity activity = TodoListActivity.this;
                        // Commits the staged day, then reloads the list and retitles the menu item
                        // to match.
                        activity.mCurrentDate = activity.mSelectedDate;
                        TodoListActivity.this.refreshTodos();
                        TodoListActivity.this.updateDateMenuTitle();
                        dialog.dismiss();
                    }
                }).show();
    }

    private boolean isLollipopOrAbove() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    }

    /**
     * Labels the date menu item with the same 0, -1 and 1 classification as the dialog; other days
     * use a shorter month-and-day format. It needs mDateMenuItem, which onCreateOptionsMenu sets.
     */
    private void updateDateMenuTitle() {
        int days = CalendarUtils.daysBetween(CalendarUtils.dateFormat.format(mCurrentDate.getTime()),
                CalendarUtils.dateFormat.format(Calendar.getInstance().getTime()));
        if (days == 0) {
            mDateMenuItem.setTitle("\u4eca\u5929");
        } else if (days == -1) {
            mDateMenuItem.setTitle("\u6628\u5929");
        } else if (days != 1) {
            SimpleDateFormat format = new SimpleDateFormat("MM\u6708dd\u65e5");
            mDateMenuItem.setTitle(format.format(mCurrentDate.getTime()));
        } else {
            mDateMenuItem.setTitle("\u660e\u5929");
        }
    }

    /**
     * Each list change can alter the markers, so the cache is dropped here before the empty tip is
     * toggled.
     */
    private void updateEmptyTip() {
        clearSchemeData();
        if (mTodos.size() == 0) {
            mEmptyTip.setVisibility(View.VISIBLE);
        } else {
            mEmptyTip.setVisibility(View.GONE);
        }
    }

    /**
     * Keeps the item and its former index so the negative button can restore it. The positive
     * button deletes the row by id in the repository and posts a change event; the local list is
     * left as it is.
     */
    private void showDeleteDialog(int position, MemoTodo todo) {
        mDeletedTodo = todo;
        mDeletedPosition = position;
        new MaterialDialog.Builder(this).title("\u5220\u9664").content("\u786e\u5b9a\u8981\u5220\u9664\u8be5\u5f85\u529e\uff1f")
                .positiveText("\u786e\u5b9a").negativeText("\u53d6\u6d88").onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        TodoListActivity.this.mTodoRepository.deleteTodoById(todo.id);
                        EventBus.getDefault().post(new TodoChangedEvent(1));
                        dialog.dismiss();
                    }
                }).onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        // 取消删除时把条目放回原位置
                        if (TodoListActivity.this.mDeletedTodo != null) {
                            // The re-insert restores the earlier order only if the item is no
                            // longer in mTodos; an index beyond the list size makes List.add throw
                            // IndexOutOfBoundsException.
                            TodoListActivity.this.mTodos.add(TodoListActivity.this.mDeletedPosition,
                                    TodoListActivity.this.mDeletedTodo);
                            TodoListActivity.this.adapter.notifyDataSetChanged();
                            TodoListActivity.this.updateEmptyTip();
                            // Cleared after the restore, so a second negative callback cannot add
                            // the item twice.
                            TodoListActivity.this.mDeletedTodo = null;
                            EventBus.getDefault().post(new TodoChangedEvent(1));
                        }
                        dialog.dismiss();
                    }
                }).show();
    }

    /**
     * The group travels as a Serializable under the key "group", which initView(Bundle) reads back
     * into mGroup.
     */
    public static void start(Context context, MemoTodoGroup group) {
        Intent intent = new Intent(context, TodoListActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("group", group);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * Saves what the add panel returns. In edit mode the item gets a fresh update stamp and the
     * chosen group, then is updated. Its row is redrawn if it is still shown for this day and
     * group, and dropped otherwise. A new item gets the chosen group and mCurrentDate as its start
     * date, is inserted to obtain its id, and is put at the top only if it belongs on the current
     * screen.
     */
    private void onTodoSaved(MemoTodo todo, MemoTodoGroup group) {
        mTargetGroup = group;
        if (mIsEditing) {
            mIsEditing = false;
            todo.updateDate = DateUtils.formatDateTime(new Date());
            todo.groupId = mTargetGroup.id;
            mTodoRepository.updateTodo(todo);
            if (CalendarUtils.shouldShowTodo(this, mCurrentDate, todo, mHideDone) && mTargetGroup.id == mGroup.id) {
                adapter.notifyItemChanged(mEditingPosition);
            } else {
                int size = mTodos.size();
                int position = mEditingPosition;
                // The size check covers a list that has shrunk since the item was opened, so
                // remove() is not called past its end.
                if (size > position) {
                    mTodos.remove(position);
                }
                adapter.notifyDataSetChanged();
            }
            clearSchemeData();
        } else {
            todo.groupId = mTargetGroup.id;
            todo.startDate = DateUtils.formatDateTime(mCurrentDate.getTime());
            todo.id = mTodoRepository.insert(todo);
            if (CalendarUtils.shouldShowTodo(this, mCurrentDate, todo, mHideDone) && mTargetGroup.id == mGroup.id) {
                mTodos.add(0, todo);
            }
            adapter.notifyDataSetChanged();
            updateEmptyTip();
            // Only the insert path posts a change event; the edit path above only drops the marker
            // cache.
            EventBus.getDefault().post(new TodoChangedEvent(1));
        }
        mTargetGroup = mGroup;
    }

    /**
     * Works on a copy of the given day, because the worker calls set(DAY_OF_MONTH) on each day of
     * the month and would otherwise change mCurrentDate or mSelectedDate. Each day gets a scheme
     * colored by its items, and the shared map goes to the calendar view on the main thread.
     */
    private void loadSchemeData(Calendar calendar, CalendarView calendarView) {
        Calendar instance = Calendar.getInstance();
        instance.setTime(calendar.getTime());
        mSchemeDisposable = Observable.just(instance).map(new Function<Calendar, Map<String, com.haibin.calendarview.Calendar>>() {
            @Override
            public Map<String, com.haibin.calendarview.Calendar> apply(Calendar date) {
                MemoTodoRepository repository = TodoListActivity.this.mTodoRepository;
                TodoListActivity activity = TodoListActivity.this;
                ArrayList<MemoTodo> list = repository.getTodos(activity, activity.mGroup.id, false);
                // Number of days in that month, for example 28 for February in a non-leap year, so
                // the loop never builds a day that does not exist.
                int actualMaximum = date.getActualMaximum(Calendar.DAY_OF_MONTH);
                for (int day = 1; day <= actualMaximum; day++) {
                    date.set(Calendar.DAY_OF_MONTH, day);
                    com.haibin.calendarview.Calendar scheme = new com.haibin.calendarview.Calendar();
                    scheme.setYear(date.get(Calendar.YEAR));
                    scheme.setMonth(date.get(Calendar.MONTH) + 1);
                    scheme.setDay(date.get(Calendar.DAY_OF_MONTH));
                    // The cache is probed with each of the three colors this loop can store: the
                    // theme color, -10066330 and -1. The first hit ends the whole loop, not just
                    // this day, so later days are not recomputed in this pass.
                    scheme.setSchemeColor(CalendarUtils.getThemeColor(TodoListActivity.this));
                    // 命中缓存时停止计算
                    if (TodoListActivity.this.mSchemeMap.get(scheme.toString()) != null) {
                        break;
                    }
                    int color = -10066330;
                    scheme.setSchemeColor(-10066330);
                    if (TodoListActivity.this.mSchemeMap.get(scheme.toString()) != null) {
                        break;
                    }
                    scheme.setSchemeColor(-1);
                    if (TodoListActivity.this.mSchemeMap.get(scheme.toString()) != null) {
                        break;
                    }
                    ArrayList<MemoTodo> undoneList = new ArrayList<>();
                    ArrayList<MemoTodo> doneList = new ArrayList<>();
                    // Splits the group's items that shouldShowTodo accepts for this day into
                    // undone (status 0) and the rest.
                    for (MemoTodo todo : list) {
                        TodoListActivity current = TodoListActivity.this;
                        if (CalendarUtils.shouldShowTodo(current, date, todo, current.mHideDone)) {
                            if (todo.status == 0) {
                                undoneList.add(todo);
                                continue;
                            }
                            doneList.add(todo);
                        }
                    }
                    // Any undone item gives the theme color, only finished items give -10066330,
                    // and no items gives -1. For example, a day with one finished item and no open
                    // ones is stored with -10066330.
                    if (undoneList.size() + doneList.size() > 0) {
                        if (undoneList.size() > 0) {
                            color = CalendarUtils.getThemeColor(TodoListActivity.this);
                        }
                        scheme.setSchemeColor(color);
                    } else {
                        scheme.setSchemeColor(-1);
                    }
                    TodoListActivity.this.mSchemeMap.put(scheme.toString(), scheme);
                }
                // Returns the shared map itself, so the calendar view and later loads work on the
                // same instance until clearSchemeData replaces it.
                return TodoListActivity.this.mSchemeMap;
            }
        }).subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Map<String, com.haibin.calendarview.Calendar>>() {
            @Override
            public void accept(Map<String, com.haibin.calendarview.Calendar> map) {
                calendarView.setSchemeDate(map);
            }
        });
    }

    private void setTitleText(String title) {
        ActionBar actionBar = getSupportActionBar();
        // The action bar can be absent, so the title and up arrow are set only when one exists.
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setTitle(title);
        }
    }

    /**
     * Sends plain text with a subject through the system chooser.
     */
    private void shareText(String text) {
        Intent intent = new Intent("android.intent.action.SEND");
        intent.setType("text/plain");
        intent.putExtra("android.intent.extra.SUBJECT", getString(R.string.todo_action_share));
        intent.putExtra("android.intent.extra.TEXT", text);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(Intent.createChooser(intent, "Share"));
    }

    /**
     * Views, the drag and swipe managers and the adapter chain are built in this order, then the
     * item and keyboard callbacks are set. mGroup, mTodoRepository, mPrefManager and mDisposables
     * must already be set.
     */
    private void initView() {
        setTitleText(mGroup.content);
        addView = (AddTodoView) findViewById(R.id.include_add_todo);
        addView.setOperationListener(new AddTodoView.TodoOperationListener() {
            @Override
            public void onTodoSubmit(MemoTodo todo, MemoTodoGroup group) {
                TodoListActivity.this.onTodoSaved(todo, group);
            }
        });
        mEmptyTip = (TextView) findViewById(R.id.tv_empty_tip);
        addView.init(this, mGroup);
        root = (AdjustSizeLinearLayout) findViewById(R.id.all_content);
        mTransView = findViewById(R.id.trans_view);
        recyclerView = (RecyclerView) findViewById(R.id.rv_todo);
        CoordinatorLayout layout = (CoordinatorLayout) findViewById(R.id.coordinator);
        mLayoutManager = new LinearLayoutManager(this);
        mTouchActionGuardManager = new com.h6ah4i.android.widget.advrecyclerview.touchguard.RecyclerViewTouchActionGuardManager();
        mTouchActionGuardManager.setInterceptVerticalScrollingWhileAnimationRunning(true);
        mTouchActionGuardManager.setEnabled(true);
        mDragDropManager = new com.h6ah4i.android.widget.advrecyclerview.draggable.RecyclerViewDragDropManager();
        mDragDropManager.setDraggingItemShadowDrawable((NinePatchDrawable) ContextCompat.getDrawable(this, R.drawable.todo_material_shadow_z3));
        mDragDropManager.setInitiateOnLongPress(true);
        mDragDropManager.setInitiateOnMove(false);
        mSwipeManager = new com.h6ah4i.android.widget.advrecyclerview.swipeable.RecyclerViewSwipeManager();
        mTodos = new ArrayList<>();
        // Starting the load before the adapter exists works because onNext is posted to the main
        // thread. It runs only after this method returns, when the adapter has been assigned.
        loadTodos();
        adapter = new TodoAdapter(mTodos, this);
        // Drag wrapping is innermost and swipe wrapping sits on top of it. HeaderFooterAdapter
        // then goes around both, and that outermost adapter is what the list shows.
        mWrappedAdapter = mDragDropManager.createWrappedAdapter(adapter);
        mWrappedAdapter = mSwipeManager.createWrappedAdapter(mWrappedAdapter);
        SimpleItemAnimator animator = new com.h6ah4i.android.widget.advrecyclerview.animator.SwipeDismissItemAnimator();
        // Change animations are off, so notifyItemChanged redraws a row without a cross-fade.
        animator.setSupportsChangeAnimations(false);
        mWrapperAdapter = new HeaderFooterAdapter(mWrappedAdapter);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setAdapter(mWrapperAdapter);
        recyclerView.setItemAnimator(animator);
        // 低版本没有 elevation，用阴影图片代替
        if (!isLollipopOrAbove()) {
            // Below Lollipop there is no elevation, so a nine-patch shadow decoration is drawn
            // instead.
            recyclerView.addItemDecoration(new com.h6ah4i.android.widget.advrecyclerview.decoration.ItemShadowDecorator((NinePatchDrawable) ContextCompat.getDrawable(this,
                    R.drawable.todo_material_shadow_z1)));
        }
        recyclerView.addItemDecoration(new com.h6ah4i.android.widget.advrecyclerview.decoration.SimpleListDividerDecorator(ContextCompat.getDrawable(this, R.drawable.todo_list_divider_h), true));
        mTouchActionGuardManager.attachRecyclerView(recyclerView);
        mSwipeManager.attachRecyclerView(recyclerView);
        mDragDropManager.attachRecyclerView(recyclerView);
        mRefreshLayout = (SmartRefreshLayout) findViewById(R.id.refreshLayout);
        mFab = (FloatingActionButton) findViewById(R.id.fab_add);
        mFab.setOnClickListener(view -> {
            // The add button always opens the panel in new-item mode, clearing the edit flag and
            // any item left in the panel.
            TodoListActivity.this.mIsEditing = false;
            TodoListActivity.this.addView.setTodo(null);
            TodoListActivity.this.addView.focusInput();
            TodoListActivity.this.addView.setVisibility(View.VISIBLE);
            TodoListActivity.this.mFab.hide();
        });
        mRefreshLayout.setEnableRefresh(false);
        mRefreshLayout.setEnableLoadMore(false);
        adapter.setListener(new TodoAdapter.ActionListener() {
            @Override
            public void onListChanged() {
                TodoListActivity.this.mRefreshLayout.setEnableLoadMore(false);
            }

            @Override
            public void onItemMoved(int fromPosition, int toPosition) {
                // 拖动排序后重新保存区间内的顺序
                int end = fromPosition > toPosition ? fromPosition : toPosition;
                int start = fromPosition;
                if (fromPosition > toPosition) {
                    start = toPosition;
                }
                // Every row between the two positions, both ends included, gets its current index
                // as orderNum and is saved. For a move from 5 to 2, rows 2 to 5 get orderNum 2, 3,
                // 4 and 5, and all other rows are left alone.
                for (; start <= end; start++) {
                    MemoTodo todo = TodoListActivity.this.mTodos.get(start);
                    todo.orderNum = start;
                    TodoListActivity.this.mTodoRepository.updateTodo(todo);
                }
                TodoListActivity.this.mRefreshLayout.setEnableLoadMore(false);
            }

            @Override
            public void onItemClick(int position, MemoTodo todo) {
                // Records the edit state that onTodoSaved reads later, then opens the detail
                // screen with the formatted current day.
                TodoListActivity.this.mIsEditing = true;
                TodoListActivity.this.mEditingPosition = position;
                TodoListActivity.this.mEditingTodo = todo;
                TodoListActivity activity = TodoListActivity.this;
                TodoDetailActivity.start(activity, todo, CalendarUtils.formatDate(activity.mCurrentDate.getTime()));
            }

            @Override
            public void onItemChecked(MemoTodo todo) {
                // Status 0 here means the item is now undone, so the completion records for the
                // shown day are deleted. Otherwise the item is stamped with that day as execution
                // and update date, and a new record is inserted. Its createDate is the real
                // current time, not the shown day.
                if (todo.status == 0) {
                    for (MemoTodoRecord record : DBManager.getInstance()
                            .getMemoTodoRecords(todo.id, CalendarUtils.dateFormat.format(TodoListActivity.this.mCurrentDate.getTime()))) {
                        TodoListActivity.this.mTodoRepository.deleteRecord(record);
                    }
                    todo.updateDate = CalendarUtils.dateFormat.format(TodoListActivity.this.mCurrentDate.getTime());
                    TodoListActivity.this.mTodoRepository.updateTodo(todo);
                } else {
                    todo.excuteDate = CalendarUtils.dateFormat.format(TodoListActivity.this.mCurrentDate.getTime());
                    todo.updateDate = CalendarUtils.dateFormat.format(TodoListActivity.this.mCurrentDate.getTime());
                    TodoListActivity.this.mTodoRepository.updateTodo(todo);
                    MemoTodoRecord record = new MemoTodoRecord();
                    record.todoId = todo.id;
                    record.content = todo.content;
                    record.createDate = DateUtils.formatDateTime(new Date());
                    record.excuteDate = CalendarUtils.dateFormat.format(TodoListActivity.this.mCurrentDate.getTime());
                    TodoListActivity.this.mTodoRepository.insertRecord(record);
                }
                // Reloads the list and drops the markers so the calendar recomputes the checked
                // day.
                TodoListActivity.this.refreshTodos();
                TodoListActivity.this.clearSchemeData();
            }

            @Override
            public void onItemRemoved(int position, MemoTodo todo) {
                // The calendar permission result decides the outcome: granted puts the item back
                // at its index, denied opens the delete confirmation.
                TodoListActivity.this.updateEmptyTip();
                PermissionHelper.requestCalendarPermissions(TodoListActivity.this, new PermissionHelper.PermissionResultListener() {
                    @Override
                    public void onGranted() {
                        TodoListActivity.this.mTodos.add(position, todo);
                        TodoListActivity.this.adapter.notifyDataSetChanged();
                        TodoListActivity.this.updateEmptyTip();
                    }

                    @Override
                    public void onDenied() {
                        TodoListActivity.this.showDeleteDialog(position, todo);
                    }
                });
            }

            @Override
            public void onItemChanged(int position, MemoTodo todo) {
                // 同一时间只能给一个待办计时
                long timingId = TodoListActivity.this.mPrefManager.getTimingInvestId();
                if (timingId != -1L && timingId != todo.getId()) {
                    ToastUtils.showShortToast("\u4e0d\u53ef\u4ee5\u4e00\u5fc3\u4e8c\u7528\u54e6...");
                } else {
                    TimingActivity.start(TodoListActivity.this, todo.getId(), false);
                }
            }
        });
        root.setSoftKeyBoardListener(new AdjustSizeLinearLayout.SoftKeyBoardListener() {
            @Override
            public void onKeyboardHidden(int height) {
                // Collapses the add panel only when it reports idle, so hiding the keyboard during
                // an edit keeps the panel open.
                if (TodoListActivity.this.addView.isIdle()) {
                    TodoListActivity.this.addView.hideKeyboard();
                    TodoListActivity.this.setAddViewHidden(true);
                }
            }

            @Override
            public void onKeyboardShown(int height) {
                TodoListActivity.this.setAddViewHidden(false);
                TodoListActivity.this.addView.focusInput();
            }
        });
        mTransView.setOnClickListener(view -> {
            KeyBoardUtils.hideInputMethod(TodoListActivity.this);
            TodoListActivity.this.addView.hideKeyboard();
            TodoListActivity.this.mTransView.setVisibility(View.GONE);
        });
        // mTodos is still empty here because the load has not delivered yet, so the tip shows
        // until loadTodos fills the list.
        if (mTodos.size() == 0) {
            mEmptyTip.setVisibility(View.VISIBLE);
        } else {
            mEmptyTip.setVisibility(View.GONE);
        }
        mWrapperAdapter.addFooter();
        // mGroups is loaded on the main thread; the copy dialog appends each newly created group
        // to it.
        mGroups = mTodoRepository.getGroups();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // initView() depends on mDisposables, mPrefManager, mTodoRepository and mGroup, so all of
        // these are set before it. mSchemeMap is only read once a list update or the date dialog
        // runs.
        mDisposables = new CompositeDisposable();
        mPrefManager = new PreferenceManager(this);
        mTodoRepository = new DaoMemoRepository();
        mHideDone = mPrefManager.isHideDone();
        mGroup = (MemoTodoGroup) getIntent().getSerializableExtra("group");
        mTargetGroup = mGroup;
        initView();
        mSchemeMap = new ConcurrentHashMap<>();
    }

    /**
     * The overlay and the add panel are shown or hidden together, and the add button always does
     * the opposite.
     */
    public void setAddViewHidden(boolean hidden) {
        mTransView.setVisibility(hidden ? View.GONE : View.VISIBLE);
        addView.setVisibility(!hidden ? View.VISIBLE : View.GONE);
        if (hidden) {
            mFab.show();
        } else {
            mFab.hide();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.todo_list_menu, menu);
        // The checkbox starts from the stored preference, which is also where mHideDone is read.
        menu.findItem(R.id.action_hide_done).setChecked(mPrefManager.isHideDone());
        mDateMenuItem = menu.findItem(R.id.action_todo_calendar);
        updateDateMenuTitle();
        return true;
    }

    @Override
    protected void onDestroy() {
        // The refresh event is posted before any teardown. Then the pending loads are disposed and
        // the managers, animator and adapters are released, each guarded so a missing one is
        // skipped.
        EventBus.getDefault().post(new TodoRefreshEvent());
        super.onDestroy();
        CompositeDisposable disposables = mDisposables;
        if (disposables != null && !disposables.isDisposed()) {
            mDisposables.dispose();
        }
        com.h6ah4i.android.widget.advrecyclerview.draggable.RecyclerViewDragDropManager dragDropManager = mDragDropManager;
        if (dragDropManager != null) {
            dragDropManager.release();
            mDragDropManager = null;
        }
        com.h6ah4i.android.widget.advrecyclerview.swipeable.RecyclerViewSwipeManager swipeManager = mSwipeManager;
        if (swipeManager != null) {
            swipeManager.release();
            mSwipeManager = null;
        }
        com.h6ah4i.android.widget.advrecyclerview.touchguard.RecyclerViewTouchActionGuardManager touchActionGuardManager = mTouchActionGuardManager;
        if (touchActionGuardManager != null) {
            touchActionGuardManager.release();
            mTouchActionGuardManager = null;
        }
        RecyclerView list = recyclerView;
        if (list != null) {
            // The animator is detached before the adapter is removed, and
            // WrapperAdapterUtils.releaseAll then walks the whole wrapper chain.
            list.setItemAnimator(null);
            recyclerView.setAdapter(null);
            recyclerView = null;
        }
        RecyclerView.Adapter wrappedAdapter = mWrappedAdapter;
        if (wrappedAdapter != null) {
            com.h6ah4i.android.widget.advrecyclerview.utils.WrapperAdapterUtils.releaseAll(wrappedAdapter);
            mWrappedAdapter = null;
        }
        adapter = null;
        mLayoutManager = null;
        Disposable schemeDisposable = mSchemeDisposable;
        if (schemeDisposable != null && !schemeDisposable.isDisposed()) {
            mSchemeDisposable.dispose();
        }
    }

    /**
     * A sync event reloads the list and drops the markers, like a local change does.
     */
    @Subscribe
    public void onEvent(TodoSyncEvent event) {
        refreshTodos();
        clearSchemeData();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The keyboard is hidden before finishing, so it does not stay open over the screen
            // below.
            KeyBoardUtils.hideInputMethod(this);
            finish();
            return true;
        }
        if (item.getItemId() == R.id.action_todo_calendar) {
            showDatePickerDialog();
        }
        if (item.getItemId() == R.id.action_share) {
            // The share text starts with the group name, then each shown item on its own line. The
            // line begins with one mark for status 0 and another mark for any other status.
            StringBuilder builder = new StringBuilder(mGroup.content);
            for (int i = 0; i < mTodos.size(); i++) {
                builder.append("\n");
                MemoTodo todo = mTodos.get(i);
                builder.append(todo.status == 0 ? "\u2717" : "\u2713");
                builder.append(todo.content);
            }
            shareText(builder.toString());
        }
        if (item.getItemId() == R.id.action_copy) {
            showCopyDialog();
        }
        if (item.getItemId() == R.id.action_hide_done) {
            // Flips the filter, saves it and reloads. This handler always returns true, whichever
            // item was chosen.
            if (mHideDone) {
                mHideDone = false;
                item.setChecked(false);
            } else {
                mHideDone = true;
                item.setChecked(true);
            }
            mPrefManager.setHideDone(mHideDone);
            refreshTodos();
        }
        if (item.getItemId() == R.id.action_history) {
            TodoRecordActivity.start(this);
        }
        return true;
    }

    @Override
    public void onPause() {
        // Any drag in progress is cancelled so it does not continue while the activity is paused.
        mDragDropManager.cancelDrag();
        KeyBoardUtils.hideInputMethod(this);
        super.onPause();
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        KeyBoardUtils.hideInputMethod(this);
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initListener() {
    }

    @Override
    protected boolean needEventBus() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.todo_activity_todo_list;
    }

    public void clearSchemeData() {
        // A new map replaces the old one, so the next loadSchemeData finds no cached days and
        // recomputes the whole month.
        mSchemeMap = new ConcurrentHashMap<>();
    }

    public void refreshTodos() {
        // The shown group's id is stored in preferences before each reload.
        mPrefManager.setTodoGroupId(mGroup.id);
        loadTodos();
    }

    public void showCopyDialog() {
        new MaterialDialog.Builder(this).title("\u590d\u5236\u6e05\u5355")
                .input("\u8bf7\u8f93\u5165\u6e05\u5355\u540d\u79f0", mGroup.content + "-\u526f\u672c",
                        new MaterialDialog.InputCallback() {
                            // A non-empty name creates a group with that name and mGroup's color.
                            // Every item of the current group, including finished ones, is then
                            // re-inserted under the new group with status reset to 0 and a fresh
                            // createDate. Empty input creates nothing and only shows the other
                            // toast.
                            @Override
                            public void onInput(MaterialDialog dialog, CharSequence input) {
                                String message;
                                if (!TextUtils.isEmpty(input)) {
                                    MemoTodoGroup group = new MemoTodoGroup();
                                    group.content = input.toString();
                                    group.createDate = DateUtils.formatDateTime(new Date());
                                    group.color = TodoListActivity.this.mGroup.color;
                                    group.id = TodoListActivity.this.mTodoRepository.insertGroup(group);
                                    TodoListActivity.this.mGroups.add(group);
                                    MemoTodoRepository repository = TodoListActivity.this.mTodoRepository;
                                    TodoListActivity activity = TodoListActivity.this;
                                    List<MemoTodo> list = repository.getTodos(activity, activity.mGroup.id, false);
                                    for (int i = 0; i < list.size(); i++) {
                                        MemoTodo todo = list.get(i);
                                        todo.groupId = group.id;
                                        todo.status = 0;
                                        todo.createDate = DateUtils.formatDateTime(new Date());
                                        TodoListActivity.this.mTodoRepository.insert(todo);
                                    }
                                    EventBus.getDefault().post(new TodoChangedEvent(1));
                                    message = "\u6e05\u5355\u590d\u5236\u6210\u529f";
                                } else {
                                    message = "\u8bf7\u8f93\u51fa\u6e05\u5355\u540d\u79f0";
                                }
                                Toast.makeText(TodoListActivity.this, message, Toast.LENGTH_SHORT).show();
                            }
                        }).negativeText("\u53d6\u6d88").show();
    }
}
