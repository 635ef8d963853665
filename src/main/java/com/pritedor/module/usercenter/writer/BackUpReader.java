/*
 * Holds the database, a name and a file for reading a backup, and reports whether an attribute is
 * excluded.
 */
package com.pritedor.module.usercenter.writer;

import android.database.sqlite.SQLiteDatabase;

import java.io.File;
import java.util.Set;

public class BackUpReader {

    SQLiteDatabase database;
    String name;
    File file;
    /**
     * Never assigned in this class, so isExcluded answers false for every attribute unless a set
     * is assigned from elsewhere in the package.
     */
    Set<String> exclusions = null;


    public enum ReaderFormat {
        JSON, XML
    }

    private BackUpReader() {
        ReaderFormat format = ReaderFormat.JSON;
    }


    public BackUpReader(SQLiteDatabase db, String name, File file, ReaderFormat format) {
        this();
        this.database = db;
        this.file = file;
        this.name = name;
    }

    public String getName() {
        return name;
    }

    /**
     * Returns true only when a non-null exclusion set contains the attribute.
     */
    public boolean isExcluded(String attr) {
        if (exclusions == null) {
            return false;
        }
        return exclusions.contains(attr);
    }

    public SQLiteDatabase getDatabase() {
        return database;
    }

    public File getFile() {
        return file;
    }
}
