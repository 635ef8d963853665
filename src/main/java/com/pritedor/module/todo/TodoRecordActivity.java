package com.pritedor.module.todo;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.data.repository.MemoTodoRepository;
import app.data.local.DaoMemoRepository;
import app.calendar.CalendarUtils;

import com.google.android.material.snackbar.Snackbar;
import com.pritedor.appbase.ui.BaseActivity;
import com.pritedor.appbase.utils.DensityUtils;
import com.pritedor.data.dao.bean.MemoTodoRecord;
import com.pritedor.module.todo.provider.TimeLineTitleProvider;
import com.pritedor.module.todo.view.ListDividerDecoration;
import com.pritedor.module.todo.view.MemoTodoRecordProvider;
import com.pritedor.module.todo.view.ReturnTodoHeader;
import com.scwang.smart.refresh.footer.BallPulseFooter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;

public class TodoRecordActivity extends BaseActivity {

    private TextView dayText;
    private TextView weekText;
    private TextView monthYearText;
    private RecyclerView recyclerView;
    private SmartRefreshLayout refreshLayout;
    /**
     * Mixes String date titles with MemoTodoRecord rows; the adapter picks a provider by item
     * class, and both loadNextPage and the scroll listener tell titles apart by the String type.
     */
    private me.drakeet.multitype.Items dataList;
    private me.drakeet.multitype.MultiTypeAdapter adapter;
    private androidx.appcompat.app.ActionBar actionBar;
    private TextView emptyTip;
    private LinearLayoutManager layoutManager;
    /**
     * The last deleted record and its index, kept for undo; a later delete overwrites both, so
     * only the most recent deletion can be restored.
     */
    private MemoTodoRecord selectedRecord;
    private int selectedPosition;

    private CoordinatorLayout coordinatorLayout;
    private MemoTodoRepository repository;

    public static void start(Context context) {
        Intent intent = new Intent(context, TodoRecordActivity.class);
        context.startActivity(intent);
    }

    private String lastDate = "";

    @Override
    public int getLayoutId() {
        return R.layout.todo_activity_todo_record;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        repository = new DaoMemoRepository();

    }

    /**
     * Fills the three header labels from one date string, passing formatDateForType type 3 for the
     * day label, 0 for the week label and 4 for the month-year label.
     */
    private void showDate(String excuteDate) {
        dayText.setText(CalendarUtils.formatDateForType(excuteDate, 3));
        weekText.setText(CalendarUtils.formatDateForType(excuteDate, 0));
        monthYearText.setText(CalendarUtils.formatDateForType(excuteDate, 4));
    }

    /**
     * The exit animation is set after super.finish() so that it applies to this close.
     */
    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.common_no_anim, R.anim.common_push_bottom_out);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The enter animation is set before super.onCreate runs.
        overridePendingTransition(R.anim.common_push_bottom_in, R.anim.common_no_anim);
        super.onCreate(savedInstanceState);
    }

    /**
     * page is 1-based and advances after every load; pageSize is both the request size and the
     * end-of-data test.
     */
    private int page = 1;
    private int pageSize = 20;
    private View titleRoot;
    private int titleHeight;
    private int currentPosition = 0;
    private ReturnTodoHeader header;


    /**
     * Loads the next page and appends it. With pageSize 20, page 1
     * returning 20 records dated A, A, B… gives [A, recA, recA, B, …] and page becomes 2. If page
     * 2 returns 7 records, the end of data is flagged, and a first record dated B adds no title
     * because lastDate is re-read from the last record.
     */
    private void loadNextPage() {
        int loaded = 0;
        for (Object item : dataList) {
            if (item instanceof MemoTodoRecord) {
                loaded++;
            }
        }
        ArrayList<MemoTodoRecord> fetched = repository.getRecords(1, loaded + pageSize);
        ArrayList<MemoTodoRecord> records = new ArrayList<>(fetched.subList(Math.min(loaded, fetched.size()), fetched.size()));
        if (records.size() < pageSize) {
            //说明获取到底部了
            refreshLayout.setNoMoreData(true);
        }
        // When the list ends with a record, lastDate is taken from it, so a page that continues
        // the previous date adds no duplicate title; when the list ends with a title String,
        // lastDate keeps its value.
        if (dataList.size() > 0 && dataList.get(dataList.size() - 1) instanceof MemoTodoRecord) {
            lastDate = ((MemoTodoRecord) dataList.get(dataList.size() - 1)).excuteDate;
        }
        // Only the first page sets the header, from its first record; after that the scroll
        // listener updates it.
        if (page == 1 && records.size() > 0) {
            showDate(records.get(0).excuteDate);
        }
        for (MemoTodoRecord rd : records) {
            if (!rd.excuteDate.equals(lastDate)) {
                //添加标题
                dataList.add(rd.excuteDate);
                lastDate = rd.excuteDate;
            }
            dataList.add(rd);
        }
        adapter.notifyDataSetChanged();
        page++;
        // This is checked after appending, so the tip appears only when nothing has been loaded at
        // all, and the refresh layout is hidden in that case.
        if(dataList.size()==0){
            emptyTip.setVisibility(View.VISIBLE);
            refreshLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                return true;
            default:
        }
        return false;
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {
        titleRoot = findViewById(R.id.ll_timeline_title_root);
        actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setTitle("记录");
        }
        dayText = findViewById(R.id.tv_day);
        monthYearText = findViewById(R.id.tv_month_year);
        weekText = findViewById(R.id.tv_week_day);
        emptyTip = findViewById(R.id.tv_empty_tip);
        recyclerView = findViewById(R.id.rv_todo_record);
        refreshLayout = findViewById(R.id.refreshLayout);
        coordinatorLayout = findViewById(R.id.coordinator);
        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        ListDividerDecoration mDecoration = new ListDividerDecoration(this, 0,
                DensityUtils.dp2px(this, 0.5f),
                ContextCompat.getColor(this, R.color.light_divider_color));
        recyclerView.addItemDecoration(mDecoration);
        dataList = new me.drakeet.multitype.Items();
        adapter = new me.drakeet.multitype.MultiTypeAdapter();
        MemoTodoRecordProvider  provider = new MemoTodoRecordProvider(this);
        // The record is deleted from the repository at once and removed from the list by object.
        // Undo restores it, reinserts it at selectedPosition and clears selectedRecord, so a
        // second tap on the action does nothing.
        provider.setDeleteListener(new MemoTodoRecordProvider.DeleteListener() {
            @Override
            public void onDelete(int position,MemoTodoRecord memoTodoRecord) {
                 selectedRecord = memoTodoRecord;
                 selectedPosition = position;
                 repository.deleteRecord(memoTodoRecord);
                 dataList.remove(selectedRecord);
                 adapter.notifyDataSetChanged();
                 Snackbar.make(coordinatorLayout, "正在删除中...", Snackbar.LENGTH_LONG)
                        .setAction("撤销", new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                               if(selectedRecord!=null){
                                   repository.restoreRecord(selectedRecord);
                                   dataList.add(selectedPosition,selectedRecord);
                                   adapter.notifyDataSetChanged();
                                   selectedRecord = null;
                               }
                            }
                        })
                        .show();
            }
        });
        adapter.register(MemoTodoRecord.class,provider);
        adapter.register(String.class, new TimeLineTitleProvider());
        adapter.setItems(dataList);
        recyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();

        refreshLayout.setEnableRefresh(false);
        refreshLayout.setRefreshFooter(new BallPulseFooter(this).setAnimatingColor(CalendarUtils.getThemeColor(this)));
        // Each time this listener fires, it appends the next page and then calls a(1000) on the
        // layout it receives.
        refreshLayout.setOnLoadMoreListener(new com.scwang.smart.refresh.layout.listener.OnLoadMoreListener() {
            @Override
            public void onLoadMore(com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {
                loadNextPage();
                refreshLayout.finishLoadMore(1000);
            }
        });
        refreshLayout.setHeaderHeight(36f);

        // The first page is loaded here, after the adapter and refreshLayout are set up, because
        // loadNextPage uses both.
        loadNextPage();
        // Keeps the date title pinned on top and pushes it up when the next date title reaches it
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // titleHeight is read only here, so it stays 0 until the first scroll-state
                // change.
                titleHeight = titleRoot.getHeight();
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // When the row after the first visible one is a title, the pinned header moves up
                // by the overlap: with titleHeight 40 and the next title's top at 25, it gets
                // setY(-15), and once that top exceeds 40 it goes back to 0.
                if (dataList.size() > currentPosition + 1 && dataList.get(currentPosition + 1) instanceof String) {
                    View nextTitle = layoutManager.findViewByPosition(currentPosition + 1);
                    // The next title's view can be missing from the layout; the callback then
                    // returns without updating the date.
                    if (nextTitle == null) {
                        return;
                    }
                    if (nextTitle.getTop() <= titleHeight) {
                        titleRoot.setY(-(titleHeight - nextTitle.getTop()));
                    } else {
                        titleRoot.setY(0);
                    }
                }
                // When the first visible position changes, the header resets to 0 and shows that
                // row's date, taken from a title String or from a record's excuteDate.
                if (currentPosition != layoutManager.findFirstVisibleItemPosition()) {
                    currentPosition = layoutManager.findFirstVisibleItemPosition();
                    titleRoot.setY(0);
                    String excuteDate;
                    if (dataList.size() > currentPosition) {
                        if (dataList.get(currentPosition) instanceof String) {
                            excuteDate = (String) dataList.get(currentPosition);
                        } else if (dataList.get(currentPosition) instanceof MemoTodoRecord) {
                            excuteDate = ((MemoTodoRecord) dataList.get(currentPosition)).excuteDate;
                        } else {
                            return;
                        }
                        showDate(excuteDate);
                    }
                }
            }

        });
        header = new ReturnTodoHeader(this);
        // The header's return callback closes the activity.
        header.setOperationListener(new ReturnTodoHeader.ReturnListener() {
            @Override
            public void onReturn() {
                finish();
            }
        });
        refreshLayout.setRefreshHeader(header);
        refreshLayout.setEnableRefresh(true);
    }
}
