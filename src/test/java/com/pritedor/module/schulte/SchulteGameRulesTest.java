/*
 * Checks the Schulte game logic below the screen level. BoardGenerator must fill a grid with each
 * number exactly once. GameState, driven through a laid-out SchulteView, must advance only on the
 * next expected number and report progress, misses and the finish to its listener. Finishing a
 * round on the 3x3 screen must update today's record, the all-time best and the result text.
 * SchulteTestSupport handles the layout, the start and the taps.
 */
package com.pritedor.module.schulte;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.test.core.app.ApplicationProvider;

import com.afollestad.materialdialogs.MaterialDialog;
import com.pritedor.data.bean.SchulteGridAccumulate;
import com.pritedor.data.dao.bean.SchulteGridRecord;
import com.pritedor.module.schulte.game.Cell;
import com.pritedor.module.schulte.game.GameState;
import com.pritedor.module.schulte.game.listener.GameListener;
import com.pritedor.module.schulte.game.util.BoardGenerator;
import com.pritedor.module.schulte.schulte.view.SchulteView;

import app.calendar.DateUtils;
import app.data.local.SchulteRecordRepositoryImpl;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/** Game rules: the board, the next expected number, and what a finished round stores. */
@RunWith(RobolectricTestRunner.class)
public class SchulteGameRulesTest {

    @After
    public void tearDown() {
        // The record tests replace the computation scheduler, so it is reset after every test.
        RxJavaPlugins.reset();
    }

    @Test
    public void boardGeneratorGivesEachNumberOnce() {
        // Square sizes from 3 to 9, plus one non-square 3 x 4.
        int[][] sizes = {{3, 3}, {4, 4}, {5, 5}, {6, 6}, {7, 7}, {8, 8}, {9, 9}, {3, 4}};
        for (int[] size : sizes) {
            Cell[][] cells = BoardGenerator.generateBoard(size[0], size[1]);
            assertEquals(size[0], cells.length);
            // One slot for each value from 1 to rows x columns, with slot 0 unused; for 3 x 4 that
            // is 13 slots for 12 values. Values in range with no repeats over 12 cells mean each
            // number appears exactly once.
            boolean[] seen = new boolean[size[0] * size[1] + 1];
            for (Cell[] row : cells) {
                assertEquals(size[1], row.length);
                for (Cell cell : row) {
                    int value = cell.getValue();
                    assertTrue("value " + value, value >= 1 && value <= size[0] * size[1] && !seen[value]);
                    seen[value] = true;
                }
            }
        }
    }

    @Test
    public void onlyTheNextExpectedNumberCounts() {
        final List<String> calls = new ArrayList<>();
        GameState game = new GameState();
        game.setRows(3);
        game.setColumns(3);
        game.setListener(new GameListener() {
            @Override
            public void onStart() {
                calls.add("start");
            }

            @Override
            public void onMisTap(int num, int expected) {
                calls.add("miss " + num + " expected " + expected);
            }

            @Override
            public void onFinish(int clickCount, int correctCount) {
                calls.add("finish " + clickCount + " " + correctCount);
            }

            @Override
            public void onProgress(int current, int total) {
                calls.add("progress " + current + "/" + total);
            }

            @Override
            public void onTick(long leftMillis) {
            }
        });
        // Taps are made on the view, so the view is laid out before the game is started.
        SchulteView view = new SchulteView(ApplicationProvider.getApplicationContext());
        view.setGame(game);
        view.resetGame();
        SchulteTestSupport.layout(view);

        SchulteTestSupport.start(view);
        SchulteTestSupport.tap(view, 1);
        // Tapping 3 while 2 is expected is a miss, and the current number stays at 1.
        SchulteTestSupport.tap(view, 3);
        assertEquals(1, game.getCurrentNumber());
        SchulteTestSupport.tap(view, 2);
        // Plays the rest of the round from 3 upward.
        SchulteTestSupport.tapUpToEnd(view, 3);

        // Expected order: start, progress 1, the miss, progress 2, then progress 3 to 9 at indexes
        // 4 to 10, and finish last at 11. The finish reports 10 taps with 9 correct, counting the
        // one miss.
        assertEquals("start", calls.get(0));
        assertEquals("progress 1/9", calls.get(1));
        assertEquals("miss 3 expected 2", calls.get(2));
        assertEquals("progress 2/9", calls.get(3));
        assertEquals("progress 9/9", calls.get(10));
        assertEquals("finish 10 9", calls.get(11));
        assertEquals(1, game.getMistakeCount());
    }

    @Test
    public void aFinishedGameRecordsItsTimeAndUpdatesTheBest() {
        // A fresh TestScheduler that nothing advances, so the screen's timers do not tick during
        // the round.
        RxJavaPlugins.setComputationSchedulerHandler(s -> new TestScheduler());
        SchulteRecordRepositoryImpl repository = new SchulteRecordRepositoryImpl();
        String today = DateUtils.formatDay(new Date());
        // Today's record so far is one round of 60 s, with best and average both at 60000 ms.
        SchulteGridRecord record = new SchulteGridRecord(null, 60000L, 60000L, 1, today, "3x3");
        repository.insert(record);
        SchulteGridAccumulate accumulate = repository.getAccumulate("3x3");
        // Passes today's record to the screen together with the totals it travels in.
        accumulate.schulteGridRecord = record;
        assertEquals(60000L, accumulate.totalBestCostTime);

        ActivityController<SchulteGridActivity> screen = playOneRound(accumulate);

        SchulteGridRecord saved = repository.getRecord(today, "3x3");
        long best = saved.getBestCostTime();
        assertEquals(2, saved.getTimes());
        assertTrue(best < 60000L);
        // The average covers both rounds: a best of 3000 ms would give (60000 + 3000) / 2 = 31500.
        assertEquals((60000L + best) / 2, saved.getAvgCostTime().longValue());
        assertEquals(best, repository.getAccumulate("3x3").totalBestCostTime);

        String result = ((MaterialDialog) ShadowDialog.getLatestDialog()).getContentView().getText().toString();
        assertTrue(result, result.startsWith("耗时" + SchulteTestSupport.formatCost(best)));
        // A round under 60 s beats both today's best and the all-time best, so both best labels
        // appear.
        assertTrue(result, result.contains("今日最佳") && result.contains("历史最佳"));
        screen.pause().stop().destroy();
    }

    @Test
    public void theFirstRoundOfADayThatBeatsAnEarlierDaysBestIsARecord() {
        RxJavaPlugins.setComputationSchedulerHandler(s -> new TestScheduler());
        SchulteRecordRepositoryImpl repository = new SchulteRecordRepositoryImpl();
        // Only an earlier day's record exists, so the accumulate carries no record for today.
        repository.insert(new SchulteGridRecord(null, 60000L, 60000L, 1, "2000-01-01", "3x3"));
        SchulteGridAccumulate accumulate = repository.getAccumulate("3x3");

        ActivityController<SchulteGridActivity> screen = playOneRound(accumulate);

        String result = ((MaterialDialog) ShadowDialog.getLatestDialog()).getContentView().getText().toString();
        // The first round of the day still counts as today's best, and at under 60 s it also beats
        // the earlier best.
        assertTrue(result, result.contains("今日最佳") && result.contains("历史最佳"));
        screen.pause().stop().destroy();
    }

    /** Opens the 3x3 screen with the given totals and plays one round to its end. */
    private static ActivityController<SchulteGridActivity> playOneRound(SchulteGridAccumulate accumulate) {
        // The grid type and the totals travel as intent extras.
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), SchulteGridActivity.class)
                .putExtra("schulteType", "3x3")
                .putExtra("schulteGridAccumulate", accumulate);
        ActivityController<SchulteGridActivity> screen = Robolectric.buildActivity(SchulteGridActivity.class, intent).setup();
        SchulteView board = screen.get().findViewById(SchulteId.schulteView);
        SchulteTestSupport.layout(board);
        SchulteTestSupport.start(board);
        // Taps 1 through 9, a clean round with no misses.
        SchulteTestSupport.tapUpToEnd(board, 1);
        return screen;
    }
}
