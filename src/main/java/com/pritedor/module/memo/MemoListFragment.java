/*
 * Shows memos in a two-column staggered grid with search, multi-selection, batch delete and batch
 * merge, backed by a MemoRepository. prepareView creates the repository, builds the views and then
 * loads. Every later reload goes through loadMemos, which refills the one list the adapter was
 * given. The adapter reports selection changes and the start of edit mode through the two listener
 * interfaces; this opens an action mode whose menu drives the delete and merge dialogs. The @Subscribe
 * methods add a memo or trigger a reload.
 */
package com.pritedor.module.memo;

import android.os.Bundle;
import android.text.Html;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.MenuItemCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import app.data.repository.MemoRepository;
import app.data.local.MemoRepositoryImpl;

import com.pritedor.appbase.ui.BaseFragment;
import com.pritedor.appbase.utils.BarUtils;
import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.pritedor.core.utils.ToastUtils;
import com.pritedor.data.dao.bean.Memo;
import com.pritedor.module.memo.adapter.MemoAdapter;
import com.pritedor.module.memo.event.HistoryEntry;
import com.pritedor.module.memo.event.Placeholder;
import com.pritedor.module.memo.event.Sentinel;
import com.pritedor.module.memo.view.SpaceItemDecoration;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import io.reactivex.Observer;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.List;

public class MemoListFragment extends BaseFragment implements MemoAdapter.OnMemoSelectionListener, MemoAdapter.OnMemoActionListener {

    /**
     * Each dialog is built on first use and reused afterwards, so its callbacks are created only
     * once.
     */
    private MaterialDialog deleteDialog;
    private MaterialDialog mergeDialog;

    Toolbar toolbar;
    private RecyclerView memoList;
    private TextView emptyView;
    private MemoAdapter adapter;
    /**
     * The same list instance is handed to the adapter in initView. loadMemos clears and refills it
     * in place rather than replacing it, so the adapter keeps seeing current data.
     */
    private List<Memo> memos;
    private MemoRepository memoRepository;
    private androidx.appcompat.view.ActionMode actionMode;
    private Menu actionMenu;
    /**
     * The default query key is the HTML form of "%%". Collapsing the search view reloads with the
     * same value, so a cleared search repeats the first load's query.
     */
    private String searchKeyword = Html.toHtml(new SpannableString("%%"));
    private SmartRefreshLayout refreshLayout;
    private boolean firstLoad = true;

    /**
     * Handles the action mode opened by onEditModeStarted. It keeps the menu, inflates the context
     * items, routes delete and merge, and leaves selection mode when called with the mode alone.
     */
    private androidx.appcompat.view.ActionMode.Callback actionModeCallback = new androidx.appcompat.view.ActionMode.Callback() {
        public boolean onPrepareActionMode(androidx.appcompat.view.ActionMode mode, Menu menu) {
            actionMenu = menu;
            return false;
        }

        public boolean onCreateActionMode(androidx.appcompat.view.ActionMode mode, Menu menu) {
            // Inflate a menu resource providing context menu items
            MenuInflater inflater = mode.getMenuInflater();
            inflater.inflate(MemoMenuIds.memo_context_menu, menu);
            return true;
        }

        public boolean onActionItemClicked(androidx.appcompat.view.ActionMode mode, MenuItem item) {
            // The two ids are tested separately. An item matching neither does nothing, and false
            // is returned in every case.
            if (item.getItemId() == MemoViewIds.delete) {
                onDeleteClicked();
            }
            if (item.getItemId() == MemoViewIds.merge) {
                onMergeClicked();
            }
            return false;
        }

        public void onDestroyActionMode(androidx.appcompat.view.ActionMode mode) {
            clearSelection();
        }
    };

    /**
     * Queries memos by title. For each emitted list, it replaces the shared list's contents and
     * refreshes the adapter. The title goes to queryByTitle unchanged, so callers supply the
     * already wrapped, HTML-converted key.
     */
    private void loadMemos(String title) {
        memoRepository.queryByTitle(title).subscribe(new Observer<List<Memo>>() {
            @Override
            public void onSubscribe(io.reactivex.disposables.Disposable disposable) {

            }

            @Override
            public void onNext(List<Memo> memos1) {
                // A null result keeps the current contents, but the empty-state toggle below still
                // runs on whatever the list holds.
                if (memos1 != null) {
                    memos.clear();
                    memos.addAll(memos1);

                    adapter.notifyDataSetChanged();
                }

                // An empty list shows the tip and hides the refresh layout; any memo reverses
                // that, so exactly one of the two is visible.
                if (memos.size() == 0) {
                    emptyView.setVisibility(View.VISIBLE);
                    refreshLayout.setVisibility(View.GONE);
                } else {
                    emptyView.setVisibility(View.GONE);
                    refreshLayout.setVisibility(View.VISIBLE);
                }


                //第一次加载数据记忆才使用动画
                if (firstLoad) {
                    firstLoad = false;
                    memoList.scheduleLayoutAnimation();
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

    /**
     * Stores the value under "userTimes" in the arguments, where loadData reads it back.
     * MemoMainActivity passes -1 when its intent lacks the extra.
     */
    public static MemoListFragment newInstance(int userTimes) {
        Bundle args = new Bundle();
        args.putInt("userTimes", userTimes);
        MemoListFragment fragment = new MemoListFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public boolean needEventBus() {
        return true;
    }

    /**
     * Adds two starter memos, each with its text converted to HTML, a colour string as attributes
     * and the cursor at position 0. It runs only from loadData.
     */
    private void insertDefaultMemos() {

        Memo guideMemo = new Memo();
        guideMemo.setMContent(Html.toHtml(new SpannableString("长按，可以对笔记进行批量删除、批量合并!\n\n")));
        guideMemo.setMCursorPosition(0);
        guideMemo.setMAttributes("#ADA9D0");
        memoRepository.insert(guideMemo);

        Memo welcomeMemo = new Memo();
        welcomeMemo.setMAttributes("#f2a2c5");
        welcomeMemo.setMContent(Html.toHtml(new SpannableString("哈喽，我是作者小明，欢迎使用我做的app；从此你将拥有一个宝盒，在这里我会尽我所能把它做到极致。" +
                "想要吐槽请加我微信example123,恭候大驾~\n\n")));
        welcomeMemo.setMCursorPosition(0);
        memoRepository.insert(welcomeMemo);
    }

    private void showDeleteDialog() {
        if (deleteDialog == null) {
            deleteDialog = new MaterialDialog.Builder(activity)
                    .title("提示")
                    .content(MemoStringRes.memo_delete_select_item)
                    .positiveText("确定")
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(MaterialDialog dialog, DialogAction which) {
                            // The order matters. Selected memos are deleted and selection mode is
                            // left before the action mode finishes; then the dialog closes and the
                            // list reloads with the current keyword, so removed memos disappear.
                            adapter.deleteSelected();
                            adapter.setSelectionMode(false);
                            finishActionMode();
                            deleteDialog.dismiss();
                            loadMemos(searchKeyword);
                        }
                    })
                    .negativeText("取消")
                    .show();
        } else {
            deleteDialog.show();
        }
    }

    private void showMergeDialog() {
        if (mergeDialog == null) {
            mergeDialog = new MaterialDialog.Builder(activity)
                    .title("提示")
                    .content(MemoStringRes.memo_merge_select_item)
                    .positiveText("确定")
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(MaterialDialog dialog, DialogAction which) {
                            // Follows the same sequence as delete, but merges the selection
                            // instead and confirms with a toast after the reload is requested.
                            adapter.mergeSelected();
                            adapter.setSelectionMode(false);
                            finishActionMode();
                            loadMemos(searchKeyword);
                            mergeDialog.dismiss();
                            Toast.makeText(activity, MemoStringRes.memo_merge_success, Toast.LENGTH_SHORT).show();
                        }
                    })
                    .negativeText("取消")
                    .show();
        } else {
            mergeDialog.show();
        }
    }

    @Override
    protected void prepareView(Bundle savedInstanceState) {
        super.prepareView(savedInstanceState);
        inflateView(MemoLayouts.memo_fragment_memo_main);

        // The repository must exist before loadData, which calls count() and may call insert().
        // initView must also come first, because loadMemos touches the adapter, the empty view and
        // the refresh layout.
        memoRepository = new MemoRepositoryImpl();

        initView();
        loadData();
    }

    @Override
    public void onDeselected() {
        updateActionModeTitle();
    }

    public void search(String title) {
        loadMemos(title);
    }

    @Override
    public void onSelected() {
        updateActionModeTitle();
    }

    /**
     * Called by the adapter when selection begins. The toolbar context gets the dark action bar
     * overlay, and the support action mode starts with actionModeCallback. The stored mode later
     * receives title updates and is finished by finishActionMode.
     */
    @Override
    public void onEditModeStarted() {
        toolbar.getContext().setTheme(android.R.style.ThemeOverlay_Material_Dark_ActionBar);
        actionMode = ((AppCompatActivity) getActivity())
                .startSupportActionMode(actionModeCallback);

    }

    public void clearSelection() {
        adapter.setSelectionMode(false);
    }

    public void onDeleteClicked() {
        // Deleting needs at least one selected memo; with none, a toast is shown instead of the
        // dialog.
        if (adapter.getSelectedCount() == 0) {
            Toast.makeText(activity, MemoStringRes.memo_delete_select_nothing, Toast.LENGTH_SHORT).show();
        } else {
            showDeleteDialog();
        }
    }

    public void finishActionMode() {
        // Restores the light overlay in place of the dark one set in onEditModeStarted. Finishing
        // is skipped when no action mode was started.
        toolbar.getContext().setTheme(android.R.style.ThemeOverlay_Material_Light);
        if (actionMode != null) {
            actionMode.finish();
        }
    }

    public void loadData() {
        // Starter memos are inserted only when the argument is exactly 0 and the repository is
        // empty. For example, -1 from a missing intent extra, or any positive value, goes straight
        // to loading.
        if (getArguments() != null && getArguments().getInt("userTimes") == 0
                && memoRepository.count() == 0) {
            insertDefaultMemos();
        }

        loadMemos(searchKeyword);
    }

    public void initView() {

        refreshLayout = (SmartRefreshLayout) findViewById(MemoViewIds.refreshLayout);

        memoList = (RecyclerView) findViewById(MemoViewIds.rv_memos);

        memos = new ArrayList<>();
        adapter = new MemoAdapter(getActivity(), memos, this,
                this);

        final StaggeredGridLayoutManager mStaggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        memoList.setLayoutManager(mStaggeredGridLayoutManager);
        // Converts 4dp to pixels for the current density, e.g. 12px at a density of 3.0; the int
        // cast drops any fraction.
        memoList.addItemDecoration(new SpaceItemDecoration((int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 4, getResources().getDisplayMetrics())));
        LayoutAnimationController control = AnimationUtils.loadLayoutAnimation(context, MemoAnims.layout_animation_from_bottom);
        memoList.setLayoutAnimation(control);
        memoList.setAdapter(adapter);

        emptyView = (TextView) findViewById(MemoViewIds.tv_empty_tip);

        toolbar = (Toolbar) findViewById(MemoViewIds.toolbar);
        ((AppCompatActivity) getActivity()).setSupportActionBar(toolbar);

        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) toolbar.getLayoutParams();
        // Pushes the toolbar below the status bar by the status bar's height.
        layoutParams.topMargin = BarUtils.getStatusBarHeight(activity);

        // Without this, onCreateOptionsMenu would not be called for this fragment.
        setHasOptionsMenu(true);
    }

    public void onMergeClicked() {
        // Merging needs at least two selected memos; zero or one shows a toast instead.
        if (adapter.getSelectedCount() <= 1) {
            Toast.makeText(activity, MemoStringRes.memo_merge_select_nothing, Toast.LENGTH_SHORT).show();
        } else {
            showMergeDialog();
        }
    }

    /**
     * 创建右上角搜索
     */
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater m) {
        menu.clear();
        m.inflate(MemoMenuIds.memo_menu_home_fragment, menu);
        MenuItem search = menu.findItem(MemoViewIds.menu_search);
        SearchView searchView = (SearchView) MenuItemCompat.getActionView(search);
        searchView.setQueryHint(getString(MemoStringRes.memo_search_note));

        SearchView.OnQueryTextListener queryTextListener = new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Wraps the submitted text in % signs before HTML conversion, e.g. "abc" becomes
                // "%abc%", then searches. searchKeyword keeps its default, so reloads after an
                // add, delete or merge drop this filter.
                search(Html.toHtml(new SpannableString("%" + query + "%")));
                return true;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Typing alone never searches; only a submitted query does.
                return true;
            }
        };

        searchView.setOnQueryTextListener(queryTextListener);

        MenuItemCompat.setOnActionExpandListener(search, new MenuItemCompat.OnActionExpandListener() {
            @Override
            public boolean onMenuItemActionExpand(MenuItem item) {
                return true;
            }

            @Override
            public boolean onMenuItemActionCollapse(MenuItem item) {
                // Collapsing the search item reloads with the same key the initial load used.
                search(Html.toHtml(new SpannableString("%%")));
                return true;
            }
        });
    }

    @Subscribe
    public void onEvent(HistoryEntry entry) {
        if (entry.position == 0) {

            if (TextUtils.isEmpty(entry.content)) {

                // Empty content opens MemoActivity with -1, which is the case for the add button
                // in MemoMainActivity.
                MemoActivity.launch(activity, -1);
            } else {
                // Two newlines are appended before conversion, and the cursor is set to the
                // extended length. For example, "hi" becomes "hi\n\n" with cursor 4, just after
                // the new text.
                entry.content = entry.content + "\n\n";
                SpannableString spanText = new SpannableString(entry.content);
                Memo memo = new Memo();
                memo.setMContent(Html.toHtml(spanText));
                memo.setMCursorPosition(entry.content.length());

                memoRepository.insert(memo);
                // A Sentinel(0) is handed to EventBus.getDefault().post(...) right after the insert and before this
                // fragment reloads.
                EventBus.getDefault().post(new Sentinel(0));

                loadMemos(searchKeyword);
                ToastUtils.show("记事添加成功");

            }
        }
    }

    @Subscribe
    public void onMemoChangeEvent(Placeholder event) {
        // Any Placeholder event reloads with the default keyword, replacing the result of a
        // submitted search.
        loadMemos(searchKeyword);
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        return false;
    }

    public void updateActionModeTitle() {
        // The title shows the current selected count through selected_one_count; without an action
        // mode the update is skipped.
        if (actionMode != null) {
            actionMode.setTitle(activity.getString(MemoStringRes.selected_one_count, adapter.getSelectedCount()));
        }
    }


}
