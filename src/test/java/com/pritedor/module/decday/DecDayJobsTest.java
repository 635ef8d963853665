/*
 * Robolectric tests that drive the countdown feature through its real screens, list fragment,
 * database and home-screen widget, then check what was stored and shown. Helpers seed cards
 * through DecDayRepositoryImpl, read rows back from the DAO, bind RecyclerView rows without a
 * layout pass, fetch the newest MaterialDialog and drag a WheelPicker by whole rows. setUp makes
 * RxJava io work run inline on the calling thread. Tests call idle() after each step so that
 * posted main-thread work has run before they assert. tearDown restores both Rx plugin registries.
 */
package com.pritedor.module.decday;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;
import androidx.viewpager.widget.ViewPager;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.aigestudio.wheelpicker.WheelPicker;
import com.nlf.calendar.Lunar;
import com.nlf.calendar.Solar;
import com.pritedor.appbase.view.SwitchMultiButton;
import com.pritedor.data.dao.bean.DecDay;
import com.pritedor.data.dao.bean.SunAppWidget;
import com.pritedor.data.dao.db.DBManager;
import com.pritedor.module.album.AlbumActivity;
import com.pritedor.module.decday.widget.DayAppWidgetService;
import com.pritedor.module.decday.widget.DecDayAppWidgetConfigure;
import com.pritedor.module.decday.widget.DecDayAppWidgetProvider;
import com.pritedor.module.decday.widget.WidgetHelper;
import com.pritedor.module.home.stats.FunctionLauncher;
import com.pritedor.router.commonservice.album.AlbumCallback;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowAppWidgetManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.calendar.DateUtils;
import app.data.local.DecDayRepositoryImpl;
import app.data.local.SunWidgetRepositoryImpl;
import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import me.drakeet.multitype.MultiTypeAdapter;

/** The countdown jobs: tile, list, first-use seeding, reorder, add/edit/delete, backgrounds, detail, widget. */
@RunWith(RobolectricTestRunner.class)
public class DecDayJobsTest {

    /**
     * Application context from the test runner, used to build intents, reach the AppWidgetManager
     * and inspect started services.
     */
    private Context context;

    @Before
    public void setUp() {
        // With io work on the trampoline scheduler, saves and loads finish inside the calling
        // method. Main-thread deliveries still need idle() to be flushed.
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        context = ApplicationProvider.getApplicationContext();
    }

    @After
    public void tearDown() {
        // Both registries are reset so a scheduler handler set here cannot leak into the next test
        // class.
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
    }

    private static void idle() {
        // Runs every main-looper task that is due now, without advancing the clock.
        ShadowLooper.idleMainLooper();
    }

    private static List<DecDay> stored() {
        // Reads straight from the DAO rather than through the repository, so the assertions see
        // what was actually written.
        return DBManager.getInstance().getDaoSession().getDecDayDao().loadAll();
    }

    private static String inDays(int days) {
        // Takes midnight of today in the machine's zone, then shifts it by whole days. For
        // example, inDays(-3) is midnight three days ago and inDays(0) is midnight today.
        Calendar c = Calendar.getInstance();
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.add(Calendar.DAY_OF_MONTH, days);
        return DateUtils.formatDateTime(c.getTime());
    }

    private static DecDay seed(String title, int days, int orderNum) {
        DecDay decDay = new DecDay();
        decDay.title = title;
        decDay.targetDate = inDays(days);
        decDay.bgColor = "#eb748b";
        decDay.orderNum = orderNum;
        // The id returned by insert is kept on the object so tests can pass it as the "decdayId"
        // extra.
        decDay.id = new DecDayRepositoryImpl().insert(decDay);
        return decDay;
    }

    private static List<?> rows(RecyclerView list) {
        // Returns the adapter's own item list rather than a copy. A reorder done by the screen
        // therefore shows through in a list fetched earlier, which the standalone-list test relies
        // on.
        return ((MultiTypeAdapter) list.getAdapter()).getItems();
    }

    private static RecyclerView.ViewHolder bindRow(RecyclerView list, int position) {
        // Creates and binds a holder by hand, so a row's views can be read even though the
        // RecyclerView has never laid out. The holder is never attached to the list.
        RecyclerView.Adapter adapter = list.getAdapter();
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return holder;
    }

    private static MaterialDialog latestDialog() {
        // The cast fails if the newest dialog is not a MaterialDialog.
        return (MaterialDialog) ShadowDialog.getLatestDialog();
    }

    /** Drags the wheel by {@code items} rows (positive moves to later items) and lets it settle. */
    private static void spin(WheelPicker wheel, int items) {
        // The wheel is measured 300 px wide with an unbounded height and then laid out, so it has
        // a real size before any touch arrives.
        wheel.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        wheel.layout(0, 0, 300, wheel.getMeasuredHeight());
        // Row height is taken as a third of the measured height. The drag distance below is built
        // from it.
        int itemHeight = wheel.getMeasuredHeight() / 3;
        long t = SystemClock.uptimeMillis();
        float y = 1000;
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, y, 0));
        for (int i = 1; i <= 10; i++) {
            // Advancing the clock by 100 ms between moves makes the drag slow enough to be read as
            // a scroll rather than a flick.
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            // Each of the ten moves covers a tenth of items × itemHeight, and y falls for a
            // positive count. With items = -1 and a 40 px row, y rises by 4 px per step, 40 px in
            // total.
            y -= items * itemHeight / 10f;
            wheel.dispatchTouchEvent(MotionEvent.obtain(t, SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE, 10, y, 0));
        }
        // hold still before lifting, so the wheel snaps without a fling
        for (int i = 0; i < 3; i++) {
            // Three moves at the same y, 200 ms apart, bring the tracked velocity down to nothing
            // before the finger lifts.
            ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
            wheel.dispatchTouchEvent(MotionEvent.obtain(t, SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE, 10, y, 0));
        }
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 10, y, 0));
        // Gives the snap animation 500 ms to run after the up event.
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        // Each computeScroll lets the wheel take the scroller's finished offset, so
        // getCurrentItemPosition reports the settled row.
        wheel.computeScroll();
        wheel.computeScroll();
    }

    private DecDayMainActivity openHome(int userTimes) {
        // The tests pass 0 for a first launch, which brings up the birthday dialog, and -1
        // otherwise.
        Intent intent = new Intent(context, DecDayMainActivity.class).putExtra("userTimes", userTimes);
        DecDayMainActivity home = Robolectric.buildActivity(DecDayMainActivity.class, intent).setup().get();
        idle();
        return home;
    }

    @Test
    public void countdownTileOpensTheCountdownHome() {
        Activity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // Starts the countdown tile from a plain host activity. The launcher must start
        // DecDayMainActivity with userTimes 0.
        FunctionLauncher.launch(FunctionLauncher.TYPE_DEC_DAY, 0, host);
        idle();
        Intent next = shadowOf(host).getNextStartedActivity();
        assertEquals(DecDayMainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(0, next.getIntExtra("userTimes", -1));

        DecDayMainActivity home = Robolectric.buildActivity(DecDayMainActivity.class, next).setup().get();
        idle();
        // The home must place DecDayListFragment in its container.
        Fragment list = home.getSupportFragmentManager().findFragmentById(DecDayIds.container);
        assertTrue(list instanceof DecDayListFragment);
    }

    @Test
    public void firstUseAsksForTheBirthdayAndSeedsTwoCards() {
        DecDayMainActivity home = openHome(0);
        MaterialDialog dialog = latestDialog();
        assertEquals("告诉我你的生日", dialog.getTitleView().getText().toString());
        // Accepting the birthday dialog without changing it must seed the two cards checked below.
        dialog.getActionButton(DialogAction.POSITIVE).performClick();
        idle();

        List<DecDay> cards = stored();
        assertEquals(2, cards.size());
        assertEquals("来到这个世界", cards.get(0).title);
        assertEquals("2000-09-09 00:00:00", cards.get(0).targetDate);
        assertEquals(0, cards.get(0).repeatType);
        assertEquals("距离生日", cards.get(1).title);
        assertEquals(2, cards.get(1).repeatType);
        assertEquals(0, cards.get(1).cardType);

        RecyclerView list = home.findViewById(DecDayIds.rv_note);
        assertEquals(2, rows(list).size());
        // With cards present, the empty tip is hidden.
        assertEquals(View.GONE, home.findViewById(DecDayIds.tv_empty_tip).getVisibility());

        // The add button opens the add/edit screen.
        home.findViewById(DecDayIds.iv_add_decday).performClick();
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(AddDecDayActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void cardsUseFourStylesByDaysLeftAndShowPassedDaysWithAPlus() {
        // The orderNum values 0 to 5 fix the row order, so rows line up with the expected array.
        seed("五十天", 50, 0);
        seed("一百五十天", -150, 1);
        seed("二百五十天", 250, 2);
        seed("五百天", 500, 3);
        seed("九十九天", 99, 4);
        seed("三百天", 300, 5);
        DecDayMainActivity home = openHome(-1);
        RecyclerView list = home.findViewById(DecDayIds.rv_note);
        List<?> rows = rows(list);
        assertEquals(6, rows.size());
        // The expected styles follow the distance in days, whether ahead or passed. 50 and 99 give
        // 0, -150 gives 1, 250 gives 2, and 300 and 500 give 3.
        int[] expected = {0, 1, 2, 3, 0, 3};
        for (int i = 0; i < expected.length; i++) {
            assertEquals(expected[i], ((DecDay) rows.get(i)).viewType);
        }

        RecyclerView.ViewHolder first = bindRow(list, 0);
        assertEquals("50", ((TextView) first.itemView.findViewById(DecDayIds.tv_day)).getText().toString());
        // Style 0 rows have no second title, while styles 1 and 2 do and style 3 does not.
        assertNull(first.itemView.findViewById(DecDayIds.title2));
        RecyclerView.ViewHolder passed = bindRow(list, 1);
        // A passed date shows its day count without a sign. The separate plus view is made visible
        // instead.
        assertEquals("150", ((TextView) passed.itemView.findViewById(DecDayIds.tv_day)).getText().toString());
        assertEquals(View.VISIBLE, passed.itemView.findViewById(DecDayIds.tv_plus).getVisibility());
        assertEquals("一百五十天", ((TextView) passed.itemView.findViewById(DecDayIds.title2)).getText().toString());
        assertNotNull(bindRow(list, 2).itemView.findViewById(DecDayIds.title2));
        assertNull(bindRow(list, 3).itemView.findViewById(DecDayIds.title2));

        // Clicking a card opens the detail screen with that card's id.
        first.itemView.findViewById(DecDayIds.ll_main_container).performClick();
        Intent detail = shadowOf(home).getNextStartedActivity();
        assertEquals(DecDayDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(((DecDay) rows.get(0)).id.longValue(), detail.getLongExtra("decdayId", -1));
    }

    @Test
    public void draggingACardSavesTheNewOrder() {
        seed("甲", 10, 0);
        seed("乙", 20, 1);
        seed("丙", 30, 2);
        DecDayMainActivity home = openHome(-1);
        DecDayListFragment list = (DecDayListFragment) home.getSupportFragmentManager().findFragmentById(DecDayIds.container);
        list.onDragStarted();
        // Two neighbouring moves carry the first card to the end: [甲, 乙, 丙] becomes [乙, 甲, 丙],
        // then [乙, 丙, 甲].
        list.onItemMove(0, 1);
        list.onItemMove(1, 2);
        // The new order is only written after the drag ends, and idle() lets that save complete.
        list.onDragEnded();
        idle();

        List<DecDay> cards = DBManager.getInstance().getDaoSession().getDecDayDao().queryBuilder()
                .orderAsc(com.pritedor.data.dao.DecDayDao.Properties.OrderNum).list();
        assertEquals("乙", cards.get(0).title);
        assertEquals("丙", cards.get(1).title);
        assertEquals("甲", cards.get(2).title);
        // The stored orderNum equals the card's new index, so 甲 ends up with 2.
        assertEquals(2, cards.get(2).orderNum);
    }

    @Test
    public void standaloneListShowsTheCardsAndSavesAMovedOrderOnBack() {
        seed("甲", 10, 0);
        seed("乙", 120, 1);
        ActivityController<DecDayListActivity> screen = Robolectric.buildActivity(DecDayListActivity.class).setup();
        idle();
        RecyclerView list = screen.get().findViewById(DecDayIds.rv_note);
        List<?> rows = rows(list);
        assertEquals(2, rows.size());
        // 120 days ahead falls in style 1, the same band as 150 days passed in the styles test.
        assertEquals(1, ((DecDay) rows.get(1)).viewType);

        screen.get().onItemMove(0, 1);
        // Pressing back both saves the moved order and finishes the screen.
        screen.get().onBackPressed();
        idle();
        assertTrue(screen.get().isFinishing());
        assertEquals(0, new DecDayRepositoryImpl().getById(((DecDay) rows.get(0)).id).orderNum);
        // rows is the adapter's live list, so after the swap its first item is 乙, and that card is
        // stored with orderNum 0.
        assertEquals("乙", ((DecDay) rows.get(0)).title);
        assertEquals(1, new DecDayRepositoryImpl().getById(((DecDay) rows.get(1)).id).orderNum);
    }

    @Test
    public void addingACountdownWithALunarDateRepeatAndColourSavesIt() {
        AddDecDayActivity add = Robolectric.buildActivity(AddDecDayActivity.class).setup().get();
        idle();
        ((EditText) add.findViewById(DecDayIds.et_title)).setText("  外婆生日  ");
        ((SwitchMultiButton) add.findViewById(DecDayIds.smb_repeat_type)).setSelectedTab(2);
        RecyclerView colors = add.findViewById(DecDayIds.rv_colors);
        // Colour row 3 is read before it is clicked, so the saved bgColor can be compared with
        // exactly that item.
        String colour = (String) rows(colors).get(3);
        bindRow(colors, 3).itemView.performClick();

        add.findViewById(DecDayIds.tv_choose_date).performClick();
        MaterialDialog dialog = latestDialog();
        View view = dialog.getCustomView();
        ((SwitchMultiButton) view.findViewById(DecDayIds.smb_date_type)).setSelectedTab(1);
        Lunar lunarToday = lunarOf(LocalDate.now());
        WheelPicker days = view.findViewById(DecDayIds.wp_day);
        // The day wheel opens on today's lunar day, zero-based, so lunar day 17 is row 16.
        assertEquals(lunarToday.getDay() - 1, days.getCurrentItemPosition());
        // The target is row 0 (the first day) unless today already sits there, in which case row 9
        // is used so the wheel always has to move. From row 16, spin(-16) lands on row 0.
        int target = lunarToday.getDay() == 1 ? 9 : 0;
        spin(days, target - days.getCurrentItemPosition());
        assertEquals(target, days.getCurrentItemPosition());
        // Rebuilds the picked day from today's lunar year and month, with the one-based day target
        // + 1.
        Lunar chosen = Lunar.fromYmd(lunarToday.getYear(), lunarToday.getMonth(), target + 1);
        Solar solar = chosen.getSolar();
        // with the lunar wheels up, the header shows the same day in the solar calendar
        assertEquals(String.format("%04d年%02d月%02d日", solar.getYear(), solar.getMonth(), solar.getDay()),
                ((TextView) view.findViewById(DecDayIds.tv_date)).getText().toString());
        // After confirming, the date field shows the lunar year, month name and day name.
        dialog.getActionButton(DialogAction.POSITIVE).performClick();
        idle();
        assertEquals(chosen.getYear() + "年" + chosen.getMonthInChinese() + "月" + chosen.getDayInChinese(),
                ((TextView) add.findViewById(DecDayIds.tv_choose_date)).getText().toString());

        // Saving finishes the screen and writes a single card.
        add.onOptionsItemSelected(new RoboMenuItem(DecDayIds.action_save));
        idle();
        assertTrue(add.isFinishing());
        List<DecDay> cards = stored();
        assertEquals(1, cards.size());
        DecDay saved = cards.get(0);
        assertEquals("外婆生日", saved.title);
        // Choosing a lunar date is expected to be stored as cardType 1.
        assertEquals(1, saved.cardType);
        assertEquals(2, saved.repeatType);
        assertEquals(colour, saved.bgColor);
        // targetDate holds the solar day matching the picked lunar day, so only its leading
        // year-month-day part is compared.
        assertTrue(saved.targetDate.startsWith(String.format("%04d-%02d-%02d", solar.getYear(), solar.getMonth(), solar.getDay())));
    }

    /** The lunar date of a day by its fields, which doesn't depend on the zone. */
    private static Lunar lunarOf(LocalDate day) {
        // Building the Solar from fields rather than from an instant keeps the lunar day
        // independent of the time zone.
        return Solar.fromYmd(day.getYear(), day.getMonthValue(), day.getDayOfMonth()).getLunar();
    }

    /** Job: a yearly lunar countdown (八月十五) counts the days to its next date, in the machine's own zone. */
    @Test
    public void aYearlyLunarCountdownCountsTheDaysToItsNextDate() {
        // Takes the solar day of lunar month 8, day 15 in an early lunar year. The stored target
        // lies in the past and the countdown has to roll it forward.
        Solar first = Lunar.fromYmd(2000, 8, 15).getSolar();
        DecDay decDay = new DecDay();
        decDay.title = "中秋";
        // Calendar months are zero-based, hence getMonth() - 1. The time is midnight in the local
        // zone.
        decDay.targetDate = DateUtils.formatDateTime(new GregorianCalendar(first.getYear(), first.getMonth() - 1, first.getDay()).getTime());
        decDay.cardType = 1;
        decDay.repeatType = 2;
        decDay.bgColor = "#eb748b";
        new DecDayRepositoryImpl().insert(decDay);

        LocalDate today = LocalDate.now();
        Lunar lunarToday = lunarOf(today);
        // Math.abs handles the negative number the lunar library uses for a leap month, so it is
        // compared by its month number. On lunar 8/20 the date has passed this year, and next
        // year's 8/15 is the target.
        boolean passed = Math.abs(lunarToday.getMonth()) > 8 || Math.abs(lunarToday.getMonth()) == 8 && lunarToday.getDay() > 15;
        Solar next = Lunar.fromYmd(lunarToday.getYear() + (passed ? 1 : 0), 8, 15).getSolar();
        // Counts whole local days from today to the next occurrence. This is the number the first
        // row must show.
        long expected = ChronoUnit.DAYS.between(today, LocalDate.of(next.getYear(), next.getMonth(), next.getDay()));
        RecyclerView list = openHome(-1).findViewById(DecDayIds.rv_note);
        assertEquals(String.valueOf(expected), ((TextView) bindRow(list, 0).itemView.findViewById(DecDayIds.tv_day)).getText().toString());
    }

    @Test
    public void anEmptyTitleIsRefusedAndNothingIsStored() {
        AddDecDayActivity add = Robolectric.buildActivity(AddDecDayActivity.class).setup().get();
        idle();
        // Saving with an empty title shows a toast, keeps the screen open and stores nothing.
        add.onOptionsItemSelected(new RoboMenuItem(DecDayIds.action_save));
        assertFalse(add.isFinishing());
        assertEquals("请输入标题", ShadowToast.getTextOfLatestToast());
        assertEquals(0, stored().size());
    }

    @Test
    public void aCountdownCanBeEditedAndDeletedAndTheDetailScreenCloses() {
        DecDay card = seed("旧标题", 5, 0);
        Intent edit = new Intent(context, AddDecDayActivity.class).putExtra("decdayId", card.id.longValue());
        AddDecDayActivity editor = Robolectric.buildActivity(AddDecDayActivity.class, edit).setup().get();
        idle();
        EditText title = editor.findViewById(DecDayIds.et_title);
        assertEquals("旧标题", title.getText().toString());
        title.setText("新标题");
        // The repository read comes straight after the save with no idle(). With io on the
        // trampoline scheduler, the update has already been written.
        editor.onOptionsItemSelected(new RoboMenuItem(DecDayIds.action_save));
        assertEquals("新标题", new DecDayRepositoryImpl().getById(card.id).title);

        Intent open = new Intent(context, DecDayDetailActivity.class).putExtra("decdayId", card.id.longValue());
        // The detail screen is opened first so that it is alive when the card is deleted.
        DecDayDetailActivity detail = Robolectric.buildActivity(DecDayDetailActivity.class, open).setup().get();
        idle();
        AddDecDayActivity deleter = Robolectric.buildActivity(AddDecDayActivity.class, edit).setup().get();
        idle();
        deleter.onOptionsItemSelected(new RoboMenuItem(DecDayIds.action_delete));
        // Deleting asks for confirmation, and the positive button carries out the delete.
        latestDialog().getActionButton(DialogAction.POSITIVE).performClick();
        idle();
        assertEquals(0, stored().size());
        assertTrue(deleter.isFinishing());
        // The detail screen, which this test never touches after opening it, must also finish once
        // its card is gone.
        assertTrue(detail.isFinishing());
    }

    @Test
    public void aPresetBackgroundIsChosenFromTheImageScreen() {
        AddDecDayActivity add = Robolectric.buildActivity(AddDecDayActivity.class).setup().get();
        idle();
        add.findViewById(DecDayIds.tv_choose_img).performClick();
        // The image screen is started for a result, so the request intent can later be paired with
        // the reply.
        Intent pick = shadowOf(add).getNextStartedActivityForResult().intent;
        assertEquals(ChooseImageActivity.class.getName(), pick.getComponent().getClassName());

        ChooseImageActivity chooser = Robolectric.buildActivity(ChooseImageActivity.class, pick).setup().get();
        idle();
        RecyclerView grid = chooser.findViewById(DecDayIds.rv_backup);
        assertEquals(ChooseImageActivity.IMAGE_URLS.length, rows(grid).size());
        // Clicking preset 2 finishes the chooser with RESULT_OK and that preset's URL in the
        // "path" extra.
        bindRow(grid, 2).itemView.findViewById(DecDayIds.cl_container).performClick();
        assertTrue(chooser.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(chooser).getResultCode());
        Intent result = shadowOf(chooser).getResultIntent();
        assertEquals(ChooseImageActivity.IMAGE_URLS[2], result.getStringExtra("path"));

        // Hands the chooser's reply back to the add screen, as the framework would after the
        // chooser closes.
        shadowOf(add).receiveResult(pick, Activity.RESULT_OK, result);
        ((EditText) add.findViewById(DecDayIds.et_title)).setText("背景");
        add.onOptionsItemSelected(new RoboMenuItem(DecDayIds.action_save));
        DecDay saved = stored().get(0);
        assertEquals(1, saved.bgType);
        assertEquals(ChooseImageActivity.IMAGE_URLS[2], saved.bgContent);
        // A preset URL is stored with sync 1. The album test below expects 0 for a file path.
        assertEquals(1, saved.sync);
    }

    @Test
    public void aBackgroundFromTheAlbumServiceIsUsed() throws Exception {
        // Granting storage and camera permissions up front lets the click go straight to the album
        // without a permission prompt.
        shadowOf((Application) context).grantPermissions(
                "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE", "android.permission.CAMERA");
        AddDecDayActivity add = Robolectric.buildActivity(AddDecDayActivity.class).setup().get();
        idle();
        add.findViewById(DecDayIds.iv_bg).performClick();
        idle();
        Intent album = shadowOf(add).getNextStartedActivity();
        assertEquals(AlbumActivity.class.getName(), album.getComponent().getClassName());
        // pickCallback is a static field on AlbumActivity, hence get(null). Calling onPicked
        // delivers a path to the add screen as a pick in the album would.
        Field callback = AlbumActivity.class.getDeclaredField("pickCallback");
        callback.setAccessible(true);
        ((AlbumCallback) callback.get(null)).onPicked("/sdcard/picked.jpg");
        idle();

        ((EditText) add.findViewById(DecDayIds.et_title)).setText("相册");
        add.onOptionsItemSelected(new RoboMenuItem(DecDayIds.action_save));
        DecDay saved = stored().get(0);
        assertEquals(1, saved.bgType);
        assertEquals("/sdcard/picked.jpg", saved.bgContent);
        assertEquals(0, saved.sync);

        Intent edit = new Intent(context, AddDecDayActivity.class).putExtra("decdayId", saved.id.longValue());
        AddDecDayActivity editor = Robolectric.buildActivity(AddDecDayActivity.class, edit).setup().get();
        idle();
        // Removing the background in the editor and saving resets the card to bgType 0 with empty
        // content.
        editor.findViewById(DecDayIds.iv_bg_delete).performClick();
        editor.onOptionsItemSelected(new RoboMenuItem(DecDayIds.action_save));
        assertEquals(0, new DecDayRepositoryImpl().getById(saved.id).bgType);
        assertEquals("", new DecDayRepositoryImpl().getById(saved.id).bgContent);
    }

    @Test
    public void detailPagerOpensOnTheChosenCardAndSharesItAsAnImage() throws Exception {
        seed("第一张", 10, 0);
        DecDay second = seed("第二张", 400, 1);
        Intent open = new Intent(context, DecDayDetailActivity.class).putExtra("decdayId", second.id.longValue());
        DecDayDetailActivity detail = Robolectric.buildActivity(DecDayDetailActivity.class, open).setup().get();
        idle();
        ViewPager pager = detail.findViewById(DecDayIds.view_pager);
        // The pager holds one page per stored card and opens on the card whose id was passed, here
        // index 1.
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals(1, pager.getCurrentItem());

        // Reads the page fragment the pager's adapter holds for position 1, then checks its day
        // count and title.
        DecDayDetailFragment page = (DecDayDetailFragment) pager.getAdapter().instantiateItem(pager, 1);
        TextView day = page.getView().findViewById(DecDayIds.tv_day);
        assertEquals("400", day.getText().toString());
        // The detail title is the card title followed by the suffix 还有.
        assertEquals("第二张还有", ((TextView) page.getView().findViewById(DecDayIds.tv_title)).getText().toString());
        day.performClick();
        // Tapping the day count switches to a years-based form. 400 days starts with one year.
        assertTrue(day.getText().toString().startsWith("1年"));

        // The edit icon opens the add/edit screen for the card on the current page.
        detail.findViewById(DecDayIds.iv_edit).performClick();
        Intent edit = shadowOf(detail).getNextStartedActivity();
        assertEquals(AddDecDayActivity.class.getName(), edit.getComponent().getClassName());
        assertEquals(second.id.longValue(), edit.getLongExtra("decdayId", -1));

        detail.findViewById(DecDayIds.iv_share).performClick();
        // The share icon is hidden while the page is captured and shown again once sharing starts.
        assertEquals(View.GONE, detail.findViewById(DecDayIds.iv_share).getVisibility());
        // The image is prepared off the main thread. Polling up to 100 times with 20 ms sleeps,
        // and idling each round, gives it about two seconds to post the chooser.
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
        Intent chooser = null;
        for (int i = 0; i < 100 && chooser == null; i++) {
            Thread.sleep(20);
            idle();
            chooser = shadowOf(detail).getNextStartedActivity();
        }
        assertNotNull(chooser);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/jpeg", send.getType());
        assertNotNull(send.getParcelableExtra(Intent.EXTRA_STREAM));
        assertEquals(View.VISIBLE, detail.findViewById(DecDayIds.iv_share).getVisibility());
    }

    @Test
    public void widgetGuideAsksTheLauncherToPinTheCountdownWidget() {
        ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(context));
        // Pinning only goes ahead when the widget manager reports support, so the shadow is told
        // to report it.
        widgets.setRequestPinAppWidgetSupported(true);
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        DecDayWidgetGuideFragment guide = new DecDayWidgetGuideFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, guide).commitNow();

        guide.getView().findViewById(DecDayIds.tv_add_to_screen).performClick();
        int[] ids = AppWidgetManager.getInstance(context)
                .getAppWidgetIds(new ComponentName(context, DecDayAppWidgetProvider.class));
        // The shadow creates a widget on a pin request, so one id now exists for the provider.
        assertEquals(1, ids.length);
    }

    @Test
    public void configuredWidgetShowsTheChosenCountdownAndRefreshes() {
        DecDay card = seed("发工资", 12, 0);
        AppWidgetManager manager = AppWidgetManager.getInstance(context);
        ShadowAppWidgetManager widgets = shadowOf(manager);
        // Registers a widget id for the provider so the configure screen and the updates have a
        // real widget to draw into.
        int widgetId = widgets.createWidget(DecDayAppWidgetProvider.class, DecDayLayouts.decday_appwidget_provider);

        Intent configure = new Intent(context, DecDayAppWidgetConfigure.class)
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId);
        ActivityController<DecDayAppWidgetConfigure> screen = Robolectric.buildActivity(DecDayAppWidgetConfigure.class, configure).setup();
        idle();
        RecyclerView list = screen.get().findViewById(DecDayIds.rv_note);
        // The configure screen lists the stored cards, here the single one 12 days ahead.
        assertEquals(1, list.getAdapter().getItemCount());
        RecyclerView.ViewHolder row = bindRow(list, 0);
        assertEquals("12", ((TextView) row.itemView.findViewById(DecDayIds.tv_day)).getText().toString());
        // Picking a card stores the widget-to-card link, draws the widget and finishes with
        // RESULT_OK.
        row.itemView.findViewById(DecDayIds.cl_container).performClick();

        assertTrue(screen.get().isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(screen.get()).getResultCode());
        SunAppWidget stored = new SunWidgetRepositoryImpl().getById(widgetId);
        assertEquals(card.id.longValue(), stored.sourceId.longValue());
        assertEquals(0, stored.type);
        View view = widgets.getViewFor(widgetId);
        assertEquals("12", ((TextView) view.findViewById(DecDayIds.tv_day)).getText().toString());
        assertEquals("发工资还有", ((TextView) view.findViewById(DecDayIds.tv_title)).getText().toString());

        // Moving the target three days into the past and then sending the refresh action must
        // redraw the widget with 3 and show a success toast.
        card.targetDate = inDays(-3);
        new DecDayRepositoryImpl().update(card);
        Intent refresh = new Intent(WidgetHelper.ACTION_REFRESH).putExtra("widgetId", widgetId);
        new DecDayAppWidgetProvider().onReceive(context, refresh);
        assertEquals("3", ((TextView) widgets.getViewFor(widgetId).findViewById(DecDayIds.tv_day)).getText().toString());
        assertEquals("更新成功", ShadowToast.getTextOfLatestToast());

        card.targetDate = inDays(0);
        new DecDayRepositoryImpl().update(card);
        // onUpdate does not draw directly. It starts DayAppWidgetService, whose command the test
        // runs by hand, and a target of today is then shown as 今天.
        new DecDayAppWidgetProvider().onUpdate(context, manager, new int[]{widgetId});
        Intent started = shadowOf((Application) context).getNextStartedService();
        assertEquals(DayAppWidgetService.class.getName(), started.getComponent().getClassName());
        Robolectric.buildService(DayAppWidgetService.class, started).create().startCommand(0, 1);
        assertEquals("今天", ((TextView) widgets.getViewFor(widgetId).findViewById(DecDayIds.tv_day)).getText().toString());

        // Deleting the widget removes its stored record.
        new DecDayAppWidgetProvider().onDeleted(context, new int[]{widgetId});
        assertNull(new SunWidgetRepositoryImpl().getById(widgetId));
    }

    @Test
    public void aNewDayRefreshesTheWidgetsOnce() {
        seed("明天", 1, 0);
        SunAppWidget widget = new SunAppWidget();
        widget.sourceId = stored().get(0).id;
        widget.widgetId = 77;
        widget.type = 0;
        new SunWidgetRepositoryImpl().insert(widget);
        // Storing an earlier day as the last refresh makes today count as a new day.
        com.pritedor.module.decday.ui.DecDayPrefs.setRefreshDate("2021-09-09");
        WidgetHelper.refreshIfDayChanged(context);
        Intent started = shadowOf((Application) context).getNextStartedService();
        assertEquals(DayAppWidgetService.class.getName(), started.getComponent().getClassName());
        // The first call starts the refresh service and records today as the refresh day.
        assertEquals(DateUtils.formatDay(new Date()), com.pritedor.module.decday.ui.DecDayPrefs.getRefreshDate());
        WidgetHelper.refreshIfDayChanged(context);
        // getNextStartedService consumes the queue, so null means the second call on the same day
        // started nothing.
        assertNull(shadowOf((Application) context).getNextStartedService());
    }

    @Test
    public void recreatingTheHomeKeepsOneList() {
        ActivityController<DecDayMainActivity> home = Robolectric.buildActivity(DecDayMainActivity.class,
                new Intent(context, DecDayMainActivity.class).putExtra("userTimes", -1)).setup();
        idle();
        // Recreating restores the fragments already present, so the home must not add a second
        // list on top of the restored one.
        home.recreate();
        idle();
        int lists = 0;
        for (Fragment fragment : home.get().getSupportFragmentManager().getFragments()) {
            if (fragment.getId() == DecDayIds.container) {
                lists++;
            }
        }
        assertEquals(1, lists);
    }

    /** 2023-01-10 is still lunar 2022 (no leap month), 2023-06-01 is lunar 2023 (闰二月) after its leap month. */
    @Test
    public void aLunarMonthPickedOneUpFromTheDatesMonthIsThePreviousMonth() {
        // Each case pairs a stored solar date with the label expected after the lunar month wheel
        // is moved up one row. The day and year stay, and only the month steps back.
        String[][] cases = {{"2023-01-10 00:00:00", "2022年冬月十九"}, {"2023-06-01 00:00:00", "2023年三月十四"}};
        for (String[] c : cases) {
            DecDay card = new DecDay();
            card.title = "日子";
            card.targetDate = c[0];
            card.bgColor = "#eb748b";
            // Each case gets its own card and its own editor.
            card.id = new DecDayRepositoryImpl().insert(card);
            Intent edit = new Intent(context, AddDecDayActivity.class).putExtra("decdayId", card.id.longValue());
            AddDecDayActivity editor = Robolectric.buildActivity(AddDecDayActivity.class, edit).setup().get();
            idle();
            editor.findViewById(DecDayIds.tv_choose_date).performClick();
            View view = latestDialog().getCustomView();
            ((SwitchMultiButton) view.findViewById(DecDayIds.smb_date_type)).setSelectedTab(1);
            // spin(-1) drags the wheel one row towards earlier items.
            spin((WheelPicker) view.findViewById(DecDayIds.wp_month), -1);
            latestDialog().getActionButton(DialogAction.POSITIVE).performClick();
            idle();
            assertEquals(c[1], ((TextView) editor.findViewById(DecDayIds.tv_choose_date)).getText().toString());
        }
    }

    @Test
    public void resizingAWidgetKeepsItsCountdown() {
        DecDay card = seed("发工资", 12, 0);
        AppWidgetManager manager = AppWidgetManager.getInstance(context);
        ShadowAppWidgetManager widgets = shadowOf(manager);
        // as on a launcher, a full update replaces the widget's views
        widgets.setAlwaysRecreateViewsDuringUpdate(true);
        int widgetId = widgets.createWidget(DecDayAppWidgetProvider.class, DecDayLayouts.decday_appwidget_provider);
        SunAppWidget widget = new SunAppWidget();
        widget.sourceId = card.id;
        widget.widgetId = widgetId;
        widget.type = 0;
        new SunWidgetRepositoryImpl().insert(widget);
        // The widget record is inserted directly and then drawn through the helper, skipping the
        // configure screen.
        WidgetHelper.updateWidgetsForDecDay(context, card.id);
        assertEquals("12", ((TextView) widgets.getViewFor(widgetId).findViewById(DecDayIds.tv_day)).getText().toString());

        Bundle size = new Bundle();
        size.putInt(AppWidgetManager.OPTION_APPWIDGET_MAX_WIDTH, 200);
        size.putInt(AppWidgetManager.OPTION_APPWIDGET_MAX_HEIGHT, 100);
        // The new size is stored on the manager first, so the provider's callback sees the same
        // options it is passed.
        manager.updateAppWidgetOptions(widgetId, size);
        new DecDayAppWidgetProvider().onAppWidgetOptionsChanged(context, manager, widgetId, size);
        // After the resize, the widget must still show the same day count and title.
        assertEquals("12", ((TextView) widgets.getViewFor(widgetId).findViewById(DecDayIds.tv_day)).getText().toString());
        assertEquals("发工资还有", ((TextView) widgets.getViewFor(widgetId).findViewById(DecDayIds.tv_title)).getText().toString());
    }
}
