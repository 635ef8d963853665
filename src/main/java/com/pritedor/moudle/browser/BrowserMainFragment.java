/*
 * Runs the browser home page: a search box that opens typed addresses in X5WebViewActivity, and a
 * three-column grid of saved sites loaded from BrowserWebRepository. webList holds the BrowserWeb
 * rows followed by one String entry, which the adapter renders with AddWebProvider as the add
 * tile. Starting a drag enters delete mode, which drops the add tile and turns taps into edit
 * dialogs; when the drag ends, the new positions are written back as orderNum. Adds and edits are
 * saved through the repository and followed by a full reload, while deletes remove the row both
 * locally and in the repository.
 */
package com.pritedor.moudle.browser;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.pritedor.appbase.ui.BaseFragment;
import com.pritedor.appbase.ui.colorpicker.ColorAdapter;
import com.pritedor.appbase.utils.BarUtils;
import com.pritedor.appbase.utils.KeyBoardUtils;
import com.pritedor.appbase.view.DragListener;
import com.pritedor.appbase.view.GridDragCallback;
import com.amulyakhare.textdrawable.TextDrawable;
import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.pritedor.core.utils.ToastUtils;
import com.pritedor.data.bean.ResponseBean;
import com.pritedor.data.dao.bean.BrowserWeb;
import com.pritedor.moudle.browser.appwidget.BrowserAppWidgetUpdater;
import com.pritedor.moudle.browser.provider.AddWebProvider;
import com.pritedor.moudle.browser.provider.BrowserWebProvider;
import com.pritedor.moudle.browser.tencentx5.X5WebViewActivity;
import com.pritedor.moudle.browser.utils.UrlUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.error.AppException;
import app.net.observer.BaseObserver;
import app.data.repository.BrowserWebRepository;
import app.data.local.BrowserWebRepositoryImpl;
import app.log.LogUtil;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * 浏览主页
 */
public class BrowserMainFragment extends BaseFragment implements DragListener {


    private EditText searchEditText;
    private RecyclerView memoRecycler;
    /**
     * Adapter data: BrowserWeb rows plus, outside delete mode, one trailing String entry that
     * serves as the add tile.
     */
    private me.drakeet.multitype.Items webList;
    private me.drakeet.multitype.MultiTypeAdapter webAdapter;
    private ItemTouchHelper touchHelper;
    private GridDragCallback dragCallback;
    private SmartRefreshLayout refreshLayout;


    /**
     * Set by onItemMove and read by onDragEnded to decide whether orderNum values must be
     * rewritten.
     */
    private boolean orderChanged = false; // 拖动后是否改变了顺序
    private BrowserWebProvider webProvider;
    private TextView endText;
    /**
     * Target of both the edit dialog and the delete dialog; set by the list callbacks, or created
     * fresh in showWebEditDialog when adding.
     */
    private BrowserWeb editingWeb;
    /**
     * Chooses between update and insert when the edit dialog is confirmed; set true only by taps
     * in delete mode, and cleared after a successful save or when the add tile is tapped.
     */
    private boolean editing = false;
    private TextDrawable colorDrawable;

    /**
     * Adapter position captured by onRemove and used by the delete dialog to remove the matching
     * row.
     */
    private int selectedIndex;
    private BrowserWebRepository webRepository;

    private void openWebPage(String url, String name) {
        X5WebViewActivity.start(activity, url, name);
    }

    public static BrowserMainFragment newInstance(int userTimes) {
        Bundle args = new Bundle();
        args.putInt("userTimes", userTimes);
        BrowserMainFragment fragment = new BrowserMainFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Leaves delete mode: hides the end text and appends the add-tile marker again, unless the
     * last entry is already a String, so repeated taps never add a second tile. Does nothing
     * outside delete mode.
     */
    private void restoreAddItem(){

        if (webProvider.isDeleteMode()) {
            webProvider.setDeleteMode(false);
            endText.setVisibility(View.GONE);
            // 补回加号
            int lastIndex = webList.size() - 1;
            if (!(webList.get(lastIndex) instanceof String)) {
                webList.add("aaa");
            }
            webAdapter.notifyDataSetChanged();
        }
    }

    private void showNewUserGuide() {
        webRepository.insertDefaults();
    }

    /**
     * 加载网页列表
     */
    private void loadWebs() {
        webRepository.getAll().compose(bindToLifecycle()).subscribe(new BaseObserver<ResponseBean<List<BrowserWeb>>>() {
            @Override
            protected void onData(ResponseBean<List<BrowserWeb>> resBean, int tryCount) {
                // Rebuilds the list from scratch; the String appended after the rows is the
                // add-tile marker, so outside delete mode the add tile is always last after a load.
                webList.clear();
                webList.addAll(resBean.getData());
                if (!webProvider.isDeleteMode()) {
                    webList.add("aaa");
                }
                webAdapter.notifyDataSetChanged();
                refreshLayout.setVisibility(webList.size() == 0 ? View.GONE : View.VISIBLE);
            }
        });
    }

    private void searchWeb() {
        // Input is trimmed and normalized by UrlUtils; when the result is empty the search falls
        // back to the Baidu home page.
        String url = UrlUtils.normalizeUrl(searchEditText.getText().toString().trim());
        openWebPage(TextUtils.isEmpty(url) ? "https://www.baidu.com" : url, "详情");
    }

    private void showWebEditDialog() {
        View view = getLayoutInflater().inflate(BrowserLayoutIds.browser_dialog_add_web, null);
        ImageView ivDot = (ImageView) view.findViewById(BrowserIds.iv_dot);
        EditText etName = (EditText) view.findViewById(BrowserIds.et_add_group);
        EditText etUrl = (EditText) view.findViewById(BrowserIds.et_web_url);
        RecyclerView rvColors = (RecyclerView) view.findViewById(BrowserIds.rv_colors);

        // 颜色
        ArrayList<Object> colors = new me.drakeet.multitype.Items(Arrays.asList(getResources()
                .getStringArray(ArrayIds.common_color_array)));
        // In add mode a new BrowserWeb starts with the first entry of common_color_array, so a
        // site saved without picking a colour still has one. In edit mode the dialog is prefilled
        // from editingWeb, with the cursor placed after the name.
        if (!editing) {
            editingWeb = new BrowserWeb();
            editingWeb.color = (String) colors.get(0);
            colorDrawable = TextDrawable.builder().buildRound("", Color.parseColor((String) colors.get(0)));
            ivDot.setImageDrawable(colorDrawable);
        } else {
            colorDrawable = TextDrawable.builder().buildRound("", Color.parseColor(editingWeb.color));
            ivDot.setImageDrawable(colorDrawable);
            etName.setText(editingWeb.name);
            etName.setSelection(etName.getText().length());
            etUrl.setText(editingWeb.url);
        }

        // Colours are laid out three rows high and scroll horizontally.
        rvColors.setLayoutManager(new GridLayoutManager(activity, 3, GridLayoutManager.HORIZONTAL, false));
        me.drakeet.multitype.MultiTypeAdapter colorAdapter = new me.drakeet.multitype.MultiTypeAdapter(colors);
        // Picking a colour updates the preview dot and writes the colour into editingWeb at once,
        // before the dialog is confirmed.
        colorAdapter.register(String.class, new ColorAdapter(activity, new ColorAdapter.OnColorSelectedListener() {
            @Override
            public void onColorSelected(int position, String color) {

                colorDrawable = TextDrawable.builder().buildRound("", Color.parseColor(color));
                ivDot.setImageDrawable(colorDrawable);
                editingWeb.color = color;
            }
        }));
        rvColors.setAdapter(colorAdapter);

        new MaterialDialog.Builder(activity)
                .customView(view, true)
                .title(editing ? "编辑" : "添加")
                .negativeText("取消")
                .positiveText("确定")
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        // Both fields must be non-blank after trimming; otherwise a toast is shown
                        // and the callback returns without saving or calling dismiss.
                        if (TextUtils.isEmpty(etName.getText().toString().trim()) || TextUtils.isEmpty(etUrl.getText().toString().trim())) {
                            Toast.makeText(activity, "请输入名称/网址", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        editingWeb.name = etName.getText().toString().trim();
                        editingWeb.url = etUrl.getText().toString().trim();
                        if (editing) {
                            webRepository.update(editingWeb);
                        }else {
                            // 新增
                            editingWeb.setOrderNum(webList.size());
                            // The new site's orderNum is webList.size(), which also counts the
                            // add-tile marker. With three sites plus the tile the size is 4, above
                            // the 0 to 2 that onDragEnded assigns, so the new site gets the
                            // highest orderNum.
                            webRepository.insert(editingWeb);
                        }
                        // A full reload follows either save, and outside delete mode that reload
                        // also re-appends the add-tile marker.
                        loadWebs();
                        editing = false;
                        dialog.dismiss();
                    }
                })
                .autoDismiss(false).show();
    }

    @Override
    public void onItemMove(int from, int to) {

        // Bubbles the item one step at a time so every item between the two positions shifts by
        // one. Moving from 0 to 2 swaps 0 with 1 and then 1 with 2, leaving the old items 1 and 2
        // at positions 0 and 1.
        if (from < to) {
            for (int i = from; i < to; i++) {
                Collections.swap(webList, i, i + 1);
            }
        } else {
            for (int i = from; i > to; i--) {
                Collections.swap(webList, i, i - 1);
            }
        }

        // Only the adapter and orderChanged are touched here; storage is updated once the drag
        // ends.
        webAdapter.notifyItemMoved(from, to);
        orderChanged = true;
    }

    @Override
    protected void prepareView(Bundle savedInstanceState) {
        super.prepareView(savedInstanceState);
        inflateView(BrowserLayoutIds.browser_fragment_browser_main);

        webRepository = new BrowserWebRepositoryImpl();

        Toolbar toolbar = (Toolbar) findViewById(BrowserIds.toolbar);
        ((AppCompatActivity) getActivity()).setSupportActionBar(toolbar);
        // 给状态栏留出高度
        ViewGroup.MarginLayoutParams marginParams = (ViewGroup.MarginLayoutParams) toolbar.getLayoutParams();
        marginParams.topMargin = BarUtils.getStatusBarHeight(activity);
        setHasOptionsMenu(true);

        searchEditText = (EditText) findViewById(BrowserIds.et_search);
        searchEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // Only the IME search action starts a search; returning false lets the default
                // editor-action handling run as well.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    searchWeb();
                }
                return false;
            }
        });
        // The keyboard is requested visible, with focus on the search box, when the page opens;
        // onDragStarted hides it again.
        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        searchEditText.requestFocus();

        memoRecycler = (RecyclerView) findViewById(BrowserIds.rv_memos);
        refreshLayout = (SmartRefreshLayout) findViewById(BrowserIds.refreshLayout);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 3);
        memoRecycler.setLayoutManager(gridLayoutManager);
        webList = new me.drakeet.multitype.Items();
        webAdapter = new me.drakeet.multitype.MultiTypeAdapter();

        webProvider = new BrowserWebProvider(activity);
        webProvider.setListener(new BrowserWebProvider.OnWebActionListener() {
            @Override
            public void onRemove(int position, BrowserWeb item) {
                editingWeb = item;
                selectedIndex = position;
                showDeleteDialog();
            }

            @Override
            public void onSelect(int position, BrowserWeb item) {
                // 点击打开网页
                if (!webProvider.isDeleteMode()) {
                    // A normal tap counts one use and saves it before opening the page; in delete
                    // mode the same tap opens the edit dialog for that site instead.
                    item.setUseTimes(item.getUseTimes() + 1);
                    webRepository.update(item);
                    openWebPage(item.url, item.getName());
                } else {
                    editing = true;
                    editingWeb = item;
                    showWebEditDialog();
                }

            }
        });
        // Rows are dispatched by type: BrowserWeb items go to BrowserWebProvider, and the String
        // marker goes to AddWebProvider.
        webAdapter.register(BrowserWeb.class, webProvider);
        AddWebProvider addWebProvider = new AddWebProvider();
        addWebProvider.setListener(new AddWebProvider.OnAddClickListener() {
            @Override
            public void onAddClick() {
                // editing is cleared so the dialog creates and inserts a new BrowserWeb rather
                // than updating the last edited one.
                editing = false;
                showWebEditDialog();
            }
        });
        webAdapter.register(String.class, addWebProvider);


        webAdapter.setItems(webList);
        memoRecycler.setAdapter(webAdapter);
        webAdapter.notifyDataSetChanged();
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping the grid area, or the end text below, is how the user leaves delete
                // mode.
                restoreAddItem();
            }
        });
        // The fragment is handed to the drag callback as its DragListener.
        dragCallback = new GridDragCallback(this);
        touchHelper = new ItemTouchHelper(dragCallback);
        touchHelper.attachToRecyclerView(memoRecycler);
        endText = (TextView) findViewById(BrowserIds.tv_end);
        endText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                restoreAddItem();
            }
        });
        initData();
    }

    @Override
    public void onDragStarted() {
        // Starting a drag enters delete mode and removes the trailing add-tile marker, so while in
        // delete mode every index in webList is a BrowserWeb.
        webProvider.setDeleteMode(true);
        endText.setVisibility(View.VISIBLE);
        KeyBoardUtils.hideInputMethod(activity);
        // 去掉加号
        int lastIndex = webList.size() - 1;
        if (webList.get(lastIndex) instanceof String) {
            webList.remove(lastIndex);
            webAdapter.notifyItemRemoved(lastIndex);
        }
    }

    @Override
    public void onDragEnded() {
        // When any move happened, every BrowserWeb gets its current index as orderNum and is
        // saved, and the adapter is refreshed once the emitter reports completion; otherwise only
        // the refresh is done.
        if (orderChanged) {
            Observable.create(new ObservableOnSubscribe<Integer>() {
                      @Override
                      public void subscribe(ObservableEmitter<Integer> emitter) {
                          for (int i = 0; i < webList.size(); i++) {
                              if (webList.get(i) instanceof BrowserWeb) {
                                  BrowserWeb web = (BrowserWeb) webList.get(i);
                                  // The instanceof check skips the marker, so with the marker
                                  // removed orderNum runs from 0 to ObservableEmitter-1 in display order.
                                  web.orderNum = i;
                                  LogUtil.logWithTag("browserweb", web.getName());
                                  webRepository.update(web);
                              }
                          }
                          emitter.onNext(0);
                          emitter.onComplete();
                      }
                  }
            ).compose(bindToLifecycle()).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new BaseObserver<Integer>() {
                @Override
                protected void onRetry(AppException e, int tryCount, int errorCount) {
                    super.onRetry(e, tryCount, errorCount);
                }

                @Override
                protected void onData(Integer resBean, int tryCount) {
                    webAdapter.notifyDataSetChanged();
                }
            });
        } else {
            webAdapter.notifyDataSetChanged();
        }
    }

    public void initData() {
        // Only an explicit userTimes of 0 seeds the default sites; the activity passes -1 when the
        // extra is missing, which skips this. Defaults are inserted before loadWebs is called, and
        // the arguments are then marked so a recreated fragment does not insert them again.
        if (getArguments() != null && getArguments().getInt("userTimes") == 0) {
            showNewUserGuide();
            getArguments().putInt("userTimes", 1);
        }
        loadWebs();
    }

    public void showDeleteDialog() {
        new MaterialDialog.Builder(activity)
                .title("删除")
                .content("确定要删除？")
                .positiveText("确定")
                .negativeText("取消")
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        // The size counts every entry, so a size of 1 means one site is left only
                        // while the add-tile marker is absent, as in delete mode. In that case the
                        // last site is kept and a toast explains why.
                        if (webList.size() == 1) {
                            ToastUtils.show("只剩最后一个啦，不能删除哦~");
                        }else {
                            // The row is removed locally by selectedIndex and deleted from storage
                            // without a reload, so the marker is not added back here.
                            webList.remove(selectedIndex);
                            webAdapter.notifyItemRemoved(selectedIndex);
                            webRepository.delete(editingWeb);
                        }
                        dialog.dismiss();
                    }
                }).show();
    }



    @Override
    public void onDestroy() {
        // Home-screen widgets are refreshed as the page closes, so they show any sites added,
        // edited, reordered or deleted here.
        BrowserAppWidgetUpdater.refreshAllWidgets();
        super.onDestroy();
    }
}
