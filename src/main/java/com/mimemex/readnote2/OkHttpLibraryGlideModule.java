package com.mimemex.readnote2;

import android.content.Context;

import app.glide.e_2;
import app.glide.f_2;
import app.glide.k_2;
import c.e.a.s.h_2;

import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.cache.LruResourceCache;
import com.bumptech.glide.load.engine.cache.MemorySizeCalculator;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.module.AppGlideModule;

import java.io.InputStream;

public class OkHttpLibraryGlideModule extends AppGlideModule {

    @Override
    public void registerComponents(Context context, e_2 glide, k_2 registry) {
        //用OkHttp加载GlideUrl
        registry.b(GlideUrl.class, InputStream.class,
                new OkHttpModelLoader.Factory(HttpClientProvider.getCallFactory()));
    }

    @Override
    public void applyOptions(Context context, f_2 builder) {
        builder.a(new h_2().a(DecodeFormat.PREFER_RGB_565).c());
        MemorySizeCalculator calculator = new MemorySizeCalculator.Builder(context)
                .a(2.0F)
                .build();
        builder.a(new LruResourceCache(calculator.c()));
    }
}
