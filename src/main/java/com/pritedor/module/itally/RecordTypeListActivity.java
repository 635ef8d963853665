/*
 * Lists the money categories of one record kind, chosen by the "recordType" extra, and lets the
 * user add, edit, delete and reorder them. Categories come from the repository through an RxJava
 * subscription whose disposable is held until onDestroy. Each load rebuilds items as the
 * categories followed by one add row. The add row, edit clicks and content clicks all open
 * showEditDialog, which uses editMode and editingType to decide between inserting a new category
 * and updating an existing one; delete asks for confirmation first. Drag callbacks reorder items
 * and then store each category's position as its order number. Each change written to the
 * repository posts a RecordChangeEvent on the default EventBus.
 */
package com.pritedor.module.itally;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.amulyakhare.textdrawable.TextDrawable;
import com.pritedor.appbase.ui.BaseActivity;
import com.pritedor.appbase.ui.colorpicker.decoration.ListSpacingDecoration;
import com.pritedor.appbase.utils.DensityUtils;
import com.pritedor.appbase.view.DragListener;
import com.pritedor.appbase.view.HorizontalDragCallback;
import com.pritedor.appbase.view.SwipeItemLayout;
import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.pritedor.core.utils.ToastUtils;
import com.pritedor.core.utils.UiThreadUtils;
import com.pritedor.data.dao.bean.MoneyType;
import com.pritedor.module.itally.bean.CategoryItem;
import com.pritedor.module.itally.event.RecordChangeEvent;
import com.pritedor.module.itally.provider.AddItemProvider;
import com.pritedor.module.itally.provider.ColorPickerProvider;
import com.pritedor.module.itally.provider.RecordTypeEditProvider;
import app.data.local.MoneyRepositoryImpl;
import app.data.repository.MoneyRepository;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

/**
 * 记录分类
 */
public class RecordTypeListActivity extends BaseActivity implements DragListener {
    /**
     * Tag passed to UiThreadUtils.cancelCallbacks in onPause.
     */
    private String showGuideToken = "showGuideToken";
    /**
     * True when the dialog edits editingType and false when it creates a new category; the click
     * handlers set it just before the dialog opens.
     */
    private boolean editMode = false;
    /**
     * Record kind for this screen, read from the intent with 0 when absent; it is used both to
     * query categories and to stamp new ones.
     */
    private int recordType = 0;
    private me.drakeet.multitype.MultiTypeAdapter adapter;
    private RecyclerView recyclerView;
    private RecordTypeEditProvider editProvider;
    private me.drakeet.multitype.Items items;
    /**
     * Last list loaded by loadTypes, null until the first onNext arrives. The add dialog scans it
     * for used colors and derives new order numbers from its size.
     */
    private List<MoneyType> types;
    private MoneyRepository moneyRepository;
    private io.reactivex.disposables.CompositeDisposable disposables;
    private HorizontalDragCallback itemTouchCallback;
    private ItemTouchHelper touchHelper;
    /**
     * Category that the next dialog or delete confirmation works on; in edit mode it is the object
     * taken from the list row.
     */
    private MoneyType editingType;
    private TextDrawable colorDrawable;

    /**
     * Passes the record kind as the "recordType" extra that initView reads back.
     */
    public static void start(Context context, int recordType) {
        Intent intent = new Intent(context, RecordTypeListActivity.class);
        Bundle extras = new Bundle();
        extras.putInt("recordType", recordType);
        intent.putExtras(extras);
        context.startActivity(intent);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        this.moneyRepository = new MoneyRepositoryImpl();
        this.recordType = getIntent().getIntExtra("recordType", 0);
        // Created before loadTypes subscribes, since onSubscribe adds its disposable here.
        this.disposables = new io.reactivex.disposables.CompositeDisposable();
        initViews();
        setupToolbar();
        showTitleAndTypes();
        initPlaceholder();
    }

    private void initPlaceholder() {
    }

    protected void initViews() {
        this.adapter = new me.drakeet.multitype.MultiTypeAdapter();
        this.recyclerView = (RecyclerView) findViewById(ItallyViewIds.rv_habit_sub_project);
        this.editProvider = new RecordTypeEditProvider(this);
        this.adapter.register(MoneyType.class, this.editProvider);
        // A click on the add row resets editMode, so the dialog builds a fresh MoneyType instead
        // of editing the last one.
        AddItemProvider addItemProvider = new AddItemProvider(this.activity);
        addItemProvider.setOnAddClickListener(new AddItemProvider.AddClickListener() {
            @Override
            public void onAddClick() {
                editMode = false;
                showEditDialog(activity);
            }
        });
        this.adapter.register(CategoryItem.class, addItemProvider);
        // Edit clicks and content clicks behave the same; both target the row's MoneyType.
        this.editProvider.setActionListener(new RecordTypeEditProvider.ActionListener() {
            @Override
            public void onEdit(int position, MoneyType moneyType) {
                editMode = true;
                editingType = moneyType;
                showEditDialog(activity);
            }

            @Override
            public void onContentClick(int position, MoneyType moneyType) {
                editMode = true;
                editingType = moneyType;
                showEditDialog(activity);
            }

            @Override
            public void onDelete(int position, MoneyType moneyType) {
                editingType = moneyType;
                showDeleteConfirm();
            }
        });
        this.items = new me.drakeet.multitype.Items();
        this.adapter.setItems(this.items);
        this.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        this.recyclerView.addItemDecoration(new ListSpacingDecoration(DensityUtils.dp2px(this, 0.5f)));
        this.recyclerView.setAdapter(this.adapter);
        // The callback gets this activity as its DragListener, so drags come back through
        // onItemMove and onDragEnded.
        this.itemTouchCallback = new HorizontalDragCallback(this);
        this.touchHelper = new ItemTouchHelper(this.itemTouchCallback);
        this.touchHelper.attachToRecyclerView(this.recyclerView);
        // Handles touches for swipeable rows alongside the drag helper.
        this.recyclerView.addOnItemTouchListener(new SwipeItemLayout.OnSwipeItemTouchListener(this));
    }

    protected void setupToolbar() {
    }

    @Override
    public int getLayoutId() {
        return ItallyLayout.itally_activity_record_type_list;
    }

    protected void showTitleAndTypes() {
        setTitle("分类");
        loadTypes();
    }

    private void loadTypes() {
        // Each emission replaces the list. Errors and completion are ignored, so a failed query
        // leaves the previous rows on screen.
        this.moneyRepository.queryMoneyTypes(this.recordType)
                .subscribe(new Observer<List<MoneyType>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(List<MoneyType> habitSubProjects) {
                        types = habitSubProjects;
                        items.clear();
                        items.addAll(types);
                        // The add row is appended last, which onItemMove relies on to keep it in
                        // place.
                        items.add(new CategoryItem("添加分类"));
                        adapter.notifyDataSetChanged();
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
    public void onDragStarted() {
    }

    @Override
    public void onItemMove(int fromPosition, int toPosition) {
        // Moves that touch the last position, the add row, are dropped. With three categories plus
        // the add row, size is 4, so any move from or to index 3 is ignored and the add row stays
        // at the end.
        if (toPosition != this.items.size() - 1 && fromPosition != this.items.size() - 1) {
            Collections.swap(this.items, fromPosition, toPosition);
            this.adapter.notifyItemMoved(fromPosition, toPosition);
        }
    }

    @Override
    public void onDragEnded() {
        // Writes each category's list index as its orderNum. With the add row last, the categories
        // get 0 to n-1 in on-screen order, and every category is updated, not just the moved ones.
        for (int i = 0; i < this.items.size(); i++) {
            if (this.items.get(i) instanceof MoneyType) {
                MoneyType type = (MoneyType) this.items.get(i);
                type.setOrderNum(i);
                this.moneyRepository.updateType(type);
            }
        }
        EventBus.getDefault().post(new RecordChangeEvent());
    }

    @Override
    protected void initListener() {
    }

    @Override
    protected void initData() {
    }

    private void showDeleteConfirm() {
        new MaterialDialog.Builder(this)
                .title("删除")
                .content("删除类型，将删除该类型下的所有记录，是否继续？")
                .positiveText("确定")
                .negativeText("取消")
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        // Records of the type are removed before the type itself, and then the
                        // list is reloaded from the repository.
                        moneyRepository.deleteRecordsByTypeId(editingType.getId());
                        moneyRepository.deleteType(editingType);
                        loadTypes();
                        ToastUtils.show("删除成功");
                        EventBus.getDefault().post(new RecordChangeEvent());
                        dialog.dismiss();
                    }
                })
                .show();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return false;
    }

    public void showEditDialog(final Context context) {
        View view = LayoutInflater.from(context).inflate(ItallyLayout.itally_dialog_add_record_type, null);
        ImageView colorPickerIv = (ImageView) view.findViewById(ItallyViewIds.iv_dot);
        final EditText editText = (EditText) view.findViewById(ItallyViewIds.et_add_group);
        RecyclerView colorsRecyclerview = (RecyclerView) view.findViewById(ItallyViewIds.rv_colors);
        // Swatch choices come from the new_array_colors string array; each entry must be a color
        // string that Color.parseColor accepts.
        List<String> colorsList = new ArrayList<>(Arrays.asList(context.getResources().getStringArray(ArrayIds.new_array_colors)));
        me.drakeet.multitype.Items colorItems = new me.drakeet.multitype.Items();
        if (!this.editMode) {
            // pick the first color not used by an existing type, or the first color if all are taken
            int colorIndex = 0;
            // For example, with colors [A, B, C] and existing types using A and C, index 0
            // matches, index 1 matches none, so B is preset.
            while (true) {
                if (colorIndex >= colorsList.size()) {
                    colorIndex = 0;
                    break;
                }
                boolean contain = false;
                Iterator<MoneyType> i = this.types.iterator();
                while (true) {
                    if (!i.hasNext()) {
                        break;
                    }
                    if (colorsList.get(colorIndex).equals(i.next().getColor())) {
                        contain = true;
                        break;
                    }
                }
                if (!contain) {
                    break;
                }
                colorIndex++;
            }
            colorItems.addAll(colorsList);
            // Add mode builds a fresh MoneyType with this screen's record kind and the preset
            // color; it is not stored until confirm.
            this.editingType = new MoneyType();
            this.editingType.setType(this.recordType);
            this.editingType.setColor((String) colorItems.get(colorIndex));
            this.colorDrawable = TextDrawable.builder()
                    .buildRound("", Color.parseColor((String) colorItems.get(colorIndex)));
            colorPickerIv.setImageDrawable(this.colorDrawable);
        } else {
            colorItems.addAll(colorsList);
            // Edit mode fills the name and the dot from the existing category; if no swatch is
            // tapped, its color stays as it is.
            editText.setText(this.editingType.getTitle());
            this.colorDrawable = TextDrawable.builder()
                    .buildRound("", Color.parseColor(this.editingType.getColor()));
            colorPickerIv.setImageDrawable(this.colorDrawable);
        }
        // One-slot array so the anonymous click listener can write the picked color; null means no
        // swatch was tapped.
        final String[] pickedColor = {null};
        // Seven columns, vertical orientation, not reversed.
        colorsRecyclerview.setLayoutManager(new GridLayoutManager(context, 7, 1, false));
        me.drakeet.multitype.MultiTypeAdapter multiTypeAdapter = new me.drakeet.multitype.MultiTypeAdapter(colorItems);
        multiTypeAdapter.register(String.class, new ColorPickerProvider(context, new ColorPickerProvider.OnColorClickListener() {
            @Override
            public void onColorClick(int position, String color) {
                colorDrawable = TextDrawable.builder()
                        .buildRound("", Color.parseColor(color));
                colorPickerIv.setImageDrawable(colorDrawable);
                // Tapping a swatch only remembers the color; editingType is changed on confirm. In
                // edit mode that object is the same one held in the list.
                pickedColor[0] = color;
            }
        }));
        colorsRecyclerview.setAdapter(multiTypeAdapter);
        new MaterialDialog.Builder(context)
                .customView(view, true)
                .title(this.editMode ? "编辑" : "添加类型")
                .negativeText("取消")
                .positiveText("确定")
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        // A blank or whitespace-only name saves nothing and shows a toast.
                        if (!TextUtils.isEmpty(editText.getText().toString().trim())) {
                            editingType.setTitle(editText.getText().toString().trim());
                            // The preset or existing color stays when no swatch was tapped.
                            if (pickedColor[0] != null) {
                                editingType.setColor(pickedColor[0]);
                            }
                            if (editMode) {
                                moneyRepository.updateType(editingType);
                            } else {
                                // A new category gets types.size() + 1, above the 0 to n-1 that a
                                // drag assigns. With four categories loaded, the new one gets 5.
                                editingType.setOrderNum(types.size() + 1);
                                moneyRepository.insertType(editingType);
                            }
                            // The reload shows the stored result, and editMode is reset so a later
                            // add starts clean.
                            loadTypes();
                            editMode = false;
                            dialog.dismiss();
                            EventBus.getDefault().post(new RecordChangeEvent());
                            return;
                        }
                        // Reached only when the trimmed name is empty.
                        Toast.makeText(context, "请输入名称", Toast.LENGTH_SHORT).show();
                    }
                })
                .cancelable(false)
                .show();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Cancels pending UI-thread callbacks tagged with showGuideToken when the screen leaves
        // the foreground.
        UiThreadUtils.cancelCallbacks(this.showGuideToken);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposes the load subscriptions so later emissions are not delivered to this destroyed
        // activity.
        if (this.disposables != null && !this.disposables.isDisposed()) {
            this.disposables.dispose();
        }
    }
}
