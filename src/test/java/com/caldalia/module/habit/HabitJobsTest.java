/*
 * Drives the habit screens end to end: the home tile's launch, today's list in HabitMainActivity,
 * the first-run library in InitHabitActivity, AllHabitActivity, CompliteHabitActivity,
 * AddHabitActivity for adding and editing, HabitDetailActivity, and the home-screen widget.
 * HabitTestSupport provides shared setup and teardown, database access, seeding, day helpers and
 * the recycler row lookups. Every action is followed by idle(), so work the screens post has run
 * before the assertions. The stored state is read back from the database, and confirmation dialogs
 * are answered through the latest MaterialDialog's positive button.
 */
package com.caldalia.module.habit;

import static com.caldalia.module.habit.HabitTestSupport.boundRow;
import static com.caldalia.module.habit.HabitTestSupport.checkIn;
import static com.caldalia.module.habit.HabitTestSupport.day;
import static com.caldalia.module.habit.HabitTestSupport.db;
import static com.caldalia.module.habit.HabitTestSupport.dayText;
import static com.caldalia.module.habit.HabitTestSupport.everyDay;
import static com.caldalia.module.habit.HabitTestSupport.idle;
import static com.caldalia.module.habit.HabitTestSupport.records;
import static com.caldalia.module.habit.HabitTestSupport.rows;
import static com.caldalia.module.habit.HabitTestSupport.seedGroup;
import static com.caldalia.module.habit.HabitTestSupport.seedHabit;
import static com.caldalia.module.habit.HabitTestSupport.shownRow;
import static com.caldalia.module.habit.HabitTestSupport.stored;
import static com.caldalia.module.habit.HabitTestSupport.weekIndex;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.JSON;
import com.caldalia.module.habit.appwidget.HabitAppWidgetProvider;
import com.caldalia.module.habit.appwidget.HabitWidgetUpdater;
import com.caldalia.module.habit.ui.activity.AddHabitActivity;
import com.caldalia.module.habit.ui.activity.AllHabitActivity;
import com.caldalia.module.habit.ui.activity.CompliteHabitActivity;
import com.caldalia.module.habit.ui.activity.HabitDetailActivity;
import com.caldalia.module.habit.ui.activity.HabitMainActivity;
import com.caldalia.module.habit.ui.activity.InitHabitActivity;
import com.pritedor.appbase.utils.SoundPlayUtils;
import com.pritedor.appbase.view.viewflipper.MyViewFlipper;
import com.pritedor.data.bean.RepeatRule;
import com.pritedor.data.dao.bean.HabitHit;
import com.pritedor.data.dao.bean.HabitHitGroup;
import com.pritedor.module.home.stats.FunctionLauncher;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowAppWidgetManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSoundPool;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashSet;
import java.util.List;

import app.calendar.DateUtil;
import app.habit.model.HabitHitWrapper;
import app.habit.model.event.HabitChangeEvent;
import app.habit.ui.fragment.AllHabitFragment;
import app.habit.ui.fragment.AppWidgetGuideFragment;
import app.habit.ui.fragment.HabitFragment;
import app.habit.ui.fragment.HabitLabFragment;
import app.res3.LayoutIds;
import app.res3.ViewIds;
import app.route.router.RouterHub;

/**
 * The habit jobs from the home screen's habit tile: today's check-in, the first-run library,
 * managing all habits, completed habits, adding and editing, the detail screen, and the widget.
 */
@RunWith(RobolectricTestRunner.class)
public class HabitJobsTest {

    /**
     * The application context, used to build intents and reach the widget manager.
     */
    private Context context;

    @Before
    public void setUp() {
        // The shared setup runs before the context is read.
        HabitTestSupport.setUp();
        context = ApplicationProvider.getApplicationContext();
    }

    @After
    public void tearDown() {
        HabitTestSupport.tearDown();
    }

    /**
     * The home screen reads userTimes: with 0 it opens the habit library at start, with -1 it does
     * not.
     */
    private HabitMainActivity openHome(int userTimes) {
        Intent intent = new Intent(context, HabitMainActivity.class).putExtra("userTimes", userTimes);
        HabitMainActivity home = Robolectric.buildActivity(HabitMainActivity.class, intent).setup().get();
        idle();
        return home;
    }

    /**
     * The detail screen takes the habit as the "memoTodo" extra.
     */
    private HabitDetailActivity openDetail(HabitHit habit) {
        Intent intent = new Intent(context, HabitDetailActivity.class).putExtra("memoTodo", habit);
        HabitDetailActivity detail = Robolectric.buildActivity(HabitDetailActivity.class, intent).setup().get();
        idle();
        return detail;
    }

    /**
     * The cast assumes the latest dialog shown is a MaterialDialog.
     */
    private static MaterialDialog latestDialog() {
        return (MaterialDialog) ShadowDialog.getLatestDialog();
    }

    private static void confirm() {
        // The positive button runs the confirmed action, and idle() lets its work complete.
        latestDialog().getActionButton(DialogAction.POSITIVE).performClick();
        idle();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static List<HabitHit> allStored() {
        // Clearing the session cache makes loadAll return what is stored, not cached objects.
        db().clear();
        return db().getHabitHitDao().loadAll();
    }

    @Test
    public void habitTileOpensTodaysHabitsAndTheFirstUseOpensTheLibrary() {
        Activity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // The habit tile with 0 starts HabitMainActivity and passes that value as userTimes.
        FunctionLauncher.launch(FunctionLauncher.TYPE_HABIT, 0, host);
        idle();
        Intent next = shadowOf(host).getNextStartedActivity();
        assertEquals(HabitMainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(0, next.getIntExtra("userTimes", -1));

        HabitMainActivity home = Robolectric.buildActivity(HabitMainActivity.class, next).setup().get();
        idle();
        // The home screen hosts HabitFragment in its container.
        assertTrue(home.getSupportFragmentManager().findFragmentById(ViewIds.container) instanceof HabitFragment);
        Intent library = shadowOf(home).getNextStartedActivity();
        // userTimes 0 sends the user on to the library screen.
        assertEquals(InitHabitActivity.class.getName(), library.getComponent().getClassName());
        // no habit yet: the empty page
        assertEquals(2, ((MyViewFlipper) home.findViewById(ViewIds.vf_container)).getDisplayedChild());

        // The add icon opens the editor and the all icon opens the full list.
        home.findViewById(ViewIds.addIv).performClick();
        assertEquals(AddHabitActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        home.findViewById(ViewIds.iv_all).performClick();
        assertEquals(AllHabitActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void habitScreensShowOneListAfterARotation() {
        seedGroup();
        // -1 keeps the home screen from also launching the library.
        Intent home = new Intent(context, HabitMainActivity.class).putExtra("userTimes", -1);
        List<ActivityController<? extends FragmentActivity>> screens = Arrays.asList(
                Robolectric.buildActivity(HabitMainActivity.class, home),
                Robolectric.buildActivity(InitHabitActivity.class),
                Robolectric.buildActivity(AllHabitActivity.class),
                Robolectric.buildActivity(CompliteHabitActivity.class));
        // Container ids are matched to the screens by index.
        int[] containers = {ViewIds.container, ViewIds.containerFl, ViewIds.containerCl, ViewIds.container};
        for (int i = 0; i < screens.size(); i++) {
            ActivityController<? extends FragmentActivity> screen = screens.get(i);
            screen.setup();
            idle();
            // recreate() stands in for a configuration change such as a rotation; the fragment
            // manager then restores the fragments it already held.
            screen.recreate();
            idle();
            int shown = 0;
            for (Fragment f : screen.get().getSupportFragmentManager().getFragments()) {
                // Only fragments placed in the screen's own container are counted.
                if (f.getId() == containers[i]) shown++;
            }
            // More than one fragment here would mean a second copy was added after the recreate;
            // the screen name labels a failure.
            assertEquals(screen.get().getClass().getSimpleName(), 1, shown);
        }
    }

    @Test
    public void tappingATodayHabitChecksItInWithASoundAndTappingAgainUndoesIt() {
        HabitHitGroup group = seedGroup();
        HabitHit habit = seedHabit(group, "喝水", 2, everyDay(), 0);
        // This habit is set only for tomorrow's weekday, so today's list shows only the first
        // habit.
        seedHabit(group, "明天的", 2, new ArrayList<>(Arrays.asList(weekIndex(day(1)))), 1);
        HabitMainActivity home = openHome(-1);
        // With -1 the home screen starts no other activity.
        assertNull(shadowOf(home).getNextStartedActivity());
        RecyclerView list = home.findViewById(ViewIds.recyclerView);
        assertEquals(1, rows(list).size());
        ShadowSoundPool sound = Shadow.extract(SoundPlayUtils.mSoundPlayer);
        // Earlier plays are cleared so the check below counts only this tap.
        sound.clearPlayed();

        RecyclerView.ViewHolder row = shownRow(list, 0);
        assertEquals("喝水", text(row.itemView, ViewIds.title));
        // A tap on a today row is a check-in.
        row.itemView.performClick();
        idle();
        // The check-in is stored as one record for today, raises completeDay to 1 and plays the
        // vibe sound.
        assertEquals(1, records(habit).size());
        assertEquals(dayText(0), records(habit).get(0).excuteDate);
        assertEquals(1, stored(habit).completeDay);
        assertTrue(sound.wasResourcePlayed(com.pritedor.appbase.R.raw.vibe));
        // The row is read again after the rebind and shows its success frame.
        assertEquals(View.VISIBLE, shownRow(list, 0).itemView.findViewById(ViewIds.success_frame).getVisibility());

        // A second tap on the same row undoes the check-in.
        shownRow(list, 0).itemView.performClick();
        idle();
        // The record is removed, completeDay drops back to 0 and the success frame is hidden.
        assertEquals(0, records(habit).size());
        assertEquals(0, stored(habit).completeDay);
        assertEquals(View.GONE, shownRow(list, 0).itemView.findViewById(ViewIds.success_frame).getVisibility());
    }

    @Test
    public void theFirstRunLibraryNeedsTwoPicksAndStoresThem() {
        InitHabitActivity init = Robolectric.buildActivity(InitHabitActivity.class).setup().get();
        idle();
        assertTrue(init.getSupportFragmentManager().findFragmentById(ViewIds.containerFl) instanceof HabitLabFragment);
        RecyclerView list = init.findViewById(ViewIds.recyclerView);
        List<?> rows = rows(list);
        // Rows alternate a group title string with that group's six habits, so index 1 is the
        // first group's first habit and index 9 is the second group's second habit.
        assertEquals(28, rows.size()); // 4 group titles with 6 habits each
        assertEquals("健康生活", rows.get(0));
        assertEquals("早起", ((HabitHitWrapper) rows.get(1)).hit.content);
        assertEquals("跑步", ((HabitHitWrapper) rows.get(9)).hit.content);

        // Only one habit is picked.
        boundRow(list, 1).itemView.performClick();
        init.findViewById(ViewIds.tvComplete).performClick();
        idle();
        // With a single pick the complete button shows a refusal toast, the screen stays open and
        // nothing is stored.
        assertEquals("请至少选择两个习惯", ShadowToast.getTextOfLatestToast());
        assertFalse(init.isFinishing());
        assertEquals(0, allStored().size());

        // A second pick meets the two-habit minimum.
        boundRow(list, 9).itemView.performClick();
        init.findViewById(ViewIds.tvComplete).performClick();
        idle();
        // Completing closes the screen and stores both picks.
        assertTrue(init.isFinishing());
        List<HabitHit> saved = allStored();
        assertEquals(2, saved.size());
        HashSet<String> names = new HashSet<>();
        // Both saved habits belong to the one group stored alongside them.
        long groupId = db().getHabitHitGroupDao().loadAll().get(0).id;
        for (HabitHit habit : saved) {
            names.add(habit.content);
            assertEquals(groupId, habit.groupId);
            // Each library habit is saved with a rule for every weekday.
            assertEquals(everyDay(), JSON.parseObject(habit.repeatRule, RepeatRule.class).weekCheckList);
        }
        assertEquals(new HashSet<>(Arrays.asList("早起", "跑步")), names);
    }

    @Test
    public void allHabitsCanBeReorderedArchivedEditedAndDeleted() {
        HabitHitGroup group = seedGroup();
        // Three habits with orders 0, 1 and 2.
        HabitHit first = seedHabit(group, "甲", 3, everyDay(), 0);
        HabitHit second = seedHabit(group, "乙", 3, everyDay(), 1);
        HabitHit third = seedHabit(group, "丙", 3, everyDay(), 2);
        AllHabitActivity all = Robolectric.buildActivity(AllHabitActivity.class).setup().get();
        idle();
        // The fragment is fetched so the drag callbacks can be called directly.
        AllHabitFragment fragment = (AllHabitFragment) all.getSupportFragmentManager().findFragmentById(ViewIds.containerCl);
        RecyclerView list = all.findViewById(ViewIds.recyclerView);
        assertEquals(3, rows(list).size());

        // drag 甲 below 乙
        fragment.onDragStarted();
        // Moving from row 0 to row 1 between drag start and drag end swaps the orders, which are
        // written when the drag ends.
        fragment.onItemMove(0, 1);
        fragment.onDragEnded();
        idle();
        assertEquals(1, stored(first).orderNum);
        assertEquals(0, stored(second).orderNum);

        // archive 乙, now the first row
        shownRow(list, 0).itemView.findViewById(ViewIds.btn_archiving).performClick();
        // Archiving asks for confirmation in a dialog with this title first.
        assertEquals("完成习惯", latestDialog().getTitleView().getText().toString());
        confirm();
        // Archiving sets active to 1 and removes the row, which leaves 甲 first.
        assertEquals(1, stored(second).active);
        assertEquals(2, rows(list).size());
        assertEquals("甲", ((HabitHit) rows(list).get(0)).content);

        shownRow(list, 0).itemView.findViewById(ViewIds.btn_edit).performClick();
        Intent edit = shadowOf(all).getNextStartedActivity();
        assertEquals(AddHabitActivity.class.getName(), edit.getComponent().getClassName());
        // The edit button opens the editor in edit mode with the row's habit.
        assertTrue(edit.getBooleanExtra("isEdit", false));
        assertEquals("甲", ((HabitHit) edit.getSerializableExtra("memoTodo")).content);

        // Row 1 is now 丙; tapping the row's root opens its detail screen.
        shownRow(list, 1).itemView.findViewById(ViewIds.root).performClick();
        Intent detail = shadowOf(all).getNextStartedActivity();
        assertEquals(HabitDetailActivity.class.getName(), detail.getComponent().getClassName());

        // Deleting after confirmation removes 丙 from the database and from the list.
        shownRow(list, 1).itemView.findViewById(ViewIds.btn_delete).performClick();
        confirm();
        assertNull(stored(third));
        assertEquals(1, rows(list).size());

        // The menu item opens the completed-habits screen.
        all.onOptionsItemSelected(new RoboMenuItem(ViewIds.action_complite_habit));
        assertEquals(CompliteHabitActivity.class.getName(), shadowOf(all).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void completedHabitsCanBeReactivatedAndTheListFollowsHabitChanges() {
        HabitHitGroup group = seedGroup();
        HabitHit done = seedHabit(group, "已完成", 3, everyDay(), 0);
        // active 1 marks a completed habit, which is what this screen lists.
        done.active = 1;
        db().getHabitHitDao().update(done);
        CompliteHabitActivity screen = Robolectric.buildActivity(CompliteHabitActivity.class).setup().get();
        idle();
        RecyclerView list = screen.findViewById(ViewIds.recyclerView);
        assertEquals(1, rows(list).size());

        // On this screen the archive button reactivates the habit.
        shownRow(list, 0).itemView.findViewById(ViewIds.btn_archiving).performClick();
        idle();
        // Reactivation sets active to 0, shows a success toast and takes the row off the list.
        assertEquals(0, stored(done).active);
        assertEquals("激活成功", ShadowToast.getTextOfLatestToast());
        assertEquals(0, rows(list).size());

        // a habit completed elsewhere appears: the list is registered for habit changes
        HabitHit other = seedHabit(group, "另一个", 3, everyDay(), 1);
        other.active = 1;
        db().getHabitHitDao().update(other);
        // The screen reloads its list when a HabitChangeEvent is posted, which shows it is
        // registered for that event.
        EventBus.getDefault().post(new HabitChangeEvent());
        idle();
        assertEquals(1, rows(list).size());
    }

    @Test
    public void aNewHabitIsSavedWithItsNameIconColourAndWeekDays() {
        HabitHitGroup group = seedGroup();
        AddHabitActivity add = Robolectric.buildActivity(AddHabitActivity.class).setup().get();
        idle();
        // The delete button is hidden when a new habit is being added.
        assertEquals(View.GONE, add.findViewById(ViewIds.deleteBtn).getVisibility());
        ((EditText) add.findViewById(ViewIds.title)).setText("  弹琴  ");
        ((EditText) add.findViewById(ViewIds.et_one_word)).setText("每天半小时");
        RecyclerView icons = add.findViewById(ViewIds.rv_icons);
        // 69 icons. Tapping position 2 selects the icon saved as "habit_3", so the icon names
        // count from 1.
        assertEquals(69, rows(icons).size());
        boundRow(icons, 2).itemView.performClick();
        RecyclerView colors = add.findViewById(ViewIds.rv_colors);
        // The colour at position 4 is kept, to compare with the saved one.
        String colour = (String) rows(colors).get(4);
        boundRow(colors, 4).itemView.performClick();
        RecyclerView week = add.findViewById(ViewIds.rv_week);
        assertEquals(7, rows(week).size());
        // All seven weekdays start ticked; unticking Sunday (6) leaves 0 to 5.
        shownRow(week, 6).itemView.findViewById(ViewIds.cb_text).performClick(); // untick Sunday

        // Save is triggered through the menu item, as from the toolbar.
        add.onOptionsItemSelected(new RoboMenuItem(ViewIds.habitMenuSave));
        idle();
        assertTrue(add.isFinishing());
        List<HabitHit> saved = allStored();
        assertEquals(1, saved.size());
        HabitHit habit = saved.get(0);
        // The name is stored trimmed of its surrounding spaces.
        assertEquals("弹琴", habit.content);
        assertEquals("每天半小时", habit.detail);
        assertEquals("habit_3", habit.icon);
        assertEquals(colour, habit.color);
        // With no group passed in, the habit goes to the one stored group.
        assertEquals(group.id.longValue(), habit.groupId);
        RepeatRule rule = JSON.parseObject(habit.repeatRule, RepeatRule.class);
        // A habit with chosen weekdays is saved as a type-1, weekly rule.
        assertEquals(1, rule.type);
        assertEquals(Arrays.asList(0, 1, 2, 3, 4, 5), rule.weekCheckList);
    }

    @Test
    public void aHabitWithoutANameIsRefused() {
        seedGroup();
        AddHabitActivity add = Robolectric.buildActivity(AddHabitActivity.class).setup().get();
        idle();
        add.onOptionsItemSelected(new RoboMenuItem(ViewIds.habitMenuSave));
        idle();
        // Saving with an empty name shows the refusal toast, keeps the screen open and stores
        // nothing.
        assertEquals("请输入名称", ShadowToast.getTextOfLatestToast());
        assertFalse(add.isFinishing());
        assertEquals(0, allStored().size());
    }

    @Test
    public void anExistingHabitIsEditedAndDeletedAndAnOpenDetailCloses() {
        HabitHitGroup group = seedGroup();
        HabitHit habit = seedHabit(group, "旧名字", 3, new ArrayList<>(Arrays.asList(0, 2, 4)), 0);
        // The edit intent carries the habit, its group id and the isEdit flag.
        Intent edit = new Intent(context, AddHabitActivity.class).putExtra("memoTodo", habit)
                .putExtra("groupId", group.id.longValue()).putExtra("isEdit", true);
        AddHabitActivity editor = Robolectric.buildActivity(AddHabitActivity.class, edit).setup().get();
        idle();
        EditText title = editor.findViewById(ViewIds.title);
        assertEquals("旧名字", title.getText().toString());
        title.setText("新名字");
        editor.onOptionsItemSelected(new RoboMenuItem(ViewIds.habitMenuSave));
        idle();
        HabitHit after = stored(habit);
        assertEquals("新名字", after.content);
        // Renaming keeps the weekdays from the stored rule.
        assertEquals(Arrays.asList(0, 2, 4), JSON.parseObject(after.repeatRule, RepeatRule.class).weekCheckList);
        // The update date is set to today in DateUtil's format.
        assertEquals(DateUtil.dateFormat.format(new Date()), after.updateDate);

        // A detail screen is left open, so the test can check it reacts to a delete made from
        // another screen.
        HabitDetailActivity detail = openDetail(habit);
        AddHabitActivity deleter = Robolectric.buildActivity(AddHabitActivity.class, edit).setup().get();
        idle();
        View delete = deleter.findViewById(ViewIds.deleteBtn);
        // In edit mode the delete button is shown.
        assertEquals(View.VISIBLE, delete.getVisibility());
        delete.performClick();
        confirm();
        assertNull(stored(habit));
        assertTrue(deleter.isFinishing());
        // The delete removes the habit and closes both the editor and the detail screen that was
        // already open.
        assertTrue(detail.isFinishing());
    }

    @Test
    public void theDetailShowsItsStatsAndArchivesEditsAndDeletes() {
        HabitHitGroup group = seedGroup();
        HabitHit habit = seedHabit(group, "早睡", 2, everyDay(), 0);
        // One stored check-in before the detail screen opens.
        checkIn(habit, 1);
        HabitDetailActivity detail = openDetail(habit);
        // The header shows the current year and month.
        assertEquals(new SimpleDateFormat("yyyy年MM月").format(new Date()), text(detail.getWindow().getDecorView(), ViewIds.tv_month));
        RecyclerView list = detail.findViewById(ViewIds.recyclerView);
        // Three rows: a title string, the stats and the actions.
        assertEquals(3, rows(list).size());
        assertEquals("打卡统计", rows(list).get(0));
        View stats = boundRow(list, 1).itemView;
        assertEquals("1天", text(stats, ViewIds.playCardDayText));
        assertEquals("0天", text(stats, ViewIds.currentContinueText));
        assertEquals("1天", text(stats, ViewIds.historyContinueText));
        // The created date shown is two days before today, as yyyy-MM-dd.
        assertEquals(DateUtil.formatDate(day(-2).getTime(), "yyyy-MM-dd"), text(stats, ViewIds.createTime));

        View actions = boundRow(list, 2).itemView;
        actions.findViewById(ViewIds.edit).performClick();
        Intent edit = shadowOf(detail).getNextStartedActivity();
        assertEquals(AddHabitActivity.class.getName(), edit.getComponent().getClassName());
        // The edit action opens the editor in edit mode.
        assertTrue(edit.getBooleanExtra("isEdit", false));

        actions.findViewById(ViewIds.archiveBtn).performClick();
        // Archiving from the detail screen also asks in a dialog with this title.
        assertEquals("完成习惯", latestDialog().getTitleView().getText().toString());
        confirm();
        assertEquals(1, stored(habit).active);
        // After confirming, the habit is stored as completed and the detail screen closes.
        assertTrue(detail.isFinishing());

        HabitDetailActivity again = openDetail(habit);
        RecyclerView list2 = again.findViewById(ViewIds.recyclerView);
        boundRow(list2, 2).itemView.findViewById(ViewIds.deleteBtn).performClick();
        // Deleting asks in its own dialog, with a different title from archiving.
        assertEquals("删除习惯", latestDialog().getTitleView().getText().toString());
        confirm();
        assertNull(stored(habit));
        // After confirming, the habit is removed and the reopened detail screen closes.
        assertTrue(again.isFinishing());
    }

    @Test
    public void theWidgetGuidePinsTheHabitWidget() {
        // The habit router's fragment is the widget guide.
        Fragment routed = new RouterHub().getHabitRouter().createFragment();
        assertTrue(routed instanceof AppWidgetGuideFragment);

        ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(context));
        // Pinning is reported as supported, so the guide can ask the widget manager to pin.
        widgets.setRequestPinAppWidgetSupported(true);
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        AppWidgetGuideFragment guide = new AppWidgetGuideFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, guide).commitNow();
        // Tapping the add button leads to exactly one habit widget being pinned for the provider.
        guide.getView().findViewById(ViewIds.tv_add_to_screen).performClick();
        int[] ids = AppWidgetManager.getInstance(context)
                .getAppWidgetIds(new ComponentName(context, HabitAppWidgetProvider.class));
        assertEquals(1, ids.length);
    }

    @Test
    public void theWidgetShowsTodaysHabitsAndFollowsCheckIns() {
        HabitHitGroup group = seedGroup();
        seedHabit(group, "喝水", 2, everyDay(), 0);
        HabitHit walk = seedHabit(group, "散步", 2, everyDay(), 1);
        AppWidgetManager manager = AppWidgetManager.getInstance(context);
        ShadowAppWidgetManager widgets = shadowOf(manager);
        // Creating the widget has the provider draw it: 0 of the 2 habits are done, and each is
        // listed with an empty circle.
        int widgetId = widgets.createWidget(HabitAppWidgetProvider.class, LayoutIds.habit_app_widget_layout);
        assertEquals("今日习惯 0/2", text(widgets.getViewFor(widgetId), ViewIds.title));
        assertEquals("○ 喝水\n○ 散步", text(widgets.getViewFor(widgetId), ViewIds.tv_habits));

        // a check-in on today's list redraws the widget
        HabitMainActivity home = openHome(-1);
        RecyclerView list = home.findViewById(ViewIds.recyclerView);
        // Checking in on the home list redraws the widget without any widget broadcast.
        shownRow(list, 0).itemView.performClick();
        idle();
        assertEquals("今日习惯 1/2", text(widgets.getViewFor(widgetId), ViewIds.title));

        // the refresh button's broadcast redraws it from the database
        checkIn(walk, 0);
        // The refresh action makes the provider read today's state again from the database, so it
        // picks up the check-in that was written directly.
        new HabitAppWidgetProvider().onReceive(context, new Intent(HabitWidgetUpdater.ACTION_REFRESH));
        assertEquals("今日习惯 2/2", text(widgets.getViewFor(widgetId), ViewIds.title));
        assertEquals("✓ 喝水\n✓ 散步", text(widgets.getViewFor(widgetId), ViewIds.tv_habits));
    }
}
