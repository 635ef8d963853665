/*
 * Shows the main list of notes, loaded page by page from the repository, with a date header row
 * inserted whenever the formatted date changes from one note to the next. prepareView inflates the
 * layout, creates the repository and builds the views and adapter. Then ensureGroupAndLoad makes
 * sure a group exists, importing sample notes from a bundled asset on first use, before it asks
 * for page 1. Later pages load as the user reaches the footer. pageIndex, lastDateText and
 * itemList are shared across loads, so headers are not repeated where one page ends and the next
 * begins. A Placeholder event on EventBus resets the list to page 1 and reloads it.
 */
package com.pritedor.module.note;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.gson.Gson;
import com.pritedor.appbase.ui.BaseFragment;
import com.pritedor.appbase.utils.BarUtils;
import com.pritedor.appbase.utils.DateHelper;
import com.pritedor.appbase.utils.StringUtil;
import com.pritedor.data.bean.ResponseBean;
import com.pritedor.data.dao.bean.Note;
import com.pritedor.data.dao.bean.NoteGroup;
import com.pritedor.data.dao.bean.NoteItem;
import com.pritedor.module.note.placeholder.Placeholder;
import com.pritedor.module.note.provider.NoteItemHeaderProvider;
import com.pritedor.module.note.provider.NoteProvider;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import app.data.repository.NoteRepository;
import app.data.local.NoteRepositoryImpl;
import app.net.observer.BaseObserver;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.io.InputStream;
import java.io.Serializable;
import java.util.Date;
import java.util.List;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

/**
 * 主界面记录列表
 */
@Route(path="/NoteModule/F_NoteFragment")
public class NoteListFragment extends BaseFragment {

    private RecyclerView noteRecycler;
    private SmartRefreshLayout refreshLayout;
    private Items itemList;
    private MultiTypeAdapter noteAdapter;
    private LinearLayoutManager layoutManager;
    private ImageView addButton;
    private TextView emptyTip;

    private NoteRepository noteRepository;
    /**
     * Id of the first existing group or of the newly created default group; -1 stops all loading.
     */
    private long groupId;
    /**
     * Next page to request: it starts at 1, goes up after each successful load and is reset to 1
     * by onEvent.
     */
    private int pageIndex = 1;
    private int pageSize = 20;
    /**
     * Date text of the last header added; it is kept between pages so a page that starts on the
     * same date as the previous page's last note gets no second header.
     */
    private String lastDateText = "";
    private boolean firstLoad = true;

    /**
     * Stores the count under "userTimes"; ensureGroupAndLoad imports the sample data only when
     * this is 0.
     */
    public static NoteListFragment newInstance(int useTimes) {
        Bundle args = new Bundle();
        args.putInt("userTimes", useTimes);
        NoteListFragment fragment = new NoteListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Parses note.json with Gson into NoteImportData and inserts all notes before all items; a
     * null result or a null list is skipped.
     */
    private void importNotesFromAssets() {
        String jsonString = readAssetText(activity, "note.json");
        Gson gson = new Gson();
        NoteImportData importData = gson.fromJson(jsonString, NoteImportData.class);
        if (importData != null) {
            List<Note> notes = importData.noteList;
            if (notes != null) {
                for (Note note : notes) {
                    noteRepository.insertNote(note);
                }
            }

            // 再插入note item
            List<NoteItem> items = importData.noteItemList;
            if (items != null) {
                for (NoteItem item : items) {
                    noteRepository.insertItem(item);
                }
            }
        }
    }

    /**
     * Asks for page pageIndex of size pageSize; bindToLifecycle ties the subscription to this
     * fragment's lifecycle.
     */
    private void loadNotePage() {
        noteRepository.getNotes(pageIndex, pageSize)
                .compose(this.<ResponseBean<List<Note>>>bindToLifecycle())
                .subscribe(new BaseObserver<ResponseBean<List<Note>>>() {
                    @Override
                    protected void onData(ResponseBean<List<Note>> data, int tryCount) {
                        List<Note> notes = data.getData();

                        // A short page marks the end of the data: with pageSize 20, a page of 13
                        // notes stops further loading, while exactly 20 remaining notes cause one
                        // more request that returns 0.
                        if (notes.size() < pageSize) {
                            refreshLayout.setNoMoreData(true);
                        } else {
                            refreshLayout.setNoMoreData(false);
                        }

                        // Page 1 clears both the rows and the header tracker, so a reload starts
                        // fresh instead of appending.
                        if (pageIndex == 1) {
                            lastDateText = "";
                            itemList.clear();
                        }

                        for (Note note : notes) {
                            // Notes whose formatted dates are equal share one header, so three
                            // such notes give header, note, note, note; the header item is the raw
                            // createDate, drawn by the String binder.
                            if (!DateHelper.getDateString(note.createDate, 5).equals(lastDateText)) {
                                itemList.add(note.createDate);
                                lastDateText = DateHelper.getDateString(note.createDate, 5);
                            }
                            itemList.add(note);
                        }
                        noteAdapter.notifyDataSetChanged();
                        // The page counter goes up only after a successful load, so a failed load
                        // leaves it pointing at the same page.
                        pageIndex++;

                        // The empty tip replaces the list only when there are no rows at all,
                        // headers included.
                        if (itemList.size() == 0) {
                            emptyTip.setVisibility(View.VISIBLE);
                            refreshLayout.setVisibility(View.GONE);
                        } else {
                            emptyTip.setVisibility(View.GONE);
                            refreshLayout.setVisibility(View.VISIBLE);
                        }

                        // The layout animation set in initViews plays only on the first successful
                        // load.
                        if (firstLoad) {
                            firstLoad = false;
                            noteRecycler.scheduleLayoutAnimation();
                        }
                    }
                });
    }

    /**
     * 导入静态数据
     */
    public class NoteImportData implements Serializable {
        public List<Note> noteList;
        public List<NoteItem> noteItemList;
    }

    /**
     * 读取assets里面的文件内容
     */
    public String readAssetText(Context context, String fileName) {
        String result = null;
        if (fileName == null || fileName.length() <= 0) {
            return result;
        }

        byte[] buffer = null;
        try {
            InputStream in = context.getAssets().open(fileName);
            int size = in.available();
            buffer = new byte[size];
            in.read(buffer);
            in.close();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            return new String(buffer);
        }
    }

    @Override
    protected void prepareView(Bundle savedInstanceState) {
        super.prepareView(savedInstanceState);
        inflateView(LayoutResources.note_fragment_diary_note);
        noteRepository = new NoteRepositoryImpl();

        initViews();

        // Runs after initViews because loadNotePage writes to the views and the adapter.
        ensureGroupAndLoad();
    }

    public void ensureGroupAndLoad() {
        // 先创建分组
        List<NoteGroup> allGroups = noteRepository.getGroups();

        Bundle bundle = getArguments();
        if (bundle != null) {
            // The sample data is imported only when the launch count is 0 and no group exists;
            // allGroups was read before the import, so the size check below still sees 0 and a
            // default group is created.
            if (bundle.getInt("userTimes") == 0 && allGroups.size() == 0) {
                // 导入静态数据
                importNotesFromAssets();
            }
        }

        // The id returned by insertGroup becomes groupId; if it is -1, the next check stops
        // loading.
        if (allGroups.size() == 0) {
            NoteGroup defaultGroup = new NoteGroup();
            defaultGroup.title = "默认";
            defaultGroup.bgColor = "#f4b46f";
            defaultGroup.createDate = StringUtil.converToString(new Date());
            groupId = noteRepository.insertGroup(defaultGroup);
        } else {
            NoteGroup group = allGroups.get(0);
            groupId = group.id;
        }

        if (groupId == -1) return;

        loadNotePage();
    }

    public void initViews() {
        emptyTip = (TextView) findViewById(ViewIds.tv_empty_tip);
        noteRecycler = (RecyclerView) findViewById(ViewIds.rv_note);
        refreshLayout = (SmartRefreshLayout) findViewById(ViewIds.refreshLayout);
        layoutManager = new LinearLayoutManager(activity);
        noteRecycler.setLayoutManager(layoutManager);

        //设置 RecyclerView 动画机制
        LayoutAnimationController controller = AnimationUtils.loadLayoutAnimation(context,
                AnimResources.layout_animation_from_bottom);
        noteRecycler.setLayoutAnimation(controller);

        addButton = (ImageView) findViewById(ViewIds.iv_add_note);
        addButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AddNoteActivity.start(activity);
            }
        });

        itemList = new Items();
        noteAdapter = new MultiTypeAdapter();
        NoteProvider provider = new NoteProvider(activity);
        provider.setListener(new NoteProvider.NoteClickListener() {
            @Override
            public void onNoteClick(int position, Note note) {
                NoteDetailActivity.start(activity, note.id);
            }
        });

        // String rows are date headers and Note rows are notes, matching the items loadNotePage
        // adds.
        noteAdapter.register(String.class, new NoteItemHeaderProvider(activity));
        noteAdapter.register(Note.class, provider);
        noteAdapter.setItems(itemList);
        noteRecycler.setAdapter(noteAdapter);
        noteAdapter.notifyDataSetChanged();


        // Pull-to-refresh is off; full reloads come from onEvent instead.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setEnableAutoLoadMore(true);
        refreshLayout.setRefreshFooter(new ClassicsFooter(activity)); //设置footer
        // loads the next page when the user drags the list, then finishes the drag after 1000 ms
        refreshLayout.setOnLoadMoreListener(new com.scwang.smart.refresh.layout.listener.OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                loadNotePage();
                refreshlayout.finishLoadMore(1000);
            }
        });

        refreshLayout.setFooterHeight(36f);

        // setSupportActionBar makes this toolbar the host's action bar, and the cast requires the
        // host activity to be an AppCompatActivity.
        Toolbar toolbar = (Toolbar) findViewById(ViewIds.toolbar);
        ((AppCompatActivity) getActivity()).setSupportActionBar(toolbar);

        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) toolbar.getLayoutParams();
        // Pushes the toolbar down by the status bar height so it sits below the status bar.
        lp.topMargin = BarUtils.getStatusBarHeight(activity);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering here and unregistering in onDestroy keeps this fragment subscribed to
        // Placeholder events for its whole lifetime.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onEvent(Placeholder event){
        // Resetting to page 1 makes loadNotePage clear the rows and rebuild the list from the
        // start.
        pageIndex = 1;
        // 重新加载数据
        if (groupId == -1) return;
        loadNotePage();
    }
}
