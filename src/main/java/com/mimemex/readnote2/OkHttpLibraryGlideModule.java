/*
 * Configures the app's Glide instance: GlideUrl loads go through OkHttp, default requests decode
 * to RGB_565 with hardware bitmaps disallowed, and the memory cache is sized to two screens.
 */
package com.mimemex.readnote2;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.Registry;
import com.bumptech.glide.request.RequestOptions;

import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.cache.LruResourceCache;
import com.bumptech.glide.load.engine.cache.MemorySizeCalculator;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.module.AppGlideModule;

import java.io.InputStream;

public class OkHttpLibraryGlideModule extends AppGlideModule {

    @Override
    public void registerComponents(Context context, Glide glide, Registry registry) {
        //用OkHttp加载GlideUrl
        registry.replace(GlideUrl.class, InputStream.class,
                new OkHttpModelLoader.Factory(HttpClientProvider.getCallFactory()));
    }

    @Override
    public void applyOptions(Context context, GlideBuilder builder) {
        builder.setDefaultRequestOptions(new RequestOptions().format(DecodeFormat.PREFER_RGB_565).disallowHardwareConfig());
        // At 2.0 screens, a 1080x1920 display at 4 bytes per pixel asks for about 16.6 MB, before
        // the calculator's own limits apply.
        MemorySizeCalculator calculator = new MemorySizeCalculator.Builder(context)
                .setMemoryCacheScreens(2.0F)
                .build();
        builder.setMemoryCache(new LruResourceCache(calculator.getMemoryCacheSize()));
    }
}
