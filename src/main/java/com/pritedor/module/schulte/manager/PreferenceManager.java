/*
 * Reads and writes two Schulte settings, the board type string and the music flag, in a private
 * shared-preferences file. Each setter opens a new editor and calls commit(), which writes
 * synchronously, so the value is stored by the time the call returns.
 */
package com.pritedor.module.schulte.manager;

import android.content.Context;
import android.content.SharedPreferences;

public class PreferenceManager {

    private Context context;

    public PreferenceManager(Context context) {
        this.context = context;
    }

    private SharedPreferences.Editor getEditor() {
        return getPreferences().edit();
    }

    public void setSchulteType(String type) {
        SharedPreferences.Editor editor = getEditor();
        editor.putString("schulte_type", type);
        editor.commit();
    }

    public void setMusicOn(boolean isOpen) {
        SharedPreferences.Editor editor = getEditor();
        editor.putBoolean("schulte_music_on", isOpen);
        editor.commit();
    }

    /**
     * Unset values fall back to music on here and to the type "5x5" in getSchulteType.
     */
    public boolean isMusicOn() {
        return getPreferences().getBoolean("schulte_music_on", true);
    }

    public String getSchulteType() {
        return getPreferences().getString("schulte_type", "5x5");
    }

    public SharedPreferences getPreferences() {
        return context.getSharedPreferences("moudle_schulte", Context.MODE_PRIVATE);
    }
}
