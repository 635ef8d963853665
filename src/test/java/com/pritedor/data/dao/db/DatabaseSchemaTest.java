/*
 * Opens real SQLite files through MCDevOpenHelper under Robolectric and reads sqlite_master to see
 * which tables exist. One test opens a new file. Another builds an older file by creating every
 * current table, dropping the ones that later upgrades add, and marking it version 3; the helper
 * then upgrades it. The third writes a MoneyType and a MoneyRecord that points to it, then reads
 * both back through the greenDAO session. Each test uses its own database name, so no rows are
 * shared.
 */
package com.pritedor.data.dao.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import androidx.test.core.app.ApplicationProvider;

import com.pritedor.data.dao.DaoMaster;
import com.pritedor.data.dao.DaoSession;
import com.pritedor.data.dao.bean.BoxFunction;
import com.pritedor.data.dao.bean.MoneyRecord;
import com.pritedor.data.dao.bean.MoneyType;

import org.greenrobot.greendao.database.StandardDatabase;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

/** The database the app opens: a new install, an upgrade from an older schema, linked money rows. */
@RunWith(RobolectricTestRunner.class)
public class DatabaseSchemaTest {

    /**
     * Dropped to build the version 3 layout, and expected back once the upgrade has run.
     */
    private static final String[] ADDED_BY_UPGRADES = {"ACCOUNT", "MONEY_TYPE", "MONEY_RECORD", "BROWSER_WEB", "SUN_APP_WIDGET"};

    /**
     * A TreeSet keeps the names sorted and without duplicates, so failure messages list them in
     * order.
     */
    private static Set<String> tables(SQLiteDatabase db) {
        Set<String> names = new TreeSet<>();
        Cursor c = db.rawQuery("select name from sqlite_master where type='table'", null);
        while (c.moveToNext()) names.add(c.getString(0));
        c.close();
        return names;
    }

    @Test
    public void newInstallCreatesEveryTable() {
        Application app = ApplicationProvider.getApplicationContext();
        // Asking for the writable database on a file that does not exist yet runs the helper's
        // create path.
        SQLiteDatabase db = new MCDevOpenHelper(app, "fresh.db").getWritableDatabase();
        Set<String> t = tables(db);
        for (String n : new String[]{"ACCOUNT", "BOX_FUNCTION", "BROWSER_WEB", "MONEY_TYPE", "MONEY_RECORD", "NOTE",
                "memotodo", "memotodogroup", "memotodorecord", "SUN_APP_WIDGET", "Memo", "MEMO_ITEM"})
            assertTrue(n, t.contains(n));
        // A new file is stamped straight at the current schema version.
        assertEquals(DaoMaster.SCHEMA_VERSION, db.getVersion());
        db.close();
    }

    @Test
    public void versionThreeUpgradesThroughEveryLaterStep() {
        Application app = ApplicationProvider.getApplicationContext();
        SQLiteDatabase raw = app.openOrCreateDatabase("old.db", 0, null);
        // false means the CREATE statements carry no IF NOT EXISTS, which works here because the
        // file is new.
        DaoMaster.createAllTables(new StandardDatabase(raw), false);
        for (String n : ADDED_BY_UPGRADES) raw.execSQL("DROP TABLE \"" + n + "\"");
        // Version 3 makes the next open run every upgrade step from 3 onward.
        raw.setVersion(3);
        raw.close();

        SQLiteDatabase up = new MCDevOpenHelper(app, "old.db").getWritableDatabase();
        // 7 is the version the helper leaves after its last upgrade step.
        assertEquals(7, up.getVersion());
        Set<String> t = tables(up);
        for (String n : ADDED_BY_UPGRADES) assertTrue(n, t.contains(n));
        List<Long> ids = new ArrayList<>();
        for (BoxFunction f : new DaoMaster(up).newSession().getBoxFunctionDao().loadAll()) ids.add(f.getId());
        // The upgrades leave exactly three BoxFunction rows, ids 9, 10 and 11, in that load order.
        assertEquals("[9, 10, 11]", ids.toString());
        up.close();
    }

    @Test
    public void moneyRecordAndItsTypeLoadEachOther() {
        Application app = ApplicationProvider.getApplicationContext();
        SQLiteDatabase db = new MCDevOpenHelper(app, "money.db").getWritableDatabase();
        DaoSession s = new DaoMaster(db).newSession();
        MoneyType type = new MoneyType(null, "#fff", "food", 0, 0, 0);
        s.getMoneyTypeDao().insert(type);
        s.getMoneyRecordDao().insert(new MoneyRecord(null, 0, type.getId(), 1234, "2020-01-02 00:00:00", 2020, 1, 2, ""));
        // Clearing the session drops its cached entities, so the next load reads the rows from the
        // database and resolves the link anew.
        s.clear();
        MoneyRecord r = s.getMoneyRecordDao().loadAll().get(0);
        assertEquals("food", r.getMoneyType().getTitle());
        // The link also works backwards: the type's record list holds the single record.
        assertEquals(1, r.getMoneyType().getMoneyRecords().size());
        db.close();
    }
}
