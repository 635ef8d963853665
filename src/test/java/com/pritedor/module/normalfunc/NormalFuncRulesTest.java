/*
 * Robolectric tests that call the tools' helpers directly instead of going through screens. They
 * cover durations from TimingDurationHelper set through PreferenceManager, WheelSurfView's static
 * rotation maths, the ClockDigits tables with a FlipClockView, OrientationListener on a real
 * activity, and WhiteNoiseTimingService observed through EventBus ticks and shadow service state.
 * They also cover what the speech dialog and OcrHelper answer when recognition is unavailable.
 * Each test sets the preference values it depends on before reading them.
 */
package com.pritedor.module.normalfunc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;
import androidx.test.core.app.ApplicationProvider;

import com.baidu.aip.asrwakeup3.core.recog.MyRecognizer;
import com.baidu.aip.asrwakeup3.core.recog.listener.ChainRecogListener;
import com.baidu.aip.asrwakeup3.core.recog.listener.IRecogListener;
import com.baidu.aip.asrwakeup3.core.recog.listener.MessageStatusRecogListener;
import com.baidu.voicerecognition.android.ui.BaiduASRDialog;
import com.baidu.voicerecognition.android.ui.BaiduASRDigitalDialog;
import com.baidu.voicerecognition.android.ui.DigitalDialogInput;
import com.pritedor.module.normalfunc.clock.FlipClockView;
import com.pritedor.module.normalfunc.data.ClockDigits;
import com.pritedor.module.normalfunc.event.TimingTickEvent;
import com.pritedor.module.normalfunc.manager.PreferenceManager;
import com.pritedor.module.normalfunc.sensor.OrientationListener;
import com.pritedor.module.normalfunc.sensor.TimingDurationHelper;
import com.pritedor.module.normalfunc.service.WhiteNoiseTimingService;
import com.pritedor.module.normalfunc.view.WheelSurfView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

import app.ocr.image.OcrHelper;

/**
 * The rules the tools rest on: the timer's durations, the wheel's slice choice, the clock digits and
 * flip, the orientation listener, the white-noise service stopping at zero, and what the speech and OCR
 * stand-ins answer.
 */
@RunWith(RobolectricTestRunner.class)
public class NormalFuncRulesTest {

    private Context context;
    private PreferenceManager preferences;

    @Before
    public void setUp() {
        context = ApplicationProvider.getApplicationContext();
        preferences = new PreferenceManager(context);
    }

    @Test
    public void timingDurationIsTheCountDownThePomodoroPhaseOrNothingWhenCountingUp() {
        // Type 1 is count-down. With no stored length it gives 25 × 60 = 1500 seconds; once 90 is
        // stored it gives 90.
        preferences.setTimingType(1);
        assertEquals(25 * 60, TimingDurationHelper.getTimingDuration(context));
        preferences.setTimingCountDown(90);
        assertEquals(90, TimingDurationHelper.getTimingDuration(context));

        // Type 2 is the pomodoro. Tomato status 0 is work at 1500 seconds. Status 1 is a break:
        // session 2 gives a 300-second short break and session 4 a 900-second long break.
        preferences.setTimingType(2);
        preferences.setTomatoCurrentStatus(0);
        assertEquals(25 * 60, TimingDurationHelper.getTimingDuration(context));
        preferences.setTomatoCurrentStatus(1);
        preferences.setTomatoCurrentSession(2);
        assertEquals(5 * 60, TimingDurationHelper.getTimingDuration(context));
        preferences.setTomatoCurrentSession(4);
        assertEquals(15 * 60, TimingDurationHelper.getTimingDuration(context));

        // Type 3 counts up and has no target, so the duration is 0.
        preferences.setTimingType(3);
        assertEquals(0, TimingDurationHelper.getTimingDuration(context));
    }

    @Test
    public void theWheelStopsWithTheChosenSliceUnderThePointer() {
        // For every slice count from 2 to 8, every slice and three start angles, the target must
        // add at least five full turns and stop with that slice under the pointer.
        for (int count = 2; count <= 8; count++) {
            for (int position = 1; position <= count; position++) {
                for (float from : new float[]{0f, 137f, 1800f}) {
                    float to = WheelSurfView.targetRotation(from, position, count);
                    assertTrue(to >= from + 5 * 360f);
                    assertEquals(position, WheelSurfView.positionAt(to, count));
                }
            }
        }
        // slice 1 is at the top; turning the wheel a quarter clockwise brings the last of four there
        assertEquals(1, WheelSurfView.positionAt(0f, 4));
        // With four slices of 90° each, 0° and 20° both fall in slice 1, 90° brings slice 4 to the
        // pointer, and 270° brings slice 2.
        assertEquals(4, WheelSurfView.positionAt(90f, 4));
        assertEquals(2, WheelSurfView.positionAt(270f, 4));
        assertEquals(1, WheelSurfView.positionAt(20f, 4));
    }

    @Test
    public void clockDigitsAndFlipWrapAtTheirMaximum() {
        // The tables hold two-digit, zero-padded strings, indexed by value.
        assertEquals(24, ClockDigits.hourDigits.length);
        assertEquals(60, ClockDigits.minuteDigits.length);
        assertEquals("00", ClockDigits.hourDigits[0]);
        assertEquals("07", ClockDigits.minuteDigits[7]);
        assertEquals("23", ClockDigits.hourDigits[23]);

        FlipClockView hour = new FlipClockView(context);
        // With a maximum of 24, flipping from 22 gives 23, and the next flip wraps to 0.
        hour.setMaxValue(24);
        hour.setClockTime(ClockDigits.hourDigits[22]);
        hour.flip();
        assertEquals(23, hour.getCurrentValue());
        hour.flip();
        assertEquals(0, hour.getCurrentValue());
    }

    @Test
    public void orientationListenerFollowsTheDeviceAngle() {
        Activity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        OrientationListener listener = new OrientationListener(activity);
        // 270° maps to landscape, 90° to reverse landscape, 180° to reverse portrait, and 9°, near
        // 0°, to portrait.
        listener.onOrientationChanged(270);
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, activity.getRequestedOrientation());
        listener.onOrientationChanged(90);
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE, activity.getRequestedOrientation());
        listener.onOrientationChanged(180);
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT, activity.getRequestedOrientation());
        listener.onOrientationChanged(9);
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, activity.getRequestedOrientation());
        // lying flat reports no angle and changes nothing
        listener.onOrientationChanged(-1);
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, activity.getRequestedOrientation());
    }

    public static class TickCollector {
        final List<Long> ticks = new ArrayList<>();

        @Subscribe
        public void onTick(TimingTickEvent event) {
            ticks.add(event.elapsedSeconds);
        }
    }

    @Test
    public void theWhiteNoiseServiceTicksAndStopsItselfWhenTheCountDownReachesZero() throws Exception {
        // Registers media info for the three raw sounds, with a 1000 ms duration and no
        // preparation delay, so the shadow media player can prepare them.
        for (int sound : new int[]{RawIds.tick, RawIds.ocean, RawIds.night}) {
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://" + context.getPackageName() + "/" + sound),
                    new ShadowMediaPlayer.MediaInfo(1000, 0));
        }
        // A 3-second count-down that started 3000 ms ago, with nothing timed yet, status running
        // and a non-zero session id. The session is therefore already due when the service starts.
        preferences.setTimingType(1);
        preferences.setTimingCountDown(3);
        preferences.setTimingInvestId(1L);
        preferences.setTimedTime(0);
        preferences.setTimingTime(Calendar.getInstance().getTimeInMillis() - 3000);
        preferences.setTimingStatus(0);
        TickCollector collector = new TickCollector();
        EventBus.getDefault().register(collector);

        ServiceController<WhiteNoiseTimingService> controller = Robolectric.buildService(WhiteNoiseTimingService.class).create().startCommand(0, 1);
        WhiteNoiseTimingService service = controller.get();
        try {
            // The service must run in the foreground with notification id 30002.
            assertEquals(30002, Shadows.shadowOf(service).getLastForegroundNotificationId());
            // the timing thread sends its first tick at once
            for (int i = 0; i < 150 && !Shadows.shadowOf(service).isStoppedBySelf(); i++) {
                Thread.sleep(20);
                Shadows.shadowOf(Looper.getMainLooper()).idle();
            }
            assertTrue(Shadows.shadowOf(service).isStoppedBySelf());
            // The first tick reports 3 elapsed seconds, since the start time was set 3000 ms in
            // the past.
            assertEquals(Long.valueOf(3), collector.ticks.get(0));
        } finally {
            // Cleanup sits in finally, so a failed assertion does not leave the service alive or
            // the collector registered for later tests.
            controller.destroy();
            EventBus.getDefault().unregister(collector);
        }
    }

    @Test
    public void theWhiteNoiseServiceStopsAtOnceWithoutATimingSession() {
        // Session id 0 with status 1 means no timing session, so create alone must stop the
        // service.
        preferences.setTimingInvestId(0L);
        preferences.setTimingStatus(1);
        ServiceController<WhiteNoiseTimingService> controller = Robolectric.buildService(WhiteNoiseTimingService.class).create();
        assertTrue(Shadows.shadowOf(controller.get()).isStoppedBySelf());
        // destroying before any start command must not fail
        controller.destroy();
    }

    /**
     * Keeps only the description of the last recognition error it is sent.
     */
    static class ErrorCollector implements IRecogListener {
        String message;

        @Override
        public void onAsrFinishError(int errorCode, int subErrorCode, String descMessage) {
            message = descMessage;
        }
    }

    @Test
    public void theSpeechDialogStandInSaysRecognitionIsNotAvailableAndCancels() {
        // The recognizer and a chain of a status listener plus the collector go to the dialog
        // through the static setInput before the dialog activity is created.
        MyRecognizer recognizer = new MyRecognizer(context, new MessageStatusRecogListener(null));
        ChainRecogListener chain = new ChainRecogListener();
        ErrorCollector collector = new ErrorCollector();
        chain.addListener(new MessageStatusRecogListener(null));
        chain.addListener(collector);
        recognizer.setEventListener(chain);
        BaiduASRDialog.setInput(new DigitalDialogInput(recognizer, chain, new HashMap<String, Object>()));

        // Creating the dialog must finish it as cancelled, and the NOT_AVAILABLE message must
        // reach both the listener chain and a toast.
        BaiduASRDigitalDialog dialog = Robolectric.buildActivity(BaiduASRDigitalDialog.class).create().get();
        ShadowLooper.idleMainLooper();
        assertTrue(dialog.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, Shadows.shadowOf(dialog).getResultCode());
        assertEquals(BaiduASRDigitalDialog.NOT_AVAILABLE, collector.message);
        assertEquals(BaiduASRDigitalDialog.NOT_AVAILABLE, ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theOcrStandInHasNoTokenAndAnswersAnEmptyTextOnTheMainThread() {
        // One-slot arrays hold the callback results. token starts true and text starts null, so
        // the asserts prove that each callback actually ran.
        final boolean[] token = {true};
        final String[] text = {null};
        OcrHelper.initAccessToken(context, new OcrHelper.AccessTokenCallback() {
            @Override
            public void onResult(boolean success) {
                token[0] = success;
            }
        });
        // The text callback checks that it runs on the main looper. The answer arrives only once
        // the main looper is idled.
        OcrHelper.recognizeText(context, "/sdcard/a.png", "CHN_ENG", new OcrHelper.OcrTextCallback() {
            @Override
            public void onResult(String result) {
                assertTrue(Looper.myLooper() == Looper.getMainLooper());
                text[0] = result;
            }
        });
        ShadowLooper.idleMainLooper();
        assertFalse(token[0]);
        assertEquals("", text[0]);
    }
}
