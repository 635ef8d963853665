/*
 * Plays short sound effects through one SoundPool held in a static field and created when the
 * class loads, allowing up to 10 streams at once. init stores the context and loads the vibe
 * sound, and loadSchulteGridSound loads three more sounds into the same pool. play takes a
 * SoundPool sound ID, which load returns, so callers depend on the order in which sounds were
 * loaded.
 */
package com.pritedor.appbase.utils;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;

import com.pritedor.appbase.R;

/**
 * 声音播放工具类
 */

public class SoundPlayUtils {

    static Context mContext;
    public static SoundPlayUtils soundPlayUtils;
    public static SoundPool mSoundPlayer = new SoundPool(10, AudioManager.STREAM_MUSIC, 5);

    public static SoundPlayUtils init(Context context) {
        if (soundPlayUtils == null) {
            soundPlayUtils = new SoundPlayUtils();
        }
        mContext = context;
        // Every call to init loads the vibe sound again, even when the instance already exists.
        mSoundPlayer.load(mContext, R.raw.vibe, 1);
        return soundPlayUtils;
    }

    public static void loadSchulteGridSound() {
        if (mSoundPlayer != null) {
            mSoundPlayer.load(mContext, R.raw.game_tick, 2);
            mSoundPlayer.load(mContext, R.raw.game_error, 3);
            mSoundPlayer.load(mContext, R.raw.game_cheer, 4);
        }

    }


    public static void play(int num) {
        //1为震动,2为 正确声音
        mSoundPlayer.play(num, 0.7f, 0.7f, 0, 0, 1f);
    }
}
