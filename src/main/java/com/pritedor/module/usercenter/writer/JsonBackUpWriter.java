/*
 * Builds a backup as a single JSON tree. beginObject adds a named object under the root, and
 * beginArray adds a named array to that object. beginItem, writeString and endItem then fill one
 * object and append it to the array. The calls must follow this nesting order, because each step
 * writes into the object or array made by the step before, and a field that is still null throws.
 * toJsonString renders the whole root.
 */
package com.pritedor.module.usercenter.writer;

import android.database.sqlite.SQLiteDatabase;

import java.io.File;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonBackUpWriter extends BackUpWriter {

    /**
     * Shared by every beginObject call for the writer's lifetime; putting the same name twice
     * replaces the earlier object.
     */
    private JSONObject root = new JSONObject();

    private JSONObject currentObject;
    private JSONObject currentItem;
    private JSONArray currentArray;

    public JsonBackUpWriter(SQLiteDatabase db, File file) {
        super(db, file);
    }

    //在整体root下增加Object，比如 user:{info}
    @Override
    protected void beginObject(String name) throws JSONException {
        currentObject = new JSONObject();
        root.put(name, currentObject);
    }

    //在item下增加key-value，比如 icon: "sdcard/download/xxx.jpg"
    @Override
    protected void writeString(String key, String value) throws JSONException {
        currentItem.put(key, value);
    }

    //在currentObject下增加array，比如 tracks:[]
    @Override
    protected void beginArray(String name) throws JSONException {
        currentArray = new JSONArray();
        currentObject.put(name, currentArray);
    }

    //新建item，比如{name, icon, ...}
    @Override
    protected void beginItem() {
        currentItem = new JSONObject();
    }

    @Override
    protected void flush() {

    }

    //array上增加item，比如 array.put({item_a, item_b, item_c})
    @Override
    protected void endItem() {
        // Appends a reference to the item, not a copy, so a writeString before the next beginItem
        // still changes the appended entry.
        currentArray.put(currentItem);
    }

    @Override
    protected String toJsonString() throws JSONException {
        // Indents each nesting level by one space.
        return root.toString(1);
    }
}
