/*
 * Walks the Schulte feature through its screens. The home tile opens the stats screen, where the
 * grid type picker and the sound switch are both saved through PreferenceManager. A game round is
 * then timed, judged tap by tap and closed with its result dialog. Sounds are checked through
 * Robolectric's ShadowSoundPool on the pool that SoundPlayUtils holds, and records through the
 * repository. The stats screen stays open under the game, so its figures are expected to refresh
 * once a round is saved.
 */
package com.pritedor.module.schulte;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.media.SoundPool;
import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.pritedor.appbase.utils.SoundPlayUtils;
import com.pritedor.data.dao.bean.SchulteGridRecord;
import com.pritedor.module.home.stats.FunctionLauncher;
import com.pritedor.module.schulte.game.GameStatus;
import com.pritedor.module.schulte.manager.PreferenceManager;
import com.pritedor.module.schulte.schulte.view.SchulteView;

import app.calendar.DateUtils;
import app.data.local.SchulteRecordRepositoryImpl;
import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.schedulers.TestScheduler;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSoundPool;

import java.util.Date;
import java.util.concurrent.TimeUnit;

/** Schulte jobs: the tile, the stats screen with type picker and sound switch, a game to its result. */
@RunWith(RobolectricTestRunner.class)
public class SchulteJobsTest {

    private Context context;
    /**
     * Drives the game timer; setUp installs it as the computation scheduler.
     */
    private TestScheduler clock;

    @Before
    public void setUp() {
        // the stats screen's database work runs at once; the game timer ticks only when told
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        clock = new TestScheduler();
        RxJavaPlugins.setComputationSchedulerHandler(s -> clock);
        context = ApplicationProvider.getApplicationContext();
        // a fresh sound pool as in a new process: the app loads vibe (1), the game tick, error, cheer (2, 3, 4)
        SoundPlayUtils.mSoundPlayer = new SoundPool(10, AudioManager.STREAM_MUSIC, 5);
        // Loads the app's sounds into the new pool so that wasResourcePlayed can see them.
        SoundPlayUtils.init(context);
    }

    @After
    public void tearDown() {
        RxJavaPlugins.reset();
        // Also resets RxAndroid's hooks so no scheduler override carries over into another test.
        RxAndroidPlugins.reset();
    }

    /**
     * The shadow records which raw resources were played.
     */
    private static ShadowSoundPool sounds() {
        return (ShadowSoundPool) Shadow.extract(SoundPlayUtils.mSoundPlayer);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Clicks start on the stats screen, checks that the game screen was requested, and builds that
     * screen from the captured intent.
     */
    private static ActivityController<SchulteGridActivity> openGame(Activity stats) {
        stats.findViewById(SchulteId.tv_start).performClick();
        Intent next = Shadows.shadowOf(stats).getNextStartedActivity();
        assertEquals(SchulteGridActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(SchulteGridActivity.class, next).setup();
    }

    @Test
    public void schulteTileOpensTheStatsScreen() {
        Activity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        FunctionLauncher.launch(FunctionLauncher.TYPE_SCHULTE_GRID, 0, host);
        // Drains the main looper before reading the started activity, so a launch that was posted
        // is also seen.
        ShadowLooper.idleMainLooper();
        Intent next = Shadows.shadowOf(host).getNextStartedActivity();
        assertEquals(SchulteGridMainActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void statsScreenPicksAGridTypeAndStartsThatGame() {
        ActivityController<SchulteGridMainActivity> stats = Robolectric.buildActivity(SchulteGridMainActivity.class).setup();
        ShadowLooper.idleMainLooper();
        // With nothing stored, the stats screen defaults to 5x5, zero rounds and no best times.
        assertEquals("5x5", text(stats.get(), SchulteId.tv_schulte_type));
        assertEquals("0", text(stats.get(), SchulteId.tv_total_times));
        assertEquals("--", text(stats.get(), SchulteId.tv_total_best_time));
        assertEquals("--", text(stats.get(), SchulteId.tv_today_best_time));

        stats.get().findViewById(SchulteId.ll_schulte_type).performClick();
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        RecyclerView list = dialog.getRecyclerView();
        RecyclerView.Adapter adapter = list.getAdapter();
        assertEquals(7, adapter.getItemCount());
        // Creates and binds row 4 by hand from the dialog's adapter instead of relying on laid-out
        // children, then clicks it.
        RecyclerView.ViewHolder row = adapter.createViewHolder(list, adapter.getItemViewType(4));
        adapter.bindViewHolder(row, 4);
        assertEquals("7x7", ((TextView) row.itemView.findViewById(SchulteId.title)).getText().toString());
        row.itemView.findViewById(SchulteId.ll_main_container).performClick();
        ShadowLooper.idleMainLooper();

        // Picking closes the dialog, shows the type and saves it, and the next game uses it: 7 x 7
        // counts up to 49.
        assertFalse(dialog.isShowing());
        assertEquals("7x7", text(stats.get(), SchulteId.tv_schulte_type));
        assertEquals("7x7", new PreferenceManager(context).getSchulteType());
        ActivityController<SchulteGridActivity> game = openGame(stats.get());
        assertEquals("依次由1点到49", text(game.get(), SchulteId.tv_numbers));
        assertEquals(7, ((SchulteView) game.get().findViewById(SchulteId.schulteView)).getGame().getRows());
        game.pause().stop().destroy();
        stats.pause().stop().destroy();
    }

    @Test
    public void soundSwitchIsSavedAndSilencesTheGame() {
        ActivityController<SchulteGridMainActivity> stats = Robolectric.buildActivity(SchulteGridMainActivity.class).setup();
        Switch music = stats.get().findViewById(SchulteId.switch_music);
        // Sound is on by default, and one click turns it off in the saved preferences.
        assertTrue(music.isChecked());
        music.performClick();
        assertFalse(new PreferenceManager(context).isMusicOn());

        ActivityController<SchulteGridActivity> game = openGame(stats.get());
        SchulteView board = game.get().findViewById(SchulteId.schulteView);
        SchulteTestSupport.layout(board);
        SchulteTestSupport.start(board);
        SchulteTestSupport.tap(board, 1);
        assertEquals("1", text(game.get(), SchulteId.tv_current_num));
        // The tap registers, but with sound off the tick is not played.
        assertFalse(sounds().wasResourcePlayed(com.pritedor.appbase.R.raw.game_tick));
        game.pause().stop().destroy();
        stats.pause().stop().destroy();
    }

    @Test
    public void gameTimesTheRoundJudgesTapsAndShowsTheResult() {
        Intent intent = new Intent(context, SchulteGridActivity.class).putExtra("schulteType", "3x3");
        ActivityController<SchulteGridActivity> game = Robolectric.buildActivity(SchulteGridActivity.class, intent).setup();
        SchulteView board = game.get().findViewById(SchulteId.schulteView);
        TextView time = game.get().findViewById(SchulteId.tv_time);
        TextView current = game.get().findViewById(SchulteId.tv_current_num);
        SchulteTestSupport.layout(board);
        // After layout the board waits in CountDown until it is started.
        assertEquals(GameStatus.CountDown, board.getGame().getStatus());

        SchulteTestSupport.start(board);
        assertEquals(GameStatus.Gaming, board.getGame().getStatus());
        // One second on the test clock lets the timer show its text: digits, one decimal, then s.
        clock.advanceTimeBy(1, TimeUnit.SECONDS);
        ShadowLooper.idleMainLooper();
        assertEquals(View.VISIBLE, time.getVisibility());
        assertTrue(time.getText().toString(), time.getText().toString().matches("\\d+\\.\\ds"));

        SchulteTestSupport.tap(board, 1);
        assertEquals(View.VISIBLE, current.getVisibility());
        assertEquals("1", current.getText().toString());
        assertTrue(sounds().wasResourcePlayed(com.pritedor.appbase.R.raw.game_tick));
        // Tapping 5 while 2 is expected hides the current number and plays the error sound.
        SchulteTestSupport.tap(board, 5);
        assertEquals(View.INVISIBLE, current.getVisibility());
        assertTrue(sounds().wasResourcePlayed(com.pritedor.appbase.R.raw.game_error));
        // Finishes the round from 2 upward.
        SchulteTestSupport.tapUpToEnd(board, 2);

        assertEquals(View.INVISIBLE, time.getVisibility());
        SchulteGridRecord saved = new SchulteRecordRepositoryImpl().getRecord(DateUtils.formatDay(new Date()), "3x3");
        assertEquals(1, saved.getTimes());
        // With a single round, the best and the average are the same.
        assertEquals(saved.getBestCostTime(), saved.getAvgCostTime());
        MaterialDialog result = (MaterialDialog) ShadowDialog.getLatestDialog();
        String content = result.getContentView().getText().toString();
        // With no earlier record at all, the result shows the cost, two spaces and only the
        // today-best label.
        assertEquals("耗时" + SchulteTestSupport.formatCost(saved.getBestCostTime()) + "  今日最佳", content);
        assertTrue(sounds().wasResourcePlayed(com.pritedor.appbase.R.raw.game_cheer));

        result.getActionButton(DialogAction.POSITIVE).performClick();
        assertFalse(result.isShowing());
        // Confirming the dialog resets the board to CountDown at number 0, ready for another
        // round.
        assertEquals(GameStatus.CountDown, board.getGame().getStatus());
        assertEquals(0, board.getGame().getCurrentNumber());
        game.pause().stop().destroy();
    }

    @Test
    public void todaysAndAllTimeBestAreShownBackOnTheStatsScreen() {
        SchulteRecordRepositoryImpl repository = new SchulteRecordRepositoryImpl();
        String today = DateUtils.formatDay(new Date());
        repository.insert(new SchulteGridRecord(null, 60000L, 60000L, 1, today, "3x3"));
        // Two records, today at 60 s and an older day at 50 s; the stats show seconds with three
        // decimals.
        repository.insert(new SchulteGridRecord(null, 50000L, 50000L, 1, "2000-01-01", "3x3"));
        new PreferenceManager(context).setSchulteType("3x3");
        ActivityController<SchulteGridMainActivity> stats = Robolectric.buildActivity(SchulteGridMainActivity.class).setup();
        ShadowLooper.idleMainLooper();
        assertEquals("60.000s", text(stats.get(), SchulteId.tv_today_best_time));
        assertEquals("1", text(stats.get(), SchulteId.tv_today_total_times));
        assertEquals("50.000s", text(stats.get(), SchulteId.tv_total_best_time));
        assertEquals("2", text(stats.get(), SchulteId.tv_total_times));
        // The round and day counts add up across both records: two rounds on two days.
        assertEquals("2", text(stats.get(), SchulteId.tv_total_days));

        ActivityController<SchulteGridActivity> game = openGame(stats.get());
        SchulteView board = game.get().findViewById(SchulteId.schulteView);
        SchulteTestSupport.layout(board);
        SchulteTestSupport.start(board);
        SchulteTestSupport.tapUpToEnd(board, 1);
        String content = ((MaterialDialog) ShadowDialog.getLatestDialog()).getContentView().getText().toString();
        // The round beats both 60 s and 50 s, so both best labels appear.
        assertTrue(content, content.contains("今日最佳") && content.contains("历史最佳"));
        // Lets the stats screen, still open below the game, take in the saved round.
        ShadowLooper.idleMainLooper();

        String best = SchulteTestSupport.formatCost(repository.getRecord(today, "3x3").getBestCostTime());
        assertEquals(best, text(stats.get(), SchulteId.tv_today_best_time));
        assertEquals("2", text(stats.get(), SchulteId.tv_today_total_times));
        // Today's best and the all-time best are now the new round, and the round counts each grow
        // by one: 2 today, 3 in all.
        assertEquals(best, text(stats.get(), SchulteId.tv_total_best_time));
        assertEquals("3", text(stats.get(), SchulteId.tv_total_times));
        game.pause().stop().destroy();
        stats.pause().stop().destroy();
    }
}
