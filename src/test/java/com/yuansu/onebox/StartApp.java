/*
 * Starts the app from its launcher intent under Robolectric with native graphics, after pointing
 * the site URL at a local server. If the first activity starts another and finishes itself, that
 * one hop is followed, and the activity reached is reported. The visible view tree is printed with
 * ids and texts, a showing dialog is printed after it, and both are drawn into
 * target/start-screen.png, with the dialog centred over a dimmed screen.
 */
package com.yuansu.onebox;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import app.config.SiteConfig;
import com.yuansu.onebox.server.StandInServer;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The start command (README): runs the app from its launcher intent under Robolectric, prints the
 * screen's view tree with texts and saves a PNG of it as target/start-screen.png.
 * Not part of the test run: `mvn -q test -Dtest=StartApp`.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    /** The app's server is the local stand-in; the base-URL setting points at it before the app starts. */
    @BeforeClass
    public static void startServer() throws Exception {
        // Runs once before any activity exists, so code that reads SiteConfig.siteUrl at startup
        // sees the local server's address.
        SiteConfig.siteUrl = StandInServer.start().url();
    }

    @Test
    public void start() throws Exception {
        android.content.Context context = ApplicationProvider.getApplicationContext();
        // The launcher activity comes from the package manager. Its class is loaded by name, and
        // asSubclass throws if it is not an Activity.
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(cls, intent).setup().visible().get();
        ShadowLooper.idleMainLooper();
        Activity shown = activity;
        Intent next = org.robolectric.Shadows.shadowOf(activity).getNextStartedActivity();
        // Only one hop is followed. An activity that starts another but stays open remains the one
        // shown.
        if (next != null && activity.isFinishing()) {
            Class<? extends Activity> nextCls = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            shown = Robolectric.buildActivity(nextCls, next).setup().visible().get();
            ShadowLooper.idleMainLooper();
        }
        System.out.println("== " + shown.getClass().getName() + " title=" + shown.getTitle());
        View decor = shown.getWindow().getDecorView();
        print(decor, 0);
        // ShadowDialog keeps the latest dialog of the whole run, so it is used only while it is
        // still showing.
        Dialog dialog = ShadowDialog.getLatestDialog();
        View dialogDecor = null;
        if (dialog != null && dialog.isShowing()) {
            System.out.println("== dialog " + dialog.getClass().getName());
            dialogDecor = dialog.getWindow().getDecorView();
            print(dialogDecor, 0);
        }
        // Sizes below 320x480 are raised: a decor view with zero size gives a 320x480 bitmap.
        int w = Math.max(decor.getWidth(), 320), h = Math.max(decor.getHeight(), 480);
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        decor.draw(canvas);
        if (dialogDecor != null) {
            // Black at alpha 0x99 (about 60%) dims the screen behind the dialog.
            canvas.drawColor(0x99000000);
            canvas.save();
            // Centres the dialog: for w=1080 and a dialog 800 wide, it is shifted by 140 px.
            canvas.translate((w - dialogDecor.getWidth()) / 2f, (h - dialogDecor.getHeight()) / 2f);
            dialogDecor.draw(canvas);
            canvas.restore();
        }
        // The path is relative to the working directory, and the target folder must already exist
        // or the stream fails.
        File out = new File("target/start-screen.png");
        try (FileOutputStream stream = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        System.out.println("== screenshot " + out.getPath() + " " + w + "x" + h);
    }

    private static void print(View view, int depth) {
        // A view that is not VISIBLE is skipped together with all of its children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        StringBuilder line = new StringBuilder();
        for (int i = 0; i < depth; i++) {
            line.append("  ");
        }
        line.append(view.getClass().getSimpleName());
        if (view.getId() != View.NO_ID) {
            // getResourceEntryName throws Resources.NotFoundException, a RuntimeException, for ids
            // made at runtime. The catch then just leaves the name off.
            try {
                line.append(" #").append(view.getResources().getResourceEntryName(view.getId()));
            } catch (RuntimeException ignored) {
                // an id without a resource name
            }
        }
        // Only non-empty text is printed, in quotes after the class and id.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            line.append(" \"").append(((TextView) view).getText()).append('"');
        }
        System.out.println(line);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i), depth + 1);
            }
        }
    }
}
