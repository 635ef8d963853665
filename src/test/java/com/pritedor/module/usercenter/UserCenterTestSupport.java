/*
 * Gives the user-centre tests the app's database, the external backup folder, a few seeded rows, a
 * text readout of every table a restore refills, file helpers and an EventBus success counter. The
 * three tables that seed writes to (BROWSER_WEB, MONEY_RECORD, SCHULTE_GRID_RECORD) are all in
 * RESTORED_TABLES, so dump shows them. Two dumps can be compared line by line because dump sorts
 * each table by _id.
 */
package com.pritedor.module.usercenter;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Environment;

import com.pritedor.data.dao.db.DBManager;
import com.pritedor.module.usercenter.event.BackUpSuccessEvent;

import org.greenrobot.eventbus.Subscribe;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/** Shared pieces of the user-centre tests: rows to back up, a readout of the tables, files. */
final class UserCenterTestSupport {

    /** The tables ResumeDataActivity empties and refills. */
    static final String[] RESTORED_TABLES = {"HABIT_HIT", "HABIT_HIT_GROUP", "HABIT_HIT_RECORD", "Memo", "MEMO_GROUP",
            "MEMO_ITEM", "memotodo", "memotodogroup", "memotodorecord", "NOTE", "NOTE_GROUP", "NOTE_ITEM", "DEC_DAY",
            "SCHULTE_GRID_RECORD", "REMINDER", "ACCOUNT", "MONEY_RECORD", "MONEY_TYPE", "BROWSER_WEB", "BOX_FUNCTION"};

    private UserCenterTestSupport() {
    }

    /**
     * Goes through the DBManager singleton, so the tests read and write the same database the app
     * code uses.
     */
    static SQLiteDatabase db() {
        return DBManager.getInstance().getSQLiteDatabase();
    }

    /** Where LocalBackupService puts its .box files. */
    static File backupDir() {
        // The path is the external storage root plus a fixed subfolder, and it keeps the trailing
        // slash.
        return new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/OneBox/backup/");
    }

    /** A few rows of several kinds: text with Chinese and quotes, a NULL column, large numbers. */
    static void seed(SQLiteDatabase db) {
        // insertOrThrow makes a wrong column or a broken constraint fail the test at once, instead
        // of returning -1 quietly.
        ContentValues web = new ContentValues();
        web.put("NAME", "搜索 \"引擎\"");
        web.put("URL", "https://example.org/?q=a&b=1");
        // The NULL column shows in dump as type 0 (Cursor.FIELD_TYPE_NULL) with the text "null",
        // so a restore that writes an empty string instead would show a difference.
        web.putNull("COLOR");
        web.put("ORDER_NUM", 3);
        web.put("USE_TIMES", 12);
        db.insertOrThrow("BROWSER_WEB", null, web);

        ContentValues money = new ContentValues();
        money.put("RECORD_TYPE", 1);
        money.put("MONEY_TYPE_ID", 2);
        // The value is above the int range, so it checks that a full 64-bit integer survives the
        // round trip.
        money.put("MONEY", 1234567890123L);
        money.put("DATE", "2024-05-06");
        money.put("YEAR", 2024);
        money.put("MONTH", 5);
        money.put("DAY", 6);
        money.put("REMARK", "午饭\n第二行");
        db.insertOrThrow("MONEY_RECORD", null, money);

        ContentValues grid = new ContentValues();
        grid.put("AVG_COST_TIME", 1500);
        grid.put("BEST_COST_TIME", 900);
        grid.put("TIMES", 4);
        grid.put("RECORD_DATE", "2024-05-06");
        grid.put("SCHULTE_TYPE", "5x5");
        db.insertOrThrow("SCHULTE_GRID_RECORD", null, grid);
    }

    /** Every row of the restored tables, each column as its SQLite type and text. */
    static List<String> dump(SQLiteDatabase db) {
        List<String> rows = new ArrayList<>();
        for (String table : RESTORED_TABLES) {
            // Table names mix upper and lower case and are quoted as they are. Every listed table
            // must have an _id column, or rawQuery throws.
            Cursor c = db.rawQuery("SELECT * FROM \"" + table + "\" ORDER BY _id", null);
            try {
                while (c.moveToNext()) {
                    StringBuilder row = new StringBuilder(table);
                    for (int i = 0; i < c.getColumnCount(); i++) {
                        // Each column is written as name=type:text, where type is the Cursor
                        // FIELD_TYPE constant. For example, the seeded web row gives
                        // ...|COLOR=0:null|..., so a change in storage type shows even when the
                        // text matches.
                        row.append('|').append(c.getColumnName(i)).append('=').append(c.getType(i)).append(':').append(c.getString(i));
                    }
                    rows.add(row.toString());
                }
            } finally {
                // The cursor is closed in finally, so a failing query or read on one table does
                // not leave it open.
                c.close();
            }
        }
        return rows;
    }

    /**
     * Deletes depth-first: listFiles returns null for a plain file or a missing path, and that
     * ends the recursion. The result of each delete is ignored.
     */
    static void deleteTree(File f) {
        File[] children = f.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteTree(child);
            }
        }
        f.delete();
    }

    static File[] boxFiles() {
        // Only names ending in .box count. listFiles gives null when the folder does not exist,
        // and that becomes an empty array so callers can loop without a check.
        File[] files = backupDir().listFiles((dir, name) -> name.endsWith(".box"));
        return files == null ? new File[0] : files;
    }

    /** A zip with one entry of the given name and text. */
    static File zipWith(File zip, String entryName, String text) throws Exception {
        // Creates missing parent folders first. The entry text is written as UTF-8 bytes.
        zip.getParentFile().mkdirs();
        ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip));
        try {
            out.putNextEntry(new ZipEntry(entryName));
            out.write(text.getBytes("UTF-8"));
            out.closeEntry();
        } finally {
            // close writes the zip's central directory; without it the file would not read back as
            // a zip.
            out.close();
        }
        return zip;
    }

    /** Counts the success events of local backups. */
    public static class BackupEvents {
        /**
         * Starts at zero. It only counts once the caller registers the instance with EventBus.
         */
        public int successes;

        @Subscribe
        public void onSuccess(BackUpSuccessEvent event) {
            successes++;
        }
    }
}
