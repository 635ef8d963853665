package com.pritedor.module.usercenter.writer;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reads "<name>.json" from the folder, as BackUpWriter wrote it, and inserts the rows of one table
 * at a time into the database given to restoreTable.
 */
public class DatabaseRestorer {

    private final JSONObject tables;

    public DatabaseRestorer(SQLiteDatabase db, String name, File dir) throws IOException, JSONException {
        JSONObject root = new JSONObject(readText(new File(dir, name + ".json")));
        this.tables = root.getJSONObject(name);
    }

    private static String readText(File file) throws IOException {
        InputStream in = new FileInputStream(file);
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            return out.toString("UTF-8");
        } finally {
            in.close();
        }
    }

    /**
     * Inserts every saved row of the table, in one transaction; a table missing from the backup
     * inserts nothing. The listener, when given, hears the index of each row inserted.
     */
    public void restoreTable(SQLiteDatabase db, String table, BackUpWriteListener listener) throws JSONException {
        JSONArray rows = tables.optJSONArray(table);
        if (rows == null) {
            return;
        }
        db.beginTransaction();
        try {
            for (int i = 0; i < rows.length(); i++) {
                JSONObject row = rows.getJSONObject(i);
                ContentValues values = new ContentValues();
                Iterator<String> keys = row.keys();
                while (keys.hasNext()) {
                    String key = keys.next();
                    values.put(key, row.getString(key));
                }
                db.insertOrThrow("\"" + table + "\"", null, values);
                if (listener != null) {
                    listener.onIndex(i);
                }
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }
}
