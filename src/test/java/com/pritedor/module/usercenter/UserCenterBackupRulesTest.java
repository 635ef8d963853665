/*
 * Checks three rules of the user-centre backup code. A JSON backup written by JsonBackUpWriter and
 * read back table by table by DatabaseRestorer reproduces the seeded rows. An archive entry whose
 * path climbs out of its folder is refused without writing the entry or changing the database. A
 * theme set through AppPrefs persists in shared preferences and colours a screen built afterwards.
 * All tests share one cache folder that setUp empties and recreates, and the IO scheduler is
 * swapped for a trampoline so background work finishes before the assertions run.
 */
package com.pritedor.module.usercenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;

import androidx.test.core.app.ApplicationProvider;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.pritedor.module.usercenter.writer.BackUpReader;
import com.pritedor.module.usercenter.writer.BackUpWriter;
import com.pritedor.module.usercenter.writer.DatabaseRestorer;
import com.pritedor.module.usercenter.writer.JsonBackUpWriter;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.util.List;

import app.calendar.AppPrefs;
import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

/** The rules the backup jobs rest on: the writer/restorer round trip, the zip-slip refusal, the saved theme. */
@RunWith(RobolectricTestRunner.class)
public class UserCenterBackupRulesTest {

    private Context context;
    private File dir;

    @Before
    public void setUp() {
        // Running IO work on the calling thread makes Rx chains complete before the assertions;
        // tearDown resets this so later tests get the normal schedulers.
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        context = ApplicationProvider.getApplicationContext();
        dir = new File(context.getCacheDir(), "uc-backup");
        // Deleting before mkdirs clears files left by an earlier test, so the exists checks below
        // see only this test's output.
        UserCenterTestSupport.deleteTree(dir);
        dir.mkdirs();
    }

    @After
    public void tearDown() {
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
    }

    @Test
    public void writerOutputRestoresTheSameRows() throws Exception {
        SQLiteDatabase db = UserCenterTestSupport.db();
        UserCenterTestSupport.seed(db);
        List<String> before = UserCenterTestSupport.dump(db);

        BackUpReader reader = new BackUpReader(db, "OneBox", dir, BackUpReader.ReaderFormat.JSON);
        // The writer takes its database and target file from the reader, so the JSON lands in dir
        // and is named after the reader's second argument, as the OneBox.json check below expects.
        BackUpWriter writer = new JsonBackUpWriter(reader.getDatabase(), reader.getFile());
        writer.write(reader);
        writer.close();
        File json = new File(dir, "OneBox.json");
        assertTrue(json.exists());
        // The top-level object is keyed by the database name, and under it each table name maps to
        // an array of row objects.
        JSONObject tables = new JSONObject(new String(java.nio.file.Files.readAllBytes(json.toPath()), "UTF-8")).getJSONObject("OneBox");
        assertTrue(tables.has("BROWSER_WEB"));
        // a NULL column is left out of its row
        assertFalse(tables.getJSONArray("BROWSER_WEB").getJSONObject(0).has("COLOR"));

        // Emptying every restored table first means any row seen afterwards can only have come
        // back from the JSON file.
        for (String table : UserCenterTestSupport.RESTORED_TABLES) {
            db.execSQL("DELETE FROM \"" + table + "\"");
        }
        DatabaseRestorer restorer = new DatabaseRestorer(db, "OneBox", dir);
        for (String table : UserCenterTestSupport.RESTORED_TABLES) {
            restorer.restoreTable(db, table, null);
        }
        assertEquals(before, UserCenterTestSupport.dump(db));
    }

    @Test
    public void restoreRefusesAnEntryThatLeavesTheFolder() throws Exception {
        SQLiteDatabase db = UserCenterTestSupport.db();
        UserCenterTestSupport.seed(db);
        List<String> before = UserCenterTestSupport.dump(db);
        // The archive's single entry name starts with ../, so extracting it beside inner/evil.box
        // would put it straight into dir, which is where the check below looks.
        File box = UserCenterTestSupport.zipWith(new File(dir, "inner/evil.box"), "../escaped.json", "{\"OneBox\":{}}");

        // The from and path extras hand the archive to the restore screen, which asks for
        // confirmation before doing anything.
        ResumeDataActivity resume = Robolectric.buildActivity(ResumeDataActivity.class,
                new Intent(context, ResumeDataActivity.class).putExtra("from", 1).putExtra("path", box.getPath())).setup().get();
        MaterialDialog confirm = (MaterialDialog) ShadowDialog.getLatestDialog();
        confirm.getActionButton(DialogAction.POSITIVE).performClick();
        // Idling the main looper lets work posted by the confirm click run before the checks.
        ShadowLooper.idleMainLooper();

        // The escaping entry was not written, no row changed, and the screen stays open instead of
        // finishing.
        assertFalse(new File(dir, "escaped.json").exists());
        assertEquals(before, UserCenterTestSupport.dump(UserCenterTestSupport.db()));
        assertFalse(resume.isFinishing());
    }

    @Test
    public void themeChoiceIsKeptForLaterScreens() {
        // The raw read of app_theme with a default of -1 proves the value reached the preferences
        // file and not only the AppPrefs getter.
        AppPrefs.setTheme(5);
        assertEquals(5, AppPrefs.getTheme());
        assertEquals(5, context.getSharedPreferences(AppPrefs.APP_SETTING_NAME, Context.MODE_PRIVATE).getInt("app_theme", -1));
        AboutActivity screen = Robolectric.buildActivity(AboutActivity.class).setup().get();
        // A screen built after the change takes its primary colour from the saved index; the test
        // expects this colour for index 5.
        assertEquals(0xFFF44336, screen.getPrimaryColor());
    }
}
