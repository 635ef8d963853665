/*
 * Screen for creating or editing one habit: start() passes the habit, the group id and the edit
 * flag as extras, and initView builds the whole screen through setupHabitForm. A new habit gets
 * default icon, color and an every-day repeat rule; an existing one has its rule parsed from its
 * stored string. Icon, color and week pickers write straight into the shared habit and repeatRule
 * fields. Save from the menu validates the title, inserts or updates through
 * HabitHitRepositoryImpl, and posts HabitChangeEvent. Delete, shown only when editing, posts
 * HabitUpdateEvent; both then finish the screen.
 */
package com.caldalia.module.habit.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.calendar.DateUtil;
import app.data.local.HabitHitRepositoryImpl;
import app.habit.ArrayIds;
import app.res3.LayoutIds;
import app.res3.MenuIds;
import app.res3.ViewIds;
import app.habit.model.HabitLabel;
import app.habit.model.event.HabitChangeEvent;
import app.habit.model.event.HabitUpdateEvent;

import com.pritedor.appbase.ui.BaseActivity;
import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.pritedor.core.utils.ToastUtils;
import com.pritedor.data.bean.RepeatRule;
import com.pritedor.data.dao.bean.HabitHit;
import com.pritedor.data.dao.bean.HabitHitGroup;
import com.caldalia.module.habit.ui.provider.ColorProvider;
import com.caldalia.module.habit.ui.provider.IconProvider;
import com.caldalia.module.habit.ui.provider.TextProvider;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class AddHabitActivity extends BaseActivity implements View.OnClickListener {
    private boolean isEdit;
    private HabitHit habit;
    private ImageView iconView, iconBgView;
    private RecyclerView iconList, colorList,  weekList;
    private EditText detailEdit,titleEdit;
    private com.amulyakhare.textdrawable.TextDrawable background;
    private MultiTypeAdapter iconAdapter, colorAdapter;
    private Items colorItems;
    private Items iconItems;
    private HabitHitRepositoryImpl habitRepository;
    private RepeatRule repeatRule;
    private MultiTypeAdapter weekAdapter;
    private TextProvider weekProvider;

    /**
     * The positive callback deletes by id and posts HabitUpdateEvent before finishing, so
     * listeners refresh after the row is gone.
     */
    private void confirmDelete() {
        new MaterialDialog.Builder(this)
                .title("删除习惯")
                .content("确定要删除该习惯吗？")
                .positiveText("确定")
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        habitRepository.deleteHabitHitById(habit.getId());
                        EventBus.getDefault().post(new HabitUpdateEvent());
                        dialog.dismiss();
                        finish();
                    }
                })
                .negativeText("取消")
                .show();
    }

    /**
     * A null hit sends no "memoTodo" extra, which setupHabitForm reads as a new habit; the hit must
     * be Serializable because it is read back with getSerializableExtra.
     */
    public static void start(Context c, long groupId, HabitHit hit, boolean isEdit) {
        Intent intent = new Intent(c, AddHabitActivity.class);
        if (hit != null) {
            intent.putExtra("memoTodo", hit);
        }
        intent.putExtra("groupId", groupId);
        intent.putExtra("isEdit", isEdit);
        c.startActivity(intent);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {

    }

    /**
     * Used only in create mode: focuses the title field and puts the cursor after any existing
     * text.
     */
    private void focusTitle() {
        titleEdit.setFocusableInTouchMode(true);
        titleEdit.setFocusable(true);
        titleEdit.requestFocus();
        titleEdit.setCursorVisible(true);
        titleEdit.setSelection(titleEdit.length());
    }

    private void setupHabitForm() {
        isEdit = getIntent().getBooleanExtra("isEdit", false);
        habit = (HabitHit) getIntent().getSerializableExtra("memoTodo");
        getIntent().getLongExtra("groupId", 0L);

        // New habit defaults: icon habit_7, a fixed color, today's start date, and repeatRule days
        // 0 to 6, which is every day.
        if (habit == null) {
            habit = new HabitHit();
            habit.setIcon("habit_7");
            habit.setColor("#AEDCD0");
            habit.setContent("");
            habit.setRepeatType(1);
            habit.setStartDate(DateUtil.formatDateTime(Calendar.getInstance().getTime()));
            repeatRule = new RepeatRule();
            repeatRule.type = 1;
            repeatRule.num = 0;
            repeatRule.ruleType = 1;
            repeatRule.weekCheckList = new ArrayList<>();
            repeatRule.weekCheckList.add(0);
            repeatRule.weekCheckList.add(1);
            repeatRule.weekCheckList.add(2);
            repeatRule.weekCheckList.add(3);
            repeatRule.weekCheckList.add(4);
            repeatRule.weekCheckList.add(5);
            repeatRule.weekCheckList.add(6);

        } else {
            // Edit mode depends on the habit's stored repeat-rule string, as written by saveHabit
            // or HabitLibRepositoryImpl.
            repeatRule = com.alibaba.fastjson.JSON.parseObject(habit.getRepeatRule(), RepeatRule.class);

        }


        // The habit color must be a string Color.parseColor accepts, such as "#AEDCD0"; otherwise
        // it throws IllegalArgumentException.
        background = com.amulyakhare.textdrawable.TextDrawable.builder().buildRound("", Color.parseColor(this.habit.getColor()));

        iconView = findViewById(ViewIds.icon);
        iconBgView = findViewById(ViewIds.iconBg);
        iconBgView.setBackground(background);
        detailEdit = findViewById(ViewIds.et_one_word);
        titleEdit = findViewById(ViewIds.title);
        View view = findViewById(ViewIds.deleteBtn);
        // getIdentifier returns 0 when no drawable has that name.
        final int resId = getResources().getIdentifier(habit.getIcon(), "drawable", getPackageName());
        com.bumptech.glide.Glide.with(this).load(resId).into(iconView);
        titleEdit.setText(habit.getContent());
        // Runs after initView has set the "添加" title, so edit mode overwrites it here.
        if (isEdit) {
            setTitle("编辑");
            view.setVisibility(View.VISIBLE);
            view.setOnClickListener(this);
        } else {
            focusTitle();
            view.setVisibility(View.GONE);
        }

        iconList = findViewById(ViewIds.rv_icons);
        colorList = findViewById(ViewIds.rv_colors);
        weekList = findViewById(ViewIds.rv_week);
        iconList.setLayoutManager(new GridLayoutManager(this, 2, RecyclerView.HORIZONTAL, false));
        colorList.setLayoutManager(new GridLayoutManager(this, 2, RecyclerView.HORIZONTAL, false));

        List icons = new ArrayList();
        // i runs from 1 to 69, giving labels habit_1 to habit_69; each must match a drawable name
        // for the click handler below.
        for (int i = 1; i < 70; i++) {
            HabitLabel label = new HabitLabel();
            label.text = "habit_" + i;
            icons.add(label);
        }
        iconItems = new Items(icons);
        iconAdapter = new MultiTypeAdapter(iconItems);
        iconAdapter.register(HabitLabel.class, new IconProvider(this, new IconProvider.OnIconClickListener() {
            @Override
            public void onIconClick(int position, HabitLabel label) {
                int resId = getResources().getIdentifier(label.text, "drawable", getPackageName());
                com.bumptech.glide.Glide.with(AddHabitActivity.this).load(resId).into(iconView);
                habit.setIcon(label.text);
            }

        }));
        iconList.setAdapter(iconAdapter);

        colorItems = new Items(Arrays.asList(getResources().getStringArray(ArrayIds.habit_array_colors)));
        colorAdapter = new MultiTypeAdapter(colorItems);
        colorAdapter.register(String.class, new ColorProvider(this, new ColorProvider.OnColorClickListener() {
            @Override
            public void onColorClick(int position, String color) {
                // weekProvider is only assigned further down, but a color tap cannot arrive before
                // setupHabitForm returns, so it is set by then. Changing the color also recolors the
                // selected week days.
                background = com.amulyakhare.textdrawable.TextDrawable.builder().buildRound("", Color.parseColor(color));
                iconBgView.setBackground(background);
                habit.setColor(color);
                weekProvider.setSelectedColor(Color.parseColor(color));
                weekAdapter.notifyDataSetChanged();
            }
        }));
        colorList.setAdapter(colorAdapter);
        if (!TextUtils.isEmpty(habit.getDetail())) {
            detailEdit.setText(habit.getDetail());
        }

        String[] weekStringArr = {"周一","周二","周三","周四","周五","周六","周日"};

        weekAdapter = new MultiTypeAdapter();
        weekProvider = new TextProvider(this);
        weekProvider.setSelectionListener(new TextProvider.SelectionListener() {
            @Override
            public void onDeselected() {
                // Both callbacks replace the rule's list with the provider's current positions, so
                // repeatRule always mirrors the week grid.
                repeatRule.weekCheckList = weekProvider.getSelectedPositions();
            }

            @Override
            public void onSelected() {
                repeatRule.weekCheckList = weekProvider.getSelectedPositions();
            }
        });
        weekAdapter.register(String.class, weekProvider);
        Items items = new Items();
        items.addAll(Arrays.asList(weekStringArr));

        new Items();

        weekAdapter.setItems(items);
        weekList.setLayoutManager(new GridLayoutManager(this, 1, RecyclerView.HORIZONTAL, false));
        weekList.setAdapter(weekAdapter);

        HashMap<String, Integer> selectedWeekMap = new HashMap<>();
        List<Integer> weekCheckList = repeatRule.weekCheckList;
        if (weekCheckList != null) {
            for (Integer integer : weekCheckList) {
                // Stored values index weekStringArr, so they must lie in 0 to 6; for example [0,
                // 6] gives {周一=0, 周日=6}.
                selectedWeekMap.put(weekStringArr[integer], integer);
            }
        }
        weekProvider.setSelectedItems(selectedWeekMap);



        // This replaces the listener set in the edit branch, so a tap on the delete button always
        // reaches confirmDelete.
        findViewById(ViewIds.deleteBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirmDelete();
            }
        });
    }

    /**
     * Runs from the menu save item; it reads both text fields, so setupHabitForm must already have
     * run.
     */
    private void saveHabit() {
        String title = titleEdit.getText().toString().trim();
        String detail = detailEdit.getText().toString().trim();
        // A title that is blank after trimming shows a toast, and nothing is saved.
        if (TextUtils.isEmpty(title)) {
            ToastUtils.show("请输入名称");
            return;
        }

        if (!TextUtils.isEmpty(detail)) {
            habit.setDetail(detail);
        } else {
            habit.setDetail("");
        }

        // The habit always goes into the first group returned by getAllGroups, so at least one
        // group must exist.
        HabitHitGroup habitGroupEntity = habitRepository.getAllGroups().get(0);
        habit.setGroupId(habitGroupEntity.getId());
        habit.setContent(title);
        habit.setRepeatType(1);
        // The rule as the week grid last left it is serialized back onto the habit, overwriting
        // the stored string.
        habit.setRepeatRule(com.alibaba.fastjson.JSON.toJSONString(repeatRule));

        if (isEdit) {
            // Only edits stamp an update date; inserts keep the start date set when the habit was
            // created.
            habit.setUpdateDate(DateUtil.dateFormat.format(new Date()));
            habitRepository.updateHit(habit);
        } else {
            habitRepository.insertHit(habit);
        }
        // Posted only after the repository write, so subscribers reload data that already includes
        // the change.
        EventBus.getDefault().post(new HabitChangeEvent());
        finish();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setTitle("添加");
        // Created before setupHabitForm so that the delete and save paths have a repository to call.
        habitRepository = new HabitHitRepositoryImpl();
        setupHabitForm();
    }

    @Override
    public int getLayoutId() {
        return LayoutIds.habit_activity_add_habit;
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public boolean onCreateOptionsMenu(final Menu menu) {
        getMenuInflater().inflate(MenuIds.habit_menu_add_habit, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        final int id = item.getItemId();

        // The save item is the only path that persists changes; home finishes without saving.
        if (id == ViewIds.habitMenuSave) {
            saveHabit();
            return true;
        } else if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }
}
