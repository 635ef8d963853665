/*
 * Plugs the app's migration logic into greenDAO's open helper: schema upgrades are passed to
 * DBManager.upgradeDB, so the helper itself does not recreate any tables.
 */
package com.pritedor.data.dao.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.pritedor.data.dao.DaoMaster;

import org.greenrobot.greendao.database.Database;

public class MCDevOpenHelper extends DaoMaster.OpenHelper {

    public MCDevOpenHelper(Context context, String name) {
        super(context, name);
    }

    public MCDevOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
        super(context, name, factory);
    }


    @Override
    public void onUpgrade(Database db, int oldVersion, int newVersion) {
        // Runs from inside getWritableDatabase, using the DBManager singleton that is opening the
        // database.
        DBManager.getInstance().upgradeDB(db,oldVersion,newVersion);
    }
}
