/*
 * Activity that configures a memo widget. It reads the widget id from the launching intent and
 * finishes at once when none is given. It lists memos from MemoRepository in a two-column
 * staggered grid and filters them by title through the action bar SearchView. Tapping a memo
 * renders the widget with that memo, stores a SunAppWidget record linking the widget id to the
 * memo id, and returns RESULT_OK with the widget id. Because needEventBus returns true, a
 * Placeholder event reloads the full list.
 */
package com.pritedor.module.memo.appwidget;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.SpannableString;
import android.util.TypedValue;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.SearchView;
import androidx.core.view.MenuItemCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import app.data.repository.MemoRepository;
import app.data.local.MemoRepositoryImpl;
import app.data.local.SunWidgetRepositoryImpl;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.pritedor.appbase.ui.BaseActivity;
import com.pritedor.data.dao.bean.Memo;
import com.pritedor.data.dao.bean.SunAppWidget;
import com.pritedor.module.memo.MemoActivity;
import com.pritedor.module.memo.MemoLayouts;
import com.pritedor.module.memo.MemoMenuIds;
import com.pritedor.module.memo.MemoStringRes;
import com.pritedor.module.memo.MemoViewIds;
import com.pritedor.module.memo.adapter.MemoListAdapter;
import com.pritedor.module.memo.event.Placeholder;
import com.pritedor.module.memo.view.SpaceItemDecoration;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.List;

public class MemoWidgetConfigure extends BaseActivity implements
    MemoListAdapter.MemoItemClickListener {

  private Context context3;
  private MemoListAdapter adapter;
  private RecyclerView recyclerView;
  /**
   * This is the same list instance the adapter was built with; loadMemos clears and refills it in
   * place and then calls notifyDataSetChanged, so it must not be reassigned.
   */
  private List<Memo> memos;
  // LIKE pattern that matches every memo
  private String allQuery = Html.toHtml(new SpannableString("%%"));
  private FloatingActionButton addButton;
  private TextView emptyTip;
  private boolean searching;
  private SmartRefreshLayout refreshLayout;
  /**
   * Stays INVALID_APPWIDGET_ID until initView reads the intent extra; onItemClick writes it into
   * both the SunAppWidget record and the result intent.
   */
  int widgetId = AppWidgetManager.INVALID_APPWIDGET_ID;
  private MemoRepository memoSource;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(MemoLayouts.memo_activity_widget_configure);
  }

  @Override
  public int getLayoutId() {
    return MemoLayouts.memo_activity_widget_configure;
  }

  @Override
  protected void initView(Bundle savedInstanceState) {
    memoSource = new MemoRepositoryImpl();
    context3 = this;
    recyclerView = findViewById(MemoViewIds.rv_memos);
    emptyTip = findViewById(MemoViewIds.tv_empty_tip);
    refreshLayout = findViewById(MemoViewIds.refreshLayout);
    addButton = findViewById(MemoViewIds.fab_add);
    addButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        MemoActivity.launch(activity, -1L);
      }
    });
    memos = new ArrayList<>();
    adapter = new MemoListAdapter(context3, memos, this);
    // Two spans with orientation 1, which is StaggeredGridLayoutManager.VERTICAL.
    recyclerView.setLayoutManager(new StaggeredGridLayoutManager(2, 1));
    // Converts 4dp to pixels for the item spacing, and the int cast truncates: 8 px at density
    // 2.0, 6 px at 1.5, and 5 px at 1.33 (5.32 truncated).
    SpaceItemDecoration decoration = new SpaceItemDecoration(
        (int) TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, 4, getResources().
            getDisplayMetrics()
        )
    );
    recyclerView.addItemDecoration(decoration);
    recyclerView.setAdapter(adapter);
    ActionBar actionBar = getSupportActionBar();
    if (actionBar != null) {
      actionBar.setTitle("选择便签");
    }
    Intent intent = getIntent();
    Bundle extras = intent.getExtras();
    if (extras != null) {
      widgetId = extras.getInt(
          android.appwidget.AppWidgetManager.EXTRA_APPWIDGET_ID,
          android.appwidget.AppWidgetManager.INVALID_APPWIDGET_ID
      );
    }
    // finish only schedules the close and does not return, so loadMemos still runs once; no result
    // has been set, so the host receives RESULT_CANCELED.
    if (widgetId == android.appwidget.AppWidgetManager.INVALID_APPWIDGET_ID) {
      finish();
    }
    loadMemos(allQuery);
  }

  /**
   * Passes an Observer to the result of queryByTitle with a %-wrapped pattern; each non-null
   * emission replaces the list contents. onError does nothing, so a failed query leaves the
   * previous list shown.
   */
  private void loadMemos(String query) {
    memoSource.queryByTitle(query).subscribe(new Observer<List<Memo>>() {
      @Override
      public void onSubscribe(Disposable d) {

      }

      @Override
      public void onNext(List<Memo> value) {
        if (value != null) {
          memos.clear();
          memos.addAll(value);
          adapter.notifyDataSetChanged();
          // Swaps visibility so that only one of emptyTip and refreshLayout is shown: emptyTip for
          // zero memos, refreshLayout otherwise.
          if (memos.size() == 0) {
            emptyTip.setVisibility(View.VISIBLE);
            refreshLayout.setVisibility(View.GONE);
          } else {
            emptyTip.setVisibility(View.GONE);
            refreshLayout.setVisibility(View.VISIBLE);
          }
        }
      }

      @Override
      public void onError(Throwable e) {

      }

      @Override
      public void onComplete() {

      }
    });
  }

  @Override
  public boolean onCreateOptionsMenu(Menu menu) {
    getMenuInflater().inflate(MemoMenuIds.memo_widget_menu, menu);
    final MenuItem menuItem = menu.findItem(MemoViewIds.menu_search);
    final SearchView searchView =
        (SearchView) MenuItemCompat.getActionView(menuItem);
    searchView.setQueryHint("搜索笔记");
    searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
      @Override
      public boolean onQueryTextSubmit(String query) {
        // Wraps the text in % on both sides, the same way allQuery is built from %%: for example
        // "abc" becomes %abc%, so titles containing abc anywhere match.
        loadMemos(Html.toHtml(
            new SpannableString("%" + query + "%")
        ));
        return true;
      }

      @Override
      public boolean onQueryTextChange(String newText) {
        return true;
      }
    });
    MenuItemCompat.setOnActionExpandListener(
        menuItem, new MenuItemCompat.OnActionExpandListener() {
          @Override
          public boolean onMenuItemActionExpand(MenuItem item) {
            searching = true;
            return true;
          }

          @Override
          public boolean onMenuItemActionCollapse(MenuItem item) {
            searching = false;
            // Collapsing the search view reloads with allQuery, so the full list returns after a
            // filtered search.
            loadMemos(allQuery);
            return true;
          }
        }
    );
    return true;
  }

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
  public void onItemClick(View view) {
    // The clicked item's tag under key MemoStringRes.memo_id holds the memo id as a Long, which is
    // converted here to a primitive long.
    long memoId = Long.parseLong(
        ((Long) view.getTag(MemoStringRes.memo_id)).toString()
    );
    android.appwidget.AppWidgetManager manager =
        android.appwidget.AppWidgetManager.getInstance(activity);
    SunAppWidget appWidget = new SunAppWidget();
    appWidget.sourceId = memoId;
    appWidget.widgetId = widgetId;
    appWidget.type = 1;
    AppWidgetUpdater.renderWidget(activity, manager, appWidget);
    SunWidgetRepositoryImpl insert =
        new SunWidgetRepositoryImpl();
    // The record is keyed by widgetId, and MemoWidgetProvider.onDeleted removes it by that id when
    // the widget is deleted.
    insert.insert(appWidget);
    Intent intent = new Intent();
    intent.putExtra(
        android.appwidget.AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId
    );
    // The widget host keeps the new widget only when the configuration activity returns RESULT_OK
    // with EXTRA_APPWIDGET_ID.
    setResult(RESULT_OK, intent);
    finish();
  }

  /**
   * Reloads with allQuery even while a search is shown, which replaces any filtered results.
   */
  @Subscribe
  public void onMemoChangeEvent(Placeholder event) {
    loadMemos(allQuery);
  }
}
