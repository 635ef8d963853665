package com.pritedor.module.usercenter.writer;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;

import org.json.JSONException;

/**
 * Walks every table of the database and hands each row to the subclass as string values; close
 * writes the result to "<name>.json" in the given folder, e.g. "backup/OneBox.json". Layout:
 * {name: {TABLE: [{COLUMN: "value", ...}, ...], ...}}; a NULL column is left out of its row.
 */
public abstract class BackUpWriter {

    protected SQLiteDatabase database;
    protected File file;
    private String name;

    public BackUpWriter(SQLiteDatabase db, File file) {
        this.database = db;
        this.file = file;
    }

    protected abstract void beginObject(String name) throws JSONException;

    protected abstract void beginArray(String name) throws JSONException;

    protected abstract void beginItem();

    protected abstract void writeString(String key, String value) throws JSONException;

    protected abstract void endItem();

    protected abstract void flush();

    protected abstract String toJsonString() throws JSONException;

    public void write(BackUpReader reader) throws JSONException {
        name = reader.getName();
        beginObject(name);
        Cursor tables = database.rawQuery("SELECT name FROM sqlite_master WHERE type = ? AND name NOT LIKE ? AND name <> ?",
                new String[]{"table", "sqlite_%", "android_metadata"});
        try {
            while (tables.moveToNext()) {
                String table = tables.getString(0);
                if (!reader.isExcluded(table)) {
                    writeTable(table);
                }
            }
        } finally {
            tables.close();
        }
        flush();
    }

    private void writeTable(String table) throws JSONException {
        beginArray(table);
        Cursor cursor = database.query("\"" + table + "\"", null, null, null, null, null, null);
        try {
            String[] columns = cursor.getColumnNames();
            while (cursor.moveToNext()) {
                beginItem();
                for (int i = 0; i < columns.length; i++) {
                    if (!cursor.isNull(i)) {
                        writeString(columns[i], cursor.getString(i));
                    }
                }
                endItem();
            }
        } finally {
            cursor.close();
        }
    }

    /**
     * Writes what has been gathered so far; nothing is written when write was never called. A
     * file that can't be written throws, so the caller doesn't report a backup that is missing.
     */
    public void close() {
        if (name == null) {
            return;
        }
        Writer out = null;
        try {
            file.mkdirs();
            out = new OutputStreamWriter(new FileOutputStream(new File(file, name + ".json")), "UTF-8");
            out.write(toJsonString());
            out.flush();
        } catch (Exception e) {
            throw new RuntimeException("backup write failed: " + file, e);
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (Exception ignored) {
                }
            }
        }
    }
}
