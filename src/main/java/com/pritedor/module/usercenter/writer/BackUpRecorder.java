/*
 * Public holder for the database, name and file of a backup being recorded, plus a set of column
 * keys gathered through addKey.
 */
package com.pritedor.module.usercenter.writer;

import android.database.sqlite.SQLiteDatabase;

import java.io.File;
import java.util.HashSet;
import java.util.Set;

public class BackUpRecorder {

    public SQLiteDatabase database;
    public String name;
    public File file;
    /**
     * Starts empty. As a HashSet it keeps each column once, so adding a column twice has no
     * effect, and its iteration order is not fixed.
     */
    public Set<String> keys = new HashSet<String>();

    public enum WriterFormat {
        JSON, XML_NOT_SUPPORTED
    }

    private BackUpRecorder() {
    }

    public BackUpRecorder(SQLiteDatabase db, String name, File file) {
        this();
        this.database = db;
        this.file = file;
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void addKey(String column) {
        keys.add(column);
    }
}
