/*
 * Robolectric tests that drive each tools screen the way a user would. openTile fires a home tile
 * through FunctionLauncher on a bare host activity and returns the class of the activity it
 * starts. Each test then builds that activity, clicks views by id, and checks the outcome in
 * views, PreferenceManager, the memo database, the clipboard, started intents, dialogs and toasts.
 * Scheduler hooks that one test installs are reset after every test by tearDown. Several
 * assertions read the latest dialog, toast or started intent, so the steps within a test must run
 * in the order written.
 */
package com.pritedor.module.normalfunc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.provider.Settings;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.baidu.voicerecognition.android.ui.BaiduASRDigitalDialog;
import com.pritedor.appbase.view.SwitchMultiButton;
import com.pritedor.data.dao.bean.Memo;
import com.pritedor.data.dao.db.DBManager;
import com.pritedor.module.album.AlbumActivity;
import com.pritedor.module.home.stats.FunctionLauncher;
import com.pritedor.module.normalfunc.clock.FlipClockView;
import com.pritedor.module.normalfunc.event.TimingTickEvent;
import com.pritedor.module.normalfunc.manager.PreferenceManager;
import com.pritedor.module.normalfunc.service.WhiteNoiseTimingService;
import com.pritedor.module.normalfunc.view.WheelSurfView;
import com.pritedor.router.commonservice.album.AlbumCallback;

import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.schedulers.TestScheduler;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * The tools module's jobs, each opened from its home tile: speech to text, image OCR, decision wheel,
 * flip clock, teleprompter, scrolling marquee, white-noise timer, and the lunar page as it stands.
 */
@RunWith(RobolectricTestRunner.class)
public class NormalFuncJobsTest {

    /**
     * Application context, used for system services, permission grants and PreferenceManager
     * instances.
     */
    private Context context;

    @Before
    public void setUp() {
        context = ApplicationProvider.getApplicationContext();
    }

    @After
    public void tearDown() {
        // The flip clock test replaces the computation and main-thread schedulers. Resetting both
        // here keeps that replacement from reaching later tests.
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
    }

    /** Taps the home tile of {@code type} and returns the screen it asks for. */
    private static String openTile(int type) {
        // Only the intent the launcher starts is read, so a plain FragmentActivity is enough as
        // host. The 0 argument is passed as the launcher's second parameter.
        Activity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        FunctionLauncher.launch(type, 0, host);
        // Idling runs any work the launcher posted before the started intent is read. If nothing
        // was started, the null check fails the test.
        ShadowLooper.idleMainLooper();
        Intent next = Shadows.shadowOf(host).getNextStartedActivity();
        assertNotNull(next);
        return next.getComponent().getClassName();
    }

    private static List<Memo> storedMemos() {
        // Loads every memo row through the shared DBManager session. The save tests expect the
        // memo they just stored at index 0.
        return DBManager.getInstance().getDaoSession().getMemoDao().loadAll();
    }

    private String clipboardText() {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // Returns the text of the first item of the primary clip. It throws if nothing has been
        // copied.
        return clipboard.getPrimaryClip().getItemAt(0).getText().toString();
    }

    private void grant(String... permissions) {
        // Grants the permissions on the shadow application, so the activities' permission checks
        // pass without any prompt.
        Shadows.shadowOf((Application) context).grantPermissions(permissions);
    }

    @Test
    public void speechToTextAppendsTheRecognisedTextAndSavesAndCopiesIt() {
        assertEquals(AsrMainActivity.class.getName(), openTile(FunctionLauncher.TYPE_VOICE_TEXT));
        // Recording is granted before the activity is built, so the start click can open the
        // recognition dialog directly.
        grant(Manifest.permission.RECORD_AUDIO);
        ActivityController<AsrMainActivity> controller = Robolectric.buildActivity(AsrMainActivity.class).setup();
        AsrMainActivity activity = controller.get();
        EditText result = activity.findViewById(ViewIds.et_result);

        activity.findViewById(ViewIds.tv_start).performClick();
        // The dialog is started for a result with request code 2, and that result is fed back
        // below.
        ShadowActivity.IntentForResult dialog = Shadows.shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(BaiduASRDigitalDialog.class.getName(), dialog.intent.getComponent().getClassName());
        assertEquals(2, dialog.requestCode);

        // a finished session returns its candidates; the first one is appended
        Intent data = new Intent().putStringArrayListExtra("results", new ArrayList<>(Arrays.asList("hello world", "hello")));
        // The result carries a candidate list under "results". Only its first entry reaches the
        // box, and the recognizer must be released once a result arrives.
        Shadows.shadowOf(activity).receiveResult(dialog.intent, Activity.RESULT_OK, data);
        assertEquals("hello world", result.getText().toString());
        assertTrue(activity.recognizer.isReleased());

        // the stand-in dialog cancels: nothing is appended
        activity.findViewById(ViewIds.tv_start).performClick();
        dialog = Shadows.shadowOf(activity).getNextStartedActivityForResult();
        // A cancelled result with null data must leave the box unchanged rather than fail.
        Shadows.shadowOf(activity).receiveResult(dialog.intent, Activity.RESULT_CANCELED, null);
        assertEquals("hello world", result.getText().toString());

        // Saving stores the text as HTML, so Html.fromHtml plus trim turns it back into plain
        // text. The stored cursor position is the text length plus two line breaks: 11 + 2 = 13.
        activity.findViewById(ViewIds.tv_save).performClick();
        List<Memo> memos = storedMemos();
        assertEquals(1, memos.size());
        assertEquals("hello world", Html.fromHtml(memos.get(0).getMContent()).toString().trim());
        assertEquals("hello world\n\n".length(), (int) memos.get(0).getMCursorPosition());

        activity.findViewById(ViewIds.tv_copy).performClick();
        assertEquals("hello world", clipboardText());
        controller.pause().stop().destroy();
    }

    @Test
    public void imageOcrPicksThroughTheAlbumServiceAndRecognisesTheImage() throws Exception {
        assertEquals(OrcMainActivity.class.getName(), openTile(FunctionLauncher.TYPE_IMAGE_ORC));
        // Storage and camera are granted up front, so the start click goes straight to the album.
        grant(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        ActivityController<OrcMainActivity> controller = Robolectric.buildActivity(OrcMainActivity.class).setup();
        OrcMainActivity activity = controller.get();
        // Idling lets work posted during setup run before the box is pre-filled.
        ShadowLooper.idleMainLooper();
        EditText result = activity.findViewById(ViewIds.et_result);
        // The pre-filled text shows whether an empty recognition answer overwrites what is already
        // there.
        result.setText("第一页");

        activity.findViewById(ViewIds.tv_start).performClick();
        // The album is opened with a plain start rather than for a result, so its answer comes
        // back through a static callback instead.
        Intent album = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(AlbumActivity.class.getName(), album.getComponent().getClassName());

        // the album hands back the cropped file; recognition runs with a progress dialog
        Field callbackField = AlbumActivity.class.getDeclaredField("pickCallback");
        // pickCallback is a private static field of AlbumActivity and is read by reflection.
        // Calling onPicked with a file path does what a finished pick would.
        callbackField.setAccessible(true);
        ((AlbumCallback) callbackField.get(null)).onPicked(context.getFilesDir() + "/img_1.png");
        // The progress dialog is already showing straight after onPicked, before the main looper
        // delivers the recognition answer.
        Dialog progress = ShadowDialog.getLatestDialog();
        assertTrue(progress.isShowing());
        // Running the main looper delivers the answer and closes the dialog. The empty answer
        // leaves the pre-filled text in place.
        ShadowLooper.idleMainLooper();
        // the cloud OCR is not available here: the answer is empty and the box keeps its text
        assertFalse(progress.isShowing());
        assertEquals("第一页", result.getText().toString());

        activity.findViewById(ViewIds.tv_save).performClick();
        assertEquals("第一页", Html.fromHtml(storedMemos().get(0).getMContent()).toString().trim());
        activity.findViewById(ViewIds.tv_copy).performClick();
        assertEquals("第一页", clipboardText());
        controller.pause().stop().destroy();
    }

    /** Job: the first "allow" of the two photo permissions opens the album, whatever order the platform answers in. */
    @Test
    public void imageOcrOpensTheAlbumOnTheFirstAllow() {
        // Nothing is granted in this test, so the click first shows a dialog, and its positive
        // button triggers the runtime request.
        OrcMainActivity activity = Robolectric.buildActivity(OrcMainActivity.class).setup().get();
        activity.findViewById(ViewIds.tv_start).performClick();
        ShadowLooper.idleMainLooper();
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        // The request must ask for storage first and camera second.
        ShadowActivity.PermissionsRequest asked = Shadows.shadowOf(activity).getLastRequestedPermission();
        assertEquals(Arrays.asList(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA),
                Arrays.asList(asked.requestedPermissions));
        grant(asked.requestedPermissions);
        // The answer lists the two permissions in reverse order, camera first. The album must
        // still open on the first grant.
        activity.onRequestPermissionsResult(asked.requestCode,
                new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE},
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        ShadowLooper.idleMainLooper();
        // ComponentName equality compares both package and class, so this pins the album activity
        // exactly.
        assertEquals(new ComponentName(activity, AlbumActivity.class), Shadows.shadowOf(activity).getNextStartedActivity().getComponent());
    }

    @Test
    public void decisionWheelSpinsToOneOfTheNamesAndTheTitleCanBeEdited() {
        assertEquals(DivergenceMainActivity.class.getName(), openTile(FunctionLauncher.TYPE_DIVERGENCE));
        ActivityController<DivergenceMainActivity> controller = Robolectric.buildActivity(DivergenceMainActivity.class).setup();
        DivergenceMainActivity activity = controller.get();
        EditText names = activity.findViewById(ViewIds.et_result);
        // Names are separated by spaces, so this text gives three names and three slices.
        names.setText("张三 李四 王五");

        activity.findViewById(ViewIds.tv_start).performClick();
        // Advancing the main looper's clock by six seconds lets the spin finish and the chosen
        // name be shown.
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        String chosen = ((TextView) activity.findViewById(ViewIds.tv_result)).getText().toString();
        assertTrue(chosen, Arrays.asList("张三", "李四", "王五").contains(chosen));
        WheelSurfView wheel = activity.findViewById(ViewIds.wsv);
        // The wheel's first child carries the rotation. positionAt turns that angle and the slice
        // count into a 1-based slice, so subtracting 1 indexes the names in the order they were
        // entered.
        float rotation = ((ViewGroup) wheel).getChildAt(0).getRotation();
        assertEquals(chosen, new String[]{"张三", "李四", "王五"}[WheelSurfView.positionAt(rotation, 3) - 1]);
        // After the spin the name text is found in preferences exactly as typed.
        assertEquals("张三 李四 王五", new PreferenceManager(context).getDivergenceMember());

        // Clicking the title opens an input dialog. Confirming it updates both the title view and
        // the stored title.
        activity.findViewById(ViewIds.tv_title).performClick();
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        dialog.getInputEditText().setText("午饭吃什么");
        dialog.getActionButton(DialogAction.POSITIVE).performClick();
        assertEquals("午饭吃什么", ((TextView) activity.findViewById(ViewIds.tv_title)).getText().toString());
        assertEquals("午饭吃什么", new PreferenceManager(context).getDivergenceTitle());
        controller.pause().stop().destroy();
    }

    @Test
    public void aSingleNameIsRejectedAndTheWheelDoesNotSpin() {
        ActivityController<DivergenceMainActivity> controller = Robolectric.buildActivity(DivergenceMainActivity.class).setup();
        DivergenceMainActivity activity = controller.get();
        ((EditText) activity.findViewById(ViewIds.et_result)).setText("张三");

        // With a single name the click shows a toast, and six seconds later the result view is
        // still empty.
        activity.findViewById(ViewIds.tv_start).performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertEquals("参与人数不能小于2个", ShadowToast.getTextOfLatestToast());
        assertEquals("", ((TextView) activity.findViewById(ViewIds.tv_result)).getText().toString());
        controller.pause().stop().destroy();
    }

    @Test
    public void flipClockShowsTheTimeAndDateAndTheSecondsSwitch() {
        assertEquals(FlipClockActivity.class.getName(), openTile(FunctionLauncher.TYPE_FLIP_CLOCK));
        // The TestScheduler stands in for the computation scheduler, so the clock's timed work
        // only moves when the test advances virtual time. Trampoline runs main-thread work at once
        // on the calling thread.
        TestScheduler ticker = new TestScheduler();
        RxJavaPlugins.setComputationSchedulerHandler(s -> ticker);
        RxAndroidPlugins.setMainThreadSchedulerHandler(s -> Schedulers.trampoline());
        ActivityController<FlipClockActivity> controller = Robolectric.buildActivity(FlipClockActivity.class).setup();
        FlipClockActivity activity = controller.get();
        Calendar now = Calendar.getInstance();

        FlipClockView hour = activity.findViewById(ViewIds.fcv_hour);
        // The hour view holds the current hour of day as a number from 0 to 23.
        assertEquals(now.get(Calendar.HOUR_OF_DAY), hour.getCurrentValue());
        String date = ((TextView) activity.findViewById(ViewIds.tv_date)).getText().toString();
        // The date text is checked for the current year followed by a fixed character, and for a
        // second fixed character.
        assertTrue(date, date.startsWith(now.get(Calendar.YEAR) + "年"));
        assertTrue(date, date.contains("周"));
        // The clock window must carry the keep-screen-on flag.
        assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);

        // the controls hide themselves five ticks after they were shown
        View group = activity.findViewById(ViewIds.group);
        assertEquals(View.VISIBLE, group.getVisibility());
        // Five seconds of virtual time hide the controls, and a click on the root shows them
        // again.
        ticker.advanceTimeBy(5, TimeUnit.SECONDS);
        assertEquals(View.GONE, group.getVisibility());
        activity.findViewById(ViewIds.cl_root).performClick();
        assertEquals(View.VISIBLE, group.getVisibility());

        Switch showSecond = activity.findViewById(ViewIds.switch_show_second);
        // Seconds are shown by default. Unchecking the switch hides the seconds view and stores
        // false.
        assertTrue(showSecond.isChecked());
        showSecond.setChecked(false);
        assertEquals(View.GONE, activity.findViewById(ViewIds.fcv_second).getVisibility());
        assertFalse(new PreferenceManager(context).isClockShowSecond());
        controller.pause().stop().destroy();
    }

    /**
     * Walks the views held by the shadow window manager. It returns the content text of the first
     * view that also contains a scroll view, or null when no such window is attached.
     */
    private static TextView floatingPrompterText() {
        WindowManager windowManager = (WindowManager) ApplicationProvider.getApplicationContext()
                .getSystemService(Context.WINDOW_SERVICE);
        ShadowWindowManagerImpl shadow = Shadow.extract(windowManager);
        for (View view : shadow.getViews()) {
            View content = view.findViewById(ViewIds.tv_content);
            if (content instanceof TextView && view.findViewById(ViewIds.scrollView) != null) {
                return (TextView) content;
            }
        }
        return null;
    }

    @Test
    public void teleprompterShowsTheSavedTextInAFloatingWindow() {
        assertEquals(PrompterMainActivity.class.getName(), openTile(FunctionLauncher.TYPE_PROMTER));
        // Overlay drawing is reported as allowed, so the start click adds the floating window
        // directly.
        ShadowSettings.setCanDrawOverlays(true);
        ActivityController<PrompterMainActivity> controller = Robolectric.buildActivity(PrompterMainActivity.class).setup();
        PrompterMainActivity activity = controller.get();
        ((EditText) activity.findViewById(ViewIds.et_result)).setText("  大家好，欢迎收看  ");

        activity.findViewById(ViewIds.tv_start).performClick();
        // Leading and trailing spaces are trimmed before the text is stored and shown.
        assertEquals("大家好，欢迎收看", new PreferenceManager(context).getPrompterText());
        TextView floating = floatingPrompterText();
        assertNotNull(floating);
        assertEquals("大家好，欢迎收看", floating.getText().toString());

        // The save button here removes the floating window, after which the lookup finds nothing.
        activity.findViewById(ViewIds.tv_save).performClick();
        assertNull(floatingPrompterText());
        controller.pause().stop().destroy();
    }

    @Test
    public void teleprompterWithoutOverlayPermissionOpensItsSettingsPage() {
        // With overlay drawing refused, no window is added and the platform's overlay permission
        // settings screen is started instead.
        ShadowSettings.setCanDrawOverlays(false);
        ActivityController<PrompterMainActivity> controller = Robolectric.buildActivity(PrompterMainActivity.class).setup();
        PrompterMainActivity activity = controller.get();
        activity.findViewById(ViewIds.tv_start).performClick();
        assertNull(floatingPrompterText());
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Shadows.shadowOf(activity).getNextStartedActivity().getAction());
        controller.pause().stop().destroy();
    }

    @Test
    public void scrollingMarqueeKeepsTextSpeedSizeAndColourAndOpensFullScreen() {
        assertEquals(ScrollTextMainActivity.class.getName(), openTile(FunctionLauncher.TYPE_SCROLL_TEXT));
        ActivityController<ScrollTextMainActivity> controller = Robolectric.buildActivity(ScrollTextMainActivity.class).setup();
        ScrollTextMainActivity activity = controller.get();
        PreferenceManager preferences = new PreferenceManager(context);

        ((EditText) activity.findViewById(ViewIds.et_result)).setText("生日快乐");
        // The text is stored as soon as it is typed, with no button press.
        assertEquals("生日快乐", preferences.getScrollText());

        SeekBar speed = activity.findViewById(ViewIds.seekbar);
        // setProgress alone does not call onStopTrackingTouch, so the listener is called by hand.
        // The stored values are derived from progress: 6 becomes a speed of 10, and 40 becomes a
        // size of 72.
        speed.setProgress(6);
        Shadows.shadowOf(speed).getOnSeekBarChangeListener().onStopTrackingTouch(speed);
        assertEquals(10, preferences.getScrollTextSpeed());
        SeekBar size = activity.findViewById(ViewIds.seekbar_textsize);
        size.setProgress(40);
        Shadows.shadowOf(size).getOnSeekBarChangeListener().onStopTrackingTouch(size);
        assertEquals(72, preferences.getScrollTextSize());

        RecyclerView colors = activity.findViewById(ViewIds.rv_colors);
        RecyclerView.Adapter adapter = colors.getAdapter();
        // A holder for item 1 is created and bound directly so its click can be fired. The stored
        // colour must equal entry 1 of the colour array resource.
        RecyclerView.ViewHolder holder = adapter.createViewHolder(colors, adapter.getItemViewType(1));
        adapter.bindViewHolder(holder, 1);
        holder.itemView.performClick();
        String picked = context.getResources().getStringArray(ArrayResourceIds.normal_func_array_colors)[1];
        assertEquals(picked, preferences.getScrollTextColor());

        activity.findViewById(ViewIds.tv_start).performClick();
        Intent next = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(ScrollTextActivity.class.getName(), next.getComponent().getClassName());
        // The full-screen activity is built with the very intent that was started, so it receives
        // the same extras.
        ActivityController<ScrollTextActivity> full = Robolectric.buildActivity(ScrollTextActivity.class, next).setup();
        assertNotNull(full.get().findViewById(ViewIds.stv));
        assertTrue((full.get().getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
        full.pause().stop().destroy();
        controller.pause().stop().destroy();
    }

    @Test
    public void whiteNoiseTimerCountsDownPausesStopsAndRunsThePomodoro() {
        assertEquals(WhiteNoiseActivity.class.getName(), openTile(FunctionLauncher.TYPE_WHITE_NOISE));
        ActivityController<WhiteNoiseActivity> controller = Robolectric.buildActivity(WhiteNoiseActivity.class).setup();
        WhiteNoiseActivity activity = controller.get();
        PreferenceManager preferences = new PreferenceManager(context);
        TextView timing = activity.findViewById(ViewIds.tv_timing);
        View start = activity.findViewById(ViewIds.iv_start);

        // count-down, 25 minutes by default
        assertEquals("25:00", timing.getText().toString());
        start.performClick();
        // In these asserts status 0 follows a start or resume, 2 follows a pause, and 1 follows a
        // stop.
        assertEquals(0, preferences.getTimingStatus(1));
        Intent service = Shadows.shadowOf((Application) context).getNextStartedService();
        assertEquals(WhiteNoiseTimingService.class.getName(), service.getComponent().getClassName());
        // A tick with 100 elapsed seconds leaves 1500 − 100 = 1400 seconds, which is shown as
        // 23:20.
        EventBus.getDefault().post(new TimingTickEvent(100));
        assertEquals("23:20", timing.getText().toString());
        start.performClick();
        assertEquals(2, preferences.getTimingStatus(1));
        start.performClick();
        assertEquals(0, preferences.getTimingStatus(1));
        // Stopping restores the full 25:00 display.
        activity.findViewById(ViewIds.btn_stop).performClick();
        assertEquals(1, preferences.getTimingStatus(0));
        assertEquals("25:00", timing.getText().toString());

        // pomodoro: work, then the short break
        ((SwitchMultiButton) activity.findViewById(ViewIds.switchmultibutton)).setSelectedTab(1);
        assertEquals(2, preferences.getTimingType());
        start.performClick();
        // A tick of 25 × 60 = 1500 seconds ends the work phase. The status becomes stopped, the
        // tomato status becomes 1, and the display and tip switch to the 5-minute short break.
        EventBus.getDefault().post(new TimingTickEvent(25 * 60));
        assertEquals(1, preferences.getTimingStatus(0));
        assertEquals(1, preferences.getTomatoCurrentStatus());
        assertEquals("05:00", timing.getText().toString());
        assertEquals("短休息", ((TextView) activity.findViewById(ViewIds.tv_tip)).getText().toString());
        start.performClick();
        // A 300-second tick ends the break: tomato status returns to 0 and the session counter
        // moves to 2. The toast is posted, so the looper must run before it can be read.
        EventBus.getDefault().post(new TimingTickEvent(5 * 60));
        assertEquals(0, preferences.getTomatoCurrentStatus());
        assertEquals(2, preferences.getTomatoCurrentSession());
        ShadowLooper.idleMainLooper();
        assertEquals("休息结束，开始专注", ShadowToast.getTextOfLatestToast());

        // count-up
        ((SwitchMultiButton) activity.findViewById(ViewIds.switchmultibutton)).setSelectedTab(2);
        start.performClick();
        // Counting up shows the elapsed seconds directly, so 42 becomes 00:42, and the status
        // stays 0.
        EventBus.getDefault().post(new TimingTickEvent(42));
        assertEquals("00:42", timing.getText().toString());
        assertEquals(0, preferences.getTimingStatus(1));
        activity.findViewById(ViewIds.btn_stop).performClick();
        controller.pause().stop().destroy();
    }

    @Test
    public void lunarPageOpensAsItStands() {
        ActivityController<LunarMainActivity> controller = Robolectric.buildActivity(LunarMainActivity.class).setup();
        // Only checks that the lunar page gets through setup without finishing.
        assertFalse(controller.get().isFinishing());
        controller.pause().stop().destroy();
    }
}
